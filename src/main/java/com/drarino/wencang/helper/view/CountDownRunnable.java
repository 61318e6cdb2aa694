package com.drarino.wencang.helper.view;

import android.os.Handler;

final class CountDownRunnable implements Runnable {
    final CountDownButton button;

    CountDownRunnable(CountDownButton countDownButton) {
        button = countDownButton;
    }

    @Override
    public final void run() {
        // The text shows the count before it is decremented. A run that sees 0 shows the
        // reset text instead of posting again.
        button.setText(button.getResources().getString(button.textResId, button.countdownSeconds));
        if (button.countdownSeconds > 0) {
            CountDownButton btn = button;
            btn.countdownSeconds--;
            Handler handler = button.getHandler();
            if (handler != null) {
                handler.postDelayed(button.countDownRunnable, 1000L);
                return;
            }
            return;
        }
        button.showResetText();
    }
}
