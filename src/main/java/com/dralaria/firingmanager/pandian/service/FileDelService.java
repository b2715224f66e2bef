/*
 * A started service that does its whole job synchronously in onStartCommand. It builds a cut-off
 * of midnight seven days back and deletes every folder under firingManager/barcodes whose name
 * parses as a year-month-day before that cut-off. It then stops itself with START_NOT_STICKY, so
 * it is not restarted.
 */
package com.dralaria.firingmanager.pandian.service;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Deletes the day folders of firingManager/barcodes/ (year-month-day, written by FileThread) that
 * are older than a week, then stops itself.
 */
public class FileDelService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Calendar limit = Calendar.getInstance();
        limit.set(Calendar.HOUR_OF_DAY, 0);
        limit.set(Calendar.MINUTE, 0);
        limit.set(Calendar.SECOND, 0);
        limit.set(Calendar.MILLISECOND, 0);
        // If the service starts at any hour of day 10, the cut-off is day 3 at 00:00. A folder
        // named for day 3 parses to exactly that instant, is not before it, and is kept, while a
        // folder for day 2 is deleted.
        limit.add(Calendar.DAY_OF_MONTH, -7);
        // Single-letter month and day fields also parse zero-padded names, so both forms of a name
        // match.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d", Locale.CHINA);
        File[] days = new File(Environment.getExternalStorageDirectory(), "firingManager/barcodes").listFiles();
        if (days != null) {
            for (File day : days) {
                try {
                    if (day.isDirectory() && format.parse(day.getName()).before(limit.getTime())) {
                        delete(day);
                    }
                } catch (ParseException e) {
                    // Not a day folder: kept.
                }
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /**
     * Children go first because File.delete does not remove a non-empty directory. A failure on
     * one entry is ignored and leaves its parent in place.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
