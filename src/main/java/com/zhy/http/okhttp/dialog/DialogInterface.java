/*
 * Callbacks used by AgreeDialog and ButtonDialog for confirm, dismissal and cancel.
 */
package com.zhy.http.okhttp.dialog;

public interface DialogInterface {
    void OkListener();

    void DismissListener();

    void CancelListener();
}
