/*
 * Client-side access to a system service registered under "barcodescanner", through a lazily
 * created singleton that looks up the binder once in its constructor. Nearly every public method
 * forwards one call to that handle. When the handle is null or the call throws, it returns a fixed
 * fallback: false for boolean methods, -1 for int methods, null for String and list methods, and
 * nothing for void setters. Two static readers report boot properties, and isServiceRunning asks
 * ActivityManager, without touching the handle. Release drops both static references, so the next
 * getInstance does a fresh lookup. Nested static classes hold numeric constants for several
 * scanner models, followed by small shared code tables.
 */
package com.android.scanner.impl;

import android.app.ActivityManager;
import android.content.Context;
import android.os.ServiceManager;
import android.os.SystemProperties;
import android.util.Log;

import java.util.ArrayList;

public class ReaderManager{
    /**
     * Instance field, so only instance methods log under this tag; the static property readers
     * write no log at all.
     */
    private final String TAG="ReaderManager";
    /**
     * Must stay volatile for the double-checked locking in getInstance: a thread that reads a
     * non-null reference here without taking the lock then also sees the constructor's writes,
     * including the mService lookup.
     */
    private static volatile ReaderManager instance;

    /**
     * Static, so every ReaderManager object shares it, including one a caller kept from before
     * Release. Once Release nulls it, calls on that old object return their fallback values until
     * getInstance builds a new object. It also stays null when nothing was registered under the
     * service name at construction time.
     */
    private static Ibarcodescanner mService;

    /**
     * Private, so the only way in is getInstance, which calls this under the class lock. The
     * lookup runs once per object with no retry. If the service was not up yet, every forwarding
     * method keeps returning its fallback until Release is called and getInstance runs again.
     */
    private ReaderManager(){
        // ServiceManager.getService returns null when no binder is registered under the name, and
        // the generated Stub.asInterface maps a null binder to null. A missing service therefore
        // shows up as a null mService rather than an exception.
        mService = Ibarcodescanner.Stub.asInterface(ServiceManager.getService("barcodescanner"));
		// Logs the handle at error level even on success, and prints "null" when the lookup
		// failed, which makes this line the first place to check when every call returns a
		// fallback.
		Log.e(TAG, "new ReaderManager mService is get =" + mService);
    }
	
	/**
	 * Reads the boot property directly and returns "unknown" when it is unset. It is static and
	 * never uses mService, so it works before getInstance and after Release.
	 */
	public static String getScannertype() {
		return  SystemProperties.get("ro.boot.scannertype", "unknown");
	}

	/**
	 * Same pattern as getScannertype, but for the model property; also "unknown" when unset, and
	 * also independent of the service handle.
	 */
	public static String getScannerModel() {
		return  SystemProperties.get("ro.boot.scannermodel", "unknown");
	}
	
	/**
	 * The outer null check skips locking once an instance exists. The inner check stops two
	 * threads that both saw null from each building an object, which would repeat the lookup and
	 * overwrite the shared static mService.
	 */
	public static ReaderManager getInstance(){
        if(instance == null){
            synchronized (ReaderManager.class){
                if(instance == null){
                    instance = new ReaderManager();
                }
            }
        }
        return instance;
    }

	/**
	 * Makes no call to the service and is not synchronized; it only clears this class's two static
	 * references. After it returns, the next getInstance constructs a new object and repeats the
	 * ServiceManager lookup. Calls made through any reference held from before return their
	 * fallback values.
	 */
	public void Release(){
		mService = null;
		instance = null;
		Log.e(TAG, "Release mService is set null");
	}
	
	/**
	 * Walks the running-service list and returns true at the first entry whose component class
	 * name equals the fixed name below, or false when nothing matches or the list is empty. It
	 * never consults mService, so a true result here does not mean the binder handle is set. The
	 * context must be non-null because it is dereferenced at once.
	 */
	public boolean isServiceRunning(Context context)
	{
		// Context.ACTIVITY_SERVICE resolves to an ActivityManager, which makes the cast hold.
		ActivityManager manager=(ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);

		// Integer.MAX_VALUE removes any cap on how many entries are returned, so no running
		// service is cut off before the comparison.
		for(ActivityManager.RunningServiceInfo service:manager.getRunningServices(Integer.MAX_VALUE))
		{
				// Logs every class name it inspects before a match, so a long list produces one
				// error-level log line per service.
				Log.e(TAG,"service.service.getClassName() ="+service.service.getClassName());
			// The literal is the receiver of equals, so a null class name compares false instead
			// of throwing.
			if("com.android.scanner.impl.ScannerManager".equals(service.service.getClassName()))
				return true;
		}
		// Reached only after the whole list has been checked without a match.
		return false;
	}
	
    /**
     * First of the forwarding wrappers; all the rest follow the same shape. A null handle is
     * checked first, then the remote call runs inside try/catch. A void wrapper like this one
     * returns silently on either failure, so the caller cannot tell whether the setting was
     * applied.
     */
    public void setStatusBarExpansion(boolean enabled){
		// Guards against a failed lookup or a prior Release; without it the remote call would
		// throw a NullPointerException, which the catch below would also swallow, but with a
		// misleading log message.
		if(mService==null){
			Log.e(TAG,"IScannerManagerService mService is null");
			return;	
		}
        try{
            mService.setStatusBarExpansion(enabled);
        } catch(Exception e){
            Log.e(TAG,"failed to remote call IScannerManagerService.setStatusBarExpansion");
            e.printStackTrace();
        }
    }
	
    /**
     * The mode is passed through with no range check. Reading it back with getOutPutMode yields -1
     * on failure, which lies outside the 0 to 2 span of the OutputMode constants below.
     */
    public void setOutPutMode(int mode){
		if(mService==null){
			Log.e(TAG,"IScannerManagerService mService is null");
			return;	
		}
        try{
            mService.setOutPutMode(mode);
        } catch(Exception e){
            Log.e(TAG,"failed to remote call IScannerManagerService.setOutPutMode");
            e.printStackTrace();
        }
    }

