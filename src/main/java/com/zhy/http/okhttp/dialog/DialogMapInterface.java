/*
 * Callback for a confirm action that passes back a map of results.
 */
package com.zhy.http.okhttp.dialog;

import java.util.Map;

public interface DialogMapInterface {
    void OkListener(Map<Object, Object> map);
}
