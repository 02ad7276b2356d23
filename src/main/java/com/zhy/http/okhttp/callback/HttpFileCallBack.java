/*
 * Download callbacks: progress updates, then either the finished file or an error code and
 * message.
 */
package com.zhy.http.okhttp.callback;

import java.io.File;

public interface HttpFileCallBack {

    void onSuccess(File file);

    void onFailure(int code, String msg);

    void onDownloadProgress(float process, long downloadTotalSize);
}
