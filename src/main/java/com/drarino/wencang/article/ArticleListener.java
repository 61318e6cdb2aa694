/*
 * Receives the change events ArticleRepository fans out: articles added, updated, or replaced, or
 * a general refresh with no list.
 */
package com.drarino.wencang.article;

import com.drarino.wencang.article.model.Article;

import java.util.List;

public interface ArticleListener {

	void onArticlesAdded(List<Article> list);

	void onArticlesUpdated(List<Article> list);

	void onRefresh();

	void onArticlesReplaced(List<Article> list);
}
