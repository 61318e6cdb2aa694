/*
 * Base holder for article rows: it finds the title and url text views once in the constructor, and
 * bindItem fills them through the owning adapter's bindText.
 */
package com.drarino.wencang.article;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.drarino.picker.R;
import com.drarino.wencang.article.model.Article;
import com.drarino.wencang.util.HashUtils;

public abstract class ArticleBaseViewHolder extends RecyclerView.ViewHolder {
    final ArticleRecyclerViewAdapterBase adapter;

    public final TextView titleView;
    public final TextView urlView;
    public final View itemView;

    public ArticleBaseViewHolder(ArticleRecyclerViewAdapterBase adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.itemView = itemView;
        titleView = (TextView) this.itemView.findViewById(R.id.title);
        urlView = (TextView) this.itemView.findViewById(R.id.url);
    }


    /**
     * An empty or null title shows the no_title string resource instead, and the url row gets
     * HashUtils.hostOf(article.url) rather than the url itself.
     */
    protected void bindItem(Article article) {
        final String title = article.title;
        if (!TextUtils.isEmpty(title)) {
            adapter.bindText(titleView, title);
        } else {
            titleView.setText(R.string.no_title);
        }
        adapter.bindText(urlView, HashUtils.hostOf(article.url));
    }


}
