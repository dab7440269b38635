/*
 * Checks that a request passed through AuthInterceptor gets 200, and that the same request gets
 * 401 once one header is overwritten after the interceptor has run. The status helper builds a
 * fresh client for each call, with the interceptor and an optional header overwrite.
 */
package com.cydedor.crewapproval.web;

import static org.junit.Assert.assertEquals;

import com.cydedor.crewapproval.AppTestSupport;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthInterceptorTest extends AppTestSupport {
    /**
     * Returns the HTTP status of one GET. When header is non-null, a network interceptor replaces
     * that header with value. OkHttp runs network interceptors after application interceptors, so
     * the replacement happens after AuthInterceptor has handled the request, like a request
     * altered on the way.
     */
    private static int status(String header, String value) throws Exception {
        OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(new AuthInterceptor());
        if (header != null) {
            builder.addNetworkInterceptor(chain -> chain.proceed(chain.request().newBuilder().header(header, value).build()));
        }
        Request request = new Request.Builder().url("http://127.0.0.1:9000/api/Port/GetPortInfoList").build();
        // try-with-resources closes the response so its body and connection are released before
        // the code is returned.
        try (Response response = builder.build().newCall(request).execute()) {
            return response.code();
        }
    }

    @Test
    public void signedRequestPassesAndAlteredSignatureOrTimeIsRefused() throws Exception {
        assertEquals(200, status(null, null));
        // An arbitrary Authorization value, or a Timestamp of 1, must each be refused with 401.
        assertEquals(401, status("Authorization", "0123456789ABCDEF0123456789ABCDEF"));
        assertEquals(401, status("Timestamp", "1"));
    }
}
