/*
 * Public, mutable row fields, with equals and hashCode tied to groupId alone. joinState is a
 * primitive boolean, so a new Group starts out false.
 */
package com.drarino.wencang.group.model;

import android.text.TextUtils;

/**
 * Entity mapped to table "GROUP" by GroupDao. Two groups are equal when they have the same server
 * groupId.
 */
public class Group {
    public Long id;
    public String groupId;
    /** Not-null value. */
    public String title;
    public String icon;
    public String description;
    public Integer userNumber;
    public Integer articleNumber;
    public boolean joinState;
    public Integer updateCount;

    public Group() {
    }

    public Group(Long id, String groupId, String title, String icon, String description, Integer userNumber, Integer articleNumber, boolean joinState, Integer updateCount) {
        this.id = id;
        this.groupId = groupId;
        this.title = title;
        this.icon = icon;
        this.description = description;
        this.userNumber = userNumber;
        this.articleNumber = articleNumber;
        this.joinState = joinState;
        this.updateCount = updateCount;
    }

    @Override
    public boolean equals(Object o) {
        // TextUtils.equals treats two nulls as equal, so rows 3 and 7 that both lack a groupId are
        // equal, as are any two rows with groupId "g1".
        return this == o || o instanceof Group && TextUtils.equals(groupId, ((Group) o).groupId);
    }

    @Override
    public int hashCode() {
        // Returning 0 for a null groupId keeps equal null-id groups in the same hash bucket.
        return groupId != null ? groupId.hashCode() : 0;
    }
}
