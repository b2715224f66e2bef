/*
 * Stand-in for the interface of the scanner device's "barcodescanner" binder service, with the
 * methods that ReaderManager calls. The service is a device: no process implements it here, and
 * Stub.asInterface only finds a service object registered in this process (standin.BarcodeScannerService
 * in runs and tests).
 */
package com.android.scanner.impl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface Ibarcodescanner extends IInterface {

    abstract class Stub extends Binder implements Ibarcodescanner {
        private static final String DESCRIPTOR = "com.android.scanner.impl.Ibarcodescanner";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * When the binder holds no local Ibarcodescanner this stub returns null. AIDL-generated
         * stubs instead wrap such a binder in a proxy that forwards calls across processes.
         */
        public static Ibarcodescanner asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof Ibarcodescanner ? (Ibarcodescanner) local : null;
        }

        /**
         * This Stub has no onTransact, so incoming transactions are not unpacked into method calls
         * as they are in AIDL-generated stubs.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    void setStatusBarExpansion(boolean enabled) throws RemoteException;
    void setOutPutMode(int mode) throws RemoteException;
    void setEndCharMode(int mode) throws RemoteException;
    void setPrefix(String prefix) throws RemoteException;
    void setPostfix(String postfix) throws RemoteException;
    void turnOnorOffSound(boolean turnOn) throws RemoteException;
    void turnOnorOffVibration(boolean turnOn) throws RemoteException;
    void setEnableScankey(boolean enable) throws RemoteException;
    boolean beginScanAndDeocde() throws RemoteException;
    boolean stopScanAndDecode() throws RemoteException;
    boolean setCodeType(String codeType, int codeCfg) throws RemoteException;
    boolean setCodeTypeByCodeNumb(int codeNumb, int codeCfg) throws RemoteException;
    int getCodeTypeEnable(String codeType) throws RemoteException;
    int getCodeTypeEnableByCodeNumb(int codeNumb) throws RemoteException;
    boolean SetActive(boolean set) throws RemoteException;
    boolean GetActive() throws RemoteException;
    int getOutPutMode() throws RemoteException;
    int getEndCharMode() throws RemoteException;
    String getPrefix() throws RemoteException;
    String getPostfix() throws RemoteException;
    boolean isSoundOn() throws RemoteException;
    boolean isVibrationOn() throws RemoteException;
    boolean isEnableScankey() throws RemoteException;
    boolean resetInitScan() throws RemoteException;
    boolean setSaveDecodeImage(boolean set) throws RemoteException;
    boolean isSaveDecodeImage() throws RemoteException;
    int isenableAllCodeTypes() throws RemoteException;
    int isenableAll1DCodeTypes() throws RemoteException;
    int isenableAll2DCodeTypes() throws RemoteException;
    boolean setAimerIllumination(int mode) throws RemoteException;
    int getAimerIllumination() throws RemoteException;
    boolean setTransmitCode(int mode) throws RemoteException;
    int getTransmitCode() throws RemoteException;
    String getRenctDecodeType() throws RemoteException;
    boolean setDecodeTimeOut(int timeout) throws RemoteException;
    int getDecodeTimeOut() throws RemoteException;
    List<String> getSupportCodeTypes() throws RemoteException;
    List<String> getEnableCodeTypes() throws RemoteException;
    boolean enableAllCodeTypes() throws RemoteException;
    boolean disableAllCodeTypes() throws RemoteException;
    boolean enableAll1DCodeTypes() throws RemoteException;
    boolean disableAll1DCodeTypes() throws RemoteException;
    boolean enableAll2DCodeTypes() throws RemoteException;
    boolean disableAll2DCodeTypes() throws RemoteException;
    boolean setRedundancyLevel(int level) throws RemoteException;
    int getRedundancyLevel() throws RemoteException;
    boolean setPicklistMode(int mode) throws RemoteException;
    int getPicklistMode() throws RemoteException;
    boolean setScanMode(int mode) throws RemoteException;
    boolean setSoftContinuesoftbetweenTime(int mode) throws RemoteException;
    int getScanMode() throws RemoteException;
    int getSoftContinuesoftbetweenTime() throws RemoteException;
}
