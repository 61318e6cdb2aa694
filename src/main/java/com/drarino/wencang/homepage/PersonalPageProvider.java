/*
 * Drives MainActivity's personal tab. createView inflates the layout, binds views through
 * ButterKnife, attaches the pager adapter and tabs, and shows the avatar, stats and nickname. It
 * also registers an event subscriber, which onViewDetached later unregisters. As the app bar
 * scrolls, onOffsetChanged turns the offset into a 0-to-1 ratio that shrinks the avatar, moves the
 * title and disables the level and settings views until the bar is fully open again. onSelected
 * hooks up back-press handling, reopens the header and requests the profile from the server;
 * onUnselected removes the back handler.
 */
package com.drarino.wencang.homepage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarino.picker.R;
import com.drarino.wencang.BackPressHandler;
import com.drarino.wencang.BaseActivity;
import com.drarino.wencang.ImagePickerCallback;
import com.drarino.wencang.MainActivity;
import com.drarino.wencang.helper.TabItemBase;
import com.drarino.wencang.helper.TabSelectionListener;
import com.drarino.wencang.helper.view.CircleAvatarView;
import com.drarino.wencang.network.ApiCallback;
import com.drarino.wencang.personal.PersonalLevelInfoDialog;
import com.drarino.wencang.personal.PersonalPagerAdapter;
import com.drarino.wencang.settings.OpenSettingsEvent;
import com.drarino.wencang.user.UserInfoCallback;
import com.drarino.wencang.user.UserManager;
import com.drarino.wencang.user.api.TokenRequest;
import com.drarino.wencang.user.api.UserApi;
import com.drarino.wencang.user.model.SignUpData;
import com.drarino.wencang.util.HashUtils;

import retrofit.Call;

public class PersonalPageProvider extends TabItemBase implements AppBarLayout.OnOffsetChangedListener, TabSelectionListener, BackPressHandler {

    /**
     * Host activity. The constructor casts the given Context to MainActivity, so this provider
     * only works inside a MainActivity.
     */
    final MainActivity activity;
    final UserManager user;
    private final PersonalPagerAdapter pagerAdapter;
    /**
     * Registered on the default EventBus in createView and unregistered in onViewDetached, so its
     * callbacks arrive only while the view is attached.
     */
    private AvatarEventSubscriber eventSubscriber = new AvatarEventSubscriber(this);
    @Bind(R.id.toolbar_container)
    AppBarLayout mToolbarContainer;
    @Bind(R.id.toolbar)
    View mToolbar;
    //用户头部信息
    @Bind(R.id.header)
    View mHeader;
    @Bind(R.id.avatar)
    CircleAvatarView mHeaderImage;
    @Bind(R.id.name_container)
    View mHeaderTitleContainer;
    @Bind(R.id.name)
    TextView mHeaderTitle;
    @Bind(R.id.level)
    View mHeaderLevelView;
    @Bind(R.id.description)
    View mHeaderDescription;
    //设置,消息
    @Bind(R.id.settings)
    View mSettingsView;
    @Bind(R.id.notification)
    View mNotificationView;
    // 收藏, 分享...
    @Bind(R.id.info_container)
    View mInfoContainer;
    @Bind(R.id.collected)
    TextView mCollected;
    @Bind(R.id.shared)
    TextView mShared;
    @Bind(R.id.liked)
    TextView mLiked;
    @Bind(R.id.helped)
    TextView mHelped;
    @BindDimen(R.dimen.personal_detail_header_height_expanded)
    int mHeaderHeightExpanded;
    @BindDimen(R.dimen.personal_detail_header_height_collapsed)
    int mHeaderHeightCollapsed;
    @BindDimen(R.dimen.personal_detail_icon_size_expanded)
    int mHeaderIconSizeExpanded;
    @BindDimen(R.dimen.personal_detail_icon_size_collapsed)
    int mHeaderIconSizeCollapsed;
    @BindDimen(R.dimen.personal_detail_icon_top_margin_expanded)
    int mHeaderIconTopMarginExpanded;
    @BindDimen(R.dimen.personal_detail_icon_top_margin_collapsed)
    int mHeaderIconTopMarginCollapsed;
    @BindDimen(R.dimen.personal_detail_title_top_margin_expanded)
    int mHeaderTitleTopMarginExpanded;
    @BindDimen(R.dimen.personal_detail_title_left_margin_expanded)
    int mHeaderTitleLeftMarginExpanded;
    @BindDimen(R.dimen.personal_detail_title_left_margin_collapsed)
    int mHeaderTitleLeftMarginCollapsed;
    @Bind(R.id.tabs)
    TabLayout mTabs;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Counts last shown in the info row, filled by bindUserStats from user.currentUser.
     * helpedCount is a long because its source value is a Long.
     */
    int collectedCount;
    int sharedCount;
    int likedCount;
    long helpedCount;
    /**
     * Ratio of collapsed to expanded icon size. It stays 0f until the first guarded pass in
     * onOffsetChanged(...), so early callbacks scale the icon by 1 - offsetRatio.
     */
    float headerIconScale;
    /**
     * Set once the app bar has been laid out and the collapse-dependent sizes are computed.
     * Nothing here clears it, so those values are measured only once.
     */
    private boolean sizesInitialized;
    /**
     * Top margin that centers the title container in the collapsed header. For example, a 56 px
     * bar and a 20 px title give (56 - 20) / 2 = 18 px. It stays 0 until measured.
     */
    private int collapsedTitleTop;

