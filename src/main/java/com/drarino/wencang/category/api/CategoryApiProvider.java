/*
 * Lazily builds and caches one Retrofit CategoryService with a Gson converter. The base URL is
 * read from the wencang.server system property on first use only, so later changes to it have no
 * effect.
 */
package com.drarino.wencang.category.api;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;

public final class CategoryApiProvider {
    private static CategoryService api;

    public static CategoryService getApi() {
        if (api == null) {
            api = new Retrofit.Builder()
                    .baseUrl(System.getProperty("wencang.server", "https://service.example/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(CategoryService.class);
        }
        return api;
    }
}
