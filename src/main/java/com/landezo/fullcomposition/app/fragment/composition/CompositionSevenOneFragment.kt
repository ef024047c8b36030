/*
 * Plays an intro video and collects a structured set of answers into the shared record
 * Constants.narrate.one: two four-way choices, three yes/no toggles that each have a text field,
 * and four more free-text fields. onCreateView sets up only the header and the video source. Click
 * and text listeners are attached later, in onLazyLoad, either as soon as Constants.viewPageHeight
 * is known or after a single 90 ms delay. Each click or keystroke writes directly into the shared
 * record, and this class keeps no local copy of the answers. String events from EventBus clear the
 * form or pause the video, and UpdateTypeBean events can flag the player as paid or start
 * playback.
 */
package com.landezo.fullcomposition.app.fragment.composition

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.data.UpdateTypeBean
import com.landezo.fullcomposition.app.fragment.BaseFragment
import com.landezo.fullcomposition.app.utils.StepUtils
import com.landezo.fullcomposition.app.video.SampleCoverVideo
import com.landezo.fullcomposition.constants.Constants

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * The fragment is its own OnClickListener, so one onClick method dispatches by view id for every
 * clickable view wired in initClick.
 */
class CompositionSevenOneFragment : BaseFragment(), View.OnClickListener {
    var inflater: LayoutInflater? = null
    /**
     * Records which selector row opened the shared option popup: true for li_one and false for
     * li_two. The li_select_* branches read it to choose between narrate.one.one and
     * narrate.one.two.
     */
    var isOneSelect = true

    var jsonObject = JSONObject()
    var imgTopHeight = 0

