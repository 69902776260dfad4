/*
 * Resolves a picked file's Uri to a filesystem path, querying the media DATA column for content
 * Uris and otherwise falling back to the Uri's own path.
 */
package com.welmenix.yiyiyishu.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 通用工具
 */
public class CommonUtil {

    /**
     * 由选择文件返回的 Uri 得到文件路径
     */
    public static String getPath(Context context, Uri uri) {
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        // Throws IllegalArgumentException if the provider has no DATA column; the
                        // finally block still closes the cursor.
                        return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        // Reached for non-content schemes such as file, and when the query returns no cursor or no
        // rows.
        return uri.getPath();
    }
}
