package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

/** Stand-in for ImagePicker's ImageLoader: the app supplies how images are shown. */
public interface ImageLoader {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
