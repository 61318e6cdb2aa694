/*
 * Binds and clears the container's mToolbar field for ButterKnife; findRequiredView fails at bind
 * time if the layout has no view with R.id.toolbar.
 */
package com.drarino.wencang.helper.view;

import android.view.View;

import butterknife.ButterKnife;

import com.drarino.picker.R;

public class ListEditModeToolbarContainer$$ViewBinder<T extends ListEditModeToolbarContainer>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mToolbar = finder.<View>findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    }

    @Override
    public void unbind(T target) {
        target.mToolbar = null;
    }
}
