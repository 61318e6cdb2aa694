/*
 * Supplies GroupArticleRecyclerViewAdapter instances. Each get() constructs a new adapter whose
 * item list is unset, passes it through the members injector and returns it. The constructor is
 * private, so create is the only way to make the factory.
 */
package com.drarino.wencang.article;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class GroupArticleRecyclerViewAdapterFactory implements Factory<GroupArticleRecyclerViewAdapter> {
  private final MembersInjector<GroupArticleRecyclerViewAdapter> membersInjector;

  private GroupArticleRecyclerViewAdapterFactory(
      MembersInjector<GroupArticleRecyclerViewAdapter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public final GroupArticleRecyclerViewAdapter get() {
    GroupArticleRecyclerViewAdapter instance = new GroupArticleRecyclerViewAdapter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GroupArticleRecyclerViewAdapter> create(
      MembersInjector<GroupArticleRecyclerViewAdapter> membersInjector) {
    return new GroupArticleRecyclerViewAdapterFactory(membersInjector);
  }
}
