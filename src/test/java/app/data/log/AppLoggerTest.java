package app.data.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

import java.util.List;

import app.data.util.DebugLog;
import app.util.threads.AdLogger;

@RunWith(RobolectricTestRunner.class)
public class AppLoggerTest {
    private final String fullTag = DebugLog.logger.tag + "Pay";

    /** The tag is not loggable, as a suppressed tag is on a device; AppLogger then writes only while enabled. */
    @Before
    public void suppressTag() {
        ShadowLog.setLoggable(DebugLog.logger.tag, Log.ASSERT);
    }

    @After
    public void enable() {
        DebugLog.logger.setEnabled(true);
    }

    @Test
    public void writesAtItsPriorityUnderTagAndSuffix() {
        DebugLog.log("Pay", "debug line");
        AdLogger.info("Pay", "info line");

        List<LogItem> logs = ShadowLog.getLogsForTag(fullTag);
        assertEquals(2, logs.size());
        assertEquals(Log.DEBUG, logs.get(0).type);
        assertEquals("debug line", logs.get(0).msg);
        assertEquals(Log.INFO, logs.get(1).type);
        assertEquals("info line", logs.get(1).msg);
    }

    @Test
    public void disabledWritesNothing() {
        DebugLog.logger.setEnabled(false);
        DebugLog.log("Pay", "debug line");
        AdLogger.info("Pay", "info line");

        assertTrue(ShadowLog.getLogsForTag(fullTag).isEmpty());
    }
}
