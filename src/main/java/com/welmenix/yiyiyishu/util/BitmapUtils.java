/*
 * Extracts one frame from a video URL and scales it into a thumbnail of the requested size,
 * returning null when the source cannot be read or yields no frame.
 */
package com.welmenix.yiyiyishu.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;

import java.util.HashMap;

/**
 * 图片工具
 */
public class BitmapUtils {

    /**
     * 取网络视频的第一帧，缩放为 width x height（失败时返回 null）
     */
    public static Bitmap createBitmapFromVideoPath(String url, int width, int height) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // The overload with a headers map is the one that accepts a network URL; an empty map
            // sends no extra headers.
            retriever.setDataSource(url, new HashMap<String, String>());
            Bitmap bitmap = retriever.getFrameAtTime();
            // extractThumbnail scales and center-crops the frame to exactly width x height.
            return bitmap == null ? null : ThumbnailUtils.extractThumbnail(bitmap, width, height);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                // Runs on both success and failure, so the native retriever is always released.
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
