/*
 * Shows one step of a writing exercise: a step-7 video, six toggleable options and a text box
 * whose content can be saved to the server. Every option toggle and every keystroke is mirrored
 * into the shared Constants.discuss.seven state, so other screens can read the latest choices
 * without a save. onLazyLoad must run before any click or save, because it registers the EventBus
 * subscribers, wires the listeners and creates the loading dialog. String events clear the page or
 * pause the video, UpdateTypeBean events refresh the pay flag or start playback, and onDestroy
 * unregisters from the bus and releases the players.
 */
package com.landezo.fullcomposition.app.fragment.composition.discuss

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.google.gson.Gson
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.data.UpdateTypeBean
import com.landezo.fullcomposition.app.data.respone.composition.CompositionBean
import com.landezo.fullcomposition.app.fragment.BaseFragment
import com.landezo.fullcomposition.app.utils.StepUtils
import com.landezo.fullcomposition.app.video.SampleCoverVideo
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.library.net.subscribe.DataSubscribe
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultListener
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultSub
import com.landezo.fullcomposition.library.utils.DIalogUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class NewSevenSevenFragment : BaseFragment(), View.OnClickListener {
    /**
     * Six flags hold the on/off state of the six options; each is flipped in onClick, written to
     * oneSelectList at index 0 to 5, and reset to false by the "0x0031" event.
     */
    var oneOne: Boolean = false
    var oneTwo: Boolean = false
    var oneThree: Boolean = false
    var oneFour: Boolean = false
    var oneFive: Boolean = false
    var oneSix: Boolean = false
    /**
     * Assigned only in onLazyLoad, so saveCompositionData relies on onLazyLoad having run first.
     */
    lateinit var dialog: Dialog
    /**
     * Server id of the saved composition; 0 means nothing has been saved yet, so the first request
     * omits "id" and later requests send it back.
     */
    var oneTextId: Int = 0
    var imgTopHeight: Int = 0
    /**
     * Only the top image and video are set up here; click listeners, the bus and the dialog wait
     * for onLazyLoad.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.new_view_pager_seven_seven, container, false)
        initTopImage(view)
        return view
    }

    override fun onLazyLoad() {
        EventBus.getDefault().register(this)
        // The player is marked as paid when StepUtils.isLoadPlayFree(7) returns true; playVideo
        // repeats this check on later update events.
        if (StepUtils.isLoadPlayFree(7)) {
            view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player).setIsPay(true)
        }
        dialog = DIalogUtils.createLoadingDialog(context!!, null, Constants.WIDTH, Constants.HEIGHT)
        initView()
    }

    fun initView() {
        initClick()
    }

    fun initClick() {
        view!!.findViewById<View>(R.id.re_one_one).setOnClickListener(this)
        view!!.findViewById<View>(R.id.re_one_two).setOnClickListener(this)
        view!!.findViewById<View>(R.id.re_one_three).setOnClickListener(this)
        view!!.findViewById<View>(R.id.re_one_four).setOnClickListener(this)
        view!!.findViewById<View>(R.id.re_one_five).setOnClickListener(this)
        view!!.findViewById<View>(R.id.re_one_six).setOnClickListener(this)
        view!!.findViewById<View>(R.id.re_save_two).setOnClickListener(this)
        // Each keystroke calls initState and then copies the whole current text into
        // seven.twoString, so the shared state always has the latest text even when it is never
        // saved.
        view!!.findViewById<EditText>(R.id.et_two).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Constants.discuss.initState()
                Constants.discuss.seven!!.twoString = (s.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    fun initTopImage(view: View?) {
        StepUtils.initImageTop(resources, view!!.findViewById(R.id.re_top))
        // 设置视频
        StepUtils.stepSetVideoUrl(activity!!, 7, view.findViewById(R.id.nice_video_player))
    }


    /**
     * Paints one option: selected gives blue text and the "yes" icon at 15x12 dp; unselected gives
     * grey text and the "no" icon at 12x12 dp with a 3 dp right margin. isInit is true from clicks
     * and false from the clear event, which has just cleared the shared state.
     */
    fun changeView(tv: TextView, img: ImageView, isSelect: Boolean, isInit: Boolean) {
        if (isInit) {
            Constants.discuss.initState()
        }
        // New params are built in each branch, so the right margin from the unselected state is
        // not carried over once the option is selected.
        var params: RelativeLayout.LayoutParams

        if (isSelect) {
            tv.setTextColor(resources.getColor(R.color.text_color_blue))
            img.setImageResource(R.mipmap.ic_new_seven_select_yes)
            params = RelativeLayout.LayoutParams(resources.getDimensionPixelOffset(R.dimen.common_dp15), resources.getDimensionPixelOffset(R.dimen.common_dp12))
        } else {
            img.setImageResource(R.mipmap.ic_new_seven_select_no)
            tv.setTextColor(resources.getColor(R.color.black_cc))
            params =
                RelativeLayout.LayoutParams(resources.getDimensionPixelOffset(R.dimen.common_dp12), resources.getDimensionPixelOffset(R.dimen.common_dp12))
            params.rightMargin = resources.getDimensionPixelOffset(R.dimen.common_dp3)
        }
        // Both states share the same anchoring: vertically centred and pinned to the parent's
        // right edge.
        params.addRule(RelativeLayout.CENTER_VERTICAL)
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        img.layoutParams = params
    }

    /**
     * 保存作文
     */
    fun saveCompositionData(string: String, textId: Int) {
        // The body holds the user id, the text, articleType 1 and the style constant, which is
        // sent as both the material level and the literary style.
        val json = JSONObject()
        json.put("userId", Constants.userInfoStore.id)
        json.put("content", string)
        json.put("articleType", 1)
        // Example: with oneTextId 0 the body has no "id"; after a reply whose data has id 42, the
        // next save sends "id": 42.
        if (textId != 0) {
            json.put("id", textId)
        }
        json.put("materialLevelType", Constants.LITTLESTYLE)
        json.put("literaryStyleType", Constants.LITTLESTYLE)
        // Shown only if it is not already showing, so repeated taps do not stack dialog calls.
        if (!dialog.isShowing) {
            dialog.show()
        }
        // The success and fault callbacks both dismiss the dialog before showing a toast.
        DataSubscribe.requstTwo("saveNewComposition", "composition", json, OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
            override fun onSuccess(resultString: String) {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                val resultJson = JSONObject(resultString)
                // Only code 0 counts as success; a reply without "code" falls back to -1 and shows
                // the server's msg instead.
                if (resultJson.optInt("code", -1) == 0) {
                    // The "data" object is parsed into CompositionBean, and its id replaces
                    // oneTextId for later saves.
                    val compositionBean = Gson().fromJson(resultJson.optString("data"), CompositionBean::class.java)
                    if (compositionBean != null) {
                        oneTextId = compositionBean.id
                    }
                    Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(context, resultJson.optString("msg"), Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFault(errorMsg: String) {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show()
            }
        }))
    }


    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.re_bottom -> {
                EventBus.getDefault().post("0x00021")
            }
            R.id.re_one_one -> {
                // Each option case follows the same three steps: flip the flag, repaint the row,
                // then store the new flag in the shared list.
                oneOne = !oneOne
                changeView(view!!.findViewById(R.id.tv_one_one), view!!.findViewById(R.id.img_one_one), oneOne, true)
                // 状态更改
                Constants.discuss.seven!!.oneSelectList!![0].oneSelect = oneOne
            }
            R.id.re_one_two -> {
                oneTwo = !oneTwo
                changeView(view!!.findViewById(R.id.tv_one_two), view!!.findViewById(R.id.img_two_two), oneTwo, true)
                // 状态更改
                Constants.discuss.seven!!.oneSelectList!![1].oneSelect = oneTwo
            }
            R.id.re_one_three -> {
                oneThree = !oneThree
                changeView(view!!.findViewById(R.id.tv_two_three), view!!.findViewById(R.id.img_two_three), oneThree, true)
                // 状态更改
                Constants.discuss.seven!!.oneSelectList!![2].oneSelect = oneThree
            }
            R.id.re_one_four -> {
                oneFour = !oneFour
                changeView(view!!.findViewById(R.id.tv_one_four), view!!.findViewById(R.id.img_one_four), oneFour, true)
                // 状态更改
                Constants.discuss.seven!!.oneSelectList!![3].oneSelect = oneFour
            }
            R.id.re_one_five -> {
                oneFive = !oneFive
                changeView(view!!.findViewById(R.id.tv_one_five), view!!.findViewById(R.id.img_one_five), oneFive, true)
                // 状态更改
                Constants.discuss.seven!!.oneSelectList!![4].oneSelect = oneFive
            }
            R.id.re_one_six -> {
                oneSix = !oneSix
                changeView(view!!.findViewById(R.id.tv_one_six), view!!.findViewById(R.id.img_one_six), oneSix, true)
                // 状态更改
                Constants.discuss.seven!!.oneSelectList!![5].oneSelect = oneSix
            }
            R.id.re_save_two -> {
                // An empty text box sends no request and shows no message.
                if (view!!.findViewById<EditText>(R.id.et_two).text.toString().isEmpty()) {
                    return
                }
                saveCompositionData(view!!.findViewById<EditText>(R.id.et_two).text.toString(), oneTextId)
            }
        }
    }

    /**
     * String events arrive on the main thread: "0x0031" resets the page, "0x0054" always pauses
     * the video, and "0x0055" pauses it only while it is playing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    fun updateWriteClear(string: String) {
        when (string) {
            "0x0031" -> {
                // The shared state is cleared first, then the flags are reset and every row is
                // repainted with isInit false.
                Constants.discuss.clear()
                oneOne = false
                oneTwo = false
                oneThree = false
                oneFour = false
                oneFive = false
                oneSix = false
                changeView(view!!.findViewById(R.id.tv_one_one), view!!.findViewById(R.id.img_one_one), oneOne, false)
                changeView(view!!.findViewById(R.id.tv_one_two), view!!.findViewById(R.id.img_two_two), oneTwo, false)
                changeView(view!!.findViewById(R.id.tv_two_three), view!!.findViewById(R.id.img_two_three), oneThree, false)
                changeView(view!!.findViewById(R.id.tv_one_four), view!!.findViewById(R.id.img_one_four), oneFour, false)
                changeView(view!!.findViewById(R.id.tv_one_five), view!!.findViewById(R.id.img_one_five), oneFive, false)
                changeView(view!!.findViewById(R.id.tv_one_six), view!!.findViewById(R.id.img_one_six), oneSix, false)
                // setText fires the TextWatcher, so initState runs again and twoString is set to
                // the empty string.
                view!!.findViewById<EditText>(R.id.et_two).setText("")
            }

            "0x0054" -> {
                view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player).onVideoPause()
            }
            "0x0055" -> {
                if (view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player).isInPlayingState) {
                    view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player).onVideoPause()
                }
            }
        }
    }

    // 播放视频
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    fun playVideo(update: UpdateTypeBean) {
        // The range 1001 to 1007 re-checks free playback; e.g. type 1003 only updates the pay
        // flag, while 1007 updates it and also starts playback.
        if (update.type!! > 1000 && update.type!! < 1008) {
            if (StepUtils.isLoadPlayFree(7)) {
                view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player).setIsPay(true)
            }
        }
        if (update.type == 1007) {
            // Plays update.content with update.contentId in this fragment's player, passing 14, an
            // empty string and two true flags unchanged.
            StepUtils.playVideo(
                activity!!,
                14,
                "",
                update.content,
                update.contentId,
                view!!.findViewById(R.id.nice_video_player),
                true,
                true
            )
        }
    }

    /**
     * 从全屏返回
     */
    fun onBackPressed(): Boolean {
        // Returns GSYVideoManager's result, so the host can tell whether the back press was
        // consumed by leaving fullscreen.
        return GSYVideoManager.backFromWindowFull(activity)
    }

    override fun onPause() {
        super.onPause()
        // Pauses playback whenever the fragment leaves the foreground.
        view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player).onVideoPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        // The subscriber is removed before super.onDestroy, then every player managed by
        // GSYVideoManager is released.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
    }
}
