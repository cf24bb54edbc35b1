// Replacement for the com.zhy.http.okhttp (okhttputils) library: runs the request asynchronously
// with okhttp3 (enqueue). A non-2xx response or an IO failure goes to Callback.onError; the parsed
// result goes to Callback.onResponse; both are posted to the main thread.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

    private final String mUrl;

    public RequestCall(String url) {
        mUrl = url;
    }

    public <T> void execute(final Callback<T> callback) {
        final Handler delivery = new Handler(Looper.getMainLooper());
        Call call = OkHttpUtils.getOkHttpClient().newCall(new Request.Builder().url(mUrl).build());
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(delivery, callback, call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        postError(delivery, callback, call,
                                new IOException("request failed, response code is: " + response.code()));
                        return;
                    }
                    final T result = callback.parseNetworkResponse(response);
                    delivery.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result);
                        }
                    });
                } catch (Exception e) {
                    postError(delivery, callback, call, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static <T> void postError(Handler delivery, final Callback<T> callback, final Call call, final Exception e) {
        delivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e);
            }
        });
    }
}
