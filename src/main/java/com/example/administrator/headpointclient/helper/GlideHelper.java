/*
 * Loads a URL into an ImageView with Glide, using the view's own context.
 */
package com.example.administrator.headpointclient.helper;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideHelper {

    public static void setImg(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
