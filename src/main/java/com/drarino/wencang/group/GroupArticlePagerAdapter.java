/*
 * Provides a two-tab pager of group articles, each tab backed by its own
 * GroupArticleRecyclerViewAdapter drawn from the injected provider. The overridden addTab records
 * each adapter at its tab index, so setArticles can later find the adapter for a tab and swap its
 * items.
 */
package com.drarino.wencang.group;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import com.drarino.picker.R;
import com.drarino.wencang.article.GroupArticleRecyclerViewAdapter;
import com.drarino.wencang.group.model.GroupArticleItem;
import com.drarino.wencang.helper.ListTabContent;
import com.drarino.wencang.helper.TabPageFactory;

import java.util.ArrayList;
import java.util.List;

public final class GroupArticlePagerAdapter extends TabPageFactory {

    private final List<GroupArticleRecyclerViewAdapter> adapters = new ArrayList<>();
    private final javax.inject.Provider<GroupArticleRecyclerViewAdapter> adapterProvider;

    public GroupArticlePagerAdapter(Context context, LayoutInflater inflater,
                                    javax.inject.Provider<GroupArticleRecyclerViewAdapter> adapterProvider) {
        super(context, inflater);
        this.adapterProvider = adapterProvider;
        // Tab 0 is titled by latest_group_article and tab 1 by recommend_group_article; callers of
        // setArticles must use this order.
        addTab(0, this.adapterProvider.get(), R.string.latest_group_article, 0, 0);
        addTab(1, this.adapterProvider.get(), R.string.recommend_group_article, 0, 0);
    }

    @Override
    public final ListTabContent addTab(int index, RecyclerView.Adapter adapter, int titleResId, int iconResId, int backgroundResId) {
        ListTabContent tab = super.addTab(index, adapter, titleResId, iconResId, backgroundResId);
        // The cast requires a GroupArticleRecyclerViewAdapter, and add(index, ...) shifts later
        // entries, so tabs must be added in index order to keep list positions equal to tab
        // indexes.
        adapters.add(index, (GroupArticleRecyclerViewAdapter) adapter);
        tab.setDividerResId(R.drawable.wide_divider);
        return tab;
    }

    public final void setArticles(int index, List<GroupArticleItem> items) {
        GroupArticleRecyclerViewAdapter adapter = adapters.get(index);
        // Replaces the whole list and redraws it; an index with no tab throws
        // IndexOutOfBoundsException.
        adapter.items = items;
        adapter.notifyDataSetChanged();
    }
}
