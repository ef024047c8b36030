/*
 * Drives one page of a composition discussion flow: a video player, a top image, a yes/no toggle,
 * eight toggleable option rows and a text field, with each choice mirrored into the shared
 * Constants.discuss.five object. onCreateView sets up the top image and video. onLazyLoad
 * registers for EventBus, creates the loading dialog and wires the click and text listeners, so
 * click handling and the dialog exist only after the lazy load has run. Saving posts the text to
 * the server and keeps the returned id in oneTextId, which later saves send back. EventBus strings
 * and UpdateTypeBean events reset the page, pause the video or start playback.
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

/**
 * Acts as its own click listener, so every wired view routes through onClick and is told apart
 * there by view id.
 */
class NewSevenFiveFragment : BaseFragment(), View.OnClickListener {

    var imgTopHeight = 0


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // initTopImage runs as soon as the layout is inflated, before any lazy load, so the top
        // image and the video URL are set even if listeners are not yet wired.
        var view = inflater.inflate(R.layout.new_view_pager_seven_five, container, false)!!
        initTopImage(view)
        return view
    }

    /**
     * Assigned only in onLazyLoad, and saveCompositionData reads it, so a save must come after the
     * lazy load or the lateinit access throws.
     */
    lateinit var dialog: Dialog

    override fun onLazyLoad() {
        // The @Subscribe handlers below receive events only from this point on; onDestroy
        // unregisters the same instance.
        EventBus.getDefault().register(this)
        // When StepUtils.isLoadPlayFree(5) is true, the player is flagged through setIsPay(true);
        // playVideo repeats the same check for later events.
        if (StepUtils.isLoadPlayFree(5)) {
            view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player).setIsPay(true)
        }

        // The dialog is sized with Constants.WIDTH and Constants.HEIGHT, then shown and dismissed
        // around each save request.
        dialog = DIalogUtils.createLoadingDialog(context!!, null, Constants.WIDTH, Constants.HEIGHT)

        // initView ends by calling initClick, which looks views up through view!!, so it must run
        // once the fragment view exists.
        initView()
    }


    fun initView() {
        // The width is the screen width minus common_dp60, and the height keeps a 155:443 ratio
        // with integer division, e.g. width 886 gives 886 * 155 / 443 = 310.
        val imgTwoWidth = Constants.WIDTH - this.resources.getDimensionPixelOffset(R.dimen.common_dp60)
        val imgTwoHeight = imgTwoWidth * 155 / 443

        initClick()
    }

    fun initClick() {
        // Eleven views share this fragment as their listener, and onClick branches on their ids.
        view!!.findViewById<View>(R.id.tv_li_two_yes_one).setOnClickListener(this)
        view!!.findViewById<View>(R.id.tv_li_two_no_one).setOnClickListener(this)
        view!!.findViewById<View>(R.id.re_two_one).setOnClickListener(this)
        view!!.findViewById<View>(R.id.re_two_two).setOnClickListener(this)
        view!!.findViewById<View>(R.id.re_two_three).setOnClickListener(this)
        view!!.findViewById<View>(R.id.re_two_four).setOnClickListener(this)
        view!!.findViewById<View>(R.id.re_two_five).setOnClickListener(this)
        view!!.findViewById<View>(R.id.re_two_six).setOnClickListener(this)
        view!!.findViewById<View>(R.id.re_two_seven).setOnClickListener(this)
        view!!.findViewById<View>(R.id.re_two_eight).setOnClickListener(this)
        view!!.findViewById<View>(R.id.re_save_three).setOnClickListener(this)
        // On every text change, initState is called on the shared discuss object and the whole
        // current text is copied into five.threeString, so the shared model follows the field
        // without a save.
        view!!.findViewById<EditText>(R.id.et_three).addTextChangedListener(object: TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Constants.discuss.initState()
                Constants.discuss.five!!.threeString = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    fun initTopImage(view: View?) {
        // The video setup passes the same 5 that isLoadPlayFree receives in onLazyLoad and
        // playVideo.
        StepUtils.initImageTop(this.resources, view!!.findViewById(R.id.re_top))
        StepUtils.stepSetVideoUrl(activity!!, 5, view.findViewById(R.id.nice_video_player))
    }

    /**
     * Renders one option row as selected or not. Selected uses the text_color_blue colour, the yes
     * icon and a common_dp15 by common_dp12 box. Unselected uses the black_cc colour, the no icon,
     * a common_dp12 square and a common_dp3 right margin. Fresh LayoutParams replace the old ones,
     * so both alignment rules are added again each time to keep the icon centred vertically on the
     * right edge. Clicks pass isInit true, which calls initState first, while the reset path
     * passes false.
     */
    fun changeView(tv: TextView, img: ImageView, isSelect: Boolean, isInit: Boolean) {
        if (isInit) {
            Constants.discuss.initState()
        }
        val params: RelativeLayout.LayoutParams
        if (isSelect) {
            tv.setTextColor(this.resources.getColor(R.color.text_color_blue))
            img.setImageResource(R.mipmap.ic_new_seven_select_yes)
            params = RelativeLayout.LayoutParams(this.resources.getDimensionPixelOffset(R.dimen.common_dp15), this.resources.getDimensionPixelOffset(R.dimen.common_dp12))
        } else {
            img.setImageResource(R.mipmap.ic_new_seven_select_no)
            tv.setTextColor(this.resources.getColor(R.color.black_cc))
            params = RelativeLayout.LayoutParams(this.resources.getDimensionPixelOffset(R.dimen.common_dp12), this.resources.getDimensionPixelOffset(R.dimen.common_dp12))
            params.rightMargin = this.resources.getDimensionPixelOffset(R.dimen.common_dp3)
        }
        params.addRule(RelativeLayout.CENTER_VERTICAL)
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        img.layoutParams = params
    }

    override fun onClick(v: View?) {
        // v is asserted non-null, and ids that are not listed leave the handler with no effect.
        when (v!!.id) {
            // The yes and no buttons form a pair. The pressed side gets white text and the blue_
            // drawable, and the other gets blue text and the withe_blue_ drawable.
            // five.oneSelectBoolean records which side was pressed.
            R.id.tv_li_two_no_one -> {
                Constants.discuss.initState()
                Constants.discuss.five!!.oneSelectBoolean = false
                view!!.findViewById<TextView>(R.id.tv_li_two_no_one).setTextColor(this.resources.getColor(R.color.ffffff))
                view!!.findViewById<View>(R.id.tv_li_two_no_one).setBackgroundResource(R.drawable.new_seven_blue_right)

                view!!.findViewById<TextView>(R.id.tv_li_two_yes_one).setTextColor(this.resources.getColor(R.color.text_color_blue))
                view!!.findViewById<View>(R.id.tv_li_two_yes_one).setBackgroundResource(R.drawable.new_seven_withe_blue_left)
            }

            R.id.tv_li_two_yes_one -> {
                //是/否 第一步选择类型
                Constants.discuss.initState()
                Constants.discuss.five!!.oneSelectBoolean = true
                view!!.findViewById<TextView>(R.id.tv_li_two_yes_one).setTextColor(this.resources.getColor(R.color.ffffff))
                view!!.findViewById<View>(R.id.tv_li_two_yes_one).setBackgroundResource(R.drawable.new_seven_blue_left)

                view!!.findViewById<TextView>(R.id.tv_li_two_no_one).setTextColor(this.resources.getColor(R.color.text_color_blue))
                view!!.findViewById<View>(R.id.tv_li_two_no_one).setBackgroundResource(R.drawable.new_seven_withe_blue_right)
            }
            R.id.re_two_one -> {
                // Flips the row flag, e.g. false becomes true, so changeView draws the row as
                // selected and twoSelectList[0] gets the same value. The next seven branches
                // repeat this for indices 1 to 7, so twoSelectList must hold at least eight
                // entries.
                oneOne = if (oneOne) {
                    false
                } else {
                    true
                }
                changeView(view!!.findViewById(R.id.tv_two_one), view!!.findViewById(R.id.img_two_one), oneOne, true)
                Constants.discuss.five!!.twoSelectList[0].oneSelect = oneOne
            }
            R.id.re_two_two -> {
                oneTwo = if (oneTwo) {
                    false
                } else {
                    true
                }
                changeView(view!!.findViewById(R.id.tv_two_two), view!!.findViewById(R.id.img_two_two), oneTwo, true)
                Constants.discuss.five!!.twoSelectList[1].oneSelect = oneTwo
            }
            R.id.re_two_three -> {
                oneThree = if (oneThree) {
                    false
                } else {
                    true
                }
                changeView(view!!.findViewById(R.id.tv_two_three), view!!.findViewById(R.id.img_two_three), oneThree, true)
                Constants.discuss.five!!.twoSelectList[2].oneSelect = oneThree
            }
            R.id.re_two_four -> {
                oneFour = if (oneFour) {
                    false
                } else {
                    true
                }
                changeView(view!!.findViewById(R.id.tv_two_four), view!!.findViewById(R.id.img_two_four), oneFour, true)
                Constants.discuss.five!!.twoSelectList[3].oneSelect = oneFour
            }
            R.id.re_two_five -> {
                oneFive = if (oneFive) {
                    false
                } else {
                    true
                }
                changeView(view!!.findViewById(R.id.tv_two_five), view!!.findViewById(R.id.img_two_five), oneFive, true)
                Constants.discuss.five!!.twoSelectList[4].oneSelect = oneFive
            }
            R.id.re_two_six -> {
                oneSix = if (oneSix) {
                    false
                } else {
                    true
                }
                changeView(view!!.findViewById(R.id.tv_two_six), view!!.findViewById(R.id.img_two_six), oneSix, true)
                Constants.discuss.five!!.twoSelectList[5].oneSelect = oneSix
            }
            R.id.re_two_seven -> {
                oneSeven = if (oneSeven) {
                    false
                } else {
                    true
                }
                changeView(view!!.findViewById(R.id.tv_two_seven), view!!.findViewById(R.id.img_two_seven), oneSeven, true)
                Constants.discuss.five!!.twoSelectList[6].oneSelect = oneSeven
            }
            R.id.re_two_eight -> {
                oneEight = if (oneEight) {
                    false
                } else {
                    true
                }
                changeView(view!!.findViewById(R.id.tv_two_eight), view!!.findViewById(R.id.img_two_eight), oneEight, true)
                Constants.discuss.five!!.twoSelectList[7].oneSelect = oneEight
            }
            R.id.re_save_three -> {
                // Empty text ends the handler without any request or message.
                if (view!!.findViewById<EditText>(R.id.et_three).text.toString().isEmpty()) {
                    return
                }
                // oneTextId stays 0 until a save succeeds, so the first save omits the id and
                // later saves pass the stored id back.
                saveCompositionData(view!!.findViewById<EditText>(R.id.et_three).text.toString(), oneTextId)
            }

        }
    }

    /**
     * Holds the id from the last successful save; 0 means none yet, and updateWriteClear sets it
     * back to 0.
     */
    var oneTextId = 0
    /**
     * The flags below are per-row selection state matching twoSelectList indices 0 to 7; each
     * click flips its flag before the shared list is written.
     */
    var oneOne = false
    var oneTwo = false
    var oneThree = false
    var oneFour = false
    var oneFive = false
    var oneSix = false
    var oneSeven = false
    var oneEight = false
    fun saveCompositionData(string: String, textId: Int) {
        var jsonObject = JSONObject()
        jsonObject.put("userId", Constants.userInfoStore.id)
        jsonObject.put("content", string)
        // articleType is fixed at 1, and both level fields below take Constants.LITTLESTYLE.
        jsonObject.put("articleType", 1)
        // The id field is added only when non-zero, e.g. textId 0 sends no id while textId 42
        // sends id 42.
        if (textId != 0) {
            jsonObject.put("id", textId)
        }
        jsonObject.put("materialLevelType", Constants.LITTLESTYLE)
        jsonObject.put("literaryStyleType", Constants.LITTLESTYLE)

        // The isShowing check keeps a second tap from calling show on a dialog that is already
        // visible.
        if (!dialog.isShowing) {
            dialog.show()
        }
        // Both callbacks below dismiss the loading dialog before they report the result.
        DataSubscribe.requstTwo("saveNewComposition", "composition", jsonObject,
                OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
                    // The error text from the network layer is shown unchanged in a short toast.
                    override fun onFault(errorMsg: String) {
                        if (dialog != null) {
                            if (dialog.isShowing) {
                                dialog.dismiss()
                            }
                        }
                        Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show()
                    }

                    override fun onSuccess(resultString: String) {
                        if (dialog != null) {
                            if (dialog.isShowing) {
                                dialog.dismiss()
                            }
                        }
                        // A missing code field reads as -1, so any value other than 0 counts as
                        // failure and the msg field is toasted.
                        val jsonObject = JSONObject(resultString)
                        val code = jsonObject.optInt("code", -1)
                        if (code == 0) {
                            // On code 0, the data field is mapped to CompositionBean with Gson; a
                            // null result leaves oneTextId unchanged, and otherwise its id is kept
                            // for the next save.
                            val compositionBean = Gson().fromJson(jsonObject.optString("data"), CompositionBean::class.java)
                            compositionBean?.let {
                                oneTextId = it.id
                            }

                            Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show()
                        }
                    }
                }))
    }

    /**
     * Runs on the main thread because every branch touches views. The first string resets the
     * shared model and the page, and the other two pause the player, the last only while it is in
     * a playing state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateWriteClear(string: String) {
        if ("0x0031" == string) {
            Constants.discuss.clear()
            // With the id at 0, the next save sends no id field.
            oneTextId = 0
            // After a reset the yes side is drawn as pressed, the same look a tap on yes produces,
            // but five.oneSelectBoolean is not set here.
            view!!.findViewById<TextView>(R.id.tv_li_two_yes_one).setTextColor(this.resources.getColor(R.color.ffffff))
            view!!.findViewById<TextView>(R.id.tv_li_two_yes_one).setBackgroundResource(R.drawable.new_seven_blue_left)

            view!!.findViewById<TextView>(R.id.tv_li_two_no_one).setTextColor(this.resources.getColor(R.color.text_color_blue))
            view!!.findViewById<View>(R.id.tv_li_two_no_one).setBackgroundResource(R.drawable.new_seven_withe_blue_right)

            oneOne = false
            oneTwo = false
            oneThree = false
            oneFour = false
            oneFive = false
            oneSix = false
            oneSeven = false
            oneEight = false
            // isInit is false here, so initState is skipped right after Constants.discuss.clear().
            changeView(view!!.findViewById(R.id.tv_two_one), view!!.findViewById(R.id.img_two_one), oneOne, false)
            changeView(view!!.findViewById(R.id.tv_two_two), view!!.findViewById(R.id.img_two_two), oneTwo, false)
            changeView(view!!.findViewById(R.id.tv_two_three), view!!.findViewById(R.id.img_two_three), oneThree, false)
            changeView(view!!.findViewById(R.id.tv_two_four), view!!.findViewById(R.id.img_two_four), oneFour, false)
            changeView(view!!.findViewById(R.id.tv_two_five), view!!.findViewById(R.id.img_two_five), oneFive, false)
            changeView(view!!.findViewById(R.id.tv_two_six), view!!.findViewById(R.id.img_two_six), oneSix, false)
            changeView(view!!.findViewById(R.id.tv_two_seven), view!!.findViewById(R.id.img_two_seven), oneSeven, false)
            changeView(view!!.findViewById(R.id.tv_two_eight), view!!.findViewById(R.id.img_two_eight), oneEight, false)
            // Setting empty text fires the TextWatcher from initClick, which calls initState and
            // stores an empty threeString.
            view!!.findViewById<EditText>(R.id.et_three).setText("")

        } else if ("0x0052" == string) {
            view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player).onVideoPause()
        } else if ("0x0055" == string) {
            if (view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player).isInPlayingState) {
                view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player).onVideoPause()
            }
        }
    }

    /**
     *  播放视频
     *
     * @param update
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun playVideo(update: UpdateTypeBean) {
        // Types strictly between 1000 and 1008, that is 1001 to 1007, mark the player through
        // setIsPay(true) when isLoadPlayFree(5) also holds.
        if (update.type!! > 1000 && update.type!! < 1008 && StepUtils.isLoadPlayFree(5)) {
            view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player).setIsPay(true)
        }
        // Only type 1005 starts playback, handing StepUtils.playVideo the value 12, an empty
        // string, the event's content and contentId, and this page's player.
        if (update.type != null && update.type == 1005)
            StepUtils.playVideo(activity!!, 12, "", update.content, update.contentId, view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player), true, true)
    }

    fun onBackPressed(): Boolean {
        // Returns what GSYVideoManager.backFromWindowFull reports, so the caller can tell whether
        // the back press was used to leave a full-screen window.
        return GSYVideoManager.backFromWindowFull(activity)
    }

    override fun onPause() {
        super.onPause()
        // Pauses playback whenever the fragment leaves the foreground; onResume does not restart
        // it.
        view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player).onVideoPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        //注销EventBus
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        // Runs after super.onDestroy and releases every video held by GSYVideoManager, not only
        // this page's player.
        GSYVideoManager.releaseAllVideos();
    }
}
