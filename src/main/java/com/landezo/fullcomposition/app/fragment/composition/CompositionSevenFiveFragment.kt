/*
 * Runs one page of a composition-writing flow: a step video at the top, a yes/no toggle, two
 * groups of selectable chips, and three text boxes whose contents can each be saved to the server.
 * User input is copied straight into the shared Constants.narrate.five model. Text watchers do
 * this on every change, and click handlers do it for the toggle and the chips. onCreateView
 * inflates the view and sets up the video, but EventBus registration, the loading dialog and all
 * listeners wait for onLazyLoad, so clicks and events only work after lazy loading. Each save
 * keeps the returned record id for its box; a posted clear event resets those ids and the widgets,
 * and other events pause or start the video.
 */
package com.landezo.fullcomposition.app.fragment.composition

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.google.gson.Gson
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.data.UpdateTypeBean
import com.landezo.fullcomposition.app.data.respone.composition.CompositionBean
import com.landezo.fullcomposition.app.fragment.BaseFragment
import com.landezo.fullcomposition.app.utils.StepUtils
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.library.net.subscribe.DataSubscribe
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultListener
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultSub
import com.landezo.fullcomposition.library.utils.DIalogUtils

import kotlinx.android.synthetic.main.view_pager_seven_five.view.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Acts as its own click listener, so onClick dispatches every registered click by view id.
 */
class CompositionSevenFiveFragment : BaseFragment(), View.OnClickListener {

    /**
     * Created in initView and reused for every save request. It is lateinit, so
     * saveCompositionData must not run before onLazyLoad; this holds because the save buttons get
     * their listeners in that same initView call.
     */
    lateinit var dialog: Dialog
    var imgTopHeight = 0


    /**
     * Sets up the top image and the video right after inflating, before any lazy load, so the
     * player is configured even if onLazyLoad has not yet run.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.view_pager_seven_five, container, false)
        initTopImage(view)
        return view
    }

    /**
     * Registers for EventBus events, which onDestroy unregisters. It then marks the player as paid
     * when StepUtils.isLoadPlayFree(5) allows it, and builds the dialog and listeners. EventBus
     * throws if the same subscriber registers twice, so this must run only once per instance.
     */
    override fun onLazyLoad() {
        EventBus.getDefault().register(this)
        if (StepUtils.isLoadPlayFree(5)) requireView().nice_video_player.setIsPay(true)
        initView()
    }

    fun initView() {
        val topHeight = (Constants.WIDTH - resources.getDimensionPixelOffset(R.dimen.common_dp60)) * 155 / 443
        // The dialog is sized from the screen dimensions held in Constants.
        dialog = DIalogUtils.createLoadingDialog(requireContext(), null, Constants.WIDTH, Constants.HEIGHT)
        initClick()
    }

