/*
 * Fills and clears the four view fields of one NextLevelInfoViewHolder. bind searches only the
 * given source, which for a holder is its own row view, so several rows can reuse the same ids
 * without clashing; unbind sets each field back to null.
 */
package com.drarino.wencang.personal;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.drarino.picker.R;

public class PersonalLevelInfoDialog$NextLevelInfoViewHolder$$ViewBinder<T extends PersonalLevelInfoDialog.NextLevelInfoViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    // The container is stored as a plain View with no cast, because the holder uses only its
    // background.
    target.mPercentageContainer = finder.findRequiredView(source, R.id.percentage_container, "field 'mPercentageContainer'");
    target.mAlreadyLabel = finder.castView((View) finder.findRequiredView(source, R.id.already_label, "field 'mAlreadyLabel'"), R.id.already_label, "field 'mAlreadyLabel'");
    target.mCurrentLabel = finder.castView((View) finder.findRequiredView(source, R.id.current, "field 'mCurrentLabel'"), R.id.current, "field 'mCurrentLabel'");
    target.mInfoView = finder.castView((View) finder.findRequiredView(source, R.id.info, "field 'mInfoView'"), R.id.info, "field 'mInfoView'");
  }

  @Override public void unbind(T target) {
    target.mPercentageContainer = null;
    target.mAlreadyLabel = null;
    target.mCurrentLabel = null;
    target.mInfoView = null;
  }
}
