/*
 * Process-wide singleton whose public data field is the only shared state; writers and readers
 * meet through getInstance.
 */
package com.dralaria.firingmanager.pandian.util;

/**
 * Holds the rows of the last submit, written by CodePresenter and read by EqualCodeResult.
 */
public class Contances {
    private static final Contances INSTANCE = new Contances();

    public String data;

    public static Contances getInstance() {
        return INSTANCE;
    }
}
