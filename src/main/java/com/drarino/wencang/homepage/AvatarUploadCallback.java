/*
 * Handles the result of picking a new avatar image. On success it reloads and redraws the header
 * avatar, then uploads the local avatar file together with the user's token; the response is
 * handled asynchronously by AvatarUrlCallback. On failure it shows a toast and reports the event,
 * but only for a nonzero code.
 */
package com.drarino.wencang.homepage;

import android.net.Uri;
import android.widget.Toast;

import com.common.lib.callback.PickCallback;
import com.common.lib.report.EventReporter;
import com.drarino.picker.R;
import com.drarino.wencang.network.ApiCallback;
import com.drarino.wencang.user.AvatarUrlCallback;
import com.drarino.wencang.user.UserManager;
import com.drarino.wencang.user.api.UserApi;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.File;

import retrofit.Call;

final class AvatarUploadCallback implements PickCallback {
    final PersonalPageProvider provider;

    AvatarUploadCallback(PersonalPageProvider provider) {
        this.provider = provider;
    }

    @Override public void onSuccess(Uri uri) {
        // The header avatar is reloaded and redrawn before the upload starts, so this step does
        // not wait for the server response.
        provider.loadAvatar(provider.activity);
        provider.mHeaderImage.invalidate();

        UserManager userManager = provider.user;
        File avatarFile = UserManager.getAvatarFile(provider.activity);
        RequestBody avatarBody = RequestBody.create(MediaType.parse("image/png"), avatarFile);
        // Passing a null media type to RequestBody.create sends the token part without a
        // Content-Type.
        RequestBody tokenBody = RequestBody.create(null, userManager.getToken());
        AvatarUrlCallback callback = new AvatarUrlCallback(userManager);
        Call call = UserApi.getService().uploadAvatar(tokenBody, avatarBody);
        // enqueue runs asynchronously, and the result reaches AvatarUrlCallback through
        // ApiCallback.
        call.enqueue(new ApiCallback<>(call, callback));
    }

    @Override public void onFailure(int code) {
        // A code of 0 produces no toast and no report. Any other code is put into the
        // set_avatar_fail message and sent as a req_avatar_fail event.
        if (code != 0) {
            String avatarUpdateDesc = provider.activity.getString(R.string.set_avatar_fail, code);
            Toast.makeText(provider.activity, avatarUpdateDesc, Toast.LENGTH_SHORT).show();
            EventReporter.getInstance().report("req_avatar_fail", avatarUpdateDesc, null);
        }
    }
}