    /**
     * Forwards the mode unchanged. The matching getter's -1 fallback sits below the 0 to 3 span of
     * the TerminalChar constants, so a failed read cannot be mistaken for one of them.
     */
    public void setEndCharMode(int mode){
		if(mService==null){
			Log.e(TAG,"IScannerManagerService mService is null");
			return;	
		}
        try{
            mService.setEndCharMode(mode);
        } catch(Exception e){
            Log.e(TAG,"failed to remote call IScannerManagerService.setEndCharMode");
            e.printStackTrace();
        }
    }

    /**
     * No validation here: a null or empty prefix is forwarded exactly as given, and whatever the
     * service does with it decides the result.
     */
    public void setPrefix(String prefix){
		if(mService==null){
			Log.e(TAG,"IScannerManagerService mService is null");
			return;	
		}
        try{
            mService.setPrefix(prefix);
        } catch(Exception e){
            Log.e(TAG,"failed to remote call IScannerManagerService.setPrefix");
            e.printStackTrace();
        }
    }

    /**
     * Mirrors setPrefix. Note that getPostfix returns null on failure, so a null read-back does
     * not show what the service holds.
     */
    public void setPostfix(String postfix){
		if(mService==null){
			Log.e(TAG,"IScannerManagerService mService is null");
			return;	
		}
        try{
            mService.setPostfix(postfix);
        } catch(Exception e){
            Log.e(TAG,"failed to remote call IScannerManagerService.setPostfix");
            e.printStackTrace();
        }
    }

    /**
     * Boolean toggle forwarded as is. isSoundOn falls back to false, so a false reading after this
     * call can mean either that the sound is off or that the service was unreachable.
     */
    public void turnOnorOffSound(boolean turnOn){
		if(mService==null){
			Log.e(TAG,"IScannerManagerService mService is null");
			return;	
		}
        try{
            mService.turnOnorOffSound(turnOn);
        } catch(Exception e){
            Log.e(TAG,"failed to remote call IScannerManagerService.turnOnorOffSound");
            e.printStackTrace();
        }
    }

    /**
     * Same shape as turnOnorOffSound. isVibrationOn shares the same false fallback, so that
     * reading is ambiguous in the same way.
     */
    public void turnOnorOffVibration(boolean turnOn){
		if(mService==null){
			Log.e(TAG,"IScannerManagerService mService is null");
			return;	
		}
        try{
            mService.turnOnorOffVibration(turnOn);
        } catch(Exception e){
            Log.e(TAG,"failed to remote call IScannerManagerService.turnOnorOffVibration");
            e.printStackTrace();
        }
    }

    /**
     * Void like the other setters, so a missing service is visible only in the log;
     * isEnableScankey returning false does not separate "disabled" from "unreachable".
     */
    public void setEnableScankey(boolean enable){
		if(mService==null){
			Log.e(TAG,"IScannerManagerService mService is null");
			return;	
		}
        try{
            mService.setEnableScankey(enable);
        } catch(Exception e){
            Log.e(TAG,"failed to remote call IScannerManagerService.setEnableScankey");
            e.printStackTrace();
        }
    }

    /**
     * Boolean wrappers pass the service's answer through. False therefore covers three cases: no
     * handle, a failed remote call, or the service itself answering false.
     */
    public boolean beginScanAndDeocde(){
		if(mService==null){
			Log.e(TAG,"IScannerManagerService mService is null");
			return false;	
		}
        try{
			return mService.beginScanAndDeocde();
        } catch(Exception e){
            Log.e(TAG,"failed to remote call IScannerManagerService.beginScanAndDeocde");
            e.printStackTrace();
        }
		// Reached only when the remote call threw; the null-handle case returned earlier with the
		// same value.
		return false;		
    }

    /**
     * Same three-way meaning of false as beginScanAndDeocde; this wrapper does not check whether a
     * scan was actually running.
     */
    public boolean stopScanAndDecode(){
		if(mService==null){
			Log.e(TAG,"IScannerManagerService mService is null");
			return false;
		}
        try{
			return mService.stopScanAndDecode();
        } catch(Exception e){
            Log.e(TAG,"failed to remote call IScannerManagerService.stopScanAndDecode");
            e.printStackTrace();
        }
		return false;	
    }

    /**
     * Selects the symbology by a name string, whereas setCodeTypeByCodeNumb selects it by a
     * number. codeCfg is forwarded unchanged in both.
     */
    public boolean setCodeType(String codeType, int codeCfg){
		if(mService==null){
			Log.e(TAG,"IScannerManagerService mService is null");
			return false;	
		}
        try{
			return mService.setCodeType(codeType, codeCfg);
        } catch(Exception e){
            Log.e(TAG,"failed to remote call IScannerManagerService.setCodeType");
            e.printStackTrace();
        }
		return false;	
    }
	
    /**
     * The nested classes below give one symbology different numbers. For example, QRCODE is 28 in
     * HSE4750, 0x11 (17) in N6603 and 293 in SE4500, so a number taken from one class does not
     * carry over to another.
     */
    public boolean setCodeTypeByCodeNumb(int codeNumb, int codeCfg){
		if(mService==null){
			Log.e(TAG,"IScannerManagerService mService is null");
			return false;	
		}
        try{
			return mService.setCodeTypeByCodeNumb(codeNumb, codeCfg);
        } catch(Exception e){
            Log.e(TAG,"failed to remote call IScannerManagerService.setCodeTypeByCodeNumb");
            e.printStackTrace();
        }
		return false;	
    }
	
    /**
     * -1 is only this wrapper's local failure value; whatever the service returns is passed
     * through unchanged. Check for -1 before reading the result as a status.
     */
    public int getCodeTypeEnable(String codeType){
		if(mService==null){
			Log.e(TAG,"IScannerManagerService mService is null");
			return -1;	
		}
        try{
			return mService.getCodeTypeEnable(codeType);
        } catch(Exception e){
            Log.e(TAG,"failed to remote call IScannerManagerService.getCodeTypeEnable");
            e.printStackTrace();
        }
		return -1;	
    }

