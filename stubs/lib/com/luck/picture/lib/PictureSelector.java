// Stand-in for PictureSelector 2.x (com.luck.picture.lib, LuckSiege's picture_library), which no registry serves.
// A working replacement through the system apps: openGallery starts ACTION_PICK on the images, openCamera
// starts ACTION_IMAGE_CAPTURE; their result comes back to the activity's onActivityResult, where
// obtainMultipleResult(data) turns it into a LocalMedia with a file path (a file:// Uri as is, a content Uri
// or the camera's picture copied to a file in the cache dir). No crop screen: with enableCrop(true) the
// whole picture is the "cut" (isCut() true, getCutPath() = getPath()). One picture at a time.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private static Context appContext;
    private static boolean pendingCrop;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, true);
    }

    void start(boolean camera, boolean enableCrop, int requestCode) {
        pendingCrop = enableCrop;
        Intent intent;
        if (camera) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 从 onActivityResult 的 data 取出选中的图片
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        String path = null;
        Uri uri = data.getData();
        if (uri != null) {
            if ("file".equals(uri.getScheme())) {
                path = uri.getPath();
            } else {
                path = copyToCache(uri);
            }
        } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            path = saveToCache((Bitmap) data.getExtras().get("data"));
        }
        if (path != null) {
            result.add(new LocalMedia(path, pendingCrop ? path : null, pendingCrop));
        }
        return result;
    }

    private static File newCacheFile() {
        return new File(appContext.getCacheDir(), "picture_" + System.currentTimeMillis() + ".jpg");
    }

    private static String copyToCache(Uri uri) {
        File file = newCacheFile();
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }

    private static String saveToCache(Bitmap bitmap) {
        File file = newCacheFile();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }
}
