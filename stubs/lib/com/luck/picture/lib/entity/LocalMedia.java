// Stand-in for PictureSelector 2.x (com.luck.picture.lib, LuckSiege's picture_library), which no registry serves.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * 选中的一张图片
 */
public class LocalMedia implements Serializable {
    /**
     * Fixed at construction here; PictureSelector's LocalMedia also has setters.
     */
    private final String path;
    private final String cutPath;
    private final boolean isCut;

    public LocalMedia(String path, String cutPath, boolean isCut) {
        this.path = path;
        this.cutPath = cutPath;
        this.isCut = isCut;
    }

    public String getPath() {
        return path;
    }

    public String getCutPath() {
        return cutPath;
    }

    public boolean isCut() {
        return isCut;
    }
}
