/*
 * Mutable holder for two int values; both fields start at 0.
 */
package com.drarino.wencang;

public final class IntPair {
    public int first;
    public int second;
}
