/*
 * Controls a scan head only through broadcasts. scannerEnable sends ACTION_BAR_SCANCFG with a
 * suspend flag, and the receiver registered by init listens for SCN_CUST_ACTION_SCODE and reads
 * the code under SCN_CUST_EX_SCODE. Every received code is first handed to a FileThread on the
 * shared static executor, along with its action and whether a callback exists, and then passed to
 * the CodeScanResult. The constructor calls init, and detach unregisters the receiver. A second
 * detach makes unregisterReceiver throw.
 */
package com.dralaria.firingmanager.pandian.activity.codeinterface;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.dralaria.firingmanager.pandian.activity.FileThread;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 小邦硬件各种控制
 */
public class XiaoBangGuangbo implements ScannerManager {

    private Activity mActivity;
    private CodeScanResult mResult;

    public XiaoBangGuangbo(Activity activity, CodeScanResult result) {
        this.mActivity = activity;
        this.mResult = result;
        init();
    }

    @Override
    public void scannerEnable(boolean enable) {
        // An enable of true sends 0 and false sends 1.
        Intent intent = new Intent(ACTION_BAR_SCANCFG).putExtra("EXTRA_SCAN_SUSPEND", enable ? 0 : 1);//关闭时挂起扫描头
        mActivity.sendBroadcast(intent);
    }

    /**
     * The action of the scan head's settings broadcast, which scannerEnable sends.
     */
    public static final String ACTION_BAR_SCANCFG = "ACTION_BAR_SCANCFG";

    @Override
    public void init() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(SCN_CUST_ACTION_SCODE);//接收条码的action
        mReceiver = new XiaoBangReceiver();
        mActivity.registerReceiver(mReceiver, filter);
    }

    @Override
    public void detach() {
        mActivity.unregisterReceiver(mReceiver);
    }


    public static final String SCN_CUST_ACTION_SCODE = "com.android.server.scannerservice.broadcast";//接收条码的action
    public static final String SCN_CUST_EX_SCODE = "scannerdata";//获取返回条码的key
    private XiaoBangReceiver mReceiver;
    /**
     * Static, so one pool serves every instance. It has 3 core and at most 15 threads, extra
     * threads end after 15 idle seconds, and at most 10 tasks wait. Beyond that, the default
     * policy throws RejectedExecutionException.
     */
    public static ThreadPoolExecutor mExecutor = new ThreadPoolExecutor(3, 15, 15, TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(10));


    public class XiaoBangReceiver extends BroadcastReceiver {


        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (SCN_CUST_ACTION_SCODE.equals(action)) {
                String barocode = intent.getStringExtra(SCN_CUST_EX_SCODE);
                // Submitted even when the code is null or empty. If the pool rejects it, the
                // exception stops the callback below.
                mExecutor.execute(new FileThread(barocode, action, null != mResult));

                if (mResult != null) {
                    if (!TextUtils.equals(barocode, "")) {
                        mResult.onCodeResult(barocode);
                    }
                }
            }
        }
    }
}
