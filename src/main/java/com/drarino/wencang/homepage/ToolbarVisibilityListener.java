package com.drarino.wencang.homepage;

import android.support.design.widget.g;

import com.drarino.wencang.helper.view.ScrollStateListener;

final class ToolbarVisibilityListener implements ScrollStateListener {
    final GroupPageProvider provider;

    ToolbarVisibilityListener(GroupPageProvider provider) {
        this.provider = provider;
    }

    @Override public void onScrollStateChanged(boolean state) {
    }

    @Override public void onScrollLockChanged(boolean locked) {
        // setLayoutParams must be called after the params are changed, or the new flags are not
        // applied.
        g layoutParams = (g) provider.mToolbar.getLayoutParams();
        // Toolbar scroll flags: none while locked
        int scrollFlags = (locked ? 0 : 5);
        // Writes only when the flags actually change, so repeated lock events cause no relayout.
        // ensureToolbarConsistent runs only on a change to locked.
        if (scrollFlags != layoutParams.a) {
            layoutParams.a = scrollFlags;
            provider.mToolbar.setLayoutParams(layoutParams);
            if (locked) provider.ensureToolbarConsistent();
        }
    }
}
