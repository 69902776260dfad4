/*
 * A Banner image loader that passes each path to a GlideApp request, center-cropping it to fill
 * the ImageView and showing a placeholder until the image loads.
 */
package com.welmenix.yiyiyishu.common;

import android.content.Context;
import android.widget.ImageView;

import com.welmenix.yiyiyishu.R;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner 的图片加载器，用 Glide 加载
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        GlideApp.with(context)
                .load(path)
                .centerCrop()
                .placeholder(R.mipmap.img_banner_empty)
                .into(imageView);
    }
}
