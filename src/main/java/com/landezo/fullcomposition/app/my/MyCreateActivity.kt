/*
 * Hosts a two-page screen: a ViewPager holds a material fragment at page 0 and a composition
 * fragment at page 1, two tab headers switch between them, and two slide-in category panels end in
 * a publish request. EventBus strings open a panel, and each panel is built from a category JSON
 * string cached in Constants.SAVECENTRIALCONTENTLIST; initType fetches that string when the cache
 * is empty. Tapping a chip stores a pending "Moment" id and name in Constants and shrinks the
 * panel to that one chip, and tapping it again clears the pending value and restores the full
 * grid. Confirm copies the pending values into the committed Constants fields, rejects a 0 id,
 * hides the panel and calls uploadCreate. Reopening a panel copies the committed values back into
 * the pending ones, so picks that were never confirmed are dropped, while reset sets the pending
 * values to 0.
 */
package com.landezo.fullcomposition.app.my

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.google.gson.Gson
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.UMShareAPI
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.adapter.viewpager.CommonTwoAdapter
import com.landezo.fullcomposition.app.base.BaseActivity
import com.landezo.fullcomposition.app.data.respone.home.CentrialTypeBean
import com.landezo.fullcomposition.app.data.respone.home.ContentTypeBean
import com.landezo.fullcomposition.app.data.respone.home.HomeTypeAllBean
import com.landezo.fullcomposition.app.fragment.BaseFragment
import com.landezo.fullcomposition.app.fragment.common.my.MyCreateCompositionFragment
import com.landezo.fullcomposition.app.fragment.common.my.MyCreateMaterialFragment
import com.landezo.fullcomposition.application.MainApplication
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.constants.UmengAccountConstants
import com.landezo.fullcomposition.databinding.ActivityMyCreateBinding
import com.landezo.fullcomposition.library.net.subscribe.DataSubscribe
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultListener
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultSub
import com.landezo.fullcomposition.library.utils.AppManager
import com.landezo.fullcomposition.library.utils.AppUtils
import com.landezo.fullcomposition.library.utils.DIalogUtils
import com.landezo.fullcomposition.library.utils.OnNavigationStateListener
import com.landezo.fullcomposition.library.utils.StringUtils
import com.landezo.fullcomposition.library.utils.Utils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Every clickable view registered in initClick uses this activity as its listener, so the single
 * onClick below tells them apart by view id; chips built at runtime use their own listeners
 * instead.
 */
class MyCreateActivity : BaseActivity(), View.OnClickListener {
    /**
     * articleId is shared through the companion, so every instance of this activity sees the same
     * value. uploadCreate sends it, and onDestroy sets it back to 0 so it does not carry into the
     * next time this screen opens.
     */
    companion object {
        /**创作文章id*/
        var articleId: Int = 0
    }