    /**
     * Numeric counterpart of getCodeTypeEnable, with the same -1 fallback and the same per-model
     * numbering caveat as setCodeTypeByCodeNumb.
     */
    public int getCodeTypeEnableByCodeNumb(int codeNumb){
		if(mService==null){
			Log.e(TAG,"IScannerManagerService mService is null");
			return -1;	
		}
        try{
			return mService.getCodeTypeEnableByCodeNumb(codeNumb);
        } catch(Exception e){
            Log.e(TAG,"failed to remote call IScannerManagerService.getCodeTypeEnableByCodeNumb");
            e.printStackTrace();
        }
		return -1;	
    }

    /**
     * Returns the service's boolean unchanged. GetActive below falls back to false, so a missing
     * service reads as inactive.
     */
    public boolean SetActive(boolean set){
		if(mService==null){
			Log.e(TAG,"IScannerManagerService mService is null");
			return false;	
		}
        try{
			return mService.SetActive(set);
        } catch(Exception e){
            Log.e(TAG,"failed to remote call IScannerManagerService.SetActive");
            e.printStackTrace();
        }
		return false;	
    }
	
    /**
     * False here is either the service's answer or the fallback; only the error log tells the two
     * apart.
     */
    public boolean GetActive(){
		if(mService==null){
			Log.e(TAG,"IScannerManagerService mService is null");
			return false;	
		}
        try{
			return mService.GetActive();
        } catch(Exception e){
            Log.e(TAG,"failed to remote call IScannerManagerService.GetActive");
            e.printStackTrace();
        }
		return false;	
    }
	
    /**
     * -1 on failure sits outside the 0 to 2 values of the OutputMode constants, so it cannot be
     * mistaken for a real mode.
     */
    public int getOutPutMode(){
		if(mService==null){
			Log.e(TAG,"IScannerManagerService mService is null");
			return -1;	
		}
        try{
			return mService.getOutPutMode();
        } catch(Exception e){
            Log.e(TAG,"failed to remote call IScannerManagerService.getOutPutMode");
            e.printStackTrace();
        }
		return -1;	
    }
	
    /**
     * -1 on failure sits outside the 0 to 3 values of the TerminalChar constants.
     */
    public int getEndCharMode(){
		if(mService==null){
			Log.e(TAG,"IScannerManagerService mService is null");
			return -1;	
		}
        try{
			return mService.getEndCharMode();
        } catch(Exception e){
            Log.e(TAG,"failed to remote call IScannerManagerService.getEndCharMode");
            e.printStackTrace();
        }
		return -1;	
    }
	
    /**
     * Null is the failure value, so a caller that appends the result without checking will get the
     * text "null" or an exception.
     */
    public String getPrefix(){
		if(mService==null){
			Log.e(TAG,"IScannerManagerService mService is null");
			return null;	
		}
        try{
			return mService.getPrefix();
        } catch(Exception e){
            Log.e(TAG,"failed to remote call IScannerManagerService.getPrefix");
            e.printStackTrace();
        }
		return null;
    }
	
    /**
     * Same null fallback as getPrefix.
     */
    public String getPostfix(){
		if(mService==null){
			Log.e(TAG,"IScannerManagerService mService is null");
			return null;	
		}
        try{
			return mService.getPostfix();
        } catch(Exception e){
            Log.e(TAG,"failed to remote call IScannerManagerService.getPostfix");
            e.printStackTrace();
        }
		return null;	
    }
	
    /**
     * Returns false both when sound is reported off and when the service cannot be reached.
     */
    public boolean isSoundOn(){
		if(mService==null){
			Log.e(TAG,"IScannerManagerService mService is null");
			return false;	
		}
        try{
			return mService.isSoundOn();
        } catch(Exception e){
            Log.e(TAG,"failed to remote call IScannerManagerService.isSoundOn");
            e.printStackTrace();
        }
		return false;	
    }
	
    /**
     * Same ambiguous false as isSoundOn.
     */
    public boolean isVibrationOn(){
		if(mService==null){
			Log.e(TAG,"IScannerManagerService mService is null");
			return false;	
		}
        try{
			return mService.isVibrationOn();
        } catch(Exception e){
            Log.e(TAG,"failed to remote call IScannerManagerService.isVibrationOn");
            e.printStackTrace();
        }
		return false;
    }
	
    /**
     * Same ambiguous false as isSoundOn; pair it with the log to learn which case applied.
     */
    public boolean isEnableScankey(){
		if(mService==null){
			Log.e(TAG,"IScannerManagerService mService is null");
			return false;	
		}
        try{
			return mService.isEnableScankey();
        } catch(Exception e){
            Log.e(TAG,"failed to remote call IScannerManagerService.isEnableScankey");
            e.printStackTrace();
        }
		return false;
    }
	
    /**
     * Boolean result passed through from the service, with false on any local failure.
     */
    public boolean resetInitScan(){
		if(mService==null){
			Log.e(TAG,"IScannerManagerService mService is null");
			return false;	
		}
        try{
			return mService.resetInitScan();
        } catch(Exception e){
            Log.e(TAG,"failed to remote call IScannerManagerService.resetCodeType");
            e.printStackTrace();
        }
		return false;	
    }
	
    /**
     * Boolean result of the service call is returned; false also covers a null handle or a thrown
     * call.
     */
    public boolean setSaveDecodeImage(boolean set){
		if(mService==null){
			Log.e(TAG,"IScannerManagerService mService is null");
			return false;	
		}
        try{
			return mService.setSaveDecodeImage(set);
        } catch(Exception e){
            Log.e(TAG,"failed to remote call IScannerManagerService.setSaveDecodeImage");
            e.printStackTrace();
        }
		return false;	
    }
	
