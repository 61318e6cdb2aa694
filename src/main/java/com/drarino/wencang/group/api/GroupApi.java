/*
 * Builds one Retrofit GroupService on first use and keeps it in a static field for later calls.
 * Its base URL comes from the wencang.server system property, with a fixed default, and Gson
 * converts the bodies. The class also maps the wire-level GroupInfo into the app's Group model.
 */
package com.drarino.wencang.group.api;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;

import com.drarino.wencang.group.model.Group;

public final class GroupApi {

    private static GroupService service;

    public static GroupService getService() {
        if (service == null) {
            Retrofit retrofit = new Retrofit.Builder().baseUrl(System.getProperty("wencang.server", "https://api.sample-site.example/"))
                                                      .addConverterFactory(GsonConverterFactory.create())
                                                      .build();
            service = retrofit.create(GroupService.class);
        }
        return service;
    }

    /**
     * Copies each field under a new name: name becomes title, pic becomes icon, info becomes
     * description, and group_count becomes updateCount. Join state is not set because GroupInfo
     * has none, and a null data throws NullPointerException.
     */
    public static Group toGroupModel(GroupInfo data) {
        Group group = new Group();
        group.groupId = data.groupId;
        group.title = data.name;
        group.icon = data.pic;
        group.description = data.info;
        group.userNumber = data.numberUser;
        group.articleNumber = data.numberArticle;
        group.updateCount = data.groupCount;
        return group;
    }
}
