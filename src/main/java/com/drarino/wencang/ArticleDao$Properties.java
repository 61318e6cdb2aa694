package com.drarino.wencang;

import de.greenrobot.dao.Property;

/**
 * Properties of entity Article.
 */
public class ArticleDao$Properties {
  public static final Property id;
  public static final Property url;
  public static final Property previewUrl;
  public static final Property title;
  public static final Property pictureUrl;
  public static final Property createTime;
  public static final Property articleId;
  public static final Property categoryCount;
  public static final Property starState;
  public static final Property syncStatus;
  public static final Property operationTime;
  public static final Property host;
  public static final Property content;
  
  public ArticleDao$Properties() {
  }
  
  static {
    // The ordinal must equal the column position in createTable and the cursor index in b(). The
    // boolean flags the primary key, and the last argument is the column name used in queries.
    id = new Property(0, Long.class, "id", true, "_id");
    url = new Property(1, String.class, "url", false, "URL");
    previewUrl = new Property(2, String.class, "previewUrl", false, "PREVIEW_URL");
    title = new Property(3, String.class, "title", false, "TITLE");
    pictureUrl = new Property(4, String.class, "pictureUrl", false, "PICTURE_URL");
    createTime = new Property(5, String.class, "createTime", false, "CREATE_TIME");
    articleId = new Property(6, String.class, "articleId", false, "ARTICLE_ID");
    categoryCount = new Property(7, Integer.class, "categoryCount", false, "CATEGORY_COUNT");
    // Boxed Boolean, so a null starState is allowed and stored as NULL rather than 0.
    starState = new Property(8, Boolean.class, "starState", false, "STAR_STATE");
    syncStatus = new Property(9, String.class, "syncStatus", false, "SYNC_STATUS");
    operationTime = new Property(10, String.class, "operationTime", false, "OPERATION_TIME");
    host = new Property(11, String.class, "host", false, "HOST");
    content = new Property(12, String.class, "content", false, "CONTENT");
  }
  
}
