/*
 * Turns a JSON DSL string into the look of a transition screen: its background, title, title and
 * progress colours, and whether it is immersed. The constructors parse once and keep only the
 * extraInfo background and title objects plus the immersed flag. Each getter reads those fields
 * later and returns null or the superclass default when they are missing or fail to parse. The
 * Bundle constructor fetches the DSL from DSLManager by configId and passes it to the String one,
 * and the title, back arrow and error text all share one colour chosen by a gray cut-off of 65.
 */
package com.aliyun.iot.aep.page.rn;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.alink.page.rn.loading.ImageInfo;
import com.aliyun.alink.page.rn.loading.creater.BoneTransitionCreater;
import com.aliyun.alink.page.rn.router.DSLManager;
import com.aliyun.alink.sdk.bone.plugins.config.BoneConfig;

import java.util.Arrays;

/**
 * 云告知那边返回的DSL，这里解析出来
 */
public class e extends BoneTransitionCreater {
    private JSONObject background;
    private JSONObject title;
    private boolean immersed;

    public e(Bundle bundle) {
        this(dsl(bundle));
    }

    /**
     * 返回DSL
     * @param bundle 携带configId的参数
     */
    private static String dsl(Bundle bundle) {
        if (bundle != null
                && bundle.getString("configId") != null) {
            return DSLManager.getInstance().getDSL(bundle.getString("configId"));
        }
        // Returning null leads into the String constructor's empty branch, so a missing bundle or
        // configId gives an immersed page with no background or title.
        return null;
    }

    public e(String dsl) {
        try {
            if (TextUtils.isEmpty(dsl)) {
                // An empty DSL means no styling: background and title stay null, so getBackground
                // and getTitle return null and the colour getters fall back to the superclass.
                immersed = true;
                return;
            }
            JSONObject json = JSON.parseObject(dsl);
            JSONObject extraInfo = json.getJSONObject("extraInfo");
            // A DSL without extraInfo throws here; the catch leaves background, title and immersed
            // at their defaults instead of failing construction.
            background = extraInfo.getJSONObject("background");
            title = extraInfo.getJSONObject("title");
            immersed = extraInfo.getBooleanValue("isImmersed");

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public ImageInfo getBackground() {
        try {
            if (background != null) {
                String type = background.getString("type");
                // The type match ignores case, so "Color" also works; an unknown type, or a colour
                // string that Color.parseColor rejects, ends in null.
                if ("color".equalsIgnoreCase(type)) {
                    return new ImageInfo(ImageInfo.a_2.Color, Color.parseColor(background.getString("color")));
                } else if ("gradient".equalsIgnoreCase(type)) {
                    return new ImageInfo(ImageInfo.a_2.Drawable, gradient(background.getJSONArray("colors")));
                } else if ("image".equalsIgnoreCase(type)) {
                    return new ImageInfo(ImageInfo.a_2.Image, Uri.parse(background.getString("url")));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    public String getTitle() {
        try {
            if (title != null) {
                JSONArray values = title.getJSONArray("values");
                if (values != null) {
                    int count = values.size();
                    for (int i = 0; i < count; i++) {
                        JSONObject val = values.getJSONObject(i);
                        String lang = val.getString("language");
                        // The first entry whose language equals the configured language, ignoring
                        // case, wins; with no match the title is null.
                        if (BoneConfig.get("language").equalsIgnoreCase(lang)) {
                            return val.getString("value");
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    public int getTitleColor() {
        try {
            if (background != null) {
                int gray = background.getIntValue("gray");
                // A missing gray reads as 0 through getIntValue. Example: gray 80 gives black
                // text, while gray 30 or no gray gives white; the same 65 cut-off picks the
                // progress colours below.
                return (gray >= 65 ? Color.BLACK : Color.WHITE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return super.getTitleColor();
    }

    @Override
    public int getBackArrowColor() {
        return getTitleColor();
    }

    @Override
    public int[] getProgressColors() {
        try {
            if (background != null) {
                int gray = background.getIntValue("gray");
                if (gray < 65) {
                    // Below 65 the progress colours end in white to match the white title;
                    // otherwise they end in #333333.
                    return new int[]{Color.parseColor("#00FFFFFF"), Color.parseColor("#FFFFFF")};
                } else {
                    return new int[]{Color.parseColor("#00FFFFFF"), Color.parseColor("#333333")};
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return super.getProgressColors();
    }

    @Override
    public int getErrorMessageColor() {
        return getTitleColor();
    }

    @Override
    public boolean isImmersed() {
        return immersed;
    }

    private GradientDrawable gradient(JSONArray stops) {
        //  1. 颜色点数量
        int count = stops.size();
        //  2. 颜色值
        int[] colors = new int[count];
        //  3. 每个颜色值及其对应的位置（percentage）
        b_2[] stopInfo = new b_2[count];
        for (int i = 0; i < count; i++) {
            JSONObject stop = stops.getJSONObject(i);
            b_2 s = new b_2();
            s.a = Color.parseColor(stop.getString("color"));
            s.b = stop.getDouble("percentage");
            stopInfo[i] = s;
        }
        // The sort uses the stop entries' own ordering, and the percentages matter only through
        // it, since the GradientDrawable spreads the colours evenly from bottom to top.
        Arrays.sort(stopInfo);
        for (int i = 0; i < stops.size(); i++) {
            colors[i] = stopInfo[i].a;
        }
        return new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
    }

}
