package com.drarino.wencang.user.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.drarino.picker.R;
import com.drarino.wencang.user.model.SignUpData;

public final class ThirdPartySignUpFragment extends SignUpFragment {
    private String avatarUrl;
    int sourceType = SignUpSource.NONE;

    static void startThirdPartySignUp(ThirdPartySignUpFragment fragment, String uid, String token, String unionId) {
        fragment.clearError();
        fragment.setLoading(true);
        String nickname = fragment.mNickname.getText().toString();
        SignUpData userData = new SignUpData();
        userData.nickname = nickname;
        // Weixin accounts carry a union id besides the uid
        if (fragment.sourceType == SignUpSource.WEIXIN) {
            userData.weixinUid = uid;
            userData.weixinUnionId = unionId;
        } else if (fragment.sourceType == SignUpSource.WEIBO) {
            userData.weiboUid = uid;
        }
        fragment.submitSignUp(token, userData);
    }

    @Override
    final void requireRegistry() {
        Bundle bundle = this.i;

        final String token = bundle.getString("token", null);

        String name = bundle.getString("name");
        if (!TextUtils.isEmpty(name)) {
            mNickname.setText(name);
        }

        String source = bundle.getString("source", "");
        if ("weibo".equals(source)) {
            sourceType = SignUpSource.WEIBO;
        } else if ("weixin".equals(source)) {
            sourceType = SignUpSource.WEIXIN;
        }

        avatarUrl = bundle.getString("avatar", null);

        final String uid = bundle.getString("uid");
        String unionId = null;
        if (sourceType == SignUpSource.WEIXIN) {
            unionId = bundle.getString("weixin_unionid");
        }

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
