// Stand-in for GSYVideoPlayer: player events; override the ones wanted.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {
    public void onPrepared(String url, Object... objects) {}

    public void onAutoComplete(String url, Object... objects) {}

    public void onPlayError(String url, Object... objects) {}
}