    /**
     * A false reading is ambiguous between "not saving" and "unreachable".
     */
    public boolean isSaveDecodeImage(){
		if(mService==null){
			Log.e(TAG,"IScannerManagerService mService is null");
			return false;	
		}
        try{
			return mService.isSaveDecodeImage();
        } catch(Exception e){
            Log.e(TAG,"failed to remote call IScannerManagerService.isSaveDecodeImage");
            e.printStackTrace();
        }
		return false;
    }
	
    /**
     * Returns an int rather than a boolean, with -1 as the local failure value. The 1D and 2D
     * variants below share the same shape and fallback.
     */
    public int isenableAllCodeTypes(){
		if(mService==null){
			Log.e(TAG,"IScannerManagerService mService is null");
			return -1;	
		}
        try{
			return mService.isenableAllCodeTypes();
        } catch(Exception e){
            Log.e(TAG,"failed to remote call IScannerManagerService.isenableAllCodeTypes");
            e.printStackTrace();
        }
		return -1;	
    }
	
    /**
     * Same int-with-minus-one contract as isenableAllCodeTypes, restricted by the service to
     * one-dimensional types.
     */
    public int isenableAll1DCodeTypes(){
		if(mService==null){
			Log.e(TAG,"IScannerManagerService mService is null");
			return -1;	
		}
        try{
			return mService.isenableAll1DCodeTypes();
        } catch(Exception e){
            Log.e(TAG,"failed to remote call IScannerManagerService.isenableAll1DCodeTypes");
            e.printStackTrace();
        }
		return -1;	
    }
	
    /**
     * Same contract as isenableAll1DCodeTypes, for the two-dimensional group.
     */
    public int isenableAll2DCodeTypes(){
		if(mService==null){
			Log.e(TAG,"IScannerManagerService mService is null");
			return -1;	
		}
        try{
			return mService.isenableAll2DCodeTypes();
        } catch(Exception e){
            Log.e(TAG,"failed to remote call IScannerManagerService.isenableAll2DCodeTypes");
            e.printStackTrace();
        }
		return -1;	
    }
	
    /**
     * The mode int is forwarded with no range check.
     */
    public boolean setAimerIllumination(int mode){
		if(mService==null){
			Log.e(TAG,"IScannerManagerService mService is null");
			return false;	
		}
        try{
			return mService.setAimerIllumination(mode);
        } catch(Exception e){
            Log.e(TAG,"failed to remote call IScannerManagerService.setAimerIllumination");
            e.printStackTrace();
        }
		return false;	
    }

    /**
     * -1 on failure is below the 0 to 4 values defined in N6603.LightsMode, so it stays
     * distinguishable from them.
     */
    public int getAimerIllumination(){
		if(mService==null){
			Log.e(TAG,"IScannerManagerService mService is null");
			return -1;	
		}
        try{
			return mService.getAimerIllumination();
        } catch(Exception e){
            Log.e(TAG,"failed to remote call IScannerManagerService.getAimerIllumination");
            e.printStackTrace();
        }
		return -1;	
    }

    /**
     * Forwards the int unchanged; TransmitOut below defines only 0 and 1, but nothing here rejects
     * other values.
     */
    public boolean setTransmitCode(int mode){
		if(mService==null){
			Log.e(TAG,"IScannerManagerService mService is null");
			return false;	
		}
        try{
			return mService.setTransmitCode(mode);
        } catch(Exception e){
            Log.e(TAG,"failed to remote call IScannerManagerService.setTransmitCode");
            e.printStackTrace();
        }
		return false;	
    }
	
    /**
     * -1 on failure cannot collide with TransmitOut's 0 or 1.
     */
    public int getTransmitCode(){
		if(mService==null){
			Log.e(TAG,"IScannerManagerService mService is null");
			return -1;	
		}
        try{
			return mService.getTransmitCode();
        } catch(Exception e){
            Log.e(TAG,"failed to remote call IScannerManagerService.getTransmitCode");
            e.printStackTrace();
        }
		return -1;	
    }
	
    /**
     * Returns whatever string the service gives, or null on failure; callers must null-check
     * before using it.
     */
    public String getRenctDecodeType(){
		if(mService==null){
			Log.e(TAG,"IScannerManagerService mService is null");
			return null;	
		}
        try{
			return mService.getRenctDecodeType();
        } catch(Exception e){
            Log.e(TAG,"failed to remote call IScannerManagerService.getRenctDecodeType");
            e.printStackTrace();
        }
		return null;	
    }
	
    /**
     * The timeout is forwarded with no check for zero or negative values and no unit conversion
     * here.
     */
    public boolean setDecodeTimeOut(int timeout){
		if(mService==null){
			Log.e(TAG,"IScannerManagerService mService is null");
			return false;	
		}
        try{
			return mService.setDecodeTimeOut(timeout);
        } catch(Exception e){
            Log.e(TAG,"failed to remote call IScannerManagerService.setDecodeTimeOut");
            e.printStackTrace();
        }
		return false;	
    }
	
    /**
     * -1 is the local failure value; the service's own value is passed through untouched.
     */
    public int getDecodeTimeOut(){
		if(mService==null){
			Log.e(TAG,"IScannerManagerService mService is null");
			return -1;	
		}
        try{
			return mService.getDecodeTimeOut();
        } catch(Exception e){
            Log.e(TAG,"failed to remote call IScannerManagerService.getDecodeTimeOut");
            e.printStackTrace();
        }
		return -1;	
    }

	/**
	 * The unchecked cast sits inside the try, so if the service hands back a list that is not an
	 * ArrayList, the ClassCastException is caught and the method returns null. Failure yields null
	 * rather than an empty list, so null-check before iterating.
	 */
	public ArrayList<String> getSupportCodeTypes(){
		if(mService==null){
			Log.e(TAG,"IScannerManagerService mService is null");
			return null;	
		}
        try{
			return (ArrayList<String>)mService.getSupportCodeTypes();
        } catch(Exception e){
            Log.e(TAG,"failed to remote call IScannerManagerService.getSupportCodeTypes");
            e.printStackTrace();
        }
		return null;	
    }
	
