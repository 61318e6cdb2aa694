/*
 * Lists recently visited articles from RecentlyVisitedArticles. reload prunes history entries
 * whose articles the repository no longer holds and shows the remaining list; each row looks up
 * its article by URL to show title, prettified URL and visit day, and clicking posts an article
 * detail event. The adapter adds itself to the history's listeners when built.
 */
package com.drarino.wencang.article;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.drarino.picker.R;
import com.drarino.wencang.article.model.Article;
import com.drarino.wencang.article.ui.ArticleDetailDependencies;
import com.drarino.wencang.article.ui.ArticleMode;
import com.drarino.wencang.util.HashUtils;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import de.greenrobot.event.EventBus;

public final class ArticleVisitedHistoryRecyclerViewAdapter extends RecyclerView.Adapter
    implements View.OnClickListener {

    private final ArticleRepository articleStore;
    private final RecentlyVisitedArticles history;
    private List<ArticleHistoryEntry> items;
    /**
     * Days are formatted in the default time zone, and two rows count as the same day when these
     * strings match.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    private String formatDate(int position) {
        return dateFormat.format(new Date(getItem(position).timestamp));
    }

    private ArticleHistoryEntry getItem(int position) {
        return items != null ? items.get(position) : null;
    }

    @Override
    public final int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.recently_visited_article_item, viewGroup, false);
        return new ArticleVisitedHistoryRecyclerViewAdapter$ViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder genericHolder, final int position) {
        final ArticleVisitedHistoryRecyclerViewAdapter$ViewHolder viewHolder =
                (ArticleVisitedHistoryRecyclerViewAdapter$ViewHolder) genericHolder;
        ArticleHistoryEntry entry = getItem(position);
        // The article is used without a null check, so each entry must still match a stored
        // article; reload drops those containsArticle rejects.
        Article article = articleStore.findArticleByKey(entry.articleUrl);
        Resources resources = viewHolder.itemView.getContext().getResources();
        if (!TextUtils.isEmpty(article.title)) {
            viewHolder.mTitleView.setText(article.title);
        } else {
            viewHolder.mTitleView.setText(R.string.no_title);
        }
        viewHolder.mUrlView.setText(HashUtils.prettifyUrl(article.url));
        viewHolder.mTimeStampView.setText(formatDate(position));

        final View divider = viewHolder.itemView.findViewById(R.id.divider);
        if (divider != null) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) divider.getLayoutParams();
            // Reset on every bind because a reused holder may carry the margin computed for row 0.
            lp.topMargin = 0;
            divider.setLayoutParams(lp);
            if (position == 0) {
                com.c.a.c_2.b(new Runnable() {
                    @Override
                    public void run() {
                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewHolder.mCircleView.getLayoutParams();
                        RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) divider.getLayoutParams();
                        // Sets the top margin to half the space the circle's height leaves in the
                        // row: row height 120 and circle height 40 give 40.
                        lp2.topMargin = (viewHolder.itemView.getHeight() - lp.height) / 2;
                        divider.setLayoutParams(lp2);
                    }
                });
            }
        }
        // The circle is activated on the first row and on each row whose day differs from the
        // previous row's: if rows 3 and 4 format to the same day, row 4's is not.
        viewHolder.mCircleView.setActivated(position == 0 || !formatDate(position).equals(formatDate(position - 1)));
        // Only row 0 gets the header top padding; every row's bottom padding is set to 0.
        viewHolder.itemView.setPadding(
            viewHolder.itemView.getPaddingLeft(),
            position == 0 ?
                resources.getDimensionPixelSize(R.dimen.recently_visited_article_item_header_padding) : 0,
            viewHolder.itemView.getPaddingRight(),
            0);

        // onClick reads the article back from this tag.
        viewHolder.itemView.setTag(R.id.home_page_view_item_tag_key, article);
        viewHolder.itemView.setOnClickListener(this);
    }

    public final void reload() {
        // Entries whose article was removed since (also offline, before the server knows) are dropped.
        for (java.util.Iterator<ArticleHistoryEntry> i = history.history.iterator(); i.hasNext(); ) {
            if (!articleStore.containsArticle(i.next().articleUrl)) i.remove();
        }
        // Pruning edits history.history itself, and the unmodifiable wrapper is a live view of it,
        // not a copy, so items shows later changes to that list.
        items = Collections.unmodifiableList(history.history);
        notifyDataSetChanged();
    }

    public ArticleVisitedHistoryRecyclerViewAdapter(ArticleRepository articleStore,
                                                    RecentlyVisitedArticles history) {
        this.articleStore = articleStore;
        this.history = history;
        Object[] logArgs = {this.articleStore, this.history};
        RecentlyVisitedArticles visited = this.history;
        // The contains check keeps the adapter from being registered twice on the same history.
        if (!visited.listeners.contains(this)) {
            visited.listeners.add(this);
        }
        // Loads the items at once so getItemCount() returns the right count before the first layout.
        reload();
    }

    @Override
    public final void onClick(View view) {
        Article article = (Article) view.getTag(R.id.home_page_view_item_tag_key);
        ArticleDetailDependencies dependencies = new ArticleDetailDependencies(article, ArticleMode.Personal);
        EventBus.getDefault().post(dependencies);
    }
}
