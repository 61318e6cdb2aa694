/*
 * Wires SignUpFragment's nickname and password inputs after the base binder has bound the shared
 * views. Each view is stored in its field and gets a text watcher that drives the fragment's
 * change handlers; unbind clears the same two fields.
 */
package com.drarino.wencang.user.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarino.picker.R;

public class SignUpFragment$$ViewBinder<T extends com.drarino.wencang.user.ui.SignUpFragment>
    extends com.drarino.wencang.user.ui.LoginBaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // Both views are required: findRequiredView fails with this description when the id is missing
    // from the inflated layout.
    view = finder.findRequiredView(source, R.id.nickname, "field 'mNickname' and method 'nicknameChanged'");
    target.mNickname = finder.castView(view, R.id.nickname, "field 'mNickname'");
    ((TextView) view).addTextChangedListener(new NicknameTextWatcher(this, target));
    view = finder.findRequiredView(source, R.id.password, "field 'mPassword' and method 'passwordChanged'");
    target.mPassword = finder.castView(view, R.id.password, "field 'mPassword'");
    ((TextView) view).addTextChangedListener(new SignUpPasswordWatcher(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.mNickname = null;
    target.mPassword = null;
  }
}
