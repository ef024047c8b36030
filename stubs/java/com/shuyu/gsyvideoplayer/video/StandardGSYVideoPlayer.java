// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer), which no
// registry serves here. A video player is not rebuilt: this view decodes and shows no video. It
// keeps what it is given (address, title, cover, tags), a play state (normal, playing, paused)
// moved by the play calls and by its start button, and a full-screen flag; it builds real child
// views for the cover, title, back, start and full-screen buttons.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.File;
import java.util.Map;

public class StandardGSYVideoPlayer extends FrameLayout {
    protected static final int STATE_NORMAL = 0;
    protected static final int STATE_PLAYING = 1;
    protected static final int STATE_PAUSED = 2;

    protected int mCurrentState = STATE_NORMAL;
    protected String mUrl;
    protected String mTitle;
    protected boolean mCacheWithPlay;
    protected File mCachePath;
    protected Map<String, String> mMapHeadData;
    protected String mPlayTag = "";
    protected int mPlayPosition = -1;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mAutoFullWithSize;
    protected boolean mIsTouchWiget;
    protected VideoAllCallBack mVideoAllCallBack;

    protected FrameLayout mThumbImageViewLayout;
    protected View mThumbImageView;
    protected TextView mTitleTextView;
    protected ImageView mBackButton;
    protected ImageView mStartButton;
    protected ImageView mFullscreenButton;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** A layout a subclass wants inflated into the player, under the controls; 0 for none. */
    protected int getLayoutId() {
        // Returns 0 here, so nothing is inflated unless a subclass names a layout. In
        // GSYVideoPlayer, StandardGSYVideoPlayer returns its standard layout and finds its
        // controls there.
        return 0;
    }

    /** Builds the child views. Runs from the constructors, before a subclass's own fields are set. */
    protected void init(Context context) {
        setBackgroundColor(Color.BLACK);
        if (getLayoutId() != 0) {
            inflate(context, getLayoutId(), this);
        }
        mThumbImageViewLayout = new FrameLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout topBar = new LinearLayout(context);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        topBar.addView(mBackButton);
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        mTitleTextView.setSingleLine(true);
        topBar.addView(mTitleTextView);
        addView(topBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mStartButton = new ImageView(context);
        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStartIcon();
            }
        });
        addView(mStartButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        addView(mFullscreenButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        updateStateViews();
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return setUpLazy(url, cacheWithPlay, null, null, title);
    }

    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath,
                             Map<String, String> mapHeadData, String title) {
        mUrl = url;
        mCacheWithPlay = cacheWithPlay;
        mCachePath = cachePath;
        mMapHeadData = mapHeadData;
        mTitle = title;
        mTitleTextView.setText(title);
        mCurrentState = STATE_NORMAL;
        updateStateViews();
        GSYVideoManager.track(this);
        return true;
    }

    /** Starts playing the video set up; does nothing while no address is set. */
    public void startPlayLogic() {
        // An empty address makes play a silent no-op here. The state stays normal, so
        // `isInPlayingState` stays false.
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        // Goes straight from normal to playing in this stub, with no preparing state and no
        // decoding; GSYVideoPlayer passes through preparing while the video loads.
        mCurrentState = STATE_PLAYING;
        updateStateViews();
        GSYVideoManager.track(this);
    }

    public void onVideoPause() {
        if (mCurrentState == STATE_PLAYING) {
            mCurrentState = STATE_PAUSED;
            updateStateViews();
        }
    }

    public void onVideoResume() {
        if (mCurrentState == STATE_PAUSED) {
            mCurrentState = STATE_PLAYING;
            updateStateViews();
        }
    }

    public void release() {
        mCurrentState = STATE_NORMAL;
        mIfCurrentIsFullscreen = false;
        updateStateViews();
    }

    /** True from the start of playing until release, paused or not. */
    public boolean isInPlayingState() {
        return mCurrentState != STATE_NORMAL;
    }

    /** What the start button does: start, pause or resume. */
    protected void clickStartIcon() {
        if (mCurrentState == STATE_NORMAL) {
            startPlayLogic();
        } else if (mCurrentState == STATE_PLAYING) {
            onVideoPause();
        } else {
            onVideoResume();
        }
    }

    /** Shows the cover while not playing, and the matching start/pause icon. */
    protected void updateStateViews() {
        mThumbImageViewLayout.setVisibility(mCurrentState == STATE_NORMAL ? VISIBLE : GONE);
        mStartButton.setImageResource(mCurrentState == STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    /**
     * In this stub, only a flag is set and no view is added. GSYVideoPlayer builds a full-screen
     * copy of the player in the window and returns it.
     */
    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        mIfCurrentIsFullscreen = true;
        GSYVideoManager.track(this);
    }

    /** Leaves full screen (GSYVideoManager.backFromWindowFull calls this). */
    public void backFromWindowFull() {
        mIfCurrentIsFullscreen = false;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public View getThumbImageView() {
        return mThumbImageView;
    }

    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageView = view;
        if (view != null) {
            mThumbImageViewLayout.addView(view, new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getStartButton() {
        return mStartButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public String getPlayTag() {
        return mPlayTag;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }
}
