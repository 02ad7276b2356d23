/*
 * The one setting that points every HTTP client of the app at another server (a test or local
 * run's stub server): the system property weighvision.server, e.g. http://127.0.0.1:8080. When it
 * is set, each request goes to that scheme, host and port and keeps its own path and query; when
 * it is unset, requests go where the code names.
 */
package com.zhy.http.okhttp.config;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;

public class ServerSetting {
    public static final String PROPERTY = "weighvision.server";

    /** Added to each OkHttpClient the app builds. */
    public static final Interceptor INTERCEPTOR = chain ->
            chain.proceed(chain.request().newBuilder().url(redirect(chain.request().url())).build());

    public static HttpUrl redirect(HttpUrl url) {
        String server = System.getProperty(PROPERTY);
        HttpUrl to = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
        if (to == null) {
            return url;
        }
        return url.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
    }
}
