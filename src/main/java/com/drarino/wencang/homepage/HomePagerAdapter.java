package com.drarino.wencang.homepage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;

import com.drarino.wencang.helper.PageChangeListener;
import com.drarino.wencang.helper.TabPagerAdapter;

import dagger.Lazy;

/**
 * Home tabs backed by lazily created page providers. Only the article page is built during
 * construction.
 */
public final class HomePagerAdapter extends TabPagerAdapter {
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
        Object[] providers = {this.articlePageProvider, this.groupPageProvider, this.personalPageProvider};
        // This get() builds the article page immediately. The group and personal pages stay
        // unbuilt until their Lazy is first read.
        addTab(0, this.articlePageProvider.get());
    }

    @Override protected PageChangeListener getOnPageChangeListener() {
        return new TabSelectListener(this);
    }

    @Override public Drawable getTabIcon(int position, boolean selected) {
        Drawable icon = super.getTabIcon(position, selected);
        // A selected icon is fully opaque at 255. Others drop to 102, which is 40% alpha. A null
        // icon is returned unchanged.
        if (icon != null) icon.setAlpha(selected ? 255 : 102);
        return icon;
    }
}
