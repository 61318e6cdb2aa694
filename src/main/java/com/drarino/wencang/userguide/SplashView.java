/*
 * Relative layout that reports its first onDraw to a SplashListener, so the owner can start work
 * once the splash is on screen.
 */
package com.drarino.wencang.userguide;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SplashView extends RelativeLayout {

    private boolean firstDraw = true;
    private SplashListener listener;

    public SplashView(Context context) {
        super(context);
    }

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SplashView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // firstDraw is cleared before the listener check, so a draw that happens before
        // setListener uses up the one notification, and later draws never call back.
        if (firstDraw) {
            firstDraw = false;
            if (listener != null) {
                listener.onSplashShown();
            }
        }
    }

    public void setListener(SplashListener listener) {
        this.listener = listener;
    }
}
