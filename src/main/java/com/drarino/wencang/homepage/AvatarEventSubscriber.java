package com.drarino.wencang.homepage;

import com.drarino.wencang.AvatarDownloadedEvent;

public final class AvatarEventSubscriber {
    final PersonalPageProvider provider;

    AvatarEventSubscriber(PersonalPageProvider provider) {
        this.provider = provider;
    }

    /**
     * EventBus delivers this on the main thread, so views can be touched directly. Each
     * event reloads and redraws the avatar.
     */
    public final void onEventMainThread(AvatarDownloadedEvent event) {
        provider.loadAvatar(provider.activity);
        provider.mHeaderImage.invalidate();
    }
}
