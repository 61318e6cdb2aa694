package com.drarino.wencang.helper;

import android.support.v4.view.bq;
import android.support.v4.view.dq;
import android.support.v7.widget.fi;
import android.support.v7.widget.fv;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Queues removals, moves, changes and additions until a() runs them. Pending lists hold work not
 * yet started, batch lists hold the copies handed to delayed runnables, and animation lists hold
 * holders whose animation has begun.
 */
public class AnimatedItemAnimator extends fv {
    private final ArrayList<fi> pendingRemovals = new ArrayList<>();
    private final ArrayList<fi> pendingAdditions = new ArrayList<>();
    private final ArrayList<MoveInfo> pendingMoves = new ArrayList<>();
    private final ArrayList<ChangeInfo> pendingChanges = new ArrayList<>();
    final ArrayList<ArrayList<fi>> additionsBatches = new ArrayList<>();
    final ArrayList<ArrayList<MoveInfo>> movesBatches = new ArrayList<>();
    final ArrayList<ArrayList<ChangeInfo>> changesBatches = new ArrayList<>();
    final ArrayList<fi> addAnimations = new ArrayList<>();
    final ArrayList<fi> moveAnimations = new ArrayList<>();
    final ArrayList<fi> removeAnimations = new ArrayList<>();
    final ArrayList<fi> changeAnimations = new ArrayList<>();

    // Removals start at once; moves and changes wait for the removals, additions wait for all of them.
    @Override
    public final void a() {
        boolean removalsPending = !pendingRemovals.isEmpty();
        boolean movesPending = !pendingMoves.isEmpty();
        boolean changesPending = !pendingChanges.isEmpty();
        boolean additionsPending = !pendingAdditions.isEmpty();
        if (removalsPending || movesPending || additionsPending || changesPending) {
            // Each holder is listed in removeAnimations before its animation is created, so c()
            // and d() can still find it.
            for (fi holder : this.pendingRemovals) {
                View view = holder.a;
                this.removeAnimations.add(holder);
                dq animation = createAnimator(view);
                animation.a(new RemoveAnimatorListener(this, holder, animation)).b();
            }
            this.pendingRemovals.clear();
            if (movesPending) {
                // The pending list is copied and then cleared. Work queued later goes into a new
                // batch, while c() and d() can still reach these entries through movesBatches.
                ArrayList<MoveInfo> moves = new ArrayList<>();
                moves.addAll(this.pendingMoves);
                this.movesBatches.add(moves);
                this.pendingMoves.clear();
                Runnable mover = new PendingMovesRunnable(this, moves);
                if (removalsPending) {
                    // Delayed by j on the first moved view only when removals started in this
                    // pass; otherwise the moves run at once.
                    bq.a(moves.get(0).holder.a, mover, j);
                } else {
                    mover.run();
                }
            }
            if (changesPending) {
                ArrayList<ChangeInfo> changes = new ArrayList<>();
                changes.addAll(this.pendingChanges);
                this.changesBatches.add(changes);
                this.pendingChanges.clear();
                Runnable changer = new PendingChangesRunnable(this, changes);
                if (removalsPending) {
                    bq.a(changes.get(0).oldHolder.a, changer, j);
                } else {
                    changer.run();
                }
            }
            if (additionsPending) {
                ArrayList<fi> additions = new ArrayList<>();
                additions.addAll(this.pendingAdditions);
                this.additionsBatches.add(additions);
                this.pendingAdditions.clear();
                Runnable adder = new PendingAdditionsRunnable(this, additions);
                if (!removalsPending && !movesPending && !changesPending) {
                    adder.run();
                } else {
                    // Additions wait for the removal stage plus the longer of the move and change
                    // stages. For example, with removals and moves pending and no changes, j=120
                    // and k=250 give 370.
                    long totalDelay = (removalsPending ? j : 0L) + Math.max(movesPending ? k : 0L, changesPending ? this.l : 0L);
                    bq.a(additions.get(0).a, adder, totalDelay);
                }
            }
        }
    }

    @Override
    public final boolean a(fi holder) {
        cancelAndEnd(holder);
        this.pendingRemovals.add(holder);
        return true;
    }

    @Override
    public final boolean a(fi holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.a;
        // The start point absorbs the values read by bq.n and bq.o. They are read before
        // cancelAndEnd so that any reset there cannot lose them.
        fromX = (int) (((float) fromX) + bq.n(holder.a));
        fromY = (int) (((float) fromY) + bq.o(holder.a));
        cancelAndEnd(holder);
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        // A zero-distance move ends at once and returns false, so nothing is queued for a().
        if (deltaX == 0 && deltaY == 0) {
            e(holder);
            return false;
        }
        if (deltaX != 0) {
            bq.a(view, (float) (-deltaX));
        }
        if (deltaY != 0) {
            bq.b(view, (float) (-deltaY));
        }
        this.pendingMoves.add(new MoveInfo(holder, fromX, fromY, toX, toY, (byte) 0));
        return true;
    }

