/*
 * Fills the dependency fields of an AddArticleService once it exists. The base Service members go
 * in first, then the user manager, article repository, category manager and group repository, each
 * taken from its own Provider at injection time. The constructor is private, so instances come
 * only from the static create method.
 */
package com.drarino.wencang.article;

import android.app.Service;

import com.drarino.wencang.category.CategoryManager;
import com.drarino.wencang.group.GroupRepository;
import com.drarino.wencang.user.UserManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddArticleServiceMembersInjector implements MembersInjector<AddArticleService> {
  private final MembersInjector<Service> membersInjector;

  private final Provider<UserManager> userProvider;

  private final Provider<ArticleRepository> articleProvider;

  private final Provider<CategoryManager> categoryProvider;

  private final Provider<GroupRepository> groupProvider;

  private AddArticleServiceMembersInjector(MembersInjector<Service> membersInjector,
      Provider<UserManager> userProvider,
      Provider<ArticleRepository> articleProvider,
      Provider<CategoryManager> categoryProvider,
      Provider<GroupRepository> groupProvider) {
    // These asserts check anything only when assertions are enabled. When they are off, a null
    // argument is stored as it is.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert articleProvider != null;
    this.articleProvider = articleProvider;
    assert categoryProvider != null;
    this.categoryProvider = categoryProvider;
    assert groupProvider != null;
    this.groupProvider = groupProvider;
  }

  @Override
  public final void injectMembers(AddArticleService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Service members are injected before the app fields. Each get() call is made on every
    // injection, so whether two services share an instance depends on the provider.
    membersInjector.injectMembers(instance);
    instance.userManager = userProvider.get();
    instance.articleStore = articleProvider.get();
    instance.categoryStore = categoryProvider.get();
    instance.groupStore = groupProvider.get();
  }

  public static MembersInjector<AddArticleService> create(MembersInjector<Service> membersInjector,
      Provider<UserManager> userProvider,
      Provider<ArticleRepository> articleProvider,
      Provider<CategoryManager> categoryProvider,
      Provider<GroupRepository> groupProvider) {
    return new AddArticleServiceMembersInjector(membersInjector, userProvider, articleProvider, categoryProvider, groupProvider);
  }
}
