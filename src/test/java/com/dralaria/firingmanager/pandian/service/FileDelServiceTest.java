/*
 * Checks that opening the barcode screen starts FileDelService, and that running it removes
 * barcode log day folders older than a week and then stops itself.
 */
package com.dralaria.firingmanager.pandian.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import com.dralaria.firingmanager.pandian.Screens;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StockTakingService;

@RunWith(RobolectricTestRunner.class)
public class FileDelServiceTest {

    /**
     * Builds the same unpadded year-month-day folder name that the barcode screen uses for its
     * log.
     */
    private static String daysAgo(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -days);
        return day.get(Calendar.YEAR) + "-" + (day.get(Calendar.MONTH) + 1) + "-" + day.get(Calendar.DAY_OF_MONTH);
    }

    @Test
    public void startedWithTheBarcodeScreenItDeletesTheDayFoldersOlderThanAWeek() throws Exception {
        File barcodes = new File(Environment.getExternalStorageDirectory(), "firingManager/barcodes");
        // 30 and 8 days must be removed; 7 and 0 must be kept, so exactly seven days old still
        // counts as within the week.
        for (int days : new int[]{30, 8, 7, 0}) {
            File day = new File(barcodes, daysAgo(days));
            day.mkdirs();
            assertTrue(new File(day, "PD1.txt").createNewFile());
        }
        StockTakingService webService = StockTakingService.start();
        Screens.openLoaded(webService.baseUrl(), "DHRK1");
        webService.stop();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(FileDelService.class.getName(), started.getComponent().getClassName());
        // Opening the screen only records the start request, so the service is created and run
        // here from the captured intent.
        FileDelService service = Robolectric.buildService(FileDelService.class, started).create().startCommand(0, 1).get();
        List<String> kept = Arrays.asList(barcodes.list());
        Collections.sort(kept);
        List<String> expected = Arrays.asList(daysAgo(7), daysAgo(0));
        Collections.sort(expected);
        assertEquals(expected, kept);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
