package com.cydedor.crewapproval.web;

import android.os.SystemClock;

import com.cydedor.common.crypto.Encryptor;
import com.cydedor.crewapproval.account.UserManager;

import java.io.IOException;

import okhttp3.ac;
import okhttp3.ad;
import okhttp3.at;

final class AuthInterceptor implements ac {
    AuthInterceptor() {
    }

    // Signs each request with a digest of the key, the URL and the server-adjusted timestamp
    @Override
    public final at a(ad chain) throws IOException {
        String keyDigest = Encryptor.encrypt("SIGNING_KEY_PLACEHOLDER");
        String url = chain.a().a.toString();
        UserManager userManager = UserManager.getInstance();
        long serverTime = ((SystemClock.elapsedRealtime() - userManager.lastLoginTime) / 1000) + userManager.userData.serverTime;
        String signature = Encryptor.encrypt(keyDigest + url + serverTime);
        String timestamp = String.valueOf(serverTime);
        return chain.a(chain.a().a().b("Authorization", signature).b("Timestamp", timestamp).a());
    }
}
