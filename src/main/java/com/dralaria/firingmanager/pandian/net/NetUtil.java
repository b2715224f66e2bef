/*
 * Maps the active network that ConnectivityManager reports onto the four NetType values that the
 * receiver and NetTaskUtils use.
 */
package com.dralaria.firingmanager.pandian.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtil {

    public enum NetType {
        NONE, MOBILE, WIFI, OTHER
    }

    /**
     * The type of the context's active network, NONE when it has none or is not connected.
     */
    public static NetType getNetType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A network that exists but is still connecting counts as NONE.
        if (info == null || !info.isConnected()) {
            return NetType.NONE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_MOBILE:
                return NetType.MOBILE;
            case ConnectivityManager.TYPE_WIFI:
                return NetType.WIFI;
            // Any other transport, such as ethernet or bluetooth, becomes OTHER.
            default:
                return NetType.OTHER;
        }
    }
}
