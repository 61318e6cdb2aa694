/*
 * Injects UserGuideActivity by first running the TransitionActivity injector for inherited
 * members, then storing the adapter provider in pageAdapterProvider. Instances come only from
 * create, because the constructor is private.
 */
package com.drarino.wencang.userguide;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.drarino.wencang.TransitionActivity;

public final class UserGuideActivityMembersInjector implements MembersInjector<UserGuideActivity> {
  private final MembersInjector<TransitionActivity> membersInjector;
  private final Provider<UserGuidePageAdapter> pageAdapterProvider;

  private UserGuideActivityMembersInjector(MembersInjector<TransitionActivity> membersInjector,
      Provider<UserGuidePageAdapter> pageAdapterProvider) {  
    // These null checks run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert pageAdapterProvider != null;
    this.pageAdapterProvider = pageAdapterProvider;
  }

  @Override
  public void injectMembers(UserGuideActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    membersInjector.injectMembers(instance);
    // The provider itself is stored, not an adapter, so each get() call from the activity decides
    // which adapter it receives.
    instance.pageAdapterProvider = pageAdapterProvider;
  }

  public static MembersInjector<UserGuideActivity> create(
      MembersInjector<TransitionActivity> membersInjector,
      Provider<UserGuidePageAdapter> pageAdapterProvider) {
    return new UserGuideActivityMembersInjector(membersInjector, pageAdapterProvider);
  }
}
