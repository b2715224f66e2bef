/*
 * Debounces taps with one static timestamp that every caller shares, so a tap on one button counts
 * against a tap on another.
 */
package com.dralaria.firingmanager.pandian.util;

public class Utils {
    private static final long MIN_CLICK_DELAY = 500;
    private static long lastClickTime;

    /**
     * True when called again within MIN_CLICK_DELAY milliseconds of the last call.
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        // Calls at 1000 ms and 1400 ms give 400 < 500, so the second call is fast. Every call,
        // fast or not, resets the timestamp.
        boolean fast = time - lastClickTime < MIN_CLICK_DELAY;
        lastClickTime = time;
        return fast;
    }
}
