package com.landezo.fullcomposition.app

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.umeng.socialize.UMShareListener
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.base.BaseActivity
import com.landezo.fullcomposition.app.data.respone.home.HomeTypeAllBean
import com.landezo.fullcomposition.app.fragment.BaseFragment
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.databinding.ActivityHomePageBinding
import java.util.ArrayList

/**
 * Home screen that builds its idea grids in code. Each area switches between a full four-column
 * grid and a single selected chip, and the selection is held in Constants.
 */
class HomePageActivity : BaseActivity(), RadioGroup.OnCheckedChangeListener, UMShareListener {

    /**
     * lateinit: reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var list: ArrayList<BaseFragment>
    /**
     * Every init method here reads this binding, so it must be set before any of them run.
     */
    lateinit var databind: ActivityHomePageBinding

    /**
     * 添加想用类型
     */
    fun initIdaeComposition(homeTypeBean: HomeTypeAllBean) {
        // Clears the previous rows first, because every call appends a full set. The !! throws if
        // the binding has no such view.
        databind.liIdeaComposition!!.removeAllViews()
        // Cell width for a four-column row, in whole pixels. For example, a WIDTH of 1080 with
        // common_dp120 resolving to 360 px gives (1080 - 360) / 4 = 180. Integer division drops
        // any remainder.
        var itemWidth =
            (Constants.WIDTH - resources.getDimensionPixelOffset(R.dimen.common_dp120)) / 4
        // Throws NullPointerException if ideaList is null. Each group's list is also dereferenced
        // with !!, so a null list throws too.
        for (ideaBean in homeTypeBean.ideaList!!) {
            val idea = LinearLayout(this@HomePageActivity)
            // The group id is stored as the tag so the group's row can be matched back to its
            // data.
            idea.tag = ideaBean.id
            idea.orientation = LinearLayout.VERTICAL
            val layoutIdea = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutIdea.setMargins(
                resources.getDimensionPixelOffset(R.dimen.common_dp16),
                resources.getDimensionPixelOffset(R.dimen.common_dp13),
                resources.getDimensionPixelOffset(R.dimen.common_dp14),
                0
            )
            idea.layoutParams = layoutIdea
            val tvIdeaTitle = TextView(this@HomePageActivity)
            tvIdeaTitle.includeFontPadding = false
            tvIdeaTitle.setTextColor(resources.getColor(R.color.black))
            tvIdeaTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            tvIdeaTitle.alpha = 0.8f
            tvIdeaTitle.text = ideaBean.name
            val paramsTitle = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            tvIdeaTitle.layoutParams = paramsTitle
            idea.addView(tvIdeaTitle)
            // An empty group still gets its title and divider, but no item rows.
            if (ideaBean.list!!.size != 0) {
                // Four items per row
                var lineNum =
                    if (ideaBean.list!!.size % 4 == 0) ideaBean.list!!.size / 4 else ideaBean.list!!.size / 4 + 1
                for (i in 1..lineNum) {
                    var lineLayout = LinearLayout(this@HomePageActivity)
                    lineLayout.orientation = LinearLayout.HORIZONTAL
                    val layoutLine = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    layoutLine.setMargins(
                        0,
                        resources.getDimensionPixelOffset(R.dimen.common_dp10),
                        0,
                        0
                    )
                    lineLayout.layoutParams = layoutLine
                    // First item index of this row. Row 1 starts at 0, row 2 at 4, row 3 at 8.
                    var startIndex = (i - 1) * 4
                    for (j in 0..3) {
                        // The last row may be partial. With 9 items, row 3 holds only index 8, and
                        // j = 1..3 are skipped.
                        if (startIndex + j >= ideaBean.list!!.size)
                            continue
                        var tvIdeaItem = TextView(this@HomePageActivity)
                        // The selection is kept in Constants rather than in this view. The whole
                        // grid is then replaced by the single selected chip drawn by
                        // initIdaeSelectComposition.
                        tvIdeaItem.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                // startIndex and j are fresh per iteration, so each listener reads
                                // its own item. The item is looked up again in ideaBean.list when
                                // the click happens.
                                Constants.selectIdeaCompositionMomentId =
                                    ideaBean.list!![startIndex + j].childId
                                Constants.selectIdeaCompositionMomentName =
                                    ideaBean.list!![startIndex + j].childName ?: ""
                                initIdaeSelectComposition(homeTypeBean)
                            }
                        })
                        // Each item cell carries its childId as the tag, the same value the click
                        // stores as the selection.
                        tvIdeaItem.tag = ideaBean.list!![startIndex + j].childId
                        tvIdeaItem.setTextColor(resources.getColor(R.color.black_010101))
                        tvIdeaItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                        tvIdeaItem.includeFontPadding = false
                        tvIdeaItem.setBackgroundResource(R.drawable.new_select_e5)
                        tvIdeaItem.text = ideaBean.list!![startIndex + j].childName
                        val paramsIdeaItem = LinearLayout.LayoutParams(
                            itemWidth,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        tvIdeaItem.gravity = Gravity.CENTER
                        // Only cells after the first get a left gap. A full row is 4 * itemWidth +
                        // 3 * dp10 wide, with no leading space.
                        if (j != 0)
                            paramsIdeaItem.setMargins(
                                resources.getDimensionPixelOffset(R.dimen.common_dp10),
                                0,
                                0,
                                0
                            )
                        tvIdeaItem.layoutParams = paramsIdeaItem
                        tvIdeaItem.setPadding(
                            0,
                            resources.getDimensionPixelOffset(R.dimen.common_dp10),
                            0,
                            resources.getDimensionPixelOffset(R.dimen.common_dp10)
                        )
                        lineLayout.addView(tvIdeaItem)
                    }
                    idea.addView(lineLayout)
                }
            }
            // A 0.5dp-style divider follows every group, including the last one.
            var viewLine = View(this@HomePageActivity)
            viewLine.setBackgroundColor(resources.getColor(R.color.eeeeef))
            val layoutViewLine = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelOffset(R.dimen.common_dp05)
            )
            layoutViewLine.setMargins(
                resources.getDimensionPixelOffset(R.dimen.common_dp12),
                resources.getDimensionPixelOffset(R.dimen.common_dp12),
                resources.getDimensionPixelOffset(R.dimen.common_dp8),
                0
            )
            viewLine.layoutParams = layoutViewLine
            // The group is added before its divider, so each divider sits under the group it
            // closes.
            databind.liIdeaComposition.addView(idea)
            databind.liIdeaComposition.addView(viewLine)
        }
    }

    /**
     * 选中的创意瞬间
     */
    fun initIdaeSelect(homeTypeBean: HomeTypeAllBean) {
        // Clears liIdea first, because this method appends one group block and one divider each
        // time it runs.
        databind.liIdea!!.removeAllViews()
        // Same four-column cell width as the full grid, so the selected chip matches the size of a
        // grid cell.
        var itemWidth =
            (Constants.WIDTH - resources.getDimensionPixelOffset(R.dimen.common_dp120)) / 4
        // Stays 0 when no child in any group matches Constants.selectIdeaMomentId. The second pass
        // then finds no matching child, so liIdea is left empty.
        var ideaId = 0

        // The first pass only finds the group that owns the selected child. It does not break, so
        // if the same childId sits in several groups, the last of them wins.
        for (ideaBean in homeTypeBean.ideaList!!) {
            for (childIdea in ideaBean.list!!) {
                if (Constants.selectIdeaMomentId == childIdea.childId)
                    ideaId = ideaBean.id
            }
        }
        // The second pass draws only the owning group. Its title is shown above a single row
        // holding the selected child.
        for (ideaBean in homeTypeBean.ideaList!!) {
            if (ideaId != ideaBean.id)
                continue
            for (childIdea in ideaBean.list!!) {
                if (Constants.selectIdeaMomentId == childIdea.childId) {
                    val idea = LinearLayout(this@HomePageActivity)
                    idea.tag = ideaBean.id
                    idea.orientation = LinearLayout.VERTICAL
                    val layoutIdea = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    layoutIdea.setMargins(
                        resources.getDimensionPixelOffset(R.dimen.common_dp16),
                        resources.getDimensionPixelOffset(R.dimen.common_dp13),
                        resources.getDimensionPixelOffset(R.dimen.common_dp14),
                        0
                    )
                    idea.layoutParams = layoutIdea
                    val tvIdeaTitle = TextView(this@HomePageActivity)
                    tvIdeaTitle.includeFontPadding = false
                    tvIdeaTitle.setTextColor(resources.getColor(R.color.black))
                    tvIdeaTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                    tvIdeaTitle.alpha = 0.8f
                    tvIdeaTitle.text = ideaBean.name
                    val paramsTitle = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    tvIdeaTitle.layoutParams = paramsTitle
                    idea.addView(tvIdeaTitle)

                    val lineLayout = LinearLayout(this@HomePageActivity)
                    lineLayout.orientation = LinearLayout.HORIZONTAL
                    val layoutLine = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    layoutLine.setMargins(
                        0,
                        resources.getDimensionPixelOffset(R.dimen.common_dp10),
                        0,
                        0
                    )
                    lineLayout.layoutParams = layoutLine

                    val paramsIdeaItem = LinearLayout.LayoutParams(
                        itemWidth,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )

                    val rlIdea = RelativeLayout(this@HomePageActivity)
                    // Tapping the chip clears the moment selection (0 and "") and hands back to
                    // initIdae to redraw the unselected state.
                    rlIdea.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            Constants.selectIdeaMomentId = 0
                            Constants.selectIdeaMomentName = ""
                            initIdae(homeTypeBean)
                        }

                    })

                    // The chip carries the selected childId as its tag, the same value the grid
                    // cells use.
                    rlIdea.tag = childIdea.childId

                    var linearLayout = LinearLayout(this)
                    // Gives the chip an id so the corner image and the "x" below can align to it
                    // with RelativeLayout rules. Each rlIdea holds one chip, so the id is not
                    // repeated among its children.
                    linearLayout.id = R.id.text_id
                    linearLayout.orientation = LinearLayout.HORIZONTAL
                    val layoutItem = RelativeLayout.LayoutParams(
                        itemWidth,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    linearLayout.gravity = Gravity.CENTER
                    linearLayout.setBackgroundResource(R.drawable.new_select_0899e6)

                    var tvIdeaItem = TextView(this@HomePageActivity)
                    tvIdeaItem.setTextColor(resources.getColor(R.color.common_new_0899e6))
                    tvIdeaItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                    tvIdeaItem.includeFontPadding = false
                    tvIdeaItem.text = childIdea?.childName
                    val paramsIdeaItemPadding = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    tvIdeaItem.gravity = Gravity.CENTER
                    tvIdeaItem.layoutParams = paramsIdeaItemPadding
                    tvIdeaItem.setPadding(
                        0,
                        resources.getDimensionPixelOffset(R.dimen.common_dp10),
                        0,
                        resources.getDimensionPixelOffset(R.dimen.common_dp10)
                    )

                    linearLayout.layoutParams = layoutItem
                    linearLayout.addView(tvIdeaItem)

                    var imageRelativeLayout = RelativeLayout(this)
                    // Corner badge background. The "x" TextView added later is drawn over it.
                    imageRelativeLayout.setBackgroundResource(R.mipmap.ic_new_ren_trialnge)
                    var textParams = RelativeLayout.LayoutParams(
                        resources.getDimensionPixelOffset(R.dimen.common_dp18),
                        resources.getDimensionPixelOffset(R.dimen.common_dp18)
                    )
                    // Pins the 18dp corner image to the chip's bottom-right corner.
                    textParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.text_id)
                    textParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.text_id)
                    imageRelativeLayout.layoutParams = textParams

                    var tvX = TextView(this)
                    tvX.text = "x"
                    tvX.setTextSize(TypedValue.COMPLEX_UNIT_SP, 7f)
                    tvX.setTextColor(resources.getColor(R.color.ffffff))
                    tvX.includeFontPadding = false
                    var tvXParams = RelativeLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // The "x" uses the same bottom-right anchor as the image, inset by dp5 on the
                    // right and dp1 at the bottom so it sits inside the corner.
                    tvXParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.text_id)
                    tvXParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.text_id)
                    tvXParams.setMargins(
                        0,
                        0,
                        resources.getDimensionPixelOffset(R.dimen.common_dp5),
                        resources.getDimensionPixelOffset(R.dimen.common_dp1)
                    )
                    tvX.layoutParams = tvXParams

                    rlIdea.layoutParams = paramsIdeaItem
                    // The add order sets the draw order: chip first, then the corner image, then
                    // the "x" on top. Reordering would hide the "x".
                    rlIdea.addView(linearLayout)
                    rlIdea.addView(imageRelativeLayout)
                    rlIdea.addView(tvX)
                    lineLayout.addView(rlIdea)

                    idea.addView(lineLayout)
                    var viewLine = View(this@HomePageActivity)

                    viewLine.setBackgroundColor(resources.getColor(R.color.eeeeef))
                    val layoutViewLine = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        resources.getDimensionPixelOffset(R.dimen.common_dp05)
                    )
                    layoutViewLine.setMargins(
                        resources.getDimensionPixelOffset(R.dimen.common_dp12),
                        resources.getDimensionPixelOffset(R.dimen.common_dp12),
                        resources.getDimensionPixelOffset(R.dimen.common_dp8),
                        0
                    )
                    viewLine.layoutParams = layoutViewLine
                    databind.liIdea.addView(idea)
                    databind.liIdea.addView(viewLine)
                    // Only the first match is drawn. The selected view always shows exactly one
                    // chip, even if the id repeats within the group.
                    return
                }
            }
        }
    }

    /**
     * 选中的创意组合
     */
    fun initIdaeSelectComposition(homeTypeBean: HomeTypeAllBean) {
        // Clears the full grid before drawing only the selected item. Otherwise both would be
        // shown together.
        databind.liIdeaComposition!!.removeAllViews()
        var itemWidth =
            (Constants.WIDTH - resources.getDimensionPixelOffset(R.dimen.common_dp120)) / 4
        // Stays 0 when Constants.selectIdeaCompositionMomentId matches no child. Nothing is then
        // added, and liIdeaComposition ends up empty after the clear above.
        var ideaId = 0
        // Finds the group owning the selected child. There is no break, so for a childId that
        // repeats across groups, the last group wins.
        for (ideaBean in homeTypeBean.ideaList!!) {
            for (childIdea in ideaBean.list!!) {
                if (Constants.selectIdeaCompositionMomentId == childIdea.childId)
                    ideaId = ideaBean.id
            }
        }

        for (ideaBean in homeTypeBean.ideaList!!) {
            if (ideaId != ideaBean.id)
                continue

            for (childIdea in ideaBean.list!!) {
                if (Constants.selectIdeaCompositionMomentId == childIdea.childId) {
                    val idea = LinearLayout(this@HomePageActivity)
                    idea.tag = ideaBean.id
                    idea.orientation = LinearLayout.VERTICAL
                    val layoutIdea = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    layoutIdea.setMargins(
                        resources.getDimensionPixelOffset(R.dimen.common_dp16),
                        resources.getDimensionPixelOffset(R.dimen.common_dp13),
                        resources.getDimensionPixelOffset(R.dimen.common_dp14),
                        0
                    )
                    idea.layoutParams = layoutIdea
                    val tvIdeaTitle = TextView(this@HomePageActivity)
                    tvIdeaTitle.includeFontPadding = false
                    tvIdeaTitle.setTextColor(resources.getColor(R.color.black))
                    tvIdeaTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                    tvIdeaTitle.alpha = 0.8f
                    tvIdeaTitle.text = ideaBean.name
                    val paramsTitle = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    tvIdeaTitle.layoutParams = paramsTitle
                    idea.addView(tvIdeaTitle)

                    val lineLayout = LinearLayout(this@HomePageActivity)
                    lineLayout.orientation = LinearLayout.HORIZONTAL
                    val layoutLine = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    layoutLine.setMargins(
                        0,
                        resources.getDimensionPixelOffset(R.dimen.common_dp10),
                        0,
                        0
                    )
                    lineLayout.layoutParams = layoutLine

                    val paramsIdeaItem = LinearLayout.LayoutParams(
                        itemWidth,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )

                    val rlIdea = RelativeLayout(this@HomePageActivity)
                    // Tapping the chip clears the composition selection and rebuilds the full
                    // grid. This and the item click in initIdaeComposition toggle the area between
                    // the grid and the single selected chip.
                    rlIdea.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            Constants.selectIdeaCompositionMomentId = 0
                            Constants.selectIdeaCompositionMomentName = ""
                            initIdaeComposition(homeTypeBean)
                        }

                    })
                    rlIdea.tag = childIdea.childId

                    var linearLayout = LinearLayout(this)
                    // Needed for the ALIGN_BOTTOM and ALIGN_RIGHT rules on the corner image and
                    // the "x" below.
                    linearLayout.id = R.id.text_id
                    linearLayout.orientation = LinearLayout.HORIZONTAL
                    val layoutItem = RelativeLayout.LayoutParams(
                        itemWidth,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    linearLayout.gravity = Gravity.CENTER
                    linearLayout.setBackgroundResource(R.drawable.new_select_0899e6)

                    var tvIdeaItem = TextView(this@HomePageActivity)
                    tvIdeaItem.setTextColor(resources.getColor(R.color.common_new_0899e6))
                    tvIdeaItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                    tvIdeaItem.includeFontPadding = false
                    tvIdeaItem.text = childIdea?.childName
                    val paramsIdeaItemPadding = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    tvIdeaItem.gravity = Gravity.CENTER
                    tvIdeaItem.layoutParams = paramsIdeaItemPadding
                    tvIdeaItem.setPadding(
                        0,
                        resources.getDimensionPixelOffset(R.dimen.common_dp10),
                        0,
                        resources.getDimensionPixelOffset(R.dimen.common_dp10)
                    )
                    linearLayout.layoutParams = layoutItem
                    linearLayout.addView(tvIdeaItem)

                    var imageRelativeLayout = RelativeLayout(this)
                    imageRelativeLayout.setBackgroundResource(R.mipmap.ic_new_ren_trialnge)
                    var textParams = RelativeLayout.LayoutParams(
                        resources.getDimensionPixelOffset(R.dimen.common_dp18),
                        resources.getDimensionPixelOffset(R.dimen.common_dp18)
                    )
                    textParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.text_id)
                    textParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.text_id)
                    imageRelativeLayout.layoutParams = textParams

                    var tvX = TextView(this)
                    tvX.text = "x"
                    tvX.setTextSize(TypedValue.COMPLEX_UNIT_SP, 7f)
                    tvX.setTextColor(resources.getColor(R.color.ffffff))
                    tvX.includeFontPadding = false
                    var tvXParams = RelativeLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    tvXParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.text_id)
                    tvXParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.text_id)
                    tvXParams.setMargins(
                        0,
                        0,
                        resources.getDimensionPixelOffset(R.dimen.common_dp5),
                        resources.getDimensionPixelOffset(R.dimen.common_dp1)
                    )
                    tvX.layoutParams = tvXParams

                    rlIdea.layoutParams = paramsIdeaItem
                    // The draw order is the same as in initIdaeSelect: chip, then corner image,
                    // then the "x" on top.
                    rlIdea.addView(linearLayout)
                    rlIdea.addView(imageRelativeLayout)
                    rlIdea.addView(tvX)
                    lineLayout.addView(rlIdea)

                    idea.addView(lineLayout)
                    var viewLine = View(this@HomePageActivity)

                    viewLine.setBackgroundColor(resources.getColor(R.color.eeeeef))
                    val layoutViewLine = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        resources.getDimensionPixelOffset(R.dimen.common_dp05)
                    )
                    layoutViewLine.setMargins(
                        resources.getDimensionPixelOffset(R.dimen.common_dp12),
                        resources.getDimensionPixelOffset(R.dimen.common_dp12),
                        resources.getDimensionPixelOffset(R.dimen.common_dp8),
                        0
                    )
                    viewLine.layoutParams = layoutViewLine
                    databind.liIdeaComposition.addView(idea)
                    databind.liIdeaComposition.addView(viewLine)
                    // Stops after the first matching child, so the composition area holds one
                    // group with a single chip.
                    return
                }
            }
        }
    }
}
