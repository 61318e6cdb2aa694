/*
 * Receives the new pulled and refreshing states whenever either one changes.
 */
package com.drarino.wencang.helper.view;

public interface ScrollStateListener {
    void onPullChanged(boolean pulled);

    void onRefreshingChanged(boolean refreshing);
}