	/**
	 * Same cast and null-on-failure behaviour as getSupportCodeTypes.
	 */
	public ArrayList<String> getEnableCodeTypes(){
		if(mService==null){
			Log.e(TAG,"IScannerManagerService mService is null");
			return null;	
		}
        try{
			return (ArrayList<String>)mService.getEnableCodeTypes();
        } catch(Exception e){
            Log.e(TAG,"failed to remote call IScannerManagerService.getEnableCodeTypes");
            e.printStackTrace();
        }
		return null;	
    }
	
    /**
     * Each enable or disable call is a separate remote call. Read the resulting state back with
     * the matching isenableAll method, whose int fallback is -1.
     */
    public boolean enableAllCodeTypes(){
		if(mService==null){
			Log.e(TAG,"IScannerManagerService mService is null");
			return false;	
		}
        try{
			return mService.enableAllCodeTypes();
        } catch(Exception e){
            Log.e(TAG,"failed to remote call IScannerManagerService.enableAllCodeTypes");
            e.printStackTrace();
        }
		return false;	
    }
	
    /**
     * Counterpart of enableAllCodeTypes; its false result has the same three-way meaning as the
     * other boolean wrappers.
     */
    public boolean disableAllCodeTypes(){
		if(mService==null){
			Log.e(TAG,"IScannerManagerService mService is null");
			return false;	
		}
        try{
			return mService.disableAllCodeTypes();
        } catch(Exception e){
            Log.e(TAG,"failed to remote call IScannerManagerService.disableAllCodeTypes");
            e.printStackTrace();
        }
		return false;	
    }
	
    /**
     * Group toggle for one-dimensional types; the check is isenableAll1DCodeTypes.
     */
    public boolean enableAll1DCodeTypes(){
		if(mService==null){
			Log.e(TAG,"IScannerManagerService mService is null");
			return false;	
		}
        try{
			return mService.enableAll1DCodeTypes();
        } catch(Exception e){
            Log.e(TAG,"failed to remote call IScannerManagerService.enableAll1DCodeTypes");
            e.printStackTrace();
        }
		return false;	
    }
	
    /**
     * Reverse of enableAll1DCodeTypes, with the same false fallback.
     */
    public boolean disableAll1DCodeTypes(){
		if(mService==null){
			Log.e(TAG,"IScannerManagerService mService is null");
			return false;	
		}
        try{
			return mService.disableAll1DCodeTypes();
        } catch(Exception e){
            Log.e(TAG,"failed to remote call IScannerManagerService.disableAll1DCodeTypes");
            e.printStackTrace();
        }
		return false;	
    }
	
    /**
     * Group toggle for two-dimensional types; the check is isenableAll2DCodeTypes.
     */
    public boolean enableAll2DCodeTypes(){
		if(mService==null){
			Log.e(TAG,"IScannerManagerService mService is null");
			return false;	
		}
        try{
			return mService.enableAll2DCodeTypes();
        } catch(Exception e){
            Log.e(TAG,"failed to remote call IScannerManagerService.enableAll2DCodeTypes");
            e.printStackTrace();
        }
		return false;	
    }
	
    /**
     * Reverse of enableAll2DCodeTypes, with the same false fallback.
     */
    public boolean disableAll2DCodeTypes(){
		if(mService==null){
			Log.e(TAG,"IScannerManagerService mService is null");
			return false;	
		}
        try{
			return mService.disableAll2DCodeTypes();
        } catch(Exception e){
            Log.e(TAG,"failed to remote call IScannerManagerService.disableAll2DCodeTypes");
            e.printStackTrace();
        }
		return false;	
    }

    /**
     * The level is forwarded with no range check; getRedundancyLevel reads it back with -1 on
     * failure.
     */
    public boolean setRedundancyLevel(int level){
		if(mService==null){
			Log.e(TAG,"IScannerManagerService mService is null");
			return false;	
		}
        try{
			return mService.setRedundancyLevel(level);
        } catch(Exception e){
            Log.e(TAG,"failed to remote call IScannerManagerService.setRedundancyLevel");
            e.printStackTrace();
        }
		return false;
    }
	
    /**
     * -1 on a null handle or a failed call; any other value comes from the service.
     */
    public int getRedundancyLevel(){
		if(mService==null){
			Log.e(TAG,"IScannerManagerService mService is null");
			return -1;	
		}
        try{
			return mService.getRedundancyLevel();
        } catch(Exception e){
            Log.e(TAG,"failed to remote call IScannerManagerService.getRedundancyLevel");
            e.printStackTrace();
        }
		return -1;
    }

    /**
     * The mode is forwarded unchanged; the getter below uses the usual -1 fallback.
     */
    public boolean setPicklistMode(int mode){
		if(mService==null){
			Log.e(TAG,"IScannerManagerService mService is null");
			return false;	
		}
        try{
			return mService.setPicklistMode(mode);
        } catch(Exception e){
            Log.e(TAG,"failed to remote call IScannerManagerService.setPicklistMode");
            e.printStackTrace();
        }
		return false;
    }
	
    /**
     * Pass-through getter with -1 as the failure value.
     */
    public int getPicklistMode(){
		if(mService==null){
			Log.e(TAG,"IScannerManagerService mService is null");
			return -1;	
		}
        try{
			return mService.getPicklistMode();
        } catch(Exception e){
            Log.e(TAG,"failed to remote call IScannerManagerService.getPicklistMode");
            e.printStackTrace();
        }
		return -1;
    }
	
