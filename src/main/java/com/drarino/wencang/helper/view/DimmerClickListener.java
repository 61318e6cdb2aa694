/*
 * Click listener built around a Dimmer, which it keeps in its dimmer field.
 */
package com.drarino.wencang.helper.view;

import android.view.View;

final class DimmerClickListener implements View.OnClickListener {
    final Dimmer dimmer;

    DimmerClickListener(Dimmer dimmer) {
        this.dimmer = dimmer;
    }

    @Override
    public final void onClick(View view) {
    }
}
