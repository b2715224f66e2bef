/*
 * Drives a scan head through the android.device ScanManager and passes scanned codes from a
 * broadcast to a CodeScanResult. The constructor runs init, which opens the scanner and registers
 * a receiver for SCAN_ACTION on the activity. detach unregisters that receiver. scannerEnable
 * opens or closes the head, and falls back to init when no manager exists yet.
 */
package com.dralaria.firingmanager.pandian.activity.codeinterface;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.device.ScanManager;
import android.text.TextUtils;

public class DefaultScanner implements ScannerManager {

    private Activity mActivity;

    CodeScanResult mResult;

    private static final String SCAN_ACTION = "urovo.rcv.message";

    ScanManager mScanManager;

    YouBoXunReceiver mReceiver;

    public DefaultScanner(Activity activity, CodeScanResult result) {
        mActivity = activity;
        // mResult is assigned after init, and the receiver skips the callback while it is null.
        init();

        this.mResult = result;

    }

    @Override
    public void init() {
        mScanManager = new ScanManager();
        mScanManager.openScanner();
        mScanManager.switchOutputMode(0);
        mReceiver = new YouBoXunReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(SCAN_ACTION);
        mActivity.registerReceiver(mReceiver, filter);
    }

    @Override
    public void detach() {
        if (mActivity != null && mReceiver != null) {
            mActivity.unregisterReceiver(mReceiver);
        }
    }


    @Override
    public void scannerEnable(boolean enable) {
        // Enabling reuses an existing manager; disabling with no manager does nothing.
        if (enable) {
            if (mScanManager != null) {
                mScanManager.openScanner();
            } else {
                init();
            }
        } else {
            if (mScanManager != null) {
                mScanManager.closeScanner();
            }
        }
    }

    class YouBoXunReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            byte[] barocode = intent.getByteArrayExtra("barocode");
            String scanResult = "";
            if (barocode != null) {
                // The bytes are decoded with the platform default charset. A missing extra leaves
                // the empty string, which suppresses the callback.
                scanResult = new String(barocode);
            }
            if (mResult != null && !TextUtils.equals(scanResult, "")) {
                mResult.onCodeResult(scanResult);
            }
        }
    }

}
