/*
 * Robolectric tests of ReaderManager against the barcodescanner system service. One test registers
 * a BarcodeScannerService binder and checks that each setter reaches it and each getter returns
 * its answer. The other marks the service unavailable and checks the failure values that the
 * getters return. Both tests go through lookUp, so neither keeps a service found by the other.
 */
package com.android.scanner.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowServiceManager;

import standin.BarcodeScannerService;

@RunWith(RobolectricTestRunner.class)
public class ReaderManagerTest {

    /** Drops the cached service so that the next getInstance looks it up again. */
    private static ReaderManager lookUp() {
        ReaderManager.getInstance().Release();
        return ReaderManager.getInstance();
    }

    @Test
    public void handsEachSettingToTheServiceAndItsAnswersBack() {
        // Registers the binder under the name ReaderManager looks up, behind the Ibarcodescanner
        // interface.
        ShadowServiceManager.addBinderService("barcodescanner", Ibarcodescanner.class, new BarcodeScannerService());
        ReaderManager reader = lookUp();
        reader.setEnableScankey(false);
        reader.setPrefix("[");
        reader.setOutPutMode(ReaderManager.OutputMode.API);
        assertTrue(reader.setCodeType("QRCODE", 0));
        assertFalse(reader.isEnableScankey());
        assertEquals("[", reader.getPrefix());
        assertEquals(ReaderManager.OutputMode.API, reader.getOutPutMode());
        assertEquals(Arrays.asList("CODE128", "EAN13", "DATAMATRIX"), reader.getEnableCodeTypes());
        assertTrue(reader.setContinueBetweenTime(200));
        assertEquals(200, reader.getContinueBetweenTime());
    }

    @Test
    public void answersWithItsFailureValuesWithoutTheService() {
        ShadowServiceManager.setServiceAvailability("barcodescanner", false);
        ReaderManager reader = lookUp();
        reader.setEnableScankey(true);
        assertFalse(reader.isEnableScankey());
        // Without the service, getOutPutMode falls back to -1, and the setEnableScankey call above
        // has no effect.
        assertEquals(-1, reader.getOutPutMode());
        assertNull(reader.getPrefix());
        assertNull(reader.getSupportCodeTypes());
        assertFalse(reader.isHandsFreeModel());
    }
}
