package com.drarino.wencang;

import de.greenrobot.dao.Property;

/**
 * Properties of entity ArticleBase.
 */
public class CategoricalArticleDao$Properties {
  public static final Property id;
  public static final Property idOfArticle;
  public static final Property idOfCategory;
  
  public CategoricalArticleDao$Properties() {
  }
  
  static {
    // Ordinals must match the createTable column order and the indexes in b().
    id = new Property(0, Long.class, "id", true, "_id");
    idOfArticle = new Property(1, Long.class, "idOfArticle", false, "ID_OF_ARTICLE");
    idOfCategory = new Property(2, Long.class, "idOfCategory", false, "ID_OF_CATEGORY");
  }
  
}