    /**
     * Assigned in onCreate by setContentView; as a lateinit property it throws if anything reads
     * it before that point.
     */
    lateinit var databind: ActivityMyCreateBinding
    /**
     * The order in this list sets the pager index that the rest of the class relies on: 0 is the
     * material page and 1 the composition page.
     */
    lateinit var list: ArrayList<BaseFragment>
    /**当前是否为素材页*/
    var isMaterial: Boolean = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startStatus(savedInstanceState, R.color.ffffff)
        // Falls back to a dimension resource when Utils.getStateBar() reports 0, so the header
        // height below always has a non-zero top inset to add.
        statusHeight = if (Utils.getStateBar() == 0) resources.getDimensionPixelOffset(R.dimen.common_dp20) else Utils.getStateBar()
        EventBus.getDefault().register(this)
        databind = DataBindingUtil.setContentView<ActivityMyCreateBinding>(this, R.layout.activity_my_create)
        // On SDK 19 and above the header gets taller by statusHeight and the same amount is added
        // as top padding, so the title content sits below a strip of that height; older versions
        // use only the base header height.
        if (databind.frame != null) {
            if (Build.VERSION.SDK_INT >= 19) {
                databind.frame!!.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.common_top_height_lower) + statusHeight!!
                databind.frame!!.setPadding(0, statusHeight!!, 0, 0)
            } else
                databind.frame!!.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.common_top_height_lower)
        }
        // The header background and title are set in code after the layout is inflated, so the
        // values in the layout file are overridden here.
        databind.frame!!.setBackgroundColor(resources.getColor(R.color.ffffff))
        databind.frame!!.findViewById<TextView>(R.id.title_bar_title)
                .apply {
                    text = "我的创作"
                    setTextColor(resources.getColor(R.color.text_color_black))
                    typeface = MainApplication.INSTANCE.typefaceM
                }
        databind.tvAdd.typeface = MainApplication.INSTANCE.typeface
        databind.tvMaterial.typeface = MainApplication.INSTANCE.typeface
        databind.tvComposition.typeface = MainApplication.INSTANCE.typeface

        // The back row is made visible here; its click is wired in initClick and ends in the
        // li_back branch of onClick.
        val back = databind.frame!!.findViewById<LinearLayout>(R.id.li_back)
        back.visibility = View.VISIBLE
        list = ArrayList()
        list.add(MyCreateMaterialFragment())
        list.add(MyCreateCompositionFragment())

        databind.viewpager.adapter = CommonTwoAdapter(supportFragmentManager, list)
        // A limit of 2 keeps both fragments attached while the user switches pages, so neither is
        // rebuilt when the tab changes.
        databind.viewpager.offscreenPageLimit = 2
        // Registering the click listeners happens last because it reads views from databind, which
        // must already be set.
        initView()
    }

    /**
     * Unregistering here matches the register call in onCreate; without it EventBus would keep a
     * reference to the finished activity and still deliver events to it.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        articleId = 0
        super.onDestroy()
    }

    /**
     * Receives plain String events on the main thread. "0x0034" opens the material panel and
     * "0x0035" the composition panel, each hiding the other one; any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openPanel(event: String) {
        when {
            "0x0034" == event -> {
                // Passing false fills the pending selection from the committed one, so the panel
                // opens showing the last confirmed choice rather than an unconfirmed pick from an
                // earlier visit.
                databind.reRight.visibility = View.VISIBLE
                databind.reRightComposition.visibility = View.GONE
                initIdeaContent(false)
            }
            "0x0035" == event -> {
                // Same as the material branch, but only the composition selection (a single idea
                // id) is reseeded and redrawn.
                databind.reRight.visibility = View.GONE
                databind.reRightComposition.visibility = View.VISIBLE
                initIdeaContentComposition(false)
            }
        }
    }

    /**
     * Only sets up click handling; the pages and panels are already built in onCreate or are built
     * later when events arrive.
     */
    fun initView() {
        initClick()
    }

    /**
     * Only views listed here reach onClick. A new control in the layout needs a line here and a
     * matching branch in onClick, or its taps are lost.
     */
    fun initClick() {
        databind.frame!!.findViewById<LinearLayout>(R.id.li_back).setOnClickListener(this)

        databind.liMaterial.setOnClickListener(this)
        databind.liComposition.setOnClickListener(this)

        databind.viewRight.setOnClickListener(this)
        databind.viewRightComposition.setOnClickListener(this)

        databind.liView.setOnClickListener(this)
        databind.liViewComposition.setOnClickListener(this)

        databind.tvReset.setOnClickListener(this)
        databind.tvResetComposition.setOnClickListener(this)
        databind.tvConfirm.setOnClickListener(this)
        databind.tvConfirmComposition.setOnClickListener(this)

        databind.reArrowIdea.setOnClickListener(this)
        databind.reArrowContent.setOnClickListener(this)
        databind.reArrowIdeaComposition.setOnClickListener(this)

        databind.tvAdd.setOnClickListener(this)
    }

    /**
     * Results are also passed to the Umeng share API so that a share flow started from this screen
     * can finish its callback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Builds the publish request from the committed Constants selections and the current page.
     * Callers validate the ids first, since this method sends whatever values the fields hold.
     */
    fun uploadCreate() {
        val body = JSONObject()
        body.put("id", Constants.userInfoStore.id)
        body.put("articleId", articleId)
        body.put("materialLevelType", Constants.LITTLESTYLE)
        // The page is read once, before the request is sent, and the same value later picks the
        // success event; the composition page (1) sends only its idea id, and the material page
        // sends both content and idea ids.
        val page = databind.viewpager.currentItem
        if (page == 1) {
            body.put("combinationTypeId", Constants.selectIdeaCreateCompositionId)
        } else {
            body.put("contentId", Constants.selectContentCreateId)
            body.put("combinationTypeId", Constants.selectIdeaCreateId)
        }

        // The "releaseArticle" action is sent through DataSubscribe.requstTwo, and the result
        // comes back through the anonymous listener below.
        DataSubscribe.requstTwo("releaseArticle", "composition", body, OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
            override fun onSuccess(resultString: String) {
                // An empty response does nothing at all: no event is posted and no toast is shown.
                if (!StringUtils.isEmpty(resultString)) {
                    val json = JSONObject(resultString)
                    // A missing "code" reads as -1, so it takes the failure branch and shows the
                    // server's "msg" text, which may be empty.
                    val code = json.optInt("code", -1)
                    if (code == 0) {
                        // The event follows the page the request was built from, not whichever
                        // page is shown when the response arrives:
                        // "0x0059" goes with page 1, "0x0058" with page 0.
                        if (page == 1) {
                            EventBus.getDefault().post("0x0059")
                        } else
                            EventBus.getDefault().post("0x0058")
                        Toast.makeText(this@MyCreateActivity.applicationContext, "发布成功", Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(this@MyCreateActivity.applicationContext, json.optString("msg"), Toast.LENGTH_SHORT).show()
                    }
                }
            }

            // Network or parse faults reported by the request layer only show their message; the
            // panel stays hidden and the selections keep their values.
            override fun onFault(errorMsg: String) {
                Toast.makeText(this@MyCreateActivity.applicationContext, errorMsg, Toast.LENGTH_SHORT).show()
            }
        }))
    }

    /**
     * Dispatches every click registered in initClick by view id; ids with no branch fall through
     * without effect.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // Closes the screen through AppManager instead of calling finish() directly.
            R.id.li_back -> AppManager.getAppManager().finishActivity(MyCreateActivity::class.java)
            // Acts only while isMaterial is true, so tapping the composition tab while it is
            // already active does nothing.
            R.id.li_composition -> if (isMaterial) {
                isMaterial = false
                databind.viewComposition.visibility = View.VISIBLE
                databind.viewMaterial.visibility = View.GONE
                databind.tvMaterial.setTextColor(resources.getColor(R.color.black_565656))
                databind.tvComposition.setTextColor(resources.getColor(R.color.black))
                databind.viewpager.currentItem = 1

            }
            // The extra currentItem check lets a tap on the material tab resync the header and
            // pager even when isMaterial already says material but the pager shows another page.
            R.id.li_material -> if (!isMaterial || databind.viewpager.currentItem != 0) {
                isMaterial = true
                databind.viewComposition.visibility = View.GONE
                databind.viewMaterial.visibility = View.VISIBLE
                databind.tvMaterial.setTextColor(resources.getColor(R.color.black))
                databind.tvComposition.setTextColor(resources.getColor(R.color.black_565656))
                databind.viewpager.currentItem = 0
            }
            // Each arrow row toggles the visibility of its own scroll area and swaps the arrow
            // icon to match; the idea and composition-idea rows below work the same way.
            R.id.re_arrow_content -> if (databind.svContent.visibility == View.VISIBLE) {
                databind.svContent.visibility = View.GONE
                databind.imgArrowContent.setImageResource(R.mipmap.ic_home_new_arrow_down)
            } else {
                databind.svContent.visibility = View.VISIBLE
                databind.imgArrowContent.setImageResource(R.mipmap.ic_home_new_arrow_up)
            }
            R.id.re_arrow_idea -> if (databind.svIdea.visibility == View.VISIBLE) {
                databind.svIdea.visibility = View.GONE
                databind.imgArrowIdea.setImageResource(R.mipmap.ic_home_new_arrow_down)
            } else {
                databind.svIdea.visibility = View.VISIBLE
                databind.imgArrowIdea.setImageResource(R.mipmap.ic_home_new_arrow_up)
            }
            R.id.re_arrow_idea_composition -> if (databind.svIdeaComposition.visibility == View.VISIBLE) {
                databind.svIdeaComposition.visibility = View.GONE
                databind.imgArrowIdeaComposition.setImageResource(R.mipmap.ic_home_new_arrow_down)
            } else {
                databind.svIdeaComposition.visibility = View.VISIBLE
                databind.imgArrowIdeaComposition.setImageResource(R.mipmap.ic_home_new_arrow_up)
            }
            // Opens the write screen with type 2 when the composition page is shown and type 1 for
            // the material page.
            R.id.tv_add -> {
                MobclickAgent.onEvent(MainApplication.INSTANCE, UmengAccountConstants.MY_CREATE_ADD)
                val intent = Intent(this, NewCompositionWriteActivity::class.java)
                if (databind.viewpager.currentItem == 1) {
                    intent.putExtra("type", 2)
                }else {
                    intent.putExtra("type", 1)
                }
                startActivity(intent)
            }
            R.id.tv_confirm -> {
                // The pending picks are copied into the committed fields before the checks, so a
                // confirm rejected by either check still leaves the committed values changed.
                Constants.selectContentCreateId = Constants.selectContentCreateMomentId
                Constants.selectContentCreateName = Constants.selectContentCreateMomentName
                Constants.selectIdeaCreateId = Constants.selectIdeaCreateMomentId
                Constants.selectIdeaCreateName = Constants.selectIdeaCreateMomentName
                // A 0 id means nothing is selected; the idea check runs first, so with both ids
                // missing only the idea message appears.
                if (Constants.selectIdeaCreateId == 0) {
                    Toast.makeText(this, "必须选择完整的中心才能提交", Toast.LENGTH_SHORT).show()
                    return
                }
                if (Constants.selectContentCreateId == 0) {
                    Toast.makeText(this, "必须选择完整的内容分类才能提交", Toast.LENGTH_SHORT).show()
                    return
                }
                // The panel is hidden before the request goes out, and it stays hidden even if
                // publishing fails.
                databind.reRight.visibility = View.GONE
                uploadCreate()
            }
            R.id.tv_confirm_composition -> {
                // The composition panel commits and checks only the idea id, matching what
                // uploadCreate sends for page 1.
                Constants.selectIdeaCreateCompositionId = Constants.selectIdeaCreateCompositionMomentId
                Constants.selectIdeaCreateCompositionName = Constants.selectIdeaCreateCompositionMomentName
                if (Constants.selectIdeaCreateCompositionId == 0) {
                    Toast.makeText(this, "必须选择完整的中心才能提交", Toast.LENGTH_SHORT).show()
                    return
                }
                databind.reRightComposition.visibility = View.GONE
                uploadCreate()
            }
            // Reset sets the pending values to 0 and redraws the full grid, while the committed
            // values stay as they were until the next confirm.
            R.id.tv_reset -> initIdeaContent(true)
            R.id.tv_reset_composition -> initIdeaContentComposition(true)
            // The view_right areas close their panel without committing anything, so pending picks
            // are reseeded the next time the panel opens.
            R.id.view_right -> databind.reRight.visibility = View.GONE
            R.id.view_right_composition -> databind.reRightComposition.visibility = View.GONE
        }
    }

    /**读取分类*/
    fun initType() {
        // Requests the category list shared by both panels; the same body fields as uploadCreate
        // except that no article or selection ids are sent.
        val body = JSONObject()
        body.put("id", Constants.userInfoStore.id)
        body.put("materialLevelType", Constants.LITTLESTYLE)
        DataSubscribe.requstTwo("centrialContentList", "composition", body, OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
            override fun onSuccess(resultString: String) {
                val gson = Gson()
                val json = JSONObject(resultString)
                val code = json.optInt("code", -1)
                if (code == 0) {
                    // The raw "data" string is cached as-is, and initIdeaContent and
                    // initIdeaContentComposition parse it again on every rebuild instead of
                    // keeping a parsed copy.
                    Constants.SAVECENTRIALCONTENTLIST = json.optString("data")
                    // Both panels are rebuilt with isReset false once data arrives. With an empty
                    // "data" nothing is drawn, and the next panel opening requests the list again.
                    if (!StringUtils.isEmpty(Constants.SAVECENTRIALCONTENTLIST)) {
                        initIdeaContent(false)
                        initIdeaContentComposition(false)
                    }
                }
            }

            // A failed request is silent and leaves the cache empty, so the next call to
            // initIdeaContent or initIdeaContentComposition repeats the request.
            override fun onFault(errorMsg: String) {}
        }))
    }

    /**
     * Rebuilds the material panel's idea and content sections from the cached list. isReset true
     * clears both pending selections, and false copies the committed ones in. A pending id of 0
     * draws the full grid, and any other id draws only the selected chip.
     */
    fun initIdeaContent(isReset: Boolean) {
        val width = (Constants.WIDTH - resources.getDimensionPixelOffset(R.dimen.common_dp120)) / 4
        // With no cached data this starts initType and returns; the panel is drawn later from
        // initType's success callback, which calls back into this method.
        if (StringUtils.isEmpty(Constants.SAVECENTRIALCONTENTLIST)) {
            initType()
        } else {
            // Gson returns null for input such as the JSON literal null, and in that case the
            // panel is left as it was.
            val homeTypeBean: HomeTypeAllBean? = Gson().fromJson(Constants.SAVECENTRIALCONTENTLIST, HomeTypeAllBean::class.java)
            if (homeTypeBean == null) return
            // Each section is handled only when its list is present, so a response without
            // contentTypeList still redraws the idea section.
            if (homeTypeBean.ideaList != null) {
                //中心
                if (isReset) {
                    Constants.selectIdeaCreateMomentId = 0
                    Constants.selectIdeaCreateMomentName = ""
                } else {
                    Constants.selectIdeaCreateMomentId = Constants.selectIdeaCreateId
                    Constants.selectIdeaCreateMomentName = Constants.selectIdeaCreateName
                }

                // A committed id that exists in no group still takes the select branch, and
                // initIdaeSelect then finds no match and leaves the section empty.
                if (Constants.selectIdeaCreateMomentId == 0) {
                    initIdae(homeTypeBean)
                } else {
                    initIdaeSelect(homeTypeBean)
                }
            }
            //内容
            if (homeTypeBean.contentTypeList != null) {
                // The content selection follows the same pending and committed pattern as the idea
                // section above, using its own Constants fields.
                if (isReset) {
                    Constants.selectContentCreateMomentId = 0
                    Constants.selectContentCreateMomentName = ""
                } else {
                    Constants.selectContentCreateMomentId = Constants.selectContentCreateId
                    Constants.selectContentCreateMomentName = Constants.selectContentCreateName
                }

                if (Constants.selectContentCreateMomentId == 0) {
                    initContent(homeTypeBean)
                } else {
                    initContentSelect(homeTypeBean)
                }
            }
        }
    }

    /**
     * Composition counterpart of initIdeaContent. Only the idea section exists on this panel, and
     * it uses the CompositionMoment fields, so the material panel's choices are not touched.
     */
    fun initIdeaContentComposition(isReset: Boolean) {
        val width = (Constants.WIDTH - resources.getDimensionPixelOffset(R.dimen.common_dp120)) / 4
        if (StringUtils.isEmpty(Constants.SAVECENTRIALCONTENTLIST)) {
            initType()
        } else {
            // The elvis return covers the same null result from Gson as the explicit check in
            // initIdeaContent.
            val homeTypeBean: HomeTypeAllBean = Gson().fromJson(Constants.SAVECENTRIALCONTENTLIST, HomeTypeAllBean::class.java)
                    ?: return
            if (homeTypeBean.ideaList != null) {

                if (isReset) {
                    Constants.selectIdeaCreateCompositionMomentId = 0
                    Constants.selectIdeaCreateCompositionMomentName = ""
                } else {
                    Constants.selectIdeaCreateCompositionMomentId = Constants.selectIdeaCreateCompositionId
                    Constants.selectIdeaCreateCompositionMomentName = Constants.selectIdeaCreateCompositionName
                }

                if (Constants.selectIdeaCreateCompositionMomentId == 0) {
                    initIdaeComposition(homeTypeBean)
                } else {
                    initIdaeSelectComposition(homeTypeBean)
                }
            }

        }
    }

    /**
     * Draws every idea group as a title followed by rows of up to four chips and a divider. The
     * container is cleared first because this method runs again on each open, reset and deselect.
     */
    fun initIdae(homeTypeBean: HomeTypeAllBean) {
        databind.liIdea!!.removeAllViews()
        // Chip width is a quarter of what remains after subtracting a fixed offset from
        // Constants.WIDTH; for example, a width of 1080 and an offset of 360 give 180 px per chip.
        val width = (Constants.WIDTH - resources.getDimensionPixelOffset(R.dimen.common_dp120)) / 4
        for (ideaListBean in homeTypeBean.ideaList!!) {
            var layout = LinearLayout(this)
            // The group id is stored as the tag, and each chip below stores its childId, so the
            // views carry their ids.
            layout.tag = ideaListBean.id
            layout.orientation = LinearLayout.VERTICAL
            var params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            params.setMargins(
                    resources.getDimensionPixelOffset(R.dimen.common_dp16),
                    resources.getDimensionPixelOffset(R.dimen.common_dp13),
                    resources.getDimensionPixelOffset(R.dimen.common_dp14),
                    0)
            layout.layoutParams = params
            var groupTitle = TextView(this)
            groupTitle.includeFontPadding = false
            groupTitle.setTextColor(resources.getColor(R.color.black))
            groupTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f)
            groupTitle.alpha = 0.8f
            groupTitle.text = ideaListBean.name
            params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            groupTitle.layoutParams = params
            layout.addView(groupTitle)

            // A group with an empty list still gets its title and divider, but no rows.
            if (ideaListBean.list!!.size != 0) {
                var maxSize = 0
                // maxSize is the row count rounded up: 8 children give 8 / 4 = 2 rows, and 9
                // children give 9 / 4 + 1 = 3 rows.
                if (ideaListBean.list!!.size % 4 == 0) {
                    maxSize = ideaListBean.list!!.size / 4
                } else {
                    maxSize = ideaListBean.list!!.size / 4 + 1
                }
                var row = 1
                while (row <= maxSize) {
                    val rowLayout = LinearLayout(this)
                    rowLayout.orientation = LinearLayout.HORIZONTAL
                    params = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT)
                    params.setMargins(
                            0,
                            resources.getDimensionPixelOffset(R.dimen.common_dp10),
                            0,
                            0)
                    rowLayout.layoutParams = params
                    // d is the column, 0 to 3, within the current row.
                    for (d in 0..3) {
                        // The flat child index is d + (row - 1) * 4, and this guard drops the
                        // empty slots of the last row. Example: the third row of 9 children holds
                        // only index 8.
                        if (d + (row - 1) * 4 < ideaListBean.list!!.size) {
                            val chip = TextView(this)
                            // The listener receives the row offset (row - 1) * 4 and the column d
                            // separately and adds them on click to find the child again; the whole
                            // bean is passed so the panel can be redrawn.
                            chip.setOnClickListener(IdaeClickListener(ideaListBean, (row - 1) * 4, d, homeTypeBean))
                            chip.tag = ideaListBean.list!![d + (row - 1) * 4].childId
                            chip.setTextColor(resources.getColor(R.color.black_010101))
                            chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f)
                            chip.includeFontPadding = false
                            chip.setBackgroundResource(R.drawable.new_select_e5)
                            chip.text = ideaListBean.list!![d + (row - 1) * 4].childName
                            params = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                            chip.gravity = Gravity.CENTER
                            // Only columns after the first get a left margin, so the first chip in
                            // each row lines up with the group title.
                            if (d != 0) {
                                params.setMargins(resources.getDimensionPixelOffset(R.dimen.common_dp10)
                                        , 0, 0,
                                        0)
                            }
                            chip.layoutParams = params
                            chip.setPadding(0, resources.getDimensionPixelOffset(R.dimen.common_dp10), 0,
                                    resources.getDimensionPixelOffset(R.dimen.common_dp10))
                            rowLayout.addView(chip)
                        }
                    }
                    layout.addView(rowLayout)
                    row++
                }
            }
            // A divider follows every group, including the last one.
            var divider = View(this)
            params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelOffset(R.dimen.common_dp05))
            divider.setBackgroundColor(resources.getColor(R.color.eeeeef))
            params.setMargins(resources.getDimensionPixelOffset(R.dimen.common_dp12),
                    resources.getDimensionPixelOffset(R.dimen.common_dp12),
                    resources.getDimensionPixelOffset(R.dimen.common_dp8),
                    0)
            divider.layoutParams = params
            databind.liIdea.addView(layout)
            databind.liIdea.addView(divider)
        }
    }

    /**
     * Same grid as initIdae, but drawn into the composition container and wired to
     * IdaeCompositionClickListener, so taps change only the composition pending selection.
     */
    fun initIdaeComposition(homeTypeBean: HomeTypeAllBean) {
        databind.liIdeaComposition!!.removeAllViews()
        val width = (Constants.WIDTH - resources.getDimensionPixelOffset(R.dimen.common_dp120)) / 4
        for (ideaListBean in homeTypeBean.ideaList!!) {
            var layout = LinearLayout(this)
            layout.tag = ideaListBean.id
            layout.orientation = LinearLayout.VERTICAL
            var params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            params.setMargins(
                    resources.getDimensionPixelOffset(R.dimen.common_dp16),
                    resources.getDimensionPixelOffset(R.dimen.common_dp13),
                    resources.getDimensionPixelOffset(R.dimen.common_dp14),
                    0)
            layout.layoutParams = params
            val groupTitle = TextView(this)
            groupTitle.includeFontPadding = false
            groupTitle.setTextColor(resources.getColor(R.color.black))
            groupTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f)
            groupTitle.alpha = 0.8f
            groupTitle.text = ideaListBean.name
            params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            groupTitle.layoutParams = params
            layout.addView(groupTitle)

            if (ideaListBean.list!!.size != 0) {
                var maxSize = 0
                if (ideaListBean.list!!.size % 4 == 0) {
                    maxSize = ideaListBean.list!!.size / 4
                } else {
                    maxSize = ideaListBean.list!!.size / 4 + 1
                }
                var row = 1
                while (row <= maxSize) {
                    val rowLayout = LinearLayout(this)
                    rowLayout.orientation = LinearLayout.HORIZONTAL
                    params = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT)
                    params.setMargins(
                            0,
                            resources.getDimensionPixelOffset(R.dimen.common_dp10),
                            0,
                            0)
                    rowLayout.layoutParams = params
                    for (d in 0..3) {
                        // Fills only the slots that exist; for example, with 6 children the second
                        // row gets columns 0 and 1 (indexes 4 and 5) and the loop skips columns 2
                        // and 3.
                        if (d + (row - 1) * 4 < ideaListBean.list!!.size) {
                            val chip = TextView(this)
                            chip.setOnClickListener(IdaeCompositionClickListener(ideaListBean, (row - 1) * 4, d, homeTypeBean))
                            chip.tag = ideaListBean.list!![d + (row - 1) * 4].childId
                            chip.setTextColor(resources.getColor(R.color.black_010101))
                            chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f)
                            chip.includeFontPadding = false
                            chip.setBackgroundResource(R.drawable.new_select_e5)
                            chip.text = ideaListBean.list!![d + (row - 1) * 4].childName
                            params = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                            chip.gravity = Gravity.CENTER
                            if (d != 0) {
                                params.setMargins(resources.getDimensionPixelOffset(R.dimen.common_dp10)
                                        , 0, 0,
                                        0)
                            }
                            chip.layoutParams = params
                            chip.setPadding(0, resources.getDimensionPixelOffset(R.dimen.common_dp10), 0,
                                    resources.getDimensionPixelOffset(R.dimen.common_dp10))
                            rowLayout.addView(chip)
                        }
                    }
                    layout.addView(rowLayout)
                    row++
                }
            }
            var divider = View(this)
            params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelOffset(R.dimen.common_dp05))
            divider.setBackgroundColor(resources.getColor(R.color.eeeeef))
            params.setMargins(resources.getDimensionPixelOffset(R.dimen.common_dp12),
                    resources.getDimensionPixelOffset(R.dimen.common_dp12),
                    resources.getDimensionPixelOffset(R.dimen.common_dp8),
                    0)
            divider.layoutParams = params
            databind.liIdeaComposition.addView(layout)
            databind.liIdeaComposition.addView(divider)
        }
    }

    /**
     * Redraws the idea section as one group holding only the pending selection, marked with a
     * corner badge. Tapping it clears the pending value and redraws the full grid with initIdae.
     */
    fun initIdaeSelect(homeTypeBean: HomeTypeAllBean) {
        databind.liIdea!!.removeAllViews()
        val width = (Constants.WIDTH - resources.getDimensionPixelOffset(R.dimen.common_dp120)) / 4
        // Stays 0 when no child matches the pending id; then only a group whose id is 0 could
        // match below, and otherwise the section stays empty after removeAllViews.
        var selectParentId = 0
        // The whole list is scanned without stopping, so if the same childId appears in several
        // groups, the last group wins.
        for (ideaListBean in homeTypeBean.ideaList!!) {
            for (ideaListBeanList in ideaListBean.list!!) {
                if (Constants.selectIdeaCreateMomentId == ideaListBeanList.childId) {
                    selectParentId = ideaListBean.id
                }
            }
        }

        // The first group with the matching id is used, and the method returns after drawing one
        // chip, so exactly one chip is shown.
        for (ideaListBean in homeTypeBean.ideaList!!) {
            if (selectParentId == ideaListBean.id) {
                for (ideaListBeanList in ideaListBean.list!!) {
                    if (Constants.selectIdeaCreateMomentId == ideaListBeanList.childId) {
                        var layout = LinearLayout(this)
                        layout.tag = ideaListBean.id
                        layout.orientation = LinearLayout.VERTICAL
                        var params = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT)
                        params.setMargins(
                                resources.getDimensionPixelOffset(R.dimen.common_dp16),
                                resources.getDimensionPixelOffset(R.dimen.common_dp13),
                                resources.getDimensionPixelOffset(R.dimen.common_dp14),
                                0)
                        layout.layoutParams = params

                        var groupTitle = TextView(this)
                        groupTitle.setTextColor(resources.getColor(R.color.black))
                        groupTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f)
                        groupTitle.alpha = 0.8f
                        groupTitle.text = ideaListBean.name
                        params = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT)
                        groupTitle.layoutParams = params
                        layout.addView(groupTitle)

                        var rowLayout = LinearLayout(this)
                        rowLayout.orientation = LinearLayout.HORIZONTAL
                        params = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT)
                        params.setMargins(0, resources.getDimensionPixelOffset(R.dimen.common_dp10), 0, 0)
                        rowLayout.layoutParams = params

                        params = LinearLayout.LayoutParams(
                                width,
                                ViewGroup.LayoutParams.WRAP_CONTENT)
                        var relative = RelativeLayout(this)
                        // Deselecting resets only the pending values; the committed selection
                        // changes only on the next confirm.
                        relative.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                Constants.selectIdeaCreateMomentId = 0
                                Constants.selectIdeaCreateMomentName = ""
                                initIdae(homeTypeBean)
                            }
                        })
                        relative.tag = ideaListBeanList.childId


                        var text = LinearLayout(this)
                        // The label container needs this id because the badge and its "x" below
                        // anchor to it with ALIGN_BOTTOM and ALIGN_RIGHT rules; without an id the
                        // rules have nothing to refer to.
                        text.id = R.id.text_id
                        text.orientation = LinearLayout.HORIZONTAL
                        var textParams = RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                        text.gravity = Gravity.CENTER
                        text.setBackgroundResource(R.drawable.new_select_0899e6)

                        var chipLabel = TextView(this)
                        chipLabel.setTextColor(resources.getColor(R.color.common_new_0899e6))
                        chipLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f)
                        chipLabel.includeFontPadding = false
                        chipLabel.text = ideaListBeanList.childName
                        var chipLabelParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT)
                        chipLabel.gravity = Gravity.CENTER
                        chipLabel.layoutParams = chipLabelParams
                        chipLabel.setPadding(0, resources.getDimensionPixelOffset(R.dimen.common_dp10), 0,
                                resources.getDimensionPixelOffset(R.dimen.common_dp10))
                        text.layoutParams = textParams
                        text.addView(chipLabel)


                        var image = RelativeLayout(this)
                        image.setBackgroundResource(R.mipmap.ic_new_ren_trialnge)
                        var imageParams = RelativeLayout.LayoutParams(resources.getDimensionPixelOffset(R.dimen.common_dp18),
                                resources.getDimensionPixelOffset(R.dimen.common_dp18))
                        imageParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.text_id)
                        imageParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.text_id)
                        image.layoutParams = imageParams


                        var imageText = TextView(this)
                        imageText.text = "x"
                        imageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 7.0f)
                        imageText.setTextColor(resources.getColor(R.color.ffffff))
                        imageText.includeFontPadding = false
                        var imageTextParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        imageTextParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.text_id)
                        imageTextParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.text_id)
                        // The small right and bottom margins move the "x" inside the badge corner
                        // rather than onto its edge.
                        imageTextParams.setMargins(0, 0, resources.getDimensionPixelOffset(R.dimen.common_dp5), resources.getDimensionPixelOffset(R.dimen.common_dp1))
                        imageText.layoutParams = imageTextParams

                        relative.layoutParams = params
                        relative.addView(text)
                        relative.addView(image)
                        relative.addView(imageText)

                        rowLayout.addView(relative)
                        layout.addView(rowLayout)

                        var divider = View(this)
                        params = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                resources.getDimensionPixelOffset(R.dimen.common_dp05))
                        divider.setBackgroundColor(resources.getColor(R.color.eeeeef))
                        params.setMargins(resources.getDimensionPixelOffset(R.dimen.common_dp12),
                                resources.getDimensionPixelOffset(R.dimen.common_dp12),
                                resources.getDimensionPixelOffset(R.dimen.common_dp8),
                                0)
                        divider.layoutParams = params

                        databind.liIdea.addView(layout)
                        databind.liIdea.addView(divider)
                        // Returning here stops both loops after the single selected chip has been
                        // added.
                        return
                    }
                }

            }
        }
    }

    /**
     * Composition counterpart of initIdaeSelect: it reads selectIdeaCreateCompositionMomentId,
     * draws into liIdeaComposition, and redraws with initIdaeComposition on deselect.
     */
    fun initIdaeSelectComposition(homeTypeBean: HomeTypeAllBean) {
        databind.liIdeaComposition!!.removeAllViews()
        val width = (Constants.WIDTH - resources.getDimensionPixelOffset(R.dimen.common_dp120)) / 4
        var selectParentId = 0
        for (ideaListBean in homeTypeBean.ideaList!!) {
            for (ideaListBeanList in ideaListBean.list!!) {
                if (Constants.selectIdeaCreateCompositionMomentId == ideaListBeanList.childId) {
                    selectParentId = ideaListBean.id
                }
            }
        }

        for (ideaListBean in homeTypeBean.ideaList!!) {
            if (selectParentId == ideaListBean.id) {
                for (ideaListBeanList in ideaListBean.list!!) {
                    if (Constants.selectIdeaCreateCompositionMomentId == ideaListBeanList.childId) {
                        var layout = LinearLayout(this)
                        layout.tag = ideaListBean.id
                        layout.orientation = LinearLayout.VERTICAL
                        var params = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT)
                        params.setMargins(
                                resources.getDimensionPixelOffset(R.dimen.common_dp16),
                                resources.getDimensionPixelOffset(R.dimen.common_dp13),
                                resources.getDimensionPixelOffset(R.dimen.common_dp14),
                                0)
                        layout.layoutParams = params

                        var groupTitle = TextView(this)
                        groupTitle.setTextColor(resources.getColor(R.color.black))
                        groupTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f)
                        groupTitle.alpha = 0.8f
                        groupTitle.text = ideaListBean.name
                        params = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT)
                        groupTitle.layoutParams = params
                        layout.addView(groupTitle)

                        var rowLayout = LinearLayout(this)
                        rowLayout.orientation = LinearLayout.HORIZONTAL
                        params = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT)
                        params.setMargins(0, resources.getDimensionPixelOffset(R.dimen.common_dp10), 0, 0)
                        rowLayout.layoutParams = params

                        params = LinearLayout.LayoutParams(
                                width,
                                ViewGroup.LayoutParams.WRAP_CONTENT)
                        var relative = RelativeLayout(this)
                        // Clears only the composition pending values, so the material panel's
                        // selection is unaffected.
                        relative.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                Constants.selectIdeaCreateCompositionMomentId = 0
                                Constants.selectIdeaCreateCompositionMomentName = ""
                                initIdaeComposition(homeTypeBean)
                            }
                        })
                        relative.tag = ideaListBeanList.childId


                        var text = LinearLayout(this)
                        text.id = R.id.text_id
                        text.orientation = LinearLayout.HORIZONTAL
                        var textParams = RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                        text.gravity = Gravity.CENTER
                        text.setBackgroundResource(R.drawable.new_select_0899e6)

                        var chipLabel = TextView(this)
                        chipLabel.setTextColor(resources.getColor(R.color.common_new_0899e6))
                        chipLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f)
                        chipLabel.includeFontPadding = false
                        chipLabel.text = ideaListBeanList.childName
                        var chipLabelParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT)
                        chipLabel.gravity = Gravity.CENTER
                        chipLabel.layoutParams = chipLabelParams
                        chipLabel.setPadding(0, resources.getDimensionPixelOffset(R.dimen.common_dp10), 0,
                                resources.getDimensionPixelOffset(R.dimen.common_dp10))
                        text.layoutParams = textParams
                        text.addView(chipLabel)


                        var image = RelativeLayout(this)
                        image.setBackgroundResource(R.mipmap.ic_new_ren_trialnge)
                        var imageParams = RelativeLayout.LayoutParams(resources.getDimensionPixelOffset(R.dimen.common_dp18),
                                resources.getDimensionPixelOffset(R.dimen.common_dp18))
                        imageParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.text_id)
                        imageParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.text_id)
                        image.layoutParams = imageParams


                        var imageText = TextView(this)
                        imageText.text = "x"
                        imageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 7.0f)
                        imageText.setTextColor(resources.getColor(R.color.ffffff))
                        imageText.includeFontPadding = false
                        var imageTextParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        imageTextParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.text_id)
                        imageTextParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.text_id)
                        imageTextParams.setMargins(0, 0, resources.getDimensionPixelOffset(R.dimen.common_dp5), resources.getDimensionPixelOffset(R.dimen.common_dp1))
                        imageText.layoutParams = imageTextParams

                        relative.layoutParams = params
                        relative.addView(text)
                        relative.addView(image)
                        relative.addView(imageText)

                        rowLayout.addView(relative)
                        layout.addView(rowLayout)

                        var divider = View(this)
                        params = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                resources.getDimensionPixelOffset(R.dimen.common_dp05))
                        divider.setBackgroundColor(resources.getColor(R.color.eeeeef))
                        params.setMargins(resources.getDimensionPixelOffset(R.dimen.common_dp12),
                                resources.getDimensionPixelOffset(R.dimen.common_dp12),
                                resources.getDimensionPixelOffset(R.dimen.common_dp8),
                                0)
                        divider.layoutParams = params

                        databind.liIdeaComposition.addView(layout)
                        databind.liIdeaComposition.addView(divider)
                        // As in initIdaeSelect, this ends the search after the one matching chip.
                        return
                    }
                }

            }
        }
    }

    /**
     * Builds the content-type grid from contentTypeList the same way initIdae builds the idea
     * grid, with ContentClickListener on each chip so a tap changes the pending content selection.
     */
    fun initContent(homeTypeBean: HomeTypeAllBean) {
        databind.liContent!!.removeAllViews()
        val width = (Constants.WIDTH - resources.getDimensionPixelOffset(R.dimen.common_dp120)) / 4
        for (ideaListBean in homeTypeBean.contentTypeList!!) {
            var layout = LinearLayout(this)
            layout.tag = ideaListBean.id
            layout.orientation = LinearLayout.VERTICAL
            var params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            params.setMargins(
                    resources.getDimensionPixelOffset(R.dimen.common_dp16),
                    resources.getDimensionPixelOffset(R.dimen.common_dp13),
                    resources.getDimensionPixelOffset(R.dimen.common_dp14),
                    0)
            layout.layoutParams = params
            var groupTitle = TextView(this)
            groupTitle.setTextColor(resources.getColor(R.color.black))
            groupTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f)
            groupTitle.alpha = 0.8f
            groupTitle.text = ideaListBean.name
            params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            groupTitle.layoutParams = params
            layout.addView(groupTitle)

            // Groups with no children keep only their title and divider, as in the idea grid.
            if (ideaListBean.list!!.size != 0) {
                var maxSize = 0
                if (ideaListBean.list!!.size % 4 == 0) {
                    maxSize = ideaListBean.list!!.size / 4
                } else {
                    maxSize = ideaListBean.list!!.size / 4 + 1
                }
                var row = 1
                while (row <= maxSize) {
                    var rowLayout = LinearLayout(this)
                    rowLayout.orientation = LinearLayout.HORIZONTAL
                    params = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT)
                    params.setMargins(
                            0,
                            resources.getDimensionPixelOffset(R.dimen.common_dp10),
                            0,
                            0)
                    rowLayout.layoutParams = params
                    for (d in 0..3) {
                        // The same bound check as in the idea grid, applied to this group's
                        // content list, keeps the last row from reading past its end.
                        if (d + (row - 1) * 4 < ideaListBean.list!!.size) {
                            var chip = TextView(this)
                            // The click handler rebuilds the index as top + left, so the offset
                            // passed here must stay (row - 1) * 4 to match the layout.
                            chip.setOnClickListener(ContentClickListener(ideaListBean, (row - 1) * 4, d, homeTypeBean))
                            chip.tag = ideaListBean.list!![d + (row - 1) * 4].childId
                            chip.setTextColor(resources.getColor(R.color.black_010101))
                            chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f)
                            chip.includeFontPadding = false
                            chip.setBackgroundResource(R.drawable.new_select_e5)
                            chip.text = ideaListBean.list!![d + (row - 1) * 4].childName
                            params = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                            chip.gravity = Gravity.CENTER
                            if (d != 0) {
                                params.setMargins(resources.getDimensionPixelOffset(R.dimen.common_dp10)
                                        , 0, 0,
                                        0)
                            }
                            chip.layoutParams = params
                            chip.setPadding(0, resources.getDimensionPixelOffset(R.dimen.common_dp10), 0,
                                    resources.getDimensionPixelOffset(R.dimen.common_dp10))
                            rowLayout.addView(chip)
                        }
                    }
                    layout.addView(rowLayout)
                    row++
                }
            }
            var divider = View(this)
            params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelOffset(R.dimen.common_dp05))
            divider.setBackgroundColor(resources.getColor(R.color.eeeeef))
            params.setMargins(resources.getDimensionPixelOffset(R.dimen.common_dp12),
                    resources.getDimensionPixelOffset(R.dimen.common_dp12),
                    resources.getDimensionPixelOffset(R.dimen.common_dp8),
                    0)
            divider.layoutParams = params
            databind.liContent.addView(layout)
            databind.liContent.addView(divider)
        }
    }

    /**
     * Shows only the pending content selection with the same badge layout as initIdaeSelect,
     * finding its parent group in contentTypeList. An id that matches no child leaves the section
     * empty.
     */
    fun initContentSelect(homeTypeBean: HomeTypeAllBean) {
        databind.liContent!!.removeAllViews()
        val width = (Constants.WIDTH - resources.getDimensionPixelOffset(R.dimen.common_dp120)) / 4
        var selectParentId = 0
        // The last group containing the pending id supplies selectParentId, as in the idea
        // version.
        for (ideaListBean in homeTypeBean.contentTypeList!!) {
            for (ideaListBeanList in ideaListBean.list!!) {
                if (Constants.selectContentCreateMomentId == ideaListBeanList.childId) {
                    selectParentId = ideaListBean.id
                }
            }
        }

        for (ideaListBean in homeTypeBean.contentTypeList!!) {
            if (selectParentId == ideaListBean.id) {
                for (ideaListBeanList in ideaListBean.list!!) {
                    if (Constants.selectContentCreateMomentId == ideaListBeanList.childId) {
                        var layout = LinearLayout(this)
                        layout.tag = ideaListBean.id
                        layout.orientation = LinearLayout.VERTICAL
                        var params = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT)
                        params.setMargins(
                                resources.getDimensionPixelOffset(R.dimen.common_dp16),
                                resources.getDimensionPixelOffset(R.dimen.common_dp13),
                                resources.getDimensionPixelOffset(R.dimen.common_dp14),
                                0)
                        layout.layoutParams = params
                        var groupTitle = TextView(this)
                        groupTitle.setTextColor(resources.getColor(R.color.black))
                        groupTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f)
                        groupTitle.alpha = 0.8f
                        groupTitle.text = ideaListBean.name
                        params = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT)
                        groupTitle.layoutParams = params
                        layout.addView(groupTitle)
                        var rowLayout = LinearLayout(this)
                        rowLayout.orientation = LinearLayout.HORIZONTAL
                        params = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT)
                        params.setMargins(0, resources.getDimensionPixelOffset(R.dimen.common_dp10), 0, 0)
                        rowLayout.layoutParams = params
                        params = LinearLayout.LayoutParams(
                                width,
                                ViewGroup.LayoutParams.WRAP_CONTENT)
                        var relative = RelativeLayout(this)
                        // Tapping the selected content chip resets the pending content values to
                        // empty and redraws the full grid through initContent.
                        relative.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                Constants.selectContentCreateMomentId = 0
                                Constants.selectContentCreateMomentName = ""
                                initContent(homeTypeBean)
                            }
                        })
                        relative.tag = ideaListBeanList.childId

                        var text = LinearLayout(this)
                        text.id = R.id.text_id
                        text.orientation = LinearLayout.HORIZONTAL
                        var textParams = RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                        text.gravity = Gravity.CENTER
                        text.setBackgroundResource(R.drawable.new_select_0899e6)

                        var chipLabel = TextView(this)
                        chipLabel.setTextColor(resources.getColor(R.color.common_new_0899e6))
                        chipLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f)
                        chipLabel.includeFontPadding = false
                        chipLabel.text = ideaListBeanList.childName
                        var chipLabelParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT)
                        chipLabel.gravity = Gravity.CENTER
                        chipLabel.layoutParams = chipLabelParams
                        chipLabel.setPadding(0, resources.getDimensionPixelOffset(R.dimen.common_dp10), 0,
                                resources.getDimensionPixelOffset(R.dimen.common_dp10))
                        text.layoutParams = textParams
                        text.addView(chipLabel)

                        var image = RelativeLayout(this)
                        image.setBackgroundResource(R.mipmap.ic_new_ren_trialnge)
                        var imageParams = RelativeLayout.LayoutParams(resources.getDimensionPixelOffset(R.dimen.common_dp18),
                                resources.getDimensionPixelOffset(R.dimen.common_dp18))
                        imageParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.text_id)
                        imageParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.text_id)
                        image.layoutParams = imageParams

                        var imageText = TextView(this)
                        imageText.text = "x"
                        imageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 7.0f)
                        imageText.setTextColor(resources.getColor(R.color.ffffff))
                        imageText.includeFontPadding = false
                        var imageTextParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        imageTextParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.text_id)
                        imageTextParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.text_id)
                        imageTextParams.setMargins(0, 0, resources.getDimensionPixelOffset(R.dimen.common_dp5), resources.getDimensionPixelOffset(R.dimen.common_dp1))
                        imageText.layoutParams = imageTextParams

                        relative.layoutParams = params
                        relative.addView(text)
                        relative.addView(image)
                        relative.addView(imageText)

                        rowLayout.addView(relative)
                        layout.addView(rowLayout)

                        var divider = View(this)
                        params = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                resources.getDimensionPixelOffset(R.dimen.common_dp05))
                        divider.setBackgroundColor(resources.getColor(R.color.eeeeef))
                        params.setMargins(resources.getDimensionPixelOffset(R.dimen.common_dp12),
                                resources.getDimensionPixelOffset(R.dimen.common_dp12),
                                resources.getDimensionPixelOffset(R.dimen.common_dp8),
                                0)
                        divider.layoutParams = params
                        databind.liContent.addView(layout)
                        databind.liContent.addView(divider)
                        // Returns after the one matching chip, so a duplicate childId in the same
                        // group is not drawn twice.
                        return
                    }
                }

            }
        }
    }

    /**选中某个内容分类后只展示该项*/
    inner class ContentClickListener(private val ideaListBean: ContentTypeBean, private val top: Int, private val left: Int, private val home:HomeTypeAllBean) : View.OnClickListener {
        /**
         * top is the row offset and left the column, so for example the chip at row 3, column 1
         * reads index 8 + 1 = 9; the panel then shrinks to that chip.
         */
        override fun onClick(v: View?) {
            Constants.selectContentCreateMomentId = ideaListBean.list!![left + top].childId
            Constants.selectContentCreateMomentName = ideaListBean.list!![left + top].childName
            initContentSelect(home)
        }
    }

    /**选中某个中心（作文页）后只展示该项*/
    inner class IdaeCompositionClickListener(private val ideaListBean: CentrialTypeBean, private val top: Int, private val left: Int, private val home:HomeTypeAllBean) : View.OnClickListener {
        /**
         * Writes only the composition pending fields and redraws the composition panel with the
         * single chosen chip.
         */
        override fun onClick(v: View?) {
            Constants.selectIdeaCreateCompositionMomentId = ideaListBean.list!![left + top].childId
            Constants.selectIdeaCreateCompositionMomentName = ideaListBean.list!![left + top].childName
            initIdaeSelectComposition(home)
        }
    }

    /**选中某个中心后只展示该项*/
    inner class IdaeClickListener(private val ideaListBean: CentrialTypeBean, private val top: Int, private val left: Int, private val home:HomeTypeAllBean) : View.OnClickListener {
        /**
         * Writes only the material-panel pending idea fields and redraws the idea section with
         * initIdaeSelect; the content section is left alone.
         */
        override fun onClick(v: View?) {
            Constants.selectIdeaCreateMomentId = ideaListBean.list!![left + top].childId
            Constants.selectIdeaCreateMomentName = ideaListBean.list!![left + top].childName
            initIdaeSelect(home)
        }
    }

    /**
     * Back closes one layer at a time: first an open DIalogUtils popup, then the material panel,
     * then the composition panel, and only then the activity itself.
     */
    override fun onBackPressed() {
        // The popup reference is static, so it is set to null after dismissing and is not checked
        // again on the next back press.
        if (DIalogUtils.popupWindow != null && DIalogUtils.popupWindow!!.isShowing) {
            DIalogUtils.popupWindow!!.dismiss()
            DIalogUtils.popupWindow = null
            return
        }
        // The panels are looked up by id here instead of through databind; only the visible panel
        // is hidden, and nothing is committed.
        if (findViewById<View>(R.id.re_right).visibility == View.VISIBLE) {
            findViewById<View>(R.id.re_right).visibility = View.GONE
            return
        }
        if (findViewById<View>(R.id.re_right_composition).visibility == View.VISIBLE) {
            findViewById<View>(R.id.re_right_composition).visibility = View.GONE
            return
        }
        // Reached only when no popup or panel was open.
        super.onBackPressed()
    }

    /**
     * Pads the bottom of the root layout by the navigation bar height while the bar is shown and
     * removes the padding when it is hidden. This runs on every resume, so the padding follows
     * changes made while the screen was away.
     */
    override fun onResume() {
        // From SDK 20 the bar state comes through a callback from AppUtils, so the padding is
        // applied whenever that listener fires rather than right away.
        if (Build.VERSION.SDK_INT >= 20) {
            AppUtils.isNavigationBarExist(this, object : OnNavigationStateListener {
                override fun onNavigationState(isShow: Boolean, height: Int) {
                    if (isShow) {
                        databind.liAll.setPadding(0, 0, 0, height)
                    } else {
                        databind.liAll.setPadding(0, 0, 0, 0)
                    }
                }
            })

        } else {
            // Below SDK 20 the state and height are read directly and applied at once.
            if (isNavigationBarShow()) {
                databind.liAll.setPadding(0, 0, 0, getNavigationBarHeight(this))
            } else {
                databind.liAll.setPadding(0, 0, 0, 0)
            }
        }
        super.onResume()
    }
}
