/*
 * Checks DataHandler's batched writes to the share_data preferences file. Values added with
 * addData are held until ten are pending or ten seconds pass on the main looper, and are then
 * written on a separate thread. Robolectric's paused main looper lets the tests advance time with
 * idleFor. awaitValue polls because the write finishes off the test thread.
 */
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

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DataHandlerTest {
    /**
     * Reads the same file SPUtil writes, through the test application.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences(SPUtil.FILE_NAME, Context.MODE_PRIVATE);

    @Test
    public void tenthAddWritesTheBatch() throws InterruptedException {
        DataHandler handler = new DataHandler();
        // Nine adds stay pending; the tenth triggers the write, and the earlier nine are written
        // with it.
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
        // Nine seconds is not enough; one more second reaches the ten-second timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertFalse(prefs.contains("a"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        awaitValue("a", "1");
    }

    @Test
    public void aValueAddedWhileTheOldOneIsWrittenIsKept() throws Exception {
        DataHandler handler = new DataHandler();
        Thread[] writer = new Thread[1];
        CountDownLatch written = new CountDownLatch(1);
        // Swaps the handler's private map, by reflection, for one whose containsKey replaces v1
        // with v2 on the writer thread. This simulates a newer value arriving while the old one is
        // being written.
        Field dataMap = DataHandler.class.getDeclaredField("dataMap");
        dataMap.setAccessible(true);
        dataMap.set(handler, new ConcurrentHashMap<String, String>() {
            @Override
            public boolean containsKey(Object key) {
                // The page stores a newer value just after the writer wrote the old one.
                replace((String) key, "v1", "v2");
                writer[0] = Thread.currentThread();
                written.countDown();
                return super.containsKey(key);
            }
        });
        handler.addData("k", "v1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Waits for the hook to run and for the writer thread to end before starting a second
        // ten-second period.
        written.await(2, TimeUnit.SECONDS);
        writer[0].join(2000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The file must end with v2, so a value changed during a write stays pending for the next
        // write instead of being dropped.
        awaitValue("k", "v2");
    }

    /** saveData writes on a thread of its own. */
    private void awaitValue(String key, String value) throws InterruptedException {
        // Polls up to 100 times at 20 ms, about two seconds, before the final assert reports the
        // value seen.
        for (int i = 0; i < 100 && !value.equals(prefs.getString(key, null)); i++) {
            Thread.sleep(20);
        }
        assertEquals(value, prefs.getString(key, null));
    }
}
