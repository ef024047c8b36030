/*
 * Runs a composition editor screen with a title and body field, a pickable list of materials
 * loaded page by page from the server, and two filter panels whose chip grids are built in code
 * from a cached category JSON. onLazyLoad wires the list, the scroll-driven paging and the click
 * handlers, and registers for EventBus events so that a type-22 event can insert text at the
 * body's cursor. Paging state (current, isBottom, isLoading) is shared by onRefresh, initPopup,
 * the scroll listener and the complete button. Each of these resets or advances current before
 * calling initPopupData, or initData when the switch is on. The chosen filter ids flow from the
 * chip taps in initIdeaContent into the initPopupData request. Saving checks both fields, posts
 * the text, and keeps the returned id in textId so that later saves send it.
 */
package com.landezo.fullcomposition.app.fragment.composition.new_

import android.app.Dialog
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Build
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.umeng.analytics.MobclickAgent
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.adapter.recyclerview.MaterialSelectAdapter
import com.landezo.fullcomposition.app.adapter.recyclerview.MyCreateMaterialSelectAdapter
import com.landezo.fullcomposition.app.data.UpdateTypeBean
import com.landezo.fullcomposition.app.data.respone.composition.CompositionBean
import com.landezo.fullcomposition.app.data.respone.composition.CompositionDataPageBean
import com.landezo.fullcomposition.app.data.respone.home.RecommendCompositionBean
import com.landezo.fullcomposition.app.data.respone.home.HomeTypeAllBean
import com.landezo.fullcomposition.app.fragment.BaseFragment
import com.landezo.fullcomposition.app.fragment.HomePageFragment
import com.landezo.fullcomposition.application.MainApplication
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.constants.UmengAccountConstants
import com.landezo.fullcomposition.databinding.FragmentNewCompositionWriteBinding
import com.landezo.fullcomposition.library.net.subscribe.DataSubscribe
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultListener
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultSub
import com.landezo.fullcomposition.library.utils.DIalogUtils
import com.landezo.fullcomposition.library.utils.StringUtils
import com.landezo.fullcomposition.library.utils.Utils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

/**
 * 新建作文写作页面
 */