    @Override
    public final boolean a(fi viewHolder, fi newHolder, int fromLeft, int fromTop, int toLeft, int toTop) {
        // A change onto the same holder is handled as a plain move.
        if (viewHolder == newHolder) {
            return a(viewHolder, fromLeft, fromTop, toLeft, toTop);
        }
        // These three values are read before cancelAndEnd and written back after it, because
        // ending a change overwrites them.
        float prevTranslationX = bq.n(viewHolder.a);
        float prevTranslationY = bq.o(viewHolder.a);
        float prevAlpha = bq.f(viewHolder.a);
        cancelAndEnd(viewHolder);
        // The delta subtracts the offset read above. For example, moving 100 with a prior offset
        // of 30 gives 70.
        int deltaX = (int) (((float) (toLeft - fromLeft)) - prevTranslationX);
        int deltaY = (int) (((float) (toTop - fromTop)) - prevTranslationY);
        bq.a(viewHolder.a, prevTranslationX);
        bq.b(viewHolder.a, prevTranslationY);
        bq.c(viewHolder.a, prevAlpha);
        // newHolder may be null; then only the old holder takes part in the change.
        if (newHolder != null) {
            cancelAndEnd(newHolder);
            bq.a(newHolder.a, (float) (-deltaX));
            bq.b(newHolder.a, (float) (-deltaY));
            bq.c(newHolder.a, 0.0f);
        }
        this.pendingChanges.add(new ChangeInfo(viewHolder, newHolder, fromLeft, fromTop, toLeft, toTop, (byte) 0));
        return true;
    }

    public void resetAlpha(View view) {
        bq.c(view, 1.0f);
    }

    @Override
    public final boolean b() {
        // True while anything is pending, batched or running. dispatchIfFinished relies on this,
        // so e() is called only when every list is empty.
        return (this.pendingAdditions.isEmpty() && this.pendingChanges.isEmpty() && this.pendingMoves.isEmpty() && this.pendingRemovals.isEmpty() && this.moveAnimations.isEmpty() && this.removeAnimations.isEmpty() && this.addAnimations.isEmpty() && this.changeAnimations.isEmpty() && this.movesBatches.isEmpty() && this.additionsBatches.isEmpty() && this.changesBatches.isEmpty()) ? false : true;
    }

    @Override
    public final boolean b(fi holder) {
        cancelAndEnd(holder);
        // The holder keeps this value until a() starts its batch.
        bq.c(holder.a, 0.0f);
        this.pendingAdditions.add(holder);
        return true;
    }

    final void dispatchIfFinished() {
        if (!b()) {
            e();
        }
    }

    @Override
    public final void c(fi item) {
        View view = item.a;
        bq.r(view).a();
        // Lists are walked from the end so that removing by index does not skip entries.
        for (int i = this.pendingMoves.size() - 1; i >= 0; i--) {
            if (this.pendingMoves.get(i).holder == item) {
                bq.b(view, 0.0f);
                bq.a(view, 0.0f);
                e(item);
                this.pendingMoves.remove(i);
            }
        }
        removeChangeInfos(this.pendingChanges, item);
        if (this.pendingRemovals.remove(item)) {
            bq.c(view, 1.0f);
            e(item);
        }
        if (this.pendingAdditions.remove(item)) {
            bq.c(view, 1.0f);
            e(item);
        }
        for (int i = this.changesBatches.size() - 1; i >= 0; i--) {
            ArrayList<ChangeInfo> changes = this.changesBatches.get(i);
            removeChangeInfos(changes, item);
            if (changes.isEmpty()) {
                this.changesBatches.remove(i);
            }
        }
        for (int i = this.movesBatches.size() - 1; i >= 0; i--) {
            ArrayList<MoveInfo> moves = this.movesBatches.get(i);
            // At most one move per batch is ended for the item, because of the break below.
            for (int j = moves.size() - 1; j >= 0; j--) {
                if (moves.get(j).holder == item) {
                    bq.b(view, 0.0f);
                    bq.a(view, 0.0f);
                    e(item);
                    moves.remove(j);
                    if (moves.isEmpty()) {
                        this.movesBatches.remove(i);
                    }
                    break;
                }
            }
        }
        for (int i = this.additionsBatches.size() - 1; i >= 0; i--) {
            ArrayList<fi> additions = this.additionsBatches.get(i);
            if (additions.remove(item)) {
                bq.c(view, 1.0f);
                e(item);
                if (additions.isEmpty()) {
                    this.additionsBatches.remove(i);
                }
            }
        }
        this.removeAnimations.remove(item);
        this.addAnimations.remove(item);
        this.changeAnimations.remove(item);
        this.moveAnimations.remove(item);
        // Runs only after every list is purged, so the finished check sees the final state.
        dispatchIfFinished();
    }

