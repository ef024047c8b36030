/*
 * Runs a seven-step guided essay flow: a ViewPager of seven child fragments, with a row of step
 * icons and a small triangle marker that follow the selected page. A step can be reached by
 * swiping, tapping a step icon, pressing the next button or receiving an EventBus message. Each
 * route checks the shared draft in Constants.discuss, so a step opens only once the earlier steps
 * hold content. onPageSelected pulls the pager back when that check fails; otherwise it logs an
 * analytics event and posts an EventBus string for the page being left, then restyles the icons
 * and the marker. onLazyLoad does all setup and registers for EventBus, onDestroy unregisters, and
 * the fields time and pageCurrent carry state between the page listener and the rest of the class.
 */
package com.landezo.fullcomposition.app.fragment.composition.new_

import android.databinding.DataBindingUtil
import android.os.Build
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.umeng.analytics.MobclickAgent
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.adapter.viewpager.CompositionWriteAdapter
import com.landezo.fullcomposition.app.data.UpdateTypeBean
import com.landezo.fullcomposition.app.fragment.BaseFragment
import com.landezo.fullcomposition.app.fragment.composition.discuss.NewSevenFiveFragment
import com.landezo.fullcomposition.app.fragment.composition.discuss.NewSevenFourFragment
import com.landezo.fullcomposition.app.fragment.composition.discuss.NewSevenOneFragment
import com.landezo.fullcomposition.app.fragment.composition.discuss.NewSevenSevenFragment
import com.landezo.fullcomposition.app.fragment.composition.discuss.NewSevenSixFragment
import com.landezo.fullcomposition.app.fragment.composition.discuss.NewSevenThreeFragment
import com.landezo.fullcomposition.app.fragment.composition.discuss.NewSevenTwoFragment
import com.landezo.fullcomposition.application.MainApplication
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.constants.UmengAccountConstants
import com.landezo.fullcomposition.databinding.FragmentCompositionWriteDiscussBinding
import com.landezo.fullcomposition.library.utils.StringUtils
import com.landezo.fullcomposition.library.utils.Utils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 作文--七步成文 --讨论  方法与技巧（以下为流程）
 */

class CompositionWriteDiscusssFragment : BaseFragment(), View.OnClickListener {

    /**
     * Pager adapter built in onLazyLoad over listView; being lateinit, reading it before
     * onLazyLoad has run throws.
     */
    lateinit var adapter: CompositionWriteAdapter

    /**
     * The seven step fragments in pager order, so page index i is step i + 1; the validation in
     * onPageSelected and isNext depends on this order.
     */
    lateinit var listView: ArrayList<BaseFragment>

    /**
     * Set in onCreateView; every other method reaches its views through it, so none of them may
     * run before onCreateView.
     */
    lateinit var databind: FragmentCompositionWriteDiscussBinding


