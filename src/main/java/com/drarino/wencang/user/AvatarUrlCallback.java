/*
 * Handles the result of the avatar request. On transport success with errorCode 0, it writes
 * avatarUrl onto the UserManager's currentUser and saves that user through userDao. Any other
 * outcome changes nothing.
 */
package com.drarino.wencang.user;

import com.drarino.wencang.network.ApiResponse;
import com.drarino.wencang.network.ApiResponseCallback;
import com.drarino.wencang.network.ResultCode;
import com.drarino.wencang.user.api.AvatarResponse;

import retrofit.Call;

/**
 * Stores the avatar URL from a successful response on the current user.
 */
public final class AvatarUrlCallback implements ApiResponseCallback {
    final UserManager manager;

    public AvatarUrlCallback(UserManager userManager) {
        this.manager = userManager;
    }

    @Override
    public final void onResult(Call call, ResultCode resultCode, ApiResponse response) {
        // The cast happens before any check, so the response must be an AvatarResponse, or null,
        // whatever the result code.
        AvatarResponse avatarResponse = (AvatarResponse) response;
        if (resultCode == ResultCode.Success && avatarResponse.errorCode == 0) {
            String avatar = avatarResponse.avatarUrl;
            // If the user logged out before the response arrived, the result is dropped.
            if (this.manager.currentUser != null) {
                this.manager.currentUser.avatarUrl = avatar;
                this.manager.daoSession.userDao.update(this.manager.currentUser);
            }
        }
    }
}
