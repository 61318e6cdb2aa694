/*
 * Screen for one group. onCreate shows the locally stored copy at once, clears that copy's stored
 * update count, then requests fresh detail from the server; DetailLoadListener later replaces
 * group and refills the article tabs. The header collapses as the AppBarLayout scrolls:
 * onOffsetChanged measures the expanded layout once, then for each offset computes icon scale,
 * margins, title and join positions and an alpha, and passes them to DetailLayoutUpdater. group is
 * shared with the listeners and must be set before bindGroupInfo, updateJoinButton or onJoin runs.
 */
package com.drarino.wencang.group.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarino.picker.R;
import com.drarino.wencang.TransitionActivity;
import com.drarino.wencang.group.GroupArticlePagerAdapter;
import com.drarino.wencang.group.GroupFetchCallback;
import com.drarino.wencang.group.GroupRepository;
import com.drarino.wencang.group.api.GroupApi;
import com.drarino.wencang.group.api.GroupDetailRequest;
import com.drarino.wencang.group.model.Group;
import com.drarino.wencang.helper.DialogManager;
import com.drarino.wencang.helper.TabSelectionListener;
import com.drarino.wencang.network.ApiCallback;
import com.drarino.wencang.util.HashUtils;

import java.util.Collections;

import retrofit.Call;

public class GroupDetailActivity extends TransitionActivity implements AppBarLayout.OnOffsetChangedListener, TabSelectionListener {

    @Bind(R.id.back) View mBackButton;
    @Bind(R.id.tabs) TabLayout mTabs;
    @Bind(R.id.view_pager) ViewPager mViewPager;

    @Bind(R.id.toolbar_container) AppBarLayout mToolbarContainer;
    @Bind(R.id.toolbar) View mToolbar;
    @Bind(R.id.header) View mHeaderContainer;
    @Bind(R.id.title) TextView mTitleView;
    @Bind(R.id.description) TextView mDescriptionView;
    @Bind(R.id.others) TextView mOthersView;
    @Bind(R.id.image) ImageView mImageView;
    @Bind(R.id.join) TextView mJoinButton;

    @BindDimen(R.dimen.group_detail_header_height_collapsed) int mHeaderHeightCollapsed;
    @BindDimen(R.dimen.group_detail_icon_size_expanded) int mHeaderIconSizeExpanded;
    @BindDimen(R.dimen.group_detail_icon_size_collapsed) int mHeaderIconSizeCollapsed;

    @BindDimen(R.dimen.group_detail_icon_top_margin_expanded) int mHeaderIconTopMarginExpanded;
    @BindDimen(R.dimen.group_detail_icon_top_margin_collapsed) int mHeaderIconTopMarginCollapsed;
    @BindDimen(R.dimen.group_detail_icon_left_margin_expanded) int mHeaderIconLeftMarginExpanded;
    @BindDimen(R.dimen.group_detail_icon_left_margin_collapsed) int mHeaderIconLeftMarginCollapsed;

    @BindDimen(R.dimen.group_detail_title_left_margin_expanded) int mHeaderTitleLeftMarginExpanded;
    @BindDimen(R.dimen.group_detail_title_left_margin_collapsed) int mHeaderTitleLeftMarginCollapsed;

    /**
     * These are measured from the laid-out header on the first offset callback that finds a
     * non-zero header height, and they stay zero until headerMeasured is set.
     */
    private int headerExpandedHeight;
    private int iconExpandedBottom;
    private int iconExpandedTop;
    private int titleCollapsedY;
    private int joinCollapsedY;

    private boolean headerMeasured;

    /**
     * This class never assigns these fields, so activityComponent.inject in onCreate must fill
     * them before they are read.
     */
    GroupRepository groupManager;
    DialogManager joinController;
    GroupArticlePagerAdapter pagerAdapter;

    /**
     * The group currently shown, set from the repository in onCreate and replaced by
     * DetailLoadListener after a successful fetch.
     */
    Group group;

