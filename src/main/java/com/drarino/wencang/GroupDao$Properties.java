package com.drarino.wencang;

import de.greenrobot.dao.Property;

/**
 * Properties of entity Group.
 */
public class GroupDao$Properties {
  public static final Property id;
  public static final Property groupId;
  public static final Property title;
  public static final Property icon;
  public static final Property description;
  public static final Property userNumber;
  public static final Property articleNumber;
  public static final Property joinState;
  public static final Property updateCount;
  
  public GroupDao$Properties() {
  }
  
  static {
    id = new Property(0, Long.class, "id", true, "_id");
    groupId = new Property(1, String.class, "groupId", false, "GROUP_ID");
    title = new Property(2, String.class, "title", false, "TITLE");
    icon = new Property(3, String.class, "icon", false, "ICON");
    description = new Property(4, String.class, "description", false, "DESCRIPTION");
    userNumber = new Property(5, Integer.class, "userNumber", false, "USER_NUMBER");
    articleNumber = new Property(6, Integer.class, "articleNumber", false, "ARTICLE_NUMBER");
    // Primitive boolean.class, unlike the boxed types, matching the NOT NULL JOIN_STATE column and
    // the unconditional bind.
    joinState = new Property(7, boolean.class, "joinState", false, "JOIN_STATE");
    updateCount = new Property(8, Integer.class, "updateCount", false, "UPDATE_COUNT");
  }
  
}
