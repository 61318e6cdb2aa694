/*
 * Runs the home screen: a tabbed ViewPager filled from a lazily provided HomePagerAdapter, a
 * search-mode toolbar, and a sliding tip that offers to save a URL found in the clipboard.
 * onCreate sets the layout and injects dependencies before binding views and reading the adapter
 * provider. Several static open* helpers reset the window background and start other screens.
 * tipAnimator is set whenever a show or hide animation of the tip starts, and while it is non-null
 * neither offerClipboardUrl nor hideTipContainer starts another. onPause saves visited articles
 * and the page mode and hides the tip; onResume checks the clipboard again.
 */
package com.drarino.wencang;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarino.picker.R;
import com.drarino.wencang.article.ArticleRepository;
import com.drarino.wencang.article.RecentlyVisitedArticles;
import com.drarino.wencang.article.model.Article;
import com.drarino.wencang.article.ui.ArticleDetailActivity;
import com.drarino.wencang.article.ui.ArticleMode;
import com.drarino.wencang.category.model.Category;
import com.drarino.wencang.category.ui.CategoryDetailActivity;
import com.drarino.wencang.group.model.Group;
import com.drarino.wencang.group.ui.GroupDetailActivity;
import com.drarino.wencang.group.ui.GroupListActivity;
import com.drarino.wencang.homepage.HomePagerAdapter;
import com.drarino.wencang.search.view.SearchModeToolbarContainer;
import com.drarino.wencang.settings.SettingsActivity;
import com.drarino.wencang.settings.SettingsStore;
import com.drarino.wencang.util.HashUtils;
import com.drarino.wencang.util.KeyboardUtils;

import java.util.regex.Pattern;

public class MainActivity extends BaseActivity {

    @Bind(R.id.tabs) TabLayout mTabs;
    @Bind(R.id.search) View mSearchButton;
    @Bind(R.id.tip_container) FrameLayout mTipContainer;
    @Bind(R.id.main_view_root) View mMainViewRoot;
    @Bind(R.id.actionbar) SearchModeToolbarContainer mSearchModeToolbar;
    @Bind(R.id.search_result_container_stub) ViewStub mSearchResultContainerStub;
    @Bind(R.id.home_page_view_pager) ViewPager mHomePageViewPager;
    SettingsStore settingsStore;
    ArticleRepository articleRepository;
    RecentlyVisitedArticles articleSyncer;
    /**
     * Read with get() in onCreate and again in onPause, where it also reaches the adapter's
     * articlePageProvider to persist the page mode.
     */
    dagger.Lazy<HomePagerAdapter> homePageAdapterProvider;

    /**
     * Created on the first inflation of the tip and shared by the tip row and its add button.
     */
    private View.OnClickListener addUrlClickListener;
    /**
     * Guard against overlapping tip animations; clearTipAnimator resets it to null so a later show
     * or hide can start.
     */
    ViewPropertyAnimatorCompat tipAnimator;

    // Helpers used by the activity's listeners.
    static void openSettings(MainActivity activity) {
        activity.startActivity(new Intent(activity, SettingsActivity.class));
        activity.getWindow()
                .setBackgroundDrawable(activity.getResources().getDrawable(android.R.color.background_light));
    }

    /**
     * Passes the article's url, preview url, id and the origin mode as a string, and records the
     * visit in articleSyncer only after startActivity; onPause later calls articleSyncer.save().
     */
    static void openArticle(MainActivity activity, Article article, ArticleMode origin) {
        Intent intent = new Intent(activity, ArticleDetailActivity.class);
        intent.putExtra("origin_url", article.url);
        intent.putExtra("preview_url", article.previewUrl);
        intent.putExtra("id", article.articleId);
        intent.putExtra("origin", origin.toString());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.getWindow()
                .setBackgroundDrawable(activity.getResources().getDrawable(android.R.color.background_light));
        activity.startActivity(intent);
        activity.articleSyncer.recordVisit(article);
    }

