/*
 * Robolectric tests of MyApplication's start-up. They cover the mobile-network toast when the
 * phone-state permission is missing, the error toast when there is no active network, and crash
 * reporting through CrashHandler. Each toast check polls the main looper with Screens.waitFor.
 */
package com.dralaria.firingmanager.pandian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Environment;
import android.telephony.TelephonyManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startsWithoutThePhoneStatePermissionAndShowsTheMobileNetworkToast() {
        // Denies READ_PHONE_STATE before the activity starts, so start-up has to cope without it.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setReadPhoneStatePermission(false);
        Robolectric.buildActivity(MainActivity.class).setup();
        Screens.waitFor("the network toast", () -> ShadowToast.showedToast("移动网络已连接"));
    }

    @Test
    public void showsTheErrorToastWithoutNetwork() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // NetUtil.getNetType reports NONE for a null active network, and onCreate is run again by
        // hand after this change.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        app.onCreate();
        Screens.waitFor("the error toast", () -> ShadowToast.showedToast("网络检测异常，请检查网络设置"));
    }

    @Test
    public void aCrashLeavesItsStackTraceAndTheReplacedHandlerStillRuns() throws Exception {
        final Throwable[] handedOn = new Throwable[1];
        // Set before onCreate, so CrashHandler.init records this lambda as the handler it replaces
        // and forwards to it.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handedOn[0] = e);
        ((MyApplication) RuntimeEnvironment.getApplication()).onCreate();
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("stock take crashed");
        });
        crashing.start();
        // join returns only after the uncaught handler has run in the dying thread, so both the
        // report and handedOn are ready to check.
        crashing.join();
        assertEquals("stock take crashed", handedOn[0].getMessage());
        File[] reports = new File(Environment.getExternalStorageDirectory(), "firingManager/crash").listFiles();
        assertEquals(1, reports.length);
        String report = new String(Files.readAllBytes(reports[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(report.startsWith("java.lang.IllegalStateException: stock take crashed"));
        // The trace includes the lambda frame in this test class, which shows that the whole stack
        // was written.
        assertTrue(report.contains("MyApplicationTest"));
    }
}
