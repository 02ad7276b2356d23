/*
 * Downloads a URL through one shared OkHttp client into a file in the app's own storage, named
 * from the caller's name with ".apk" added. The request runs on OkHttp's threads, and every
 * progress, success and failure callback is posted to the main looper in the order posted. A bad
 * URL, a transport error, a non-2xx status and a write error each end in onFailure, and a write
 * error also deletes the partial file.
 */
package com.zhy.http.okhttp.utils;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.HttpFileCallBack;
import com.zhy.http.okhttp.config.ServerSetting;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file (the update apk) into the app's own files directory. Progress, success and
 * failure are reported on the main thread.
 */
public class DownloadUtil {
    private static DownloadUtil downloadUtil;
    /**
     * Reused for every download; the interceptor applies the weighvision.server override when it
     * is set, and the 60 s read timeout limits each read, not the whole transfer.
     */
    private final OkHttpClient okHttpClient;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private DownloadUtil() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(ServerSetting.INTERCEPTOR)
                .build();
    }

    public static synchronized DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    /**
     * @param name file name; ".apk" is added when missing (callers pass the version number)
     */
    public void downloadFile(Context context, String url, String name, final HttpFileCallBack callBack) {
        final Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException | NullPointerException e) {
            // Request.Builder throws on a null or unparseable URL; the caller gets code -1 and no
            // call is made.
            postFailure(callBack, -1, "下载地址无效: " + url);
            return;
        }
        // An earlier download with the same name is overwritten, since FileOutputStream truncates
        // the file.
        final File file = new File(downloadDir(context), fileName(name));

        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postFailure(callBack, -1, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful() || response.body() == null) {
                        // e.g. a 404 reports onFailure(404, ...) and leaves no file, because save
                        // is never called.
                        postFailure(callBack, response.code(), "下载失败: HTTP " + response.code());
                        return;
                    }
                    save(response.body(), file, callBack);
                    // Posted after save returns, so every progress post reaches the main thread
                    // before success.
                    mainHandler.post(() -> callBack.onSuccess(file));
                } catch (IOException e) {
                    // Removes the partial file so a broken apk is not left for installing.
                    file.delete();
                    postFailure(callBack, -1, e.getMessage());
                } finally {
                    // Closing on every path releases the connection and the body.
                    response.close();
                }
            }
        });
    }

    /**
     * Writes the body to the file. With a known length it reports the percentage done (0-100)
     * each time it grows by a whole percent; without one it reports 0 and the bytes so far about
     * every 64 KB.
     */
    private void save(ResponseBody body, File file, final HttpFileCallBack callBack) throws IOException {
        final long total = body.contentLength();
        byte[] buffer = new byte[8192];
        long done = 0;
        long nextReport = 0;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                // nextReport starts at 0, so the first read always reports; the done == total
                // check catches the last chunk so 100% is reported.
                if (done >= nextReport || done == total) {
                    // With a total of -1 (unknown length) or 0, progress stays 0 and size counts
                    // the bytes so far.
                    final float progress = total > 0 ? done * 100f / total : 0f;
                    final long size = total > 0 ? total : done;
                    mainHandler.post(() -> callBack.onDownloadProgress(progress, size));
                    // For a total of 1,000,000, if reads fill the buffer the first report comes at
                    // 8,192 (0.8%) and the next at 18,192 or later; max(1, ...) keeps the step
                    // positive for files under 100 bytes.
                    nextReport = done + (total > 0 ? Math.max(1, total / 100) : 64 * 1024);
                }
            }
            out.flush();
        }
    }

    private void postFailure(final HttpFileCallBack callBack, final int code, final String msg) {
        mainHandler.post(() -> callBack.onFailure(code, msg));
    }

    /**
     * External app files (no storage permission needed) when mounted, internal files otherwise.
     */
    private static File downloadDir(Context context) {
        // The application context outlives the calling screen.
        Context app = context.getApplicationContext();
        File dir = app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(app.getFilesDir(), "download");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private static String fileName(String name) {
        // e.g. "3" gives "3.apk", "3.apk" stays as it is, and null or empty gives "update.apk".
        String fileName = name == null || name.isEmpty() ? "update" : name;
        return fileName.endsWith(".apk") ? fileName : fileName + ".apk";
    }
}
