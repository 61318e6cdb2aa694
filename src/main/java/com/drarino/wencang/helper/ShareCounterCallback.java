/*
 * Counts the per-article outcomes of sharing to groups. Each article gets its own instance, and
 * all of them share one IntPair: first counts finished articles, second counts those that reported
 * a non-zero count. When first reaches total, it shows a toast and passes the batch result to the
 * caller's callback.
 */
package com.drarino.wencang.helper;

import android.widget.Toast;

import com.drarino.picker.R;
import com.drarino.wencang.IntPair;
import com.drarino.wencang.ResultCodes;
import com.drarino.wencang.group.CountListener;

final class ShareCounterCallback implements CountListener {
    final ShareToGroupCallback parent;
    final IntPair counter;
    final int total;

    ShareCounterCallback(ShareToGroupCallback parent, IntPair counter, int total) {
        this.parent = parent;
        this.counter = counter;
        this.total = total;
    }

    @Override
    public final void onCountChanged(final int count) {
        counter.first++;
        if (count != 0) {
            counter.second++;
        }

        // Report once every article has been handled.
        if (counter.first == total) {
            // Example: total 3 with counts 2, 0 and 5 ends at first=3 and second=2, so the success
            // text is formatted with 3 and 2. If all three counts are zero, the failure toast
            // appears instead.
            final boolean succeed = counter.second != 0;
            if (succeed) {
                Toast.makeText(parent.context, parent.context.getResources()
                        .getString(R.string.share_articles_to_group_result, counter.first, counter.second),
                        Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(parent.context, R.string.share_article_to_group_fail,
                        Toast.LENGTH_SHORT).show();
            }
            if (parent.callback != null) {
                parent.callback.onResult(ResultCodes.fromSuccess(succeed), parent.articles);
            }
        }
    }
}
