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
        // Needs READ_PHONE_STATE permission or the platform throws SecurityException; a null
        // result logs as "null".
        String simSerialNum = tm.getSimSerialNumber();  
        Log.d("mytag", "simSerialNum: " + simSerialNum);  
    }
}
