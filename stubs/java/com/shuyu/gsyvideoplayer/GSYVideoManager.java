// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves here. A video
// player is not rebuilt: the manager keeps the players that were set up and answers for them.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class GSYVideoManager {
    private static final Set<StandardGSYVideoPlayer> PLAYERS =
            Collections.newSetFromMap(new WeakHashMap<StandardGSYVideoPlayer, Boolean>());

    private GSYVideoManager() {
    }

    /** Called by a player once it holds a video, so the calls below reach it. */
    public static void track(StandardGSYVideoPlayer player) {
        PLAYERS.add(player);
    }

    /**
     * Takes the player of this context's activity out of full screen. Returns true if one was in
     * full screen (the back press is then used up), false otherwise.
     */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = activityOf(context);
        if (activity == null) {
            return false;
        }
        for (StandardGSYVideoPlayer player : new ArrayList<>(PLAYERS)) {
            if (player.isIfCurrentIsFullscreen() && activityOf(player.getContext()) == activity) {
                player.backFromWindowFull();
                return true;
            }
        }
        return false;
    }

    /** Stops every player that was set up and forgets them. */
    public static void releaseAllVideos() {
        for (StandardGSYVideoPlayer player : new ArrayList<>(PLAYERS)) {
            player.release();
        }
        PLAYERS.clear();
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
