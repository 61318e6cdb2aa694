/*
 * Item animator for RecyclerView that queues the work from the animate* calls and starts it in
 * runPendingAnimations. State lives in three tiers: the pending lists hold queued work, the batch
 * lists hold copies scheduled on a delayed runner, and the four *Animations lists hold holders
 * whose view animation has started. isRunning is true while any tier is non-empty. endAnimation
 * and endAnimations snap views to their final translation and alpha and dispatch the finished
 * callbacks, so RecyclerView can recycle the holders.
 */
package com.drarino.wencang.helper;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class AnimatedItemAnimator extends SimpleItemAnimator {
    /**
     * Holders queued by animateRemove; runPendingAnimations drains the list on its next call.
     */
    private final ArrayList<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();
    private final ArrayList<RecyclerView.ViewHolder> pendingAdditions = new ArrayList<>();
    private final ArrayList<MoveInfo> pendingMoves = new ArrayList<>();
    private final ArrayList<ChangeInfo> pendingChanges = new ArrayList<>();
    /**
     * Batches copied out of the pending lists and handed to delayed runners; endAnimation and
     * endAnimations search them so an item still waiting for its delay can be finished early.
     */
    final ArrayList<ArrayList<RecyclerView.ViewHolder>> additionsBatches = new ArrayList<>();
    final ArrayList<ArrayList<MoveInfo>> movesBatches = new ArrayList<>();
    final ArrayList<ArrayList<ChangeInfo>> changesBatches = new ArrayList<>();
    /**
     * Holders with a started animation; runPendingAnimations adds removals here. endAnimation
     * drops a holder from all four lists, and endAnimations cancels the view animation of every
     * entry.
     */
    final ArrayList<RecyclerView.ViewHolder> addAnimations = new ArrayList<>();
    final ArrayList<RecyclerView.ViewHolder> moveAnimations = new ArrayList<>();
    final ArrayList<RecyclerView.ViewHolder> removeAnimations = new ArrayList<>();
    final ArrayList<RecyclerView.ViewHolder> changeAnimations = new ArrayList<>();

    // Removals start at once; moves and changes wait for the removals, additions wait for all of them.
    @Override
    public final void runPendingAnimations() {
        // The flags are captured before the pending lists are cleared, because the scheduling
        // below still needs to know which kinds of work existed.
        boolean removalsPending = !pendingRemovals.isEmpty();
        boolean movesPending = !pendingMoves.isEmpty();
        boolean changesPending = !pendingChanges.isEmpty();
        boolean additionsPending = !pendingAdditions.isEmpty();
        if (removalsPending || movesPending || additionsPending || changesPending) {
            for (RecyclerView.ViewHolder holder : this.pendingRemovals) {
                View view = holder.itemView;
                this.removeAnimations.add(holder);
                ViewPropertyAnimatorCompat animation = createAnimator(view);
                // Each removal fade starts now, with a listener built from this animator, the
                // holder and the animator itself.
                animation.setListener(new RemoveAnimatorListener(this, holder, animation)).start();
            }
            this.pendingRemovals.clear();
            if (movesPending) {
                // The copy survives pendingMoves.clear() and stays findable in movesBatches while
                // the runner is delayed.
                ArrayList<MoveInfo> moves = new ArrayList<>();
                moves.addAll(this.pendingMoves);
                this.movesBatches.add(moves);
                this.pendingMoves.clear();
                Runnable mover = new PendingRemovalRunner(this, moves);
                if (removalsPending) {
                    // The runner is posted on the first moved item's view and delayed by the
                    // remove duration; with no removals it runs synchronously.
                    ViewCompat.postOnAnimationDelayed(moves.get(0).holder.itemView, mover, getRemoveDuration());
                } else {
                    mover.run();
                }
            }
            if (changesPending) {
                ArrayList<ChangeInfo> changes = new ArrayList<>();
                changes.addAll(this.pendingChanges);
                this.changesBatches.add(changes);
                this.pendingChanges.clear();
                Runnable changer = new PendingChangeRunner(this, changes);
                if (removalsPending) {
                    // Change batches are delayed the same way, posted on the first change's old
                    // item view.
                    ViewCompat.postOnAnimationDelayed(changes.get(0).oldHolder.itemView, changer, getRemoveDuration());
                } else {
                    changer.run();
                }
            }
            if (additionsPending) {
                ArrayList<RecyclerView.ViewHolder> additions = new ArrayList<>();
                additions.addAll(this.pendingAdditions);
                this.additionsBatches.add(additions);
                this.pendingAdditions.clear();
                Runnable adder = new PendingAddRunner(this, additions);
                if (!removalsPending && !movesPending && !changesPending) {
                    adder.run();
                } else {
                    // With a remove duration of 120 ms and move and change durations of 250 and
                    // 300 ms, the delay is 120 + max(250, 300) = 420 ms; a kind that is absent
                    // contributes 0.
                    long totalDelay = (removalsPending ? getRemoveDuration() : 0L) + Math.max(movesPending ? getMoveDuration() : 0L, changesPending ? getChangeDuration() : 0L);
                    ViewCompat.postOnAnimationDelayed(additions.get(0).itemView, adder, totalDelay);
                }
            }
        }
    }

    @Override
    public final boolean animateRemove(RecyclerView.ViewHolder holder) {
        // Any animation already on the holder is ended first so the new one starts from a settled
        // view; returning true tells RecyclerView to call runPendingAnimations.
        cancelAndEnd(holder);
        this.pendingRemovals.add(holder);
        return true;
    }

    @Override
    public final boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        // The current translation is added so an interrupted move continues from where the view is
        // drawn: fromX 100 with translationX -30 gives 70.
        fromX = (int) (((float) fromX) + ViewCompat.getTranslationX(holder.itemView));
        fromY = (int) (((float) fromY) + ViewCompat.getTranslationY(holder.itemView));
        // Ending runs only after the translation is read, because ending a pending move resets the
        // translation to zero.
        cancelAndEnd(holder);
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        // A zero-distance move is reported finished at once, and false tells RecyclerView there is
        // nothing to run.
        if (deltaX == 0 && deltaY == 0) {
            dispatchAnimationFinished(holder);
            return false;
        }
        if (deltaX != 0) {
            // The view is offset back by the negative delta: moving from y 0 to y 200 sets
            // translationY to -200, so it still draws at its old spot after layout has placed it
            // at 200.
            ViewCompat.setTranslationX(view, (float) (-deltaX));
        }
        if (deltaY != 0) {
            ViewCompat.setTranslationY(view, (float) (-deltaY));
        }
        this.pendingMoves.add(new MoveInfo(holder, fromX, fromY, toX, toY));
        return true;
    }

    @Override
    public final boolean animateChange(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder newHolder, int fromLeft, int fromTop, int toLeft, int toTop) {
        // When both sides are the same holder, the change is handled as a plain move.
        if (viewHolder == newHolder) {
            return animateMove(viewHolder, fromLeft, fromTop, toLeft, toTop);
        }
        // The old view's translation and alpha are read before cancelAndEnd and written back
        // afterwards, so ending an earlier animation does not make the old view jump.
        float prevTranslationX = ViewCompat.getTranslationX(viewHolder.itemView);
        float prevTranslationY = ViewCompat.getTranslationY(viewHolder.itemView);
        float prevAlpha = ViewCompat.getAlpha(viewHolder.itemView);
        cancelAndEnd(viewHolder);
        // The delta subtracts the old translation: fromLeft 0, toLeft 100 and translationX 20 give
        // deltaX 80, so the new view starts at translationX -80.
        int deltaX = (int) (((float) (toLeft - fromLeft)) - prevTranslationX);
        int deltaY = (int) (((float) (toTop - fromTop)) - prevTranslationY);
        ViewCompat.setTranslationX(viewHolder.itemView, prevTranslationX);
        ViewCompat.setTranslationY(viewHolder.itemView, prevTranslationY);
        ViewCompat.setAlpha(viewHolder.itemView, prevAlpha);
        // newHolder may be null; in that case only the old view is queued in the change.
        if (newHolder != null) {
            cancelAndEnd(newHolder);
            ViewCompat.setTranslationX(newHolder.itemView, (float) (-deltaX));
            ViewCompat.setTranslationY(newHolder.itemView, (float) (-deltaY));
            // The new view starts invisible, drawn at the old view's position.
            ViewCompat.setAlpha(newHolder.itemView, 0.0f);
        }
        this.pendingChanges.add(new ChangeInfo(viewHolder, newHolder, fromLeft, fromTop, toLeft, toTop));
        return true;
    }

    /**
     * Restores full opacity; subclasses may override it.
     */
    protected void resetAlpha(View view) {
        ViewCompat.setAlpha(view, 1.0f);
    }

    @Override
    public final boolean isRunning() {
        // True while any pending, batch or in-progress list holds an entry.
        return (this.pendingAdditions.isEmpty() && this.pendingChanges.isEmpty() && this.pendingMoves.isEmpty() && this.pendingRemovals.isEmpty() && this.moveAnimations.isEmpty() && this.removeAnimations.isEmpty() && this.addAnimations.isEmpty() && this.changeAnimations.isEmpty() && this.movesBatches.isEmpty() && this.additionsBatches.isEmpty() && this.changesBatches.isEmpty()) ? false : true;
    }

    @Override
    public final boolean animateAdd(RecyclerView.ViewHolder holder) {
        cancelAndEnd(holder);
        // An added item is hidden at alpha 0 until its addition runs, because additions can wait
        // behind removals, moves and changes.
        ViewCompat.setAlpha(holder.itemView, 0.0f);
        this.pendingAdditions.add(holder);
        return true;
    }

    /**
     * Sends the all-finished callback only once every list is empty; endAnimation calls it as its
     * last step.
     */
    final void dispatchIfFinished() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    @Override
    public final void endAnimation(RecyclerView.ViewHolder item) {
        View view = item.itemView;
        ViewCompat.animate(view).cancel();
        // The loop iterates backwards, so removing index i does not skip the next entry.
        for (int i = this.pendingMoves.size() - 1; i >= 0; i--) {
            if (this.pendingMoves.get(i).holder == item) {
                ViewCompat.setTranslationY(view, 0.0f);
                ViewCompat.setTranslationX(view, 0.0f);
                dispatchAnimationFinished(item);
                this.pendingMoves.remove(i);
            }
        }
        // A change entry is dropped only after both of its holders have been cleared.
        removeChangeInfos(this.pendingChanges, item);
        // A queued removal never started fading; a queued addition was set to alpha 0 by
        // animateAdd. Both end fully opaque.
        if (this.pendingRemovals.remove(item)) {
            ViewCompat.setAlpha(view, 1.0f);
            dispatchAnimationFinished(item);
        }
        if (this.pendingAdditions.remove(item)) {
            ViewCompat.setAlpha(view, 1.0f);
            dispatchAnimationFinished(item);
        }
        for (int i = this.changesBatches.size() - 1; i >= 0; i--) {
            ArrayList<ChangeInfo> changes = this.changesBatches.get(i);
            removeChangeInfos(changes, item);
            // Empty batches are removed so isRunning can become false.
            if (changes.isEmpty()) {
                this.changesBatches.remove(i);
            }
        }
        for (int i = this.movesBatches.size() - 1; i >= 0; i--) {
            ArrayList<MoveInfo> moves = this.movesBatches.get(i);
            for (int j = moves.size() - 1; j >= 0; j--) {
                if (moves.get(j).holder == item) {
                    ViewCompat.setTranslationY(view, 0.0f);
                    ViewCompat.setTranslationX(view, 0.0f);
                    dispatchAnimationFinished(item);
                    moves.remove(j);
                    if (moves.isEmpty()) {
                        this.movesBatches.remove(i);
                    }
                    // Only the first matching move in each batch is ended.
                    break;
                }
            }
        }
        for (int i = this.additionsBatches.size() - 1; i >= 0; i--) {
            ArrayList<RecyclerView.ViewHolder> additions = this.additionsBatches.get(i);
            if (additions.remove(item)) {
                ViewCompat.setAlpha(view, 1.0f);
                dispatchAnimationFinished(item);
                if (additions.isEmpty()) {
                    this.additionsBatches.remove(i);
                }
            }
        }
        // These lists are cleared without a dispatch; the view animation was already cancelled at
        // the top of the method.
        this.removeAnimations.remove(item);
        this.addAnimations.remove(item);
        this.changeAnimations.remove(item);
        this.moveAnimations.remove(item);
        dispatchIfFinished();
    }

    @Override
    public final void endAnimations() {
        int i;
        for (i = this.pendingMoves.size() - 1; i >= 0; i--) {
            MoveInfo item = this.pendingMoves.get(i);
            View view = item.holder.itemView;
            ViewCompat.setTranslationY(view, 0.0f);
            ViewCompat.setTranslationX(view, 0.0f);
            dispatchAnimationFinished(item.holder);
            this.pendingMoves.remove(i);
        }
        for (i = this.pendingRemovals.size() - 1; i >= 0; i--) {
            // Queued removals are reported finished without touching alpha, since their fade had
            // not started.
            dispatchAnimationFinished(this.pendingRemovals.get(i));
            this.pendingRemovals.remove(i);
        }
        for (i = this.pendingAdditions.size() - 1; i >= 0; i--) {
            RecyclerView.ViewHolder item = this.pendingAdditions.get(i);
            ViewCompat.setAlpha(item.itemView, 1.0f);
            dispatchAnimationFinished(item);
            this.pendingAdditions.remove(i);
        }
        for (i = this.pendingChanges.size() - 1; i >= 0; i--) {
            endChangeInfo(this.pendingChanges.get(i));
        }
        this.pendingChanges.clear();
        // The batches and running animations are processed, and the final dispatch sent, only when
        // something is still tracked.
        if (isRunning()) {
            int i2;
            for (i = this.movesBatches.size() - 1; i >= 0; i--) {
                ArrayList<MoveInfo> moves = this.movesBatches.get(i);
                for (i2 = moves.size() - 1; i2 >= 0; i2--) {
                    MoveInfo moveInfo = moves.get(i2);
                    View view2 = moveInfo.holder.itemView;
                    ViewCompat.setTranslationY(view2, 0.0f);
                    ViewCompat.setTranslationX(view2, 0.0f);
                    dispatchAnimationFinished(moveInfo.holder);
                    moves.remove(i2);
                    if (moves.isEmpty()) {
                        // The batch is removed by object rather than by index; the lookup by value
                        // finds the same list that index i points to.
                        this.movesBatches.remove(moves);
                    }
                }
            }
            for (i = this.additionsBatches.size() - 1; i >= 0; i--) {
                ArrayList<RecyclerView.ViewHolder> additions = this.additionsBatches.get(i);
                for (i2 = additions.size() - 1; i2 >= 0; i2--) {
                    RecyclerView.ViewHolder item = additions.get(i2);
                    ViewCompat.setAlpha(item.itemView, 1.0f);
                    dispatchAnimationFinished(item);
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
            // The view animations of in-progress holders are cancelled here; these four lists are
            // not cleared in this method.
            cancelAnimations(this.removeAnimations);
            cancelAnimations(this.moveAnimations);
            cancelAnimations(this.addAnimations);
            cancelAnimations(this.changeAnimations);
            dispatchAnimationsFinished();
        }
    }

    /**
     * The interpolator left on the view by the support-library helper is cleared before ending, so
     * the next animation does not inherit it.
     */
    private void cancelAndEnd(RecyclerView.ViewHolder holder) {
        android.support.v4.animation.AnimatorCompatHelper.clearInterpolator(holder.itemView);
        endAnimation(holder);
    }

    /**
     * Builds the removal effect: a fade to alpha 0 over the remove duration. Subclasses can
     * override it to use a different removal animation.
     */
    protected ViewPropertyAnimatorCompat createAnimator(View view) {
        ViewPropertyAnimatorCompat animation = ViewCompat.animate(view);
        animation.setDuration(getRemoveDuration()).alpha(0.0f);
        return animation;
    }

    private static void cancelAnimations(List<RecyclerView.ViewHolder> list) {
        for (int i = list.size() - 1; i >= 0; i--) {
            ViewCompat.animate(list.get(i).itemView).cancel();
        }
    }

    /**
     * Ends the item's side of each change entry and drops an entry only when neither holder
     * remains.
     */
    private void removeChangeInfos(List<ChangeInfo> infoList, RecyclerView.ViewHolder item) {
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
     * Clears whichever slot holds the item, checking the new side first, then resets the view to
     * opaque and untranslated and dispatches finished. It returns false with no effect when the
     * item belongs to neither side.
     */
    private boolean endChangeFor(ChangeInfo changeInfo, RecyclerView.ViewHolder item) {
        if (changeInfo.newHolder == item) {
            changeInfo.newHolder = null;
        } else if (changeInfo.oldHolder != item) {
            return false;
        } else {
            changeInfo.oldHolder = null;
        }
        ViewCompat.setAlpha(item.itemView, 1.0f);
        ViewCompat.setTranslationX(item.itemView, 0.0f);
        ViewCompat.setTranslationY(item.itemView, 0.0f);
        dispatchAnimationFinished(item);
        return true;
    }
}