    /**
     * Inflates the layout and sets up the header and video only. No listeners exist yet, so clicks
     * and typing before onLazyLoad reach no handler.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.inflater = inflater
        val view = inflater.inflate(R.layout.view_pager_seven_one, container, false)
        initTopImage(view)
        return view
    }

    /**
     * EventBus registration happens here rather than at creation, so the subscriber methods below
     * fire only after this page has been lazily loaded. onDestroy does the matching unregister.
     */
    override fun onLazyLoad() {
        EventBus.getDefault()
            .register(this)
        // Uses the same index 1 that initTopImage passes to stepSetVideoUrl. When the check holds,
        // the player gets setIsPay(true) before any event arrives.
        if (StepUtils.isLoadPlayFree(1)) {
            view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player_one)
                .setIsPay(true)
        }
        // Wait for the pager height to be measured before building the content
        if (Constants.viewPageHeight == 0) {
            // Only one retry is scheduled. After 90 ms the handler calls initView without checking
            // viewPageHeight again.
            handler.sendEmptyMessageDelayed(0, 90)
        } else {
            initView()
        }
    }

    /**
     * Handler built from a Callback, bound to the looper of the thread that creates the fragment.
     */
    var handler = Handler(object : Handler.Callback {
        override fun handleMessage(msg: Message?): Boolean {
            // The view null check covers a page torn down during the 90 ms delay. Without it,
            // initClick would reach view!! and throw.
            if (msg!!.what == 0 && view != null) {
                initView()
            }
            // Returning false lets Handler fall through to its own handleMessage, which does
            // nothing here.
            return false
        }
    })

    /**
     * Single entry point for deferred setup, reached directly from onLazyLoad or through the
     * delayed message. Calling it twice would add a second text watcher to every field, because
     * addTextChangedListener adds rather than replaces.
     */
    fun initView() {
        initContentView()
    }

    /**
     * Called from onCreateView before the fragment's view property is set, which is why it takes
     * the inflated view as a parameter. Using the view property here would give null.
     */
    fun initTopImage(view: View?) {
        StepUtils.initImageTop(resources, view!!.findViewById(R.id.re_top))
        // Index 1 is the same value used by isLoadPlayFree and StepUtils.playVideo in this class,
        // so all three calls refer to the same step.
        StepUtils.stepSetVideoUrl(
            activity!!,
            1, view.findViewById(R.id.nice_video_player_one)
        )
    }

    fun initContentView() {
        initClick()
    }

    /**
     * Wires listeners to a fixed set of ids. Each lookup is used without a null check, so every id
     * must exist in view_pager_seven_one, or the first missing one throws.
     */
    fun initClick() {
        view!!.findViewById<View>(R.id.re_top)
            .setOnClickListener(this)
        view!!.findViewById<View>(R.id.li_one)
            .setOnClickListener(this)
        view!!.findViewById<View>(R.id.li_two)
            .setOnClickListener(this)
        view!!.findViewById<View>(R.id.re_out_two)
            .setOnClickListener(this)
        view!!.findViewById<View>(R.id.li_select)
            .setOnClickListener(this)
        view!!.findViewById<View>(R.id.li_select_one)
            .setOnClickListener(this)
        view!!.findViewById<View>(R.id.li_select_two).setOnClickListener(this)
        view!!.findViewById<View>(R.id.li_select_three).setOnClickListener(this)
        view!!.findViewById<View>(R.id.li_select_four).setOnClickListener(this)
        view!!.findViewById<View>(R.id.tv_li_one_yes_one).setOnClickListener(this)
        view!!.findViewById<View>(R.id.tv_li_one_yes_two).setOnClickListener(this)
        view!!.findViewById<View>(R.id.tv_li_one_yes_three).setOnClickListener(this)
        view!!.findViewById<View>(R.id.tv_li_one_no_one).setOnClickListener(this)
        view!!.findViewById<View>(R.id.tv_li_one_no_two).setOnClickListener(this)
        view!!.findViewById<View>(R.id.tv_li_one_no_three).setOnClickListener(this)
        // The first three fields belong to the yes/no toggles. Their watchers check the EditText's
        // own visibility on every change and copy the text only while it is VISIBLE.
        view!!.findViewById<EditText>(R.id.et_one).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Looks the field up again through the fragment's view, then stores the whole
                // current text, not just the changed span.
                val deleteAction = view!!.findViewById<View>(R.id.et_one)
                if (deleteAction.visibility == View.VISIBLE) {
                    // Every write to narrate.one in this class comes right after an initState call
                    // and then dereferences one with !!. Keep that order when adding fields.
                    Constants.narrate.initState()
                    Constants.narrate.one!!.run { oneOneEditString = s.toString() }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        view!!.findViewById<EditText>(R.id.et_two).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                val deleteAction = view!!.findViewById<View>(R.id.et_two)
                if (deleteAction.visibility == View.VISIBLE) {
                    Constants.narrate.initState()
                    Constants.narrate.one!!.run { oneTwoEditString = s.toString() }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        view!!.findViewById<EditText>(R.id.et_three).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                val deleteAction = view!!.findViewById<View>(R.id.et_three)
                if (deleteAction.visibility == View.VISIBLE) {
                    Constants.narrate.initState()
                    Constants.narrate.one!!.run { oneThreeEditString = s.toString() }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        view!!.findViewById<EditText>(R.id.et_four).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // The last four watchers have no visibility check and store on every change,
                // including the empty string produced when the form is cleared.
                Constants.narrate.initState()
                Constants.narrate.one!!.run { twoOneEditString = s.toString() }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        view!!.findViewById<EditText>(R.id.et_five).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                Constants.narrate.initState()
                Constants.narrate.one!!.run { threeOneEditString = s.toString() }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        view!!.findViewById<EditText>(R.id.et_six).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                Constants.narrate.initState()
                Constants.narrate.one!!.run { threeTwoEditString = s.toString() }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        view!!.findViewById<EditText>(R.id.et_seven).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                Constants.narrate.initState()
                Constants.narrate.one!!.run { fourOneEditString = s.toString() }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Unmatched ids fall into the empty else branch and do nothing.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.re_top -> {
                // Only posts this string; no branch of this class's own String subscriber acts on
                // it.
                EventBus.getDefault().post("0x00012")
            }
            // Opens the shared popup for the first row. It moves li_select over li_one, fills it
            // with the first set of four labels, hides img_select_two and then shows the overlay
            // re_out_two.
            R.id.li_one -> {
                isOneSelect = true
                val location = IntArray(2)
                val location1 = IntArray(2)
                view!!.findViewById<View>(R.id.re_out_one)
                    .getLocationInWindow(location)
                view!!.findViewById<View>(R.id.li_one)
                    .getLocationInWindow(location1)
                // Place the option popup at the clicked item's position
                val params: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
                    resources.getDimensionPixelOffset(R.dimen.common_dp65),
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                // Subtracting the container's window position from li_one's turns window
                // coordinates into offsets inside the container. For example, a container at (0,
                // 300) and li_one at (40, 520) give a left margin of 40 and a top margin of 220.
                params.setMargins(
                    location1[0] - location[0],
                    location1[1] - location[1], 0, 0
                )
                view!!.findViewById<View>(R.id.li_select)
                    .setLayoutParams(params)
                view!!.findViewById<TextView>(R.id.tv_select_one).text =
                    "命题"
                view!!.findViewById<TextView>(R.id.tv_select_two).text =
                    "半命题"
                view!!.findViewById<TextView>(R.id.tv_select_three).text =
                    "话题"
                view!!.findViewById<TextView>(R.id.tv_select_four).text =
                    "材料"
                view!!.findViewById<View>(R.id.img_select_two)
                    .visibility = View.GONE
                view!!.findViewById<View>(R.id.re_out_two)
                    .visibility = View.VISIBLE
            }
            // Same placement as the li_one branch, but measured against re_out_two. It shows the
            // second set of labels and img_select_two, and isOneSelect false sends the next pick
            // to narrate.one.two.
            R.id.li_two -> {
                isOneSelect = false
                val location = IntArray(2)
                val location1 = IntArray(2)
                view!!.findViewById<View>(R.id.re_out_two)
                    .getLocationInWindow(location)
                view!!.findViewById<View>(R.id.li_two)
                    .getLocationInWindow(location1)
                val params: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
                    resources.getDimensionPixelOffset(R.dimen.common_dp65),
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(
                    location1[0] - location[0],
                    location1[1] - location[1], 0, 0
                )
                view!!.findViewById<View>(R.id.li_select)
                    .setLayoutParams(params)
                view!!.findViewById<TextView>(R.id.tv_select_one).text =
                    "叙事"
                view!!.findViewById<TextView>(R.id.tv_select_two).text =
                    "写人"
                view!!.findViewById<TextView>(R.id.tv_select_three).text =
                    "写景"
                view!!.findViewById<TextView>(R.id.tv_select_four).text =
                    "状物"
                view!!.findViewById<View>(R.id.img_select_two).visibility =
                    View.VISIBLE
                view!!.findViewById<View>(R.id.re_out_two).visibility = View.VISIBLE
            }
            // Tapping the overlay itself dismisses the popup without changing any label or the
            // shared record.
            R.id.re_out_two -> {
                view!!.findViewById<View>(R.id.re_out_two)
                    .setVisibility(View.GONE)
            }
            // All four li_select_* branches follow one shape: hide the popup, then write the
            // option at that position into the row named by isOneSelect. For example, opening from
            // li_two and tapping li_select_one sets tv_li_two_one and narrate.one.two to the first
            // label of the second set.
            R.id.li_select_one -> {
                view!!.findViewById<View>(R.id.re_out_two).visibility = View.GONE
                Constants.narrate.initState()
                if (isOneSelect) {
                    view!!.findViewById<TextView>(R.id.tv_li_one_one).text = "命题"
                    Constants.narrate.one!!.one = "命题"
                } else {
                    view!!.findViewById<TextView>(R.id.tv_li_two_one).text = "叙事"
                    Constants.narrate.one!!.two = "叙事"
                }
            }
            // Each yes/no pair acts as a two-part switch: the pressed half gets white text and the
            // filled drawable, and the other half gets blue text and the outlined drawable.
            // Choosing yes shows re_two_one and copies et_one's current text into the record at
            // that moment.
            R.id.tv_li_one_yes_one -> {
                view!!.findViewById<TextView>(R.id.tv_li_one_yes_one)
                    .setTextColor(resources.getColor(R.color.ffffff))
                view!!.findViewById<View>(R.id.tv_li_one_yes_one)
                    .setBackgroundResource(R.drawable.new_seven_blue_left)
                view!!.findViewById<TextView>(R.id.tv_li_one_no_one)
                    .setTextColor(resources.getColor(R.color.text_color_blue))
                view!!.findViewById<View>(R.id.tv_li_one_no_one)
                    .setBackgroundResource(R.drawable.new_seven_withe_blue_right)
                view!!.findViewById<View>(R.id.re_two_one).visibility = View.VISIBLE
                Constants.narrate.initState()
                Constants.narrate.one!!.run { oneOneBoolean = true }
                Constants.narrate.one!!.run {
                    oneOneEditString =
                        (view!!.findViewById<View>(R.id.et_one) as EditText).text.toString()
                }
            }
            // Choosing no hides re_two_one, sets the flag to false and nulls the stored text, but
            // leaves et_one's contents in place. Pressing yes again copies that old text back into
            // the record.
            R.id.tv_li_one_no_one -> {
                view!!.findViewById<TextView>(R.id.tv_li_one_no_one)
                    .setTextColor(resources.getColor(R.color.ffffff))
                view!!.findViewById<View>(R.id.tv_li_one_no_one)
                    .setBackgroundResource(R.drawable.new_seven_blue_right)
                view!!.findViewById<TextView>(R.id.tv_li_one_yes_one)
                    .setTextColor(resources.getColor(R.color.text_color_blue))
                view!!.findViewById<View>(R.id.tv_li_one_yes_one)
                    .setBackgroundResource(R.drawable.new_seven_withe_blue_left)
                view!!.findViewById<View>(R.id.re_two_one).visibility = View.GONE
                Constants.narrate.initState()
                Constants.narrate.one!!.run { oneOneBoolean = false }
                Constants.narrate.one!!.run { oneOneEditString = null }
            }
            // Second option position, with the same shape as li_select_one.
            R.id.li_select_two -> {
                view!!.findViewById<View>(R.id.re_out_two).visibility = View.GONE
                Constants.narrate.initState()
                if (isOneSelect) {
                    view!!.findViewById<TextView>(R.id.tv_li_one_one).text = "半命题"
                    Constants.narrate.one!!.one = "半命题"
                } else {
                    view!!.findViewById<TextView>(R.id.tv_li_two_one).text = "写人"
                    Constants.narrate.one!!.two = "写人"
                }
            }
            // Same switch logic as the first pair, here for re_two_two, et_two and the oneTwo
            // fields.
            R.id.tv_li_one_yes_two -> {
                view!!.findViewById<TextView>(R.id.tv_li_one_yes_two)
                    .setTextColor(resources.getColor(R.color.ffffff))
                view!!.findViewById<View>(R.id.tv_li_one_yes_two)
                    .setBackgroundResource(R.drawable.new_seven_blue_left)
                view!!.findViewById<TextView>(R.id.tv_li_one_no_two)
                    .setTextColor(resources.getColor(R.color.text_color_blue))
                view!!.findViewById<View>(R.id.tv_li_one_no_two)
                    .setBackgroundResource(R.drawable.new_seven_withe_blue_right)
                view!!.findViewById<View>(R.id.re_two_two).visibility = View.VISIBLE
                Constants.narrate.initState()
                Constants.narrate.one!!.run { oneTwoBoolean = true }
                Constants.narrate.one!!.run {
                    oneTwoEditString =
                        (view!!.findViewById<View>(R.id.et_two) as EditText).text.toString()
                }
            }
            // Mirror of the no branch for the second pair. The text in et_two survives, but the
            // stored string becomes null.
            R.id.tv_li_one_no_two -> {
                view!!.findViewById<TextView>(R.id.tv_li_one_no_two)
                    .setTextColor(resources.getColor(R.color.ffffff))
                view!!.findViewById<View>(R.id.tv_li_one_no_two)
                    .setBackgroundResource(R.drawable.new_seven_blue_right)
                view!!.findViewById<TextView>(R.id.tv_li_one_yes_two)
                    .setTextColor(resources.getColor(R.color.text_color_blue))
                view!!.findViewById<View>(R.id.tv_li_one_yes_two)
                    .setBackgroundResource(R.drawable.new_seven_withe_blue_left)
                view!!.findViewById<View>(R.id.re_two_two).visibility = View.GONE
                Constants.narrate.initState()
                Constants.narrate.one!!.run { oneTwoBoolean = false }
                Constants.narrate.one!!.run { oneTwoEditString = null }
            }
            // Third option position, with the same shape as li_select_one.
            R.id.li_select_three -> {
                view!!.findViewById<View>(R.id.re_out_two).visibility = View.GONE
                Constants.narrate.initState()
                if (isOneSelect) {
                    view!!.findViewById<TextView>(R.id.tv_li_one_one).text = "话题"
                    Constants.narrate.one!!.one = "话题"
                } else {
                    view!!.findViewById<TextView>(R.id.tv_li_two_one).text = "写景"
                    Constants.narrate.one!!.two = "写景"
                }
            }
            // Same switch logic for the third pair, covering re_two_three, et_three and the
            // oneThree fields.
            R.id.tv_li_one_yes_three -> {
                view!!.findViewById<TextView>(R.id.tv_li_one_yes_three)
                    .setTextColor(resources.getColor(R.color.ffffff))
                view!!.findViewById<View>(R.id.tv_li_one_yes_three)
                    .setBackgroundResource(R.drawable.new_seven_blue_left)
                view!!.findViewById<TextView>(R.id.tv_li_one_no_three)
                    .setTextColor(resources.getColor(R.color.text_color_blue))
                view!!.findViewById<View>(R.id.tv_li_one_no_three)
                    .setBackgroundResource(R.drawable.new_seven_withe_blue_right)
                view!!.findViewById<View>(R.id.re_two_three).visibility = View.VISIBLE
                Constants.narrate.initState()
                Constants.narrate.one!!.run { oneThreeBoolean = true }
                Constants.narrate.one!!.run {
                    oneThreeEditString =
                        (view!!.findViewById<View>(R.id.et_three) as EditText).text.toString()
                }
            }
            // No branch for the third pair. It hides re_two_three and nulls oneThreeEditString,
            // but leaves et_three's text in place.
            R.id.tv_li_one_no_three -> {
                view!!.findViewById<TextView>(R.id.tv_li_one_no_three)
                    .setTextColor(resources.getColor(R.color.ffffff))
                view!!.findViewById<View>(R.id.tv_li_one_no_three)
                    .setBackgroundResource(R.drawable.new_seven_blue_right)
                view!!.findViewById<TextView>(R.id.tv_li_one_yes_three)
                    .setTextColor(resources.getColor(R.color.text_color_blue))
                view!!.findViewById<View>(R.id.tv_li_one_yes_three)
                    .setBackgroundResource(R.drawable.new_seven_withe_blue_left)
                view!!.findViewById<View>(R.id.re_two_three).visibility = View.GONE
                Constants.narrate.initState()
                Constants.narrate.one!!.run { oneThreeBoolean = false }
                Constants.narrate.one!!.run { oneThreeEditString = null }
            }
            // Fourth option position, with the same shape as li_select_one.
            R.id.li_select_four -> {
                view!!.findViewById<View>(R.id.re_out_two).visibility = View.GONE
                Constants.narrate.initState()
                if (isOneSelect) {
                    view!!.findViewById<TextView>(R.id.tv_li_one_one).text = "材料"
                    Constants.narrate.one!!.one = "材料"
                } else {
                    view!!.findViewById<TextView>(R.id.tv_li_two_one).text = "状物"
                    Constants.narrate.one!!.two = "状物"
                }
            }
            else -> {
            }
        }
    }

    /**
     * Receives every String posted on the default EventBus and runs on the main thread. Only three
     * values are acted on, and any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateWriteClear(string: String) {
        if ("0x00015" == string) {
            // Clears the shared record first, then resets the UI: both rows go back to their first
            // labels, and all three toggles are set to no with their areas hidden.
            Constants.narrate.clear()
            view!!.findViewById<TextView>(R.id.tv_li_one_one).text = "命题"
            view!!.findViewById<TextView>(R.id.tv_li_two_one).text = "叙事"
            view!!.findViewById<TextView>(R.id.tv_li_one_no_one)
                .setTextColor(resources.getColor(R.color.ffffff))
            view!!.findViewById<View>(R.id.tv_li_one_no_one)
                .setBackgroundResource(R.drawable.new_seven_blue_right)
            view!!.findViewById<TextView>(R.id.tv_li_one_yes_one)
                .setTextColor(resources.getColor(R.color.text_color_blue))
            view!!.findViewById<View>(R.id.tv_li_one_yes_one)
                .setBackgroundResource(R.drawable.new_seven_withe_blue_left)
            view!!.findViewById<View>(R.id.re_two_one).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.tv_li_one_no_two)
                .setTextColor(resources.getColor(R.color.ffffff))
            view!!.findViewById<View>(R.id.tv_li_one_no_two)
                .setBackgroundResource(R.drawable.new_seven_blue_right)
            view!!.findViewById<TextView>(R.id.tv_li_one_yes_two)
                .setTextColor(resources.getColor(R.color.text_color_blue))
            view!!.findViewById<View>(R.id.tv_li_one_yes_two)
                .setBackgroundResource(R.drawable.new_seven_withe_blue_left)
            view!!.findViewById<View>(R.id.re_two_two).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.tv_li_one_no_three)
                .setTextColor(resources.getColor(R.color.ffffff))
            view!!.findViewById<View>(R.id.tv_li_one_no_three)
                .setBackgroundResource(R.drawable.new_seven_blue_right)
            view!!.findViewById<TextView>(R.id.tv_li_one_yes_three)
                .setTextColor(resources.getColor(R.color.text_color_blue))
            view!!.findViewById<View>(R.id.tv_li_one_yes_three)
                .setBackgroundResource(R.drawable.new_seven_withe_blue_left)
            view!!.findViewById<View>(R.id.re_two_three).visibility = View.GONE
            // Each setText("") fires that field's watcher, which calls initState and stores an
            // empty string. So after the reset, the record again holds empty strings for et_four
            // to et_seven, and for et_one to et_three whenever those fields are visible.
            view!!.findViewById<EditText>(R.id.et_one).setText("")
            view!!.findViewById<EditText>(R.id.et_two).setText("")
            view!!.findViewById<EditText>(R.id.et_three).setText("")
            view!!.findViewById<EditText>(R.id.et_four).setText("")
            view!!.findViewById<EditText>(R.id.et_five).setText("")
            view!!.findViewById<EditText>(R.id.et_six).setText("")
            view!!.findViewById<EditText>(R.id.et_seven).setText("")
        } else if ("0x0041" == string) {
            // Pauses only when the player is found and reports a playing state, so an idle or
            // already paused player is left untouched.
            if (null != view!!.findViewById<View>(R.id.nice_video_player_one)) {
                if ((view!!.findViewById<View>(R.id.nice_video_player_one) as SampleCoverVideo).isInPlayingState) {
                    (view!!.findViewById<View>(R.id.nice_video_player_one) as SampleCoverVideo).onVideoPause()
                }
            }
        } else if ("0x0055" == string) {
            // Same pause as the branch above, triggered by a different string.
            if ((view!!.findViewById<View>(R.id.nice_video_player_one) as SampleCoverVideo).isInPlayingState) {
                (view!!.findViewById<View>(R.id.nice_video_player_one) as SampleCoverVideo).onVideoPause()
            }
        }
    }

    /**
     * Handles UpdateTypeBean events on the main thread and reads type as a plain number.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun playVideo(update: UpdateTypeBean) {
        // The bounds are exclusive, so only types 2001 through 2007 qualify. For example, 2005
        // flags the player as paid when isLoadPlayFree(1) holds, while 2000 and 2008 do nothing
        // here.
        if (update.type!! > 2000 && update.type!! < 2008 && StepUtils.isLoadPlayFree(1)) {
            view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player_one)
                .setIsPay(true)
        }
        // Only type 2001 starts playback, passing the event's content and contentId with index 1,
        // an empty string and two true flags. Because the check above runs first, a 2001 event can
        // also flag the player as paid.
        if (update.type != null && update.type!! == 2001) {
            if (null != view!!.findViewById<View>(R.id.nice_video_player_one)) {
                StepUtils.playVideo(
                    activity!!,
                    1,
                    "",
                    update.content,
                    update.contentId,
                    view!!.findViewById(R.id.nice_video_player_one), true, true
                )
            }
        }
    }

    /**
     * Not a Fragment override, so nothing in the fragment lifecycle calls it. It returns
     * backFromWindowFull's result for the host activity, which lets a caller tell whether the back
     * press was taken by leaving full-screen playback.
     */
    fun onBackPressed(): Boolean {
        return GSYVideoManager.backFromWindowFull(activity)
    }

    /**
     * Pauses the player every time the fragment pauses, whether or not it is playing, so playback
     * stops when the page leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        if (null != view!!.findViewById<View>(R.id.nice_video_player_one)) {
            (view!!.findViewById<View>(R.id.nice_video_player_one) as SampleCoverVideo).onVideoPause()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Unregisters from EventBus before super.onDestroy, then releases all players through the
     * global GSYVideoManager, not only this page's player.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
    }
}
