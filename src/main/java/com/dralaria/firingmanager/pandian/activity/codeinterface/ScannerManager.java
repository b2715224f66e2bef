/*
 * Common lifecycle for scanner back ends: set up, tear down, enable.
 */
package com.dralaria.firingmanager.pandian.activity.codeinterface;

public interface ScannerManager {

    void init();

    void detach();

    void scannerEnable(boolean enable);

}
