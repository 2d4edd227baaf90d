package com.selnorex.pro.sdk.listener;

/**
 * Receives the result of a payment.
 */
public abstract class PPGamePayListener {
    protected abstract void payFinish(String s);
}
