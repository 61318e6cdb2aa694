/*
 * Routes taps on the finish page's button to UserGuideFinishPageProvider.onFinish. Butterknife's
 * debouncing base class drops rapid repeat clicks before doClick runs.
 */
package com.drarino.wencang.userguide;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FinishClickListener extends DebouncingOnClickListener {
 final UserGuidePageAdapter$UserGuideFinishPageProvider$$ViewBinder binder;
 final UserGuidePageAdapter.UserGuideFinishPageProvider provider;

 FinishClickListener(UserGuidePageAdapter$UserGuideFinishPageProvider$$ViewBinder binder,
     UserGuidePageAdapter.UserGuideFinishPageProvider provider) {
   this.binder = binder;
   this.provider = provider;
 }

 @Override
 public final void doClick(View p0) {
   provider.onFinish(p0);
 }
}
