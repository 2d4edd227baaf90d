/*
 * Checks PPLog's debug switch and its splitting of long messages, using Robolectric's captured
 * log.
 */
package com.selnorex.pro.sdk;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class PPLogTest {

    @Test
    public void logsOnlyWhileDebug() {
        // d writes nothing while isDebug is false; the tag checked is PPLog's default tag.
        PPLog.isDebug = false;
        PPLog.d("hidden");
        PPLog.isDebug = true;
        PPLog.d("shown");
        assertEquals(List.of("shown"), messages("QuickGame"));
    }

    @Test
    public void logLSplitsIntoPiecesOf2000() {
        // 4500 characters give pieces of 2000, 2000 and 500; exactly 2000 gives a single piece
        // with no empty one after it.
        String a = "a".repeat(2000);
        String b = "b".repeat(2000);
        PPLog.logL("long", a + b + "c".repeat(500));
        assertEquals(List.of(a, b, "c".repeat(500)), messages("long"));
        PPLog.logL("exact", a);
        assertEquals(List.of(a), messages("exact"));
    }

    private static List<String> messages(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }
}
