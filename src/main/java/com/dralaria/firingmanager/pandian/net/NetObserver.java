/*
 * Callback pair through which NetBroadcastReceiver reports connectivity changes.
 */
package com.dralaria.firingmanager.pandian.net;

/**
 * Told by NetBroadcastReceiver when the network comes back or goes away.
 */
public interface NetObserver {

    void connect(NetUtil.NetType type);

    void disconnect();
}
