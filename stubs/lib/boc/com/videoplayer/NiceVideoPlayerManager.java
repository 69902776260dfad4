// Stand-in for NiceVieoPlayer (boc.com.videoplayer, xiaoyanger0825's NiceVideoPlayer), which no registry serves.
package boc.com.videoplayer;

public class NiceVideoPlayerManager {

    private static NiceVideoPlayerManager sInstance;

    private NiceVideoPlayerManager() {
    }

    public static synchronized NiceVideoPlayerManager instance() {
        if (sInstance == null) {
            sInstance = new NiceVideoPlayerManager();
        }
        return sInstance;
    }

    /**
     * 释放当前播放器：这里没有在播放的播放器，无事可做
     */
    public void releaseNiceVideoPlayer() {
    }
}
