/*
 * A plain holder for one account row. Every column is a public, mutable field, and the full
 * constructor assigns each one in order with no checks. A uid that must not be null can therefore
 * still arrive as null.
 */
package com.drarino.wencang.user.model;

/**
 * Entity mapped to table USER by UserDao: the account of a user who has signed up or logged in.
 */
public class SignUpData {
    public Long id;
    public String phonenumber;
    public String username;
    public String password;
    /** Not-null value. */
    public String uid;
    public String token;
    public String weiboId;
    public String weixinOpenId;
    public String weixinUnionId;
    /**
     * A Boolean that may be null. Unboxing it to boolean throws NullPointerException, so null has
     * to be handled as a state of its own.
     */
    public Boolean login;
    public Integer favCount;
    public Integer shareCount;
    public Integer likeCount;
    public Long helpCount;
    public String avatarUrl;

    /**
     * Leaves every field null. uid must be set before the row is saved.
     */
    public SignUpData() {
    }

    public SignUpData(Long id, String phonenumber, String username, String password, String uid, String token, String weiboId, String weixinOpenId, String weixinUnionId, Boolean login, Integer favCount, Integer shareCount, Integer likeCount, Long helpCount, String avatarUrl) {
        this.id = id;
        this.phonenumber = phonenumber;
        this.username = username;
        this.password = password;
        this.uid = uid;
        this.token = token;
        this.weiboId = weiboId;
        this.weixinOpenId = weixinOpenId;
        this.weixinUnionId = weixinUnionId;
        this.login = login;
        this.favCount = favCount;
        this.shareCount = shareCount;
        this.likeCount = likeCount;
        this.helpCount = helpCount;
        this.avatarUrl = avatarUrl;
    }
}
