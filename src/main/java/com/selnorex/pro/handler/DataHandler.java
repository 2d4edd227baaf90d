/*
 * Buffers key/value pairs and writes them through SPUtil on a new worker thread when ten additions
 * have built up or when a self-reposting ten-second timer fires. The constructor starts the timer,
 * and the no-argument Handler binds to the constructing thread's Looper, so the object must be
 * built on a thread that has one.
 */
package com.selnorex.pro.handler;

import android.os.Handler;

import com.selnorex.pro.utils.SPUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * 添加数据，满足10个 或 间隔10秒
 */
public class DataHandler {
    private static final String TAG = DataHandler.class.getSimpleName();

    private ConcurrentMap<String, String> dataMap = new ConcurrentHashMap<>();
    private Handler handler = new Handler();

    /**
     * Counts addData calls since the last flush, not distinct keys, so writing one key ten times
     * triggers a flush that stores a single entry.
     */
    private int dataCount = 0;

    /**
     * 保存数据
     */
    private Runnable saveDataRunnable = new Runnable() {
        @Override
        public void run() {
            saveData();
            dataCount = 0;
            handler.postDelayed(this,10000);
        }
    };

    public DataHandler() {
        handler.postDelayed(saveDataRunnable,10000);
    }

    public void addData(String key, String value) {
        dataCount++;
        dataMap.put(key, value);
        if (dataCount >= 10) {
            saveData();
            dataCount = 0;
            if (handler != null) {
                // Restarting the timer after a count-triggered flush puts the next timed flush a
                // full ten seconds away.
                handler.removeCallbacks(saveDataRunnable);
                handler.postDelayed(saveDataRunnable, 10000);
            }

        }
    }

    private void saveData() {
        if (dataMap.size() <= 0) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Writes work from a snapshot. A key leaves the live map only after its value
                    // has been written, and stays if a newer value was added meanwhile.
                    Map<String, String> map = new HashMap<>(dataMap);
                    for (String key : map.keySet()) {
                        SPUtil.put(key, map.get(key));
                        if (dataMap.containsKey(key)) {
                            dataMap.remove(key, map.get(key));
                        }
                    }
                } catch (Exception e) {
                    // An exception ends this pass, and the keys it has not yet written stay in
                    // dataMap for a later flush.
                    e.printStackTrace();
                }
            }
        }).start();
    }

}