    public PersonalPageProvider(Context context, PersonalPagerAdapter adapter, UserManager user) {
        this.activity = (MainActivity) context;
        this.pagerAdapter = adapter;
        this.user = user;
    }


    @Override
    public final Drawable getIcon(Context c) {
        return c.getResources().getDrawable(R.drawable.personal);
    }

    @Override
    public final String getTitle() {
        return null;
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        // Inflates without attaching to the container, then fills every @Bind and @BindDimen
        // field; the view fields are null before this call.
        View view = inflater.inflate(R.layout.personal_page_layout, container, false);
        ButterKnife.bind(this, view);

        mViewPager.setAdapter(pagerAdapter);
        // The adapter's listener points back to this provider, which serves as
        // TabSelectionListener, before the tabs are linked to the pager.
        pagerAdapter.listener = this;
        pagerAdapter.setupWithPager(mTabs, mViewPager);
        // Registers this provider for the app bar offset callback onOffsetChanged.
        mToolbarContainer.addOnOffsetChangedListener(this);

        Context context = container.getContext();
        // The header is filled from local data: the cached avatar file and user.currentUser, which
        // must be non-null here or bindUserStats fails.
        loadAvatar(context);
        bindUserStats();
        String name = user.getNickname();
        if (name == null) {
            name = context.getString(R.string.default_name);
        }
        mHeaderTitle.setText(name);
        de.greenrobot.event.EventBus.getDefault().register(this.eventSubscriber);

        return view;
    }

