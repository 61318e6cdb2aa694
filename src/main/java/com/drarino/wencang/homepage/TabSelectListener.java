/*
 * Keeps tab icons in step with paging: the deselected position gets its unselected icon and the
 * selected position its selected icon, both through HomePagerAdapter.updateTabIcon.
 */
package com.drarino.wencang.homepage;

import com.drarino.wencang.helper.PageChangeListener;

final class TabSelectListener implements PageChangeListener {
    final HomePagerAdapter adapter;

    TabSelectListener(HomePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override public void onPageDeselected(int position) {
        adapter.updateTabIcon(position, false);
    }

    @Override public void onPageSelected(int position) {
        adapter.updateTabIcon(position, true);
    }
}
