/*
 * Counter that starts inactive at -1 and, once a caller sets value, advances by 10 on each step.
 */
package com.drarino.wencang.helper;

/**
 * Counter that advances by a fixed step while it is active
 */
public final class StepCounter implements Steppable {

    private final int stepSize;

    public final int maxValue;

    public int value = -1;

    public StepCounter() {
        this(10);
    }

    public StepCounter(int max) {
        this.maxValue = max;
        this.stepSize = 10;
    }

    public final boolean isActive() {
        return value != -1;
    }

    @Override
    public final boolean step() {
        // Inactive counters stay at -1 and return false; active ones grow by 10 per call, for
        // example 0, 10, 20.
        if (isActive()) {
            value += stepSize;
            return true;
        }
        return false;
    }
}
