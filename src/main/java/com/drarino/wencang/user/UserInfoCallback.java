/*
 * Handles the profile API reply. On success it copies the counters into the current user, saves
 * them and tells the listener. When the avatar URL has changed, it starts a download whose result
 * AvatarDownloadCallback saves.
 */
package com.drarino.wencang.user;

import android.content.Context;
import android.text.TextUtils;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.drarino.wencang.ListResultCallback;
import com.drarino.wencang.ResultCodes;
import com.drarino.wencang.network.ApiResponse;
import com.drarino.wencang.network.ApiResponseCallback;
import com.drarino.wencang.network.ResultCode;
import com.drarino.wencang.user.api.ProfileResponse;

import java.io.File;

import retrofit.Call;

public final class UserInfoCallback implements ApiResponseCallback {

    final ListResultCallback listener;
    final UserManager manager;
    final Context context;

    public UserInfoCallback(UserManager userManager, ListResultCallback listener, Context context) {
        this.manager = userManager;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public final void onResult(Call call, ResultCode resultCode, ApiResponse response) {
        ProfileResponse profileResponse = (ProfileResponse) response;
        // Any other result code, or a nonzero errorCode, leaves the user untouched and the
        // listener uncalled.
        if (resultCode == ResultCode.Success && profileResponse.errorCode == 0) {
            // Negative counts are stored as 0: a favCount of -2 becomes 0, while 7 stays 7.
            this.manager.currentUser.favCount = Math.max(profileResponse.favCount, 0);
            this.manager.currentUser.shareCount = Math.max(profileResponse.shareCount, 0);
            this.manager.currentUser.likeCount = Math.max(profileResponse.likeCount, 0);
            this.manager.currentUser.helpCount = Math.max(profileResponse.helpCount, 0L);
            this.manager.daoSession.userDao.update(this.manager.currentUser);
            // The listener is told before the avatar check, so it fires whether or not a download
            // follows.
            this.listener.onResult(ResultCodes.USER_INFO_UPDATED, null);

            String avatarUrl = profileResponse.user.avatar;
            // A null avatar never starts a download and keeps the stored URL.
            if (avatarUrl != null) {
                // A download starts only when the URL differs from the stored one. The new URL is
                // saved only once the download has succeeded.
                if (!TextUtils.equals(avatarUrl, this.manager.currentUser.avatarUrl)) {
                    // The download overwrites this file, which is avatar.png in the app's files
                    // directory.
                    File file = UserManager.getAvatarFile(context);
                    // download the new avatar into the local avatar file
                    new OkHttpClient().newCall(new Request.Builder().url(avatarUrl).build()).enqueue(new AvatarDownloadCallback(this.manager, file, avatarUrl));
                }
            }
        }
    }
}
