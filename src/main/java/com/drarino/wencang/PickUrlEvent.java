/*
 * An immutable value object that wraps one public final string field.
 */
package com.drarino.wencang;

/**
 * Holds one string, fixed at construction. It may be null, since nothing is checked.
 */
public final class PickUrlEvent {
    public final String value;

    public PickUrlEvent(String value) {
        this.value = value;
    }
}
