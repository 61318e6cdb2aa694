/*
 * Builds the search screen's two result tabs, articles at index 0 and groups at index 1, each
 * backed by its own adapter. The adapters are kept as public fields so other code can reach them
 * directly.
 */
package com.drarino.wencang.search;

import android.content.Context;
import android.view.LayoutInflater;

import com.drarino.picker.R;
import com.drarino.wencang.helper.TabPageFactory;

public final class SearchPagerAdapter extends TabPageFactory {
    public final ArticleSearchAdapter articleAdapter;
    public final GroupSearchAdapter groupAdapter;

    public SearchPagerAdapter(Context context, LayoutInflater inflater,
            ArticleSearchAdapter articleSearcher,
            GroupSearchAdapter groupSearcher) {
        super(context, inflater);
        articleAdapter = articleSearcher;
        groupAdapter = groupSearcher;

        Object[] adapters = {articleAdapter, groupAdapter};
        addTab(0, articleAdapter, R.string.article_search_result, 0, 0);
        addTab(1, groupAdapter, R.string.group_search_result, 0, 0);
    }
}
