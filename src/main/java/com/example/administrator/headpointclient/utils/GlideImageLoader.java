/*
 * Connects the image picker's loader interface to Glide. Thumbnails and previews are loaded the
 * same way, into the given view through Glide bound to the activity. The requested width and
 * height are not used.
 */
package com.example.administrator.headpointclient.utils;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.loader.ImageLoader;

/**
 * 图片选择器的图片加载 with Glide; a path is a file path or a content uri.
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity).load(path).into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity).load(path).into(imageView);
    }

    /**
     * Left empty, so the picker's request to clear the memory cache does nothing here.
     */
    @Override
    public void clearMemoryCache() {
    }
}
