package com.drarino.wencang;

import android.support.v4.view.eh;
import android.view.View;

   /*package*/ final class TipDismissListener extends eh {
    final MainActivity activity;

    TipDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    private void hideTip() {
        // The pending deferredTask is cancelled first so it cannot fire on the emptied, hidden
        // container.
        activity.mTipContainer.removeCallbacks(activity.deferredTask);
        activity.mTipContainer.removeAllViews();
        activity.mTipContainer.setVisibility(View.GONE);

        // Reports the dismissal only after the container is already gone.
        MainActivity.onTipDismissed(activity);
    }

    @Override
    public void b(View view) {
        hideTip();
    }

    @Override
    public void c(View view) {
        hideTip();
    }
}
