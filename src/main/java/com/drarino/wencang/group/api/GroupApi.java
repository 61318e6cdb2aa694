package com.drarino.wencang.group.api;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;

import com.drarino.wencang.group.model.Group;

public final class GroupApi {

    private static GroupService service;

    /**
     * Builds the Retrofit service on the first call and returns that same instance on later calls.
     */
    public static GroupService getService() {
        if (service == null) {
            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.sample-site.example/")
                                                      .addConverterFactory(GsonConverterFactory.create())
                                                      .build();
            service = retrofit.create(GroupService.class);
        }
        return service;
    }

    /**
     * Field-for-field copy from the wire shape; join state is not copied, and a null data throws
     * NullPointerException.
     */
    public static Group toGroupModel(GroupInfo data) {
        Group group = new Group();
        group.id = data.groupId;
        group.name = data.name;
        group.pic = data.pic;
        group.info = data.info;
        group.userCount = data.numberUser;
        group.articleCount = data.numberArticle;
        group.groupCount = data.groupCount;
        return group;
    }
}
