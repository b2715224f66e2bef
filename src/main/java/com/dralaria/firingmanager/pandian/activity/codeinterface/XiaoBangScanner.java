/*
 * Receives codes from the same broadcast action and extra key as XiaoBangGuangbo, but turns the
 * scan key on and off through ReaderManager instead of a broadcast. The constructor calls init,
 * which gets the ReaderManager and registers the receiver on the given context. detach unregisters
 * it when both the receiver and the context are present. scannerEnable re-runs init if no
 * ReaderManager is held, then sets the scan key state.
 */
package com.dralaria.firingmanager.pandian.activity.codeinterface;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.android.scanner.impl.ReaderManager;

public class XiaoBangScanner implements ScannerManager {


    public static final String SCN_CUST_ACTION_SCODE = "com.android.server.scannerservice.broadcast";//接收条码的action
    public static final String SCN_CUST_EX_SCODE = "scannerdata";//获取返回条码的key
    private ReaderManager readerManager;
    private Context mContext;
    /**
     * Created in init and held so detach can unregister the same instance.
     */
    private XiaoBangReceiver mReceiver;
    private CodeScanResult mResult;

    public XiaoBangScanner(Context context, CodeScanResult result) {
        this.mContext = context;
        this.mResult = result;

        init();

    }

    @Override
    public void scannerEnable(boolean enable) {
        if (readerManager == null) {
            init();
        }
        readerManager.setEnableScankey(enable);
    }

    @Override
    public void init() {
        readerManager = ReaderManager.getInstance();
        IntentFilter filter = new IntentFilter();
        filter.addAction(SCN_CUST_ACTION_SCODE);
        mReceiver = new XiaoBangReceiver();
        mContext.registerReceiver(mReceiver, filter);

    }

    @Override
    public void detach() {
        if (mReceiver != null && mContext != null) {
            mContext.unregisterReceiver(mReceiver);
        }
    }

    class XiaoBangReceiver extends BroadcastReceiver {


        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (SCN_CUST_ACTION_SCODE.equals(action)) {
                String barocode = intent.getStringExtra(SCN_CUST_EX_SCODE).toString();
                if (mResult != null) {
                    // An empty code is skipped, so the callback only sees non-empty strings.
                    if (!TextUtils.equals(barocode, "")) {
                        mResult.onCodeResult(barocode);
                    }
                }
            }
        }
    }
}
