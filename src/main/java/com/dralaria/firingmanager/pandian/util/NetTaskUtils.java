/*
 * Runs NetUtil.getNetType on a new thread for each execute call and reports the result through the
 * callback.
 */
package com.dralaria.firingmanager.pandian.util;

import android.content.Context;

import com.dralaria.firingmanager.pandian.net.NetUtil;

import java.util.Locale;

/**
 * Checks the active network off the main thread and hands on its type: "mobile", "wifi", another
 * type's name, or "" when there is no network.
 */
public class NetTaskUtils {

    public interface NetResultCallBack {
        void onAvailable(String type);
    }

    private final NetResultCallBack mCallBack;
    private final Context mContext;

    public NetTaskUtils(NetResultCallBack callBack, Context context) {
        this.mCallBack = callBack;
        this.mContext = context;
    }

    public void execute() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                NetUtil.NetType type = NetUtil.getNetType(mContext);
                // The callback runs on that background thread, so any UI work in it must be posted
                // to the main thread. WIFI becomes "wifi", MOBILE becomes "mobile" and OTHER
                // becomes "other".
                mCallBack.onAvailable(type == NetUtil.NetType.NONE ? "" : type.name().toLowerCase(Locale.ROOT));
            }
        }).start();
    }
}
