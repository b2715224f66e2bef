/*
 * Stand-in for the ScanManager of a scanner device's SDK (UBX and "unknown" devices). The scan
 * head is a device and is not rebuilt: this keeps the open state and output mode that it is
 * given. A run or test plays a scan by sending the "urovo.rcv.message" broadcast.
 */
package android.device;

public class ScanManager {
    private boolean open;
    private int outputMode;

    public boolean openScanner() {
        open = true;
        return true;
    }

    public boolean closeScanner() {
        open = false;
        return true;
    }

    public boolean switchOutputMode(int mode) {
        outputMode = mode;
        return true;
    }

    public boolean getScannerState() {
        return open;
    }

    public int getOutputMode() {
        return outputMode;
    }
}