    /**
     * The ScanMode classes below use 0, 1, 4 and 5; this wrapper forwards any int without checking
     * it against them.
     */
    public boolean setScanMode(int mode) {
        if (mService == null) {
            Log.e(TAG, "IScannerManagerService mService is null");
            return false;
        }
        try {
            return mService.setScanMode(mode);
        } catch (Exception e) {
            Log.e(TAG, "failed to remote call IScannerManagerService.setScanMode");
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Forwards to a service method with a different name, setSoftContinuesoftbetweenTime. The log
     * text uses the wrapper's own name, so search for that name when reading logs.
     */
    public boolean setContinueBetweenTime(int mode) {
        if (mService == null) {
            Log.e(TAG, "IScannerManagerService mService is null");
            return false;
        }
        try {
            return mService.setSoftContinuesoftbetweenTime(mode);
        } catch (Exception e) {
            Log.e(TAG, "failed to remote call IScannerManagerService.setContinueBetweenTime");
            e.printStackTrace();
        }
        return false;
    }
	
    /**
     * isHandsFreeModel depends on this value, so its -1 fallback also decides that method's answer
     * when the service is missing.
     */
    public int getScanMode() {
        if (mService == null) {
            Log.e(TAG, "IScannerManagerService mService is null");
            return -1;
        }
        try {
            return mService.getScanMode();
        } catch (Exception e) {
            Log.e(TAG, "failed to remote call IScannerManagerService.getScanMode");
            e.printStackTrace();
        }
        return -1;
    }
	
    /**
     * Reads through getSoftContinuesoftbetweenTime on the service, with -1 on failure.
     */
    public int getContinueBetweenTime() {
        if (mService == null) {
            Log.e(TAG, "IScannerManagerService mService is null");
            return -1;
        }
        try {
            return mService.getSoftContinuesoftbetweenTime();
        } catch (Exception e) {
            Log.e(TAG, "failed to remote call IScannerManagerService.getContinueBetweenTime");
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Each call makes one remote getScanMode call. It is true only for a mode of exactly 1, which
     * matches SE4500.ScanMode.Presentation_Mode here. Modes 0, 4 and 5, and the -1 fallback, all
     * give false, so a missing service reads as not hands-free.
     */
    public boolean isHandsFreeModel() {
        return getScanMode() == 1;
    }

    /**
     * Every name HSE4750 shares with SE965 has the same value in both classes; for instance,
     * RSS_14 is 39 and Coupon is 35 in each. The numbers are not contiguous: 12 to 18 are absent
     * here.
     */
    public static class HSE4750 {
        public static class BarCodeType {

            public static final short CODE39                    = 0;
            public static final short UPCA                      = 1;
            public static final short UPCE                      = 2;
            public static final short EAN13                     = 3;
            public static final short EAN8                      = 4;
            public static final short Trioptic_Code             = 5;
            public static final short INTERLEAVED_2_OF_5        = 6;
            public static final short CODABAR                   = 7;
            public static final short CODE128                   = 8;
            public static final short CODE93                    = 9;
            public static final short CODE11                    = 10;
            public static final short MSI                       = 11;
            /**
             * Value 19 also names ISBT_128 in SE965 and N4313 and, as 0x13, in N3680; in SE4500,
             * however, ISBT_128 is 84.
             */
            public static final short ISBT_128                  = 19;
            public static final short PDF417                    = 24;
            public static final short UPDF                      = 25;
            public static final short QRCODE                    = 28;
            public static final short DATAMATRIX                = 29;
            public static final short MAXICODE                  = 30;
            public static final short AZTEC                     = 31;
            public static final short UPC_E1                    = 33;
            public static final short Bookland_EAN              = 34;
            public static final short Coupon                    = 35;
            public static final short EAN_128                   = 36;//(GS1 128)
            public static final short Discrete_2_of_5           = 37;
            public static final short RSS_14                    = 39;//(GS1 Databar)
            public static final short RSS_Limited               = 40;//(GS1 Databar)
            public static final short RSS_Expanded              = 41;//(GS1 Databar)
            public static final short CLSI_Editing              = 42;
            public static final short NOTIS_Editing             = 43;
            public static final short MICROQR                   = 44;
            public static final short Code_128_Emulation        = 45;
        }
    }

   /**
    * Written in hexadecimal and not in numeric order; for example, Chinese_Sensible_Code 0x20
    * comes before TLC39 0x1B. Every name shared with EX25 or N4313 carries the same number in
    * those classes.
    */
   public static class N3680 {
        public static class BarCodeType {

            public static final short CODE39            = 0x00;
            public static final short UPCA              = 0x01;
            public static final short UPCE              = 0x02;
            public static final short EAN13             = 0x03;
            public static final short EAN8              = 0x04;
            public static final short Trioptic_Code     = 0x05;
            public static final short INTERLEAVED_2_OF_5= 0x06;
            public static final short CODABAR           = 0x07;
            public static final short CODE128           = 0x08;
            public static final short CODE93            = 0x09;
            public static final short CODE11            = 0x0A;
            public static final short MSI               = 0x0B;
            public static final short Plessey_Code      = 0x0C;
            public static final short GSI_DATABAR_OMNIDIRECTIONAL = 0x0D;
            public static final short GSI_DATABAR_LIMITED         = 0x0E;
            public static final short GSI_DATABAR_EXPANDED        = 0x0F;
            public static final short NEC_2_OF_5        = 0x10;
            public static final short HONG_KONG_2_OF_5  = 0x11;
            public static final short MATRIX_2_OF_5     = 0x12;
            public static final short ISBT_128          = 0x13;
            public static final short GS1_128           = 0x14;
            public static final short TELEPEN           = 0x15;
            public static final short Codablock_A       = 0x16;
            public static final short Codablock_F       = 0x17;
            /**
             * 0x20 is 32, above the 0x1F of AZTEC; 0x1E is not used in this class, while EX25
             * gives it to MaxiCode.
             */
            public static final short Chinese_Sensible_Code = 0x20;
            public static final short TLC39             = 0x1B;
            public static final short GS1_Composite_Codes = 0x1A;
            public static final short AZTEC             = 0x1F;
            public static final short DATAMATRIX        = 0x1D;
            public static final short QRCODE            = 0x1C;
            public static final short PDF417            = 0x18;
            public static final short UPDF              = 0x19;
        }

        /**
         * Normal_Mode 0 and Software_Continue_Mode 5 have the same values here as in N6603, EX25
         * and SE4500, whereas SE965 and N4313 define Hardware_Continue_Mode as 4 instead.
         */
        public static class ScanMode {
            public static final short Normal_Mode = 0;
            public static final short Software_Continue_Mode = 5;
        }
    }
    /**
     * Decimal values matching HSE4750 for every shared name. Chinese_2_of_5 (38) appears only here
     * among these two classes, which fills the gap between Discrete_2_of_5 37 and RSS_14 39.
     */
    public static class SE965 {
        public static class BarCodeType {

            public static final short CODE39                    = 0;
            public static final short UPCA                      = 1;
            public static final short UPCE                      = 2;
            public static final short EAN13                     = 3;
            public static final short EAN8                      = 4;
            public static final short Trioptic_Code             = 5;
            public static final short INTERLEAVED_2_OF_5        = 6;
            public static final short CODABAR                   = 7;
            public static final short CODE128                   = 8;
            public static final short CODE93                    = 9;
            public static final short CODE11                    = 10;
            public static final short MSI                       = 11;
            public static final short RSS_14                    = 39;//(GS1 Databar)
            public static final short RSS_Expanded              = 41;//(GS1 Databar)
            public static final short RSS_Limited               = 40;//(GS1 Databar)
            public static final short Chinese_2_of_5            = 38;
            public static final short ISBT_128                  = 19;
            public static final short Bookland_EAN              = 34;
            public static final short Discrete_2_of_5           = 37;
            public static final short Coupon                    = 35;
            public static final short EAN_128                   = 36;//(GS1 128)
            public static final short UPC_E1                    = 33;
            public static final short CLSI_Editing              = 42;
            public static final short NOTIS_Editing             = 43;
        }

        /**
         * Has no value 5; continuous scanning on this model is Hardware_Continue_Mode 4.
         */
        public static class ScanMode {
            public static final short Normal_Mode			 = 0;
            public static final short Hardware_Continue_Mode = 4;
        }
    }

    public static class N6603 {

        /**
         * Unlike the BarCodeType and ScanMode holders, these constants are int rather than short.
         * Read with their comments, bit 0x01 means the aim light is on and bit 0x02 means the
         * illumination light is on, so ILLUM_AIM_ON is 0x01 | 0x02 = 0x03. CONCURRENT 0x04 is not
         * such a combination.
         */
        public static final class LightsMode{
            /**
             * 关闭瞄准灯和补光灯(Off Aim Light,Off Illum Light)
             */
            public static final int ILLUM_AIM_OFF = 0x00;
            /**
             * 打开瞄准灯，关闭补光灯(On Aim Light, Off Illum Light)
             */
            public static final int AIMER_ONLY	  = 0x01;
            /**
             * 关闭瞄准灯，打开补光灯(Off Aim Light,On Illum Light)
             */
            public static final int ILLUM_ONLY	  = 0x02;
            /**
             * 打开瞄准灯和补光灯(On Aim Light, On illum Light)
             */
            public static final int ILLUM_AIM_ON  = 0x03;
            /**
             * 打开瞄准灯和补光灯（仅用于开启预览时）(Only for Preview Open Aim and Illum Light)
             */
            public static final int CONCURRENT	  = 0x04;
        }

        /**
         * Numbering independent of the other models: CODE39 is 0x04 here but 0 in every other
         * class, and AZTEC takes 0x00. 0x05 is not assigned.
         */
        public static class BarCodeType {
            public static final short AZTEC             = 0x00;
            public static final short CODABAR           = 0x01;
            public static final short CODE11            = 0x02;
            public static final short CODE128           = 0x03;
            public static final short CODE39            = 0x04;
            public static final short CODE93            = 0x06;
            public static final short GS1_Composite_Codes = 0x07;
            public static final short DATAMATRIX        = 0x08;
            public static final short EAN8              = 0x09;
            public static final short EAN13             = 0x0a;
            public static final short INTERLEAVED_2_OF_5= 0x0b;
            /**
             * 0x24 is 36, far from the 0x12 that MATRIX_2_OF_5 has in N3680 and EX25.
             */
            public static final short MATRIX_2_OF_5     = 0x24;//(Matrix 25)
            public static final short MAXICODE          = 0x0c;
            public static final short MSI               = 0x1f;
            public static final short PDF417            = 0x0f;
            public static final short QRCODE            = 0x11;
            public static final short RSS               = 0x12;
            public static final short TELEPEN           = 0x28;
            public static final short TLC39             = 0x20;
            public static final short Trioptic_Code_39  = 0x21;
            public static final short CODE32            = 0x22;
            public static final short UPCA              = 0x13;
            public static final short UPCE0             = 0x14;
            public static final short UPCE1             = 0x15;
            public static final short ISBT_128          = 0x16;
            public static final short UPDF              = 0x0d;
            public static final short Codablock         = 0x1b;
            public static final short GS1_128           = 0x2f;
            public static final short Coupon            = 0x2b;
        }

        /**
         * Same two values as N3680.ScanMode.
         */
        public static class ScanMode {
            public static final short Normal_Mode = 0;
            public static final short Software_Continue_Mode = 5;
        }
     
 
    }

    /**
     * A subset of N3680's numbering with some additions (MaxiCode 0x1E, UPCE1 0x21, the 0x33 to
     * 0x35 entries, Code_128_Emulation 0x2D); Trioptic, NEC, Hong Kong, ISBT 128 and Chinese
     * Sensible have no entry.
     */
    public static class EX25 {

        public static class BarCodeType {
            public static final short CODE39            = 0x00;
            public static final short UPCA              = 0x01;
            public static final short UPCE              = 0x02;
            public static final short EAN13             = 0x03;
            public static final short EAN8              = 0x04;
            public static final short INTERLEAVED_2_OF_5= 0x06;
            public static final short CODABAR           = 0x07;
            public static final short CODE128           = 0x08;
            public static final short CODE93            = 0x09;
            public static final short CODE11            = 0x0A;
            public static final short MSI               = 0x0B;
            public static final short Plessey_Code      = 0x0C;
            public static final short GSI_DATABAR_OMNIDIRECTIONAL = 0x0D;
            public static final short GSI_DATABAR_LIMITED         = 0x0E;
            public static final short GSI_DATABAR_EXPANDED        = 0x0F;
            public static final short MATRIX_2_OF_5     = 0x12;
            public static final short GS1_128           = 0x14;
            public static final short TELEPEN           = 0x15;
            public static final short Codablock_A       = 0x16;
            public static final short Codablock_F       = 0x17;
            public static final short TLC39             = 0x1B;
            public static final short MaxiCode          = 0x1E;
            public static final short AZTEC             = 0x1F;
            public static final short DATAMATRIX        = 0x1D;
            public static final short QRCODE            = 0x1C;
            public static final short PDF417            = 0x18;
            public static final short UPDF              = 0x19;
            public static final short UPCE1             = 0x21;
            public static final short GS1_Composite_C_AB= 0x34;
            public static final short GS1_Composite_C_C = 0x35;
            public static final short Code_128_Emulation= 0x2D;
            public static final short STANDARD_2_OF_5   = 0x33;
        }

        /**
         * Same values as N3680.ScanMode.
         */
        public static class ScanMode {
            public static final short Normal_Mode = 0;
            public static final short Software_Continue_Mode = 5;
        }

    }
	
    /**
     * Decimal, yet each value equals N3680's hex value for the same name; for example, GS1_128 20
     * is 0x14 and TELEPEN 21 is 0x15. Plessey_Code 12 and the omnidirectional entry 13 come last
     * but fill the gap between 11 and 14.
     */
    public static class N4313 {
        public static class BarCodeType {

            public static final short CODE39                    = 0;
            public static final short UPCA                      = 1;
            public static final short UPCE                      = 2;
            public static final short EAN13                     = 3;
            public static final short EAN8                      = 4;
            public static final short Trioptic_Code             = 5;
            public static final short INTERLEAVED_2_OF_5        = 6;
            public static final short CODABAR                   = 7;
            public static final short CODE128                   = 8;
            public static final short CODE93                    = 9;
            public static final short CODE11                    = 10;
            public static final short MSI                       = 11;
            public static final short GSI_DATABAR_LIMITED       = 14;
            public static final short GSI_DATABAR_EXPANDED      = 15;
            public static final short NEC_2_OF_5                = 16;
            public static final short HONG_KONG_2_OF_5          = 17;
            public static final short MATRIX_2_OF_5             = 18;
            public static final short ISBT_128                  = 19;
            public static final short GS1_128                   = 20;
            public static final short TELEPEN                   = 21;
            public static final short Plessey_Code              = 12;
            public static final short GSI_DATABAR_OMNIDIRECTIONAL = 13;
        }

        /**
         * Same values as SE965.ScanMode.
         */
        public static class ScanMode {
            public static final short Normal_Mode = 0;
            public static final short Hardware_Continue_Mode = 4;
        }
    }

    /**
     * Values reach 618, which still fits a short since the largest value a short can hold is
     * 32767. Value 5 is DISCRETE_2_OF_5 here, whereas 5 is Trioptic_Code in HSE4750, and 12 is
     * UPCE1 here but Plessey_Code in N3680.
     */
    public static class SE4500 {

        public static class BarCodeType {
            public static final short MATRIX_25_EN   = 618;//(Matrix 2 of 5)
            public static final short DISCRETE_2_OF_5       = 5;
            public static final short CHINESE_2_OF_5        = 408;
            public static final short UPCA                  = 1;
            public static final short UPCE                  = 2;
            public static final short EAN13                 = 3;
            public static final short EAN8                  = 4;
            public static final short INTERLEAVED_2_OF_5    = 6;
            public static final short CODABAR               = 7;
            public static final short CODE128               = 8;
            public static final short CODE93                = 9;
            public static final short CODE11                = 10;
            public static final short CODE32                = 86;
            public static final short CODE39                = 0;
            public static final short MSI                   = 11;
            public static final short GSI_DATABAR_14        = 338;
            public static final short GSI_DATABAR_EXPANDED  = 340;
            public static final short GSI_DATABAR_LIMITED  =  339;
            public static final short ISBT_128              = 84;
            public static final short EAN128                = 14;
            public static final short UQR_EN                = 573;//(QRcode)
            public static final short AZTEC                 = 574;
            public static final short DATAMATRIX            = 292;
            public static final short QRCODE                = 293;
            public static final short PDF417                = 15;
            public static final short UPDF                  = 227;
            public static final short MAXICODE              = 294;
            public static final short Bookland_EAN          = 83;
            public static final short COUPON                = 85;
            public static final short UPCE1                 = 12;
            public static final short TRIOPTIC              = 13;
            public static final short CLSI_Editing          = 54;
            public static final short NOTIS_Editing         = 55;
            public static final short EMUL_EAN128           = 123;//(EAN128)
        }

        /**
         * The only ScanMode class with a value of 1, which is the value isHandsFreeModel tests
         * for.
         */
        public static class ScanMode {
            public static final short Normal_Mode = 0;
		    public static final short Presentation_Mode				 = 1;
            public static final short Software_Continue_Mode = 5;
        }

    }

    /**
     * Int codes 0 and 1; nothing in this class rejects other values before they reach the service.
     */
    public static class TransmitOut {
        public static final int TRSMIT_NONE			 = 0;
        public static final int TRSMIT_TYPE = 1;
    }

    /**
     * Short codes 0 to 3, so the -1 fallback of getEndCharMode falls outside them.
     */
    public static class TerminalChar {
        public static final short CHAR_ENTER			 = 0;
        public static final short CHAR_SPACE = 1;
        public static final short CHAR_TAB = 2;
        public static final short CHAR_NULL = 3;
    }

    /**
     * Short codes 0 to 2; a short widens to int with no loss when passed to an int parameter such
     * as setOutPutMode's.
     */
    public static class OutputMode {
        public final static short DIRECT_INDICATION = 0;
        public final static short VITUAL_KEY = 1;
        public final static short API = 2;
    }

}