    /**
     * A category without a categoryId opens nothing, and the window background is left unchanged
     * in that case.
     */
    static void openCategory(MainActivity activity, Category category) {
        if (category.categoryId != null) {
            Intent intent = new Intent(activity, CategoryDetailActivity.class);
            intent.putExtra("category_id", category.categoryId);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.getWindow()
                    .setBackgroundDrawable(activity.getResources().getDrawable(android.R.color.background_light));
            activity.startActivity(intent);
        }
    }

    /**
     * A null group is allowed and sends a null group_id extra.
     */
    static void openGroup(MainActivity activity, Group group) {
        Intent intent = new Intent(activity, GroupDetailActivity.class);
        intent.putExtra("group_id", group != null ? group.groupId : null);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.getWindow()
                .setBackgroundDrawable(activity.getResources().getDrawable(android.R.color.background_light));
        activity.startActivity(intent);
    }

    /**
     * Enters PickActivity the same way a share does: an ACTION_SEND of type text/plain carrying
     * the URL in the "url" extra, which PickActivity prefers over EXTRA_TEXT, and invoke_by_pick
     * set to true.
     */
    static void pickUrl(MainActivity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setClass(activity, PickActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("invoke_by_pick", true);
        intent.setType("text/plain");
        activity.startActivity(intent);
    }

    static void openWebView(MainActivity activity, String title, String url) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        activity.getWindow()
                .setBackgroundDrawable(activity.getResources().getDrawable(android.R.color.background_light));
        activity.startActivity(intent);
    }

    static void openGroupList(MainActivity activity) {
        Intent intent = new Intent(activity, GroupListActivity.class);
        activity.getWindow()
                .setBackgroundDrawable(activity.getResources().getDrawable(android.R.color.background_light));
        activity.startActivity(intent);
    }

