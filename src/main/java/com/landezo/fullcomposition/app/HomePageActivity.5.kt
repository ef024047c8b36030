package com.landezo.fullcomposition.app

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import com.umeng.socialize.UMShareListener
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.base.BaseActivity
import com.landezo.fullcomposition.app.data.seven.discuss.DiscussSevenDataListTwo
import com.landezo.fullcomposition.app.data.seven.narrate.NarrateSevenDataListFour
import com.landezo.fullcomposition.app.data.seven.narrate.NarrateSevenDataListOne
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.databinding.ActivityHomePageBinding
import com.landezo.fullcomposition.library.utils.StringUtils
import com.landezo.fullcomposition.library.utils.SystemStyleStatusUtils
import java.util.Stack
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hosts the pager and the slide-out summary panels; EventBus string events drive which panel is
 * filled, shown or cleared.
 */
class HomePageActivity : BaseActivity(), RadioGroup.OnCheckedChangeListener, UMShareListener {

    lateinit var databind: ActivityHomePageBinding

    private var inflater: LayoutInflater? = null

    /**
     * Hold the rows inflated at runtime into the narrative panel, so they can be removed again on
     * close or reset. They must be created before any "0x0026" event, or the !! dereferences
     * throw.
     */
    private var mStack: Stack<View>? = null
    private var mStackTwo: Stack<View>? = null

