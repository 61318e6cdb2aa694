/*
 * Draws one dot per page of a ViewPager in a horizontal row, showing the current page's dot in the
 * selected drawable state. Registering as the pager's page-change listener keeps selectedPage
 * current, and measurement sizes the row from the page count. The drawable, spacing and
 * hide-when-single flag come from XML attributes. Nothing is drawn until both a drawable and a
 * pager are set.
 */
package com.drarino.wencang.helper.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.drarino.picker.R;

public class PageIndicatorView extends View implements ViewPager.OnPageChangeListener {
    /**
     * Drawable state for the current page's dot, so a state-list drawable can style it
     * differently.
     */
    private static final int[] STATE_SELECTED = new int[]{
            android.R.attr.state_selected
    };
    private static final int[] STATE_NONE = new int[0];
    protected ViewPager viewPager;
    private Drawable indicatorDrawable;
    private int indicatorSpacing, selectedPage;
    private boolean hideWhenSingle;

    public PageIndicatorView(Context context) {
        super(context);
        applyAttributes(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PageIndicator);

        // Only attributes present in the XML are visited; the others keep their defaults of a null
        // drawable, 0 spacing and false. Cases 0 to 2 are positions in the PageIndicator
        // styleable.
        for (int i = 0, idx, total = a.getIndexCount(); i < total; i++) {
            idx = a.getIndex(i);
            switch (idx) {
                case 0:
                    indicatorDrawable = ResourcesCompat.getDrawable(getResources(), a.getResourceId(idx, 0),
                            context.getTheme());
                break;
                case 1:
                    indicatorSpacing = a.getDimensionPixelSize(idx, 0);
                break;
                case 2:
                    hideWhenSingle = a.getBoolean(idx, false);
                break;
            }
        }

        a.recycle();
    }

    private int getPageCount() {
        // Assumes the pager and its adapter are both set.
        return viewPager.getAdapter().getCount();
    }

    private void setSelectedPage(int position) {
        // Redraws only when the selection actually moves.
        if (selectedPage != position) {
            selectedPage = position;
            invalidate();
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) { }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public final void onPageSelected(int position) {
        setSelectedPage(position);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (indicatorDrawable == null || viewPager == null) {
            return;
        }

        int pageCount = getPageCount();
        // A single page hides the row only if hideWhenSingle is set; zero pages draw nothing
        // because the loop does not run.
        if (pageCount == 1 && hideWhenSingle) {
            return;
        }

        int iconWidth = indicatorDrawable.getIntrinsicWidth();
        int iconHeight = indicatorDrawable.getIntrinsicHeight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < pageCount; i++) {
            // One drawable is reused for every dot, so its state and bounds are reset before each
            // draw.
            indicatorDrawable.setState(i == selectedPage ? STATE_SELECTED : STATE_NONE);
            // Dot i starts after i icons and i gaps. For example, width 10 and spacing 6 put dot 2
            // at left + 32.
            int icoLeft = left + (iconWidth + indicatorSpacing) * i;
            indicatorDrawable.setBounds(icoLeft, top, icoLeft + iconWidth, top + iconHeight);
            indicatorDrawable.draw(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (indicatorDrawable == null || viewPager == null) {
            super.onMeasure(50, 10);
        } else {
            int pageCount = getPageCount();
            // Total width is icons plus the gaps between them. For example, 3 pages of 10 px with
            // 6 px spacing give 30 + 12 = 42.
            int dimensionToViewPager = indicatorSpacing * (pageCount - 1);
            setMeasuredDimension(indicatorDrawable.getIntrinsicWidth() * Math.max(pageCount, 1) +
                            dimensionToViewPager,
                    indicatorDrawable.getIntrinsicHeight());
        }
    }

    public void setViewPager(ViewPager vp) {
        viewPager = vp;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(this);
            // Matches the pager's current page at once, then remeasures because the width depends
            // on the page count.
            setSelectedPage(viewPager.getCurrentItem());
            requestLayout();
        }
    }
}
