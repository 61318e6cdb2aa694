/*
 * Click handler for the back button, installed by the view binder. ButterKnife's debouncing
 * filters out rapid repeat clicks before doClick forwards to the activity's onBack, which finishes
 * the activity.
 */
package com.drarino.wencang.group.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class BackClickListener extends DebouncingOnClickListener {
  final GroupDetailActivity$$ViewBinder binder;
  final GroupDetailActivity activity;

  BackClickListener(GroupDetailActivity$$ViewBinder binder, GroupDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onBack(view);
  }
}
