/*
 * Holds two strings in public final fields set once by the constructor. Neither value is checked,
 * so either may be null.
 */
package com.drarino.wencang;

public final class StringPair {
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