    /**
     * Always returns null after clearing the guard field.
     */
    static ViewPropertyAnimatorCompat clearTipAnimator(MainActivity activity) {
        activity.tipAnimator = null;
        return null;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window contentWindow = getWindow();
        contentWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.background_light));

        KeyboardUtils.init(this);

        setContentView(R.layout.activity_main);
        // Injection must come before the adapter lookup below, which reads
        // homePageAdapterProvider.
        activityComponent.inject(this);

        ButterKnife.bind(this, this);

        HomePagerAdapter homePagerAdapter = homePageAdapterProvider.get();
        mHomePageViewPager.setAdapter(homePagerAdapter);
        // Keeps every page but the visible one alive off screen: with 3 pages the limit is 2, so
        // no tab's page is dropped while swiping.
        mHomePageViewPager.setOffscreenPageLimit(homePagerAdapter.getCount() - 1);
        homePagerAdapter.setupWithPager(mTabs, mHomePageViewPager);

        mSearchButton.setVisibility(View.VISIBLE);
        // The toolbar is handed the still-unexpanded stub for the search result container.
        mSearchModeToolbar.setSearchResultContainerStub(mSearchResultContainerStub);
        mSearchModeToolbar.setVisibility(View.VISIBLE);

        // Delays the task by the activity animation duration plus 10 ms, e.g. 300 ms becomes 310
        // ms, so it runs after the entry transition's length.
        mMainViewRoot.postDelayed(new BackgroundClearTask(this), getResources().getInteger(R.integer.activity_aniamtion_duration) + 10);

        // onDestroy unregisters everything under MainActivityDestroy, which includes this handler.
        LifecycleEventBus.register(new MainActivityEventHandler(this), ActivityLifecycleEvent.MainActivityDestroy);

        offerClipboardUrl();
    }

    @Override protected void onDestroy() {
        LifecycleEventBus.unregisterAll(ActivityLifecycleEvent.MainActivityDestroy);
        super.onDestroy();
    }

    @OnClick(R.id.search) void onSearch(View view) {
        mSearchModeToolbar.setSearchMode(true);
    }

    @Override protected void onPause() {
        super.onPause();
        articleSyncer.save();
        hideTipContainer(false);
        // Persists the article page's mode through the adapter's nested provider on each pause.
        homePageAdapterProvider.get().articlePageProvider.get().persistPageMode();
    }

    @Override protected void onResume() {
        super.onResume();
        // Same delay as in onCreate, posted on every resume.
        mMainViewRoot.postDelayed(new BackgroundClearTaskRunner(this), getResources().getInteger(R.integer.activity_aniamtion_duration) + 10);
        // Rechecks the clipboard on each return; last_url_in_clipboard stops the same URL from
        // being offered twice in a row.
        offerClipboardUrl();
    }

    final Runnable deferredTask = new HideTipTask(this);

    // Offers to save a new url found in the clipboard.
    private void offerClipboardUrl() {
        ClipboardManager manager = (ClipboardManager) this.getSystemService(CLIPBOARD_SERVICE);
        ClipData data = manager.getPrimaryClip();
        if (data != null) {
            // Only the first clip item is read, coerced to text so non-text clips still yield a
            // string.
            ClipData.Item item = data.getItemAt(0);
            CharSequence text = item.coerceToText(this);
            if (!TextUtils.isEmpty(text)) {
                String url = HashUtils.extractUrl(text.toString());
                // The URL is offered only if it is non-empty, matches the http(s) pattern over its
                // whole length (so one ending in . , ; : ? or ! is rejected), is not already
                // stored as an article, differs from the last offered clipboard URL, and does not
                // start with the excluded API prefix.
                if (url != null && (!TextUtils.isEmpty(url) && Pattern.matches("https?://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]", url)) && !articleRepository.containsArticle(url) && !url.equals(settingsStore.getString("last_url_in_clipboard")) && !url.startsWith("https://api.picker.example/")) {
                    // Stored before the tip is shown, so an ignored offer is not repeated for the
                    // same URL on the next resume.
                    settingsStore.putString("last_url_in_clipboard", url);

                    // The tip is inflated and wired only once. If it already exists, only the url
                    // text and the add button's url below change.
                    if (mTipContainer.findViewById(R.id.add_url_as_article) == null) {
                        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        inflater.inflate(R.layout.add_url_as_article, mTipContainer, true);
                        if (addUrlClickListener == null) {addUrlClickListener = new MainClickListener(this);}
                        mTipContainer.findViewById(R.id.add_url_as_article).setOnClickListener(addUrlClickListener);
                        mTipContainer.findViewById(R.id.add_button).setOnClickListener(addUrlClickListener);

                        // Slides in only when no animation is running and the container is hidden:
                        // it starts shifted down by one title-bar height and moves to 0 over 500
                        // ms after a 300 ms delay.
                        if (tipAnimator == null && mTipContainer.getVisibility() != View.VISIBLE) {
                            mTipContainer.setVisibility(View.VISIBLE);
                            ViewPropertyAnimatorCompat animator = ViewCompat.animate(mTipContainer);
                            ViewCompat.setTranslationY(mTipContainer, (float) getResources().getDimensionPixelSize(R.dimen.title_bar_height));
                            animator.translationY(0).setStartDelay(300).setDuration(500);
                            animator.setListener(new TipTransitionListener(this));
                            tipAnimator = animator;
                            tipAnimator.start();
                        }
                    }

                    // The tag and the url text are refreshed on every accepted offer, including
                    // when the tip was inflated for an earlier URL, so both carry the latest one.
                    mTipContainer.findViewById(R.id.add_button).setTag(R.id.add_url_as_article_tag_key, url);
                    ((TextView) mTipContainer.findViewById(R.id.url)).setText(url);
                }
            }
        }
    }

    /**
     * Does nothing while a tip animation is running or when the tip is not visible. Otherwise it
     * slides the tip down by the title-bar height over 500 ms with a TipDismissListener, and with
     * animation false it cancels the animator right after starting it.
     */
    final void hideTipContainer(boolean animation) {
        if (tipAnimator == null && mTipContainer.getVisibility() == View.VISIBLE) {
            ViewPropertyAnimatorCompat animator = ViewCompat.animate(mTipContainer);
            // Resets the translation to 0 so the slide always starts from the resting position.
            ViewCompat.setTranslationY(mTipContainer, 0.0F);
            animator.translationY(getResources().getDimensionPixelSize(R.dimen.title_bar_height)).setDuration(500).setListener(new TipDismissListener(this));
            tipAnimator = animator;
            tipAnimator.start();
            if (!animation) {
                tipAnimator.cancel();
            }
        }
    }
}
