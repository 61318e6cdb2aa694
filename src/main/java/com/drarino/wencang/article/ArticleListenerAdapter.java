/*
 * Gives each ArticleListener method an empty body, so subclasses override only the events they
 * need. onArticlesAdded is final here, so subclasses cannot react to added articles.
 */
package com.drarino.wencang.article;

import com.drarino.wencang.article.model.Article;

import java.util.List;

public abstract class ArticleListenerAdapter implements ArticleListener {

	@Override
	public final void onArticlesAdded(List<Article> list) {
	}

	@Override
	public void onArticlesUpdated(List<Article> list) {
	}

	@Override
	public void onRefresh() {
	}

	@Override
	public void onArticlesReplaced(List<Article> list) {
	}
}
