/*
 * A FrameLayout that installs a DimmerClickListener on itself in every constructor. Setting a
 * click listener also makes the view clickable, so taps on it are consumed instead of reaching
 * views beneath.
 */
package com.drarino.wencang.helper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class Dimmer extends FrameLayout {
    public Dimmer(Context context) {
        super(context);

        setOnClickListener(new DimmerClickListener(this));
    }
    
    public Dimmer(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOnClickListener(new DimmerClickListener(this));
    }
    
    public Dimmer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOnClickListener(new DimmerClickListener(this));
    }
}
