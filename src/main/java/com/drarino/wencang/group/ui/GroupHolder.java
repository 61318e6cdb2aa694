/*
 * Immutable holder for a single Group reference, set once at construction.
 */
package com.drarino.wencang.group.ui;

import com.drarino.wencang.group.model.Group;

public final class GroupHolder {
    public final Group group;

    public GroupHolder(Group group) {
        this.group = group;
    }
}