    /**
     * Inflated with attachToParent false because the fragment manager attaches the returned root
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        databind = DataBindingUtil.inflate(inflater, R.layout.fragment_composition_write_discuss, container, false)

        return databind.root
    }

    /**
     * All view setup lives here, not in onCreateView, and EventBus registration happens here too,
     * so the subscriber methods below receive messages only after the lazy load has run.
     */
    override fun onLazyLoad() {
        EventBus.getDefault().register(this)

        // Falls back to common_dp20 when Utils.getStateBar() reports 0, so the status bar gap is
        // never zero.
        statusHeight = if (Utils.getStateBar() == 0) resources.getDimensionPixelOffset(R.dimen.common_dp20) else Utils.getStateBar()
        if (databind.frame != null) {
            // On API 19 and later the title bar grows by the status bar height and pads its
            // content down by the same amount; on older versions it keeps only the base
            // common_top_height_lower height.
            if (Build.VERSION.SDK_INT >= 19) {
                databind.frame!!.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.common_top_height_lower) + statusHeight
                databind.frame!!.setPadding(0, statusHeight, 0, 0)
            } else {
                databind.frame!!.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.common_top_height_lower)
            }
        }
        databind.frame!!.setBackgroundColor(resources.getColor(R.color.ffffff))
        var title = databind.frame!!.findViewById<View>(R.id.title_bar_title) as TextView
        val linearLayout = databind.frame!!.findViewById<View>(R.id.li_bar_right) as LinearLayout
        linearLayout.visibility = View.VISIBLE
        title.text = "一品高分作文"
        title.setTextColor(resources.getColor(R.color.text_color_black))
        // The order of these adds fixes which fragment each pager index shows.
        listView = ArrayList()
        listView.add(NewSevenOneFragment())
        listView.add(NewSevenTwoFragment())
        listView.add(NewSevenThreeFragment())
        listView.add(NewSevenFourFragment())
        listView.add(NewSevenFiveFragment())
        listView.add(NewSevenSixFragment())
        listView.add(NewSevenSevenFragment())

        adapter = CompositionWriteAdapter(childFragmentManager, listView)
        databind.viewPager.adapter = adapter
        databind.viewPager.pageMargin = resources.getDimensionPixelOffset(R.dimen.common_dp8)
        // A limit of 7 covers every other page (six are enough), so no step fragment is torn down
        // while the user switches steps and its entered text stays in its views.
        databind.viewPager.offscreenPageLimit = 7
        title.typeface = MainApplication.INSTANCE.typeface
        title = databind.frame!!.findViewById<View>(R.id.title_bar_right) as TextView
        title.typeface = MainApplication.INSTANCE.typeface

        // The first label starts in typefaceM and the rest in typeface, matching the initial page
        // 0, the same faces compositionSeven(1) would set.
        databind.tvSevenOne.typeface = MainApplication.INSTANCE.typefaceM
        databind.tvSevenTwo.typeface = MainApplication.INSTANCE.typeface
        databind.tvSevenThree.typeface = MainApplication.INSTANCE.typeface
        databind.tvSevenFour.typeface = MainApplication.INSTANCE.typeface
        databind.tvSevenFive.typeface = MainApplication.INSTANCE.typeface
        databind.tvSevenSix.typeface = MainApplication.INSTANCE.typeface
        databind.tvSevenSeven.typeface = MainApplication.INSTANCE.typeface

        //viewpager切换监听
        databind.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }


            // Checks the step being entered against the draft. On failure it jumps back one page
            // without animation, shows a toast and returns, skipping the analytics and restyling
            // below. Pages 0 and 5 have no entry check here.
            override fun onPageSelected(position: Int) {
                when (position) {
                    1 -> {
                        // Page 1 needs a non-null draft and a non-empty one.fourString. Only this
                        // case stamps time, so the nested onPageSelected(0) fired by
                        // setCurrentItem(0) falls inside the 300 ms window and skips restyling.
                        if (Constants.discuss.isNull()) {
                            time = System.currentTimeMillis()
                            databind.viewPager.setCurrentItem(0, false)
                            Toast.makeText(context!!.applicationContext, "核心话题必须要填写", Toast.LENGTH_SHORT).show()
                            return
                        }
                        if (StringUtils.isEmpty(Constants.discuss.one!!.fourString)) {
                            time = System.currentTimeMillis()
                            databind.viewPager.setCurrentItem(0, false)
                            Toast.makeText(context!!.applicationContext, "核心话题必须要填写", Toast.LENGTH_SHORT).show()
                            return
                        }
                    }

                    // Entering page 2 needs two.threeString; unlike page 1 no time stamp is taken,
                    // so the nested call for page 1 restyles normally.
                    2 -> if (StringUtils.isEmpty(Constants.discuss.two!!.threeString)) {
                        databind.viewPager.setCurrentItem(1, false)
                        Toast.makeText(context!!.applicationContext, "提炼中心句必须要填写", Toast.LENGTH_SHORT).show()
                        return
                    }

                    // Passes if any item in threeOneList or threeTwoList has a oneEditString, or
                    // if threeThreeList has one and twoBoolean is true. Example: only
                    // threeThreeList filled and twoBoolean false gives a toast and a return to
                    // page 2.
                    3 -> {
                        var isOneFull = false
                        for (list1 in Constants.discuss.three!!.threeOneList) {
                            if (!StringUtils.isEmpty(list1.oneEditString)) {
                                isOneFull = true
                            }
                        }
                        var isTwoFull = false
                        for (list1 in Constants.discuss.three!!.threeTwoList) {
                            if (!StringUtils.isEmpty(list1.oneEditString)) {
                                isTwoFull = true
                            }
                        }
                        var isThreeFull = false
                        for (list1 in Constants.discuss.three!!.threeThreeList) {
                            if (!StringUtils.isEmpty(list1.oneEditString)) {
                                isThreeFull = true
                            }
                        }
                        if (!isOneFull && !isTwoFull && !(isThreeFull && Constants.discuss.three!!.twoBoolean)) {
                            Toast.makeText(context!!.applicationContext, "结构必须要填写一项", Toast.LENGTH_SHORT).show()
                            databind.viewPager.setCurrentItem(2, false)
                            return
                        }
                    }
                    // Page 4 needs at least one of the four title strings in the draft's four
                    // section to be non-empty.
                    4 -> if (StringUtils.isEmpty(Constants.discuss.four!!.twoOneString) && StringUtils.isEmpty(Constants.discuss.four!!.twoTwoString)
                            && StringUtils.isEmpty(Constants.discuss.four!!.twoThreeString) && StringUtils.isEmpty(Constants.discuss.four!!.twoFourString)) {
                        Toast.makeText(context!!.applicationContext, "拟题必须要填写一项", Toast.LENGTH_SHORT).show()
                        databind.viewPager.setCurrentItem(3, false)
                        return
                    }

                    // Each of the three lists is checked in turn. isFull turns true at the first
                    // item whose own oneEditString is empty, or at an item whose oneList holds a
                    // non-empty oneEditString; the inner break leaves only the inner loop. An
                    // empty list leaves isFull false. Example: one item with oneEditString "a" and
                    // all sub-items empty gives false and a return to page 5.
                    6 -> {
                        var isFull = false
                        for (oneListBean in Constants.discuss.three!!.threeOneList) {
                            if (StringUtils.isEmpty(oneListBean.oneEditString)) {
                                isFull = true
                                break
                            }
                            for (threeItemBean in oneListBean.oneList) {
                                if (!StringUtils.isEmpty(threeItemBean.oneEditString)) {
                                    isFull = true
                                    break
                                }
                            }
                        }
                        if (!isFull) {
                            Toast.makeText(context!!.applicationContext, "主题中显示的编辑框要填写", Toast.LENGTH_SHORT).show()
                            databind.viewPager.setCurrentItem(5, false)
                            return
                        }
                        isFull = false
                        for (oneListBean in Constants.discuss.three!!.threeTwoList) {
                            if (StringUtils.isEmpty(oneListBean.oneEditString)) {
                                isFull = true
                                break
                            }
                            for (threeItemBean in oneListBean.oneList) {
                                if (!StringUtils.isEmpty(threeItemBean.oneEditString)) {
                                    isFull = true
                                    break
                                }
                            }
                        }
                        if (!isFull) {
                            Toast.makeText(context!!.applicationContext, "主题中显示的编辑框要填写", Toast.LENGTH_SHORT).show()
                            databind.viewPager.setCurrentItem(5, false)
                            return
                        }
                        isFull = false
                        for (oneListBean in Constants.discuss.three!!.threeThreeList) {
                            if (StringUtils.isEmpty(oneListBean.oneEditString)) {
                                isFull = true
                                break
                            }
                            for (threeItemBean in oneListBean.oneList) {
                                if (!StringUtils.isEmpty(threeItemBean.oneEditString)) {
                                    isFull = true
                                    break
                                }
                            }
                        }
                        if (!isFull) {
                            Toast.makeText(context!!.applicationContext, "主题中显示的编辑框要填写", Toast.LENGTH_SHORT).show()
                            databind.viewPager.setCurrentItem(5, false)
                            return
                        }
                    }
                }



                // pageCurrent still holds the previous page, so the analytics event and the
                // EventBus string belong to the page being left. They fire only when the page
                // really changed. Example: a rejected move to page 1 returns before pageCurrent is
                // updated, so the nested call for page 0 sees 0 == 0 and sends nothing.
                if (pageCurrent != position) {
                    when (pageCurrent) {
                        0 -> {
                            // Constants.LITTLESTYLE == 1 picks the _DISCCUSS variant of each
                            // analytics event; any other value picks the plain one.
                            if (Constants.LITTLESTYLE == 1) {
                                MobclickAgent.onEvent(MainApplication.INSTANCE, UmengAccountConstants.GO_INTO_ONE_DISCCUSS)
                            } else {
                                MobclickAgent.onEvent(MainApplication.INSTANCE, UmengAccountConstants.GO_INTO_ONE)
                            }
                            // Each page sends its own fixed string; subscribers match on the exact
                            // text.
                            EventBus.getDefault().post("0x0048")
                        }

                        1 -> {
                            if (Constants.LITTLESTYLE == 1) {
                                MobclickAgent.onEvent(MainApplication.INSTANCE, UmengAccountConstants.GO_INTO_TWO_DISCCUSS)
                            } else {
                                MobclickAgent.onEvent(MainApplication.INSTANCE, UmengAccountConstants.GO_INTO_TWO)
                            }
                            EventBus.getDefault().post("0x0049")
                        }

                        2 -> {
                            if (Constants.LITTLESTYLE == 1) {
                                MobclickAgent.onEvent(MainApplication.INSTANCE, UmengAccountConstants.GO_INTO_THREE_DISCCUSS)
                            } else {
                                MobclickAgent.onEvent(MainApplication.INSTANCE, UmengAccountConstants.GO_INTO_THREE)
                            }
                            EventBus.getDefault().post("0x0050")
                        }

                        3 -> {
                            if (Constants.LITTLESTYLE == 1) {
                                MobclickAgent.onEvent(MainApplication.INSTANCE, UmengAccountConstants.GO_INTO_FOUR_DISCCUSS)
                            } else {
                                MobclickAgent.onEvent(MainApplication.INSTANCE, UmengAccountConstants.GO_INTO_FOUR)
                            }
                            EventBus.getDefault().post("0x0051")
                        }

                        4 -> {
                            if (Constants.LITTLESTYLE == 1) {
                                MobclickAgent.onEvent(MainApplication.INSTANCE, UmengAccountConstants.GO_INTO_FIVE_DISCCUSS)
                            } else {
                                MobclickAgent.onEvent(MainApplication.INSTANCE, UmengAccountConstants.GO_INTO_FIVE)
                            }
                            EventBus.getDefault().post("0x0052")
                        }

                        5 -> {
                            if (Constants.LITTLESTYLE == 1) {
                                MobclickAgent.onEvent(MainApplication.INSTANCE, UmengAccountConstants.GO_INTO_SIX_DISCCUSS)
                            } else {
                                MobclickAgent.onEvent(MainApplication.INSTANCE, UmengAccountConstants.GO_INTO_SIX)
                            }
                            EventBus.getDefault().post("0x0053")
                        }

                        6 -> {
                            if (Constants.LITTLESTYLE == 1) {
                                MobclickAgent.onEvent(MainApplication.INSTANCE, UmengAccountConstants.GO_INTO_SEVEN_DISCCUSS)
                            } else {
                                MobclickAgent.onEvent(MainApplication.INSTANCE, UmengAccountConstants.GO_INTO_SEVEN)
                            }
                            EventBus.getDefault().post("0x0054")
                        }
                    }

                    // Updated only here, after the entry check has passed, so it always names a
                    // page that was accepted.
                    pageCurrent = position
                }

                //300ms后才生效
                if (System.currentTimeMillis() - time > 300) {
                    // compositionSeven counts steps from 1 while pager positions count from 0,
                    // hence the + 1; setTriangle takes the 0-based position directly.
                    compositionSeven(position + 1)
                    setTriangle(position)
                    // Only pages 1, 2 and 5 send an extra message on entry, and only when the 300
                    // ms window has passed.
                    when (position) {
                        1 -> EventBus.getDefault().post("0x0028")
                        2 -> EventBus.getDefault().post("0x0029")
                        5 -> EventBus.getDefault().post("0x0036")
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        //获取liSeven的高度
        databind.liSeven.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            // Records the laid-out height of liSeven once in Constants.tabChangeHeight, then
            // removes the listener so later layout passes do not overwrite it.
            override fun onGlobalLayout() {
                Constants.tabChangeHeight = databind.liSeven.height
                databind.liSeven.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        //click
        setOnClick()
        // Places the marker under the first step; the icons keep their layout defaults until
        // compositionSeven first runs.
        setTriangle(0)
    }

    //点击事件
    fun setOnClick() {
        // The seven step backgrounds, the next button and the right title bar container all route
        // to onClick.
        databind.imgSevenOneBg.setOnClickListener(this)
        databind.imgSevenTwoBg.setOnClickListener(this)
        databind.imgSevenThreeBg.setOnClickListener(this)
        databind.imgSevenFourBg.setOnClickListener(this)
        databind.imgSevenFiveBg.setOnClickListener(this)
        databind.imgSevenSixBg.setOnClickListener(this)
        databind.imgSevenSevenBg.setOnClickListener(this)
        databind.imgNext.setOnClickListener(this)
        databind.frame!!.findViewById<LinearLayout>(R.id.li_bar_right).setOnClickListener(this)
    }

    //初始化三角位置

    fun setTriangle(position: Int) {
        // Splits the screen width minus common_dp50 into seven slots; left is the centre of the
        // chosen slot, shifted by common_dp25 and pulled back by common_dp6, half the 12dp marker,
        // so the marker sits centred. Example: WIDTH 1080 with dp50=150, dp25=75, dp6=18 gives
        // width 930/7 = 132 by integer division, and position 2 gives 264 + 66 + 75 - 18 = 387.
        val width = (Constants.WIDTH - resources.getDimensionPixelOffset(R.dimen.common_dp50)) / 7
        val left = position * width + width / 2 + resources.getDimensionPixelOffset(R.dimen.common_dp25) - resources.getDimensionPixelOffset(R.dimen.common_dp6)
        val relativeLayout = RelativeLayout.LayoutParams(resources.getDimensionPixelOffset(R.dimen.common_dp12), resources.getDimensionPixelOffset(R.dimen.common_dp12))
        // The negative bottom margin of common_dp1 lets the marker overlap the view it sits above
        // by one dp.
        relativeLayout.setMargins(left, 0, 0, -resources.getDimensionPixelOffset(R.dimen.common_dp1))
        relativeLayout.addRule(RelativeLayout.ABOVE, R.id.view)
        // A new LayoutParams is built on every call, so nothing from the previous position carries
        // over.
        databind.view1.layoutParams = relativeLayout
    }

    //七步成文 -- 各种背景处理
    fun compositionSeven(position: Int) {
        //图像变化
        setImageStep(position)
        //字体处理
        databind.tvSevenOne.typeface = if (position == 1) MainApplication.INSTANCE.typefaceM else MainApplication.INSTANCE.typeface
        // position is 1-based; exactly one label gets typefaceM, and a value outside 1..7 leaves
        // every label in the normal face.
        databind.tvSevenTwo.typeface = if (position == 2) MainApplication.INSTANCE.typefaceM else MainApplication.INSTANCE.typeface
        databind.tvSevenThree.typeface = if (position == 3) MainApplication.INSTANCE.typefaceM else MainApplication.INSTANCE.typeface
        databind.tvSevenFour.typeface = if (position == 4) MainApplication.INSTANCE.typefaceM else MainApplication.INSTANCE.typeface
        databind.tvSevenFive.typeface = if (position == 5) MainApplication.INSTANCE.typefaceM else MainApplication.INSTANCE.typeface
        databind.tvSevenSix.typeface = if (position == 6) MainApplication.INSTANCE.typefaceM else MainApplication.INSTANCE.typeface
        databind.tvSevenSeven.typeface = if (position == 7) MainApplication.INSTANCE.typefaceM else MainApplication.INSTANCE.typeface
        //字体颜色处理

        databind.tvSevenOne.setTextColor(if (position == 1) resources.getColor(R.color.black) else resources.getColor(R.color.black_262626))
        // Same 1-based rule for colour: the selected label turns black and the others
        // black_262626.
        databind.tvSevenTwo.setTextColor(if (position == 2) resources.getColor(R.color.black) else resources.getColor(R.color.black_262626))
        databind.tvSevenThree.setTextColor(if (position == 3) resources.getColor(R.color.black) else resources.getColor(R.color.black_262626))
        databind.tvSevenFour.setTextColor(if (position == 4) resources.getColor(R.color.black) else resources.getColor(R.color.black_262626))
        databind.tvSevenFive.setTextColor(if (position == 5) resources.getColor(R.color.black) else resources.getColor(R.color.black_262626))
        databind.tvSevenSix.setTextColor(if (position == 6) resources.getColor(R.color.black) else resources.getColor(R.color.black_262626))
        databind.tvSevenSeven.setTextColor(if (position == 7) resources.getColor(R.color.black) else resources.getColor(R.color.black_262626))
    }

    //步骤图像处理
    fun setImageStep(position: Int) {
        //图像处理
        databind.imgSevenOne.setImageResource(if (position == 1) R.mipmap.ic_seven_one_blue else R.mipmap.ic_seven_one_gray)
        // Each step has its own blue or gray icon, while all backgrounds share ic_seven_blue or
        // ic_seven_gray; the step equal to position (1-based) is blue and the rest are gray.
        databind.imgSevenOneBg.setBackgroundResource(if (position == 1) R.mipmap.ic_seven_blue else R.mipmap.ic_seven_gray)
        databind.imgSevenTwo.setImageResource(if (position == 2) R.mipmap.ic_seven_two_blue else R.mipmap.ic_seven_two_gray)
        databind.imgSevenTwoBg.setBackgroundResource(if (position == 2) R.mipmap.ic_seven_blue else R.mipmap.ic_seven_gray)
        databind.imgSevenThree.setImageResource(if (position == 3) R.mipmap.ic_seven_three_blue else R.mipmap.ic_seven_three_gray)
        databind.imgSevenThreeBg.setBackgroundResource(if (position == 3) R.mipmap.ic_seven_blue else R.mipmap.ic_seven_gray)
        databind.imgSevenFour.setImageResource(if (position == 4) R.mipmap.ic_seven_four_blue else R.mipmap.ic_seven_four_gray)
        databind.imgSevenFourBg.setBackgroundResource(if (position == 4) R.mipmap.ic_seven_blue else R.mipmap.ic_seven_gray)
        databind.imgSevenFive.setImageResource(if (position == 5) R.mipmap.ic_seven_five_blue else R.mipmap.ic_seven_five_gray)
        databind.imgSevenFiveBg.setBackgroundResource(if (position == 5) R.mipmap.ic_seven_blue else R.mipmap.ic_seven_gray)
        databind.imgSevenSix.setImageResource(if (position == 6) R.mipmap.ic_seven_six_blue else R.mipmap.ic_seven_six_gray)
        databind.imgSevenSixBg.setBackgroundResource(if (position == 6) R.mipmap.ic_seven_blue else R.mipmap.ic_seven_gray)
        databind.imgSevenSeven.setImageResource(if (position == 7) R.mipmap.ic_seven_seven_blue else R.mipmap.ic_seven_seven_gray)
        databind.imgSevenSevenBg.setBackgroundResource(if (position == 7) R.mipmap.ic_seven_blue else R.mipmap.ic_seven_gray)
    }

    //进入下一步，最后一步时发送0x00014
    fun next(currentItem: Int) {
        // currentItem is the 0-based page being left. Each branch scrolls one page forward with
        // animation and restyles for the new page; the scroll also triggers onPageSelected, which
        // runs its entry check and styling again. Any value above 6 does nothing.
        when (currentItem) {
            0 -> {
                databind.viewPager.setCurrentItem(1, true)
                compositionSeven(2)
                setTriangle(1)
            }
            1 -> {
                databind.viewPager.setCurrentItem(2, true)
                compositionSeven(3)
                setTriangle(2)
            }
            2 -> {
                databind.viewPager.setCurrentItem(3, true)
                compositionSeven(4)
                setTriangle(3)
            }
            3 -> {
                databind.viewPager.setCurrentItem(4, true)
                compositionSeven(5)
                setTriangle(4)
            }
            4 -> {
                databind.viewPager.setCurrentItem(5, true)
                compositionSeven(6)
                setTriangle(5)
            }
            5 -> {
                databind.viewPager.setCurrentItem(6, true)
                compositionSeven(7)
                setTriangle(6)
            }
            // On the last page there is no further page, so the same string the right title bar
            // button sends is posted instead.
            6 -> EventBus.getDefault().post("0x00014")
        }
    }

    /**
     * Pairs with the registration in onLazyLoad so this fragment stops receiving EventBus messages
     * once destroyed.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Time of the last rejected move to page 1. onPageSelected restyles only when more than 300 ms
     * have passed since then; it starts at 0, so the check passes until the first rejection.
     */
    var time: Long = 0

    /**
     * Last page accepted by onPageSelected; it starts at 0 to match the pager's initial page.
     */
    var pageCurrent = 0

    //收到0x0031时回到第一步
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun clearWriteComposition(update: String) {
        // 0x0031 resets to step one without animation.
        if ("0x0031" == update) {
            // Restyles before moving; if the pager was elsewhere, setCurrentItem then fires
            // onPageSelected, which sends the leaving event for the old page.
            compositionSeven(1)
            setTriangle(0)
            databind.viewPager.setCurrentItem(0, false)
        }
    }

    //视频消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun update(data: UpdateTypeBean) {
        // Only types 1001 to 1999 are handled, mapped to a 1-based step by subtracting 1000. Step
        // 1 is always allowed; later steps need isNext(type - 1), the 0-based page index. Example:
        // 1004 gives step 4, checks isNext(3) and jumps to page 3 without animation.
        if (data.type!! > 1000 && data.type!! < 2000) {
            val type = data.type!! - 1000
            if (type > 1) {
                if (!isNext(type - 1)) {
                    Toast.makeText(context!!, "请先完成前面选项再观看视频", Toast.LENGTH_SHORT).show()
                    return
                }
            }
            compositionSeven(type)
            setTriangle(type - 1)
            databind.viewPager.setCurrentItem(type - 1, false)
        }
    }

    //判断当前能点击到哪一个
    fun isNext(position: Int): Boolean {
        // position is the 0-based target page, and the checks add up: each threshold adds the rule
        // for one earlier step. Example: isNext(3) checks steps one, two and three, and isNext(5)
        // adds nothing beyond isNext(4). A null draft blocks every position, even 0.
        if (Constants.discuss.isNull()) {
            return false
        }
        //判断核心话题
        if (position > 0) {
            if (StringUtils.isEmpty(Constants.discuss.one!!.fourString)) {
                return false
            }
        }
        //判断中心句
        if (position > 1) {
            if (StringUtils.isEmpty(Constants.discuss.two!!.threeString)) {
                return false
            }
        }
        //判断结构是否填写
        if (position > 2) {
            var isOneFull = false
            for (list1 in Constants.discuss.three!!.threeOneList) {
                if (!StringUtils.isEmpty(list1.oneEditString)) {
                    isOneFull = true
                }
            }
            var isTwoFull = false
            for (list1 in Constants.discuss.three!!.threeTwoList) {
                if (!StringUtils.isEmpty(list1.oneEditString)) {
                    isTwoFull = true
                }
            }
            var isThreeFull = false
            for (list1 in Constants.discuss.three!!.threeThreeList) {
                if (!StringUtils.isEmpty(list1.oneEditString)) {
                    isThreeFull = true
                }
            }
            // Same structure rule as entering page 3 in onPageSelected: either of the first two
            // lists filled, or the third filled with twoBoolean set.
            if (!isOneFull && !isTwoFull) {
                if (!isThreeFull) {
                    return false
                }
                if (!Constants.discuss.three!!.twoBoolean) {
                    return false
                }
            }

        }
        //拟题
        if (position > 3) {
            if (StringUtils.isEmpty(Constants.discuss.four!!.twoOneString) && StringUtils.isEmpty(Constants.discuss.four!!.twoTwoString)
                    && StringUtils.isEmpty(Constants.discuss.four!!.twoThreeString) && StringUtils.isEmpty(Constants.discuss.four!!.twoFourString)) {
                return false
            }
        }
        //主体是否填写
        if (position > 5) {
            // Same body rule as entering page 6 in onPageSelected, applied to all three lists in
            // turn; an empty list fails.
            var isFull = false
            for (oneListBean in Constants.discuss.three!!.threeOneList) {
                if (StringUtils.isEmpty(oneListBean.oneEditString)) {
                    isFull = true
                    break
                } else {
                    for (threeItemBean in oneListBean.oneList) {
                        if (!StringUtils.isEmpty(threeItemBean.oneEditString)) {
                            isFull = true
                            break
                        }
                    }
                }
            }
            if (!isFull) {
                return false
            }
            isFull = false
            for (oneListBean in Constants.discuss.three!!.threeTwoList) {
                if (StringUtils.isEmpty(oneListBean.oneEditString)) {
                    isFull = true
                    break
                } else {
                    for (threeItemBean in oneListBean.oneList) {
                        if (!StringUtils.isEmpty(threeItemBean.oneEditString)) {
                            isFull = true
                            break
                        }
                    }
                }
            }
            if (!isFull) {
                return false
            }
            isFull = false
            for (oneListBean in Constants.discuss.three!!.threeThreeList) {
                if (StringUtils.isEmpty(oneListBean.oneEditString)) {
                    isFull = true
                    break
                } else {
                    for (threeItemBean in oneListBean.oneList) {
                        if (!StringUtils.isEmpty(threeItemBean.oneEditString)) {
                            isFull = true
                            break
                        }
                    }
                }
            }
            if (!isFull) {
                return false
            }
        }
        return true
    }

    /**
     * Step icon taps jump without animation after isNext passes for the target page; the first
     * step needs no check. A failed check returns silently, with no toast.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_bar_title -> {
                EventBus.getDefault().post("test")
            }
            // Sends the same string as finishing the last step through next.
            R.id.li_bar_right -> EventBus.getDefault().post("0x00014")
            R.id.img_seven_one_bg -> {
                compositionSeven(1)
                setTriangle(0)
                databind.viewPager.setCurrentItem(0, false)
            }
            R.id.img_seven_two_bg -> {
                if (!isNext(1)) {
                    return
                }
                compositionSeven(2)
                setTriangle(1)
                databind.viewPager.setCurrentItem(1, false)
            }
            R.id.img_seven_three_bg -> {
                if (!isNext(2)) {
                    return
                }
                compositionSeven(3)
                setTriangle(2)
                databind.viewPager.setCurrentItem(2, false)
            }
            R.id.img_seven_four_bg -> {
                if (!isNext(3)) {
                    return
                }
                compositionSeven(4)
                setTriangle(3)
                databind.viewPager.setCurrentItem(3, false)
            }
            R.id.img_seven_five_bg -> {
                if (!isNext(4)) {
                    return
                }
                compositionSeven(5)
                setTriangle(4)
                databind.viewPager.setCurrentItem(4, false)
            }
            R.id.img_seven_six_bg -> {
                if (!isNext(5)) {
                    return
                }
                compositionSeven(6)
                setTriangle(5)
                databind.viewPager.setCurrentItem(5, false)
            }
            R.id.img_seven_seven_bg -> {
                if (!isNext(6)) {
                    return
                }
                compositionSeven(7)
                setTriangle(6)
                databind.viewPager.setCurrentItem(6, false)
            }
            R.id.img_next -> {
                // Checks the page after the current one. Example: on page 2 it calls isNext(3),
                // covering steps one to three, and then next(2) animates to page 3. On page 6 it
                // calls isNext(7), which applies the same rules as isNext(6), before next posts
                // the finishing string.
                if (!isNext(databind.viewPager.currentItem + 1)) {
                    return
                }
                next(databind.viewPager.currentItem)
            }
        }
    }

}
