/*
 * Callback that receives each scanned code as a string.
 */
package com.dralaria.firingmanager.pandian.activity.codeinterface;

import com.dcloud.android.annotation.NonNull;

public interface CodeScanResult {
    void onCodeResult(@NonNull String code);
}
