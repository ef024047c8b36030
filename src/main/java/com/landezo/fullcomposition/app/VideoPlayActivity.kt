/*
 * Plays one video in a GSYVideoPlayer view under a custom title bar. The source is either a local
 * file built from a folder and a file name, copied from assets if it is absent, or an address
 * passed in the intent. onCreate reads the intent extras, sizes the title bar for the status bar
 * and resolves the path, and it calls init only once a source is confirmed. init sets the cover
 * image and the player controls, then starts playback. onPause pauses the player and onDestroy
 * releases all players, and both back routes first let GSYVideoManager leave window fullscreen.
 */
package com.landezo.fullcomposition.app

import android.databinding.DataBindingUtil
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.base.BaseActivity
import com.landezo.fullcomposition.databinding.ActivityVideoPlayBinding
import com.landezo.fullcomposition.library.utils.AppManager
import com.landezo.fullcomposition.library.utils.FileUtils
import com.landezo.fullcomposition.library.utils.StringUtils
import com.landezo.fullcomposition.library.utils.Utils
import java.io.File

/**
 * 视频播放页面
 */
class VideoPlayActivity : BaseActivity() {
    /**
     * Assigned in onCreate before init, onPause or onDestroy read it.
     */
    lateinit var databind: ActivityVideoPlayBinding
    /**
     * 视频地址
     */
    private var videoUrl: String? = null
    /**
     * 视频封面图片
     */
    private var videoPicture: String? = ""
    /**
     * 默认图片类型
     */
    private var typeStyle: Int = 1
    /**
     * 播放类型 0 播放assets文件  其他 播放传入的视频地址
     */
    private var type: Int = 0
    /**
     * 文件夹名称
     */
    private var url: String? = null
    /**
     * 文件名称
     */
    private var value: String? = null


    /**
     * These accessors only read and write the fields; onCreate always replaces type, typeStyle and
     * videoUrl from the intent, so values set before it do not survive.
     */
    fun getVideoUrl(): String? {
        return videoUrl
    }

    fun setVideoUrl(videoUrl: String?) {
        this.videoUrl = videoUrl
    }

    fun getVideoPicture(): String? {
        return videoPicture
    }

    fun setVideoPicture(videoPicture: String?) {
        this.videoPicture = videoPicture
    }

    fun getType(): Int {
        return type
    }

    fun setType(type: Int) {
        this.type = type
    }

    fun getTypeStyle(): Int {
        return typeStyle
    }

    fun setTypeStyle(typeStyle: Int) {
        this.typeStyle = typeStyle
    }

    fun getUrl(): String? {
        return url
    }

    fun setUrl(url: String?) {
        this.url = url
    }

    fun getValue(): String? {
        return value
    }

