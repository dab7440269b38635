/*
 * Checks application start-up and crash logging: starting the app installs the crash handler as
 * the default uncaught-exception handler and points the file logger at its log directory. A crash
 * given to that handler is both written to the log files and handed on to the handler it wraps. A
 * second test checks that log timestamps change as the clock moves.
 */
package com.cydedor.crewapproval.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.cydedor.crewapproval.util.CrashHandler;
import com.cydedor.log.DateUtils;
import com.cydedor.log.FileLogger;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainAppTest {
    @Test
    public void startInstallsCrashHandlerThatLogsThenHandsOn() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApp);
        CrashHandler handler = CrashHandler.getInstance();
        assertSame(handler, Thread.getDefaultUncaughtExceptionHandler());
        FileLogger logger = FileLogger.getInstance();
        assertEquals("/sdcard/spaceon/CrewApproval/log/", logger.logDirectory);

        List<Throwable> handedOn = new ArrayList<>();
        // The recording lambda replaces the wrapped handler, so the test sees what is handed on
        // and the crash never reaches the real previous handler.
        handler.defaultHandler = (thread, ex) -> handedOn.add(ex);
        // The nanoTime suffix makes the message unique, so the search below cannot match an entry
        // left in the log directory by an earlier run.
        IllegalStateException crash = new IllegalStateException("crash-" + System.nanoTime());
        handler.uncaughtException(Thread.currentThread(), crash);

        assertEquals(1, handedOn.size());
        assertSame(crash, handedOn.get(0));
        StringBuilder logs = new StringBuilder();
        // Every file in the directory is read, because the test does not depend on which file name
        // the logger chose for the entry.
        for (File file : new File(logger.logDirectory).listFiles()) {
            logs.append(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        }
        assertTrue(logs.toString().contains(crash.getMessage()));
    }

    @Test
    public void logFileStampsFollowTheClock() throws Exception {
        String first = DateUtils.timestamp();
        // Sleeping just over a second means that a stamp accurate to the second must differ from
        // the first one.
        Thread.sleep(1100);
        assertNotEquals(first, DateUtils.timestamp());
    }
}
