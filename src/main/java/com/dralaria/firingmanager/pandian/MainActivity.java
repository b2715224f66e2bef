package com.dralaria.firingmanager.pandian;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;

import io.dcloud.PandoraEntry;

public class MainActivity extends PandoraEntry {  
	  
    @Override  
    protected void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);  
        Log.d("mytag", "android.os.Build.SERIAL: " + Build.SERIAL);  
        TelephonyManager tm = (TelephonyManager) this  
                .getSystemService(Context.TELEPHONY_SERVICE);  
        // Android 10 and later, or a READ_PHONE_STATE permission not granted, refuse the serial
        // with SecurityException; the serial then logs as "null", like a null result.
        String simSerialNum = null;
        try {
            simSerialNum = tm.getSimSerialNumber();
        } catch (SecurityException e) {
            // The serial stays null.
        }
        Log.d("mytag", "simSerialNum: " + simSerialNum);  
    }
}
