/*
 * Gives every subclass that keeps the super calls a fixed pair of transitions:
 * slide_in_right/scale_down after onCreate, and scale_up/slide_out_right after finish.
 */
package com.drarino.wencang;

import android.os.Bundle;

import com.drarino.picker.R;

public abstract class TransitionActivity extends BaseActivity {
    @Override
    public void finish() {
        super.finish();
        // This must follow super.finish(), because overridePendingTransition applies to the
        // transition just requested.
        overridePendingTransition(R.anim.scale_up, R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_right, R.anim.scale_down);
    }
}
