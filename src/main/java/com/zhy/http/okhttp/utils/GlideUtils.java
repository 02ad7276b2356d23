/*
 * Static helpers that start Glide image loads with fixed request options. Each one builds a
 * RequestOptions with placeholder and error drawables, sometimes adds a cache policy or transform,
 * then calls Glide.with(...).load(...).apply(options).into(...). No state is shared between calls,
 * and every call issues its own request. Overloads taking an Activity tie the request to that
 * activity's lifecycle; those taking a Context follow whatever lifecycle Glide derives from that
 * context.
 */
package com.zhy.http.okhttp.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.zhy.http.okhttp.R;

import java.io.File;

public class GlideUtils {
    /**
     * 默认方法
     *
     * @param imageView
     * @param url
     */
    public static void setUrl(Activity activity, ImageView imageView, String url) {
        // The placeholder shows while the request is running, and the error drawable replaces it
        // if the load fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.icon_place)
                .error(R.drawable.icon_error);
        Glide.with(activity).load(url)
                .apply(options).into(imageView);
    }

    /**
     * Same options as setUrl, but it accepts any Context, so it can be called where no Activity is
     * at hand.
     */
    public static void setUrl1(Context context, ImageView imageView, String url) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.icon_place)
                .error(R.drawable.icon_error);
        Glide.with(context).load(url)
                .apply(options).into(imageView);
    }


    /**
     * 默认带圆角
     *
     * @param imageView
     * @param url
     */
    public static void setUrlRound(Context context, ImageView imageView, String url) {
        // CenterCrop runs before RoundedCorners. The image is first cropped to fill the view, and
        // the 10-pixel corner radius is then cut on the cropped result; in the other order, the
        // rounded corners could be cropped away.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.icon_place)
                .error(R.drawable.icon_error)
                .transform(new CenterCrop(), new RoundedCorners(10));
        Glide.with(context).load(url)
                .apply(options).into(imageView);
    }

    /**
     * 设置头像：默认方法
     *
     * @param activity
     * @param imageView
     * @param url
     */
    public static void setHead(Activity activity, ImageView imageView, String url) {
        // The avatar drawable serves as both placeholder and error image. skipMemoryCache(false)
        // keeps the memory cache on, and RESOURCE keeps only the decoded, transformed result on
        // disk, not the original download.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.avatar)
                .error(R.drawable.avatar)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(activity).load(url)
                .apply(options)
                .into(imageView);
    }


    /**
     * 设置头像：默认方法
     *
     * @param context
     * @param imageView
     * @param url
     */
    public static void setHead1(Context context, ImageView imageView, String url) {
        // Identical options to setHead, but Glide binds the request to the given Context instead
        // of an Activity.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.avatar)
                .error(R.drawable.avatar)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context).load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Delivers the image to a caller-supplied Target instead of an ImageView, so the caller
     * decides what happens with the loaded resource. The raw Target type leaves its resource type
     * unchecked.
     */
    public static void setUrl1(Context context, String url, Target target) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.icon_place)
                .error(R.drawable.icon_error)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context).load(url)
                .apply(options)
                .into(target);
    }


    /**
     * 加载路径文件
     *
     * @param activity
     * @param imageView
     * @param file
     */
    public static void setPath(Activity activity, ImageView imageView, File file) {
        // Loads a local File instead of a url, with the same placeholder, error and disk-cache
        // policy as setUrl1 with a Target.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.icon_place)
                .error(R.drawable.icon_error)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(activity).load(file)
                .apply(options)
                .into(imageView);
    }

    public static void GlideWithPlaceHolder(Context context, ImageView imageView, String url) {
        // DiskCacheStrategy.NONE keeps nothing on disk, so each call fetches the url again.
        // dontAnimate skips the fade that Glide could otherwise play when the image replaces the
        // placeholder.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.icon_place)
                .error(R.drawable.icon_error)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .dontAnimate();
        // Adds GlideRoundTransform(16) to the options after the cache and animation settings,
        // before the request is built.
        options = options.transform(new GlideRoundTransform(16));
        Glide.with(context).load(url)
                .apply(options).into(imageView);
    }
}
