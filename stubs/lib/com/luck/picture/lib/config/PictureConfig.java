// Stand-in for PictureSelector 2.x (com.luck.picture.lib, LuckSiege's picture_library), which no registry serves.
package com.luck.picture.lib.config;

public final class PictureConfig {
    // 单选
    public static final int SINGLE = 1;
    // onActivityResult 的请求码
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
