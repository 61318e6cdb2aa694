/*
 * A themed password field whose compound-drawable click toggles between masked and plain text. It
 * adds a custom passwordVisible drawable state so drawables can show the current mode. Changing
 * the mode swaps the transformation method, refreshes the drawable state and moves the cursor to
 * the end.
 */
package com.drarino.wencang.helper.view;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;

import com.drarino.picker.R;
import com.drarino.wencang.theme.ThemeEditText;

public class VisiblePasswordEditText extends ThemeEditText {
    protected boolean passwordVisible;

    public VisiblePasswordEditText(Context context) {
        super(context);
    }

    public VisiblePasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        installToggleListener();
    }

    public VisiblePasswordEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        installToggleListener();
    }

    private void installToggleListener() {
        setOnDrawableClickListener(new VisiblePasswordToggleListener(this));
    }

    public final void togglePasswordVisibility() {
        setPasswordVisibility(!passwordVisible);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved in the state array so the passwordVisible state can be merged
        // in.
        if (passwordVisible) {
            final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
            mergeDrawableStates(drawableState, new int[]{R.attr.state_passwordVisible});
            return drawableState;
        } else {
            return super.onCreateDrawableState(extraSpace);
        }
    }

    public void setPasswordVisibility(boolean visibility) {
        if (visibility != passwordVisible) {
            passwordVisible = visibility;
            // A null transformation shows plain text, and a new PasswordTransformationMethod masks
            // it again.
            setTransformationMethod(
                    visibility ? null : new PasswordTransformationMethod());
            // Calling this makes onCreateDrawableState run again, so drawables pick up the new
            // state.
            refreshDrawableState();
            setSelection(getText().length());
        }
    }
}
