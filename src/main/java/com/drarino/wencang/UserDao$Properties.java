package com.drarino.wencang;

/**
 * Ordinals 0 to 14 match the cursor indexes in UserDao.b. The last argument must match the column
 * name in createTable. Only ID is flagged true and maps to "_id".
 */
public class UserDao$Properties {
    public static final b.a.a.f_2 ID = new b.a.a.f_2(0, Long.class, "id", true, "_id");
    public static final b.a.a.f_2 PHONE_NUMBER = new b.a.a.f_2(1, String.class, "phonenumber", false, "PHONENUMBER");
    public static final b.a.a.f_2 USER_NAME = new b.a.a.f_2(2, String.class, "username", false, "USERNAME");
    public static final b.a.a.f_2 PASSWORD = new b.a.a.f_2(3, String.class, "password", false, "PASSWORD");
    public static final b.a.a.f_2 UID = new b.a.a.f_2(4, String.class, "uid", false, "UID");
    public static final b.a.a.f_2 TOKEN = new b.a.a.f_2(5, String.class, "token", false, "TOKEN");
    public static final b.a.a.f_2 WEIBO_ID = new b.a.a.f_2(6, String.class, "weiboId", false, "WEIBO_ID");
    public static final b.a.a.f_2 WEIXIN_OPEN_ID = new b.a.a.f_2(7, String.class, "weixinOpenId", false, "WEIXIN_OPEN_ID");
    public static final b.a.a.f_2 WEIXIN_UNION_ID = new b.a.a.f_2(8, String.class, "weixinUnionId", false, "WEIXIN_UNION_ID");
    public static final b.a.a.f_2 LOGIN = new b.a.a.f_2(9, Boolean.class, "login", false, "LOGIN");
    public static final b.a.a.f_2 FAV_COUNT = new b.a.a.f_2(10, Integer.class, "favCount", false, "FAV_COUNT");
    public static final b.a.a.f_2 SHARE_COUNT = new b.a.a.f_2(11, Integer.class, "shareCount", false, "SHARE_COUNT");
    public static final b.a.a.f_2 LIKE_COUNT = new b.a.a.f_2(12, Integer.class, "likeCount", false, "LIKE_COUNT");
    public static final b.a.a.f_2 HELP_COUNT = new b.a.a.f_2(13, Long.class, "helpCount", false, "HELP_COUNT");
    public static final b.a.a.f_2 AVATAR_URL = new b.a.a.f_2(14, String.class, "avatarUrl", false, "AVATAR_URL");
}
