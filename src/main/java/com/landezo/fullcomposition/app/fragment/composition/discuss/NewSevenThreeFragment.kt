/*
 * Runs one step of a guided writing screen: a video player at the top and three columns of text
 * inputs, whose text is copied into the shared Constants.discuss.three model. onCreateView only
 * inflates the layout and sets up the top image and the video. Click listeners, EventBus
 * registration and the first label refresh wait for onLazyLoad, so the screen does not respond to
 * taps until that call. Each column has a fixed EditText bound to index 0 of its list, and each
 * add row it creates appends a list entry and pushes the row on that column's stack. The two mode
 * buttons flip twoBoolean, rebuild the lists, relabel the columns and post an event; incoming
 * string events refresh the top label, reset the screen or pause the video.
 */
package com.landezo.fullcomposition.app.fragment.composition.discuss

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
import com.landezo.fullcomposition.app.data.seven.discuss.DiscussSevenDataListOne
import com.landezo.fullcomposition.app.data.seven.discuss.DiscussSevenDataListTwo
import com.landezo.fullcomposition.app.fragment.BaseFragment
import com.landezo.fullcomposition.app.utils.StepUtils
import com.landezo.fullcomposition.app.video.SampleCoverVideo
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.library.utils.StringUtils

import java.util.Stack

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewSevenThreeFragment : BaseFragment(), View.OnClickListener {

    /**
     * Rows added under li_add_one, in the order they were added. clearView pops them to take them
     * out of the layout, and each row's add button walks the stack to hide every row's re_add.
     */
    var mStack : Stack<View>? = null
    /**
     * Same role as mStack, for the rows under li_add_two and the threeTwoList entries.
     */
    var mStackTwo : Stack<View>? = null
    /**
     * Same role as mStack, for the rows under li_add_three and the threeThreeList entries.
     */
    var mStackThree : Stack<View>? = null
    /**
     * Set in onCreateView and used by the addView methods. They inflate with a null parent and
     * attach the row themselves with addView.
     */
    var inflater: LayoutInflater? = null
    var imgTopHeight = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The stacks are created here, so addView*, clearView and the reset event all depend on
        // onCreateView having run first, because they use the stacks with !!.
        mStack = Stack()
        mStackTwo = Stack()
        mStackThree = Stack()
        this.inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.new_view_pager_seven_three, container, false)!!
        // The view is passed in explicitly because the fragment's own view property is still null
        // until onCreateView returns.
        initTopImage(view)
        return view
    }

    /**
     * Registration here pairs with the unregister in onDestroy. Until this runs, no string or
     * UpdateTypeBean events reach the subscriber methods.
     */
    override fun onLazyLoad() {
        EventBus.getDefault().register(this)
        // When StepUtils.isLoadPlayFree(3) returns true, the player is flagged with
        // setIsPay(true). playVideo repeats the same check for certain update types.
        if(StepUtils.isLoadPlayFree(3)) {
            view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player).setIsPay(true)
        }
        initView()
        // Calls the subscriber directly with "0x0029", so tv_one_one is filled from the model at
        // load time without waiting for a posted event.
        updateWriteClear("0x0029")
    }

    fun initView() {
        initClick()
    }

    /**
     * The three fixed EditTexts write into index 0 of threeOneList, threeTwoList and
     * threeThreeList, so each of those lists must hold an entry at index 0 whenever their text
     * changes.
     */
    fun initClick() {
        view!!.findViewById<View>(R.id.li_popup).setOnClickListener(this)
        view!!.findViewById<View>(R.id.re_out_two).setOnClickListener(this)
        view!!.findViewById<View>(R.id.li_out_one).setOnClickListener(this)
        view!!.findViewById<View>(R.id.li_out_two).setOnClickListener(this)
        view!!.findViewById<View>(R.id.li_two_one).setOnClickListener(this)
        view!!.findViewById<View>(R.id.li_two_two).setOnClickListener(this)

        view!!.findViewById<View>(R.id.re_add_one).setOnClickListener(this)
        view!!.findViewById<View>(R.id.re_add_two).setOnClickListener(this)
        view!!.findViewById<View>(R.id.re_add_three).setOnClickListener(this)

        view!!.findViewById<EditText>(R.id.et_one).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every model write in this class calls initState first, and only then
                // dereferences three with !!.
                Constants.discuss.initState()
                Constants.discuss.three!!.threeOneList[0].oneEditString =
                    s.toString()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        view!!.findViewById<EditText>(R.id.et_two).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Constants.discuss.initState()
                Constants.discuss.three!!.threeTwoList[0].oneEditString =
                    s.toString()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        view!!.findViewById<EditText>(R.id.et_three).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Constants.discuss.initState()
                Constants.discuss.three!!.threeThreeList[0].oneEditString =
                    s.toString()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    fun initTopImage(view: View?) {
        // Lays out the top image area, then gives the player the video for step 3 through
        // StepUtils.
        StepUtils.initImageTop(resources, view!!.findViewById(R.id.re_top))
        StepUtils.stepSetVideoUrl(activity!!, 3, view!!.findViewById(R.id.nice_video_player))
    }

    /**
     * Appends one input row to the first column and a matching model entry. oneId is the list size
     * plus one, so with one entry the new row gets oneId 2 at index 1. Each new entry holds one
     * empty DiscussSevenDataListOne.
     */
    fun addViewOne(){
        val view = inflater!!.inflate(R.layout.view_seven_three_add, null)
        this.view!!.findViewById<LinearLayout>(R.id.li_add_one).addView(view)
        val re_add = view.findViewById<RelativeLayout>(R.id.re_add)
        val et_one = view.findViewById<EditText>(R.id.et_one)
        Constants.discuss.initState()
        val value = DiscussSevenDataListTwo()
        value.oneId = Constants.discuss.three!!.threeOneList.size + 1
        val value1 = DiscussSevenDataListOne()
        value.oneList.add(value1)
        Constants.discuss.three!!.threeOneList.add(value)
        mStack!!.push(view)
        // This row's list slot, the entry added above. For example, the first added row writes
        // threeOneList[1].
        val countStack = Constants.discuss.three!!.threeOneList.size - 1
        // Tapping a row's add button hides the fixed re_add_one and the re_add of every row on the
        // stack, this row included, and then adds a new row. Only the newest row keeps a visible
        // add button.
        re_add.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Inside this listener, `view` means the local row, so the fragment root has to be
                // reached through this@NewSevenThreeFragment.
                this@NewSevenThreeFragment.view!!.findViewById<View>(R.id.re_add_one).visibility = View.GONE
                if(mStack!!.size > 0) {
                    for (i in 0 until mStack!!.size) {
                        mStack!![i].findViewById<RelativeLayout>(R.id.re_add).visibility =
                            View.GONE
                    }
                }
                addViewOne()
            }
        })

        et_one.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // countStack is captured when the row is created, so this watcher keeps writing to its
            // own slot even after later rows make the list longer.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Constants.discuss.initState()
                Constants.discuss.three!!.threeOneList[countStack].oneEditString =
                    s.toString()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    /**
     * Same as addViewOne, but for the second column: li_add_two, threeTwoList, mStackTwo, and the
     * fixed re_add_two.
     */
    fun addViewTwo(){
        val view = inflater!!.inflate(R.layout.view_seven_three_add, null)
        this.view!!.findViewById<LinearLayout>(R.id.li_add_two).addView(view)
        val re_add = view.findViewById<RelativeLayout>(R.id.re_add)
        val et_one = view.findViewById<EditText>(R.id.et_one)
        Constants.discuss.initState()
        val value = DiscussSevenDataListTwo()
        value.oneId = Constants.discuss.three!!.threeTwoList.size + 1
        val value1 = DiscussSevenDataListOne()
        value.oneList.add(value1)
        Constants.discuss.three!!.threeTwoList.add(value)
        mStackTwo!!.push(view)
        // The index of this row's entry, used by its watcher below. The first added row writes
        // threeTwoList[1].
        val countStack = Constants.discuss.three!!.threeTwoList.size - 1
        re_add.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The qualified receiver reaches the fragment root, because `view` here is the
                // local row.
                this@NewSevenThreeFragment.view!!.findViewById<View>(R.id.re_add_two).visibility = View.GONE
                if(mStackTwo!!.size > 0) {
                    for (i in 0 until mStackTwo!!.size) {
                        mStackTwo!![i].findViewById<RelativeLayout>(R.id.re_add).visibility =
                            View.GONE
                    }
                }
                addViewTwo()
            }
        })

        et_one.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Constants.discuss.initState()
                Constants.discuss.three!!.threeTwoList[countStack].oneEditString =
                    s.toString()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    /**
     * Third-column version of the same pattern, using li_add_three, threeThreeList and
     * mStackThree.
     */
    fun addViewThree(){
        val view = inflater!!.inflate(R.layout.view_seven_three_add, null)
        this.view!!.findViewById<LinearLayout>(R.id.li_add_three).addView(view)
        val re_add = view.findViewById<RelativeLayout>(R.id.re_add)
        val et_one = view.findViewById<EditText>(R.id.et_one)
        Constants.discuss.initState()
        val value = DiscussSevenDataListTwo()
        value.oneId = Constants.discuss.three!!.threeThreeList.size + 1
        val value1 = DiscussSevenDataListOne()
        value.oneList.add(value1)
        Constants.discuss.three!!.threeThreeList.add(value)
        mStackThree!!.push(view)
        // The index of this row's entry in threeThreeList, fixed for the life of the row's
        // watcher.
        val countStack = Constants.discuss.three!!.threeThreeList.size - 1
        re_add.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                view!!.findViewById<View>(R.id.re_add).visibility = View.GONE
                if(mStackThree!!.size > 0) {
                    for (i in 0 until mStackThree!!.size) {
                        mStackThree!![i].findViewById<RelativeLayout>(R.id.re_add).visibility =
                            View.GONE
                    }
                }
                addViewThree()
            }
        })

        et_one.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Constants.discuss.initState()
                Constants.discuss.three!!.threeThreeList[countStack].oneEditString =
                    s.toString()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    /**
     * Removes only the added row views; the model lists are left as they are. The mode buttons and
     * the reset event clear the lists themselves. Each range is built from the stack size before
     * the first pop, so three rows give three pops and leave the stack empty.
     */
    fun clearView(){
        if(mStack!!.size > 0){
            for(i in 0 until mStack!!.size){
                view!!.findViewById<LinearLayout>(R.id.li_add_one).removeView(mStack!!.pop())
            }
        }

        if(mStackTwo!!.size > 0){
            for(i in 0 until mStackTwo!!.size){
                view!!.findViewById<LinearLayout>(R.id.li_add_two).removeView(mStackTwo!!.pop())
            }
        }

        if(mStackThree!!.size > 0){
            for(i in 0 until mStackThree!!.size){
                view!!.findViewById<LinearLayout>(R.id.li_add_three).removeView(mStackThree!!.pop())
            }
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.li_popup -> {
                // The popup for choosing the second column's heading opens only while twoBoolean
                // is true; in the other mode the tap does nothing.
                if (Constants.discuss.three!!.twoBoolean) {
                    // Both positions are window coordinates, so subtracting them gives li_popup's
                    // offset inside re_out_one. For example, li_popup at (300, 900) and re_out_one
                    // at (0, 200) give margins of 300 left and 700 top, and the popup takes
                    // li_popup's width.
                    val out = IntArray(2)
                    val point = IntArray(2)
                    view!!.findViewById<View>(R.id.re_out_one)!!.getLocationInWindow(out)
                    view!!.findViewById<View>(R.id.li_popup)!!.getLocationInWindow(point)
                    val width = view!!.findViewById<View>(R.id.li_popup).width
                    val layoutParams =
                        RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.WRAP_CONTENT)
                    layoutParams.setMargins(point[0] - out[0], point[1] - out[1], 0, 0)
                    view!!.findViewById<View>(R.id.li_out_popup).layoutParams = layoutParams
                    view!!.findViewById<View>(R.id.re_out_two).visibility = View.VISIBLE
                }
            }
            R.id.re_out_two -> {
                // Tapping the overlay outside the choices closes it without changing the heading.
                view!!.findViewById<View>(R.id.re_out_two).visibility = View.GONE
            }
            R.id.li_out_one -> {
                // The two choices close the overlay and write the chosen heading both to
                // tv_three_two and to the model's threeTwo, so the screen and the model match.
                view!!.findViewById<View>(R.id.re_out_two).visibility = View.GONE
                Constants.discuss.initState()
                view!!.findViewById<TextView>(R.id.tv_three_two).text = "为什么？"
                Constants.discuss.three!!.threeTwo = "为什么？"
            }
            R.id.li_out_two -> {
                view!!.findViewById<View>(R.id.re_out_two).visibility = View.GONE
                Constants.discuss.initState()
                view!!.findViewById<TextView>(R.id.tv_three_two).text = "怎么样？"
                Constants.discuss.three!!.threeTwo = "怎么样？"
            }
            // Acts only when switching away from the other mode, so tapping the mode that is
            // already active keeps the user's entries. Otherwise it restyles both buttons, removes
            // the added rows and shows all three columns with their labels.
            R.id.li_two_one -> {
                Constants.discuss.initState()
                if (!Constants.discuss.three!!.twoBoolean) {
                    Constants.discuss.three!!.twoBoolean = true
                    view!!.findViewById<TextView>(R.id.tv_two_one).setTextColor(resources.getColor(R.color.ffffff))
                    view!!.findViewById<View>(R.id.li_two_one).setBackgroundResource(R.drawable.selector_button_blue)
                    view!!.findViewById<TextView>(R.id.tv_two_two).setTextColor(resources.getColor(R.color.text_color_blue))
                    view!!.findViewById<View>(R.id.li_two_two).setBackgroundResource(R.drawable.select_blue_half_2d_dp10)

                    clearView()

                    view!!.findViewById<View>(R.id.li_three_three).visibility = View.VISIBLE
                    view!!.findViewById<TextView>(R.id.tv_three_one).text = "是什么？"
                    view!!.findViewById<TextView>(R.id.tv_three_two).text = "为什么？"
                    view!!.findViewById<TextView>(R.id.tv_three_three).text = "怎么办？"

                    // Resets the model for this mode. twoString and threeTwo are set, and each
                    // list is cleared and given one fresh entry holding one
                    // DiscussSevenDataListOne. That entry is the index-0 slot the fixed EditTexts
                    // write to.
                    Constants.discuss.three!!.twoString = "层进+并列"
                    Constants.discuss.three!!.threeTwo = "为什么？"
                    Constants.discuss.three!!.threeOneList.clear()
                    Constants.discuss.three!!.threeTwoList.clear()
                    Constants.discuss.three!!.threeThreeList.clear()

                    val listTwo = DiscussSevenDataListTwo()
                    val listTwoTwo = DiscussSevenDataListTwo()
                    val listTwoThree = DiscussSevenDataListTwo()
                    val listOne = DiscussSevenDataListOne()
                    val listOneTwo = DiscussSevenDataListOne()
                    val listOneThree = DiscussSevenDataListOne()

                    listTwo.oneList.add(listOne)
                    listTwoTwo.oneList.add(listOneTwo)
                    listTwoThree.oneList.add(listOneThree)

                    Constants.discuss.three!!.threeOneList.add(listTwo)
                    Constants.discuss.three!!.threeTwoList.add(listTwoTwo)
                    Constants.discuss.three!!.threeThreeList.add(listTwoThree)

                    // All three add buttons come back, because clearView removed every row that
                    // could have been holding one.
                    view!!.findViewById<View>(R.id.re_add_one).visibility = View.VISIBLE
                    view!!.findViewById<View>(R.id.re_add_two).visibility = View.VISIBLE
                    view!!.findViewById<View>(R.id.re_add_three).visibility = View.VISIBLE

                    view!!.findViewById<View>(R.id.img_three_one).visibility = View.VISIBLE
                    // setText("") fires the fixed watchers, which write "" into the freshly
                    // rebuilt index-0 entries. That is why the lists are rebuilt before this
                    // point.
                    view!!.findViewById<EditText>(R.id.et_one).setText("")
                    view!!.findViewById<EditText>(R.id.et_two).setText("")
                    view!!.findViewById<EditText>(R.id.et_three).setText("")
                    EventBus.getDefault().post("0x0030")
                }
            }
            // Switches to the two-column mode, but only when coming from the other mode. The third
            // column and img_three_one are hidden, and threeTwo becomes null, since the heading
            // popup is off in this mode.
            R.id.li_two_two -> {
                Constants.discuss.initState()
                if (Constants.discuss.three!!.twoBoolean) {
                    Constants.discuss.three!!.twoBoolean = false
                    view!!.findViewById<TextView>(R.id.tv_two_two).setTextColor(resources.getColor(R.color.ffffff))
                    view!!.findViewById<View>(R.id.li_two_two).setBackgroundResource(R.drawable.selector_button_blue)
                    view!!.findViewById<TextView>(R.id.tv_two_one).setTextColor(resources.getColor(R.color.text_color_blue))
                    view!!.findViewById<View>(R.id.li_two_one).setBackgroundResource(R.drawable.select_blue_half_2d_dp10)
                    view!!.findViewById<View>(R.id.img_three_one).visibility = View.GONE
                    clearView()

                    view!!.findViewById<View>(R.id.li_three_three).visibility = View.GONE
                    view!!.findViewById<TextView>(R.id.tv_three_one).text = "正面如何？"
                    view!!.findViewById<TextView>(R.id.tv_three_two).text = "反面如何？"

                    Constants.discuss.three!!.twoString = "对照+并列"
                    Constants.discuss.three!!.threeTwo = null
                    Constants.discuss.three!!.threeOneList.clear()
                    Constants.discuss.three!!.threeTwoList.clear()
                    Constants.discuss.three!!.threeThreeList.clear()

                    // threeThreeList is still rebuilt with one entry even though its column is
                    // hidden, so et_three's watcher can still index 0 when its text is cleared
                    // below.
                    val listTwo = DiscussSevenDataListTwo()
                    val listTwoTwo = DiscussSevenDataListTwo()
                    val listTwoThree = DiscussSevenDataListTwo()
                    val listOne = DiscussSevenDataListOne()
                    val listOneTwo = DiscussSevenDataListOne()
                    val listOneThree = DiscussSevenDataListOne()

                    listTwo.oneList.add(listOne)
                    listTwoTwo.oneList.add(listOneTwo)
                    listTwoThree.oneList.add(listOneThree)

                    Constants.discuss.three!!.threeOneList.add(listTwo)
                    Constants.discuss.three!!.threeTwoList.add(listTwoTwo)
                    Constants.discuss.three!!.threeThreeList.add(listTwoThree)


                    view!!.findViewById<View>(R.id.re_add_one).visibility = View.VISIBLE
                    view!!.findViewById<View>(R.id.re_add_two).visibility = View.VISIBLE
                    // The third column's add button stays hidden in this mode, so no rows can be
                    // added to threeThreeList.
                    view!!.findViewById<View>(R.id.re_add_three).visibility = View.GONE

                    view!!.findViewById<EditText>(R.id.et_one).setText("")
                    view!!.findViewById<EditText>(R.id.et_two).setText("")
                    view!!.findViewById<EditText>(R.id.et_three).setText("")

                    EventBus.getDefault().post("0x0030")
                }
            }
            // The fixed add button hides itself once used; from then on only the newest added row
            // offers another add.
            R.id.re_add_one->{
                view!!.findViewById<View>(R.id.re_add_one).visibility = View.GONE
                addViewOne()
            }
            R.id.re_add_two->{
                view!!.findViewById<View>(R.id.re_add_two).visibility = View.GONE
                addViewTwo()
            }
            R.id.re_add_three->{
                view!!.findViewById<View>(R.id.re_add_three).visibility = View.GONE
                addViewThree()
            }
        }
    }

    /**
     * Runs on the main thread for posted strings and is also called directly from onLazyLoad.
     * Strings that match no branch are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateWriteClear(string : String) {
        if ("0x0029" == string) {
            // Shows two.threeString when the model is set and that text is not empty; otherwise
            // the fixed hint text is shown.
            if (!Constants.discuss.isNull()) {
                if(!StringUtils.isEmpty(Constants.discuss.two!!.threeString)){
                    view!!.findViewById<TextView>(R.id.tv_one_one).text = Constants.discuss.two!!.threeString
                }else{
                    view!!.findViewById<TextView>(R.id.tv_one_one).text = "第二步里输入的这里自动显示"
                }
            } else {
                view!!.findViewById<TextView>(R.id.tv_one_one).text = "第二步里输入的这里自动显示"
            }
        }else if("0x0031" == string){
            // Full reset: clears the shared model, removes every added row, and restores the
            // three-column labels, button styles, images, add buttons and empty inputs.
            Constants.discuss.clear()
            clearView()
            view!!.findViewById<TextView>(R.id.tv_one_one).text = "第二步里输入的这里自动显示"
            view!!.findViewById<View>(R.id.img_three_one).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.tv_two_one).setTextColor(resources.getColor(R.color.ffffff))
            view!!.findViewById<View>(R.id.li_two_one).setBackgroundResource(R.drawable.selector_button_blue)
            view!!.findViewById<TextView>(R.id.tv_two_two).setTextColor(resources.getColor(R.color.text_color_blue))
            view!!.findViewById<View>(R.id.li_two_two).setBackgroundResource(R.drawable.select_blue_half_2d_dp10)

            view!!.findViewById<View>(R.id.li_three_three).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.tv_three_one).text = "是什么？"
            view!!.findViewById<TextView>(R.id.tv_three_two).text = "为什么？"
            view!!.findViewById<TextView>(R.id.tv_three_three).text = "怎么办？"

            view!!.findViewById<View>(R.id.img_et_one).visibility = View.VISIBLE
            view!!.findViewById<View>(R.id.img_et_two).visibility = View.VISIBLE
            view!!.findViewById<View>(R.id.img_et_three).visibility = View.VISIBLE

            view!!.findViewById<View>(R.id.re_add_one).visibility = View.VISIBLE
            view!!.findViewById<View>(R.id.re_add_two).visibility = View.VISIBLE
            view!!.findViewById<View>(R.id.re_add_three).visibility = View.VISIBLE

            view!!.findViewById<EditText>(R.id.et_one).setText("")
            view!!.findViewById<EditText>(R.id.et_two).setText("")
            view!!.findViewById<EditText>(R.id.et_three).setText("")
        }else if("0x0050" == string) {
            // "0x0050" pauses the player without checking its state, while "0x0055" pauses only if
            // the player is currently playing.
            view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player).onVideoPause()
        }else if("0x0055" == string){
            if(view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player).isInPlayingState) {
                view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player).onVideoPause()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun playVideo(update: UpdateTypeBean) {
        // update.type!! throws if type is null. Only the types from 1001 through 1007 repeat the
        // free-play check and flag the player as paid.
        if(update.type!! > 1000 && update.type!! < 1008){
            if(StepUtils.isLoadPlayFree(3)){
                view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player).setIsPay(true)
            }
        }
        // For type 1003, update.content and contentId are passed as the URL and id to
        // StepUtils.playVideo, together with the fixed arguments shown and this fragment's player.
        if (update.type == 1003) {
            val videoUrl = update.content
            val videoId = update.contentId
            StepUtils.playVideo(
                activity!!,
                10,
                "",
                videoUrl,
                videoId,
                view!!.findViewById(R.id.nice_video_player),
                true,
                true
            )
        }
    }

    fun onBackPressed(): Boolean {
        // Returns what GSYVideoManager.backFromWindowFull reports, namely whether the back press
        // was used to leave full-screen playback, so the caller can decide whether to handle the
        // back press itself.
        return GSYVideoManager.backFromWindowFull(activity)
    }

    override fun onPause() {
        super.onPause()
        // Pauses playback whenever the fragment leaves the foreground; the view must still exist
        // here because of the !!.
        view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player).onVideoPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        // Unregisters before the superclass teardown, so no event reaches this fragment while it
        // is being destroyed. It then releases the video manager's players.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
    }
}
