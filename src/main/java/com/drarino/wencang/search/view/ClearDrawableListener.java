/*
 * Clears the search field of the toolbar it was built with whenever its toggle callback fires; the
 * toolbar installs it as the input's drawable-click listener.
 */
package com.drarino.wencang.search.view;

import com.drarino.wencang.helper.view.ToggleCallback;

final class ClearDrawableListener implements ToggleCallback {

    final SearchModeToolbarContainer toolbar;

    ClearDrawableListener(final SearchModeToolbarContainer toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public final void onToggle() {
        toolbar.searchInput.setText(null);
    }
}
