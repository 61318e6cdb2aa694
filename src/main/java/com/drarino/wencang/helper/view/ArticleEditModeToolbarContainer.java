/*
 * Toolbar for one article that offers star, category, group sharing, pick, like, back and a more
 * menu. After inflation, ButterKnife binds the child views and the application component injects
 * this view; while attached, the view listens to the article repository. The mode decides which
 * actions apply: personal mode allows starring, choosing a category and removal, while group mode
 * shows the pick state. article, mode and listener are set from outside and must be in place
 * before any click, since most handlers read them without a null check.
 */
package com.drarino.wencang.helper.view;

import android.content.Context;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarino.picker.R;
import com.drarino.wencang.ResultCodes;
import com.drarino.wencang.PickUrlEvent;
import com.drarino.wencang.WencangApplication;
import com.drarino.wencang.article.ArticleListener;
import com.drarino.wencang.article.ArticleRepository;
import com.drarino.wencang.article.ArticleStarCallback;
import com.drarino.wencang.article.api.ArticleApiHelper;
import com.drarino.wencang.article.api.ArticleIdRequest;
import com.drarino.wencang.article.model.Article;
import com.drarino.wencang.article.ui.ArticleMode;
import com.drarino.wencang.feedback.FeedbackDispatcher;
import com.drarino.wencang.group.GroupRepository;
import com.drarino.wencang.helper.DialogManager;
import com.drarino.wencang.network.ApiCallback;
import com.drarino.wencang.share.ShareDialog;
import com.drarino.wencang.user.UserManager;
import com.drarino.wencang.user.model.SignUpData;
import com.drarino.wencang.util.HashUtils;

import java.util.Collections;

import retrofit.Call;

public class ArticleEditModeToolbarContainer extends RelativeLayout implements PopupMenu.OnMenuItemClickListener {

    @Bind(R.id.progressbar)
    ProgressBar mProgressBar;
    @Bind(R.id.star)
    View mStarButton;
    @Bind(R.id.share_to_group)
    View mShareToGroupButton;
    @Bind(R.id.choose_category)
    View mChooseCategoryButton;
    @Bind(R.id.pick)
    TextView mPickButton;
    @Bind(R.id.like)
    View mLikeButton;

    /**
     * This class never assigns these four fields. articleManager must be non-null when the view is
     * attached, and helper and userProvider must be set before the clicks that use them.
     */
    javax.inject.Provider<UserManager> userProvider;
    GroupRepository group;
    ArticleRepository articleManager;
    DialogManager helper;

    public Article article;
    public ArticleMode mode;

    /**
     * Created once per view, so the same instance is added on attach and removed on detach.
     */
    private final ArticleListener articleObserver = new ArticleStateListener(this);

    EditModeToolbarListener listener;
    private boolean showMark;

    public ArticleEditModeToolbarContainer(Context context) {
        super(context);
    }

    public ArticleEditModeToolbarContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // isStar is true in personal mode. Known entries return true even when a guard stops them
        // from acting; only unknown ids return false.
        boolean handled = true;
        boolean isStar = mode.isPersonal();
        switch (item.getItemId()) {
            case R.id.feedback:
                SignUpData user = userProvider.get().currentUser;
                if (user != null) {
                    // No feedback screen opens when nobody is signed in.
                    FeedbackDispatcher.startFeedbackWithUrl(getContext(), user, article.url);
                }
                break;
            case R.id.web_mode:
            case R.id.article_mode:
                if (listener != null) {
                    // Both mode entries share this toggle: if the listener is editable, everything
                    // is deselected; otherwise everything is selected.
                    boolean selectAll = !listener.isEditable();
                    listener.setAllSelected(selectAll);
                }
                break;
            case R.id.show_mark:
            case R.id.hide_mark:
                showMark = !showMark;
                if (listener != null) {
                    listener.exitEditMode();
                }
                break;
            case R.id.remove:
                // onMore shows remove only in personal mode; this check keeps the entry inert in
                // any other mode as well.
                if (isStar) {
                    helper.showDeleteDialog(getContext(), true, Collections.singletonList(article), new ArticleRemovedCallback(this));
                }
                break;
            case R.id.share_to_third_party:
                String title = article.title;
                if (TextUtils.isEmpty(title)) {
                    // An article with an empty or null title is shared under its url instead.
                    title = article.url;
                }
                // The link passed to the share dialog is HashUtils.encode of the url, not the raw
                // url.
                new ShareDialog(getContext(), HashUtils.encode(article.url), title,
                        article.getDescription(), article.pictureUrl).show();
                break;
            case R.id.cancel_share_to_group:
                if (!isStar) {
                    Toast.makeText(getContext(), R.string.not_implemented, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.report:
                Toast.makeText(getContext(), R.string.not_implemented, Toast.LENGTH_SHORT).show();
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    public final View[] getModeButtons(boolean isPersonal) {
        // Returns two buttons in either mode: star and category for personal, pick and like
        // otherwise.
        return isPersonal ? new View[]{mStarButton, mChooseCategoryButton} : new View[]{mPickButton, mLikeButton};
    }

    public final void hideProgress() {
        mProgressBar.setVisibility(View.GONE);
    }

    public final void updateStarState() {
        if (mode.isPersonal()) {
            Boolean starred = article.starState;
            // A null starState counts as not starred.
            mStarButton.setActivated(starred != null ? starred.booleanValue() : false);
        }
    }

    public final void updatePickState() {
        if (mode == ArticleMode.Group) {
            // This runs only in Group mode. If the url is already in the repository, the button
            // reads picked and is disabled, so the article cannot be picked twice from here.
            boolean picked = articleManager.containsArticle(article.url);
            mPickButton.setText(picked ? R.string.picked : R.string.pick);
            mPickButton.setEnabled(!picked);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with removeListener in onDetachedFromWindow, so the repository does not keep a
        // detached view reachable.
        articleManager.addListener(articleObserver);
    }

    @OnClick(R.id.back)
    void onBack(View view) {
        if (listener != null) {
            listener.clearSelection();
        }
    }

    @OnClick(R.id.choose_category)
    void onChooseCategory(View view) {
        if (mode.isPersonal()) {
            helper.showCategoryPicker(getContext(), Collections.singletonList(article), new ArticleAddedCallback(this));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        articleManager.removeListener(articleObserver);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The @Bind fields are null until this runs, which is after the children have been
        // inflated.
        ButterKnife.bind(this);
        WencangApplication.getAppComponent(getContext()).inject(this);
    }

    @OnClick(R.id.like)
    void onLikeArticle(View view) {
        Toast.makeText(getContext(), R.string.not_implemented, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.more)
    void onMore(View view) {
        PopupMenu popupMenu = new IconPopupMenu(getContext(), view);
        popupMenu.getMenuInflater().inflate(R.menu.article_detail_toolbar_more_menu, popupMenu.getMenu());
        // Unlike onBack and onMenuItemClick, this dereferences listener without a null check.
        boolean start = listener.isEditable();
        // Exactly one of web_mode and article_mode is visible. remove shows only in personal mode,
        // while cancel_share_to_group and report show only outside it.
        popupMenu.getMenu().findItem(R.id.web_mode).setVisible(!start);
        popupMenu.getMenu().findItem(R.id.article_mode).setVisible(start);
        boolean stage = mode.isPersonal();
        popupMenu.getMenu().findItem(R.id.cancel_share_to_group).setVisible(!stage);
        popupMenu.getMenu().findItem(R.id.remove).setVisible(stage);
        popupMenu.getMenu().findItem(R.id.report).setVisible(!stage);
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.show();
    }

    @OnClick(R.id.pick)
    void onPickArticle(View view) {
        de.greenrobot.event.EventBus.getDefault().post(new PickUrlEvent(article.url));
    }

    @OnClick(R.id.share_to_group)
    void onShareToGroup(View view) {
        // The null callback means nobody hears the outcome; this runs in any mode.
        helper.showGroupPicker(getContext(), Collections.singletonList(article), null);
    }

    /**
     * Toggles the star of the article. The server is only called when the article
     * has an id and its star state differs from the requested one.
     */
    @OnClick(R.id.star)
    void onStar(View view) {
        if (mode.isPersonal()) {
            // The wanted state comes from the button's activated flag, not from article.starState.
            final boolean starOrRemove = !mStarButton.isActivated();
            ArticleRepository articleManager = this.articleManager;
            final Article article = this.article;
            final StarCategoryCallback resultCallback = new StarCategoryCallback(this, starOrRemove);
            // Example: if the button is off and starState is TRUE, starOrRemove is true and the
            // states already match, so no request is sent and the local result is
            // fromSuccess(true). With no articleId and a null starState, asking for a star gives
            // fromSuccess(false).
            boolean shouldDo = article.articleId != null && Boolean.TRUE.equals(article.starState) != starOrRemove;
            if (shouldDo) {
                // Both requests share one ArticleStarCallback, built with the wanted state and
                // resultCallback.
                final ArticleStarCallback delegate = new ArticleStarCallback(articleManager, article, starOrRemove, resultCallback);
                if (starOrRemove) {
                    String token = articleManager.userManager.getToken();
                    String token1 = article.articleId;
                    Call call = ArticleApiHelper.getService().addStarToArticle(new ArticleIdRequest(token, token1));
                    call.enqueue(new ApiCallback<>(call, delegate));
                } else {
                    String token = articleManager.userManager.getToken();
                    String token1 = article.articleId;
                    Call call = ArticleApiHelper.getService().removeStarToArticle(new ArticleIdRequest(token, token1));
                    call.enqueue(new ApiCallback<>(call, delegate));
                }
            } else {
                resultCallback.onResult(ResultCodes.fromSuccess(Boolean.TRUE.equals(article.starState) == starOrRemove), Collections.singletonList(article));
            }
        }
    }

    public void setListener(EditModeToolbarListener listener) {
        this.listener = listener;
    }
}
