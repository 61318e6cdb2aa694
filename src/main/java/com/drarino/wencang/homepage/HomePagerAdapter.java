/*
 * Pager adapter for the home screen. It takes each page provider from its Lazy once, in the
 * constructor, and registers it at a fixed position: 0, 1 or 2. Selection changes go through
 * TabSelectListener, which asks the adapter to refresh tab icons. getTabIcon dims the icons of
 * unselected tabs.
 */
package com.drarino.wencang.homepage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;

import com.drarino.wencang.helper.PageChangeListener;
import com.drarino.wencang.helper.TabPagerAdapter;

import dagger.Lazy;

/**
 * Home tabs: articles, groups and the personal page.
 */
public final class HomePagerAdapter extends TabPagerAdapter {
    /**
     * This field is public, unlike the other two, so code outside the adapter can reach the
     * article page. Its get() returns the same instance that was registered as tab 0.
     */
    public final Lazy<ArticlePageProvider> articlePageProvider;
    private final Lazy<GroupPageProvider> groupPageProvider;
    private final Lazy<PersonalPageProvider> personalPageProvider;

    public HomePagerAdapter(Context context, LayoutInflater inflater,
            Lazy<ArticlePageProvider> articlePageProvider,
            Lazy<GroupPageProvider> groupPageProvider,
            Lazy<PersonalPageProvider> personalPageProvider) {
        super(context, inflater);
        this.articlePageProvider = articlePageProvider;
        this.groupPageProvider = groupPageProvider;
        this.personalPageProvider = personalPageProvider;
        // The three pages are built here; their views are made when the pager shows them.
        addTab(0, this.articlePageProvider.get());
        addTab(1, this.groupPageProvider.get());
        addTab(2, this.personalPageProvider.get());
    }

    @Override protected PageChangeListener getOnPageChangeListener() {
        return new TabSelectListener(this);
    }

    @Override public Drawable getTabIcon(int position, boolean selected) {
        Drawable icon = super.getTabIcon(position, selected);
        // Drawable.setAlpha takes values from 0 to 255. A selected tab gets 255, fully opaque; any
        // other tab gets 102, which is 40% opacity. A null icon is returned unchanged.
        if (icon != null) icon.setAlpha(selected ? 255 : 102);
        return icon;
    }
}
