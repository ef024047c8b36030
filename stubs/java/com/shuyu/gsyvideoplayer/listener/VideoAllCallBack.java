// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves here: the
// player's event callback type. The app only ever clears it (setVideoAllCallBack(null)), so no
// event is declared.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
}
