/*
 * Plain int constants rather than an enum, so any int compiles where a status is expected, and 0
 * matches none of them.
 */
package com.drarino.wencang.group;

/**
 * Display modes of the group lists. Values start at 1.
 */
public final class GroupStatus {
    public static final int DEFAULT = 1;
    public static final int DISCOVER = 2;
    public static final int CHOOSE = 3;
    public static final int HIDE_JOIN = 4;
    public static final int SEARCH = 5;
    public static final int PERSONAL = 6;

    private GroupStatus() {}
}
