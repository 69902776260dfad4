// Stand-in for NiceVieoPlayer (boc.com.videoplayer, xiaoyanger0825's NiceVideoPlayer), which no registry serves.
package boc.com.videoplayer;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class NiceVideoPlayerController extends FrameLayout {

    public NiceVideoPlayerController(Context context) {
        super(context);
    }
}
