/*
 * Wires VerifySmsFragment's views after the base binder. The resend button gets a click listener
 * for onRequestSMS, the code field a text watcher for onCodeChanged, and the submit view a click
 * listener for onSubmit. Only the resend button and code field are stored in fields, so unbind
 * clears just those two.
 */
package com.drarino.wencang.user.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarino.picker.R;
import com.drarino.wencang.helper.view.CountDownButton;

public class VerifySmsFragment$$ViewBinder<T extends com.drarino.wencang.user.ui.VerifySmsFragment>
    extends com.drarino.wencang.user.ui.LoginBaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.again, "field 'mAgainButton' and method 'onRequestSMS'");
    target.mAgainButton = finder.castView(view, R.id.again, "field 'mAgainButton'");
    view.setOnClickListener(new RequestSmsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.code, "field 'mCodeEdit' and method 'onCodeChanged'");
    target.mCodeEdit = finder.castView(view, R.id.code, "field 'mCodeEdit'");
    ((TextView) view).addTextChangedListener(new SmsCodeTextWatcher(this, target));
    // The submit view is looked up only to attach the click; no field of this subclass holds it.
    view = finder.findRequiredView(source, R.id.submit, "method 'onSubmit'");
    view.setOnClickListener(new VerifySubmitClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.mAgainButton = null;
    target.mCodeEdit = null;
  }
}
