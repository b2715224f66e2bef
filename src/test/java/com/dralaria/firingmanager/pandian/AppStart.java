/*
 * Drives the app from a single JUnit method. It builds MainActivity, starts StockTakingService,
 * opens the barcode screen through Screens, and then replays each scanned code. print settles the
 * main looper between steps, then writes Screens.describe of the screen and any new toast to
 * standard output.
 */
package com.dralaria.firingmanager.pandian;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.dralaria.firingmanager.pandian.activity.EqualCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StockTakingService;

/**
 * The start command of the README, not a test (surefire runs it only when named with
 * -Dtest=AppStart). Robolectric plays Android: the app starts as Android starts it, MyApplication
 * and then MainActivity. Then it plays the hosted page and the scanner: it starts the web service
 * stand-in, opens the barcode screen for a document of the stand-in's data on a SUPOIN device, and
 * sends each code of -Dcodes=a,b,... as the scanner's broadcast. After each step it prints what
 * the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /**
     * Counts the toasts already printed, so each step reports only a toast shown since the
     * previous step.
     */
    private int toasts;

    @Test
    public void start() throws Exception {
        print("app started", Robolectric.buildActivity(MainActivity.class).setup().get());
        StockTakingService service = StockTakingService.start();
        try {
            EqualCodeActivity screen = Screens.openBarcodeScreen(service.baseUrl(), "DHRK1", "SUPOIN").get();
            print("barcode screen opened for " + Screens.DJH, screen);
            // With no -Dcodes the split gives one empty string, which the blank check skips.
            for (String code : System.getProperty("codes", "").split(",")) {
                if (!code.trim().isEmpty()) {
                    Screens.scan(code.trim());
                    print("scanned " + code.trim(), screen);
                }
            }
        } finally {
            // In finally, so the service stops even when a step throws.
            service.stop();
        }
    }

    private void print(String step, Activity activity) {
        // Fifty rounds of idling with 10 ms pauses give background replies about half a second to
        // reach the main looper before the screen is read.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Screens.pause(10);
        }
        System.out.println("== " + step + "\n" + Screens.describe(activity));
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
    }
}
