/*
 * A fragment page that shows a header video above a form of text fields, and copies every
 * keystroke into the shared Constants.narrate.four model. The user can also append extra sections
 * of four fields. onCreateView inflates the layout and sets up the top image and video, while
 * onLazyLoad registers with EventBus, applies the pay flag and wires the click and text listeners.
 * Each appended section is inflated into li_add_two, pushed on mStack and backed by a new
 * NarrateSevenDataListFour entry in four.two. String and UpdateTypeBean events arrive on the main
 * thread and clear the form, pause the video or start paid playback, and onDestroy unregisters and
 * releases all players.
 */
package com.landezo.fullcomposition.app.fragment.composition

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.data.UpdateTypeBean
import com.landezo.fullcomposition.app.data.seven.narrate.NarrateSevenDataListFour
import com.landezo.fullcomposition.app.fragment.BaseFragment
import com.landezo.fullcomposition.app.utils.StepUtils
import com.landezo.fullcomposition.app.video.SampleCoverVideo
import com.landezo.fullcomposition.constants.Constants

import java.util.Stack

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CompositionSevenFourFragment : BaseFragment(), View.OnClickListener {


    var imgTopHeight: Int = 0
    /**
     * Holds the added section views in the order they were added; it is created in onCreateView,
     * so addView and clearView must not run before that.
     */
    var mStack: Stack<View>? = null
    /**
     * Kept from onCreateView so that addView can inflate new sections later, outside the
     * view-creation call.
     */
    var inflater: LayoutInflater? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mStack = Stack()
        this.inflater = inflater
        // attachToRoot is false because the fragment returns this view and the framework attaches
        // it to container.
        val rootView = inflater.inflate(R.layout.view_pager_seven_four, container, false)
        initTopImage(rootView)
        return rootView
    }

    override fun onLazyLoad() {
        // Registration happens here rather than in onCreateView, so events posted before the first
        // lazy load are not received; onDestroy unregisters.
        EventBus.getDefault().register(this)
        // The video gets the pay flag only when StepUtils.isLoadPlayFree returns true for the
        // value 4, the same value passed to every StepUtils call in this page.
        if (StepUtils.isLoadPlayFree(4)) {
            view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player).setIsPay(true)
        }
        initView()
    }

    fun initView() {
        val width =
            Constants.WIDTH - resources.getDimensionPixelOffset(com.landezo.fullcomposition.R.dimen.common_dp60)
        val height = width * 155 / 443
        val layoutParams = RelativeLayout.LayoutParams(width, height)
        layoutParams.topMargin = resources.getDimensionPixelOffset(com.landezo.fullcomposition.R.dimen.common_dp20)
        layoutParams.bottomMargin = resources.getDimensionPixelOffset(com.landezo.fullcomposition.R.dimen.common_dp10)
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        initClick()
    }


    /**
     * Relies on view!!, so it must run after onCreateView has returned the root; calling it twice
     * would add a second watcher to each field.
     */
    fun initClick() {
        view!!.findViewById<View>(R.id.re_top).setOnClickListener(this)
        view!!.findViewById<View>(R.id.li_three).setOnClickListener(this)
        view!!.findViewById<EditText>(R.id.et_one).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // The fixed fields map to the model as follows: et_one goes to four.oneEdit, and
            // et_two to et_five go to the one, two, three and four parts of four.two[0]. four.two
            // must already hold an entry at index 0 with non-null parts, otherwise the first
            // keystroke throws.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Constants.narrate.initState()
                Constants.narrate.four!!.oneEdit = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        view!!.findViewById<EditText>(R.id.et_two).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Constants.narrate.initState()
                Constants.narrate.four!!.two[0].one!!.twoString = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        view!!.findViewById<EditText>(R.id.et_three).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Constants.narrate.initState()
                Constants.narrate.four!!.two[0].two!!.twoString = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        view!!.findViewById<EditText>(R.id.et_four).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Constants.narrate.initState()
                Constants.narrate.four!!.two[0].three!!.twoString = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        view!!.findViewById<EditText>(R.id.et_five).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Constants.narrate.initState()
                Constants.narrate.four!!.two[0].four!!.twoString = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    //添加控件
    fun addView() {
        // Inflated with a null parent, so li_add_two's addView supplies default layout params
        // instead of the inflated root's own attributes.
        val view = inflater!!.inflate(R.layout.view_page_add_four, null)
        this.view!!.findViewById<LinearLayout>(R.id.li_add_two).addView(view)
        val tvOne: TextView = view.findViewById(R.id.tv_one_tip)
        val etTwo: EditText = view.findViewById(R.id.et_two)
        val etThree: EditText = view.findViewById(R.id.et_three)
        val etFour: EditText = view.findViewById(R.id.et_four)
        val etFive: EditText = view.findViewById(R.id.et_five)
        //设置数字
        val stringBuffer = StringBuffer()
        // The label is built from the stack size before the push: with an empty stack it reads 情节
        // II, and with one section already added it reads 情节 III.
        stringBuffer.append("情节 II")
        for (i in 0 until mStack!!.size)
            stringBuffer.append("I")
        tvOne.text = stringBuffer.toString()
        Constants.narrate.initState()
        // One new model entry is appended per added section, alongside the view pushed on mStack
        // next.
        Constants.narrate.four!!.two.add(NarrateSevenDataListFour())
        mStack!!.push(view)
        // This is the index of the entry added above (first added section is 1). It is captured
        // once, so each watcher keeps writing to its own entry even after later sections are added.
        val countStack = Constants.narrate.four!!.two.size - 1
        etTwo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Same mapping as the fixed fields in initClick, but into four.two[countStack], so
            // each added section writes only to its own entry.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Constants.narrate.initState()
                Constants.narrate.four!!.two[countStack].one!!.twoString = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        etThree.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Constants.narrate.initState()
                Constants.narrate.four!!.two[countStack].two!!.twoString = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        etFour.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Constants.narrate.initState()
                Constants.narrate.four!!.two[countStack].three!!.twoString = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        etFive.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Constants.narrate.initState()
                Constants.narrate.four!!.two[countStack].four!!.twoString = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    //删除
    fun clearView() {
        // The size is read once before the loop because each pop shrinks the stack; looping on
        // mStack.size would stop partway. Views are removed newest first.
        val count = mStack!!.size
        if (count > 0) {
            for (i in 0 until count) {
                view!!.findViewById<LinearLayout>(R.id.li_add_two).removeView(mStack!!.pop())
            }
        }
    }


    //加载顶部图片
    fun initTopImage(rootView: View?) {
        // rootView is passed in because the fragment's view property is not yet set while
        // onCreateView is still running.
        StepUtils.initImageTop(resources, rootView!!.findViewById(R.id.re_top))
        StepUtils.stepSetVideoUrl(
            activity!!,
            4,
            rootView.findViewById<SampleCoverVideo>(R.id.nice_video_player)
        )
    }


    override fun onClick(v: View?) {
        // v!! throws on a null view; only the two ids wired in initClick are handled, and any
        // other id is ignored.
        when (v!!.id) {
            R.id.re_top -> {
                // No local work is done here; it only posts this event string for other
                // subscribers.
                EventBus.getDefault().post("0x00012")
            }
            R.id.li_three -> {
                // Each tap appends one more section below the fixed one.
                addView()
            }
        }
    }

    /**
     * Runs on the main thread because it touches views. Every String posted to the default bus
     * reaches this method, but only the three strings compared below have any effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateWriteClear(string: String) {
        if ("0x00015" == string) {
            // Setting empty text fires each field's watcher, so the fixed model entries are reset
            // to empty strings through initClick's listeners before the added section views are
            // removed.
            view!!.findViewById<EditText>(R.id.et_one).setText("")
            view!!.findViewById<EditText>(R.id.et_two).setText("")
            view!!.findViewById<EditText>(R.id.et_three).setText("")
            view!!.findViewById<EditText>(R.id.et_four).setText("")
            view!!.findViewById<EditText>(R.id.et_five).setText("")
            clearView()
        }
        if ("0x0044" == string)
            view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player).onVideoPause()
        // Unlike the previous event, this one pauses only when the player reports a playing state.
        if ("0x0055" == string) {
            if (view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player).isInPlayingState)
                view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player).onVideoPause()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun playVideo(update: UpdateTypeBean) {
        // For any type from 2001 to 2007 inclusive, the pay flag is reapplied under the same
        // isLoadPlayFree(4) test used in onLazyLoad.
        if (update.type!! in 2001..2007)
            if (StepUtils.isLoadPlayFree(4)) view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player).setIsPay(
                true
            )
        // Only type 2004 starts playback. It passes the event's content and contentId with an
        // empty third argument, and sets both isPlay and isRightNowPay.
        if (update.type != null && update.type == 2004) {
            StepUtils.playVideo(
                activity!!,
                4,
                "",
                update.content,
                update.contentId,
                view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player),
                isPlay = true,
                isRightNowPay = true
            )
        }
    }


    /**
     * Returns the GSYVideoManager result so a host activity can let this fragment consume a back
     * press while a player is in full-screen.
     */
    fun onBackPressed(): Boolean {
        return GSYVideoManager.backFromWindowFull(activity)
    }

    override fun onPause() {
        super.onPause()
        // Pausing here stops playback when the fragment leaves the foreground; view!! assumes the
        // view still exists at this point.
        view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player).onVideoPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops further events from reaching this fragment;
        // releaseAllVideos then frees every player that GSYVideoManager manages, not only this
        // page's.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
    }
}
