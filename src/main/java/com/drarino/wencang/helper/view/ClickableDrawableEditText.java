package com.drarino.wencang.helper.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class ClickableDrawableEditText extends EditText {
    private ToggleCallback drawableClickListener;

    public ClickableDrawableEditText(Context context) {
        super(context);
    }

    public ClickableDrawableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickableDrawableEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // On finger up, a tap within the right compound drawable's width plus the drawable
        // padding, measured back from the view's right edge, goes to the listener. Index 2 is the
        // right drawable.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Drawable[] d = getCompoundDrawables();
            if (d[2] != null && event.getX() >= getWidth() - d[2].getBounds()
                    .width() - getCompoundDrawablePadding()) {
                if (this.drawableClickListener != null) {
                    this.drawableClickListener.onToggle();
                    // The tap is consumed only when a listener is set. Otherwise normal EditText
                    // handling, such as cursor placement, still runs.
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    public void setOnDrawableClickListener(ToggleCallback listener) {
        drawableClickListener = listener;
    }
}
