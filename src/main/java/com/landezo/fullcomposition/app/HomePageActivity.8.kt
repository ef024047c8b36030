package com.landezo.fullcomposition.app

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.base.BaseActivity
import com.landezo.fullcomposition.app.data.UpdateTypeBean
import com.landezo.fullcomposition.app.data.seven.discuss.DiscussSevenData
import com.landezo.fullcomposition.app.data.seven.narrate.NarrateSevenData
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.databinding.ActivityHomePageBinding
import com.landezo.fullcomposition.library.utils.DIalogUtils
import com.landezo.fullcomposition.library.utils.StringUtils
import java.io.Serializable
import org.greenrobot.eventbus.EventBus

class HomePageActivity : BaseActivity(),  RadioGroup.OnCheckedChangeListener,
    UMShareListener {
    lateinit var databind: ActivityHomePageBinding
    lateinit var sharedPreferences: SharedPreferences
    private var isStepFirst = false
    private var isWrite = false

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_reset -> {
                initIdeaContent(true)
            }
            //构思重置
            R.id.tv_reset_composition -> {
                initIdeaContentComposition(true)
            }

            // Hiding the step-first guide also stores SPISPOPUPSTEPFIRST as true. commit() writes
            // synchronously, so the flag is on disk before the handler returns.
            R.id.img_step_first_close -> {
                databind.reStepFirst.visibility = View.GONE
                isStepFirst = true
                var editor = sharedPreferences.edit()
                editor.putBoolean("SPISPOPUPSTEPFIRST", true)
                editor.commit()
            }
            //写作指导
            R.id.img_write_close -> {
                databind.reWrite.visibility = View.GONE
                isWrite = true
                var editor = sharedPreferences.edit()
                editor.putBoolean("SPISPOPUPWRITE", true)
                editor.commit()
            }

            // This toggles the content list and keeps the arrow in step with it: down when
            // collapsed, up when expanded.
            R.id.re_arrow_content -> {
                if (databind.svContent.visibility == View.VISIBLE) {
                    databind.svContent.visibility = View.GONE
                    databind.imgArrowContent.setImageResource(R.mipmap.ic_home_new_arrow_down)
                } else {
                    databind.svContent.visibility = View.VISIBLE
                    databind.imgArrowContent.setImageResource(R.mipmap.ic_home_new_arrow_up)
                }
            }
            R.id.re_arrow_idea -> {
                if (databind.svIdea.visibility == View.VISIBLE) {
                    databind.svIdea.visibility = View.GONE
                    databind.imgArrowIdea.setImageResource(R.mipmap.ic_home_new_arrow_down)
                } else {
                    databind.svIdea.visibility = View.VISIBLE
                    databind.imgArrowIdea.setImageResource(R.mipmap.ic_home_new_arrow_up)
                }

            }
            R.id.re_arrow_idea_composition -> {
                if (databind.svIdeaComposition.visibility == View.VISIBLE) {
                    databind.svIdeaComposition.visibility = View.GONE
                    databind.imgArrowIdeaComposition.setImageResource(R.mipmap.ic_home_new_arrow_down)
                } else {
                    databind.svIdeaComposition.visibility = View.VISIBLE
                    databind.imgArrowIdeaComposition.setImageResource(R.mipmap.ic_home_new_arrow_up)
                }
            }

            // Confirm promotes the pending "Moment" content and idea picks to the active
            // selection. It then posts an UpdateTypeBean of type 25 so subscribers can tell this
            // from the composition confirm.
            R.id.tv_confirm -> {
                databind.reRight.visibility = View.GONE
                Constants.selectContentId = Constants.selectContentMomentId
                Constants.selectContentName = Constants.selectContentMomentName
                Constants.selectIdeaId = Constants.selectIdeaMomentId
                Constants.selectIdeaName = Constants.selectIdeaMomentName
                var bean = UpdateTypeBean()
                bean.type = 25
                EventBus.getDefault().post(bean)
            }
            // Composition confirm promotes only the pending idea-composition pick and posts type
            // 26.
            R.id.tv_confirm_composition -> {
                databind.reRightComposition.visibility = View.GONE
                Constants.selectIdeaCompositionId = Constants.selectIdeaCompositionMomentId
                Constants.selectIdeaCompositionName = Constants.selectIdeaCompositionMomentName
                var bean = UpdateTypeBean()
                bean.type = 26
                EventBus.getDefault().post(bean)
            }

            // Tapping this view hides the panel without copying the pending picks, so the active
            // selection is left unchanged.
            R.id.view -> {
                databind.reRight.visibility = View.GONE
            }
            R.id.view_composition -> {
                databind.reRightComposition.visibility = View.GONE
            }
            else -> {

            }
        }
    }


    /**
     * Grade codes "10", "11" and "12" set LITTLESTYLE to 1 and every other code sets it to 2. For
     * example, grade "11" gives 1 and grade "9" gives 2. Both paths return true.
     */
    fun initStyle(): Boolean {
        if (Constants.userInfoStore.gradeCode == "10" || Constants.userInfoStore.gradeCode == "11" ||
            Constants.userInfoStore.gradeCode == "12"
        ) {
            Constants.LITTLESTYLE = 1
            return true
        }
        Constants.LITTLESTYLE = 2
        return true

    }

    /**
     * The selection and step state lives in Constants, not in this activity, so it is copied into
     * the bundle here so that onRestoreInstanceState can put it back if the activity is recreated.
     * Nullable values and zero ids are skipped.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("typeString", Constants.SAVECENTRIALCONTENTLIST)
        outState.putString("compositionTitleTip", Constants.compositionTitleTip)

        outState.putString("compositionTitleContent", Constants.compositionContentTip)
        outState.putInt("littleStyle", Constants.LITTLESTYLE)

        if (Constants.stepList != null) {
            outState.putSerializable("stepList", Constants.stepList as Serializable?)
        }
        if (Constants.parentId != null) {
            outState.putInt("parentId", Constants.parentId!!)
        }
        if (Constants.myCombinationTypeId != null) {
            outState.putInt("myCombinationTypeId", Constants.myCombinationTypeId!!)
        }


        if (Constants.contentIds != null) {
            outState.putIntegerArrayList("contentIds", Constants.contentIds)
        }
        if (Constants.contentParentIds != null) {
            outState.putIntegerArrayList("contentParentIds", Constants.contentParentIds)
        }

        if (Constants.selectIdeaId != 0) {
            outState.putInt("selectIdeaId", Constants.selectIdeaId)
        }

        if (Constants.selectIdeaCompositionId != 0) {
            outState.putInt("selectIdeaCompositionId", Constants.selectIdeaCompositionId)
        }

        if (Constants.selectContentId != 0) {
            outState.putInt("selectContentId", Constants.selectContentId)
        }

        if (!StringUtils.isEmpty(Constants.selectIdeaName)) {
            outState.putString("selectIdeaName", Constants.selectIdeaName)
        }

        if (!StringUtils.isEmpty(Constants.selectIdeaCompositionName)) {
            outState.putString("selectIdeaCompositionName", Constants.selectIdeaCompositionName)
        }

        if (!StringUtils.isEmpty(Constants.selectContentName)) {
            outState.putString("selectContentName", Constants.selectContentName)
        }
        if (Constants.narrate != null) {
            outState.putSerializable("narrate", Constants.narrate as Serializable?)
        }
        if (Constants.discuss != null) {
            outState.putSerializable("discuss", Constants.discuss as Serializable?)
        }

    }

    /**
     * A missing int key reads back as 0, so parentId and myCombinationTypeId come back as 0, not
     * null, when they were not saved. The select ids are saved only when non-zero, so 0
     * round-trips unchanged. Names saved only when non-empty come back as null.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        Constants.SAVECENTRIALCONTENTLIST = savedInstanceState.getString("typeString")
        Constants.parentId = savedInstanceState.getInt("parentId")
        Constants.myCombinationTypeId = savedInstanceState.getInt("myCombinationTypeId")
        Constants.contentIds = savedInstanceState.getIntegerArrayList("contentIds")
        Constants.contentParentIds = savedInstanceState.getIntegerArrayList("contentParentIds")

        // stepList is cast only when present, so a bundle without it leaves the current
        // Constants.stepList in place. The same holds for narrate and discuss below.
        if (savedInstanceState.getSerializable("stepList") != null) {
            Constants.stepList = savedInstanceState.getSerializable("stepList") as java.util.ArrayList<SevenStpeData.StepList>
        }

        Constants.compositionTitleTip = savedInstanceState.getString("compositionTitleTip")
        Constants.compositionContentTip = savedInstanceState.getString("compositionTitleContent")

        Constants.selectIdeaName = savedInstanceState.getString("selectIdeaName")
        Constants.selectContentName = savedInstanceState.getString("selectContentName")
        Constants.selectIdeaCompositionName = savedInstanceState.getString("selectIdeaCompositionName")
        Constants.LITTLESTYLE = savedInstanceState.getInt("littleStyle")

        Constants.selectIdeaId = savedInstanceState.getInt("selectIdeaId")
        Constants.selectContentId = savedInstanceState.getInt("selectContentId")
        Constants.selectIdeaCompositionId = savedInstanceState.getInt("selectIdeaCompositionId")

        if (savedInstanceState.getSerializable("narrate") != null) {
            Constants.narrate = savedInstanceState.getSerializable("narrate") as NarrateSevenData
        }
        if (savedInstanceState.getSerializable("discuss") != null) {
            Constants.discuss = savedInstanceState.getSerializable("discuss") as DiscussSevenData
        }
    }




    override fun onStop() {
        super.onStop()

    }

    private var isReturn: Boolean = false

    fun isReturn(): Boolean {
        return isReturn
    }

    fun setReturn(aReturn: Boolean) {
        isReturn = aReturn
    }

    /**
     * Each back press closes only the first open layer in this order: full-screen video, the
     * step-first guide, the writing guide, the dialog popup, the left panels, then the right
     * panels. The activity is left only when none of them is showing.
     */
    override fun onBackPressed() {
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        } else if (databind.reStepFirst.visibility == View.VISIBLE) {
            databind.reStepFirst.visibility = View.GONE
        } else if (databind.reWrite.visibility == View.VISIBLE) {
            databind.reWrite.visibility = View.GONE
        } else if (DIalogUtils.popupWindow != null && DIalogUtils.popupWindow!!.isShowing) {
            // The popup is cleared after dismiss so the next back press does not test a stale
            // window.
            DIalogUtils.popupWindow!!.dismiss()
            DIalogUtils.popupWindow = null
        } else if (findViewById<View>(R.id.layout_left).visibility == View.VISIBLE) {
            findViewById<View>(R.id.layout_left).visibility = View.GONE
        } else if (findViewById<View>(R.id.layout_left_discuss).visibility == View.VISIBLE) {
            findViewById<View>(R.id.layout_left_discuss).visibility = View.GONE
        } else if (findViewById<View>(R.id.re_right).visibility == View.VISIBLE) {
            findViewById<View>(R.id.re_right).visibility = View.GONE
        }else if (findViewById<View>(R.id.re_right_composition).visibility == View.VISIBLE) {
            findViewById<View>(R.id.re_right_composition).visibility = View.GONE
        } else {
            super.onBackPressed()
        }

    }

    override fun onStart(p0: SHARE_MEDIA?) {
    }

    override fun onResult(p0: SHARE_MEDIA?) {
    }

    override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {

    }

    override fun onCancel(p0: SHARE_MEDIA?) {

    }

}
