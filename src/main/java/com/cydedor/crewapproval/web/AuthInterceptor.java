/*
 * Adds signing headers to every request sent through the shared OkHttp client. It derives a
 * server-relative time from the login snapshot kept in UserManager. It then hashes that time
 * together with a key digest and the full request URL, and attaches both the hash and the time.
 */
package com.cydedor.crewapproval.web;

import android.os.SystemClock;

import com.cydedor.common.crypto.Encryptor;
import com.cydedor.crewapproval.account.UserManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

final class AuthInterceptor implements Interceptor {
    AuthInterceptor() {
    }

    // Signs each request with a digest of the key, the URL and the server-adjusted timestamp
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        String keyDigest = Encryptor.encrypt("SIGNING_KEY_PLACEHOLDER");
        String url = chain.request().url().toString();
        UserManager userManager = UserManager.getInstance();
        // Milliseconds since lastLoginTime are truncated to whole seconds and added to the server
        // time saved at login. For example, 90,500 ms with serverTime 1000 gives 1090. userData
        // must be non-null here.
        long serverTime = ((SystemClock.elapsedRealtime() - userManager.lastLoginTime) / 1000) + userManager.userData.serverTime;
        // The same serverTime value is hashed here and sent as Timestamp, so both headers describe
        // one instant.
        String signature = Encryptor.encrypt(keyDigest + url + serverTime);
        String timestamp = String.valueOf(serverTime);
        // header() replaces any existing header of the same name rather than adding a second one.
        Request request = chain.request().newBuilder().header("Authorization", signature).header("Timestamp", timestamp).build();
        return chain.proceed(request);
    }
}