    fun initClick() {
        requireView().tv_li_two_no_one.setOnClickListener(this)
        requireView().tv_li_two_yes_one.setOnClickListener(this)
        requireView().re_save_one.setOnClickListener(this)
        requireView().re_save_two.setOnClickListener(this)
        requireView().re_save_three.setOnClickListener(this)

        // The first chip group keeps its flags at oneList indices 0 to 3, with li_four_one at
        // index 3.
        requireView().li_one_one.setOnClickListener(this)
        requireView().li_one_two.setOnClickListener(this)
        requireView().li_one_three.setOnClickListener(this)
        requireView().li_four_one.setOnClickListener(this)

        // The li_two chips use twoList indices 0 to 2, and the two li_three chips below use
        // indices 3 and 4 of the same list.
        requireView().li_two_one.setOnClickListener(this)
        requireView().li_two_two.setOnClickListener(this)
        requireView().li_two_three.setOnClickListener(this)

        requireView().li_three_one.setOnClickListener(this)
        requireView().li_three_two.setOnClickListener(this)

        // Each watcher copies the whole current text on every change, including programmatic
        // setText calls such as the clear event's. initState is called before each write, and five
        // must be non-null afterwards or the !! throws.
        requireView().et_one.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Constants.narrate.initState()
                Constants.narrate.five!!.oneEdit = s.toString()
            }

        })
        requireView().et_two.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Constants.narrate.initState()
                Constants.narrate.five!!.twoEdit = s.toString()
            }

        })
        requireView().et_three.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Constants.narrate.initState()
                // The third box writes into the nested three object instead of a top-level field
                // of five.
                Constants.narrate.five!!.three.oneString = s.toString()
            }

        })
    }

    /**
     * Called from onCreateView with the freshly inflated view, so the !! holds there. It passes 5,
     * the same value used with StepUtils elsewhere in this class.
     */
    fun initTopImage(view: View?) {
        StepUtils.initImageTop(resources, view!!.re_top)
        StepUtils.stepSetVideoUrl(requireActivity(), 5, view.nice_video_player)
    }

    /**
     * Server ids of the three saved texts, picked by the type argument of saveCompositionData.
     * Each save button passes its own id back in, so after a first successful save, later saves of
     * that box send the id returned by the server.
     */
    var oneTextId = 0
    var twoTextId = 0
    var threeTextId = 0

    /**
     * 保存文案 type 1 2 3
     * content 内容
     * id 已保存文案的 id，0 表示新建
     */
    fun saveCompositionData(content: String, id: Int, type: Int) {
        // Builds the request body. The id key is added only when id is non-zero, so a zero id
        // sends no id at all.
        val jsonObject = JSONObject()
        jsonObject.put("userId", Constants.userInfoStore.id)
        jsonObject.put("content", content)
        jsonObject.put("articleType", 1)
        if (id != 0) jsonObject.put("id", id)
        jsonObject.put("materialLevelType", Constants.LITTLESTYLE)
        jsonObject.put("literaryStyleType", Constants.LITTLESTYLE)
        // Shows the shared dialog unless it is already up. Both callbacks dismiss it.
        if (!dialog.isShowing) dialog.show()
        DataSubscribe.requstTwo("saveNewComposition", "composition", jsonObject, OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
            override fun onSuccess(result: String) {
                // The dialog is dismissed before parsing, so it closes even if JSONObject throws
                // on a malformed result.
                if (dialog != null && dialog!!.isShowing) dialog!!.dismiss()
                val jObject = JSONObject(result)
                // A missing code defaults to -1 and falls into the else branch, which shows the
                // server's msg text.
                val code = jObject.optInt("code", -1)
                if (code == 0) {
                    val compositionBean = Gson().fromJson<CompositionBean>(jObject.optString("data"), CompositionBean::class.java)
                    if (compositionBean != null) {
                        // Type picks the field: 1 goes to oneTextId, 2 to twoTextId, and any other
                        // value, such as 3 from re_save_three, to threeTextId. A null bean leaves
                        // all ids unchanged.
                        when (type) {
                            1 -> oneTextId = compositionBean.id
                            2 -> twoTextId = compositionBean.id
                            else -> threeTextId = compositionBean.id
                        }
                    }
                    // The toasts use context?.let, so a response that arrives after the fragment
                    // detaches shows nothing instead of throwing.
                    context?.let { Toast.makeText(it, "保存成功", Toast.LENGTH_SHORT).show() }
                } else {
                    context?.let { Toast.makeText(it, jObject.optString("msg"), Toast.LENGTH_SHORT).show() }
                }
            }

            // A transport failure only dismisses the dialog and shows the error text. The stored
            // id is not changed, so a retry sends the same id as before.
            override fun onFault(err: String) {
                if (dialog != null && dialog!!.isShowing) dialog!!.dismiss()
                context?.let { Toast.makeText(it, err, Toast.LENGTH_SHORT).show() }
            }
        }))

    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.re_top -> EventBus.getDefault().post("0x00012")
            // The no and yes buttons form a two-way toggle. The chosen one is painted white on
            // blue and the other blue on white, then the choice is stored in five.three.oneSelect,
            // where no is false and yes is true.
            R.id.tv_li_two_no_one -> {
                requireView().tv_li_two_no_one.setTextColor(this.resources.getColor(R.color.ffffff))
                requireView().tv_li_two_no_one.setBackgroundResource(R.drawable.new_seven_blue_right)
                requireView().tv_li_two_yes_one.setTextColor(this.resources.getColor(R.color.text_color_blue))
                requireView().tv_li_two_yes_one.setBackgroundResource(R.drawable.new_seven_withe_blue_left)
                Constants.narrate.initState()
                Constants.narrate.five!!.three.oneSelect = false
            }
            R.id.tv_li_two_yes_one -> {
                requireView().tv_li_two_yes_one.setTextColor(this.resources.getColor(R.color.ffffff))
                requireView().tv_li_two_yes_one.setBackgroundResource(R.drawable.new_seven_blue_left)
                requireView().tv_li_two_no_one.setTextColor(this.resources.getColor(R.color.text_color_blue))
                requireView().tv_li_two_no_one.setBackgroundResource(R.drawable.new_seven_withe_blue_right)
                Constants.narrate.initState()
                Constants.narrate.five!!.three.oneSelect = true
            }
            R.id.re_save_one -> {
                // An empty box returns from onClick without sending a request, so blank text is
                // never submitted. The same check guards the other two save buttons.
                if (requireView().et_one.text.toString().isEmpty()) return
                saveCompositionData(requireView().et_one.text.toString(), oneTextId, 1)
            }
            R.id.re_save_two -> {
                if (requireView().et_two.text.toString().isEmpty()) return
                saveCompositionData(requireView().et_two.text.toString(), twoTextId, 2)
            }
            R.id.re_save_three -> {
                if (requireView().et_three.text.toString().isEmpty()) return
                saveCompositionData(requireView().et_three.text.toString(), threeTextId, 3)
            }
            // Each chip branch reads its flag before flipping it, so it paints the new state. A
            // flag that was true gives the unselected look (blue text, half-circle background); a
            // false flag gives the selected look (white text, blue circle). For example, a chip
            // starting at false turns white and its flag becomes true.
            R.id.li_one_one -> {
                Constants.narrate.initState()
                if (Constants.narrate.five!!.oneList[0].oneSelect) {
                    requireView().tv_one_one.setTextColor(this.resources.getColor(R.color.text_color_blue))
                    requireView().li_one_one.setBackgroundResource(R.drawable.select_blue_half_2d_circle)
                } else {
                    requireView().tv_one_one.setTextColor(this.resources.getColor(R.color.ffffff))
                    requireView().li_one_one.setBackgroundResource(R.drawable.select_button_blue_circle)
                }
                Constants.narrate.five!!.oneList[0].oneSelect = !Constants.narrate.five!!.oneList[0].oneSelect
            }
            R.id.li_one_two -> {
                Constants.narrate.initState()
                if (Constants.narrate.five!!.oneList[1].oneSelect) {
                    requireView().tv_one_two.setTextColor(this.resources.getColor(R.color.text_color_blue))
                    requireView().li_one_two.setBackgroundResource(R.drawable.select_blue_half_2d_circle)
                } else {
                    requireView().tv_one_two.setTextColor(this.resources.getColor(R.color.ffffff))
                    requireView().li_one_two.setBackgroundResource(R.drawable.select_button_blue_circle)
                }
                Constants.narrate.five!!.oneList[1].oneSelect = !Constants.narrate.five!!.oneList[1].oneSelect
            }
            R.id.li_one_three -> {
                Constants.narrate.initState()
                if (Constants.narrate.five!!.oneList[2].oneSelect) {
                    requireView().tv_one_three.setTextColor(this.resources.getColor(R.color.text_color_blue))
                    requireView().li_one_three.setBackgroundResource(R.drawable.select_blue_half_2d_circle)
                } else {
                    requireView().tv_one_three.setTextColor(this.resources.getColor(R.color.ffffff))
                    requireView().li_one_three.setBackgroundResource(R.drawable.select_button_blue_circle)
                }
                Constants.narrate.five!!.oneList[2].oneSelect = !Constants.narrate.five!!.oneList[2].oneSelect
            }
            R.id.li_four_one -> {
                Constants.narrate.initState()
                if (Constants.narrate.five!!.oneList[3].oneSelect) {
                    requireView().tv_one_four.setTextColor(this.resources.getColor(R.color.text_color_blue))
                    requireView().li_four_one.setBackgroundResource(R.drawable.select_blue_half_2d_circle)
                } else {
                    requireView().tv_one_four.setTextColor(this.resources.getColor(R.color.ffffff))
                    requireView().li_four_one.setBackgroundResource(R.drawable.select_button_blue_circle)
                }
                Constants.narrate.five!!.oneList[3].oneSelect = !Constants.narrate.five!!.oneList[3].oneSelect
            }
            R.id.li_two_one -> {
                Constants.narrate.initState()
                if (Constants.narrate.five!!.twoList[0].oneSelect) {
                    requireView().tv_two_one.setTextColor(this.resources.getColor(R.color.text_color_blue))
                    requireView().li_two_one.setBackgroundResource(R.drawable.select_blue_half_2d_circle)
                } else {
                    requireView().tv_two_one.setTextColor(this.resources.getColor(R.color.ffffff))
                    requireView().li_two_one.setBackgroundResource(R.drawable.select_button_blue_circle)
                }
                Constants.narrate.five!!.twoList[0].oneSelect = !Constants.narrate.five!!.twoList[0].oneSelect
            }
            R.id.li_two_two -> {
                Constants.narrate.initState()
                if (Constants.narrate.five!!.twoList[1].oneSelect) {
                    requireView().tv_two_two.setTextColor(this.resources.getColor(R.color.text_color_blue))
                    requireView().li_two_two.setBackgroundResource(R.drawable.select_blue_half_2d_circle)
                } else {
                    requireView().tv_two_two.setTextColor(this.resources.getColor(R.color.ffffff))
                    requireView().li_two_two.setBackgroundResource(R.drawable.select_button_blue_circle)
                }
                Constants.narrate.five!!.twoList[1].oneSelect = !Constants.narrate.five!!.twoList[1].oneSelect
            }
            R.id.li_two_three -> {
                Constants.narrate.initState()
                if (Constants.narrate.five!!.twoList[2].oneSelect) {
                    requireView().tv_two_three.setTextColor(this.resources.getColor(R.color.text_color_blue))
                    requireView().li_two_three.setBackgroundResource(R.drawable.select_blue_half_2d_circle)
                } else {
                    requireView().tv_two_three.setTextColor(this.resources.getColor(R.color.ffffff))
                    requireView().li_two_three.setBackgroundResource(R.drawable.select_button_blue_circle)
                }
                Constants.narrate.five!!.twoList[2].oneSelect = !Constants.narrate.five!!.twoList[2].oneSelect
            }
            // li_three_one uses twoList index 3 and li_three_two uses index 4, so twoList must
            // hold at least five entries.
            R.id.li_three_one -> {
                Constants.narrate.initState()
                if (Constants.narrate.five!!.twoList[3].oneSelect) {
                    requireView().tv_three_one.setTextColor(this.resources.getColor(R.color.text_color_blue))
                    requireView().li_three_one.setBackgroundResource(R.drawable.select_blue_half_2d_circle)
                } else {
                    requireView().tv_three_one.setTextColor(this.resources.getColor(R.color.ffffff))
                    requireView().li_three_one.setBackgroundResource(R.drawable.select_button_blue_circle)
                }
                Constants.narrate.five!!.twoList[3].oneSelect = !Constants.narrate.five!!.twoList[3].oneSelect
            }
            R.id.li_three_two -> {
                Constants.narrate.initState()
                if (Constants.narrate.five!!.twoList[4].oneSelect) {
                    requireView().tv_three_two.setTextColor(this.resources.getColor(R.color.text_color_blue))
                    requireView().li_three_two.setBackgroundResource(R.drawable.select_blue_half_2d_circle)
                } else {
                    requireView().tv_three_two.setTextColor(this.resources.getColor(R.color.ffffff))
                    requireView().li_three_two.setBackgroundResource(R.drawable.select_button_blue_circle)
                }
                Constants.narrate.five!!.twoList[4].oneSelect = !Constants.narrate.five!!.twoList[4].oneSelect
            }
        }
    }

    /**
     * Receives posted strings on the main thread, as the view calls require. requireView() throws
     * if an event arrives while the fragment has no view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateWriteClear(returnString: String) {
        // The clear event zeroes the saved ids, so the next save of each box sends no id. It also
        // returns the toggle to its no look and gives every chip the unselected look. Clearing the
        // boxes fires their watchers, so the model's three text fields become empty as well.
        if ("0x00015".equals(returnString)) {
            oneTextId = 0
            twoTextId = 0
            threeTextId = 0
            requireView().tv_li_two_no_one.setTextColor(this.resources.getColor(R.color.ffffff))
            requireView().tv_li_two_no_one.setBackgroundResource(R.drawable.new_seven_blue_right)
            requireView().tv_li_two_yes_one.setTextColor(this.resources.getColor(R.color.text_color_blue))
            requireView().tv_li_two_yes_one.setBackgroundResource(R.drawable.new_seven_withe_blue_left)
            requireView().et_one.setText("")
            requireView().et_two.setText("")
            requireView().et_three.setText("")
            requireView().tv_one_one.setTextColor(this.resources.getColor(R.color.text_color_blue))
            requireView().li_one_one.setBackgroundResource(R.drawable.select_blue_half_2d_circle)
            requireView().tv_one_two.setTextColor(this.resources.getColor(R.color.text_color_blue))
            requireView().li_one_two.setBackgroundResource(R.drawable.select_blue_half_2d_circle)
            requireView().tv_one_three.setTextColor(this.resources.getColor(R.color.text_color_blue))
            requireView().li_one_three.setBackgroundResource(R.drawable.select_blue_half_2d_circle)
            requireView().tv_one_four.setTextColor(this.resources.getColor(R.color.text_color_blue))
            requireView().li_four_one.setBackgroundResource(R.drawable.select_blue_half_2d_circle)

            requireView().tv_two_one.setTextColor(this.resources.getColor(R.color.text_color_blue))
            requireView().li_two_one.setBackgroundResource(R.drawable.select_blue_half_2d_circle)
            requireView().tv_two_two.setTextColor(this.resources.getColor(R.color.text_color_blue))
            requireView().li_two_two.setBackgroundResource(R.drawable.select_blue_half_2d_circle)
            requireView().tv_two_three.setTextColor(this.resources.getColor(R.color.text_color_blue))
            requireView().li_two_three.setBackgroundResource(R.drawable.select_blue_half_2d_circle)

            requireView().tv_three_one.setTextColor(this.resources.getColor(R.color.text_color_blue))
            requireView().li_three_one.setBackgroundResource(R.drawable.select_blue_half_2d_circle)
            requireView().tv_three_two.setTextColor(this.resources.getColor(R.color.text_color_blue))
            requireView().li_three_two.setBackgroundResource(R.drawable.select_blue_half_2d_circle)
        } else if ("0x0045".equals(returnString)) {
            // This event pauses the player every time, while the next one pauses only when the
            // player is in a playing state.
            requireView().nice_video_player.onVideoPause()
        } else if ("0x0055".equals(returnString)) {
            if (requireView().nice_video_player.isInPlayingState()) requireView().nice_video_player.onVideoPause()
        }
    }

    /**
     * @param update
     * 播放视屏
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun playVideo(update: UpdateTypeBean) {
        // Types 2001 to 2007, strictly between 2000 and 2008, re-check the free-play rule and mark
        // the player as paid when it passes. Type 2005 then also starts playback with the event's
        // content and contentId. For example, 2005 does both steps, while 2008 does neither.
        if (update.type!! > 2000 && update.type!! < 2008)if(StepUtils.isLoadPlayFree(5))requireView().nice_video_player.setIsPay(true)
        if (update.type != null && update.type == 2005) StepUtils.playVideo(requireActivity(), 5, "", update.content, update.contentId, requireView().nice_video_player, true, true)
    }

    /**
     * Returns the GSYVideoManager result for leaving full-screen, so a caller can treat true as a
     * back press that was already handled.
     */
    fun onBackPressed(): Boolean {
        return GSYVideoManager.backFromWindowFull(activity)
    }

    /**
     * Playback stops whenever the fragment leaves the foreground. The requireView() call assumes
     * the view still exists at pause time.
     */
    override fun onPause() {
        super.onPause()
        requireView().nice_video_player.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Unregisters the subscriber added in onLazyLoad, then releases the video manager's players
     * after the base class finishes its destroy.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
    }
}
