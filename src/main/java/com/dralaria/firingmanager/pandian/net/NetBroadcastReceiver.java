/*
 * Keeps one connectivity receiver per application context and passes each connectivity broadcast
 * to the registered NetObserver list. getInstance creates and registers the receiver, and
 * observers then add or remove themselves. onReceive asks NetUtil for the current type, then calls
 * disconnect for NONE or connect with the type otherwise.
 */
package com.dralaria.firingmanager.pandian.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One receiver of connectivity changes, registered with the application context. It tells each
 * observer connect with the new network type, or disconnect when there is none.
 */
public class NetBroadcastReceiver extends BroadcastReceiver {
    private static NetBroadcastReceiver sInstance;
    private final Context mContext;
    /**
     * Copy-on-write, so onReceive can iterate while observers register or unregister from other
     * threads or from inside a callback.
     */
    private final List<NetObserver> mObservers = new CopyOnWriteArrayList<>();

    private NetBroadcastReceiver(Context context) {
        this.mContext = context;
    }

    public static synchronized NetBroadcastReceiver getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (sInstance == null || sInstance.mContext != app) {
            sInstance = new NetBroadcastReceiver(app);
            app.registerReceiver(sInstance, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        return sInstance;
    }

    public void registerNetObserver(NetObserver observer) {
        // Registering the same observer twice keeps one entry, so it is told only once per
        // broadcast.
        if (!mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    public void unRegisterNetObserver(NetObserver observer) {
        mObservers.remove(observer);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Read once per broadcast, so every observer sees the same type.
        NetUtil.NetType type = NetUtil.getNetType(context);
        for (NetObserver observer : mObservers) {
            if (type == NetUtil.NetType.NONE) {
                observer.disconnect();
            } else {
                observer.connect(type);
            }
        }
    }
}
