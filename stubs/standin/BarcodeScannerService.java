/*
 * Stand-in for the scanner device's "barcodescanner" binder service. The service is a device and
 * is not rebuilt: this plain service keeps the settings given to it and answers them back. Runs
 * and tests register it under its name with Robolectric's ShadowServiceManager.addBinderService;
 * main code never does.
 */
package standin;

import com.android.scanner.impl.Ibarcodescanner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BarcodeScannerService extends Ibarcodescanner.Stub {
    private static final List<String> SUPPORTED = Arrays.asList("CODE128", "EAN13", "QRCODE", "DATAMATRIX");

    private final Map<String, Integer> codeTypes = new HashMap<>();
    private final Map<Integer, Integer> codeNumbers = new HashMap<>();
    private boolean statusBarExpansion, sound, vibration, scankey, active, scanning, saveDecodeImage;
    private int outPutMode, endCharMode, allCodeTypes, all1D, all2D, aimerIllumination, transmitCode,
            decodeTimeOut, redundancyLevel, picklistMode, scanMode, continueBetweenTime;
    private String prefix, postfix;

    public BarcodeScannerService() {
        resetInitScan();
    }

    @Override public void setStatusBarExpansion(boolean enabled) { statusBarExpansion = enabled; }
    @Override public void setOutPutMode(int mode) { outPutMode = mode; }
    @Override public void setEndCharMode(int mode) { endCharMode = mode; }
    @Override public void setPrefix(String prefix) { this.prefix = prefix; }
    @Override public void setPostfix(String postfix) { this.postfix = postfix; }
    @Override public void turnOnorOffSound(boolean turnOn) { sound = turnOn; }
    @Override public void turnOnorOffVibration(boolean turnOn) { vibration = turnOn; }
    @Override public void setEnableScankey(boolean enable) { scankey = enable; }
    @Override public boolean beginScanAndDeocde() { scanning = active; return scanning; }
    @Override public boolean stopScanAndDecode() { scanning = false; return true; }

    @Override
    public boolean setCodeType(String codeType, int codeCfg) {
        if (!SUPPORTED.contains(codeType)) {
            return false;
        }
        codeTypes.put(codeType, codeCfg);
        return true;
    }

    @Override public boolean setCodeTypeByCodeNumb(int codeNumb, int codeCfg) { codeNumbers.put(codeNumb, codeCfg); return true; }
    @Override public int getCodeTypeEnable(String codeType) { return codeTypes.containsKey(codeType) ? codeTypes.get(codeType) : -1; }
    @Override public int getCodeTypeEnableByCodeNumb(int codeNumb) { return codeNumbers.containsKey(codeNumb) ? codeNumbers.get(codeNumb) : -1; }
    @Override public boolean SetActive(boolean set) { active = set; return true; }
    @Override public boolean GetActive() { return active; }
    @Override public int getOutPutMode() { return outPutMode; }
    @Override public int getEndCharMode() { return endCharMode; }
    @Override public String getPrefix() { return prefix; }
    @Override public String getPostfix() { return postfix; }
    @Override public boolean isSoundOn() { return sound; }
    @Override public boolean isVibrationOn() { return vibration; }
    @Override public boolean isEnableScankey() { return scankey; }

    @Override
    public boolean resetInitScan() {
        codeTypes.clear();
        codeNumbers.clear();
        for (String type : SUPPORTED) {
            codeTypes.put(type, 1);
        }
        statusBarExpansion = scanning = saveDecodeImage = false;
        sound = vibration = scankey = active = true;
        outPutMode = endCharMode = aimerIllumination = transmitCode = redundancyLevel = picklistMode = scanMode = 0;
        allCodeTypes = all1D = all2D = 1;
        decodeTimeOut = 3000;
        continueBetweenTime = 500;
        prefix = postfix = "";
        return true;
    }

    @Override public boolean setSaveDecodeImage(boolean set) { saveDecodeImage = set; return true; }
    @Override public boolean isSaveDecodeImage() { return saveDecodeImage; }
    @Override public int isenableAllCodeTypes() { return allCodeTypes; }
    @Override public int isenableAll1DCodeTypes() { return all1D; }
    @Override public int isenableAll2DCodeTypes() { return all2D; }
    @Override public boolean setAimerIllumination(int mode) { aimerIllumination = mode; return true; }
    @Override public int getAimerIllumination() { return aimerIllumination; }
    @Override public boolean setTransmitCode(int mode) { transmitCode = mode; return true; }
    @Override public int getTransmitCode() { return transmitCode; }

    /** Nothing is decoded here, so there is no recent decode type. */
    @Override public String getRenctDecodeType() { return null; }

    @Override public boolean setDecodeTimeOut(int timeout) { decodeTimeOut = timeout; return true; }
    @Override public int getDecodeTimeOut() { return decodeTimeOut; }
    @Override public List<String> getSupportCodeTypes() { return new ArrayList<>(SUPPORTED); }

    @Override
    public List<String> getEnableCodeTypes() {
        ArrayList<String> enabled = new ArrayList<>();
        for (String type : SUPPORTED) {
            if (codeTypes.get(type) != 0) {
                enabled.add(type);
            }
        }
        return enabled;
    }

    @Override public boolean enableAllCodeTypes() { allCodeTypes = all1D = all2D = 1; return true; }
    @Override public boolean disableAllCodeTypes() { allCodeTypes = all1D = all2D = 0; return true; }
    @Override public boolean enableAll1DCodeTypes() { all1D = 1; return true; }
    @Override public boolean disableAll1DCodeTypes() { all1D = 0; return true; }
    @Override public boolean enableAll2DCodeTypes() { all2D = 1; return true; }
    @Override public boolean disableAll2DCodeTypes() { all2D = 0; return true; }
    @Override public boolean setRedundancyLevel(int level) { redundancyLevel = level; return true; }
    @Override public int getRedundancyLevel() { return redundancyLevel; }
    @Override public boolean setPicklistMode(int mode) { picklistMode = mode; return true; }
    @Override public int getPicklistMode() { return picklistMode; }
    @Override public boolean setScanMode(int mode) { scanMode = mode; return true; }
    @Override public boolean setSoftContinuesoftbetweenTime(int mode) { continueBetweenTime = mode; return true; }
    @Override public int getScanMode() { return scanMode; }
    @Override public int getSoftContinuesoftbetweenTime() { return continueBetweenTime; }
}
