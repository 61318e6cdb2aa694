/*
 * Click handler for the join button, installed by the view binder. ButterKnife's debouncing
 * filters out rapid repeat clicks before doClick forwards to the activity's onJoin.
 */
package com.drarino.wencang.group.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class JoinClickListener extends DebouncingOnClickListener {
  final GroupDetailActivity$$ViewBinder binder;
  final GroupDetailActivity activity;

  JoinClickListener(GroupDetailActivity$$ViewBinder binder, GroupDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onJoin(view);
  }
}
