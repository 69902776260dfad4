// Stand-in for PictureSelector 2.x (com.luck.picture.lib, LuckSiege's picture_library), which no registry serves.
// The options the app sets; the stand-in's system picker/camera only use enableCrop (see PictureSelector).
package com.luck.picture.lib;

public class PictureSelectionModel {

    private final PictureSelector selector;
    private final boolean camera;
    private boolean enableCrop;

    PictureSelectionModel(PictureSelector selector, boolean camera) {
        this.selector = selector;
        this.camera = camera;
    }

    /**
     * Ignored in this stub, like every option here except enableCrop; in the library each of these
     * setters configures its picker (selection count, grid, preview, compression and so on).
     */
    public PictureSelectionModel selectionMode(int selectionMode) {
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean enablePreview) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        return this;
    }

    public PictureSelectionModel compress(boolean isCompress) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int size) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyleCropEnabled) {
        return this;
    }

    /**
     * 打开系统相册或相机，结果回到 activity 的 onActivityResult(requestCode, ...)
     */
    public void forResult(int requestCode) {
        selector.start(camera, enableCrop, requestCode);
    }
}
