/*
 * Integer constants for callback results, plus a mapping from a boolean to a code.
 */
package com.drarino.wencang;

/**
 * Result codes passed to ListResultCallback.onResult. Values start at 1.
 */
public final class ResultCodes {
    /**
     * USER_INFO_UPDATED has this same value, so a switch cannot list both as separate cases.
     */
    public static final int SUCCESS = 1;
    public static final int UNCHANGED = 2;
    public static final int NAME_TOO_LONG = 3;
    public static final int FAILURE = 4;
    public static final int EMPTY_NAME = 5;
    public static final int CANCELED = 6;
    public static final int REQUEST_FAILED = 8;
    /** A refreshed user profile is a success for the listeners of the personal page. */
    public static final int USER_INFO_UPDATED = SUCCESS;

    private ResultCodes() {
    }

    /**
     * true gives 1 and false gives 4. No other code comes out of this method.
     */
    public static int fromSuccess(boolean success) {
        return success ? SUCCESS : FAILURE;
    }
}
