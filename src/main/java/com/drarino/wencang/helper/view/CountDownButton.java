/*
 * A text button, built on the themed text view, that drives a countdown through a Runnable posted
 * on the view's own Handler. The label resource and the text shown once it resets are read from
 * XML attributes. reset removes any pending countdown callback and shows the reset text with the
 * button enabled again. Detaching from the window always runs reset, so no countdown callback is
 * left queued after the view is gone.
 */
package com.drarino.wencang.helper.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;

import com.drarino.picker.R;
import com.drarino.wencang.theme.ThemeTextView;

public class CountDownButton extends ThemeTextView {
    /**
     * Resource id from position 0 of the CountDownButton styleable, or 0 if unset.
     */
    final int textResId;
    public final Runnable countDownRunnable = new CountDownRunnable(this);
    private final String resetText;
    /**
     * Not set in this class.
     */
    public int countdownSeconds;

    private CountDownButton(Context context) {
        this(context, null);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a =
                context.obtainStyledAttributes(attrs, R.styleable.CountDownButton, 0, 0);
        try {
            textResId = a.getResourceId(0, 0);
            resetText = a.getString(1);
        } finally {
            a.recycle();
        }
    }

    public CountDownButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a =
                context.obtainStyledAttributes(attrs, R.styleable.CountDownButton, 0, 0);
        try {
            textResId = a.getResourceId(0, 0);
            resetText = a.getString(1);
        } finally {
            a.recycle();
        }
    }

    final void showResetText() {
        setText(resetText);
        setEnabled(true);
    }

    /**
     * getHandler returns null while the view is not attached, and then there is nothing queued on
     * it to remove.
     */
    public final void reset() {
        Handler handler = getHandler();
        if (handler != null) {
            handler.removeCallbacks(countDownRunnable);
        }
        showResetText();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        reset();
    }
}
