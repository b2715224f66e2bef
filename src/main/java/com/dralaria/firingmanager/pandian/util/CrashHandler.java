/*
 * Once installed through init, it registers itself as the default handler for uncaught exceptions
 * and remembers the handler it displaced. On a crash it writes the stack trace to a new
 * timestamped file. It then passes the same thread and throwable to the displaced handler, so the
 * usual crash handling still runs.
 */
package com.dralaria.firingmanager.pandian.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Default uncaught-exception handler: writes the stack trace of a crash to a file under
 * firingManager/crash/ on external storage, then hands on to the handler it replaced.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler INSTANCE = new CrashHandler();
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // MyApplication and EqualCodeActivity both call init; a second call keeps the first
        // replaced handler instead of handing on to itself.
        if (current != this) {
            mDefaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        File dir = new File(Environment.getExternalStorageDirectory(), "firingManager/crash");
        dir.mkdirs();
        // The file name carries the crash time in milliseconds, so each crash gets its own report.
        try (PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, "crash-" + System.currentTimeMillis() + ".txt")))) {
            ex.printStackTrace(writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // This is null when no default handler existed at init, and then nothing is handed on
        // after the report.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
