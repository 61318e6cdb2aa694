package com.drarino.wencang;

/**
 * Holds one string, fixed at construction. It may be null, since nothing is checked.
 */
public final class SingleValueHolder {
    public final String value;

    public SingleValueHolder(String value) {
        this.value = value;
    }
}
