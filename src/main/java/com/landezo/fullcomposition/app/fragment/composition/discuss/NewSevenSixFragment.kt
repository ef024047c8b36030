/*
 * Builds an editing page that shows the answers typed in an earlier step, held in
 * Constants.discuss.three as three groups of entries. Each entry gets an opening input plus paired
 * follow-up rows the user can append. updateWriteClear is the hub: string codes posted on EventBus
 * reset the shared data, tear down inflated views through clearView and rebuild them. In each
 * group the first non-empty entry is bound to the page's static views and each later one to a
 * block from addViewLiOne. addViewOne and addViewOneNoData lay rows out two slots at a time in an
 * entry's oneList, and every inflated view is pushed onto a stack keyed by the entry's oneId so
 * clearView can remove it later. The page also hosts a video player, paused, unlocked or started
 * from lifecycle callbacks and from playVideo; onLazyLoad must run before any of this, since it
 * registers the subscribers and triggers the first load.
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

/**
 * Views are looked up through the fragment's root view with !!, so every method here assumes
 * onCreateView has returned and the fragment still has its view.
 */
class NewSevenSixFragment : BaseFragment(), View.OnClickListener {
    /*图片高度*/
    var imgTopHeight: Int = 0
    /**
     * Set in onCreateView and used for every inflation in the add methods, which throw if they run
     * before it is set.
     */
    var inflater: LayoutInflater? = null

    /*第一大类第一小类的引号集合*/
    var mStackLiOne: Stack<View>? = null
    /*第一大类第一小类的内容集合*/
    var mStack: MutableMap<Int, Stack<View>> = mutableMapOf()

    /*第一大类第二小类的引号集合*/
    var mStackLiTwo: Stack<View>? = null
    /*第一大类第二小类的内容集合*/
    var mStackTwo: MutableMap<Int, Stack<View>> = mutableMapOf()

    /*第一大类第三小类的引号集合*/
    var mStackLiThree: Stack<View>? = null
    /*第一大类第三小类的内容集合*/
    var mStackThree: MutableMap<Int, Stack<View>> = mutableMapOf()

