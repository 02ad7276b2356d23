/*
 * Stand-in for the Aliyun Bone loading page's background description; the SDK is not available
 * here. A background is a plain colour, a drawable or an image at a URI. The nested type keeps the
 * decompiled name a_2 that the project's code uses.
 */
package com.aliyun.alink.page.rn.loading;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public class ImageInfo {

    /** Kind of background. */
    public enum a_2 {
        Color,
        Drawable,
        Image
    }

    public final a_2 type;
    /** Set for a_2.Color. */
    public final int color;
    /** Set for a_2.Drawable. */
    public final Drawable drawable;
    /** Set for a_2.Image. */
    public final Uri uri;

    public ImageInfo(a_2 type, int color) {
        this(type, color, null, null);
    }

    public ImageInfo(a_2 type, Drawable drawable) {
        this(type, 0, drawable, null);
    }

    public ImageInfo(a_2 type, Uri uri) {
        this(type, 0, null, uri);
    }

    private ImageInfo(a_2 type, int color, Drawable drawable, Uri uri) {
        this.type = type;
        this.color = color;
        this.drawable = drawable;
        this.uri = uri;
    }
}