    /**
     * Ends everything at once. Pending work goes first; then, if anything remains, batched entries
     * and running animations are ended, followed by a single e().
     */
    @Override
    public final void d() {
        int i;
        for (i = this.pendingMoves.size() - 1; i >= 0; i--) {
            MoveInfo item = this.pendingMoves.get(i);
            View view = item.holder.a;
            bq.b(view, 0.0f);
            bq.a(view, 0.0f);
            e(item.holder);
            this.pendingMoves.remove(i);
        }
        for (i = this.pendingRemovals.size() - 1; i >= 0; i--) {
            e(this.pendingRemovals.get(i));
            this.pendingRemovals.remove(i);
        }
        for (i = this.pendingAdditions.size() - 1; i >= 0; i--) {
            fi item = this.pendingAdditions.get(i);
            bq.c(item.a, 1.0f);
            e(item);
            this.pendingAdditions.remove(i);
        }
        for (i = this.pendingChanges.size() - 1; i >= 0; i--) {
            endChangeInfo(this.pendingChanges.get(i));
        }
        this.pendingChanges.clear();
        if (b()) {
            int i2;
            for (i = this.movesBatches.size() - 1; i >= 0; i--) {
                ArrayList<MoveInfo> moves = this.movesBatches.get(i);
                for (i2 = moves.size() - 1; i2 >= 0; i2--) {
                    MoveInfo moveInfo = moves.get(i2);
                    View view2 = moveInfo.holder.a;
                    bq.b(view2, 0.0f);
                    bq.a(view2, 0.0f);
                    e(moveInfo.holder);
                    moves.remove(i2);
                    if (moves.isEmpty()) {
                        this.movesBatches.remove(moves);
                    }
                }
            }
            for (i = this.additionsBatches.size() - 1; i >= 0; i--) {
                ArrayList<fi> additions = this.additionsBatches.get(i);
                for (i2 = additions.size() - 1; i2 >= 0; i2--) {
                    fi item = additions.get(i2);
                    bq.c(item.a, 1.0f);
                    e(item);
                    additions.remove(i2);
                    if (additions.isEmpty()) {
                        this.additionsBatches.remove(additions);
                    }
                }
            }
            for (i = this.changesBatches.size() - 1; i >= 0; i--) {
                ArrayList<ChangeInfo> changes = this.changesBatches.get(i);
                for (i2 = changes.size() - 1; i2 >= 0; i2--) {
                    endChangeInfo(changes.get(i2));
                    if (changes.isEmpty()) {
                        this.changesBatches.remove(changes);
                    }
                }
            }
            cancelAnimations(this.removeAnimations);
            cancelAnimations(this.moveAnimations);
            cancelAnimations(this.addAnimations);
            cancelAnimations(this.changeAnimations);
            e();
        }
    }

    /**
     * Ends any current state for the holder before it is queued, so a holder queued again is not
     * left in two lists.
     */
    private void cancelAndEnd(fi holder) {
        android.support.v4.a.a_2.a(holder.a);
        c(holder);
    }

    public dq createAnimator(View view) {
        dq animation = bq.r(view);
        animation.a(j).a(0.0f);
        return animation;
    }

    private static void cancelAnimations(List<fi> list) {
        for (int i = list.size() - 1; i >= 0; i--) {
            bq.r(list.get(i).a).a();
        }
    }

    /**
     * Drops a change info only once both its holders are cleared. A single cleared side keeps the
     * info and its other holder.
     */
    private void removeChangeInfos(List<ChangeInfo> infoList, fi item) {
        for (int i = infoList.size() - 1; i >= 0; i--) {
            ChangeInfo changeInfo = infoList.get(i);
            if (endChangeFor(changeInfo, item) && changeInfo.oldHolder == null && changeInfo.newHolder == null) {
                infoList.remove(changeInfo);
            }
        }
    }

    private void endChangeInfo(ChangeInfo changeInfo) {
        if (changeInfo.oldHolder != null) {
            endChangeFor(changeInfo, changeInfo.oldHolder);
        }
        if (changeInfo.newHolder != null) {
            endChangeFor(changeInfo, changeInfo.newHolder);
        }
    }

    /**
     * Clears the matching side and resets its view, returning false when the item belongs to
     * neither. newHolder is matched first.
     */
    private boolean endChangeFor(ChangeInfo changeInfo, fi item) {
        if (changeInfo.newHolder == item) {
            changeInfo.newHolder = null;
        } else if (changeInfo.oldHolder != item) {
            return false;
        } else {
            changeInfo.oldHolder = null;
        }
        bq.c(item.a, 1.0f);
        bq.a(item.a, 0.0f);
        bq.b(item.a, 0.0f);
        e(item);
        return true;
    }
}
