package com.drarino.wencang;

import de.greenrobot.dao.Property;

/**
 * Properties of entity Category.
 */
public class CategoryDao$Properties {
  public static final Property id;
  public static final Property title;
  public static final Property categoryId;
  public static final Property iconName;
  public static final Property color;
  public static final Property isReserved;
  public static final Property sortField;
  
  public CategoryDao$Properties() {
  }
  
  static {
    // Ordinals must match the createTable column order and the cursor indexes in b().
    id = new Property(0, Long.class, "id", true, "_id");
    title = new Property(1, String.class, "title", false, "TITLE");
    categoryId = new Property(2, String.class, "categoryId", false, "CATEGORY_ID");
    iconName = new Property(3, String.class, "iconName", false, "ICON_NAME");
    color = new Property(4, Integer.class, "color", false, "COLOR");
    // Boxed Boolean stored as INTEGER 1 or 0, and null is stored as NULL.
    isReserved = new Property(5, Boolean.class, "isReserved", false, "IS_RESERVED");
    sortField = new Property(6, Long.class, "sortField", false, "SORT_FIELD");
  }
  
}
