// Replacement for the com.zhy.http.okhttp (okhttputils) library: result callback of a request.
// parseNetworkResponse runs on the okhttp worker thread, onError/onResponse on the main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(T response);
}
