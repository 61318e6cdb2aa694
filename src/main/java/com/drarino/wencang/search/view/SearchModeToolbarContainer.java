/*
 * Toolbar that switches between a normal tab bar and a search mode. The first time search mode is
 * entered, it inflates a search bar and the results container from stubs and attaches a text
 * watcher and a clear-drawable listener to the input. Each later change of mode runs a 200 ms
 * slide-and-fade animation, after which ToolbarAnimationListener settles visibilities, focus, the
 * keyboard and back-press registration. The result stub must be set before search mode is first
 * turned on, and while search mode is active a back press leaves it.
 */
package com.drarino.wencang.search.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarino.picker.R;
import com.drarino.wencang.BackPressHandler;
import com.drarino.wencang.helper.SlideAnimator;
import com.drarino.wencang.helper.view.ClickableDrawableEditText;

import java.util.ArrayList;
import java.util.List;

public class SearchModeToolbarContainer extends RelativeLayout implements
        View.OnClickListener, BackPressHandler {

    @Bind(R.id.tabs)
    TabLayout                  mTabs;
    @Bind(R.id.search)
    View                       mSearchButton;
    private View               exitButton;
    /**
     * Null until search mode is first entered, as are exitButton, resultContainer and
     * searchModeBar.
     */
    ClickableDrawableEditText  searchInput;
    SearchModeResultContainer  resultContainer;
    boolean                    searchMode;
    private ViewStub           resultStub;
    private SearchModeListener listener;
    View                       searchModeBar;

    public SearchModeToolbarContainer(Context context) {
        super(context);
    }

    public SearchModeToolbarContainer(Context context,
            AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Called with false while the animation runs, to block input; exitButton and searchInput must
     * already exist, so this works only after the first inflation.
     */
    final void setControlsEnabled(final boolean enabled) {
        mSearchButton.setEnabled(enabled);
        mTabs.setEnabled(enabled);
        exitButton.setEnabled(enabled);
        searchInput.setEnabled(enabled);
    }

    @Override
    public final boolean consumesBackPress() {
        // While search mode is active this leaves it and returns true, so the press is consumed;
        // otherwise it returns false and the press passes on.
        boolean intercepted = searchMode;
        if (searchMode) {
            setSearchMode(false);
        }
        return intercepted;
    }

    @Override
    public void onClick(View v) {
        // Only the exit button registers this view as its click listener.
        switch (v.getId()) {
            case R.id.exit_search_mode:
                setSearchMode(false);
                break;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public void setListener(SearchModeListener listener) {
        this.listener = listener;
    }

    public void setSearchMode(boolean search) {
        // One-time lazy setup, so later entries reuse the same bar, listeners and results
        // container.
        if (search && searchModeBar == null) {
            searchModeBar = ((ViewStub) findViewById(R.id.search_mode_bar_stub)).inflate();
            exitButton = searchModeBar.findViewById(R.id.exit_search_mode);
            exitButton.setOnClickListener(this);
            searchInput = (ClickableDrawableEditText) searchModeBar.findViewById(
                    R.id.search_area);
            searchInput.addTextChangedListener(new SearchTextWatcher(this));
            searchInput.setOnDrawableClickListener(new ClearDrawableListener(this));
            // Throws a NullPointerException if setSearchResultContainerStub was not called first.
            resultContainer = (SearchModeResultContainer) resultStub.inflate();
            resultContainer.setSearchArea(searchInput);
        }
        if (searchMode != search) {
            if (searchModeBar != null) {
                // Results appear at once on entering and vanish at once on leaving. The bar and
                // the button are both made visible so they can animate, and the end listener hides
                // whichever one is not needed.
                resultContainer.setVisibility(search ? VISIBLE : GONE);
                searchModeBar.setVisibility(VISIBLE);
                mTabs.setVisibility(GONE);
                mSearchButton.setVisibility(VISIBLE);
                setControlsEnabled(false);
                List<Animator> animators = new ArrayList<>();
                // topStart and topEnd are both the toolbar width minus the button width, e.g. 1080
                // - 144 = 936 for each.
                int start = mSearchButton.getWidth();
                int topStart = getWidth() - start;
                int topEnd = getWidth() - start;
                animators.add(new SlideAnimator(searchModeBar, start, topStart, topEnd, search));
                animators.add(ObjectAnimator.ofFloat(exitButton, "alpha",
                        search ? 0f : 1f, search ? 1f : 0f));
                animators.add(ObjectAnimator.ofFloat(mSearchButton, "alpha",
                        search ? 1f : 0f, search ? 0f : 1f));
                // Entering search mode slides the button left by the toolbar width less its own,
                // e.g. 144 - 1080 = -936; leaving slides it from there back to 0.
                start = mSearchButton.getWidth() - getWidth();
                int end = 0;
                animators.add(ObjectAnimator.ofFloat(mSearchButton, "translationX",
                        search ? 0f : start, search ? start : end));
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(animators);
                animatorSet.addListener(new ToolbarAnimationListener(this));
                animatorSet.setInterpolator(new android.support.v4.view.animation.FastOutSlowInInterpolator());
                animatorSet.setDuration(200).start();
            }
            // Set after the animation starts but before it ends, so ToolbarAnimationListener reads
            // the target mode.
            searchMode = search;
        }
    }

    /**
     * Must be given before the first setSearchMode(true), which inflates this stub.
     */
    public void setSearchResultContainerStub(ViewStub resultContainerStub) {
        this.resultStub = resultContainerStub;
    }
}
