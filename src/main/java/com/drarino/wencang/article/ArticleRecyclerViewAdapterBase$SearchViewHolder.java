/*
 * Binds an article to the search result row: the summary view is hidden when getSummary returns
 * null or empty, and the text is set through the adapter's bindText so an adapter subclass can
 * change how it is shown.
 */
package com.drarino.wencang.article;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarino.picker.R;
import com.drarino.wencang.article.model.Article;

public class ArticleRecyclerViewAdapterBase$SearchViewHolder extends ArticleBaseViewHolder {
    @Bind(R.id.abstract_content)
    TextView mContentView;
    final ArticleRecyclerViewAdapterBase adapter;

    public ArticleRecyclerViewAdapterBase$SearchViewHolder(ArticleRecyclerViewAdapterBase adapter, View view) {
        super(adapter, view);
        this.adapter = adapter;
        ButterKnife.bind(this, view);
    }

    @Override
    protected final void bindItem(Article result) {
        super.bindItem(result);
        String summary = result.getSummary();
        mContentView.setVisibility(TextUtils.isEmpty(summary) ? View.GONE : View.VISIBLE);
        adapter.bindText(mContentView, summary);
    }
}