    final void bindGroupInfo() {
        mTitleView.setText(group.title);
        if (!TextUtils.isEmpty(group.icon)) {
            // The icon value is appended to a fixed image-service path. An empty icon skips the
            // load and leaves the image view as it was.
            String url = "http://images.sample-site.example/dl/210/210/" + group.icon;
            // Besides filling mImageView, CoverImageListener puts the loaded bitmap into the
            // toolbar background.
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, mImageView, new CoverImageListener(this));
        }
        mDescriptionView.setText(group.description);
        mOthersView.setVisibility(View.VISIBLE);
        // The article count goes first and the user count second into the group_other_info format.
        mOthersView.setText(getString(R.string.group_other_info, group.articleNumber, group.userNumber));
        // onJoin reads group, and this is the only place in the class that enables the join
        // button.
        mJoinButton.setEnabled(true);
        updateJoinButton();
    }

    /**
     * The activated state and the label both follow group.joinState, so style and text stay in step.
     */
    final void updateJoinButton() {
        boolean joined = group.joinState;
        mJoinButton.setActivated(joined);
        mJoinButton.setText(joined ? R.string.joined : R.string.join);
    }

    @Override
    public final void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
        // Measurement waits until the header has a height, because offsets can arrive before
        // layout. After that, the cached values are reused on every scroll.
        if (!headerMeasured && mHeaderContainer.getHeight() != 0 && !headerMeasured) {
            headerExpandedHeight = mHeaderContainer.getHeight();
            // Icon bottom minus the join button's height, used below as the expanded join
            // position; an icon bottom of 200 with a 40 px button gives 160.
            iconExpandedBottom = mImageView.getBottom() - mJoinButton.getHeight();
            // The collapsed join and title positions centre each view in the title bar: a 48 px
            // bar and a 24 px button give (48 - 24) / 2 = 12.
            joinCollapsedY = (getResources().getDimensionPixelSize(R.dimen.title_bar_height) - mJoinButton.getHeight()) / 2;
            iconExpandedTop = mImageView.getTop();
            titleCollapsedY = (getResources().getDimensionPixelSize(R.dimen.title_bar_height) - mTitleView.getHeight()) / 2;
            headerMeasured = true;
        }

        // Distance the header travels from expanded to collapsed; a 300 px header collapsing to
        // 100 px gives 200.
        int verticalOffsetRange = headerExpandedHeight - mHeaderHeightCollapsed;

        // AppBarLayout reports zero when fully expanded and negative offsets as it collapses, so
        // the absolute value is the amount collapsed.
        int collapseAmount = Math.abs(verticalOffset);
        // 0-1, from top to bottom, control the image top, image height(size), image left;
        float expandedPercentage = 1f * collapseAmount / verticalOffsetRange;

        // Scale runs linearly from 1 when expanded down to the collapsed-to-expanded size ratio.
        // Sizes 80 and 40 give a ratio of 0.5, and at 0.5 collapsed the scale is 1 - 0.5 * 0.5 =
        // 0.75.
        float scalePercentage = 1f * mHeaderIconSizeCollapsed / mHeaderIconSizeExpanded;
        float scale = 1f - (1 - scalePercentage) * expandedPercentage;

        // Each position is computed from its expanded value, its collapsed value and the same
        // collapse fraction.
        int marginTop = HashUtils.interpolate(mHeaderIconTopMarginExpanded, mHeaderIconTopMarginCollapsed, expandedPercentage);
        int marginLeft = HashUtils.interpolate(mHeaderIconLeftMarginExpanded, mHeaderIconLeftMarginCollapsed, expandedPercentage);
        int titleY = HashUtils.interpolate(iconExpandedTop, titleCollapsedY, expandedPercentage);
        int titleX = HashUtils.interpolate(mHeaderTitleLeftMarginExpanded, mHeaderTitleLeftMarginCollapsed, expandedPercentage);
        int joinY = HashUtils.interpolate(iconExpandedBottom, joinCollapsedY, expandedPercentage);

        // Alpha changes only over the first fifth of the collapse: 0 gives 1, 0.1 gives 0.5, and
        // 0.2 or more gives 0.
        float alpha = Math.max(0.2f - expandedPercentage, 0) / 0.2f;
        // All computed values are packed into one DetailLayoutUpdater and passed on together.
        com.c.a.c_2.b(new DetailLayoutUpdater(this, scale,
                marginTop, marginLeft,
                titleY, titleX,
                joinY, alpha));
    }

    @Override
    public final void setRefreshing(boolean refreshing) {
        // While refreshing, the toolbar gets the scroll, exit-until-collapsed and snap flags;
        // otherwise its flags are 0.
        int scrollFlags = refreshing ? AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP : 0;
        AppBarLayout.LayoutParams lp = (AppBarLayout.LayoutParams) mToolbar.getLayoutParams();
        // Layout params are written back only when the flags change, so repeated calls with the
        // same state do not request a new layout.
        if (scrollFlags != lp.getScrollFlags()) {
            lp.setScrollFlags(scrollFlags);
            mToolbar.setLayoutParams(lp);
        }
    }

    @Override
    public final boolean applyTranslucentStatus() {
        // The toolbar is padded down by the status bar height only when the superclass returns
        // true.
        boolean t = super.applyTranslucentStatus();
        if (t) {
            int statusBarHeight = 0;
            Resources resources = getResources();
            int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
            // getIdentifier returns 0 when the platform lacks this dimen, which leaves the top
            // padding at 0.
            if (resourceId > 0) {
                statusBarHeight = resources.getDimensionPixelSize(resourceId);
            }
            mToolbar.setPadding(0, statusBarHeight, 0, 0);
        }
        return t;
    }

    @Override
    public final void onTabReselected() {
    }

    @OnClick(R.id.back)
    void onBack(View view) {
        finish();
    }

    @OnClick(R.id.join)
    void onJoin(View view) {
        // Passes the negated join state and the group to the dialog manager, along with a
        // GroupDetailLoadListener bound to this activity.
        joinController.showLeaveGroup(this, !group.joinState, group, new GroupDetailLoadListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String groupId = getIntent().getStringExtra("group_id");
        // builds an unused argument array
        (new Object[1])[0] = groupId;
        // Without a group id the method returns before setContentView, so no layout is shown and
        // none of the bound fields are set.
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        setContentView(R.layout.group_detail_main);
        // Binding must come before addOnOffsetChangedListener and bindGroupInfo, which use the
        // bound views.
        ButterKnife.bind(this, this);
        activityComponent.inject(this);
        mToolbarContainer.addOnOffsetChangedListener(this);
        // When a stored copy exists, it is shown immediately while the server request below is
        // still pending.
        group = groupManager.findById(groupId);
        if (group != null) {
            bindGroupInfo();
            // reset the stored group's count once it has been opened
            Group stored = groupManager.findById(groupId);
            if (stored != null) {
                stored.updateCount = 0;
                groupManager.saveGroup(stored);
            }
        }
        DetailLoadListener listener = new DetailLoadListener(this);
        // The user manager's token authenticates the request. ApiCallback wraps the call together
        // with a GroupFetchCallback that holds the repository and DetailLoadListener.
        String token = groupManager.userManager.getToken();
        GroupFetchCallback callback = new GroupFetchCallback(groupManager, listener);
        Call call = GroupApi.getService().requestGroupDetail(new GroupDetailRequest(token, groupId));
        // Retrofit on Android delivers enqueue results on the main thread, so no result can arrive
        // before onCreate finishes setting up the pager below.
        call.enqueue(new ApiCallback<>(call, callback));
        // The adapter is attached to the pager and its tabs only after this activity is set as its
        // listener.
        mViewPager.setAdapter(pagerAdapter);
        pagerAdapter.listener = this;
        pagerAdapter.setupWithPager(mTabs, mViewPager);
    }
}
