/*
 * Finishes a toolbar mode switch when its animation ends. In search mode it hides the tabs and
 * button, re-enables controls, focuses the input, opens the keyboard and registers the toolbar for
 * back presses. Otherwise it hides the search bar, clears the input, returns the pager to its
 * first page, drops focus and the keyboard, and unregisters the toolbar.
 */
package com.drarino.wencang.search.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.drarino.wencang.BaseActivity;
import com.drarino.wencang.util.KeyboardUtils;

final class ToolbarAnimationListener extends AnimatorListenerAdapter {

    final SearchModeToolbarContainer toolbar;

    ToolbarAnimationListener(final SearchModeToolbarContainer toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // searchMode already holds the new mode, since setSearchMode stores it right after
        // starting the animation.
        toolbar.searchModeBar.setVisibility(toolbar.searchMode ? View.VISIBLE : View.GONE);
        toolbar.mTabs.setVisibility(toolbar.searchMode ? View.GONE : View.VISIBLE);
        toolbar.mSearchButton.setVisibility(toolbar.searchMode ? View.GONE : View.VISIBLE);
        toolbar.setControlsEnabled(true);
        if (toolbar.searchMode) {
            toolbar.searchInput.requestFocus();
            KeyboardUtils.showKeyboard(toolbar.searchInput);
            ((BaseActivity) toolbar.getContext()).addBackPressHandler(toolbar);
        } else {
            // If text was present, clearing it fires the text watcher, which shows the empty view
            // and gives both adapters an empty query.
            toolbar.searchInput.setText(null);
            SearchModeResultContainer resultContainer = toolbar.resultContainer;
            if (!toolbar.searchMode) {
                resultContainer.mSearchResultViewPager.setCurrentItem(0);
            }
            toolbar.searchInput.clearFocus();
            KeyboardUtils.hideKeyboard(toolbar.searchInput);
            ((BaseActivity) toolbar.getContext()).removeBackPressHandler(toolbar);
        }
    }
}
