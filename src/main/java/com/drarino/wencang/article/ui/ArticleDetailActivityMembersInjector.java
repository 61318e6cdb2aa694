/*
 * Fills the injected fields of an ArticleDetailActivity. The TransitionActivity injector runs
 * first for inherited fields, then userSession and articleRepository each take one get() from
 * their providers per injection. Instances come only from create, because the constructor is
 * private.
 */
package com.drarino.wencang.article.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.drarino.wencang.TransitionActivity;
import com.drarino.wencang.article.ArticleRepository;
import com.drarino.wencang.user.UserManager;

public final class ArticleDetailActivityMembersInjector implements MembersInjector<ArticleDetailActivity> {
	private final MembersInjector<TransitionActivity> membersInjector;
	private final Provider<UserManager> userProvider;
	private final Provider<ArticleRepository> articleProvider;
	
	private ArticleDetailActivityMembersInjector(MembersInjector<TransitionActivity> membersInjector,
			Provider<UserManager> userProvider, Provider<ArticleRepository> articleProvider) {
		// These asserts check only when the JVM runs with assertions enabled; otherwise a null
		// argument is stored and fails later, on first use.
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		
		assert userProvider != null;
		this.userProvider = userProvider;
		
		assert articleProvider != null;
		this.articleProvider = articleProvider;
	}
	
	public static MembersInjector<ArticleDetailActivity> create(MembersInjector<TransitionActivity> membersInjector,
			Provider<UserManager> userProvider, Provider<ArticleRepository> articleProvider) {
		return new ArticleDetailActivityMembersInjector(membersInjector, userProvider, articleProvider);
	}

	@Override
	public final void injectMembers(ArticleDetailActivity instance) {
		// A null target is rejected with a clear message before any provider is asked for a value.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		
		membersInjector.injectMembers(instance);
		instance.userSession = userProvider.get();
		instance.articleRepository = articleProvider.get();
	}
}
