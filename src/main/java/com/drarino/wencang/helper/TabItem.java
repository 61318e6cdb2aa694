package com.drarino.wencang.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Page lifecycle: createView, then onViewAttached, then onViewDetached and onDestroy when the
 * pager drops the page.
 */
public interface TabItem {

    View getCustomView();

    /**
     * Inflate Or Init View
     */
    View createView(LayoutInflater inflater, ViewGroup container);

    String getTitle();

    /**
     * To Get the Custom Tab Icon
     */
    Drawable getIcon(Context context);

    /**
     * Called After View Attached
     */
    void onViewAttached(View view);

    /**
     * Called Before View Detached
     */
    void onViewDetached(View view);

    /**
     * Called When This TabItem Be Selected
     */
    void onSelected();

    /**
     * Called When This TabItem Be UnSelected
     */
    void onUnselected();

    /**
     * Called When This TabItem Be Reselected
     */
    void onReselected();

    /**
     * Called after the page view is removed
     */
    void onDestroy();
}
