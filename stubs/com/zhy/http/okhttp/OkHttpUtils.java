// Replacement for the com.zhy.http.okhttp (okhttputils) library: only the GET-to-file download the
// app uses, done asynchronously with okhttp3; every callback is posted to the main thread.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.GetBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {

    private static OkHttpClient sOkHttpClient;

    /**
     * Hands in the client used for every request; without it a plain new OkHttpClient() is used.
     */
    public static void initClient(OkHttpClient okHttpClient) {
        sOkHttpClient = okHttpClient;
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (sOkHttpClient == null) {
            sOkHttpClient = new OkHttpClient();
        }
        return sOkHttpClient;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }
}
