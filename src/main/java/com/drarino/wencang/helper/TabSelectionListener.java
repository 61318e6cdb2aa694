package com.drarino.wencang.helper;

/**
 * Callback when tab selection changed
 */

public interface TabSelectionListener {

    /**
     * called when the current tab is reselected
     */
    void onTabReselected();

    void setRefreshing(boolean refresh);
}
