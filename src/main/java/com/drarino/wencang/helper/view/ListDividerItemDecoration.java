/*
 * Draws a divider drawable, loaded from a resource, beneath each visible child of a RecyclerView.
 * getItemOffsets reserves space under every item equal to the drawable's intrinsic height. onDraw
 * paints the drawable into that space, spanning the parent's width between its left and right
 * padding.
 */
package com.drarino.wencang.helper.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class ListDividerItemDecoration extends RecyclerView.ItemDecoration {
    private static final int[] LIST_ATTRS = {
            android.R.attr.listDivider
    };

    private final Drawable divider;

    // 使用自定义的分割线
    public ListDividerItemDecoration(Context context, int resId) {
        divider = android.support.v4.content.ContextCompat.getDrawable(context, resId);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (divider != null) {
            // Only the bottom offset is set; for example, a 2px divider gives each item 2px of
            // space beneath it and none on the other sides.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        }
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView parent) {
        // Horizontal bounds are the same for every child, so they are computed once outside the
        // loop.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts below the child's bottom margin; for example, a child ending at
            // y=100 with a bottomMargin of 8 and a 2px divider gets bounds from 108 to 110.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
