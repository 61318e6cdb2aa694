/*
 * Holds an article together with the ArticleMode it is shown in, both set once in the constructor.
 */
package com.drarino.wencang.article.ui;

import com.drarino.wencang.article.model.Article;

public final class ArticleDetailDependencies {

	public final Article article;
	public final ArticleMode mode;
	
	public ArticleDetailDependencies(Article article, ArticleMode mode) {
		this.article = article;
		this.mode = mode;
	}
}
