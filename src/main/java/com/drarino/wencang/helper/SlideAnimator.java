package com.drarino.wencang.helper;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Slides a RelativeLayout child by changing its width and left margin by sizeDelta in opposite
 * directions, so leftMargin + width, the right edge, stays fixed.
 */
public final class SlideAnimator extends ValueAnimator {
    /**
     * width applied when the animation starts
     */
    final int startOffset;

    /**
     * left margin applied when the animation starts
     */
    final int endOffset;

    /**
     * direction of the slide
     */
    final boolean reversed;

    /**
     * width change over the whole animation
     */
    final int sizeDelta;

    /**
     * extra margin change, always 0
     */
    final int marginDelta;

    /**
     * whether the original layout still has to be restored
     */
    boolean restorePending;

    /**
     * target view that need slide
     */
    private final View target;

    /**
     * target view layout params
     */
    private final RelativeLayout.LayoutParams params;

    /**
     * original width of view
     */
    private final int startWidth;

    /**
     * original left margin
     */
    private final int startLeftMargin;

    /**
     * constructor
     *
     * @param target view to be animated
     * @param startOffset base width of the view
     * @param endWidth base left margin of the view
     * @param sizeDelta width the view changes by
     * @param reversed direction of the slide
     */
    public SlideAnimator(View target, int startOffset, int endWidth,
                         int sizeDelta, boolean reversed) {
        this.target = target;
        // The target's layout params must be RelativeLayout.LayoutParams, or this cast throws
        // ClassCastException.
        this.params = (RelativeLayout.LayoutParams) this.target.getLayoutParams();
        // Captured at construction. The last frame and cancel() put back these values.
        this.startWidth = params.width;
        this.startLeftMargin = params.leftMargin;

        this.reversed = reversed;
        this.sizeDelta = sizeDelta;
        this.marginDelta = 0;
        if (this.reversed) {
            this.startOffset = startOffset;
            this.endOffset = endWidth;
        } else {
            // Example: base width 100, margin 20, sizeDelta 30. The view starts at width 130 and
            // margin -10 and slides toward 100 and 20. When reversed, it starts at 100 and 20 and
            // moves toward 130 and -10.
            this.startOffset = startOffset + this.sizeDelta + this.marginDelta;
            this.endOffset = endWidth - this.sizeDelta;
        }
        // The update listener maps the fraction 0..1 onto the layout.
        setFloatValues(0, 1);
        addUpdateListener(new SlideUpdateListener(this));
    }

    final void restoreLayout() {
        // restorePending is set only by the first frame, so a cancel before any frame leaves the
        // layout untouched.
        if (restorePending) {
            restorePending = false;
            applyLayout(startWidth, startLeftMargin);
        }
    }

    final void applyLayout(int width, int leftMargin) {
        // Calls setLayoutParams only on a real change, which avoids a layout request for identical
        // frames.
        if (params.width != width || params.leftMargin != leftMargin) {
            params.width = width;
            params.leftMargin = leftMargin;
            target.setLayoutParams(params);
        }
    }

    @Override
    public final void cancel() {
        super.cancel();
        // Puts back the original width and margin instead of leaving the view mid-slide.
        restoreLayout();
    }
}
