// Stand-in for GSYVideoPlayer: collects the play options and hands them to a player.
package com.shuyu.gsyvideoplayer.builder;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoOptionBuilder {
    private String url;
    private boolean showFullAnimation, looping, cacheWithPlay;
    private GSYSampleCallBack callBack;

    public GSYVideoOptionBuilder setShowFullAnimation(boolean b) { showFullAnimation = b; return this; }
    public GSYVideoOptionBuilder setUrl(String url) { this.url = url; return this; }
    public GSYVideoOptionBuilder setLooping(boolean b) { looping = b; return this; }
    public GSYVideoOptionBuilder setCacheWithPlay(boolean b) { cacheWithPlay = b; return this; }
    public GSYVideoOptionBuilder setVideoAllCallBack(GSYSampleCallBack c) { callBack = c; return this; }

    /**
     * showFullAnimation is never passed on here, while the library's build also applies it to the
     * player.
     */
    public void build(StandardGSYVideoPlayer player) {
        player.setUp(url, cacheWithPlay, "");
        player.setLooping(looping);
        player.setVideoAllCallBack(callBack);
    }
}
