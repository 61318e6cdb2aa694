/*
 * Supplies empty lifecycle callbacks and a null custom view, so tab items need only implement view
 * creation, title and icon.
 */
package com.drarino.wencang.helper;

import android.view.View;

public abstract class TabItemBase implements TabItem {

    @Override
    public void onViewDetached(View view) {

    }

    @Override
    public void onSelected() {

    }

    @Override
    public void onUnselected() {

    }

    @Override
    public void onReselected() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public void onViewAttached(View view) {
        // nothing todo
    }
}
