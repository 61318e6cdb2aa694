/*
 * Counts the results of a batch of group requests that share one IntPair: first counts every
 * finished request and second only the successful ones. When first reaches target, the listener is
 * given the success count.
 */
package com.drarino.wencang.group;

import com.drarino.wencang.IntPair;
import com.drarino.wencang.ListResultCallback;
import com.drarino.wencang.ResultCodes;
import com.drarino.wencang.group.model.Group;

import java.util.List;

final class BatchCompletionCallback implements ListResultCallback<Group> {
    final GroupRepository manager;
    final IntPair counter;
    final int target;
    final CountListener listener;
    final boolean reportProgress;

    BatchCompletionCallback(GroupRepository manager, IntPair counter, int target, CountListener listener) {
        this.manager = manager;
        this.counter = counter;
        this.target = target;
        this.listener = listener;
        this.reportProgress = true;
    }

    @Override
    public final void onResult(int resultCode, List<Group> resultSet) {
        ++counter.first;
        if (resultCode == ResultCodes.SUCCESS)
            ++counter.second;
        // The equality check fires the listener only on the call that makes first equal target;
        // for example, target 3 with results ok, fail, ok reports 2.
        if (counter.first == target && listener != null) {
            Object[] logArgs = {reportProgress, counter.first, counter.second};
            listener.onCountChanged(counter.second);
        }
    }
}
