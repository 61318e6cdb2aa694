/*
 * ToggleCallback that answers each toggle by switching the password visibility of the
 * VisiblePasswordEditText it was built with.
 */
package com.drarino.wencang.helper.view;

final class VisiblePasswordToggleListener implements ToggleCallback {
    final VisiblePasswordEditText editText;

    VisiblePasswordToggleListener(VisiblePasswordEditText visiblePasswordEditText) {
        editText = visiblePasswordEditText;
    }

    @Override
    public final void onToggle() {
        editText.togglePasswordVisibility();
    }
}
