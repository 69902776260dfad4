// Stand-in for youth Banner 1.4.x (com.youth.banner:banner), which no registry serves.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * 轮播图的图片加载器：Banner 为每张图建一个 ImageView，再交给 displayImage 显示
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