    /**
     * The three stacks for extra entry blocks are created here, before any rebuild can push onto
     * them; the header image and video are set up now, while data loading waits for onLazyLoad.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mStackLiOne = Stack<View>()
        mStackLiTwo = Stack<View>()
        mStackLiThree = Stack<View>()
        // Kept for the add methods, which inflate their rows with a null parent and then add them
        // to their container themselves.
        this.inflater = LayoutInflater.from(context)
        // attachToRoot is false because the fragment machinery attaches the returned view.
        val view = inflater.inflate(R.layout.new_view_pager_seven_six, container, false)!!
        /*设置图片*/
        initTopImage(view)
        return view
    }

    /**
     * Subscribers are registered here rather than at view creation, so non-sticky events posted
     * before the first lazy load are not delivered; onDestroy undoes the registration.
     */
    override fun onLazyLoad() {
        EventBus.getDefault().register(this)
        // Marks the player as paid when StepUtils reports free play for step 6; playVideo repeats
        // the same check for certain update types.
        if (StepUtils.isLoadPlayFree(6)) {
            view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player).setIsPay(true)
        }
        // Listeners are set first so that the 0x0030 load right after can replace them with
        // initOnclick handlers for groups that have a non-empty entry.
        initView()
        //加载数据
        updateWriteClear("0x0030")
    }

    fun initView() {
        /*添加点击监听*/
        initClick()
    }

    /**
     * Points the second and third static add buttons at onClick, which ignores them; once
     * updateWriteClear binds a group, initOnclick replaces that group's listener.
     */
    fun initClick() {
        view!!.findViewById<View>(R.id.re_add_two).setOnClickListener(this)
        view!!.findViewById<View>(R.id.re_add_three).setOnClickListener(this)
    }

    /*监听实时变化的*/
    fun initEdit(et: EditText, one: DiscussSevenDataListOne) {
        (et.getTag(R.id.et_one) as? TextWatcher)?.let { et.removeTextChangedListener(it) }
        // The previous watcher is kept in the view tag under R.id.et_one and removed first, so
        // rebinding the same static EditText on each reload leaves one watcher writing into the
        // newest data item, not several writing into stale ones.
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Copies the whole text into the bound item after every edit, so the model is
                // current without a separate save step.
                one.oneEditString = s.toString()
            }
        }
        // Stored so the next initEdit call on this EditText can find and remove it.
        et.setTag(R.id.et_one, watcher)
        et.addTextChangedListener(watcher)
    }

    /**
     * Replaces any earlier listener on re; a tap hides re and appends the entry's first paired
     * row, which also adds one item to one.oneList.
     */
    fun initOnclick(re: View, liAddOne: LinearLayout, imgOneNew: ImageView, etOneNew: EditText, one: DiscussSevenDataListTwo, stack: MutableMap<Int, Stack<View>>) {
        re.setOnClickListener {
            // Hiding the button means a second tap cannot append a second first row.
            re.visibility = View.GONE
            addViewOne(liAddOne, imgOneNew, etOneNew, one, stack)
        }
    }

    /*设置上半部分为图片*/
    fun initTopImage(view: View?) {
        // Sets up the header image; the next line loads the step-6 video URL and needs the
        // fragment to be attached because of activity!!.
        StepUtils.initImageTop(resources, view!!.findViewById(R.id.re_top))
        StepUtils.stepSetVideoUrl(activity!!, 6, view.findViewById(R.id.nice_video_player) as SampleCoverVideo)
    }

    /*添加引号的view*/
    fun addViewOne(liAddOne: LinearLayout, imgOneNew: ImageView, etOneNew: EditText, dataBean: DiscussSevenDataListTwo, stack: MutableMap<Int, Stack<View>>) {
        // Appends a new, empty paired row for dataBean. Slot 0 of oneList belongs to the entry's
        // own input, and the k-th row pushed onto the entry's stack owns slots 2k-1 and 2k. The
        // row creates slot 2k-1 at once and slot 2k only when its second half is opened.
        val view = inflater!!.inflate(R.layout.view_seven_six_add, null)
        liAddOne.addView(view)
        val reAddOne = view.findViewById<RelativeLayout>(R.id.re_add_one)
        val reAddTwo = view.findViewById<RelativeLayout>(R.id.re_add_two)
        val text = view.findViewById<EditText>(R.id.et_one)
        val etTwo = view.findViewById<EditText>(R.id.et_two)
        val reTwo = view.findViewById<RelativeLayout>(R.id.re_two)

        // Creates the item for this row's first field; it sits at index countOne as long as
        // oneList started with one item and rows are opened in order, which the add buttons
        // enforce.
        val one = DiscussSevenDataListOne()
        dataBean.oneList.add(one)

        // stack must already hold a Stack for dataBean.oneId; updateWriteClear creates one before
        // binding, and a missing key throws here.
        stack[dataBean.oneId]!!.push(view)
        // Worked example: the first row pushed gives stack size 1, so its fields write slots 1 and
        // 2; the third gives slots 5 and 6. The values are fixed here and captured by the watchers
        // below.
        val countOne = stack[dataBean.oneId]!!.size * 2 - 1
        val countTwo = stack[dataBean.oneId]!!.size * 2
        Log.d("ff", "========================count:" + countOne + ":=====countStack:" + countTwo + "+++++::===" + mStack.size)
        // Opening the second half hides the first-half add button and icon, reveals et_two and the
        // add-row button, and creates the item for slot countTwo that etTwo's watcher writes to.
        reAddOne.setOnClickListener {
            imgOneNew.visibility = View.GONE
            reAddOne.visibility = View.GONE
            reTwo.alpha = 1f
            reAddTwo.visibility = View.VISIBLE
            etTwo.visibility = View.VISIBLE
            dataBean.oneList.add(DiscussSevenDataListOne())
        }
        // Before appending, both add buttons are hidden on every row already in this entry's
        // stack, so only the newest row offers further additions; the recursive call then pushes
        // and numbers the new row.
        reAddTwo.setOnClickListener {
            imgOneNew.visibility = View.GONE
            if (stack[dataBean.oneId]!!.size > 0) {
                for (i in 0..stack[dataBean.oneId]!!.size - 1) {
                    stack[dataBean.oneId]!![i].findViewById<RelativeLayout>(R.id.re_add_one).visibility = View.GONE
                    stack[dataBean.oneId]!![i].findViewById<RelativeLayout>(R.id.re_add_two).visibility = View.GONE
                }
            }
            addViewOne(liAddOne, imgOneNew, etOneNew, dataBean, stack)
        }
        text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Writes go through the index captured at creation, so this row keeps editing its
                // own slot even after later rows are added.
                dataBean.oneList[countOne].oneEditString = s.toString()
            }
        })
        etTwo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Same for the second field, which writes slot countTwo once it exists.
                dataBean.oneList[countTwo].oneEditString = s.toString()
            }
        })
    }

    /*添加引号的view*/
    fun addViewOneNoData(liAddOne: LinearLayout, imgOneNew: ImageView, etOneNew: EditText, dataBean: DiscussSevenDataListTwo, stack: MutableMap<Int, Stack<View>>) {
        // Rebuilds one row from items already in oneList without adding any, using the same slot
        // layout as addViewOne. Callers call it once per odd index of oneList, so an oneList of
        // size 4 gives two rows: row 1 covers slots 1 and 2, and row 2 covers slot 3 with its
        // second half still closed.
        val view = inflater!!.inflate(R.layout.view_seven_six_add, null)
        liAddOne.addView(view)
        val reAddOne = view.findViewById<RelativeLayout>(R.id.re_add_one)
        val reAddTwo = view.findViewById<RelativeLayout>(R.id.re_add_two)
        val text = view.findViewById<EditText>(R.id.et_one)
        val etTwo = view.findViewById<EditText>(R.id.et_two)
        val reTwo = view.findViewById<RelativeLayout>(R.id.re_two)

        stack[dataBean.oneId]!!.push(view)

        val countOne = stack[dataBean.oneId]!!.size * 2 - 1
        val countTwo = stack[dataBean.oneId]!!.size * 2
        Log.d("ff", "========================count:" + countOne + ":=====countStack:" + countTwo + "+++++::===" + mStack.size)

        // More than countTwo items means this row's second slot exists, so it is shown filled. The
        // row keeps its add-row button only when it is the last one, that is when size is exactly
        // countTwo + 1. Example: for row 1 (countTwo 2), size 3 shows the button and size 5 hides
        // it, because row 2 follows.
        if (dataBean.oneList.size > countTwo) {
            imgOneNew.visibility = View.GONE
            reAddOne.visibility = View.GONE
            reTwo.alpha = 1f
            // Text is restored before the watchers are attached further down, so restoring does
            // not write back through them.
            etTwo.setText(dataBean.oneList[countTwo].oneEditString)
            if (dataBean.oneList.size == countTwo + 1) {
                reAddTwo.visibility = View.VISIBLE
            } else {
                reAddTwo.visibility = View.GONE
            }
            etTwo.visibility = View.VISIBLE
        } else if (dataBean.oneList.size == countTwo) {
            imgOneNew.visibility = View.VISIBLE
            reAddOne.visibility = View.VISIBLE
            reTwo.alpha = 0f
            reAddTwo.visibility = View.GONE
            etTwo.visibility = View.GONE
        }
        // countOne is below size for every row the callers create when the entry's stack starts
        // empty, because they call this only for odd indices smaller than size.
        text.setText(dataBean.oneList[countOne].oneEditString)
        // Same open-second-half handler as in addViewOne, adding the item for slot countTwo.
        reAddOne.setOnClickListener {
            imgOneNew.visibility = View.GONE
            reAddOne.visibility = View.GONE
            reTwo.alpha = 1f
            reAddTwo.visibility = View.VISIBLE
            etTwo.visibility = View.VISIBLE
            dataBean.oneList.add(DiscussSevenDataListOne())
        }
        // Rows appended from here go through addViewOne and are new, empty rows rather than
        // restored ones.
        reAddTwo.setOnClickListener {
            imgOneNew.visibility = View.GONE
            if (stack[dataBean.oneId]!!.size > 0) {
                for (i in 0..stack[dataBean.oneId]!!.size - 1) {
                    stack[dataBean.oneId]!![i].findViewById<RelativeLayout>(R.id.re_add_one).visibility = View.GONE
                    stack[dataBean.oneId]!![i].findViewById<RelativeLayout>(R.id.re_add_two).visibility = View.GONE
                }
            }
            addViewOne(liAddOne, imgOneNew, etOneNew, dataBean, stack)
        }
        text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                dataBean.oneList[countOne].oneEditString = s.toString()
            }
        })
        etTwo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                dataBean.oneList[countTwo].oneEditString = s.toString()
            }
        })
    }

    /**
     * Inflates a block for an additional entry of a group, with its own heading, first input and
     * add-row button, and rebuilds its saved rows. Lookups are scoped to the inflated view, so
     * re_add_one, li_add_one, img_et_one and et_one here are the block's own copies, not the
     * page's static ones.
     */
    fun addViewLiOne(liTip: LinearLayout, text: DiscussSevenDataListTwo, stack: MutableMap<Int, Stack<View>>) {
        val view = inflater!!.inflate(R.layout.view_page_six_add_text, null)
        liTip.addView(view)
        val viewText = view.findViewById<TextView>(R.id.tv_one)
        val relLayout = view.findViewById<RelativeLayout>(R.id.re_add_one)
        val liAddOne = view.findViewById<LinearLayout>(R.id.li_add_one)
        val imgOneNew = view.findViewById<ImageView>(R.id.img_et_one)
        val etOneNew = view.findViewById<EditText>(R.id.et_one)

        // The heading falls back to the same placeholder the page shows when the entry's text is
        // empty.
        if (!StringUtils.isEmpty(text.oneEditString)) {
            viewText.text = text.oneEditString
        } else {
            viewText.text = "第三步里输入的这里自动显示"
        }
        // More than one item means rows were saved: the starting add button is hidden and one row
        // is rebuilt per odd index, as the 0x0036 branch does for a group's first entry. With a
        // single item the button stays visible so the user can open the first row.
        if (text.oneList.size > 1) {
            relLayout.visibility = View.GONE
            for (i in 0..text.oneList.size - 1) {
                if (i > 0 && i % 2 == 1) {
                    addViewOneNoData(liAddOne, imgOneNew, etOneNew, text, stack)
                }
            }
        } else {
            relLayout.visibility = View.VISIBLE
        }
        // oneList[0] must exist; an entry with an empty oneList throws here.
        etOneNew.setText(text.oneList[0].oneEditString)
        // Bound after setText on a freshly inflated field, so restoring the text does not pass
        // through the watcher.
        initEdit(etOneNew, text.oneList[0])
        initOnclick(relLayout, liAddOne, imgOneNew, etOneNew, text, stack)
        /*按所在的布局记录，清空时才能移除*/
        when (liTip.id) {
            R.id.li_tip_two -> mStackLiTwo!!.push(view)
            R.id.li_tip_three -> mStackLiThree!!.push(view)
            else -> mStackLiOne!!.push(view)
        }
    }

    /*清空布局*/
    fun clearView() {
        // Each loop's range is computed once before popping starts, so it runs once per stacked
        // view and pops them all; an empty stack gives the empty range 0..-1. Row views are
        // removed from the page's li_add_one, li_add_two or li_add_three container.
        if (mStack.size > 0) {
            for (entry in mStack.entries) {
                for (i1 in 0..mStack[entry.key]!!.size - 1) {
                    view!!.findViewById<LinearLayout>(R.id.li_add_one).removeView(mStack[entry.key]!!.pop())
                }
            }
            // Only the first map loses its keys; the other two keep their keys with emptied
            // stacks, and a rebuild assigns a fresh Stack for each oneId it meets.
            mStack.clear()
        }
        if (mStackTwo.size > 0) {
            for (entry in mStackTwo.entries) {
                for (i1 in 0..mStackTwo[entry.key]!!.size - 1) {
                    view!!.findViewById<LinearLayout>(R.id.li_add_two).removeView(mStackTwo[entry.key]!!.pop())
                }
            }
        }
        if (mStackThree.size > 0) {
            for (entry in mStackThree.entries) {
                for (i1 in 0..mStackThree[entry.key]!!.size - 1) {
                    view!!.findViewById<LinearLayout>(R.id.li_add_three).removeView(mStackThree[entry.key]!!.pop())
                }
            }
        }

        /*第一类第一小类*/
        if (mStackLiOne!!.size > 0) {
            // Entry blocks are removed from the tip containers they were pushed for in
            // addViewLiOne, emptying the stacks as they go.
            for (i1 in 0..mStackLiOne!!.size - 1) {
                view!!.findViewById<LinearLayout>(R.id.li_tip_one).removeView(mStackLiOne!!.pop())
            }
        }

        /*第一类第二小类*/
        if (mStackLiTwo!!.size > 0) {
            for (i1 in 0..mStackLiTwo!!.size - 1) {
                view!!.findViewById<LinearLayout>(R.id.li_tip_two).removeView(mStackLiTwo!!.pop())
            }
        }

        /*第一类第三小类*/
        if (mStackLiThree!!.size > 0) {
            for (i in 0..mStackLiThree!!.size - 1) {
                view!!.findViewById<LinearLayout>(R.id.li_tip_three).removeView(mStackLiThree!!.pop())
            }
        }
    }

    /**
     * Receives the clicks registered by initClick and acts on no id; v!! throws on a null view.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            else -> {
            }
        }
    }

    /**
     * Runs on the main thread for every String posted on the default EventBus and dispatches on
     * the code; unknown codes are ignored. The 0x0030 and 0x0036 branches read
     * Constants.discuss.three with !!, so that object must exist when those codes arrive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateWriteClear(string: String) {
        // 0x0030 is a fresh start: the shared model is reset with initState, inflated views are
        // torn down, and the static add buttons and icons are shown again before the groups are
        // rebuilt.
        if ("0x0030" == string) {
            Constants.discuss.initState()
            clearView()
            view!!.findViewById<View>(R.id.re_add_one).visibility = View.VISIBLE
            view!!.findViewById<View>(R.id.re_add_two).visibility = View.VISIBLE
            view!!.findViewById<View>(R.id.re_add_three).visibility = View.VISIBLE
            view!!.findViewById<View>(R.id.img_et_one).visibility = View.VISIBLE
            view!!.findViewById<View>(R.id.img_et_two).visibility = View.VISIBLE
            view!!.findViewById<View>(R.id.img_et_three).visibility = View.VISIBLE
            // twoBoolean picks the layout. True shows the third group and the layered headings,
            // using threeTwo as the middle heading when it is not empty; false hides the third
            // group's area and uses the contrast headings.
            if (Constants.discuss.three!!.twoBoolean) {
                view!!.findViewById<View>(R.id.re_four).visibility = View.VISIBLE
                view!!.findViewById<View>(R.id.li_add_three).visibility = View.VISIBLE
                view!!.findViewById<TextView>(R.id.tv_one_tip).text = "层进+并列"
                view!!.findViewById<TextView>(R.id.tv_two_tip).text = "是什么？"
                view!!.findViewById<TextView>(R.id.tv_four_tip).text = "怎么办？"
                if (!StringUtils.isEmpty(Constants.discuss.three!!.threeTwo)) {
                    view!!.findViewById<TextView>(R.id.tv_three_tip).text = Constants.discuss.three!!.threeTwo
                } else {
                    view!!.findViewById<TextView>(R.id.tv_three_tip).text = "为什么？"
                }
            } else {
                view!!.findViewById<View>(R.id.re_four).visibility = View.GONE
                view!!.findViewById<View>(R.id.li_add_three).visibility = View.GONE
                view!!.findViewById<TextView>(R.id.tv_one_tip).text = "对照+并列"
                view!!.findViewById<TextView>(R.id.tv_two_tip).text = "正面如何？"
                view!!.findViewById<TextView>(R.id.tv_three_tip).text = "反面如何？"
            }
            // Each group is built the same way. Every entry gets a fresh stack under its oneId,
            // entries with empty text are skipped, the first non-empty one takes over the static
            // views, and the rest become blocks from addViewLiOne. Example: texts "", "A", "B"
            // make A the static entry and B one block.
            if (Constants.discuss.three!!.threeOneList.size > 0) {
                var isAdd = false
                var isAddOne = false
                for (i in 0..Constants.discuss.three!!.threeOneList.size - 1) {
                    // Assigned for every entry, skipped or not, so addViewOne finds a key for
                    // whichever entry is bound below.
                    mStack[Constants.discuss.three!!.threeOneList[i].oneId] = Stack()
                    if (!StringUtils.isEmpty(Constants.discuss.three!!.threeOneList[i].oneEditString)) {
                        if (!isAddOne) {
                            view!!.findViewById<TextView>(R.id.tv_two_tip_one).setText(Constants.discuss.three!!.threeOneList[i].oneEditString)
                            // Unlike the 0x0036 branch, no saved rows are rebuilt for this entry;
                            // only its first slot is bound.
                            initEdit(view!!.findViewById<EditText>(R.id.et_one), Constants.discuss.three!!.threeOneList[i].oneList[0])
                            initOnclick(view!!.findViewById<RelativeLayout>(R.id.re_add_one),
                                    view!!.findViewById(R.id.li_add_one),
                                    view!!.findViewById(R.id.img_et_one),
                                    view!!.findViewById(R.id.et_one),
                                    Constants.discuss.three!!.threeOneList[i],
                                    mStack)
                            isAddOne = true
                        } else {
                            addViewLiOne(view!!.findViewById(R.id.li_tip_one),
                                    Constants.discuss.three!!.threeOneList[i],
                                    mStack)
                        }
                        isAdd = true
                    }
                }
                // li_new_one is shown only when at least one entry had text; an empty group list
                // skips this block and leaves the visibility as it was.
                if (isAdd) {
                    view!!.findViewById<View>(R.id.li_new_one).visibility = View.VISIBLE
                } else {
                    view!!.findViewById<View>(R.id.li_new_one).visibility = View.GONE
                }
            }
            // Second group, built like the first with its own static views, tip container and
            // mStackTwo.
            if (Constants.discuss.three!!.threeTwoList.size > 0) {
                var isAdd = false
                var isAddOne = false
                for (i in 0..Constants.discuss.three!!.threeTwoList.size - 1) {
                    mStackTwo[Constants.discuss.three!!.threeTwoList[i].oneId] = Stack()
                    if (!StringUtils.isEmpty(Constants.discuss.three!!.threeTwoList[i].oneEditString)) {
                        if (!isAddOne) {
                            view!!.findViewById<TextView>(R.id.tv_three_tip_one).setText(Constants.discuss.three!!.threeTwoList[i].oneEditString)
                            initEdit(view!!.findViewById<EditText>(R.id.et_two), Constants.discuss.three!!.threeTwoList[i].oneList[0])
                            initOnclick(view!!.findViewById<RelativeLayout>(R.id.re_add_two),
                                    view!!.findViewById(R.id.li_add_two),
                                    view!!.findViewById(R.id.img_et_two),
                                    view!!.findViewById(R.id.et_two),
                                    Constants.discuss.three!!.threeTwoList[i],
                                    mStackTwo)
                            isAddOne = true
                        } else {
                            addViewLiOne(view!!.findViewById(R.id.li_tip_two),
                                    Constants.discuss.three!!.threeTwoList[i],
                                    mStackTwo)
                        }
                        isAdd = true
                    }
                }
                if (isAdd) {
                    view!!.findViewById<View>(R.id.li_new_two).visibility = View.VISIBLE
                } else {
                    view!!.findViewById<View>(R.id.li_new_two).visibility = View.GONE
                }
            }
            // Third group, same pattern with mStackThree; it is built even when twoBoolean has
            // hidden its area.
            if (Constants.discuss.three!!.threeThreeList.size > 0) {
                var isAdd = false
                var isAddOne = false
                for (i in 0..Constants.discuss.three!!.threeThreeList.size - 1) {
                    mStackThree[Constants.discuss.three!!.threeThreeList[i].oneId] = Stack()
                    if (!StringUtils.isEmpty(Constants.discuss.three!!.threeThreeList[i].oneEditString)) {
                        if (!isAddOne) {
                            view!!.findViewById<TextView>(R.id.tv_four_tip_one).setText(Constants.discuss.three!!.threeThreeList[i].oneEditString)
                            initEdit(view!!.findViewById<EditText>(R.id.et_three), Constants.discuss.three!!.threeThreeList[i].oneList[0])
                            initOnclick(view!!.findViewById<RelativeLayout>(R.id.re_add_three),
                                    view!!.findViewById(R.id.li_add_three),
                                    view!!.findViewById(R.id.img_et_three),
                                    view!!.findViewById(R.id.et_three),
                                    Constants.discuss.three!!.threeThreeList[i],
                                    mStackThree)
                            isAddOne = true
                        } else {
                            addViewLiOne(view!!.findViewById(R.id.li_tip_three),
                                    Constants.discuss.three!!.threeThreeList[i],
                                    mStackThree)
                        }
                        isAdd = true
                    }
                }
                if (isAdd) {
                    view!!.findViewById<View>(R.id.li_new_three).visibility = View.VISIBLE
                } else {
                    view!!.findViewById<View>(R.id.li_new_three).visibility = View.GONE
                }
            }
            // These clears run after initEdit has attached watchers, so each one also writes an
            // empty string into oneList[0] of the entry bound to that field, if any.
            view!!.findViewById<EditText>(R.id.et_one).setText("")
            view!!.findViewById<EditText>(R.id.et_two).setText("")
            view!!.findViewById<EditText>(R.id.et_three).setText("")
        } else if ("0x0031" == string) {
            // 0x0031 empties the shared model with clear and returns the page to its default
            // four-group layout with placeholder headings, without rebuilding any entries.
            Constants.discuss.clear()
            clearView()
            view!!.findViewById<View>(R.id.re_add_one).visibility = View.VISIBLE
            view!!.findViewById<View>(R.id.re_add_two).visibility = View.VISIBLE
            view!!.findViewById<View>(R.id.re_add_three).visibility = View.VISIBLE
            view!!.findViewById<View>(R.id.img_et_one).visibility = View.VISIBLE
            view!!.findViewById<View>(R.id.img_et_two).visibility = View.VISIBLE
            view!!.findViewById<View>(R.id.img_et_three).visibility = View.VISIBLE
            view!!.findViewById<View>(R.id.re_four).visibility = View.VISIBLE
            view!!.findViewById<View>(R.id.li_add_three).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.tv_one_tip).text = "层进+并列"
            // The static inputs are cleared as well; a watcher left by an earlier bind still
            // receives these changes.
            view!!.findViewById<EditText>(R.id.et_one).setText("")
            view!!.findViewById<EditText>(R.id.et_two).setText("")
            view!!.findViewById<EditText>(R.id.et_three).setText("")
            view!!.findViewById<TextView>(R.id.tv_two_tip).text = "是什么？"
            view!!.findViewById<TextView>(R.id.tv_three_tip).text = "为什么？"
            view!!.findViewById<TextView>(R.id.tv_four_tip).text = "怎么办？"
            view!!.findViewById<TextView>(R.id.tv_two_tip_one).text = "第三步里输入的这里自动显示"
            view!!.findViewById<TextView>(R.id.tv_three_tip_one).text = "第三步里输入的这里自动显示"
            view!!.findViewById<TextView>(R.id.tv_four_tip_one).text = "第三步里输入的这里自动显示"
        } else if ("0x0036" == string) {
            // 0x0036 rebuilds from the model as it stands, without initState and without touching
            // the headings or the static input text. Unlike 0x0030, it also restores the first
            // entry's saved rows.
            clearView()
            if (Constants.discuss.three!!.threeOneList.size > 0) {
                var isAdd = false
                var isAddOne = false
                for (i in 0..Constants.discuss.three!!.threeOneList.size - 1) {
                    mStack[Constants.discuss.three!!.threeOneList[i].oneId] = Stack()
                    if (!StringUtils.isEmpty(Constants.discuss.three!!.threeOneList[i].oneEditString)) {
                        if (!isAddOne) {
                            view!!.findViewById<TextView>(R.id.tv_two_tip_one).setText(Constants.discuss.three!!.threeOneList[i].oneEditString)
                            initEdit(view!!.findViewById<EditText>(R.id.et_one), Constants.discuss.three!!.threeOneList[i].oneList[0])
                            initOnclick(view!!.findViewById<RelativeLayout>(R.id.re_add_one),
                                    view!!.findViewById(R.id.li_add_one),
                                    view!!.findViewById(R.id.img_et_one),
                                    view!!.findViewById(R.id.et_one),
                                    Constants.discuss.three!!.threeOneList[i],
                                    mStack)
                            // One row per odd index of oneList: five items give rows for indices 1
                            // and 3. The entry's stack was just replaced by an empty one, so slot
                            // numbering restarts at row 1.
                            for (m in 0..Constants.discuss.three!!.threeOneList[i].oneList.size - 1) {
                                if (m > 0 && m % 2 == 1) {
                                    addViewOneNoData(view!!.findViewById(R.id.li_add_one),
                                            view!!.findViewById(R.id.img_et_one),
                                            view!!.findViewById(R.id.et_one),
                                            Constants.discuss.three!!.threeOneList[i],
                                            mStack)
                                }
                            }
                            isAddOne = true
                        } else {
                            addViewLiOne(view!!.findViewById(R.id.li_tip_one),
                                    Constants.discuss.three!!.threeOneList[i],
                                    mStack)
                        }
                        isAdd = true
                    }
                }
                if (isAdd) {
                    view!!.findViewById<View>(R.id.li_new_one).visibility = View.VISIBLE
                } else {
                    view!!.findViewById<View>(R.id.li_new_one).visibility = View.GONE
                }
            }
            // Second group, rebuilt the same way into li_add_two and li_tip_two with mStackTwo.
            if (Constants.discuss.three!!.threeTwoList.size > 0) {
                var isAdd = false
                var isAddOne = false
                for (i in 0..Constants.discuss.three!!.threeTwoList.size - 1) {
                    mStackTwo[Constants.discuss.three!!.threeTwoList[i].oneId] = Stack()
                    if (!StringUtils.isEmpty(Constants.discuss.three!!.threeTwoList[i].oneEditString)) {
                        if (!isAddOne) {
                            view!!.findViewById<TextView>(R.id.tv_three_tip_one).setText(Constants.discuss.three!!.threeTwoList[i].oneEditString)
                            initEdit(view!!.findViewById<EditText>(R.id.et_two), Constants.discuss.three!!.threeTwoList[i].oneList[0])
                            initOnclick(view!!.findViewById<RelativeLayout>(R.id.re_add_two),
                                    view!!.findViewById(R.id.li_add_two),
                                    view!!.findViewById(R.id.img_et_two),
                                    view!!.findViewById(R.id.et_two),
                                    Constants.discuss.three!!.threeTwoList[i],
                                    mStackTwo)
                            for (m in 0..Constants.discuss.three!!.threeTwoList[i].oneList.size - 1) {
                                if (m > 0 && m % 2 == 1) {
                                    addViewOneNoData(view!!.findViewById(R.id.li_add_two),
                                            view!!.findViewById(R.id.img_et_two),
                                            view!!.findViewById(R.id.et_two),
                                            Constants.discuss.three!!.threeTwoList[i],
                                            mStackTwo)
                                }
                            }
                            isAddOne = true
                        } else {
                            addViewLiOne(view!!.findViewById(R.id.li_tip_two),
                                    Constants.discuss.three!!.threeTwoList[i],
                                    mStackTwo)
                        }
                        isAdd = true
                    }
                }
                if (isAdd) {
                    view!!.findViewById<View>(R.id.li_new_two).visibility = View.VISIBLE
                } else {
                    view!!.findViewById<View>(R.id.li_new_two).visibility = View.GONE
                }
            }
            // Third group, rebuilt the same way into li_add_three and li_tip_three with
            // mStackThree.
            if (Constants.discuss.three!!.threeThreeList.size > 0) {
                var isAdd = false
                var isAddOne = false
                for (i in 0..Constants.discuss.three!!.threeThreeList.size - 1) {
                    mStackThree[Constants.discuss.three!!.threeThreeList[i].oneId] = Stack()
                    if (!StringUtils.isEmpty(Constants.discuss.three!!.threeThreeList[i].oneEditString)) {
                        if (!isAddOne) {
                            view!!.findViewById<TextView>(R.id.tv_four_tip_one).setText(Constants.discuss.three!!.threeThreeList[i].oneEditString)
                            initEdit(view!!.findViewById<EditText>(R.id.et_three), Constants.discuss.three!!.threeThreeList[i].oneList[0])
                            initOnclick(view!!.findViewById<RelativeLayout>(R.id.re_add_three),
                                    view!!.findViewById(R.id.li_add_three),
                                    view!!.findViewById(R.id.img_et_three),
                                    view!!.findViewById(R.id.et_three),
                                    Constants.discuss.three!!.threeThreeList[i],
                                    mStackThree)
                            for (m in 0..Constants.discuss.three!!.threeThreeList[i].oneList.size - 1) {
                                if (m > 0 && m % 2 == 1) {
                                    addViewOneNoData(view!!.findViewById(R.id.li_add_three),
                                            view!!.findViewById(R.id.img_et_three),
                                            view!!.findViewById(R.id.et_three),
                                            Constants.discuss.three!!.threeThreeList[i],
                                            mStackThree)
                                }
                            }
                            isAddOne = true
                        } else {
                            addViewLiOne(view!!.findViewById(R.id.li_tip_three),
                                    Constants.discuss.three!!.threeThreeList[i],
                                    mStackThree)
                        }
                        isAdd = true
                    }
                }
                if (isAdd) {
                    view!!.findViewById<View>(R.id.li_new_three).visibility = View.VISIBLE
                } else {
                    view!!.findViewById<View>(R.id.li_new_three).visibility = View.GONE
                }
            }
        } else if ("0x0053" == string) {
            // 0x0053 pauses the player outright, while 0x0055 below pauses it only when it is in a
            // playing state.
            view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player).onVideoPause()
        } else if ("0x0055" == string) {
            if (view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player).isInPlayingState) {
                view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player).onVideoPause()
            }
        }
    }

    /**
     * Handles UpdateTypeBean events on the main thread: types 1001 to 1007 recheck the free-play
     * state for step 6, and type 1006 also starts playback through StepUtils.playVideo with the
     * event's content and contentId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun playVideo(update: UpdateTypeBean) {
        // Both bounds are exclusive, so 1000 and 1008 are left out.
        if (update.type!! > 1000 && update.type!! < 1008) {
            if (StepUtils.isLoadPlayFree(6)) {
                view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player).setIsPay(true)
            }
        }
        if (update.type != null) {
            if (update.type == 1006) {
                StepUtils.playVideo(activity!!, 13, "", update.content, update.contentId, view!!.findViewById(R.id.nice_video_player), true, true)
            }
        }
    }

    /**
     * Returns the result of GSYVideoManager.backFromWindowFull for the host activity, which tells
     * the caller whether the back press was used to leave the player's full-screen window.
     */
    fun onBackPressed(): Boolean {
        return GSYVideoManager.backFromWindowFull(activity)
    }

    /**
     * Pauses playback whenever the fragment leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player).onVideoPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Unregisters the subscribers added in onLazyLoad and then releases every player held by
     * GSYVideoManager, not only this page's.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
    }
}
