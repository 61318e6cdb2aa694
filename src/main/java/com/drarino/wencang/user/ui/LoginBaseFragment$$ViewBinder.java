/*
 * ButterKnife binder for LoginBaseFragment. It fills the error label, submit button and spinner,
 * each of which must exist and match its field type, and wires the optional back view; subclass
 * binders call this bind first.
 */
package com.drarino.wencang.user.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.drarino.picker.R;

public class LoginBaseFragment$$ViewBinder<T extends com.drarino.wencang.user.ui.LoginBaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.err_label, "field 'mErrLabel'");
    target.mErrLabel = finder.castView(view, R.id.err_label, "field 'mErrLabel'");
    view = finder.findRequiredView(source, R.id.submit, "field 'mSubmitButton'");
    target.mSubmitButton = finder.castView(view, R.id.submit, "field 'mSubmitButton'");
    view = finder.findRequiredView(source, R.id.spinner, "field 'mSpinner'");
    target.mSpinner = finder.castView(view, R.id.spinner, "field 'mSpinner'");
    // Optional lookup: a layout without a back view gets no listener and raises no error.
    view = finder.findOptionalView(source, R.id.back, null);
    if (view != null) {
      view.setOnClickListener(new BackClickListener(this, target));
    }
  }

  @Override
  public void unbind(T target) {
    target.mErrLabel = null;
    target.mSubmitButton = null;
    target.mSpinner = null;
  }
}
