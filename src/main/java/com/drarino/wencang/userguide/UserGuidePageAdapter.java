/*
 * Supplies the guide's four pages to a TabPagerAdapter: three image pages built from drawable ids,
 * then a finish page. Each page provider inflates its layout in createView and binds its own
 * fields to that view. Tapping finish records in SettingsStore that the guide was shown, then
 * notifies finishListener, which UserGuideActivity sets to itself.
 */
package com.drarino.wencang.userguide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarino.picker.R;
import com.drarino.wencang.helper.TabItemBase;
import com.drarino.wencang.helper.TabPagerAdapter;
import com.drarino.wencang.settings.SettingsStore;

public final class UserGuidePageAdapter extends TabPagerAdapter {

    /**
     * Null until the activity assigns it; onFinish checks for null, so a tap before then only
     * records the flag.
     */
    UserGuideFinishListener finishListener;
	SettingsStore settings;

    public UserGuidePageAdapter(Context context, LayoutInflater layoutInflater, SettingsStore settings) {
        super(context, layoutInflater);
        this.settings = settings;

        // Tabs are added with indices 0 to 3: each image page gets its own bottom-left, top-right
        // and two text drawables, and the finish page takes index 3.
        addTab(0, new UserGuidePageProvider(R.drawable.user_guide_1_bottom_left, R.drawable.user_guide_1_top_right, R.drawable.user_guide_1_text_1, R.drawable.user_guide_1_text_2));
        addTab(1, new UserGuidePageProvider(R.drawable.user_guide_2_bottom_left, R.drawable.user_guide_2_top_right, R.drawable.user_guide_2_text_1, R.drawable.user_guide_2_text_2));
        addTab(2, new UserGuidePageProvider(R.drawable.user_guide_3_bottom_left, R.drawable.user_guide_3_top_right, R.drawable.user_guide_3_text_1, R.drawable.user_guide_3_text_2));
        addTab(3, new UserGuideFinishPageProvider());
    }

    /**
     * A non-static inner class, so onFinish can reach the adapter's settings and finishListener.
     */
    class UserGuideFinishPageProvider extends TabItemBase {

    	@Bind(R.id.text) ImageView mTextImage;
    	private int textResId = R.drawable.user_guide_finish_text;

        @Override
        public final Drawable getIcon(Context context) {
            return null;
        }

        @Override
        public final View createView(LayoutInflater inflater, ViewGroup container) {
            View view = inflater.inflate(R.layout.user_guide_page_finish, container, false);
            // Each call rebinds mTextImage and the click listener to the newly inflated view, so
            // after several createView calls the field refers to the latest view.
            ButterKnife.bind(this, view);
            mTextImage.setImageResource(textResId);
            return view;
        }

        @Override
        public final String getTitle() {
            return null;
        }

		@OnClick(R.id.finish)
		void onFinish(final View view) {
    		// The flag is written before the listener is called, so it is stored even when no
    		// listener is set.
    		settings.putBoolean("user_guide_shown", true);
			if (finishListener != null) {
				finishListener.onGuideFinished();
			}
		}
    }

    /**
     * One image page: the four drawable ids fixed at construction are applied to a fresh
     * user_guide_page layout each time createView runs.
     */
    class UserGuidePageProvider extends TabItemBase {

    	@Bind(R.id.bottom_left_image) ImageView mBottomLeftImage;	
    	@Bind(R.id.top_right_image) ImageView mTopRightImage;	
    	@Bind(R.id.text1) ImageView mText1Image;	
    	@Bind(R.id.text2) ImageView mText2Image;	

    	private int bottomLeftResId;
    	private int topRightResId;
    	private int text1ResId;
    	private int text2ResId;

    	public UserGuidePageProvider(int bottomLeftResId, int topRightResId, int text1ResId, int text2ResId) {
    		this.bottomLeftResId = bottomLeftResId;
    		this.topRightResId = topRightResId;
    		this.text1ResId = text1ResId;
    		this.text2ResId = text2ResId;
    	}

        @Override
        public final Drawable getIcon(Context context) {
            return null;
        }

        @Override
        public final View createView(LayoutInflater inflater, ViewGroup container) {
            View view = inflater.inflate(R.layout.user_guide_page, container, false);
            ButterKnife.bind(this, view);
            mBottomLeftImage.setImageResource(bottomLeftResId);
            mTopRightImage.setImageResource(topRightResId);
            mText1Image.setImageResource(text1ResId);
            mText2Image.setImageResource(text2ResId);
            return view;
        }

        @Override
        public final String getTitle() {
            return null;
        }
    }
}
