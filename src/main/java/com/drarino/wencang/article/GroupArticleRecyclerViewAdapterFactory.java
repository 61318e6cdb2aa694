package com.drarino.wencang.article;

/**
 * The adapter takes no constructor arguments. Everything it needs comes from membersInjector.
 */
public final class GroupArticleRecyclerViewAdapterFactory implements a.a.b_2 {
  private final a.b_2<GroupArticleRecyclerViewAdapter> membersInjector;

  private GroupArticleRecyclerViewAdapterFactory(
      a.b_2<GroupArticleRecyclerViewAdapter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public final Object a() {
    // Each call builds a new adapter.
    GroupArticleRecyclerViewAdapter instance = new GroupArticleRecyclerViewAdapter();
    membersInjector.a(instance);
    return instance;
  }

  public static a.a.b_2<GroupArticleRecyclerViewAdapter> create(
      a.b_2<GroupArticleRecyclerViewAdapter> membersInjector) {
    return new GroupArticleRecyclerViewAdapterFactory(membersInjector);
  }
}
