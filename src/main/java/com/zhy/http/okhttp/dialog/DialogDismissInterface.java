/*
 * Callbacks for a confirm press and for the dialog closing.
 */
package com.zhy.http.okhttp.dialog;

public interface DialogDismissInterface {
    void OkListener();

    void DismissListener();

}