    fun setValue(value: String?) {
        this.value = value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses Utils.getStateBar() unless it returns 0, then falls back to common_dp20; this must
        // run before the frame sizing below, which reads getStatusHeight().
        super.setStatusHeight(if (Utils.getStateBar() == 0) resources.getDimensionPixelOffset(R.dimen.common_dp20) else Utils.getStateBar())
        databind = DataBindingUtil.setContentView(this@VideoPlayActivity, R.layout.activity_video_play)
        //初始化标题栏相关
        if (databind.frame != null) {
            // On KitKat and above the bar grows by the status height and pads its content down by
            // the same amount, so the title sits below the status bar; older versions keep the
            // plain height.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)  {
                databind.frame!!.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.common_top_height_lower) + getStatusHeight()
                databind.frame!!.setPadding(0, getStatusHeight(), 0, 0)
            } else {
                databind.frame!!.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.common_top_height_lower)
            }
        }
        databind.frame!!.setBackgroundColor(resources.getColor(R.color.ffffff))
        val title: TextView = databind.frame!!.findViewById(R.id.title_bar_title) as TextView
        title.setText("我的视频")
        title.setTextColor(resources.getColor(R.color.ffffff))
        //返回键控件
        databind.frame!!.setBackgroundColor(resources.getColor(R.color.black));
        (databind.frame!!.findViewById(R.id.li_back) as LinearLayout).visibility = View.VISIBLE
        (databind.frame!!.findViewById(R.id.li_back) as LinearLayout).setOnClickListener(this);
        (databind.frame!!.findViewById(R.id.title_bar_return_text) as TextView).setText("返回");
        (databind.frame!!.findViewById(R.id.title_bar_return_text) as TextView).setTextColor(resources.getColor(R.color.ffffff))

        // A missing type extra gives 0, the assets route; a missing typeStyle gives 0 rather than
        // the field's 1, which matches no case in init.
        type = intent.getIntExtra("type", 0)
        typeStyle = intent.getIntExtra("typeStyle", 0)
        if (type == 0) {
            url = intent.getStringExtra("url")
            value = intent.getStringExtra("value")
            // For example url "videos" and value "intro.mp4" give the path "videos/intro.mp4",
            // which is checked as a File below.
            videoUrl = url + "/" + value
        } else {
            videoUrl = intent.getStringExtra("videoUrl")
            videoPicture = intent.getStringExtra("videoPicture")
        }
        // With an empty address init is never called, so the page shows only the title bar and an
        // unset player.
        if (!StringUtils.isEmpty(videoUrl)) {
            if (type == 0) {
                var file: File = File(videoUrl)
                if (file.exists()){
                    init()
                } else {
                    // copyAssetsSingleFile gets the folder and file name; init runs only when it
                    // returns true, otherwise the player is left unset.
                    var copy = FileUtils.copyAssetsSingleFile(this@VideoPlayActivity,url,value)
                    if (copy){
                        init()
                    }
                }
            } else {
                this@VideoPlayActivity.init()
            }
        }
    }

    /**
     * 初始化控件及页面需要内容
     */
    private fun init() {
        databind.niceVideoPlayer.setIsPay(true)
        //初始化封面图
        var thumbImageView = ImageView(this)
        thumbImageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // Stays 0 for any typeStyle outside 1 to 14, and Glide then receives 0 as its placeholder
        // and error resource.
        var errorImage: Int = 0
        when(typeStyle) {
            1 -> errorImage = R.mipmap.ic_new_seven_detials_one
            2 -> errorImage = R.mipmap.ic_new_seven_detials_two
            3 -> errorImage = R.mipmap.ic_new_seven_detials_three
            4 -> errorImage = R.mipmap.ic_new_seven_detials_four
            5 -> errorImage = R.mipmap.ic_new_seven_detials_five
            6 -> errorImage = R.mipmap.ic_new_seven_detials_six
            7 -> errorImage = R.mipmap.ic_new_seven_detials_seven
            8 -> errorImage = R.mipmap.ic_new_seven_discuss_one
            9 -> errorImage = R.mipmap.ic_new_seven_discuss_two
            10 -> errorImage = R.mipmap.ic_new_seven_discuss_three
            11 -> errorImage = R.mipmap.ic_new_seven_discuss_four
            12 -> errorImage = R.mipmap.ic_new_seven_discuss_five
            13 -> errorImage = R.mipmap.ic_new_seven_discuss_six
            14 -> errorImage = R.mipmap.ic_new_seven_discuss_seven
        }
        // The same drawable serves while loading and when the cover address fails, so a failed or
        // empty cover shows the typeStyle image.
        Glide.with(this).load(videoPicture!!).placeholder(errorImage).error(errorImage).into(thumbImageView)
        databind.niceVideoPlayer.setThumbImageView(thumbImageView)
        //视频地址
        // true turns on caching while playing; the title is left empty.
        databind.niceVideoPlayer.setUp(videoUrl, true, "")
        databind.niceVideoPlayer.titleTextView.visibility = View.VISIBLE
        databind.niceVideoPlayer.backButton.visibility = View.VISIBLE
        //全屏
        databind.niceVideoPlayer.fullscreenButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The fullscreen window is opened from this activity, which is why the back
                // handlers below ask GSYVideoManager to leave it first.
                databind.niceVideoPlayer.startWindowFullscreen(this@VideoPlayActivity, false, true)
            }
        })
        //全屏时，大小控制
        databind.niceVideoPlayer.setAutoFullWithSize(true)
        //全屏时是否可以滑动
        databind.niceVideoPlayer.setIsTouchWiget(true)
        //点击退出键
        databind.niceVideoPlayer.backButton.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                // Routed through onBackPressed so the fullscreen check and callback clearing there
                // apply to the player's own back button too.
                this@VideoPlayActivity.onBackPressed()
            }
        })
        //播放视频
        databind.niceVideoPlayer.startPlayLogic()
    }

    override fun onPause() {
        super.onPause()
        databind.niceVideoPlayer.onVideoPause()
    }

    override fun onResume() {
        // Playback paused in onPause is not restarted here; the user resumes it from the player.
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // releaseAllVideos acts on every player GSYVideoManager manages, not just this page's
        // view.
        GSYVideoManager.releaseAllVideos()
    }

    override fun onBackPressed() {
        // backFromWindowFull returns true when it has closed a window fullscreen; the press is
        // then consumed and the activity stays open.
        if (GSYVideoManager.backFromWindowFull(this@VideoPlayActivity)) {
            return
        }
        // The callback is cleared before the activity finishes so the player no longer reports to
        // it.
        databind.niceVideoPlayer.setVideoAllCallBack(null)
        super.onBackPressed()
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.li_back ->{
                if (GSYVideoManager.backFromWindowFull(this@VideoPlayActivity)) {
                    return
                }
                // Closes the page through AppManager by class instead of onBackPressed, so the
                // callback clearing above does not run on this route.
                AppManager.getAppManager().finishActivity(VideoPlayActivity::class.java)
            }
        }
    }
}
