package com.drarino.wencang.article;

import android.app.Service;

import com.drarino.wencang.category.CategoryManager;
import com.drarino.wencang.group.GroupRepository;
import com.drarino.wencang.user.UserManager;

/**
 * Fills AddArticleService's user, article, category and group fields after its Service supertype
 * has been injected.
 */
public final class AddArticleServiceMembersInjector implements a.b_2 {
  private final a.b_2<Service> membersInjector;

  private final c.a.a_2<UserManager> userProvider;

  private final c.a.a_2<ArticleRepository> articleProvider;

  private final c.a.a_2<CategoryManager> categoryProvider;

  private final c.a.a_2<GroupRepository> groupProvider;

  private AddArticleServiceMembersInjector(a.b_2<Service> membersInjector,
      c.a.a_2<UserManager> userProvider,
      c.a.a_2<ArticleRepository> articleProvider,
      c.a.a_2<CategoryManager> categoryProvider,
      c.a.a_2<GroupRepository> groupProvider) {
    // These asserts run only with Java assertions enabled. Otherwise null providers are stored and
    // fail later, at injection.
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
  public final void a(Object o) {
    AddArticleService instance = (AddArticleService) o;
    // A null target fails at once, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Service part is injected first, then this class's own fields.
    membersInjector.a(instance);
    // Each field is filled from its provider on every injection, so reinjecting replaces all four.
    instance.userManager = userProvider.a();
    instance.articleStore = articleProvider.a();
    instance.categoryStore = categoryProvider.a();
    instance.groupStore = groupProvider.a();
  }

  /**
   * The Service injector is taken separately, so supertype injection can differ from this class's
   * own.
   */
  public static a.b_2<AddArticleService> create(a.b_2<Service> membersInjector,
      c.a.a_2<UserManager> userProvider,
      c.a.a_2<ArticleRepository> articleProvider,
      c.a.a_2<CategoryManager> categoryProvider,
      c.a.a_2<GroupRepository> groupProvider) {
    return new AddArticleServiceMembersInjector(membersInjector, userProvider, articleProvider, categoryProvider, groupProvider);
  }
}
