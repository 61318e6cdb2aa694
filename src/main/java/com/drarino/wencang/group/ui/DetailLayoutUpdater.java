/*
 * Applies one precomputed frame of the group detail header to the activity's views when run. The
 * frame covers the image scale, the image and title margins, a left margin shared by the title,
 * description and other-info views, the join button's top margin, and the fade of the description
 * and other-info views. All values are fixed at construction, so a caller computes a frame and
 * then runs or posts this object. Layout params are reassigned only when a margin differs, so an
 * unchanged frame does not trigger the layout request that setLayoutParams makes.
 */
package com.drarino.wencang.group.ui;

import android.widget.RelativeLayout;

final class DetailLayoutUpdater implements Runnable {
    final GroupDetailActivity activity;
    final float scale;
    final int imageTop;
    final int imageLeft;
    final int titleTop;
    final int contentLeft;
    final int buttonTop;
    final float contentAlpha;

    DetailLayoutUpdater(GroupDetailActivity groupDetailActivity, float scale, int imageTop, int imageLeft, int titleTop, int contentLeft, int buttonTop, float contentAlpha) {
        this.activity = groupDetailActivity;
        this.scale = scale;
        this.imageTop = imageTop;
        this.imageLeft = imageLeft;
        this.titleTop = titleTop;
        this.contentLeft = contentLeft;
        this.buttonTop = buttonTop;
        this.contentAlpha = contentAlpha;
    }

    @Override
    public final void run() {
        // Only the X scale is compared, but both axes are written, so the image always scales
        // uniformly.
        if (this.activity.mImageView.getScaleX() != this.scale) {
            this.activity.mImageView.setScaleX(this.scale);
            this.activity.mImageView.setScaleY(this.scale);
        }
        // Each cast requires the view to sit in a RelativeLayout; any other parent makes it throw
        // ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.activity.mImageView.getLayoutParams();
        if (params.topMargin != this.imageTop || params.leftMargin != this.imageLeft) {
            params.topMargin = this.imageTop;
            params.leftMargin = this.imageLeft;
            this.activity.mImageView.setLayoutParams(params);
        }
        params = (RelativeLayout.LayoutParams) this.activity.mTitleView.getLayoutParams();
        if (params.topMargin != this.titleTop || params.leftMargin != this.contentLeft) {
            params.topMargin = this.titleTop;
            params.leftMargin = this.contentLeft;
            this.activity.mTitleView.setLayoutParams(params);
        }
        params = (RelativeLayout.LayoutParams) this.activity.mDescriptionView.getLayoutParams();
        // The description and other-info views only follow the horizontal offset; their vertical
        // position is left to the layout.
        if (params.leftMargin != this.contentLeft) {
            params.leftMargin = this.contentLeft;
            this.activity.mDescriptionView.setLayoutParams(params);
        }
        params = (RelativeLayout.LayoutParams) this.activity.mOthersView.getLayoutParams();
        if (params.leftMargin != this.contentLeft) {
            params.leftMargin = this.contentLeft;
            this.activity.mOthersView.setLayoutParams(params);
        }
        params = (RelativeLayout.LayoutParams) this.activity.mJoinButton.getLayoutParams();
        if (params.topMargin != this.buttonTop) {
            params.topMargin = this.buttonTop;
            this.activity.mJoinButton.setLayoutParams(params);
        }
        // Alpha is written every run without a comparison, unlike the margins.
        this.activity.mDescriptionView.setAlpha(this.contentAlpha);
        this.activity.mOthersView.setAlpha(this.contentAlpha);
    }
}
