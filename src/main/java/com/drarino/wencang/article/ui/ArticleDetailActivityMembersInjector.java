package com.drarino.wencang.article.ui;

import a.b_2;

import c.a.a_2;

import com.drarino.wencang.TransitionActivity;
import com.drarino.wencang.article.ArticleRepository;
import com.drarino.wencang.user.UserManager;

/**
 * Fills the activity's injected fields: first the parent's members, then userSession and
 * articleRepository.
 */
public final class ArticleDetailActivityMembersInjector implements b_2<ArticleDetailActivity> {
	private final b_2<TransitionActivity> membersInjector;
	private final a_2<UserManager> userProvider;
	private final a_2<ArticleRepository> articleProvider;
	
	private ArticleDetailActivityMembersInjector(b_2<TransitionActivity> membersInjector,
			a_2<UserManager> userProvider, a_2<ArticleRepository> articleProvider) {
		// assert only runs when assertions are enabled. A null argument can therefore get past the
		// constructor and fail later, during injection.
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		
		assert userProvider != null;
		this.userProvider = userProvider;
		
		assert articleProvider != null;
		this.articleProvider = articleProvider;
	}
	
	public static b_2<ArticleDetailActivity> create(b_2<TransitionActivity> membersInjector,
			a_2<UserManager> userProvider, a_2<ArticleRepository> articleProvider) {
		return new ArticleDetailActivityMembersInjector(membersInjector, userProvider, articleProvider);
	}

	@Override
	public final void a(ArticleDetailActivity instance) {
		// A null instance is rejected before any field is touched.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		
		// Superclass members are set first, so they are already in place before this class's
		// fields.
		membersInjector.a(instance);
		instance.userSession = userProvider.a();
		instance.articleRepository = articleProvider.a();
	}
}
