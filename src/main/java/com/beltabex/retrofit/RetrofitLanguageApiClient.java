package com.beltabex.retrofit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client of the translation service; its calls are the translate ones of APIService.
 */
public class RetrofitLanguageApiClient {

    private static Retrofit retrofit = null;
    public static String baseUrl = "http://translate-service.example";

    public static APIService getApiService() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl + "/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit.create(APIService.class);
    }
}
