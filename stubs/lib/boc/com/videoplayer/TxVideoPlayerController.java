// Stand-in for NiceVieoPlayer (boc.com.videoplayer, xiaoyanger0825's NiceVideoPlayer), which no registry serves.
// A plain stand-in: the cover image and the video length; no play controls.
package boc.com.videoplayer;

import android.content.Context;
import android.widget.ImageView;

public class TxVideoPlayerController extends NiceVideoPlayerController {

    private final ImageView mImage;
    private long mLength;

    public TxVideoPlayerController(Context context) {
        super(context);
        mImage = new ImageView(context);
        mImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 封面图
     */
    public ImageView imageView() {
        return mImage;
    }

    /**
     * 视频长度（毫秒）
     */
    public void setLenght(long length) {
        mLength = length;
    }
}
