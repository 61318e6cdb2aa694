/*
 * Reuses the sign-up screen for accounts coming from Weibo or Weixin. The nickname is prefilled
 * from the arguments, the password field is hidden, and submission needs only a nickname. The
 * "source" argument sets sourceType, which startThirdPartySignUp uses to choose which SignUpData
 * id fields receive the uid.
 */
package com.drarino.wencang.user.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.drarino.picker.R;
import com.drarino.wencang.user.model.SignUpData;

public final class ThirdPartySignUpFragment extends SignUpFragment {
    private String avatarUrl;
    LoginPlatform sourceType = null;

    /**
     * No password is put on SignUpData. When sourceType is null, because the source was unknown or
     * missing, neither platform id is filled and only the username is sent.
     */
    static void startThirdPartySignUp(ThirdPartySignUpFragment fragment, String uid, String token, String unionId) {
        fragment.clearError();
        fragment.setLoading(true);
        String nickname = fragment.mNickname.getText().toString();
        SignUpData userData = new SignUpData();
        userData.username = nickname;
        // Weixin accounts carry a union id besides the uid
        if (fragment.sourceType == LoginPlatform.WEIXIN) {
            userData.weixinOpenId = uid;
            userData.weixinUnionId = unionId;
        } else if (fragment.sourceType == LoginPlatform.WEIBO) {
            userData.weiboId = uid;
        }
        fragment.submitSignUp(token, userData);
    }

    @Override
    final void applyArguments() {
        Bundle bundle = getArguments();

        final String token = bundle.getString("token", null);

        String name = bundle.getString("name");
        if (!TextUtils.isEmpty(name)) {
            mNickname.setText(name);
        }

        // Defaults to the empty string, which matches neither platform and leaves sourceType null.
        String source = bundle.getString("source", "");
        if ("weibo".equals(source)) {
            sourceType = LoginPlatform.WEIBO;
        } else if ("weixin".equals(source)) {
            sourceType = LoginPlatform.WEIXIN;
        }

        avatarUrl = bundle.getString("avatar", null);

        final String uid = bundle.getString("uid");
        String unionId = null;
        if (sourceType == LoginPlatform.WEIXIN) {
            unionId = bundle.getString("weixin_unionid");
        }

        // INVISIBLE keeps the field's space in the layout, and isSubmitEnabled below no longer
        // looks at it.
        mPassword.setVisibility(View.INVISIBLE);

        mSubmitButton.setText(R.string.create_account);
        mSubmitButton.setOnClickListener(new ThirdPartyClickListener(this, uid, token, unionId));
    }

    @Override
    final boolean isSubmitEnabled() {
        Editable nickname = mNickname.getText();
        return !TextUtils.isEmpty(nickname);
    }

}
