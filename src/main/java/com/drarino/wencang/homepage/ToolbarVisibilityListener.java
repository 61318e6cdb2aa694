/*
 * Locks or unlocks the group page toolbar's scrolling when the pull state changes; refresh state
 * changes are ignored.
 */
package com.drarino.wencang.homepage;

import android.support.design.widget.AppBarLayout;

import com.drarino.wencang.helper.view.ScrollStateListener;

final class ToolbarVisibilityListener implements ScrollStateListener {
    final GroupPageProvider provider;

    ToolbarVisibilityListener(GroupPageProvider provider) {
        this.provider = provider;
    }

    @Override public void onRefreshingChanged(boolean state) {
    }

    @Override public void onPullChanged(boolean locked) {
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) provider.mToolbar.getLayoutParams();
        // Toolbar scroll flags: none while locked
        int scrollFlags = (locked ? 0 : 5);
        // The layout params are reapplied only when the flags actually change. When the toolbar
        // switches to locked, the page is also sent back to the top through resetToTop.
        if (scrollFlags != layoutParams.getScrollFlags()) {
            layoutParams.setScrollFlags(scrollFlags);
            provider.mToolbar.setLayoutParams(layoutParams);
            if (locked) GroupPageProvider.resetToTop(provider);
        }
    }
}
