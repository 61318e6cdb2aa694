/*
 * bind looks up R.id.back in source and attaches a BackClickListener built from this binder and
 * the target.
 */
package com.drarino.wencang.settings;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.drarino.picker.R;

/**
 * Binds SettingsActivity's back view to onBack. The layout must hold R.id.back.
 */
public class SettingsActivity$$ViewBinder<T extends SettingsActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // The third argument only describes the binding, for the error that findRequiredView throws
    // when the id is missing.
    View view = finder.findRequiredView(source, R.id.back, "method 'onBack'");
    view.setOnClickListener(new BackClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
  }
}
