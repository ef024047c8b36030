/*
 * Builds one page of a form and writes its answers into the shared Constants.discuss.one object as
 * the user taps choices and types. onCreateView inflates the layout and sets up the top image and
 * video. The rest of the wiring waits for onLazyLoad, which registers with EventBus, may flag the
 * player as paid and attaches click and text listeners through initView, initContentView and
 * initClick. onClick covers a four-option dropdown that sets oneString, two toggles in oneList
 * that exclude each other, a yes/no pair for threeData and a button that appends extra text rows
 * through addView. String events from EventBus reset the page or pause the video, UpdateTypeBean
 * events can start playback, and onDestroy unregisters and releases all players.
 */
package com.landezo.fullcomposition.app.fragment.composition.discuss

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.data.UpdateTypeBean
import com.landezo.fullcomposition.app.data.seven.discuss.DiscussSevenDataListOne
import com.landezo.fullcomposition.app.fragment.BaseFragment
import com.landezo.fullcomposition.app.utils.StepUtils
import com.landezo.fullcomposition.app.video.SampleCoverVideo
import com.landezo.fullcomposition.constants.Constants

import java.util.Stack

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The class is its own View.OnClickListener, so initClick can pass this to every control in the
 * main layout; rows created by addView get their own anonymous listeners instead.
 */
class NewSevenOneFragment : BaseFragment(), View.OnClickListener {

