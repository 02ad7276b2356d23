/*
 * Callbacks for a confirm press and a cancel press.
 */
package com.zhy.http.okhttp.dialog;

public interface DialogOKInterface {
    void OkListener();

    void cancelListener();
}
