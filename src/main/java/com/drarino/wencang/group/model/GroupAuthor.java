/*
 * Plain holder for the author of an article in a group: id, name and avatar.
 */
package com.drarino.wencang.group.model;

public final class GroupAuthor {
    public String userId;
    public String username;
    public String avatar;
}