    /**
     * Holds each row inflated by addView, in the order added; clearView pops them to detach them
     * from li_add, and the row add-button handler hides re_add on every row in it.
     */
    var mStack: Stack<View>? = null
    /**
     * Built from the fragment's context and kept so addView can inflate rows long after
     * onCreateView has returned.
     */
    var inflater: LayoutInflater? = null
    var imgTopHeight: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A new stack for each view creation, so rows from an earlier view are not carried into
        // the new one.
        mStack = Stack()
        this.inflater = LayoutInflater.from(this.context)
        val view = inflater.inflate(R.layout.new_view_pager_seven_one, null, false)
        // Runs before the view is returned, so the top image and the video URL are in place before
        // onLazyLoad wires the rest of the page.
        initTopImage(view)
        return view
    }

    /**
     * Every step below goes through view!!, so this must only run after onCreateView has returned
     * a view.
     */
    override fun onLazyLoad() {
        // Registration happens here, so the two @Subscribe methods receive events only once lazy
        // loading has run; onDestroy unregisters.
        EventBus.getDefault().register(this)
        // The argument 1 matches the step number that initTopImage passes to stepSetVideoUrl, so
        // the paid flag and the URL refer to the same step.
        if (StepUtils.isLoadPlayFree(1))
            view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player).setIsPay(true)
        initView()
    }

    /**
     * The calls form a chain, initView to initContentView to initClick, and all listener wiring
     * ends in initClick.
     */
    fun initView() {
        initContentView()
    }

    /**
     * Takes the freshly inflated view as a parameter because getView() still returns null while
     * onCreateView is running; the parameter is nullable but is dereferenced with !!.
     */
    fun initTopImage(view: View?) {
        StepUtils.initImageTop(resources, view!!.findViewById<View>(R.id.re_top))
        // activity!! throws if the fragment is not attached when this runs.
        StepUtils.stepSetVideoUrl(activity!!, 1, view.findViewById<SampleCoverVideo>(R.id.nice_video_player))
    }

    /**
     * Appends one answer row to li_add and a matching DiscussSevenDataListOne to threeList, so
     * rows and entries advance together. Example: if threeList holds only the entry at index 0
     * that the main et_three writes to, the first added row is tied to index 1 and the next to
     * index 2.
     */
    fun addView() {
        val itemView = this.inflater!!.inflate(R.layout.view_seven_one_add, null)
        view!!.findViewById<LinearLayout>(R.id.li_add).addView(itemView)
        val re_add = itemView.findViewById<RelativeLayout>(R.id.re_add)
        val et_three = itemView.findViewById<EditText>(R.id.et_three)
        // initState is called before one!! is dereferenced, as in the other handlers that change
        // one.
        Constants.discuss.initState()
        val discussSevenDataListOne = DiscussSevenDataListOne()
        Constants.discuss.one!!.threeList.add(discussSevenDataListOne)
        // Pushed after the data entry is added, so each call grows mStack and threeList by one.
        mStack!!.push(itemView)
        // index in threeList of the entry belonging to this added row
        var countStack = Constants.discuss.one!!.threeList.size - 1
        // The row's own add button hides the main img_add and re_add on every stacked row, this
        // one included, so only the row added next offers another add.
        re_add.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Inside this anonymous listener, view resolves to the fragment's root view, not
                // the row, so img_add is looked up in the main layout.
                view!!.findViewById<ImageView>(R.id.img_add).visibility = View.GONE
                if (mStack!!.size > 0) {
                    for (i in 0 until mStack!!.size) {
                        mStack!![i].findViewById<RelativeLayout>(R.id.re_add).visibility = View.GONE
                    }
                }
                addView()
            }
        })
        // The watcher writes through the captured index, so editing an older row still updates its
        // own entry after more rows have been added.
        et_three.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Depends on threeList still holding the entry added for this row at index
                // countStack; no initState call is made here.
                Constants.discuss.one!!.threeList[countStack].oneEditString = s.toString()
            }

        })
    }

    /**
     * Detaches every row added by addView, newest first, and leaves mStack empty; threeList is not
     * touched here.
     */
    fun clearView() {
        if (mStack!!.size > 0)
            // The range 0 until size is computed once before the loop, so it runs once per stacked
            // row even though each pop shrinks the stack. Example: three rows give indexes 0, 1
            // and 2 and three pops.
            for (i in 0 until mStack!!.size) {
                view!!.findViewById<LinearLayout>(R.id.li_add).removeView(mStack!!.pop())
            }
    }

    fun initContentView() {
        initClick()
    }

    /**
     * Controls in the main layout share this fragment's onClick, and each of the four EditTexts
     * copies its text into a field of Constants.discuss.one on every change.
     */
    fun initClick() {
        view!!.findViewById<View>(R.id.re_top).setOnClickListener(this)
        view!!.findViewById<View>(R.id.re_out_two).setOnClickListener(this)
        view!!.findViewById<View>(R.id.li_select_one).setOnClickListener(this)
        view!!.findViewById<View>(R.id.li_select_two).setOnClickListener(this)
        view!!.findViewById<View>(R.id.li_select_three).setOnClickListener(this)
        view!!.findViewById<View>(R.id.li_select_four).setOnClickListener(this)
        view!!.findViewById<View>(R.id.li_one_one).setOnClickListener(this)
        view!!.findViewById<View>(R.id.tv_li_one_yes_one).setOnClickListener(this)
        view!!.findViewById<View>(R.id.tv_li_one_no_one).setOnClickListener(this)
        // This is the re_add in the main layout; rows added later have their own re_add, with
        // listeners set in addView.
        view!!.findViewById<View>(R.id.re_add).setOnClickListener(this)
        view!!.findViewById<View>(R.id.li_one_three).setOnClickListener(this)
        view!!.findViewById<View>(R.id.li_one_two).setOnClickListener(this)
        view!!.findViewById<EditText>(R.id.et_one).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // onTextChanged fires for every edit, programmatic setText included, so the stored
            // value follows the field at once.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Constants.discuss.initState()
                Constants.discuss.one!!.twoString = s.toString()
            }

        })
        view!!.findViewById<EditText>(R.id.et_two).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Constants.discuss.initState()
                // Writes threeData.oneEditString directly while the field is edited; the yes/no
                // branches in onClick overwrite the same value.
                Constants.discuss.one!!.threeData.oneEditString = s.toString()
            }

        })
        view!!.findViewById<EditText>(R.id.et_three).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Constants.discuss.initState()
                // The main layout's et_three always writes index 0 of threeList; rows from addView
                // write their own index.
                Constants.discuss.one!!.threeList[0].oneEditString = s.toString()
            }

        })
        view!!.findViewById<EditText>(R.id.et_four).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Constants.discuss.initState()
                Constants.discuss.one!!.fourString = s.toString()
            }

        })
    }

    /**
     * Dispatches on view id, and each branch updates both the widgets and Constants.discuss.one so
     * the two stay in step.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            // Opens the dropdown: gives the li_select panel its active colours and arrow, places
            // it over li_one_one, then shows the re_out_two overlay.
            R.id.li_one_one -> {
                Constants.discuss.initState()
                view!!.findViewById<View>(R.id.li_select).setBackgroundResource(R.drawable.select_button_blue_1ba0f1)
                view!!.findViewById<TextView>(R.id.tv_select_one).setTextColor(this.resources.getColor(R.color.ffffff))
                view!!.findViewById<TextView>(R.id.tv_select_two).setTextColor(this.resources.getColor(R.color.ffffff))
                view!!.findViewById<TextView>(R.id.tv_select_three).setTextColor(this.resources.getColor(R.color.ffffff))
                view!!.findViewById<TextView>(R.id.tv_select_four).setTextColor(this.resources.getColor(R.color.ffffff))
                view!!.findViewById<ImageView>(R.id.tv_select_img).setImageResource(R.mipmap.ic_home_new_arrow_up_white)
                val outLocation = IntArray(2)
                val buttonLocation = IntArray(2)
                view!!.findViewById<View>(R.id.re_out_one).getLocationInWindow(outLocation)
                view!!.findViewById<View>(R.id.li_one_one).getLocationInWindow(buttonLocation)
                // The width is copied from li_one_one so the panel lines up with the button
                // beneath it.
                val params = RelativeLayout.LayoutParams(view!!.findViewById<View>(R.id.li_one_one).width, RelativeLayout.LayoutParams.WRAP_CONTENT)
                // The margins are the button's window position minus re_out_one's window position,
                // which puts li_select at the button's offset inside re_out_one. Example: button
                // at (120, 640) and re_out_one at (0, 200) give a left margin of 120 and a top
                // margin of 440.
                params.setMargins(buttonLocation[0] - outLocation[0], buttonLocation[1] - outLocation[1], 0, 0)
                view!!.findViewById<View>(R.id.li_select).layoutParams = params
                view!!.findViewById<View>(R.id.re_out_two).visibility = View.VISIBLE
            }
            // All four option branches follow one pattern: hide the overlay, put the option's
            // fixed label in tv_one_one and in oneString, and clear both oneList toggles so the
            // dropdown becomes the only active choice with its active style.
            R.id.li_select_four -> {
                view!!.findViewById<View>(R.id.re_out_two).visibility = View.GONE
                Constants.discuss.initState()
                view!!.findViewById<TextView>(R.id.tv_one_one).text = "多则全选"
                Constants.discuss.one!!.oneString = "多则全选"
                view!!.findViewById<TextView>(R.id.tv_one_three).setTextColor(this.resources.getColor(R.color.text_color_blue))
                view!!.findViewById<View>(R.id.li_one_three).setBackgroundResource(R.drawable.select_blue_half_2d_dp2_67)
                view!!.findViewById<TextView>(R.id.tv_one_two).setTextColor(this.resources.getColor(R.color.text_color_blue))
                view!!.findViewById<View>(R.id.li_one_two).setBackgroundResource(R.drawable.select_blue_half_2d_dp2_67)
                // Clearing indexes 0 and 1 relies on oneList holding at least two entries.
                Constants.discuss.one!!.oneList[1].oneSelect = false
                Constants.discuss.one!!.oneList[0].oneSelect = false
                view!!.findViewById<View>(R.id.li_one_one).setBackgroundResource(R.drawable.select_button_blue_1ba0f1)
                view!!.findViewById<TextView>(R.id.tv_one_one).setTextColor(this.resources.getColor(R.color.ffffff))
                view!!.findViewById<ImageView>(R.id.tv_one_img).setImageResource(R.mipmap.ic_home_new_arrow_down_white)
            }
            R.id.li_select_three -> {
                view!!.findViewById<View>(R.id.re_out_two).visibility = View.GONE
                Constants.discuss.initState()
                view!!.findViewById<TextView>(R.id.tv_one_one).text = "多则任选"
                Constants.discuss.one!!.oneString = "多则任选"
                view!!.findViewById<TextView>(R.id.tv_one_three).setTextColor(this.resources.getColor(R.color.text_color_blue))
                view!!.findViewById<View>(R.id.li_one_three).setBackgroundResource(R.drawable.select_blue_half_2d_dp2_67)
                view!!.findViewById<TextView>(R.id.tv_one_two).setTextColor(this.resources.getColor(R.color.text_color_blue))
                view!!.findViewById<View>(R.id.li_one_two).setBackgroundResource(R.drawable.select_blue_half_2d_dp2_67)
                Constants.discuss.one!!.oneList[1].oneSelect = false
                Constants.discuss.one!!.oneList[0].oneSelect = false
                view!!.findViewById<View>(R.id.li_one_one).setBackgroundResource(R.drawable.select_button_blue_1ba0f1)
                view!!.findViewById<TextView>(R.id.tv_one_one).setTextColor(this.resources.getColor(R.color.ffffff))
                view!!.findViewById<ImageView>(R.id.tv_one_img).setImageResource(R.mipmap.ic_home_new_arrow_down_white)
            }
            R.id.li_select_two -> {
                view!!.findViewById<View>(R.id.re_out_two).visibility = View.GONE
                Constants.discuss.initState()
                view!!.findViewById<TextView>(R.id.tv_one_one).text = "多则对立"
                Constants.discuss.one!!.oneString = "多则对立"
                view!!.findViewById<TextView>(R.id.tv_one_three).setTextColor(this.resources.getColor(R.color.text_color_blue))
                view!!.findViewById<View>(R.id.li_one_three).setBackgroundResource(R.drawable.select_blue_half_2d_dp2_67)
                view!!.findViewById<TextView>(R.id.tv_one_two).setTextColor(this.resources.getColor(R.color.text_color_blue))
                view!!.findViewById<View>(R.id.li_one_two).setBackgroundResource(R.drawable.select_blue_half_2d_dp2_67)
                Constants.discuss.one!!.oneList[1].oneSelect = false
                Constants.discuss.one!!.oneList[0].oneSelect = false
                view!!.findViewById<View>(R.id.li_one_one).setBackgroundResource(R.drawable.select_button_blue_1ba0f1)
                view!!.findViewById<TextView>(R.id.tv_one_one).setTextColor(this.resources.getColor(R.color.ffffff))
                view!!.findViewById<ImageView>(R.id.tv_one_img).setImageResource(R.mipmap.ic_home_new_arrow_down_white)
            }
            R.id.li_select_one -> {
                view!!.findViewById<View>(R.id.re_out_two).visibility = View.GONE
                Constants.discuss.initState()
                view!!.findViewById<TextView>(R.id.tv_one_one).text = "单则材料"
                Constants.discuss.one!!.oneString = "单则材料"
                view!!.findViewById<TextView>(R.id.tv_one_three).setTextColor(this.resources.getColor(R.color.text_color_blue))
                view!!.findViewById<View>(R.id.li_one_three).setBackgroundResource(R.drawable.select_blue_half_2d_dp2_67)
                view!!.findViewById<TextView>(R.id.tv_one_two).setTextColor(this.resources.getColor(R.color.text_color_blue))
                view!!.findViewById<View>(R.id.li_one_two).setBackgroundResource(R.drawable.select_blue_half_2d_dp2_67)
                Constants.discuss.one!!.oneList[1].oneSelect = false
                Constants.discuss.one!!.oneList[0].oneSelect = false
                view!!.findViewById<View>(R.id.li_one_one).setBackgroundResource(R.drawable.select_button_blue_1ba0f1)
                view!!.findViewById<TextView>(R.id.tv_one_one).setTextColor(this.resources.getColor(R.color.ffffff))
                view!!.findViewById<ImageView>(R.id.tv_one_img).setImageResource(R.mipmap.ic_home_new_arrow_down_white)
            }
            // Tapping the overlay itself closes it without changing any choice.
            R.id.re_out_two -> {
                view!!.findViewById<View>(R.id.re_out_two).visibility = View.GONE
            }
            // Toggles oneList[1]. Turning it on turns oneList[0] off and gives the dropdown button
            // its inactive blue style; turning it off restores the dropdown's active style.
            // Example: with [0]=true and [1]=false, one tap leaves [0]=false and [1]=true.
            R.id.li_one_three -> {
                Constants.discuss.initState()
                if (Constants.discuss.one!!.oneList[1].oneSelect) {
                    view!!.findViewById<TextView>(R.id.tv_one_three).setTextColor(this.resources.getColor(R.color.text_color_blue))
                    view!!.findViewById<View>(R.id.li_one_three).setBackgroundResource(R.drawable.select_blue_half_2d_dp2_67)
                    Constants.discuss.one!!.oneList[1].oneSelect = false
                    view!!.findViewById<View>(R.id.li_one_one).setBackgroundResource(R.drawable.select_button_blue_1ba0f1)
                    view!!.findViewById<TextView>(R.id.tv_one_one).setTextColor(this.resources.getColor(R.color.ffffff))
                    view!!.findViewById<ImageView>(R.id.tv_one_img).setImageResource(R.mipmap.ic_home_new_arrow_down_white)
                } else {
                    view!!.findViewById<TextView>(R.id.tv_one_three).setTextColor(this.resources.getColor(R.color.ffffff))
                    view!!.findViewById<View>(R.id.li_one_three).setBackgroundResource(R.drawable.select_button_blue_1ba0f1)
                    view!!.findViewById<TextView>(R.id.tv_one_two).setTextColor(this.resources.getColor(R.color.text_color_blue))
                    view!!.findViewById<View>(R.id.li_one_two).setBackgroundResource(R.drawable.select_blue_half_2d_dp2_67)
                    Constants.discuss.one!!.oneList[1].oneSelect = true
                    Constants.discuss.one!!.oneList[0].oneSelect = false
                    view!!.findViewById<View>(R.id.li_one_one).setBackgroundResource(R.drawable.select_blue_half_2d_dp2_67)
                    view!!.findViewById<TextView>(R.id.tv_one_one).setTextColor(this.resources.getColor(R.color.text_color_blue))
                    view!!.findViewById<ImageView>(R.id.tv_one_img).setImageResource(R.mipmap.ic_home_new_arrow_down_blue)
                }
            }
            // Mirrors the li_one_three branch with indexes 0 and 1 swapped, so at most one of the
            // two toggles is on after either branch.
            R.id.li_one_two -> {
                Constants.discuss.initState()
                if (Constants.discuss.one!!.oneList[0].oneSelect) {
                    view!!.findViewById<TextView>(R.id.tv_one_two).setTextColor(this.resources.getColor(R.color.text_color_blue))
                    view!!.findViewById<View>(R.id.li_one_two).setBackgroundResource(R.drawable.select_blue_half_2d_dp2_67)
                    Constants.discuss.one!!.oneList[0].oneSelect = false
                    view!!.findViewById<View>(R.id.li_one_one).setBackgroundResource(R.drawable.select_button_blue_1ba0f1)
                    view!!.findViewById<TextView>(R.id.tv_one_one).setTextColor(this.resources.getColor(R.color.ffffff))
                    view!!.findViewById<ImageView>(R.id.tv_one_img).setImageResource(R.mipmap.ic_home_new_arrow_down_white)
                } else {
                    view!!.findViewById<TextView>(R.id.tv_one_two).setTextColor(this.resources.getColor(R.color.ffffff))
                    view!!.findViewById<View>(R.id.li_one_two).setBackgroundResource(R.drawable.select_button_blue_1ba0f1)
                    view!!.findViewById<TextView>(R.id.tv_one_three).setTextColor(this.resources.getColor(R.color.text_color_blue))
                    view!!.findViewById<View>(R.id.li_one_three).setBackgroundResource(R.drawable.select_blue_half_2d_dp2_67)
                    Constants.discuss.one!!.oneList[0].oneSelect = true
                    Constants.discuss.one!!.oneList[1].oneSelect = false
                    view!!.findViewById<View>(R.id.li_one_one).setBackgroundResource(R.drawable.select_blue_half_2d_dp2_67)
                    view!!.findViewById<TextView>(R.id.tv_one_one).setTextColor(this.resources.getColor(R.color.text_color_blue))
                    view!!.findViewById<ImageView>(R.id.tv_one_img).setImageResource(R.mipmap.ic_home_new_arrow_down_blue)
                }
            }
            R.id.tv_li_one_yes_one -> {
                Constants.discuss.initState()
                Constants.discuss.one!!.threeData.oneSelect = true
                Constants.discuss.one!!.threeData.oneEditString = view!!.findViewById<EditText>(R.id.et_two).text.toString()
                // The yes and no buttons swap their left and right drawables and text colours, so
                // only one of them looks selected at a time.
                view!!.findViewById<TextView>(R.id.tv_li_one_yes_one).setTextColor(this.resources.getColor(R.color.ffffff))
                view!!.findViewById<View>(R.id.tv_li_one_yes_one).setBackgroundResource(R.drawable.new_seven_blue_left)
                view!!.findViewById<TextView>(R.id.tv_li_one_no_one).setTextColor(this.resources.getColor(R.color.text_color_blue))
                view!!.findViewById<View>(R.id.tv_li_one_no_one).setBackgroundResource(R.drawable.new_seven_withe_blue_right)
                view!!.findViewById<View>(R.id.re_et_two).visibility = View.VISIBLE
            }
            // Choosing no sets the stored text to null and hides re_et_two. Choosing yes sets
            // oneSelect, copies the field's text back and shows the field again.
            R.id.tv_li_one_no_one -> {
                Constants.discuss.initState()
                Constants.discuss.one!!.threeData.oneSelect = false
                Constants.discuss.one!!.threeData.oneEditString = null
                view!!.findViewById<TextView>(R.id.tv_li_one_no_one).setTextColor(this.resources.getColor(R.color.ffffff))
                view!!.findViewById<View>(R.id.tv_li_one_no_one).setBackgroundResource(R.drawable.new_seven_blue_right)
                view!!.findViewById<TextView>(R.id.tv_li_one_yes_one).setTextColor(this.resources.getColor(R.color.text_color_blue))
                view!!.findViewById<View>(R.id.tv_li_one_yes_one).setBackgroundResource(R.drawable.new_seven_withe_blue_left)
                view!!.findViewById<View>(R.id.re_et_two).visibility = View.GONE
            }
            // Only posts an event string for other subscribers; updateWriteClear in this class
            // does not act on this value.
            R.id.re_top -> {
                EventBus.getDefault().post("0x00012")
            }
            // The main add button hides itself before the first extra row is appended; later adds
            // go through each row's own button.
            R.id.re_add -> {
                view!!.findViewById<View>(R.id.re_add).visibility = View.GONE
                addView()
            }
        }
    }

    /**
     * Receives every String posted on EventBus, on the main thread, and acts only on three fixed
     * values; any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateWriteClear(string: String) {
        if ("0x0031" == string) {
            // Stored data is cleared first, then the added rows are removed, then the controls in
            // the main layout go back to the first option's label and default styles.
            Constants.discuss.clear()
            clearView()
            view!!.findViewById<TextView>(R.id.tv_one_one).text = "单则材料"
            view!!.findViewById<TextView>(R.id.tv_one_three).setTextColor(this.resources.getColor(R.color.text_color_blue))
            view!!.findViewById<View>(R.id.li_one_three).setBackgroundResource(R.drawable.select_blue_half_2d_dp2_67)
            view!!.findViewById<TextView>(R.id.tv_one_two).setTextColor(this.resources.getColor(R.color.text_color_blue))
            view!!.findViewById<View>(R.id.li_one_two).setBackgroundResource(R.drawable.select_blue_half_2d_dp2_67)
            // Each setText fires the TextWatchers from initClick, which call initState and write
            // the now-empty text back into one.
            view!!.findViewById<EditText>(R.id.et_one).setText("")
            view!!.findViewById<EditText>(R.id.et_two).setText("")
            view!!.findViewById<EditText>(R.id.et_three).setText("")
            view!!.findViewById<EditText>(R.id.et_four).setText("")
            view!!.findViewById<TextView>(R.id.tv_li_one_yes_one).setTextColor(this.resources.getColor(R.color.ffffff))
            view!!.findViewById<View>(R.id.tv_li_one_yes_one).setBackgroundResource(R.drawable.new_seven_blue_left)
            view!!.findViewById<TextView>(R.id.tv_li_one_no_one).setTextColor(this.resources.getColor(R.color.text_color_blue))
            view!!.findViewById<View>(R.id.tv_li_one_no_one).setBackgroundResource(R.drawable.new_seven_withe_blue_right)
            // Restores the yes state in the widgets and shows re_et_two again, along with both add
            // controls hidden by earlier adds.
            view!!.findViewById<View>(R.id.re_et_two).visibility = View.VISIBLE
            view!!.findViewById<View>(R.id.re_add).visibility = View.VISIBLE
            view!!.findViewById<ImageView>(R.id.img_add).visibility = View.VISIBLE
        } else if ("0x0048" == string) {
            // This value always pauses the player; the next one pauses only if the player is in
            // its playing state.
            view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player).onVideoPause()
        } else if ("0x0055".equals(string)) {
            if (view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player).isInPlayingState) {
                view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player).onVideoPause()
            }
        }
    }

    /**
     * Receives UpdateTypeBean events on the main thread: types 1001 to 1007 may flag the player as
     * paid, and type 1001 also starts playback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun playVideo(update: UpdateTypeBean) {
        // Example: type 1005 only re-checks the paid flag, type 1001 does that and then plays, and
        // 1008 does neither.
        if (update.type!! > 1000 && update.type!! < 1008 && StepUtils.isLoadPlayFree(1))
            view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player).setIsPay(true)
        if (update.type != null && update.type == 1001)
            StepUtils.playVideo(activity!!, 8, "", update.content, update.contentId, view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player), true, true)
    }

    /**
     * For a caller that handles back presses; returns whatever GSYVideoManager.backFromWindowFull
     * reports for this activity.
     */
    fun onBackPressed(): Boolean {
        return GSYVideoManager.backFromWindowFull(activity)
    }


    /**
     * Pauses the player whenever the fragment leaves the foreground; view!! requires the view to
     * still exist at this point.
     */
    override fun onPause() {
        Log.d("onPause", "===============================Pause")
        super.onPause()
        view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player).onVideoPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Unregisters before the release; releaseAllVideos is GSYVideoManager's global release, so it
     * is not limited to this page's player.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        Log.d("onDestroy", "===============================onDestroy")
        GSYVideoManager.releaseAllVideos()
    }
}
