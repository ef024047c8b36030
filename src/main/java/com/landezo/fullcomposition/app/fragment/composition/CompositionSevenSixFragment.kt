/*
 * Drives one page of a step-by-step writing screen: four toggleable option rows, a text field with
 * a save button, and a video player at the top. Each row click flips a fragment flag, restyles the
 * row through changeView and copies the flag into Constants.narrate.six, while every edit of
 * et_one copies the text there as well. Saving sends the text as JSON through DataSubscribe, shows
 * a loading dialog until the callback, and keeps the returned id in oneTextId so later saves send
 * it back. EventBus events reset the page, pause the video or start it, and they arrive only after
 * onLazyLoad registers the fragment and creates dialog.
 */
package com.landezo.fullcomposition.app.fragment.composition

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.google.gson.Gson
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.data.UpdateTypeBean
import com.landezo.fullcomposition.app.data.respone.composition.CompositionBean
import com.landezo.fullcomposition.app.data.seven.narrate.NarrateSevenDataListTwo
import com.landezo.fullcomposition.app.fragment.BaseFragment
import com.landezo.fullcomposition.app.utils.StepUtils
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.library.net.subscribe.DataSubscribe
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultListener
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultSub
import com.landezo.fullcomposition.library.utils.DIalogUtils

import kotlinx.android.synthetic.main.view_pager_seven_six.view.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class CompositionSevenSixFragment : BaseFragment(), View.OnClickListener {
    lateinit var dialog: Dialog
    /**
     * Selection state of the four option rows, flipped on each click and written to oneSelect at
     * the matching index 0 to 3.
     */
    var oneOne = false
    var oneTwo = false
    var oneThree = false
    var oneFour = false

    /**
     * Id from the last successful save of et_one; 0 means no save yet, and the request then
     * carries no id field.
     */
    var oneTextId = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only the top image and the video URL are set here; click handlers and the dialog wait
        // until onLazyLoad.
        val view = inflater.inflate(R.layout.view_pager_seven_six, container, false)
        initTopImage(view)
        return view
    }

    override fun onLazyLoad() {
        // The subscriber methods below receive events only after this call, which onDestroy
        // undoes.
        EventBus.getDefault().register(this)
        if (StepUtils.isLoadPlayFree(6))
            view!!.nice_video_player.setIsPay(true)

        // dialog is lateinit and first assigned here, so saveCompositionData must not run before
        // onLazyLoad; onDestroy checks isInitialized for the same reason.
        dialog = DIalogUtils.createLoadingDialog(context!!, null, Constants.WIDTH, Constants.HEIGHT)

        initView()
    }

    var imgTopHeight = 0


    fun initView() {
        initClick()
    }

    fun initClick() {
        view!!.re_top.setOnClickListener(this)

        view!!.re_one_one.setOnClickListener(this)
        view!!.re_one_two.setOnClickListener(this)
        view!!.re_one_three.setOnClickListener(this)
        view!!.re_one_four.setOnClickListener(this)

        view!!.re_save_one.setOnClickListener(this)

        // Each keystroke calls initState and stores the whole current text in six.oneEdit, so the
        // shared model holds the typed text even before it is saved.
        view!!.et_one.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Constants.narrate.initState()
                Constants.narrate.six!!.oneEdit = s.toString()
            }
        })
    }

    /**
     * Restyles one option row: selected shows the yes icon at 15x12 dp with text_color_blue,
     * unselected shows the no icon at 12x12 dp with a 3 dp right margin and black_cc; both stay
     * vertically centered at the parent's right edge. isInit decides whether initState runs first,
     * so clicks pass true and the reset event passes false.
     */
    fun changeView(tv: TextView, img: ImageView, isSelect: Boolean, isInit: Boolean) {
        if (isInit)
            Constants.narrate.initState()
        if (isSelect) {
            tv.setTextColor(resources.getColor(R.color.text_color_blue))
            img.setImageResource(R.mipmap.ic_new_seven_select_yes)
            // Fresh LayoutParams replace the old ones, so the rules and the margin have to be
            // added again on every call.
            val params = RelativeLayout.LayoutParams(
                resources.getDimensionPixelOffset(R.dimen.common_dp15),
                resources.getDimensionPixelOffset(R.dimen.common_dp12)
            )
            params.addRule(RelativeLayout.CENTER_VERTICAL)
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            img.layoutParams = params
        } else {
            img.setImageResource(R.mipmap.ic_new_seven_select_no)
            tv.setTextColor(resources.getColor(R.color.black_cc))
            val params = RelativeLayout.LayoutParams(
                resources.getDimensionPixelOffset(R.dimen.common_dp12),
                resources.getDimensionPixelOffset(R.dimen.common_dp12)
            )
            params.rightMargin = resources.getDimensionPixelOffset(R.dimen.common_dp3)
            params.addRule(RelativeLayout.CENTER_VERTICAL)
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            img.layoutParams = params
        }
    }

    /**
     * Called from onCreateView before the view is attached to the fragment, so the inflated view
     * is passed in instead of reading the view property.
     */
    fun initTopImage(view: View?) {
        StepUtils.initImageTop(resources, view!!.re_top)
        StepUtils.stepSetVideoUrl(activity!!, 6, view.nice_video_player)
    }

    /**
     * type 1 marks a save of et_one; only for that type is the returned id kept in oneTextId.
     */
    fun saveCompositionData(string: String, textId: Int, type: Int) {
        val json = JSONObject()
        json.put("userId", Constants.userInfoStore.id)
        json.put("content", string)
        json.put("articleType", 1)
        json.put("literaryStyleType", Constants.LITTLESTYLE)

        // With textId 0 the request has no id; after a save that returned, say, 57, the next save
        // sends id 57.
        if (textId != 0)
            json.put("id", textId)
        json.put("materialLevelType", Constants.LITTLESTYLE)

        if (!dialog.isShowing)
            dialog.show()

        DataSubscribe.requstTwo(
            "saveNewComposition",
            "composition",
            json,
            OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
                override fun onSuccess(resultString: String) {
                    if (dialog.isShowing)
                        dialog.dismiss()
                    val result = JSONObject(resultString)
                    // A missing code reads as -1, so only a code of exactly 0 counts as success;
                    // any other code shows msg and leaves oneTextId unchanged.
                    if (result.optInt("code", -1) != 0) {
                        if (context != null)
                            Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show()
                        return
                    }
                    // optString gives an empty string when data is missing, and Gson turns that
                    // into null, hence the null check below.
                    val compositionBean = Gson().fromJson(
                        result.optString("data"),
                        CompositionBean::class.java
                    )
                    if (compositionBean != null && type == 1)
                        oneTextId = compositionBean.id

                    // The callback can arrive after the fragment is detached; context is then null
                    // and the toast is skipped.
                    if (context != null)
                        Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show()
                }

                override fun onFault(errorMsg: String) {
                    if (dialog.isShowing)
                        dialog.dismiss()
                    if (context != null)
                        Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show()
                }
            })
        )
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.re_top -> {
                // Posts a plain string event; every registered String subscriber gets it,
                // including updateWriteClear here, which ignores this value.
                EventBus.getDefault().post("0x00012")
            }
            R.id.re_one_one -> {
                // The flag is flipped first, then the row is restyled and the flag copied to index
                // 0; the other three rows follow the same pattern with indexes 1 to 3.
                oneOne = !oneOne
                changeView(view!!.tv_one_one, view!!.img_one_one, oneOne, true)
                Constants.narrate.six!!.oneSelect[0].oneSelect = oneOne
            }
            R.id.re_one_two -> {
                oneTwo = !oneTwo
                changeView(view!!.tv_one_two, view!!.img_one_two, oneTwo, true)
                Constants.narrate.six!!.oneSelect[1].oneSelect = oneTwo
            }
            R.id.re_one_three -> {
                oneThree = !oneThree
                changeView(view!!.tv_one_three, view!!.img_one_three, oneThree, true)
                Constants.narrate.six!!.oneSelect[2].oneSelect =
                    oneThree
            }
            R.id.re_one_four -> {
                oneFour = !oneFour
                changeView(view!!.tv_one_four, view!!.img_one_four, oneFour, true)
                Constants.narrate.six!!.oneSelect[3].oneSelect = oneFour
            }
            R.id.re_save_one -> {
                // An empty field sends no request and shows no message.
                if (view!!.et_one.text.toString().isEmpty())
                    return
                saveCompositionData(view!!.et_one.text.toString(), oneTextId, 1)
            }
        }
    }

    /**
     * Handles reset and pause events on the main thread; other strings fall through every branch
     * and do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateWriteClear(string: String) {
        if ("0x00015" == string) {
            // Clearing oneTextId makes the next save go out without an id. Passing isInit false
            // keeps the four restyle calls from running initState, and setText("") fires the text
            // watcher once, which empties oneEdit.
            oneTextId = 0
            oneOne = false
            oneTwo = false
            oneThree = false
            oneFour = false
            changeView(view!!.tv_one_one, view!!.img_one_one, oneOne, false)
            changeView(view!!.tv_one_two, view!!.img_one_two, oneTwo, false)
            changeView(view!!.tv_one_three, view!!.img_one_three, oneThree, false)
            changeView(view!!.tv_one_four, view!!.img_one_four, oneFour, false)
            view!!.et_one.setText("")
        } else if ("0x0046" == string) {
            view!!.nice_video_player.onVideoPause()
        } else if ("0x0055" == string) {
            // Unlike the previous branch, this one pauses only when the player reports a playing
            // state.
            if (view!!.nice_video_player.isInPlayingState)
                view!!.nice_video_player.onVideoPause()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun playVideo(update: UpdateTypeBean) {
        // Any type from 2001 to 2007 checks the free-play state for step 6 again; type 2006, for
        // example, can set the pay flag and also start playback below.
        if (update.type!! > 2000 && update.type!! < 2008 && StepUtils.isLoadPlayFree(6))
            view!!.nice_video_player.setIsPay(true)
        // Only type 2006 starts playback, using the event's content and contentId for step 6.
        if (update.type != null && update.type == 2006) {
            StepUtils.playVideo(
                activity!!,
                6,
                "",
                update.content,
                update.contentId,
                view!!.nice_video_player,
                true,
                true
            )
        }
    }

    /**
     * Returns whether GSYVideoManager left a full-screen window for this activity, so the caller
     * can tell whether the back press was used up.
     */
    fun onBackPressed(): Boolean {
        return GSYVideoManager.backFromWindowFull(activity)
    }

    override fun onPause() {
        super.onPause()
        // Playback is paused whenever the fragment leaves the foreground.
        view!!.nice_video_player.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        // Unregistering first stops events from reaching a destroyed view; the isInitialized check
        // covers a fragment destroyed before onLazyLoad assigned dialog.
        EventBus.getDefault().unregister(this)
        if (::dialog.isInitialized && dialog.isShowing)
            dialog.dismiss()
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
    }
}
