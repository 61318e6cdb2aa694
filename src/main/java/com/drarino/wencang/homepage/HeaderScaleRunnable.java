/*
 * Applies one precomputed state of the personal page's header to its views: the avatar's scale and
 * top margin, the margins of the title and description, and the alpha of several views. All values
 * are fixed at construction, so the runnable can be posted and run later. It writes
 * PersonalPageProvider's view fields directly, so those views must be bound before it runs.
 */
package com.drarino.wencang.homepage;

import android.widget.RelativeLayout;

final class HeaderScaleRunnable implements Runnable {
    final float scale;
    final int avatarTopMargin;
    final int titleTopMargin;
    final int leftMargin;
    final float alpha;
    final PersonalPageProvider provider;

    HeaderScaleRunnable(PersonalPageProvider provider, float scale, int avatarTopMargin, int titleTopMargin, int leftMargin, float alpha) {
        this.provider = provider;
        this.scale = scale;
        this.avatarTopMargin = avatarTopMargin;
        this.titleTopMargin = titleTopMargin;
        this.leftMargin = leftMargin;
        this.alpha = alpha;
    }

    @Override public void run() {
        provider.mHeaderImage.setScaleX(scale);
        provider.mHeaderImage.setScaleY(scale);
        // The comparison is exact float equality, so any scale other than headerIconScale turns
        // the alternate border level on.
        provider.mHeaderImage.setBorderLevel(scale != provider.headerIconScale);

        RelativeLayout.LayoutParams avatarParams = (RelativeLayout.LayoutParams) provider.mHeaderImage.getLayoutParams();
        // setLayoutParams requests a new layout, so margins are written back only when they
        // changed; repeated runs with the same values cause no relayout.
        if (avatarParams.topMargin != avatarTopMargin) {
            avatarParams.topMargin = avatarTopMargin;
            provider.mHeaderImage.setLayoutParams(avatarParams);
        }

        RelativeLayout.LayoutParams headerTitleParams = (RelativeLayout.LayoutParams) provider.mHeaderTitleContainer.getLayoutParams();

        if (headerTitleParams.topMargin != titleTopMargin
                || headerTitleParams.leftMargin != leftMargin) {
            headerTitleParams.topMargin = titleTopMargin;
            headerTitleParams.leftMargin = leftMargin;
            provider.mHeaderTitleContainer.setLayoutParams(headerTitleParams);
        }

        // The description takes the same leftMargin as the title container, which keeps the two
        // aligned horizontally.
        RelativeLayout.LayoutParams descriptionParams = (RelativeLayout.LayoutParams) provider.mHeaderDescription.getLayoutParams();
        if (descriptionParams.leftMargin != leftMargin) {
            descriptionParams.leftMargin = leftMargin;
            provider.mHeaderDescription.setLayoutParams(descriptionParams);
        }

        // One alpha value fades the settings, notification, description and info container views
        // together.
        provider.mSettingsView.setAlpha(alpha);
        provider.mNotificationView.setAlpha(alpha);
        provider.mHeaderDescription.setAlpha(alpha);
        provider.mInfoContainer.setAlpha(alpha);
    }
}
