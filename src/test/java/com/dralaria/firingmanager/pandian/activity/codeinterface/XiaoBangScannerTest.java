/*
 * Checks that XiaoBangScanner turns the scan key on and off on the "barcodescanner" binder service
 * and passes each non-empty scanned code to its callback until detach. BarcodeScannerService is
 * registered under that name so that ReaderManager finds it in this process.
 */
package com.dralaria.firingmanager.pandian.activity.codeinterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.scanner.impl.Ibarcodescanner;
import com.android.scanner.impl.ReaderManager;
import com.dralaria.firingmanager.pandian.Screens;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

import standin.BarcodeScannerService;

@RunWith(RobolectricTestRunner.class)
public class XiaoBangScannerTest {

    @Test
    public void switchesTheScanKeyAndHandsOnEachNonEmptyCodeUntilDetached() {
        BarcodeScannerService service = new BarcodeScannerService();
        ShadowServiceManager.addBinderService("barcodescanner", Ibarcodescanner.class, service);
        // Drops any ReaderManager state left by an earlier test, so it binds to the service
        // registered just above.
        ReaderManager.getInstance().Release();
        List<String> codes = new ArrayList<>();
        XiaoBangScanner scanner = new XiaoBangScanner(RuntimeEnvironment.getApplication(), codes::add);
        scanner.scannerEnable(false);
        assertFalse(service.isEnableScankey());
        scanner.scannerEnable(true);
        assertTrue(service.isEnableScankey());
        Screens.scan("6900000000011");
        Screens.scan("");
        // Codes are handed on through the main looper, so it is idled before they are checked. The
        // empty scan must not reach the list.
        shadowOf(Looper.getMainLooper()).idle();
        // After detach, the later scan of 12 must not reach the list either.
        scanner.detach();
        Screens.scan("6900000000012");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("6900000000011"), codes);
    }
}
