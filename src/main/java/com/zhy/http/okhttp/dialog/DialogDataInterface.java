/*
 * Callback for a confirm action that passes back one untyped result.
 */
package com.zhy.http.okhttp.dialog;

public interface DialogDataInterface {
    void OkListener(Object obj);
}
