// Replacement for the com.zhy.http.okhttp (okhttputils) library: builder of a GET request.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

public class GetBuilder {

    private String mUrl;

    public GetBuilder url(String url) {
        mUrl = url;
        return this;
    }

    public RequestCall build() {
        return new RequestCall(mUrl);
    }
}
