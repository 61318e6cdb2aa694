/*
 * Fills and clears the three view fields of PersonalLevelInfoDialog. bind looks each view up by id
 * in the given source and casts it to the field's type, and unbind sets the fields back to null so
 * the dialog no longer holds the views.
 */
package com.drarino.wencang.personal;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.drarino.picker.R;

public class PersonalLevelInfoDialog$$ViewBinder<T extends PersonalLevelInfoDialog> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    // findRequiredView throws if the id is absent, and the quoted field name is what that error
    // message shows.
    target.mCurrentPercentage = finder.castView((View) finder.findRequiredView(source, R.id.current_level_percentage, "field 'mCurrentPercentage'"), R.id.current_level_percentage, "field 'mCurrentPercentage'");
    target.mCurrentLevelView = finder.castView((View) finder.findRequiredView(source, R.id.current_level, "field 'mCurrentLevelView'"), R.id.current_level, "field 'mCurrentLevelView'");
    target.mNextLevelView = finder.castView((View) finder.findRequiredView(source, R.id.next_level, "field 'mNextLevelView'"), R.id.next_level, "field 'mNextLevelView'");
  }

  @Override public void unbind(T target) {
    target.mCurrentPercentage = null;
    target.mCurrentLevelView = null;
    target.mNextLevelView = null;
  }
}
