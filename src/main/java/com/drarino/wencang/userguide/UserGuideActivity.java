/*
 * Shows a splash, then on its first draw fills the pager with a newly provided
 * UserGuidePageAdapter and schedules the splash to fade out; finishing the guide closes the
 * activity. onCreate must inject pageAdapterProvider and bind the views before the splash can call
 * back, since onSplashShown uses both.
 */
package com.drarino.wencang.userguide;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import javax.inject.Provider;

import com.util.task.DelayedRunner;
import com.drarino.picker.R;
import com.drarino.wencang.TransitionActivity;
import com.drarino.wencang.helper.GuidePageTransformer;
import com.drarino.wencang.helper.view.PageIndicatorView;

public class UserGuideActivity extends TransitionActivity implements SplashListener, UserGuideFinishListener {
    Provider<UserGuidePageAdapter> pageAdapterProvider;

    @Bind(R.id.user_guide_view_pager) ViewPager mUserGuideViewPager;
    @Bind(R.id.user_guide_view_page_indicator) PageIndicatorView mPageIndicatorView;
    @Bind(R.id.splash) SplashView mSplashView;

    @Override
	public final void onGuideFinished() {
		finish();
	}
	
    @Override
    public final void onSplashShown() {
        UserGuidePageAdapter adapter = pageAdapterProvider.get();
        // Set before the pager gets the adapter, so a tap on the finish page reaches
        // onGuideFinished.
        adapter.finishListener = this;
        mUserGuideViewPager.setAdapter(adapter);
        mUserGuideViewPager.setPageTransformer(false, new GuidePageTransformer());
        mPageIndicatorView.setViewPager(mUserGuideViewPager);

        // Hands the fade to DelayedRunner with a delay of 1500L, so the splash stays visible until
        // the fade starts.
        DelayedRunner.post(new SplashFadeTask(this), 1500L);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.scale_up, R.anim.slide_out_left);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(0, 0);
        activityComponent.inject(this);
        setContentView(R.layout.user_guide_main);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, since mSplashView is null until then.
        mSplashView.setListener(this);
    }
}
