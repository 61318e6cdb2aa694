/*
 * Searches saved articles and lists them with the matches highlighted. setQuery records the text,
 * decides whether the new query only narrows the old one, and calls reload. reload either filters
 * the list already shown in memory or queries the article table, then stores the result and
 * refreshes the view. Selection and edit mode are turned off at construction.
 */
package com.drarino.wencang.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.TextView;

import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import com.drarino.wencang.ArticleDao;
import com.drarino.wencang.article.ArticleRecyclerViewAdapterBase;
import com.drarino.wencang.article.ArticleRepository;
import com.drarino.wencang.article.ViewMode;
import com.drarino.wencang.article.model.Article;
import com.drarino.wencang.category.CategoryManager;
import com.drarino.wencang.helper.SelectionManager;
import com.drarino.wencang.util.ViewUtils;

import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public final class ArticleSearchAdapter extends ArticleRecyclerViewAdapterBase {

    private String query;
    /**
     * Set by each accepted setQuery and kept until the next one, so a direct call to reload also
     * takes the in-memory path.
     */
    private boolean queryNarrowed;

    public ArticleSearchAdapter(Context context, LayoutInflater inflater, ArticleRepository repository, CategoryManager categories) {
        super(context, inflater, repository, categories);
        layoutMode = ViewMode.SEARCH;
        notifyDataSetChanged();

        final SelectionManager<Article> selection = this.selection;
        selection.toggleEditMode(false);
        selection.enabled = false;
    }

    @Override
    public final void bindText(TextView textView, String text) {
        ViewUtils.highlightText(textView, text, query);
    }

    public final void setQuery(String query) {
        if (this.query == null || !this.query.equals(query)) {
            // The query counts as narrowed only when both queries are non-empty and the new one
            // contains the old. So "and" after "an" filters the current list, while "an" after
            // "and", or any query after an empty one, goes to the database.
            queryNarrowed = !TextUtils.isEmpty(query) && !TextUtils.isEmpty(this.query) && query.contains(this.query);
            this.query = query;
            reload();
        }
    }

    @Override
    public final void reload() {
        List list;
        if (queryNarrowed) {
            list = ArticleRepository.filterArticles(articles, query);
        } else {
            ArticleRepository repository = articleStore;
            String query = this.query;
            if (!TextUtils.isEmpty(query)) {
                QueryBuilder builder = repository.daoSession.articleDao.queryBuilder();
                // A LIKE pattern with percent signs on both sides matches the text anywhere in the
                // column; a percent sign or underscore inside the query also acts as a wildcard.
                String pattern = "%" + query + "%";
                WhereCondition condition = builder.or(ArticleDao.Properties.Title.like(pattern), ArticleDao.Properties.Content.like(pattern));
                // The URL is searched too when the query looks like one.
                boolean urlLike = TextUtils.isEmpty(query)
                        || Pattern.matches("[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]", query);
                // "example.com/a" matches the pattern, so the URL column joins the OR. "two words"
                // does not match because of the space, and neither does text that ends in a dot or
                // a comma.
                builder.where(urlLike ? builder.or(condition, ArticleDao.Properties.Url.like(pattern)) : condition, new WhereCondition[0]);
                list = builder.orderDesc(ArticleRepository.ALL_ARTICLES_ORDER).list();
            } else {
                list = Collections.emptyList();
            }
        }
        articles = list;
        notifyDataSetChanged();
    }

}
