/*
 * Supplies the APIService proxy that every network call here goes through. A single Retrofit
 * instance is built lazily on first use with the base address plus "/rest/" as its root. It uses
 * Gson for JSON bodies and one OkHttp client that caches responses on disk under the JVM temp
 * directory.
 */
package com.beltabex.retrofit;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    private static Retrofit retrofit = null;
    /**
     * Read only when the Retrofit instance is first built; changing it afterwards does not affect
     * calls because the built instance is kept.
     */
    public static String baseUrl = "http://recharge-portal.example";
    static int cacheSize = 10 * 1024 * 1024; // 10 MiB

    static Cache cache = new Cache(
        new File(System.getProperty("java.io.tmpdir"), "cacheapp"), cacheSize);

    /**
     * Applies to every request made through the Retrofit instance: connect timeout 6000 seconds,
     * read and write 600 seconds each.
     */
    static OkHttpClient client = new OkHttpClient().newBuilder()
            .cache(cache)
            .connectTimeout(6000, TimeUnit.SECONDS)
            .readTimeout(600, TimeUnit.SECONDS)
            .writeTimeout(600,TimeUnit.SECONDS)
            .build();

    private static APIService apiService = null;

    public static APIService getApiService() {
        // If the Retrofit object is null, then instantiate it and pass the Gson converter factory to support
        // object deserialization and serialization.

        if (retrofit == null) {
            // Built only on the first call and reused afterwards, but create() below still makes a
            // new proxy object on every call.
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl+"/rest/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();
        }

        // Create the APIService instance.
        apiService = retrofit.create(APIService.class);

        return apiService;
    }
}