class NewCompositionWriteFragment : BaseFragment(), View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set in onCreateView and read by every other method, so nothing that touches views may run
     * before the view has been created.
     */
    lateinit var databind: FragmentNewCompositionWriteBinding
    /**
     * Loading dialog built in onLazyLoad. saveCompositionData shows it before the save request,
     * and both of that request's callbacks dismiss it.
     */
    lateinit var dialog: Dialog
    /**
     * Adapter for the filtered material list from initPopupData. A page-1 response puts it back on
     * the RecyclerView because the switch may have swapped in adapterMaterial.
     */
    lateinit var adapter: MaterialSelectAdapter
    /**
     * Adapter for the user's own compositions from initData. It is attached to the RecyclerView
     * only when page 1 of that list arrives.
     */
    lateinit var adapterMaterial: MyCreateMaterialSelectAdapter
    /**
     * Name of the chosen content-category chip. When empty, the header label falls back to its
     * default text and showPopupChangeContentColor draws it black.
     */
    var selectContentMomentName: String? = ""
    /**
     * Name of the chosen idea chip. It is read the same way by showPopupChangeColor and by the
     * header label updates in onClick.
     */
    var selectIdeaMomentName: String? = ""

    /**
     * 0 means no content filter; initPopupData sends contentId only when this is non-zero.
     */
    var selectContentMomentId = 0//选择的内容分类Id

    /**
     * 0 means no idea filter; initPopupData sends combinationTypeId only when this is non-zero.
     */
    var selectIdeaMomentId = 0//选择的中心思想Id

    /**
     * 0 means nothing saved yet, so saveCompositionData omits the id field. After a successful
     * save it holds the server id. Clearing the fields resets it to 0.
     */
    var textId = 0//保存文章时生成的id
    /**
     * Set to true when a page returns fewer than size records, which stops the scroll listener
     * from asking for more. onRefresh, initPopup and the complete button set it back to false
     * before reloading page 1.
     */
    var isBottom = false
    /**
     * True from the moment a list request is sent until either of its callbacks runs, so scrolling
     * cannot send a second page request in parallel.
     */
    private var isLoading = false
    /**
     * Mirrors switch1 and decides whether a reload goes to initData (own compositions) or
     * initPopupData (materials).
     */
    var isMyCreate = false//是否过滤自创
    /**
     * Filled with 1 and 4 in onLazyLoad and sent unchanged as materialTypes in every initPopupData
     * request.
     */
    var materialListType: JSONArray = JSONArray()
    /**
     * Page size sent with every list request, and also the threshold for detecting the last page.
     */
    var size = 10
    /**
     * 1-based page number. It is raised before a paging request and lowered again when that
     * request fails or returns a non-zero code, so the same page is asked for again on the next
     * scroll.
     */
    var current = 1
    var childTwo = 0
    var ideaId = 0
    /**
     * Also selects which list tv_reset clears and which panel initType re-renders after fetching
     * the categories.
     */
    var isSelectDraw = true//判断点击的是中心思想还是内容分类
    var isfirstDraw = true//判断是否是第一次

    /**
     * Pull-to-refresh handler, also called by the switch listener. It restarts paging at page 1
     * and reloads the active list. The spinner is turned off in the success and failure callbacks
     * of initPopupData and initData.
     */
    override fun onRefresh() {
        current = 1
        isBottom = false
        databind.refreshLayout.isRefreshing = true
        if (!isMyCreate) {
            initPopupData()
        } else {
            initData()
        }
    }

    /**
     * Inflates the data-binding layout and applies the application typeface to the text views
     * before returning the root view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        databind = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_new_composition_write, container, false) as FragmentNewCompositionWriteBinding
        databind.etTitle.typeface = MainApplication.INSTANCE.getTypeface()
        databind.etContent.typeface = MainApplication.INSTANCE.getTypeface()
        databind.switch1.typeface = MainApplication.INSTANCE.getTypeface()
        databind.tvReset.typeface = MainApplication.INSTANCE.getTypeface()
        databind.tvComplete.typeface = MainApplication.INSTANCE.getTypeface()
        return databind.root
    }

    /**
     * Returns true when the visible window reaches the end of the content. For example, range 2000
     * with extent 800 and offset 1200 gives 2000 >= 2000. A list shorter than the screen has
     * offset 0 and extent equal to range, so it also counts as bottom.
     */
    protected fun isSlideToBottom(recyclerView: RecyclerView?): Boolean {
        if (recyclerView == null) return false
        return if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >=
                recyclerView.computeVerticalScrollRange())
            true
        else
            false
    }

    /**
     * Setup that needs the created view. It sets the hints, sizes the header, builds the loading
     * dialog, attaches the material adapter and the paging scroll listener, wires the switch, and
     * registers click handlers through initView.
     */
    override fun onLazyLoad() {
        databind.etTitle.hint = Constants.compositionTitleTip
        databind.etContent.hint = Constants.compositionContentTip

        // Registration lets the @Subscribe method updateWrite receive UpdateTypeBean events on the
        // main thread.
        EventBus.getDefault().register(this)

        // Uses the status bar height stored in Utils.stateBar, or the dp20 dimension when that
        // value is 0.
        setStatusHeight(if (Utils.stateBar == 0) resources.getDimensionPixelOffset(R.dimen.common_dp20) else Utils.stateBar)
        if (databind.frame != null) {
            // From API 19 the header grows by the status bar height and pads its top by the same
            // amount, so its content sits below the status bar. Earlier versions use only the base
            // height.
            if (Build.VERSION.SDK_INT >= 19) {
                databind.frame!!.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.common_top_height_lower) + getStatusHeight()
                databind.frame!!.setPadding(0, getStatusHeight(), 0, 0)
            } else {
                databind.frame!!.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.common_top_height_lower)
            }
        }
        databind.frame!!.setBackgroundColor(resources.getColor(R.color.ffffff))
        dialog = DIalogUtils.createLoadingDialog(context!!, null, Constants.WIDTH, Constants.HEIGHT)


        val linearLayoutManager = LinearLayoutManager(context)
        databind.recyclerView.setLayoutManager(linearLayoutManager)
        // Both adapters are created up front so initPopupData and initData can switch between them
        // without rebuilding.
        adapter = MaterialSelectAdapter(activity!!)
        adapterMaterial = MyCreateMaterialSelectAdapter(activity!!)
        databind.recyclerView.setAdapter(adapter)
        // These two entries become the materialTypes array of every material request.
        materialListType.put(1)
        materialListType.put(4)
        databind.refreshLayout.setOnRefreshListener(this)
        databind.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            // This runs on every scroll callback while the list is at its end. The isBottom guard
            // stops further requests once a short page has arrived, and isLoading holds them while
            // a page request is in flight.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!isSlideToBottom(recyclerView))
                    return
                if (isBottom || isLoading)
                    return
                // The page number is raised before the request. The failure paths in initPopupData
                // and initData lower it again.
                current++
                if (!isMyCreate) {
                    initPopupData()
                } else {
                    initData()
                }
            }
        })

        // When the switch is on, both filter headers are hidden, because initData sends no filter
        // ids. Either way the active list is reloaded from page 1 through onRefresh.
        databind.switch1.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                databind.liMaterialType.visibility = View.GONE
                databind.liCompositionType.visibility = View.GONE
            } else {
                databind.liMaterialType.visibility = View.VISIBLE
                databind.liCompositionType.visibility = View.VISIBLE
            }

            isMyCreate = isChecked
            onRefresh()
        }

        initView()
    }

    /**
     * 获取EditText的光标位置
     */
    fun getEditTextCursorIndex(mEditText: EditText): Int {
        // Reads the selection start of the EditText, which insertText uses as the insert position.
        return mEditText.getSelectionStart()
    }


    /**
     * 在EditText的光标位置插入String
     */
    fun insertText(mEditText: EditText, mText: String) {
        // Text after the cursor shifts right by the length of mText.
        mEditText.getText().insert(getEditTextCursorIndex(mEditText), mText)
    }


    fun initView() {
        initClick()
    }

    fun initClick() {
        databind.imgAdd.setOnClickListener(this)
        databind.imgPopupLeft.setOnClickListener(this)
        databind.liMaterialType.setOnClickListener(this)//选择中心思想
        databind.liCompositionType.setOnClickListener(this)
        databind.tvReset.setOnClickListener(this)
        databind.tvComplete.setOnClickListener(this)
        databind.reCompositionSave.setOnClickListener(this)//保存作文
        databind.reCompositionUpload.setOnClickListener(this)//清空作文
        databind.viewPopuMaterial.setOnClickListener(this)
        databind.viewSelectDraw.setOnClickListener(this)
        databind.reTop.setOnClickListener(this)
    }

    /**
     * Main-thread EventBus subscriber. Only events of type 22 are handled: they close both
     * overlays and insert the event's content at the body field's cursor. The content!! throws if
     * that field is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateWrite(updateTypeBean: UpdateTypeBean) {
        if (updateTypeBean.type == 22) {
            databind.reSelectDraw.visibility = View.GONE
            databind.popouMaterial.visibility = View.GONE
            insertText(databind.etContent, updateTypeBean.content!!)
        }
    }

    /**
     * Colors the idea header. While its panel is open it is blue with an up arrow. When closed it
     * uses a blue down arrow if an idea is chosen and a black down arrow if not, so the header
     * shows whether a filter is set.
     */
    fun showPopupChangeColor(isTrue: Boolean) {
        if (isTrue) {
            databind.tvMaterialType.setTextColor(resources.getColor(R.color.common_new_0899e6))
            databind.tvMaterialTypeImg.setImageResource(R.mipmap.ic_home_new_arrow_up_blue)
        } else {
            if (StringUtils.isEmpty(selectIdeaMomentName)) {
                databind.tvMaterialType.setTextColor(resources.getColor(R.color.black))
                databind.tvMaterialTypeImg.setImageResource(R.mipmap.ic_home_new_arrow_down_new)
            } else {
                databind.tvMaterialType.setTextColor(resources.getColor(R.color.common_new_0899e6))
                databind.tvMaterialTypeImg.setImageResource(R.mipmap.ic_home_new_arrow_down_blue)
            }
        }
    }

    /**
     * Same three-state coloring as showPopupChangeColor, but for the content-category header,
     * keyed on selectContentMomentName.
     */
    fun showPopupChangeContentColor(isTrue: Boolean) {
        if (isTrue) {
            databind.tvCompositionType.setTextColor(resources.getColor(R.color.common_new_0899e6))
            databind.tvCompositionTypeImg.setImageResource(R.mipmap.ic_home_new_arrow_up_blue)
        } else {
            if (StringUtils.isEmpty(selectContentMomentName)) {
                databind.tvCompositionType.setTextColor(resources.getColor(R.color.black))
                databind.tvCompositionTypeImg.setImageResource(R.mipmap.ic_home_new_arrow_down_new)
            } else {
                databind.tvCompositionType.setTextColor(resources.getColor(R.color.common_new_0899e6))
                databind.tvCompositionTypeImg.setImageResource(R.mipmap.ic_home_new_arrow_down_blue)
            }

        }
    }

    /**
     *
     * 功能描述：中心思想/内容分类选择项
     */
    fun initIdeaContent(isIdea: Boolean, isFirstShow: Boolean) {
        // Cleared first because every chip tap calls this method again; without the clear the
        // groups would be appended a second time.
        databind.liSelect.removeAllViews()
        val viewWidthMarginLi = resources.getDimensionPixelOffset(R.dimen.common_dp8)
        // Four chips share Constants.WIDTH minus the dp60 dimension. For example, a width of 1080
        // with dp60 resolving to 180 px gives (1080 - 180) / 4 = 225 px per chip.
        val itemWidth = (Constants.WIDTH - resources.getDimensionPixelOffset(R.dimen.common_dp60)) / 4
        if (!StringUtils.isEmpty(Constants.SAVECENTRIALCONTENTLIST)) {
            val bean = Gson().fromJson(Constants.SAVECENTRIALCONTENTLIST, HomeTypeAllBean::class.java)
            if (bean != null) {
                if (isIdea) {
                    if (isFirstShow) {
                        selectIdeaMomentId = selectIdeaMomentId
                        selectIdeaMomentName = selectIdeaMomentName
                    }
                    if (bean.ideaList != null) {
                        for (i in bean.ideaList!!) {
                            val ll = LinearLayout(context)
                            ll.orientation = LinearLayout.VERTICAL
                            val llParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT)
                            llParams.setMargins(resources.getDimensionPixelOffset(R.dimen.common_dp12),
                                    resources.getDimensionPixelOffset(R.dimen.common_dp15),
                                    viewWidthMarginLi,
                                    0)
                            ll.layoutParams = llParams
                            val tv = TextView(context)
                            tv.typeface = MainApplication.INSTANCE.typeface
                            tv.setTextColor(resources.getColor(R.color.black))
                            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                            tv.includeFontPadding = false
                            tv.setAlpha(0.8f)
                            tv.text = i.name
                            val tv_params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT)
                            tv.layoutParams = tv_params
                            ll.addView(tv)
                            // Row count is the item count divided by 4, rounded up. For example, 9
                            // items give 9 % 4 = 1, so 9 / 4 + 1 = 3 rows, while 8 items give
                            // exactly 2 rows.
                            if (i.list!!.size != 0) {
                                val count: Int
                                if (i.list!!.size % 4 == 0) {
                                    count = i.list!!.size / 4
                                } else {
                                    count = i.list!!.size / 4 + 1
                                }

                                run {
                                    var row = 1
                                    while (row <= count) {
                                        val llRow = LinearLayout(context)
                                        llRow.orientation = LinearLayout.HORIZONTAL
                                        val rowParams = LinearLayout.LayoutParams(
                                                LinearLayout.LayoutParams.MATCH_PARENT,
                                                LinearLayout.LayoutParams.WRAP_CONTENT)
                                        rowParams.setMargins(0, resources.getDimensionPixelOffset(R.dimen.common_dp12), 0, 0)
                                        llRow.layoutParams = rowParams

                                        // First item index of this row. Row 2 starts at (2 - 1) *
                                        // 4 = 4.
                                        var index = (row - 1) * 4

                                        for (j in 0..3) {
                                            // Skips the empty slots of a short last row. With 9
                                            // items, row 3 starts at index 8, so only j = 0 draws
                                            // a chip.
                                            if (index + j < i.list!!.size) {
                                                Log.d(NewCompositionWriteFragment::class.java.name, "===========================selectIdeaMomentId :" + selectIdeaMomentId + ":" + i.list!!.get(index + j).childId)
                                                // An unselected chip is a plain bordered TextView.
                                                // The currently selected id gets the highlighted
                                                // LinearLayout built in the else branch.
                                                if (selectIdeaMomentId != i.list!!.get(index + j).childId) {
                                                    val tv = TextView(context)
                                                    // The lambda captures this chip's index and j. After
                                                    // the selection changes, the rebuild draws this chip
                                                    // as highlighted and the previous one as plain.
                                                    tv.setOnClickListener {
                                                        selectIdeaMomentId = i.list!!.get(index + j).childId
                                                        selectIdeaMomentName = i.list!!.get(index + j).childName
                                                        initIdeaContent(isIdea, false)
                                                    }
                                                    tv.setTextColor(resources.getColor(R.color.black_565656))
                                                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.33f)
                                                    tv.includeFontPadding = false
                                                    tv.setBackgroundResource(R.drawable.new_select_e5)
                                                    tv.text = i.list!!.get(index + j).childName
                                                    val chipParams = LinearLayout.LayoutParams(
                                                            itemWidth,
                                                            LinearLayout.LayoutParams.WRAP_CONTENT)
                                                    tv.gravity = Gravity.CENTER
                                                    // Only chips after the first in a row get a left
                                                    // margin, so the row starts flush with the group
                                                    // title.
                                                    if (j != 0) {
                                                        chipParams.setMargins(resources.getDimensionPixelOffset(R.dimen.common_dp10), 0, 0, 0)
                                                    }
                                                    tv.layoutParams = chipParams
                                                    tv.typeface = MainApplication.INSTANCE.typeface
                                                    tv.setPadding(0, resources.getDimensionPixelOffset(R.dimen.common_dp7), 0, resources.getDimensionPixelOffset(R.dimen.common_dp7))
                                                    llRow.addView(tv)
                                                } else {
                                                    val selectedChip = LinearLayout(context)
                                                    // Tapping the selected chip sets the id back to 0
                                                    // and the name to empty, which removes the idea
                                                    // filter from the next request.
                                                    selectedChip.setOnClickListener {
                                                        selectIdeaMomentId = 0
                                                        selectIdeaMomentName = ""
                                                        initIdeaContent(isIdea, false)
                                                    }
                                                    val selectedChipParams = LinearLayout.LayoutParams(
                                                            itemWidth,
                                                            LinearLayout.LayoutParams.WRAP_CONTENT)
                                                    selectedChip.orientation = LinearLayout.HORIZONTAL
                                                    selectedChip.gravity = Gravity.CENTER
                                                    if (j != 0) {
                                                        selectedChipParams.setMargins(resources.getDimensionPixelOffset(R.dimen.common_dp10), 0, 0, 0)
                                                    }
                                                    selectedChip.setBackgroundResource(R.drawable.new_select_0899e6)
                                                    val selectedChipLabel = TextView(context)
                                                    selectedChipLabel.setTextColor(resources.getColor(R.color.common_new_0899e6))
                                                    selectedChipLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.33f)
                                                    selectedChipLabel.includeFontPadding = false
                                                    selectedChipLabel.text = i.list!!.get(index + j).childName
                                                    val selectedChipLabelParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                                                    selectedChipLabel.gravity = Gravity.CENTER
                                                    selectedChipLabel.layoutParams = selectedChipLabelParams
                                                    // The selected label uses typefaceM instead of the
                                                    // regular typeface, in addition to its blue color
                                                    // and background.
                                                    selectedChipLabel.typeface = MainApplication.INSTANCE.typefaceM
                                                    selectedChipLabel.setPadding(0, resources.getDimensionPixelOffset(R.dimen.common_dp7), 0, resources.getDimensionPixelOffset(R.dimen.common_dp7))
                                                    selectedChip.layoutParams = selectedChipParams
                                                    selectedChip.addView(selectedChipLabel)
                                                    llRow.addView(selectedChip)
                                                }

                                            }
                                        }
                                        ll.addView(llRow)
                                        row++
                                    }
                                }

                            }
                            // A thin divider follows every group, including the last one.
                            val vLine = View(context)
                            val line_params = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    resources.getDimensionPixelOffset(R.dimen.common_dp_0_67))
                            vLine.setBackgroundColor(resources.getColor(R.color.common_e8))
                            line_params.setMargins(
                                    resources.getDimensionPixelOffset(R.dimen.common_dp12),
                                    resources.getDimensionPixelOffset(R.dimen.common_dp12),
                                    viewWidthMarginLi,
                                    0)
                            vLine.layoutParams = line_params
                            databind.liSelect.addView(ll)
                            databind.liSelect.addView(vLine)
                        }
                    }
                } else {
                    if (isFirstShow) {
                        selectContentMomentId = selectContentMomentId
                        selectContentMomentName = selectContentMomentName
                    }
                    if (bean.contentTypeList != null) {
                        // Builds the same grid as the idea branch, but reads and writes
                        // selectContentMomentId and selectContentMomentName and uses its own text
                        // color for plain chips.
                        for (i in bean.contentTypeList!!) {
                            val ll = LinearLayout(context)
                            ll.orientation = LinearLayout.VERTICAL
                            val llParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT)
                            llParams.setMargins(resources.getDimensionPixelOffset(R.dimen.common_dp12),
                                    resources.getDimensionPixelOffset(R.dimen.common_dp15),
                                    viewWidthMarginLi,
                                    0)
                            ll.layoutParams = llParams
                            val tv = TextView(context)
                            tv.includeFontPadding = false
                            tv.typeface = MainApplication.INSTANCE.typeface
                            tv.setTextColor(resources.getColor(R.color.black))
                            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                            tv.setAlpha(0.8f)
                            tv.text = i.name
                            val tv_params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT)
                            tv.layoutParams = tv_params
                            ll.addView(tv)
                            if (i.list!!.size != 0) {
                                val count: Int
                                if (i.list!!.size % 4 == 0) {
                                    count = i.list!!.size / 4
                                } else {
                                    count = i.list!!.size / 4 + 1
                                }

                                run {
                                    var row = 1
                                    while (row <= count) {
                                        val llRow = LinearLayout(context)
                                        llRow.orientation = LinearLayout.HORIZONTAL
                                        val rowParams = LinearLayout.LayoutParams(
                                                LinearLayout.LayoutParams.MATCH_PARENT,
                                                LinearLayout.LayoutParams.WRAP_CONTENT)
                                        rowParams.setMargins(0, resources.getDimensionPixelOffset(R.dimen.common_dp12), 0, 0)
                                        llRow.layoutParams = rowParams

                                        var index = (row - 1) * 4

                                        for (j in 0..3) {
                                            if (index + j < i.list!!.size) {
                                                // Chooses between a plain chip and a highlighted
                                                // chip in the same way as the idea branch, comparing
                                                // against selectContentMomentId.
                                                if (selectContentMomentId != i.list!!.get(index + j).childId) {
                                                    val tv = TextView(context)
                                                    tv.typeface = MainApplication.INSTANCE.typeface
                                                    tv.setOnClickListener {
                                                        selectContentMomentId = i.list!!.get(index + j).childId
                                                        selectContentMomentName = i.list!!.get(index + j).childName
                                                        initIdeaContent(isIdea, false)
                                                    }
                                                    tv.setTextColor(resources.getColor(R.color.black_010101))
                                                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.33f)
                                                    tv.includeFontPadding = false
                                                    tv.setBackgroundResource(R.drawable.new_select_e5)
                                                    tv.text = i.list!!.get(index + j).childName
                                                    val chipParams = LinearLayout.LayoutParams(
                                                            itemWidth,
                                                            LinearLayout.LayoutParams.WRAP_CONTENT)
                                                    tv.gravity = Gravity.CENTER
                                                    if (j != 0) {
                                                        chipParams.setMargins(resources.getDimensionPixelOffset(R.dimen.common_dp10), 0, 0, 0)
                                                    }
                                                    tv.layoutParams = chipParams
                                                    tv.setPadding(0, resources.getDimensionPixelOffset(R.dimen.common_dp7), 0, resources.getDimensionPixelOffset(R.dimen.common_dp7))
                                                    llRow.addView(tv)
                                                } else {
                                                    val selectedChip = LinearLayout(context)
                                                    selectedChip.setOnClickListener {
                                                        // Clears the content filter, so the next
                                                        // initPopupData omits contentId.
                                                        selectContentMomentId = 0
                                                        selectContentMomentName = ""
                                                        initIdeaContent(isIdea, false)
                                                    }
                                                    val selectedChipParams = LinearLayout.LayoutParams(
                                                            itemWidth,
                                                            LinearLayout.LayoutParams.WRAP_CONTENT)
                                                    selectedChip.orientation = LinearLayout.HORIZONTAL
                                                    selectedChip.gravity = Gravity.CENTER
                                                    if (j != 0) {
                                                        selectedChipParams.setMargins(resources.getDimensionPixelOffset(R.dimen.common_dp10), 0, 0, 0)
                                                    }
                                                    selectedChip.setBackgroundResource(R.drawable.new_select_0899e6)
                                                    val selectedChipLabel = TextView(context)
                                                    selectedChipLabel.typeface = MainApplication.INSTANCE.typefaceM
                                                    selectedChipLabel.setTextColor(resources.getColor(R.color.common_new_0899e6))
                                                    selectedChipLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.33f)
                                                    selectedChipLabel.includeFontPadding = false
                                                    selectedChipLabel.text = i.list!!.get(index + j).childName
                                                    val selectedChipLabelParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                                                    selectedChipLabel.gravity = Gravity.CENTER
                                                    selectedChipLabel.layoutParams = selectedChipLabelParams
                                                    selectedChipLabel.setPadding(0, resources.getDimensionPixelOffset(R.dimen.common_dp7), 0, resources.getDimensionPixelOffset(R.dimen.common_dp7))
                                                    selectedChip.layoutParams = selectedChipParams
                                                    selectedChip.addView(selectedChipLabel)
                                                    llRow.addView(selectedChip)
                                                }

                                            }
                                        }
                                        ll.addView(llRow)
                                        row++
                                    }
                                }

                            }
                            val vLine = View(context)
                            val line_params = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    resources.getDimensionPixelOffset(R.dimen.common_dp_0_67))
                            vLine.setBackgroundColor(resources.getColor(R.color.common_e8))
                            line_params.setMargins(
                                    resources.getDimensionPixelOffset(R.dimen.common_dp12),
                                    resources.getDimensionPixelOffset(R.dimen.common_dp12),
                                    viewWidthMarginLi,
                                    0)
                            vLine.layoutParams = line_params
                            databind.liSelect.addView(ll)
                            databind.liSelect.addView(vLine)
                        }
                    }
                }
            }

        } else {
            // With nothing cached, the chips are built only after initType's request succeeds.
            initType()
        }
    }

    /**
     * 获取中心思想与内容分类数据
     */
    fun initType() {
        val jObj: JSONObject? = JSONObject()
        jObj!!.put("id", Constants.userInfoStore.id)
        jObj.put("materialLevelType", Constants.LITTLESTYLE)
        DataSubscribe.requstTwo("centrialContentList", "composition", jObj, OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
            override fun onSuccess(result: String) {
                val gson = Gson()
                val jsonObject = JSONObject(result)
                if (jsonObject.optInt("code", -1) == 0) {
                    // The cache lets later initIdeaContent calls build the chips without another
                    // request.
                    Constants.SAVECENTRIALCONTENTLIST = jsonObject.optString("data")
                    if (!StringUtils.isEmpty(Constants.SAVECENTRIALCONTENTLIST))
                        initIdeaContent(isSelectDraw, true)
                }
                val bean = gson.fromJson(jsonObject.optString("data"), HomeTypeAllBean::class.java)

            }

            override fun onFault(errorMsg: String) {
                Log.d(HomePageFragment::class.java.name, "HomePageFragment====================NETCENTRIALCONTENTLIST/--errorMsg--" + errorMsg)
            }
        }))
    }

    /**
     * Opens the material popup starting from page 1 of whichever list the switch selects.
     */
    fun initPopup() {
        current = 1
        isBottom = false
        if (!isMyCreate) {
            initPopupData()
        } else {
            initData()
        }
        databind.popouMaterial.visibility = View.VISIBLE
        databind.popouMaterial.findViewById<View>(R.id.view)
    }

    /**
     * Places the reSelectDraw overlay below databind.view. The view's window y becomes the
     * overlay's top margin, so a view whose top is at y = 300 gives an overlay that starts 300 px
     * down and fills the rest of the screen.
     */
    fun initTypeContent() {
        var location = IntArray(2)

        databind.view!!.getLocationInWindow(location) //获取在当前窗口内的绝对坐标
        val viewParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        viewParams.topMargin = location[1]
        databind.reSelectDraw.layoutParams = viewParams
        databind.reSelectDraw.visibility = View.VISIBLE
    }

    /**
     * Dispatches every registered click by view id. v!! assumes the framework always passes the
     * clicked view.
     */
    override fun onClick(v: View?) {
        val id = v!!.id
        // Records an analytics event, then opens the material popup.
        if (id == R.id.img_add) {
            MobclickAgent.onEvent(MainApplication.INSTANCE, UmengAccountConstants.ADDCLICK)
            initPopup()

        } else if (id == R.id.img_popup_left) {
            MobclickAgent.onEvent(MainApplication.INSTANCE, UmengAccountConstants.UNIVERSALCARD)

            // Posts one string event when Constants.LITTLESTYLE is 1 and a different one for every
            // other value. Only the subscribers to these strings act on them.
            if (Constants.LITTLESTYLE == 1) {
                EventBus.getDefault().post("0x0027")
            } else {
                EventBus.getDefault().post("0x0026")
            }
        } else if (id == R.id.li_composition_type) {
            // Tapping the content header while the content panel is open closes it and resets both
            // header colors. Otherwise it moves the overlay into place and redraws it with the
            // content chips.
            if (databind.reSelectDraw.visibility == View.VISIBLE && !isSelectDraw) {
                databind.reSelectDraw.visibility = View.GONE
                showPopupChangeColor(false)
                showPopupChangeContentColor(false)
                return
            }

            isSelectDraw = false
            initTypeContent()
            showPopupChangeColor(false)
            showPopupChangeContentColor(true)
            initIdeaContent(false, true)

        } else if (id == R.id.li_material_type) {
            // Same toggle for the idea header: a second tap closes the open idea panel, otherwise
            // the overlay shows the idea chips.
            if (databind.reSelectDraw.visibility == View.VISIBLE && isSelectDraw) {
                databind.reSelectDraw.visibility = View.GONE
                showPopupChangeColor(false)
                showPopupChangeContentColor(false)

                return
            }
            isfirstDraw = false
            isSelectDraw = true
            initTypeContent()
            showPopupChangeColor(true)
            showPopupChangeContentColor(false)
            initIdeaContent(true, true)
        } else if (id == R.id.re_composition_save) {
            MobclickAgent.onEvent(MainApplication.INSTANCE, UmengAccountConstants.SAVECLICK)
            // false means a plain save: the fields keep their text after success.
            saveNewComposition(false)

        } else if (id == R.id.re_composition_upload) {
            MobclickAgent.onEvent(MainApplication.INSTANCE, UmengAccountConstants.CLEARCLICK)
            // Asks for confirmation. Only type 1 clears both fields and sets textId to 0, so the
            // next save goes out without an id. The follow-up event is posted only for LITTLESTYLE
            // values 2 and 1.
            DIalogUtils.newPopupDialog(activity!!, "是否清空数据？", object : DIalogUtils.IkoneOnClick {
                override fun onClick(type: Int) {
                    if (type == 1) {
                        databind.etTitle.setText("")
                        databind.etContent.setText("")
                        textId = 0
                        if (Constants.LITTLESTYLE == 2) {
                            EventBus.getDefault().post("0x00015")
                        } else if (Constants.LITTLESTYLE == 1) {
                            EventBus.getDefault().post("0x0031")
                        }
                    }
                }
            })


        } else if (id == R.id.re_top || id == R.id.view_popu_material) {
            // Closes both overlays and shows the chosen names in the headers, or the default
            // labels when nothing is chosen.
            databind.reSelectDraw.visibility = View.GONE
            databind.popouMaterial.visibility = View.GONE
            showPopupChangeColor(false)
            showPopupChangeContentColor(false)
            if (!StringUtils.isEmpty(selectContentMomentName)) {
                databind.tvCompositionType.text = selectContentMomentName
            } else {
                databind.tvCompositionType.text = "内容分类"
            }
            if (!StringUtils.isEmpty(selectIdeaMomentName)) {
                databind.tvMaterialType.text = selectIdeaMomentName
            } else {
                databind.tvMaterialType.text = "中心思想"
            }

        } else if (id == R.id.tv_complete) {
            // Confirms the filter panel. It closes the panel, updates the header labels and
            // reloads page 1. Only initPopupData puts the chosen ids into its request.
            databind.reSelectDraw.visibility = View.GONE
            showPopupChangeColor(false)
            showPopupChangeContentColor(false)
            if (!StringUtils.isEmpty(selectContentMomentName)) {
                databind.tvCompositionType.text = selectContentMomentName
            } else {
                databind.tvCompositionType.text = "内容分类"
            }
            if (!StringUtils.isEmpty(selectIdeaMomentName)) {
                databind.tvMaterialType.text = selectIdeaMomentName
            } else {
                databind.tvMaterialType.text = "中心思想"
            }
            current = 1
            isBottom = false
            if (!isMyCreate) {
                initPopupData()
            } else {
                initData()
            }
        } else if (id == R.id.tv_reset) {
            // Clears only the selection of the panel named by isSelectDraw and redraws it. The
            // list is not reloaded until the complete button is tapped.
            if (isSelectDraw) {
                selectIdeaMomentId = 0
                selectIdeaMomentName = ""
                initIdeaContent(true, false)
            } else {
                selectContentMomentId = 0
                selectContentMomentName = ""
                initIdeaContent(false, false)
            }

        } else if (id == R.id.view_select_draw) {
            // Tapping outside the filter panel closes it and refreshes the labels without
            // reloading. The selection stays set and is used by the next load.
            databind.reSelectDraw.visibility = View.GONE
            showPopupChangeColor(false)
            showPopupChangeContentColor(false)
            if (!StringUtils.isEmpty(selectContentMomentName)) {
                databind.tvCompositionType.text = selectContentMomentName
            } else {
                databind.tvCompositionType.text = "内容分类"
            }
            if (!StringUtils.isEmpty(selectIdeaMomentName)) {
                databind.tvMaterialType.text = selectIdeaMomentName
            } else {
                databind.tvMaterialType.text = "中心思想"
            }
        }
    }

    /**
     * 获取素材列表数据
     */
    fun initPopupData() {
        val jObj: JSONObject? = JSONObject()
        jObj!!.put("id", Constants.userInfoStore.id)
        jObj.put("materialLevelType", Constants.LITTLESTYLE)
        jObj.put("size", size)
        jObj.put("current", current)
        if (selectIdeaMomentId != 0) {
            jObj.put("combinationTypeId", selectIdeaMomentId)
        }
        if (selectContentMomentId != 0) {
            jObj.put("contentId", selectContentMomentId)
        }
        jObj.put("materialTypes", materialListType)
        jObj.put("materialLevelType", Constants.LITTLESTYLE)
        isLoading = true
        DataSubscribe.requstTwo("findContentList", "composition", jObj, OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
            override fun onSuccess(result: String) {
                isLoading = false
                databind.refreshLayout.isRefreshing = false
                val gson = Gson()
                val jsonObject = JSONObject(result)
                val type = object : TypeToken<List<RecommendCompositionBean>>() {

                }.type
                if (jsonObject.optInt("code", -1) == 0) {
                    val str = jsonObject.optJSONObject("data").optJSONObject("contentList").optString("records")
                    if (!StringUtils.isEmpty(str)) {
                        val bean = gson.fromJson<List<RecommendCompositionBean>>(str, type)
                        if (bean != null) {

                            // A short page is the last page. For example, with size 10, a reply of
                            // 7 records sets isBottom, while exactly 10 leaves paging open.
                            if (bean.size < size) {
                                isBottom = true
                            } else {
                                isBottom = false
                            }
                            if (current == 1) {
                                // Page 1 re-attaches this adapter, because the RecyclerView may
                                // still hold adapterMaterial, and replaces the rows. Later pages
                                // append to it.
                                databind.recyclerView.setAdapter(adapter)
                                adapter!!.refreshList(bean)
                            } else {
                                adapter!!.addList(bean)
                            }
                        }
                    }
                } else {
                    // A non-zero code undoes the page increment, so the same page is requested
                    // again next time.
                    current--
                }
            }

            // Undoes the page increment and stops the refresh spinner, so a failed page can be
            // retried.
            override fun onFault(errorMsg: String) {
                isLoading = false
                current--
                databind.refreshLayout.isRefreshing = false
            }
        }))
    }

    /**
     * 获取自创作文列表数据
     */
    fun initData() {
        val jObj: JSONObject? = JSONObject()
        jObj!!.put("userId", Constants.userInfoStore.id)
        jObj.put("size", size)
        jObj.put("current", current)
        jObj.put("articleType", 1)
        jObj.put("materialLevelType", Constants.LITTLESTYLE)
        isLoading = true
        DataSubscribe.requstTwo("compositionList", "composition", jObj, OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
            override fun onSuccess(result: String) {
                isLoading = false
                databind.refreshLayout.isRefreshing = false
                val gson = Gson()
                val jsonObject = JSONObject(result)
                // data is parsed before the code is checked. The parsed bean is used only when the
                // code is 0.
                val bean = gson.fromJson(jsonObject.optString("data"), CompositionDataPageBean::class.java)
                if (jsonObject.optInt("code", -1) == 0) {
                    if (bean != null && bean.composition != null) {
                        if (bean.composition!!.records != null) {
                            val list = bean.composition!!.records!!

                            // Only sets the flag. It is cleared by the callers that restart at
                            // page 1 (onRefresh, initPopup, the complete button).
                            if (list.size < size) {
                                isBottom = true
                            }
                            if (current == 1) {
                                databind.recyclerView.setAdapter(adapterMaterial)
                                adapterMaterial.refreshList(bean.composition!!.records!!)
                            } else {
                                adapterMaterial.addList(bean.composition!!.records!!)
                            }
                        }
                    }
                } else {
                    current--
                }
            }

            override fun onFault(errorMsg: String) {
                isLoading = false
                current--
                databind.refreshLayout.isRefreshing = false
            }
        }))
    }

    /**
     * Rejects an empty title or body with a toast before anything is sent. The check is on length,
     * so text made only of spaces passes.
     */
    fun saveNewComposition(isUpload: Boolean) {
        if (databind.etTitle.text.toString().length == 0) {
            Toast.makeText(context, "请输入作文标题", Toast.LENGTH_SHORT).show()
            return
        }
        if (databind.etContent.text.toString().length == 0) {
            Toast.makeText(context, "请输入作文内容", Toast.LENGTH_SHORT).show()
            return
        }
        saveCompositionData(isUpload)
    }

    /**
     * 保存作文
     */
    fun saveCompositionData(isUpload: Boolean) {
        val jObj: JSONObject? = JSONObject()
        jObj!!.put("articleType", 2)
        if (textId != 0) {
            jObj.put("id", textId)
        }
        jObj.put("literaryStyleType", Constants.LITTLESTYLE)
        jObj.put("userId", Constants.userInfoStore.id)
        jObj.put("title", databind.etTitle.text.toString())
        jObj.put("content", databind.etContent.text.toString())
        jObj.put("materialLevelType", Constants.LITTLESTYLE)
        if (!Constants.narrate.isNull() && Constants.LITTLESTYLE == 2) {
            jObj.put("saveJson", Gson().toJson(Constants.narrate))
        } else if (!Constants.discuss.isNull() && Constants.LITTLESTYLE == 1) {
            jObj.put("saveJson", Gson().toJson(Constants.discuss))
        }
        // Guards against calling show on a dialog that is already visible.
        if (!dialog.isShowing) {
            dialog.show()
        }

        DataSubscribe.requstTwo("saveNewComposition", "composition", jObj, OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
            override fun onSuccess(result: String) {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                val saveReply = JSONObject(result)
                if (saveReply.optInt("code", -1) == 0) {
                    val bean = Gson().fromJson(saveReply.optString("data"), CompositionBean::class.java)
                    if (bean != null) {
                        // Keeping the returned id makes every later save from this screen send it.
                        textId = bean.id
                    }
                    // With isUpload set, success also empties the fields and posts the
                    // style-specific event. In both cases a toast reports success.
                    if (isUpload) {
                        databind.etTitle.setText("")
                        databind.etContent.setText("")
                        if (Constants.LITTLESTYLE == 2) {
                            EventBus.getDefault().post("0x00015")
                        } else if (Constants.LITTLESTYLE == 1) {
                            EventBus.getDefault().post("0x0031")
                        }
                        Toast.makeText(context, "上传成功", Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // On a non-zero code the server's msg text is shown as the toast.
                    Toast.makeText(context, saveReply.optString("msg"), Toast.LENGTH_SHORT).show()
                }

            }

            // Dismisses the dialog and shows the error message. The typed text is kept, so the
            // user can try the save again.
            override fun onFault(errorMsg: String) {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show()
                Log.d(HomePageFragment::class.java.name, "DIrectWriteCompostionFragment====================DIrectWriteCompostionFragment/--errorMsg--" + errorMsg)
            }
        }))
    }

}
