/*
 * Answer of a PostTools request: the reply body as text, or the failure. PostTools calls both on
 * the main thread, so implementations may touch views. id is the request id (always 0 here).
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {

    /**
     * A network failure or an HTTP error status. call is null when the request could not even be
     * built (e.g. a malformed URL).
     */
    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
