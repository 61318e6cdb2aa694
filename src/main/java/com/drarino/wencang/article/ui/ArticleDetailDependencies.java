package com.drarino.wencang.article.ui;

import com.drarino.wencang.article.model.Article;

/**
 * Pairs an article with its ArticleMode. Both fields are set once and never reassigned.
 */
public final class ArticleDetailDependencies {

	public final Article article;
	public final ArticleMode helper;
	
	public ArticleDetailDependencies(Article article, ArticleMode helper) {
		this.article = article;
		this.helper = helper;
	}
}
