package com.selnorex.pro.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.selnorex.pro.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DataHandlerTest {
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences(SPUtil.FILE_NAME, Context.MODE_PRIVATE);

    @Test
    public void tenthAddWritesTheBatch() throws InterruptedException {
        DataHandler handler = new DataHandler();
        for (int i = 1; i < 10; i++) {
            handler.addData("k" + i, "v" + i);
        }
        assertFalse(prefs.contains("k1"));
        handler.addData("k10", "v10");
        awaitValue("k10", "v10");
        awaitValue("k1", "v1");
    }

    @Test
    public void timerWritesAfterTenSeconds() throws InterruptedException {
        DataHandler handler = new DataHandler();
        handler.addData("a", "1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertFalse(prefs.contains("a"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        awaitValue("a", "1");
    }

    /** saveData writes on a thread of its own. */
    private void awaitValue(String key, String value) throws InterruptedException {
        for (int i = 0; i < 100 && !value.equals(prefs.getString(key, null)); i++) {
            Thread.sleep(20);
        }
        assertEquals(value, prefs.getString(key, null));
    }
}
