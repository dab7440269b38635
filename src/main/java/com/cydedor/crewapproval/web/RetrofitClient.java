/*
 * Builds one Retrofit instance lazily on the first getInstance call and hands out service proxies
 * from it. Every service shares the same OkHttp client, so each request passes through
 * AuthInterceptor, and request bodies and replies go through Gson.
 */
package com.cydedor.crewapproval.web;

import com.google.gson.Gson;

import converter.gson.GsonConverterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitClient {
    private static RetrofitClient instance;
    private Retrofit retrofit;

    private RetrofitClient() {
        // The host comes from the system property "crewapproval.host" when it is set.
        String baseUrl = "http://" + System.getProperty("crewapproval.host", "203.0.113.10") + ":9000/api/";
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new AuthInterceptor()).build();
        this.retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(new GsonConverterFactory(new Gson()))
                .build();
    }

    public static RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    public final <T> T createService(Class<T> cls) {
        return this.retrofit.create(cls);
    }
}
