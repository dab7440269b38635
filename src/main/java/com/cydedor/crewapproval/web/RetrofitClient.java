package com.cydedor.crewapproval.web;

import a.ap;
import a.ay;
import a.az;
import a.ba;
import a.bd;

import com.google.gson.Gson;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import okhttp3.ai;
import okhttp3.ak;
import okhttp3.h;

public final class RetrofitClient {
    private static RetrofitClient instance;
    private ay retrofit;

    private RetrofitClient() {
        ba builder = new ba();
        bd.a("http://203.0.113.10:9000/api/", "baseUrl == null");
        HttpUrl baseUrl = HttpUrl.e("http://203.0.113.10:9000/api/");
        if (baseUrl == null) {
            throw new IllegalArgumentException("Illegal URL: " + "http://203.0.113.10:9000/api/");
        }
        bd.a(baseUrl, "baseUrl == null");
        List<String> pathSegments = baseUrl.d;
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        builder.c = baseUrl;
        ak clientBuilder = new ak();
        okhttp3.ac authInterceptor = new AuthInterceptor();
        clientBuilder.e_2.add(authInterceptor);
        builder.b = bd.a((h) bd.a(new ai(clientBuilder, (byte) 0), "client == null"), "factory == null");
        a.a.a.a_2 converterFactory = new a.a.a.a_2(new Gson());
        builder.d.add(bd.a(converterFactory, "factory == null"));
        if (builder.c == null) {
            throw new IllegalStateException("Base URL required.");
        }
        h callFactory = builder.b;
        h factory = callFactory == null ? new ai() : callFactory;
        Executor executor = builder.f;
        Executor callbackExecutor = executor == null ? builder.a_3.b() : executor;
        List adapterFactories = new ArrayList<>(builder.e);
        adapterFactories.add(builder.a_3.a(callbackExecutor));
        ArrayList converterFactories = new ArrayList<>(builder.d);
        this.retrofit = new ay(factory, builder.c, converterFactories, adapterFactories, callbackExecutor, builder.g);
    }

    public static RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public final <T> T createService(Class<T> cls) {
        ay service = this.retrofit;
        bd.a(cls);
        // Validate all service methods up front when eager validation is on
        if (service.e) {
            ap platform = ap.a();
            for (Method method : cls.getDeclaredMethods()) {
                if (!platform.a(method)) {
                    service.a(method);
                }
            }
        }
        return (T) Proxy.newProxyInstance(cls.getClassLoader(), new Class[]{cls}, new az(service, cls));
    }
}