    /**
     * Delivered on the main thread, which the view updates below require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openSlideMenu(open: String) {
        if ("0x00010" == open) {
            //立意类型
            databind.reRight.visibility = View.VISIBLE
            //解析
            initIdeaContent(false)
        } else if ("0x0032" == open) {
            //立意类型
            databind.reRightComposition.visibility = View.VISIBLE
            //解析
            initIdeaContentComposition(false)
        } else if ("0x00011" == open) {
            //立意类型 折叠

        } else if ("0x0033" == open) {
            //立意类型 折叠


        } else if ("test" == open) {

            databind.viewpager.currentItem = 3

        } else if ("0x00012" == open) {

            pemission(open, 0)

        } else if ("0x00022" == open) {

            pemission(open, 1)

        } else if ("0x00017" == open) {

            pemission(open, 1)

        } else if ("0x00018" == open) {

            pemission(open, 1)

        } else if ("0x00019" == open) {

            pemission(open, 1)

        } else if ("0x00020" == open) {

            pemission(open, 1)

        } else if ("0x00021" == open) {

            pemission(open, 1)

        } else if ("0x00014" == open) {

            // The fourth radio button is checked along with the page change so the tab bar matches
            // the shown page.
            databind.viewpager.currentItem = 3

            databind.mainFour.isChecked = true


            // The status bar style changes with the page; "0x00016" switches it back when
            // returning to page 0.
            SystemStyleStatusUtils.setLightStatusBar(this, true)

        } else if ("0x00016" == open) {

            databind.viewpager.currentItem = 0

            SystemStyleStatusUtils.setLightStatusBar(this, false)

        } else if ("0x0026" == open) {

            // Rows left from an earlier open are removed before refilling, so reopening does not
            // duplicate them.
            val layout = findViewById<View>(R.id.layout_left)

            layout.visibility = View.VISIBLE

            val left = databind.layoutLeft

            //金句套路表情部分
            if (mStack!!.size > 0) {
                // The range is computed once before the loop, so it runs once per pushed view and
                // empties the stack even though pop() shrinks it.
                for (i in 0 until mStack!!.size) {
                    left.liFiveOne.removeView(mStack!!.pop())
                }
            }

            //剧情穿插部分
            if (mStackTwo!!.size > 0) {
                for (i in 0 until mStackTwo!!.size) {
                    left.liEight.removeView(mStackTwo!!.pop())
                }
            }

            // Tapping the overlay hides the panel and drops the dynamic rows. Each open calls
            // setOnClickListener again, which replaces the previous listener rather than stacking
            // another.
            left.view.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val layout = findViewById<View>(R.id.layout_left)

                    layout.visibility = View.GONE

                    val left = databind.layoutLeft

                    //金句套路表情部分
                    if (mStack!!.size > 0) {
                        for (i in 0 until mStack!!.size) {
                            left.liFiveOne.removeView(mStack!!.pop())
                        }
                    }

                    //剧情穿插部分
                    if (mStackTwo!!.size > 0) {
                        for (i in 0 until mStackTwo!!.size) {

                            left.liEight.removeView(mStackTwo!!.pop())
                        }
                    }
                }

            })


            // Inside this branch, narrate.two.two must hold at least three NarrateSevenDataListOne
            // entries and narrate.four.two at least one NarrateSevenDataListFour. Fewer entries
            // throw IndexOutOfBoundsException, and another element type throws ClassCastException.
            if (!Constants.narrate.isNull()) {

                //一
                left.tvLiOneOne.setText(Constants.narrate.one!!.two)
                left.tvOneOne.setText(Constants.narrate.one!!.twoOneEditString)
                left.tvTwoOne.setText(Constants.narrate.one!!.threeOneEditString)
                left.tvThreeOne.setText(Constants.narrate.one!!.threeTwoEditString)

                //四

                left.tvFourOneOne.setText(Constants.narrate.two!!.oneOneSelect)
                left.tvFourTwo.setText(Constants.narrate.two!!.oneTwoSelect)
                left.tvFourThree.setText(Constants.narrate.two!!.oneThreeSelect)
                left.tvFourFour.setText(Constants.narrate.two!!.oneFourSelect)


                //五
                if (!StringUtils.isEmpty(
                        (Constants.narrate.two!!.two[0] as NarrateSevenDataListOne).oneEditString
                    )
                ) {
                    left.tvFiveOneWo.setText((Constants.narrate.two!!.two[0] as NarrateSevenDataListOne).oneEditString)
                } else {
                    left.tvFiveOneWo.setText("")
                }
                if (!StringUtils.isEmpty(
                        (Constants.narrate.two!!.two[1] as NarrateSevenDataListOne).oneEditString
                    )
                ) {
                    left.tvFiveTwoTwo.setText((Constants.narrate.two!!.two[1] as NarrateSevenDataListOne).oneEditString)
                } else {
                    left.tvFiveTwoTwo.setText("")
                }
                if (!StringUtils.isEmpty(
                        (Constants.narrate.two!!.two[2] as NarrateSevenDataListOne).oneEditString
                    )
                ) {
                    left.tvFiveThreeTwo.setText((Constants.narrate.two!!.two[2] as NarrateSevenDataListOne).oneEditString)
                } else {
                    left.tvFiveThreeTwo.setText("")
                }


                // oneSelect true shows "详", false shows "略". The same rule applies to every entry,
                // including the inflated rows.
                if ((Constants.narrate.two!!.two[0] as NarrateSevenDataListOne).oneSelect) {
                    left.tvFiveOneOne.setText("详")
                } else {
                    left.tvFiveOneOne.setText("略")
                }
                if ((Constants.narrate.two!!.two[1] as NarrateSevenDataListOne).oneSelect) {
                    left.tvFiveTwoOne.setText("详")
                } else {
                    left.tvFiveTwoOne.setText("略")
                }
                if ((Constants.narrate.two!!.two[2] as NarrateSevenDataListOne).oneSelect) {
                    left.tvFiveThreeOne.setText("详")
                } else {
                    left.tvFiveThreeOne.setText("略")
                }


                // Entries 0 to 2 go into the fixed rows above; only entries beyond them get
                // inflated rows. For example, with 5 entries, rows are inflated for indices 3 and
                // 4.
                if (Constants.narrate.two!!.two.size > 3) {
                    // No rows are added while the container already has at least as many children
                    // as there are entries.
                    if (left.liFiveOne.childCount < Constants.narrate.two!!.two.size) {
                        for (i in 0 until Constants.narrate.two!!.two.size) {

                            if (i > 2) {

                                val inflateOne =
                                    inflater!!.inflate(R.layout.draw_left_select_material, null)

                                left.liFiveOne.addView(inflateOne)

                                val tvOne = inflateOne.findViewById<TextView>(R.id.tv_five_one_one)
                                val tvWo = inflateOne.findViewById<TextView>(R.id.tv_five_one_wo)

                                if ((Constants.narrate.two!!.two[i] as NarrateSevenDataListOne).oneSelect) {
                                    tvOne.text = "详"
                                } else {
                                    tvOne.text = "略"
                                }


                                if (!StringUtils.isEmpty(
                                        (Constants.narrate.two!!.two[i] as NarrateSevenDataListOne).oneEditString
                                    )
                                ) {
                                    tvWo.text = (Constants.narrate.two!!.two[i] as NarrateSevenDataListOne).oneEditString
                                } else {
                                    tvWo.text = ""
                                }

                                // Every inflated row is pushed so the clear paths can remove
                                // exactly these views and leave the fixed rows in place.
                                mStack!!.push(inflateOne)

                            }

                        }

                    }
                }

                if (!StringUtils.isEmpty(Constants.narrate.four!!.oneEdit)) {
                    left.tvSixContent.setText(Constants.narrate.four!!.oneEdit)
                } else {
                    left.tvSixContent.setText("")
                }


                if (!StringUtils.isEmpty((Constants.narrate.four!!.two[0] as NarrateSevenDataListFour).one!!.twoString)) {
                    left.tvSevenOneOne.setText((Constants.narrate.four!!.two[0] as NarrateSevenDataListFour).one!!.twoString)
                } else {
                    left.tvSevenOneOne.setText("")
                }

                if (!StringUtils.isEmpty((Constants.narrate.four!!.two[0] as NarrateSevenDataListFour).two!!.twoString)) {
                    left.tvSevenOneTwo.setText((Constants.narrate.four!!.two[0] as NarrateSevenDataListFour).two!!.twoString)
                } else {
                    left.tvSevenOneTwo.setText("")
                }

                if (!StringUtils.isEmpty((Constants.narrate.four!!.two[0] as NarrateSevenDataListFour).three!!.twoString)) {
                    left.tvSevenOneThree.setText((Constants.narrate.four!!.two[0] as NarrateSevenDataListFour).three!!.twoString)
                } else {
                    left.tvSevenOneThree.setText("")
                }

                if (!StringUtils.isEmpty((Constants.narrate.four!!.two[0] as NarrateSevenDataListFour).four!!.twoString)) {
                    left.tvSevenOneFour.setText((Constants.narrate.four!!.two[0] as NarrateSevenDataListFour).four!!.twoString)
                } else {
                    left.tvSevenOneFour.setText("")
                }

                // Entry 0 fills the fixed tvSevenOne rows; only lists longer than one get extra
                // rows.
                if (Constants.narrate.four!!.two.size > 1) {

                    Log.d("ddd", "=======================ddddd:" + left.liEight.childCount)

                    if (left.liEight.childCount < Constants.narrate.four!!.two.size) {
                        for (i in 0 until Constants.narrate.four!!.two.size) {

                            // Index 0 is skipped because the fixed views above already show it.
                            if (i > 0) {
                                val inflateOne =
                                    inflater!!.inflate(R.layout.draw_left_plot, null)

                                left.liEight.addView(inflateOne)

                                val tvOne = inflateOne.findViewById<TextView>(R.id.tv_one)
                                val tvTwo = inflateOne.findViewById<TextView>(R.id.tv_two)
                                val tvThree = inflateOne.findViewById<TextView>(R.id.tv_three)
                                val tvFour = inflateOne.findViewById<TextView>(R.id.tv_four)

                                if (!StringUtils.isEmpty((Constants.narrate.four!!.two[i] as NarrateSevenDataListFour).one!!.twoString)) {
                                    tvOne.text = (Constants.narrate.four!!.two[i] as NarrateSevenDataListFour).one!!.twoString
                                } else {
                                    tvOne.text = ""
                                }

                                if (!StringUtils.isEmpty((Constants.narrate.four!!.two[i] as NarrateSevenDataListFour).two!!.twoString)) {
                                    tvTwo.text = (Constants.narrate.four!!.two[i] as NarrateSevenDataListFour).two!!.twoString
                                } else {
                                    tvTwo.text = ""
                                }

                                if (!StringUtils.isEmpty((Constants.narrate.four!!.two[i] as NarrateSevenDataListFour).three!!.twoString)) {
                                    tvThree.text = (Constants.narrate.four!!.two[i] as NarrateSevenDataListFour).three!!.twoString
                                } else {
                                    tvThree.text = ""
                                }

                                if (!StringUtils.isEmpty((Constants.narrate.four!!.two[i] as NarrateSevenDataListFour).four!!.twoString)) {
                                    tvFour.text = (Constants.narrate.four!!.two[i] as NarrateSevenDataListFour).four!!.twoString
                                } else {
                                    tvFour.text = ""
                                }

                                // Tracked separately from mStack because these rows live in
                                // liEight, not liFiveOne.
                                mStackTwo!!.push(inflateOne)

                            }

                        }

                    }
                }


            }

        } else if ("0x00015" == open) {

            // The shared data is reset first, then the dynamic rows are removed, so a later
            // "0x0026" rebuilds the panel from empty data.
            Constants.narrate.clear()

            val left = databind.layoutLeft

            //金句套路表情部分
            if (mStack!!.size > 0) {
                for (i in 0 until mStack!!.size) {
                    left.liFiveOne.removeView(mStack!!.pop())
                }
            }

            //剧情穿插部分
            if (mStackTwo!!.size > 0) {
                for (i in 0 until mStackTwo!!.size) {
                    left.liEight.removeView(mStackTwo!!.pop())
                }
            }

        } else if ("0x0027" == open) {
            //论述

            val left = databind.layoutLeftDiscuss
            // Cleared before showing so rows from a previous open do not accumulate. The overlay
            // tap clears again on close.
            clearDiscuss()
            val layout = findViewById<View>(R.id.layout_left_discuss)

            layout.visibility = View.VISIBLE

            left.view.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val layout = findViewById<View>(R.id.layout_left_discuss)

                    layout.visibility = View.GONE

                    clearDiscuss()

                }
            })

            if (!Constants.discuss.isNull()) {

                if (!StringUtils.isEmpty(Constants.discuss.one!!.fourString)) {
                    left.tvOneOne.setText(Constants.discuss.one!!.fourString)
                } else {
                    // An empty step-one text shows this sample line instead of a blank row.
                    left.tvOneOne.setText("第一步里输入的这里自动显示打满一整行的效果是这样")
                }

                if (!StringUtils.isEmpty(Constants.discuss.two!!.threeString)) {
                    left.tvTwoOne.setText(Constants.discuss.two!!.threeString)
                } else {
                    left.tvTwoOne.setText("第二步里输入的这里自动显示打满一整行的效果是这样")
                }

                // Only entries with non-empty text get a row. The section is hidden when none have
                // text. An empty list leaves the section's visibility unchanged.
                if (Constants.discuss.three!!.threeOneList.size > 0) {
                    var boolean1 = false
                    for (i in 0 until Constants.discuss.three!!.threeOneList.size) {
                        if (!StringUtils.isEmpty((Constants.discuss.three!!.threeOneList[i] as DiscussSevenDataListTwo).oneEditString)) {
                            addViewLiOne(
                                left.liAddOne,
                                Constants.discuss.three!!.threeOneList[i] as DiscussSevenDataListTwo, 1
                            )
                            boolean1 = true
                        }
                    }
                    if (boolean1) {
                        left.reReOne.visibility = View.VISIBLE
                    } else {
                        left.reReOne.visibility = View.GONE
                    }
                }

                if (Constants.discuss.three!!.threeTwoList.size > 0) {
                    var boolean1 = false
                    for (i in 0 until Constants.discuss.three!!.threeTwoList.size) {
                        if (!StringUtils.isEmpty((Constants.discuss.three!!.threeTwoList[i] as DiscussSevenDataListTwo).oneEditString)) {
                            addViewLiOne(
                                left.liAddTwoOne, Constants.discuss.three!!.threeTwoList[i] as DiscussSevenDataListTwo, 2
                            )
                            boolean1 = true
                        }
                    }
                    if (boolean1) {
                        left.reReTwo.visibility = View.VISIBLE
                    } else {
                        left.reReTwo.visibility = View.GONE
                    }
                }

                // twoBoolean picks between two label sets. Only the true branch renders
                // threeThreeList and uses threeTwo as a custom label. Otherwise the labels are
                // fixed and the third list is not shown.
                if (Constants.discuss.three!!.twoBoolean) {
                    left.tvThreeTwoOneTip.text = "层进+并列"
                    left.tvThreeOneOne.text = "是什么？："
                    left.tvThreeThreeOne.text = "怎么办？："
                    if (!StringUtils.isEmpty(Constants.discuss.three!!.threeTwo)) {
                        left.tvThreeTwoOne.text = Constants.discuss.three!!.threeTwo
                    } else {
                        // Default label when no custom text was entered.
                        left.tvThreeTwoOne.text = "为什么？："
                    }
                    if (Constants.discuss.three!!.threeThreeList.size > 0) {
                        var boolean1 = false
                        for (i in 0 until Constants.discuss.three!!.threeThreeList.size) {
                            if (!StringUtils.isEmpty((Constants.discuss.three!!.threeThreeList[i] as DiscussSevenDataListTwo).oneEditString)) {
                                addViewLiOne(
                                    left.liAddThreeOne,
                                    Constants.discuss.three!!.threeThreeList[i] as DiscussSevenDataListTwo, 3
                                )
                                boolean1 = true
                            }
                        }
                        if (boolean1) {
                            left.reReThree.visibility = View.VISIBLE
                        } else {
                            left.reReThree.visibility = View.GONE
                        }
                    }
                } else {
                    left.tvThreeTwoOneTip.text = "对照+并列"
                    left.tvThreeOneOne.text = "正面如何？："
                    left.tvThreeTwoOne.text = "反面如何？："
                }


            }

        } else if ("0x0031" == open) {

            // The shared discuss data and the panel's added rows are both reset.
            Constants.discuss.clear()

            clearDiscuss()

        }

    }


}
