/*
 * Builds one page of a writing exercise. A video player and header image sit at the top, four
 * fields each open a shared option panel, three fixed yes/no rows carry text inputs, and the user
 * can append more rows. Every choice and every edit is written at once into the shared
 * Constants.narrate.two object, so the page's data lives there and not in the fragment.
 * onCreateView inflates the layout and sets up the header and video. onLazyLoad then registers
 * with EventBus and wires the listeners, so views are only touched after it runs. EventBus strings
 * reset the fields or pause the video, UpdateTypeBean events may call setIsPay and start playback,
 * and onDestroy unregisters and releases the players.
 */
package com.landezo.fullcomposition.app.fragment.composition

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.data.UpdateTypeBean
import com.landezo.fullcomposition.app.data.seven.narrate.NarrateSevenDataListOne
import com.landezo.fullcomposition.app.fragment.BaseFragment
import com.landezo.fullcomposition.app.utils.StepUtils
import com.landezo.fullcomposition.app.video.SampleCoverVideo
import com.landezo.fullcomposition.constants.Constants

import java.util.Stack

import kotlinx.android.synthetic.main.view_pager_seven_two.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CompositionSevenTwoFragment : BaseFragment(), View.OnClickListener {

    /**
     * Created fresh in each onCreateView. Rows appended by addView are pushed here, newest on top,
     * so clearView can detach exactly those rows and leave the fixed ones in li_two.
     */
    var mStack: Stack<View>? = null//存储view的集合
    var imgTopHeight = 0
    /**
     * Kept from onCreateView so addView can inflate rows later. addView asserts it with !!, so
     * addView is only valid after onCreateView has run.
     */
    var inflater: LayoutInflater? = null
    /**
     * Records which top field (1 to 4) last opened the option panel. The li_select_* branches
     * switch on it to pick both the TextView and the Constants.narrate.two property to update. It
     * starts at 1, so an option tapped before any field has been opened updates the first field.
     */
    var isOneSelect = 1
    /**
     * Inflates with attachToRoot false, so the container only supplies layout params. The header
     * and the video are set up before the view is returned, which is before onLazyLoad wires any
     * listener.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mStack = Stack()
        this.inflater = inflater
        val view1 = inflater.inflate(R.layout.view_pager_seven_two, container, false);
        initTopImage(view1)
        return view1
    }

    /**
     * Asserts the view and the activity with !!, so this needs an attached fragment and a non-null
     * view. Both StepUtils calls use step index 2, the same index used by isLoadPlayFree and
     * playVideo below.
     */
    fun initTopImage(view: View?) {
        StepUtils.initImageTop(resources, view!!.findViewById(R.id.re_top))
        StepUtils.stepSetVideoUrl(
            activity!!,
            2,
            view.findViewById<SampleCoverVideo>(R.id.nice_video_player)
        )
    }

    /**
     * EventBus rejects a second registration of the same subscriber, so this must run at most once
     * between creation and the unregister in onDestroy. Events posted before this point are not
     * delivered here.
     */
    override fun onLazyLoad() {
        EventBus.getDefault().register(this)
        if (StepUtils.isLoadPlayFree(2)) {
            // Reached through the synthetic view property, which works because the view already
            // exists when the lazy load runs.
            nice_video_player.setIsPay(true)
        }
        initView()
        initClick()
    }

    fun initView() {
    }

    /**
     * Routes every fixed control to this fragment's onClick. The three inputs get watchers that
     * copy their text into entries 0, 1 and 2 of two.
     */
    fun initClick() {
        re_top.setOnClickListener(this)
        re_out_two.setOnClickListener(this)
        li_one_one.setOnClickListener(this)
        li_one_two.setOnClickListener(this)
        li_one_three.setOnClickListener(this)
        li_one_four.setOnClickListener(this)
        li_select_one.setOnClickListener(this)
        li_select_two.setOnClickListener(this)
        li_select_three.setOnClickListener(this)
        li_select_four.setOnClickListener(this)
        tv_li_two_yes_one.setOnClickListener(this)
        tv_li_two_yes_two.setOnClickListener(this)
        tv_li_two_yes_three.setOnClickListener(this)
        tv_li_two_no_one.setOnClickListener(this)
        tv_li_two_no_two.setOnClickListener(this)
        tv_li_two_no_three.setOnClickListener(this)
        li_three.setOnClickListener(this)
        // Every write to Constants.narrate in this class calls initState() first and then asserts
        // two with !!. Keep that order at any new write site.
        et_one.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Fires on each change, including programmatic setText, so entry 0 always mirrors
            // et_one. Typing "ab" writes "a", then "ab".
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Constants.narrate.initState()
                Constants.narrate.two!!.two[0].oneEditString = s.toString()
            }
        })
        et_two.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Constants.narrate.initState()
                Constants.narrate.two!!.two[1].oneEditString = s.toString()
            }
        })
        et_three.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Constants.narrate.initState()
                Constants.narrate.two!!.two[2].oneEditString = s.toString()

            }
        })
    }

    /**
     * Inflates a view_page_add row with no parent, appends it to li_two, appends a matching
     * NarrateSevenDataListOne to two and pushes the row onto mStack. The new row has its own
     * yes/no and input listeners bound to its own entry.
     */
    fun addView() {
        val inflate = inflater!!.inflate(R.layout.view_page_add, null)
        li_two.addView(inflate)
        // The row reuses the ids of the first fixed row. These lookups therefore run on inflate
        // itself, while the synthetic tv_li_two_yes_one and et_one still point to the fixed first
        // row.
        val yesText = inflate.findViewById<TextView>(R.id.tv_li_two_yes_one)
        val noText = inflate.findViewById<TextView>(R.id.tv_li_two_no_one)
        val oneEdit = inflate.findViewById<TextView>(R.id.et_one)
        Constants.narrate.initState()
        // The new entry keeps the defaults of NarrateSevenDataListOne until the user taps yes or
        // no or types in this row.
        val oneListOne = NarrateSevenDataListOne()
        Constants.narrate.two!!.two.add(oneListOne)

        mStack!!.push(inflate)
        // the three fixed rows occupy indices 0..2, added rows follow them; the index is that of
        // the entry appended above
        val countStack = Constants.narrate.two!!.two.size - 1
        // Each listener captures its own countStack value. Later rows therefore never overwrite
        // this row's entry, even after more rows are added.
        yesText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                yesText.setTextColor(resources.getColor(R.color.ffffff))
                yesText.setBackgroundResource(R.drawable.new_seven_blue_left)
                noText.setTextColor(resources.getColor(R.color.text_color_blue))
                noText.setBackgroundResource(R.drawable.new_seven_withe_blue_right)
                Constants.narrate.initState()
                Constants.narrate.two!!.two[countStack].oneSelect = true
            }
        })
        // Mirrors the yes handler: it swaps the two drawables and colours the other way and stores
        // false.
        noText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                noText.setTextColor(resources.getColor(R.color.ffffff))
                noText.setBackgroundResource(R.drawable.new_seven_blue_right)
                yesText.setTextColor(resources.getColor(R.color.text_color_blue))
                yesText.setBackgroundResource(R.drawable.new_seven_withe_blue_left)
                Constants.narrate.initState()
                Constants.narrate.two!!.two[countStack].oneSelect = false
            }
        })
        oneEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Constants.narrate.initState()
                Constants.narrate.two!!.two[countStack].oneEditString = s.toString()
                // Logs the row index on every keystroke.
                Log.d("fff","==============================fff:"+countStack)
            }
        })
    }

    /**
     * Detaches the added rows in reverse order of adding them. With an empty stack it does
     * nothing.
     */
    fun clearView() {
        // until is evaluated once, so the loop pops exactly the starting size even though pop()
        // shrinks the stack. Only views are detached here. Entries appended to two by addView
        // are left in place.
        if (mStack!!.size > 0) {
            for (i in 0 until mStack!!.size) {
                li_two.removeView(mStack!!.pop())
            }
        }
    }

    /**
     * The !! asserts a non-null view. In each yes/no branch, the tapped side gets the filled
     * drawable and white text and the other side gets the outlined drawable and blue text. Yes
     * stores oneSelect true and no stores false. One, two and three map to entries 0, 1 and 2.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.li_three -> {
                addView()
            }
            R.id.tv_li_two_no_three -> {
                tv_li_two_no_three.setTextColor(resources.getColor(R.color.ffffff))
                tv_li_two_no_three.setBackgroundResource(R.drawable.new_seven_blue_right)
                tv_li_two_yes_three.setTextColor(resources.getColor(R.color.text_color_blue))
                tv_li_two_yes_three.setBackgroundResource(R.drawable.new_seven_withe_blue_left)
                Constants.narrate.initState()
                Constants.narrate.two!!.two[2].oneSelect = false
            }
            R.id.tv_li_two_no_two -> {
                tv_li_two_no_two.setTextColor(resources.getColor(R.color.ffffff))
                tv_li_two_no_two.setBackgroundResource(R.drawable.new_seven_blue_right)
                tv_li_two_yes_two.setTextColor(resources.getColor(R.color.text_color_blue))
                tv_li_two_yes_two.setBackgroundResource(R.drawable.new_seven_withe_blue_left)
                Constants.narrate.initState()
                Constants.narrate.two!!.two[1].oneSelect = false
            }
            R.id.tv_li_two_no_one -> {
                tv_li_two_no_one.setTextColor(resources.getColor(R.color.ffffff))
                tv_li_two_no_one.setBackgroundResource(R.drawable.new_seven_blue_right)
                tv_li_two_yes_one.setTextColor(resources.getColor(R.color.text_color_blue))
                tv_li_two_yes_one.setBackgroundResource(R.drawable.new_seven_withe_blue_left)
                Constants.narrate.initState()
                Constants.narrate.two!!.two[0].oneSelect = false
            }
            R.id.tv_li_two_yes_three -> {
                tv_li_two_yes_three.setTextColor(resources.getColor(R.color.ffffff))
                tv_li_two_yes_three.setBackgroundResource(R.drawable.new_seven_blue_left)
                tv_li_two_no_three.setTextColor(resources.getColor(R.color.text_color_blue))
                tv_li_two_no_three.setBackgroundResource(R.drawable.new_seven_withe_blue_right)
                Constants.narrate.initState()
                Constants.narrate.two!!.two[2].oneSelect = true
            }
            R.id.tv_li_two_yes_two -> {
                tv_li_two_yes_two.setTextColor(resources.getColor(R.color.ffffff))
                tv_li_two_yes_two.setBackgroundResource(R.drawable.new_seven_blue_left)
                tv_li_two_no_two.setTextColor(resources.getColor(R.color.text_color_blue))
                tv_li_two_no_two.setBackgroundResource(R.drawable.new_seven_withe_blue_right)
                Constants.narrate.initState()
                Constants.narrate.two!!.two[1].oneSelect = true
            }
            R.id.tv_li_two_yes_one -> {
                tv_li_two_yes_one.setTextColor(resources.getColor(R.color.ffffff))
                tv_li_two_yes_one.setBackgroundResource(R.drawable.new_seven_blue_left)
                tv_li_two_no_one.setTextColor(resources.getColor(R.color.text_color_blue))
                tv_li_two_no_one.setBackgroundResource(R.drawable.new_seven_withe_blue_right)
                Constants.narrate.initState()
                Constants.narrate.two!!.two[0].oneSelect = true
            }
            // Posts a plain string on the default bus. updateWriteClear here has no branch for
            // this string, so no branch of this fragment reacts to it.
            R.id.re_top -> {
                EventBus.getDefault().post("0x00012")
            }
            // Applies the first option of whichever panel is open and then hides the panel. For
            // example, after li_one_two sets isOneSelect to 2, this sets tv_one_two and
            // oneTwoSelect to the same label.
            R.id.li_select_one -> {
                re_out_two.visibility = View.GONE
                Constants.narrate.initState()
                when (isOneSelect) {
                    1 -> {
                        tv_one_one.text = "第一人称"
                        Constants.narrate.two!!.oneOneSelect = "第一人称"
                    }
                    2 -> {
                        tv_one_two.text = "顺叙"
                        Constants.narrate.two!!.oneTwoSelect = "顺叙"
                    }
                    3 -> {
                        tv_one_three.text = "时间线索"
                        Constants.narrate.two!!.oneThreeSelect = "时间线索"
                    }
                    4 -> {
                        tv_one_four.text = "纵式结构"
                        Constants.narrate.two!!.oneFourSelect = "纵式结构"
                    }
                }
            }
            // Has branches only for 2 and 3, which are the only fields whose opening makes
            // li_select_four visible. For any other value, the panel just hides.
            R.id.li_select_four -> {
                re_out_two.visibility = View.GONE
                Constants.narrate.initState()
                when (isOneSelect) {
                    2 -> {
                        tv_one_two.text = "补叙"
                        Constants.narrate.two!!.oneTwoSelect = "补叙"
                    }
                    3 -> {
                        tv_one_three.text = "事物线索"
                        Constants.narrate.two!!.oneThreeSelect = "事物线索"
                    }
                }
            }
            // The third option exists for all four fields, so all four values of isOneSelect are
            // handled.
            R.id.li_select_three -> {
                re_out_two.visibility = View.GONE
                Constants.narrate.initState()
                when (isOneSelect) {
                    1 -> {
                        tv_one_one.text = "第三人称"
                        Constants.narrate.two!!.oneOneSelect = "第三人称"
                    }
                    2 -> {
                        tv_one_two.text = "插叙"
                        Constants.narrate.two!!.oneTwoSelect = "插叙"
                    }
                    3 -> {
                        tv_one_three.text = "人物线索"
                        Constants.narrate.two!!.oneThreeSelect = "人物线索"
                    }
                    4 -> {
                        tv_one_four.text = "纵横结构"
                        Constants.narrate.two!!.oneFourSelect = "纵横结构"
                    }
                }
            }
            // Same shape as li_select_one, using each field's second label.
            R.id.li_select_two -> {
                re_out_two.visibility = View.GONE
                Constants.narrate.initState()
                when (isOneSelect) {
                    1 -> {
                        tv_one_one.text = "第二人称"
                        Constants.narrate.two!!.oneOneSelect = "第二人称"
                    }
                    2 -> {
                        tv_one_two.text = "倒序"
                        Constants.narrate.two!!.oneTwoSelect = "倒序"
                    }
                    3 -> {
                        tv_one_three.text = "空间线索"
                        Constants.narrate.two!!.oneThreeSelect = "空间线索"
                    }
                    4 -> {
                        tv_one_four.text = "横式结构"
                        Constants.narrate.two!!.oneFourSelect = "横式结构"
                    }
                }
            }
            // Tapping the overlay closes the panel and leaves every field and stored value
            // unchanged.
            R.id.re_out_two -> {
                re_out_two.visibility = View.GONE
            }
            // Places li_select over the tapped field. The margins are the field's window position
            // minus re_out_one's, which turns window coordinates into offsets inside the
            // container. For example, a field at (40, 300) and a container at (0, 100) give a left
            // margin of 40 and a top margin of 200. The panel takes the field's width and, for
            // this field, shows three options with the fourth row hidden.
            R.id.li_one_one -> {
                isOneSelect = 1
                var location1: IntArray = IntArray(2)
                var location2: IntArray = IntArray(2)
                re_out_one.getLocationInWindow(location1)
                li_one_one.getLocationInWindow(location2)
                val layoutParams =
                    RelativeLayout.LayoutParams(li_one_one.width, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT)
                layoutParams.setMargins(
                    location2[0] - location1[0],
                    location2[1] - location1[1],
                    0,
                    0
                )
                li_select.layoutParams = layoutParams
                tv_select_one.text = "第一人称"
                tv_select_two.text = "第二人称"
                tv_select_three.text = "第三人称"
                // Hidden because this field has only three labels. tv_select_four is left
                // unchanged.
                li_select_four.visibility = View.GONE
                re_out_two.visibility = View.VISIBLE
            }
            // Same placement as the first field, with four labels. The fourth row is made visible
            // because li_select_four handles field 2.
            R.id.li_one_two -> {
                isOneSelect = 2
                var location1: IntArray = IntArray(2)
                var location2: IntArray = IntArray(2)
                re_out_one.getLocationInWindow(location1)
                li_one_two.getLocationInWindow(location2)
                val layoutParams =
                    RelativeLayout.LayoutParams(li_one_two.width, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT)
                layoutParams.setMargins(
                    location2[0] - location1[0],
                    location2[1] - location1[1],
                    0,
                    0
                )
                li_select.layoutParams = layoutParams
                tv_select_one.text = "顺叙"
                tv_select_two.text = "倒序"
                tv_select_three.text = "插叙"
                tv_select_four.text = "补叙"
                li_select_four.visibility = View.VISIBLE
                re_out_two.visibility = View.VISIBLE
            }
            // Offsets here are measured from re_out_two. The panel shows four labels and makes the
            // fourth row visible for field 3.
            R.id.li_one_three -> {
                isOneSelect = 3
                var location1: IntArray = IntArray(2)
                var location2: IntArray = IntArray(2)
                re_out_two.getLocationInWindow(location1)
                li_one_three.getLocationInWindow(location2)
                val layoutParams =
                    RelativeLayout.LayoutParams(li_one_three.width, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT)
                layoutParams.setMargins(
                    location2[0] - location1[0],
                    location2[1] - location1[1],
                    0,
                    0
                )
                li_select.layoutParams = layoutParams
                tv_select_one.text = "时间线索"
                tv_select_two.text = "空间线索"
                tv_select_three.text = "人物线索"
                tv_select_four.text = "事物线索"
                li_select_four.visibility = View.VISIBLE
                re_out_two.visibility = View.VISIBLE
            }
            // Three labels with the fourth row hidden, like the first field. li_select_four has no
            // branch for 4 either.
            R.id.li_one_four -> {
                isOneSelect = 4
                var location1: IntArray = IntArray(2)
                var location2: IntArray = IntArray(2)
                re_out_one.getLocationInWindow(location1)
                li_one_four.getLocationInWindow(location2)
                val layoutParams =
                    RelativeLayout.LayoutParams(li_one_four.width, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT)
                layoutParams.setMargins(
                    location2[0] - location1[0],
                    location2[1] - location1[1],
                    0,
                    0
                )
                li_select.layoutParams = layoutParams
                tv_select_one.text = "纵式结构"
                tv_select_two.text = "横式结构"
                tv_select_three.text = "纵横结构"
                li_select_four.visibility = View.GONE
                re_out_two.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Runs on the main thread, so the view updates below are made on the UI thread. Strings it
     * does not list are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateWriteClear(string: String) {
        when (string) {
            "0x00015" -> {
                // Only the labels return to each field's first option. oneOneSelect to
                // oneFourSelect in Constants.narrate are not written in this branch.
                tv_one_one.text = "第一人称"
                tv_one_two.text = "顺叙"
                tv_one_three.text = "时间线索"
                tv_one_four.text = "纵式结构"

                // Only the look of the three fixed yes/no pairs is reset to "yes". No oneSelect
                // value is written here.
                tv_li_two_yes_one.setTextColor(resources.getColor(R.color.ffffff))
                tv_li_two_yes_one.setBackgroundResource(R.drawable.new_seven_blue_left)
                tv_li_two_no_one.setTextColor(resources.getColor(R.color.text_color_blue))
                tv_li_two_no_one.setBackgroundResource(R.drawable.new_seven_withe_blue_right)
                tv_li_two_yes_two.setTextColor(resources.getColor(R.color.ffffff))
                tv_li_two_yes_two.setBackgroundResource(R.drawable.new_seven_blue_left)
                tv_li_two_no_two.setTextColor(resources.getColor(R.color.text_color_blue))
                tv_li_two_no_two.setBackgroundResource(R.drawable.new_seven_withe_blue_right)
                tv_li_two_yes_three.setTextColor(resources.getColor(R.color.ffffff))
                tv_li_two_yes_three.setBackgroundResource(R.drawable.new_seven_blue_left)
                tv_li_two_no_three.setTextColor(resources.getColor(R.color.text_color_blue))
                tv_li_two_no_three.setBackgroundResource(R.drawable.new_seven_withe_blue_right)

                // setText fires the watchers added in initClick, so entries 0..2 receive an empty
                // string through oneEditString.
                et_one.setText("")
                et_two.setText("")
                et_three.setText("")
                // Detaches the added rows. Their entries in two stay, as noted in clearView.
                clearView()
            }
            "0x0042" -> {
                // Pauses whether or not the player is playing.
                nice_video_player.onVideoPause()
            }
            "0x0055" -> {
                // Pauses only when the player reports a playing state.
                if (nice_video_player.isInPlayingState) {
                    nice_video_player.onVideoPause()
                }
            }
        }
    }


    /**
     * Runs on the main thread. type!! throws if type is null. Any type from 2001 to 2007 calls
     * setIsPay(true) when isLoadPlayFree(2) holds. Only 2002 then starts playback through
     * StepUtils.playVideo with step 2, an empty string, the event's content and contentId, this
     * player and two true flags.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun playVideo(update: UpdateTypeBean) {
        if (update.type!! > 2000 && update.type!! < 2008) {
            if (StepUtils.isLoadPlayFree(2)) {
                nice_video_player.setIsPay(true)
            }
        }
        when (update.type) {
            2002 -> {
                StepUtils.playVideo(
                    activity!!,
                    2,
                    "",
                    update.content,
                    update.contentId,
                    nice_video_player,
                    true,
                    true
                )
            }
        }
    }

    /**
     * Delegates to GSYVideoManager.backFromWindowFull for the current activity and returns its
     * answer unchanged.
     */
    fun onBackPressed(): Boolean {
        return GSYVideoManager.backFromWindowFull(activity)
    }

    /**
     * Pauses the player whenever the fragment pauses, so playback does not continue in the
     * background. It relies on the view still existing at this point.
     */
    override fun onPause() {
        super.onPause()
        nice_video_player.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Unregisters before super.onDestroy, which balances the register in onLazyLoad. It then calls
     * GSYVideoManager.releaseAllVideos, which releases the GSY video playback, not only this
     * fragment's player.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
    }
}
