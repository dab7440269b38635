package com.cydedor.crewapproval.util;

import android.content.Context;

import com.cydedor.log.Logger;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Records an uncaught exception through the logger, then hands it on to the handler that was the
 * default before this one.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static CrashHandler instance;

    public Context context;
    public Thread.UncaughtExceptionHandler defaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        StringWriter trace = new StringWriter();
        ex.printStackTrace(new PrintWriter(trace));
        Logger.logErrorTagged("CrashHandler", "uncaught exception in " + thread.getName() + "\n" + trace);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