    /**
     * Writes the layout params back only when the flag actually changes, because setLayoutParams
     * requests a new layout on every call.
     */
    @Override
    public final void setRefreshing(boolean refreshing) {
        // 19 = scroll | exit until collapsed | snap, 0 = no scrolling
        int flag = refreshing ? 19 : 0;
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) mToolbar.getLayoutParams();
        if (params.getScrollFlags() != flag) {
            params.setScrollFlags(flag);
            mToolbar.setLayoutParams(params);
        }
    }

    /**
     * If the header is even partly collapsed (container top not 0), a back press reopens it with
     * animation and is consumed. With a fully open header the press goes on to the activity.
     */
    @Override
    public final boolean consumesBackPress() {
        if (mToolbarContainer.getTop() != 0) {
            updateExpandState(true);
            return true;
        }
        return false;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout unused, int verticalOffset) {
        // Measured on the first callback after layout, because the title container's height is 0
        // before that. For example, a 40 px collapsed and a 100 px expanded icon give
        // headerIconScale 40 / 100 = 0.4.
        if (!this.sizesInitialized && ViewCompat.isLaidOut(mToolbarContainer)) {
            this.headerIconScale = this.mHeaderIconSizeCollapsed * 1.0f / this.mHeaderIconSizeExpanded;
            this.sizesInitialized = true;
            this.collapsedTitleTop = (this.mHeaderHeightCollapsed - this.mHeaderTitleContainer.getHeight()) / 2;
        }
        // verticalOffset is 0 when the bar is fully open and negative while it collapses, so the
        // ratio runs from 0 to 1 over the collapsible range. For example, expanded 200, collapsed
        // 56 and offset -72 give 72 / 144 = 0.5.
        float offsetRatio = Math.abs(verticalOffset) * 1.0f / (this.mHeaderHeightExpanded - this.mHeaderHeightCollapsed);
        // Goes from 1 at ratio 0 down to headerIconScale at ratio 1. With a scale of 0.4 and a
        // ratio of 0.5, this is 1 - 0.6 * 0.5 = 0.7.
        float iconScale = 1.0f - (1.0f - this.headerIconScale) * offsetRatio;


        // Each margin comes from HashUtils.interpolate of its expanded and collapsed values at the
        // current ratio. The title's collapsed top is the measured centering margin.
        int iconMargin = HashUtils.interpolate(this.mHeaderIconTopMarginExpanded, this.mHeaderIconTopMarginCollapsed, offsetRatio);
        int titleTopMargin = HashUtils.interpolate(this.mHeaderTitleTopMarginExpanded, this.collapsedTitleTop, offsetRatio);
        int titleLeftMargin = HashUtils.interpolate(this.mHeaderTitleLeftMarginExpanded, this.mHeaderTitleLeftMarginCollapsed, offsetRatio);

        // Reaches 0 by the halfway point: ratio 0 gives 1, ratio 0.25 gives 0.5, and any ratio of
        // 0.5 or more gives 0.
        float fraction = Math.max(0.5f - offsetRatio, 0f) / 0.5f;
        // Level and settings accept clicks only while the header is fully expanded, with the ratio
        // exactly 0.
        this.mHeaderLevelView.setEnabled(offsetRatio == 0f);
        this.mSettingsView.setEnabled(offsetRatio == 0f);
        com.c.a.c_2.b(new HeaderScaleRunnable(this, iconScale, iconMargin, titleTopMargin, titleLeftMargin, fraction));
    }

    /**
     * Reselection from the host tab and from the inner tabs both reopen the header with animation
     * and pass the reselect on to the current inner tab.
     */
    @Override
    public final void onReselected() {
        updateExpandState(true);
    }

    @Override
    public final void onTabReselected() {
        updateExpandState(true);
    }

    /**
     * Registers back handling, reopens the header without animation, re-selects the current inner
     * tab, then queues the profile request.
     */
    @Override
    public final void onSelected() {
        this.activity.addBackPressHandler(this);
        updateExpandState(false);
        this.pagerAdapter.selectTab(this.mViewPager.getCurrentItem());
        // The profile response goes to UserInfoCallback, which is built with the user manager, a
        // PersonalDataListener and the activity; the request carries only the stored token.
        PersonalDataListener listener = new PersonalDataListener(this);
        String token = this.user.getToken();
        UserInfoCallback callback = new UserInfoCallback(this.user, listener, this.activity);
        Call profile = UserApi.getService().getProfile(new TokenRequest(token));
        profile.enqueue(new ApiCallback<>(profile, callback));
    }

    /**
     * Counterpart to onSelected: the activity stops routing back presses here while another tab is
     * shown.
     */
    @Override
    public final void onUnselected() {
        this.activity.removeBackPressHandler(this);
    }

    /**
     * Unregisters the subscriber from createView before the base class detaches the view.
     */
    @Override
    public final void onViewDetached(View view) {
        de.greenrobot.event.EventBus.getDefault().unregister(this.eventSubscriber);
        super.onViewDetached(view);
    }

    /**
     * Builds a pick request for avatar.png, then drives the picker inline. The request values are
     * copied into locals right away: crop is true, the output is 300 by 300, and fromCamera is
     * read from request.c, which is not set here.
     */
    @OnClick(R.id.avatar)
    void onAvatar() {
        BaseActivity activity = this.activity;
        ImagePickerCallback pickerCallback = new ImagePickerCallback(activity, new AvatarUploadCallback(this));
        com.c.a.a.f_2 request = new com.c.a.a.f_2("avatar.png", pickerCallback);
        request.b = true;
        request.d = 300;
        request.e = 300;
        com.c.a.a.a_2 picker = new com.c.a.a.a_2(activity);
        String fileName = request.a;
        boolean fromCamera = request.c;
        boolean crop = request.b;
        int outputWidth = request.d;
        int outputHeight = request.e;
        com.c.a.a.b_2 resultCallback = request.f;
        // If picker.d is already set, only resultCallback.a(5) runs and no intent starts.
        // Otherwise the callback is stored and picker.d is set before storage is checked.
        if (picker.d) {
            resultCallback.a(5);
        } else {
            picker.c.f = resultCallback;
            picker.d = true;
            // Unless the static a_2.b flag is set, external storage must report mounted; otherwise
            // picker.a(1) runs and no intent starts.
            if (!com.c.a.a.a_2.b && !Environment.getExternalStorageState().equals("mounted")) {
                picker.a(1);
            } else {
                picker.c.a = crop;
                // when cropping, the picked image goes to a temporary file first
                if (picker.c.a) {
                    picker.c.b = com.c.a.a.i.a(picker.a, "image_picker_tmp.png");
                    picker.c.c = com.c.a.a.i.a(picker.a, fileName);
                } else {
                    picker.c.b = com.c.a.a.i.a(picker.a, fileName);
                }
                picker.c.d = outputWidth;
                picker.c.e = outputHeight;
                boolean started;
                if (fromCamera) {
                    Activity host = picker.a;
                    Uri uri = picker.c.b.a();
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE", null);
                    com.c.a.a.d_2.a(intent, uri);
                    started = com.c.a.a.d_2.a(host, intent, 30002);
                } else {
                    Activity host = picker.a;
                    Uri uri = picker.c.b.a();
                    Intent intent = new Intent("android.intent.action.GET_CONTENT", null);
                    intent.setType("image/*");
                    com.c.a.a.d_2.a(intent, uri);
                    started = com.c.a.a.d_2.a(host, intent, 30001);
                }
                // When neither intent could be started, picker.a(3) runs instead.
                if (!started) {
                    picker.a(3);
                }
            }
        }
        // Stored on the activity in every branch, including those that started no intent.
        activity.imagePicker = picker;
    }

    /**
     * Posts OpenSettingsEvent on the default EventBus rather than opening settings here; the
     * clicked view is unused.
     */
    @OnClick(R.id.settings)
    void onSettings(View view) {
        de.greenrobot.event.EventBus.getDefault().post(new OpenSettingsEvent());
    }

    @OnClick(R.id.level)
    void onLevelInfo(View view) {
        new PersonalLevelInfoDialog(view.getContext()).show();
    }

    /**
     * Does nothing while mToolbarContainer is still null, that is before createView binds it.
     * Otherwise it expands the app bar and reports a reselect to the inner tab at the pager's
     * current index.
     */
    private void updateExpandState(boolean animate) {
        if (this.mToolbarContainer != null && this.pagerAdapter != null) {
            this.mToolbarContainer.setExpanded(true, animate);
            int tabIndex = this.mViewPager.getCurrentItem();
            this.pagerAdapter.tabs.get(tabIndex).onReselected();
        }
    }

    /**
     * decodeFile returns null when the avatar file is missing or cannot be decoded, and that null
     * is passed to setAvatar unchanged.
     */
    void loadAvatar(Context context) {
        this.mHeaderImage.setAvatar(context, BitmapFactory.decodeFile(UserManager.getAvatarFile(context).getAbsolutePath()));
    }

    /**
     * Needs user.currentUser set and the views bound. A null helped count is shown as 0.
     */
    final void bindUserStats() {
        SignUpData data = this.user.currentUser;
        this.collectedCount = HashUtils.toInt(data.favCount);
        this.sharedCount = HashUtils.toInt(data.shareCount);
        this.likedCount = HashUtils.toInt(data.likeCount);
        Long helpedCount = data.helpCount;
        this.helpedCount = helpedCount != null ? helpedCount : 0;

        this.mCollected.setText(String.valueOf(this.collectedCount));
        this.mShared.setText(String.valueOf(this.sharedCount));
        this.mLiked.setText(String.valueOf(this.likedCount));
        this.mHelped.setText(String.valueOf(this.helpedCount));
    }
}
