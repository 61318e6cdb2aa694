/*
 * ButterKnife binder for LoginMainFragment. It first runs the base binder, then binds the phone
 * and password fields with text watchers and attaches click listeners to submit and to the three
 * third-party buttons. unbind clears the base fields first and then its own.
 */
package com.drarino.wencang.user.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarino.picker.R;

public class LoginMainFragment$$ViewBinder<T extends com.drarino.wencang.user.ui.LoginMainFragment> extends LoginBaseFragment$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Runs first so the shared fields, including the submit button, are set before the fragment's
    // own views are bound.
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.phone, "field 'mPhoneEdit' and method 'onPhoneTextChanged'");
    target.mPhoneEdit = finder.castView(view, R.id.phone, "field 'mPhoneEdit'");
    ((TextView) view).addTextChangedListener(new PhoneTextWatcher(this, target));
    view = finder.findRequiredView(source, R.id.password, "field 'mPasswordEdit' and method 'onPasswordTextChanged'");
    target.mPasswordEdit = finder.castView(view, R.id.password, "field 'mPasswordEdit'");
    ((TextView) view).addTextChangedListener(new PasswordTextWatcher(this, target));
    // The base binder has already cast this view into mSubmitButton; here it only receives the
    // click listener.
    view = finder.findRequiredView(source, R.id.submit, "method 'onSubmit'");
    view.setOnClickListener(new SubmitClickListener(this, target));
    view = finder.findRequiredView(source, R.id.weibo, "method 'onWeibo'");
    view.setOnClickListener(new WeiboClickListener(this, target));
    view = finder.findRequiredView(source, R.id.weixin, "method 'onWeixin'");
    view.setOnClickListener(new WeixinClickListener(this, target));
    view = finder.findRequiredView(source, R.id.qq, "method 'onQQ'");
    view.setOnClickListener(new QqClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.mPhoneEdit = null;
    target.mPasswordEdit = null;
  }
}
