/*
 * Builds a new UserGuidePageAdapter on every get call. It takes context, layout inflater and
 * settings from their providers for the constructor, then runs the members injector on the result.
 * Instances come only from create, since the constructor is private.
 */
package com.drarino.wencang.userguide;

import android.content.Context;
import android.view.LayoutInflater;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import com.drarino.wencang.settings.SettingsStore;

public final class UserGuidePageAdapterFactory implements Factory<UserGuidePageAdapter> {
  private final MembersInjector<UserGuidePageAdapter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<LayoutInflater> inflaterProvider;
  private final Provider<SettingsStore> settingsProvider;

  private UserGuidePageAdapterFactory(MembersInjector<UserGuidePageAdapter> membersInjector,
      Provider<Context> contextProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<SettingsStore> settingsProvider) {  
    // Asserts reject null dependencies only when Java assertions are enabled; otherwise a null
    // provider shows up later as an exception in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert inflaterProvider != null;
    this.inflaterProvider = inflaterProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public UserGuidePageAdapter get() {
    UserGuidePageAdapter instance =
        new UserGuidePageAdapter(contextProvider.get(), inflaterProvider.get(), settingsProvider.get());
    // Injection runs after construction, so any injected fields are still unset while the
    // constructor adds its tabs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<UserGuidePageAdapter> create(
      MembersInjector<UserGuidePageAdapter> membersInjector,
      Provider<Context> contextProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<SettingsStore> settingsProvider) {
    return new UserGuidePageAdapterFactory(membersInjector, contextProvider, inflaterProvider, settingsProvider);
  }
}
