/*
 * Runs a screen where the user writes a composition title and body, browses a paged list of
 * material to insert into the body, and saves the text to the server. The intent's bean and type
 * extras set the starting state; onCreate hands off to onLazyLoad, which restores saved text,
 * parses the stored outline JSON and wires the list, the switch and the clicks, all of which land
 * in onClick. The list pages through findContentList (initPopupData) or compositionList
 * (initData), chosen by isMyCreate and sharing current, isBottom and isLoading. Filter panels are
 * built in code by initIdeaContent from a cached group list, and text posted over EventBus with
 * type 22 reaches the body through updateWrite. Two side drawers show the saved outline and keep
 * the views they add on stacks, so each opening first removes what the last one added.
 */
package com.landezo.fullcomposition.app.my

import android.app.Dialog
import android.databinding.DataBindingUtil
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
import com.landezo.fullcomposition.app.base.BaseActivity
import com.landezo.fullcomposition.app.data.UpdateTypeBean
import com.landezo.fullcomposition.app.data.respone.composition.CompositionBean
import com.landezo.fullcomposition.app.data.respone.composition.CompositionDataPageBean
import com.landezo.fullcomposition.app.data.respone.home.HomeMaterialPopup
import com.landezo.fullcomposition.app.data.respone.home.HomeTypeAllBean
import com.landezo.fullcomposition.app.data.seven.discuss.DiscussSevenData
import com.landezo.fullcomposition.app.data.seven.discuss.DiscussSevenDataListTwo
import com.landezo.fullcomposition.app.data.seven.discuss.DiscussSevenThree
import com.landezo.fullcomposition.app.data.seven.discuss.DiscussSevenTwo
import com.landezo.fullcomposition.app.data.seven.narrate.NarrateSevenData
import com.landezo.fullcomposition.app.data.seven.narrate.NarrateSevenDataListFour
import com.landezo.fullcomposition.app.data.seven.narrate.NarrateSevenDataListOne
import com.landezo.fullcomposition.app.fragment.HomePageFragment
import com.landezo.fullcomposition.application.MainApplication
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.constants.UmengAccountConstants
import com.landezo.fullcomposition.databinding.ActivityNewCompositionWriteBinding
import com.landezo.fullcomposition.library.net.subscribe.DataSubscribe
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultListener
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultSub
import com.landezo.fullcomposition.library.utils.AppManager
import com.landezo.fullcomposition.library.utils.DIalogUtils
import com.landezo.fullcomposition.library.utils.StringUtils
import com.landezo.fullcomposition.library.utils.SystemStyleStatusUtils
import com.landezo.fullcomposition.library.utils.Utils

import java.util.Stack

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

/**
 * Views registered in initClick pass this activity as their listener, so their clicks land in the
 * onClick override below, and the swipe gesture of refreshLayout lands in onRefresh.
 */
class NewCompositionWriteActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Id of the chosen content-type chip; 0 means nothing is chosen, and initPopupData then leaves
     * contentId out of the request.
     */
    var selectContentMomentId = 0
    /**
     * Id of the chosen idea chip; 0 means nothing is chosen, and combinationTypeId is then left
     * out of the material request.
     */
    var selectIdeaMomentId = 0
    var textId = 0
    var ideaId = 0
    var childTwo = 0
    /**
     * Label of the chosen content chip; when empty the tab text falls back to its default label
     * and showPopupChangeContentColor paints it black instead of blue.
     */
    var selectContentMomentName: String? = ""
    /**
     * Label of the chosen idea chip; when empty the idea tab shows its default label and
     * showPopupChangeColor paints it black.
     */
    var selectIdeaMomentName: String? = ""
    /**
     * Sent as materialTypes with every findContentList request; onLazyLoad appends 1 and 4 to it.
     */
    var materialListType = JSONArray()

    /**
     * Adapter for the findContentList results; initPopupData puts it back on the RecyclerView
     * whenever page 1 arrives.
     */
    lateinit var adapter: MaterialSelectAdapter
    /**
     * Adapter for the user's own compositions; initData swaps it onto the RecyclerView when page 1
     * arrives, so only one adapter is attached at a time.
     */
    lateinit var adapterMaterial: MyCreateMaterialSelectAdapter



    /**
     * Page size sent as size; a reply with fewer rows than this marks the end, for example 7 rows
     * against 10 sets isBottom.
     */
    var size = 10
    /**
     * One-based page number; it is raised before a request for the next page and lowered again
     * when that request fails or returns a non-zero code.
     */
    var current = 1
    lateinit var databind: ActivityNewCompositionWriteBinding
    /**
     * Composition being edited, or null for a new one; after a successful save it is replaced by
     * the server's copy, whose id turns the next save into an update.
     */
    var bean: CompositionBean? = null
    /**
     * Read from the intent with a default of 2; any other value hides the title and outline
     * controls, drops the title check on save and saves with articleType 1.
     */
    var type = 2
    /**
     * Outline parsed from bean.saveJson when literaryStyleType is 2; openStyleStruct reads it.
     */
    var narrat: NarrateSevenData? = null
    /**
     * Outline parsed from bean.saveJson when literaryStyleType is 1; openStyleDiscuss and
     * clearDiscuss read it.
     */
    var discuss: DiscussSevenData? = null


    /**
     * Extra rows that openStyleStruct adds to liFiveOne, kept so the next opening or the drawer's
     * close can remove exactly those.
     */
    var mStack: Stack<View>? = null
    /**
     * Extra rows that openStyleStruct adds to liEight, removed the same way as mStack.
     */
    var mStackTwo: Stack<View>? = null


    /**
     * Blocks that addViewLiOne adds to liAddOne (type 1); clearDiscuss pops and removes them.
     */
    var mStackLiOne: Stack<View>? = null
    /**
     * Blocks that addViewLiOne adds to liAddTwoOne (type 2).
     */
    var mStackLiTwo: Stack<View>? = null
    /**
     * Blocks that addViewLiOne adds to liAddThreeOne (type 3); clearDiscuss only empties it when
     * three.twoBoolean is true.
     */
    var mStackLiThree: Stack<View>? = null

    /**
     * Shared inflater for the drawer rows; it is only set in onCreate, so the drawer methods
     * depend on onCreate having run.
     */
    var inflater: LayoutInflater? = null
    /**
     * Loading dialog shown while a save is in flight; it is created in onLazyLoad, so
     * saveCompositionData must not run before that.
     */
    lateinit var dialog: Dialog
    /**
     * Set when a page comes back shorter than size; while true, scrolling to the bottom asks for
     * nothing more until a refresh or a new search resets it.
     */
    var isBottom = false
    /**
     * True from the moment a page request is sent until its success or failure callback runs.
     */
    private var isLoading = false
    /**
     * Mirrors switch1: false lists material from findContentList, true lists the user's own
     * compositions from compositionList.
     */
    var isMyCreate = false
    /**
     * The intent extras are read before onLazyLoad because it uses bean and type to decide what to
     * show and restore.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemStyleStatusUtils.setLightStatusBar(this, true)
        // The binding must exist before any other step here, since every later view access goes
        // through databind.
        databind = DataBindingUtil.setContentView<ActivityNewCompositionWriteBinding>(this, R.layout.activity_new_composition_write)
        databind.etTitle.typeface = MainApplication.INSTANCE.typeface
        databind.etContent.typeface = MainApplication.INSTANCE.typeface
        databind.switch1.typeface = MainApplication.INSTANCE.typeface
        databind.tvReset.typeface = MainApplication.INSTANCE.typeface
        databind.tvComplete.typeface = MainApplication.INSTANCE.typeface
        // A missing extra leaves bean null, which the rest of the screen treats as a new
        // composition.
        bean = intent.getSerializableExtra("bean") as CompositionBean?
        type = intent.getIntExtra("type", 2)
        // The stacks are created empty here, because the drawer methods call them with !! and
        // would throw if they were still null.
        mStack = Stack()
        mStackTwo = Stack()

        mStackLiOne = Stack()
        mStackLiTwo = Stack()
        mStackLiThree = Stack()
        inflater = LayoutInflater.from(this)
        // All remaining setup runs in onLazyLoad, straight after the fields above exist.
        onLazyLoad()
    }


    /**
     * Reports whether the list is scrolled all the way down; a null view counts as not at the
     * bottom.
     */
    protected fun isSlideToBottom(recyclerView: RecyclerView?): Boolean {
        // Visible height plus scrolled distance reaches the total content height only at the end,
        // for example 800 + 1200 >= 2000.
        return if (recyclerView == null) false else recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()

    }

    /**
     * Fills the header, restores saved text and outline, builds the loading dialog, and wires the
     * list paging, the switch and the click handlers.
     */
    fun onLazyLoad() {
        databind.etTitle.hint = Constants.compositionTitleTip
        databind.etContent.hint = Constants.compositionContentTip
        // Registration lets updateWrite receive UpdateTypeBean events on the main thread.
        EventBus.getDefault().register(this)
        // When Utils.getStateBar gives 0 the common_dp20 dimension is used instead, so the header
        // always gets a positive offset.
        statusHeight = if (Utils.getStateBar() == 0) resources.getDimensionPixelOffset(R.dimen.common_dp20) else Utils.getStateBar()
        if (databind.frame != null) {
            // On API 19 and above the header grows by the status bar height and is padded by the
            // same amount, so its contents start below that strip; older versions get the plain
            // height.
            if (Build.VERSION.SDK_INT >= 19) {//19表示4.4
                databind.frame!!.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.common_top_height_lower) + statusHeight
                databind.frame!!.setPadding(0, statusHeight, 0, 0)
            } else {
                databind.frame!!.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.common_top_height_lower)
            }
        }

        databind.frame!!.setBackgroundColor(resources.getColor(R.color.ffffff))

        // Any type other than 2 hides the outline button, the title input with its label and line,
        // and the add-material button.
        if (type != 2) {
            databind.imgPopupLeft.visibility = View.GONE
            databind.tvTitle.visibility = View.GONE
            databind.viewLineTitle.visibility = View.GONE
            databind.etTitle.visibility = View.GONE
            databind.imgAdd.visibility = View.GONE
        }

        // Saved title and body are inserted through insertText rather than assigned, so the text
        // goes in at the cursor of each field.
        if (bean != null) {
            if (bean!!.title != null) {
                insertText(databind.etTitle, bean!!.title!!)
            }
            if (bean!!.content != null) {
                insertText(databind.etContent, bean!!.content!!)
            }
            // The outline JSON is parsed only when present; literaryStyleType 2 fills narrat, 1
            // fills discuss, and any other value leaves both null.
            if (!StringUtils.isEmpty(bean!!.saveJson)) {

                val gson = Gson()

                if (bean!!.literaryStyleType != null) {
                    if (bean!!.literaryStyleType != null && bean!!.literaryStyleType == 2) {
                        narrat = gson.fromJson<NarrateSevenData>(bean!!.saveJson, NarrateSevenData::class.java)
                    } else if (bean!!.literaryStyleType != null && bean!!.literaryStyleType == 1) {
                        discuss = gson.fromJson<DiscussSevenData>(bean!!.saveJson, DiscussSevenData::class.java)
                    }
                }
            }


        }


        // Built once with the sizes in Constants.WIDTH and Constants.HEIGHT and reused for every
        // save.
        dialog = DIalogUtils.createLoadingDialog(this, null, Constants.WIDTH, Constants.HEIGHT)


        // The RecyclerView starts on the material adapter; the first initData reply would swap it
        // for adapterMaterial.
        val manager = LinearLayoutManager(this)
        databind.recyclerView.layoutManager = manager
        adapter = MaterialSelectAdapter(this)
        adapterMaterial = MyCreateMaterialSelectAdapter(this)
        databind.recyclerView.adapter = adapter
        // Each call of onLazyLoad appends to the same array, so the material filter carries these
        // two entries in this order.
        materialListType.put(1)
        materialListType.put(4)
        // Pulling down calls onRefresh, which restarts from page 1 of whichever list isMyCreate
        // selects.
        databind.refreshLayout.setOnRefreshListener(this)

        databind.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            // current is raised before the request, and both loaders lower it again on failure, so
            // the same page is asked for on the next scroll.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // onScrolled fires on every scroll step. isBottom guards against asking for more
                // pages past the end, and isLoading holds them while a page request is in flight.
                if (isSlideToBottom(recyclerView) && !isBottom && !isLoading) {

                    current++
                    if (!isMyCreate) {
                        initPopupData()
                    } else {
                        initData()
                    }
                }
            }
        })

        // Checking the switch hides the two filter tabs, since only the material list uses them,
        // and shows them again when unchecked.
        databind.switch1.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                databind.liMaterialType.visibility = View.GONE
                databind.liCompositionType.visibility = View.GONE
            } else {
                databind.liMaterialType.visibility = View.VISIBLE
                databind.liCompositionType.visibility = View.VISIBLE
            }
            // isMyCreate must be set before onRefresh, because onRefresh picks the loader from it.
            isMyCreate = isChecked
            onRefresh()
        }


        initView()


    }


    /**
     * Returns the start of the selection, so with text selected the insertion goes in front of it
     * and the selected text stays.
     */
    fun getEditTextCursorIndex(mEditText: EditText): Int {
        return mEditText.selectionStart
    }

    /**
     * 功能：在字符串的光标处，插入字符串
     *
     * @param mEditText 编辑框 EditText 的实例对象
     * @param mText     要插入的字符串
     */
    fun insertText(mEditText: EditText, mText: String) {
        // The text goes in at the cursor; for example with cursor 5 in "hello world" and text "X"
        // the result is "helloX world".
        mEditText.text.insert(getEditTextCursorIndex(mEditText), mText)
    }


    /**
     * Only wires the click handlers; the list and the restored state are set up earlier in
     * onLazyLoad.
     */
    fun initView() {

        initClick()


    }


    /**
     * Every one of these views sends its click to this activity's onClick, where the view id picks
     * the branch.
     */
    fun initClick() {

        databind.imgAdd.setOnClickListener(this)
        databind.imgPopupLeft.setOnClickListener(this)
        databind.liMaterialType.setOnClickListener(this)
        databind.liCompositionType.setOnClickListener(this)
        databind.tvReset.setOnClickListener(this)
        databind.tvComplete.setOnClickListener(this)
        databind.reCompositionSave.setOnClickListener(this)
        databind.reCompositionUpload.setOnClickListener(this)
        databind.viewPopuMaterial.setOnClickListener(this)
        databind.viewSelectDraw.setOnClickListener(this)
        databind.reTop.setOnClickListener(this)


    }

    /**
     * Runs on the main thread, so it may touch views; only type 22 is handled and any other type
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateWrite(updateTypeBean: UpdateTypeBean) {
        when (updateTypeBean.type) {
            22 -> {
                databind.reSelectDraw.visibility = View.GONE
                databind.popouMaterial.visibility = View.GONE
                // Closing both panels first returns the user to the editor, then the posted
                // content goes in at the cursor; a null content would throw here.
                insertText(databind.etContent, updateTypeBean.content!!)

            }
            else -> {
            }
        }

    }


    /**
     * true means the idea panel is open: blue text and an up arrow. false shows a down arrow, blue
     * when an idea is chosen and black otherwise.
     */
    fun showPopupChangeColor(isTrue: Boolean) {
        if (isTrue) {
            databind.tvMaterialType.setTextColor(resources.getColor(R.color.common_new_0899e6))
            databind.tvMaterialTypeImg.setImageResource(R.mipmap.ic_home_new_arrow_up_blue)
        } else {
            // Example: after closing the panel with nothing chosen the name is empty, so the tab
            // goes back to black.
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
     * Same colour rule as showPopupChangeColor but for the content tab, keyed on
     * selectContentMomentName.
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
     * Which filter panel is open: true for ideas, false for content types; tv_reset and initType
     * use it to choose the list.
     */
    var isSelectDraw = true
    /**
     * Set to false when the idea tab is tapped.
     */
    var isfirstDraw = true


    /**
     * Rebuilds the filter panel from the cached group JSON: each group becomes a caption, rows of
     * four chips and a divider, and the chosen chip is drawn in blue. Every chip click changes the
     * selection and calls this method again, so the panel always reflects the current ids.
     */
    fun initIdeaContent(isIdea: Boolean, isFirstShow: Boolean) {
        // Each call redraws everything from scratch, so old groups must go first or every click
        // would stack another full copy below.
        databind.liSelect.removeAllViews()//必须先清空一次
        // Chip width is a quarter of Constants.WIDTH after subtracting common_dp60; for example
        // 1080 - 180 gives 900, so each chip is 225 px.
        val width = (Constants.WIDTH - resources.getDimensionPixelOffset(R.dimen.common_dp60)) / 4

        // The group list is cached as a string in Constants; when it is empty the network path in
        // the else branch fetches it.
        if (!StringUtils.isEmpty(Constants.SAVECENTRIALCONTENTLIST)) {
            val gson = Gson()
            val bean = gson.fromJson(Constants.SAVECENTRIALCONTENTLIST, HomeTypeAllBean::class.java)
            if (bean != null) {
                // isIdea picks the list: ideaList with the idea selection fields, or
                // contentTypeList with the content selection fields below.
                if (isIdea) {
                    if (isFirstShow) {
                        this.selectIdeaMomentId = selectIdeaMomentId
                        selectIdeaMomentName = selectIdeaMomentName
                    }

                    if (bean.ideaList != null) {
                        // One vertical block per group: a caption row followed by its chip rows,
                        // then a divider added to liSelect.
                        for (ideaBean in bean.ideaList!!) {
                            val lineLayout = LinearLayout(this)
                            lineLayout.orientation = LinearLayout.VERTICAL
                            val layoutParamsOne = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            layoutParamsOne.setMargins(resources.getDimensionPixelOffset(R.dimen.common_dp12), resources.getDimensionPixelOffset(R.dimen.common_dp15), resources.getDimensionPixelOffset(R.dimen.common_dp8), 0)
                            lineLayout.layoutParams = layoutParamsOne
                            val tv = TextView(this)
                            tv.typeface = MainApplication.INSTANCE.typeface
                            tv.setTextColor(resources.getColor(R.color.black))
                            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                            tv.setIncludeFontPadding(false)
                            tv.alpha = 0.8f
                            tv.text = ideaBean.name
                            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            tv.layoutParams = params
                            lineLayout.addView(tv)

                            val dex: Int


                            // A group whose list is null throws here, while an empty list gets
                            // only its caption and divider.
                            if (ideaBean.list!!.isNotEmpty()) {

                                // Row count is the item count divided by four, rounded up: 8 items
                                // give 2 rows, 10 items give 10 / 4 + 1 = 3 rows.
                                if (ideaBean.list!!.size % 4 == 0) {
                                    dex = ideaBean.list!!.size / 4
                                } else {
                                    dex = ideaBean.list!!.size / 4 + 1
                                }


                                // i counts rows from 1, so item index (i - 1) * 4 + k is written
                                // as i * 4 + k - 4; row 3, column 1 reads item 9.
                                for (i in 1..dex) {
                                    val childLayoutOne = LinearLayout(this)
                                    childLayoutOne.orientation = LinearLayout.HORIZONTAL
                                    val layoutParamsChildOne = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                    layoutParamsChildOne.setMargins(0, resources.getDimensionPixelOffset(R.dimen.common_dp12), 0, 0)
                                    childLayoutOne.layoutParams = layoutParamsChildOne
                                    for (k in 0..3) {
                                        // The last row can be short: with 10 items, row 3 holds
                                        // items 8 and 9, and columns 2 and 3 are skipped because
                                        // 10 and 11 are out of range.
                                        if (i * 4 + k - 4 < ideaBean.list!!.size) {
                                            // Items not currently chosen are plain grey chips;
                                            // clicking one makes it the only chosen idea and
                                            // redraws the panel.
                                            if (selectIdeaMomentId != ideaBean.list!![i * 4 + k - 4].childId) {

                                                val tvChild = TextView(this)
                                                // The click stores the item's id and name and
                                                // redraws with isFirstShow false.
                                                tvChild.setOnClickListener {
                                                    //选中该项后刷新
                                                    selectIdeaMomentId = ideaBean.list!![i * 4 + k - 4].childId
                                                    selectIdeaMomentName = ideaBean.list!![i * 4 + k - 4].childName
                                                    initIdeaContent(isIdea, false)
                                                }
                                                tvChild.setTextColor(resources.getColor(R.color.black_565656))
                                                tvChild.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.33f)
                                                tvChild.setIncludeFontPadding(false)
                                                tvChild.setBackgroundResource(R.drawable.new_select_e5)
                                                tvChild.text = ideaBean.list!![i * 4 + k - 4].childName
                                                val childTextOneParams = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)

                                                tvChild.gravity = Gravity.CENTER
                                                // Only column 0 starts flush; the other columns get
                                                // a 10dp left margin, so a full row is four chip
                                                // widths plus three gaps.
                                                if (k != 0) {
                                                    childTextOneParams.setMargins(resources.getDimensionPixelOffset(R.dimen.common_dp10), 0, 0, 0)
                                                }
                                                tvChild.layoutParams = childTextOneParams
                                                tvChild.typeface = MainApplication.INSTANCE.typeface
                                                tvChild.setPadding(0, resources.getDimensionPixelOffset(R.dimen.common_dp7), 0, resources.getDimensionPixelOffset(R.dimen.common_dp7))
                                                childLayoutOne.addView(tvChild)


                                            } else {
                                                //处于选中状态

                                                val childLinOne = LinearLayout(this)
                                                // Clicking the chosen chip clears the choice back to
                                                // id 0 and an empty name, so a chip acts as an
                                                // on/off toggle.
                                                childLinOne.setOnClickListener {
                                                    selectIdeaMomentId = 0
                                                    selectIdeaMomentName = ""
                                                    initIdeaContent(isIdea, false)

                                                }
                                                childLinOne.orientation = LinearLayout.HORIZONTAL
                                                val childLinOneParams = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                                                childLinOne.gravity = Gravity.CENTER
                                                if (k != 0) {

                                                    childLinOneParams.setMargins(resources.getDimensionPixelOffset(R.dimen.common_dp10), 0, 0, 0)
                                                }
                                                // The chosen chip is a LinearLayout with a blue
                                                // background wrapping a blue TextView, in place of
                                                // the plain TextView used for the other chips.
                                                childLinOne.setBackgroundResource(R.drawable.new_select_0899e6)

                                                val tv = TextView(this)
                                                tv.setTextColor(resources.getColor(R.color.common_new_0899e6))
                                                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.33f)
                                                tv.setIncludeFontPadding(false)
                                                tv.text = ideaBean.list!![i * 4 + k - 4].childName
                                                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                                tv.gravity = Gravity.CENTER
                                                tv.layoutParams = params
                                                // The chosen label uses typefaceM, while unchosen
                                                // chips use the normal typeface.
                                                tv.typeface = MainApplication.INSTANCE.typefaceM
                                                tv.setPadding(0, resources.getDimensionPixelOffset(R.dimen.common_dp7), 0, resources.getDimensionPixelOffset(R.dimen.common_dp7))

                                                childLinOne.layoutParams = childLinOneParams
                                                childLinOne.addView(tv)
                                                childLayoutOne.addView(childLinOne)
                                            }
                                        }
                                    }
                                    lineLayout.addView(childLayoutOne)

                                }


                            }

                            // A thin divider follows every group, including the last one.
                            val viewLineTwo = View(this)
                            val lineTwoParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimensionPixelOffset(R.dimen.common_dp_0_67))
                            viewLineTwo.setBackgroundColor(resources.getColor(R.color.common_e8))
                            lineTwoParams.setMargins(resources.getDimensionPixelOffset(R.dimen.common_dp12), resources.getDimensionPixelOffset(R.dimen.common_dp12), resources.getDimensionPixelOffset(R.dimen.common_dp8), 0)
                            viewLineTwo.layoutParams = lineTwoParams
                            // Block and divider are added in this order, so each group sits above
                            // its own divider.
                            databind.liSelect.addView(lineLayout)
                            databind.liSelect.addView(viewLineTwo)
                        }


                    }
                } else {
                    // Content-type branch: the same layout as the idea branch, driven by
                    // contentTypeList and the selectContentMoment fields.
                    if (isFirstShow) {
                        this.selectContentMomentId = selectContentMomentId
                        selectContentMomentName = selectContentMomentName
                    }
                    // A null contentTypeList draws no groups, leaving the panel empty after the
                    // earlier removeAllViews.
                    if (bean.contentTypeList != null) {


                        for (contentTypeBean in bean.contentTypeList!!) {
                            val lineLayout = LinearLayout(this)
                            lineLayout.orientation = LinearLayout.VERTICAL
                            val layoutParamsOne = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            layoutParamsOne.setMargins(resources.getDimensionPixelOffset(R.dimen.common_dp12), resources.getDimensionPixelOffset(R.dimen.common_dp15), resources.getDimensionPixelOffset(R.dimen.common_dp8), 0)
                            lineLayout.layoutParams = layoutParamsOne
                            val tv = TextView(this)
                            tv.setIncludeFontPadding(false)
                            tv.typeface = MainApplication.INSTANCE.typeface
                            tv.setTextColor(resources.getColor(R.color.black))
                            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                            tv.alpha = 0.8f
                            tv.text = contentTypeBean.name
                            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            tv.layoutParams = params
                            lineLayout.addView(tv)

                            val dex: Int

                            // Rows are counted the same way as for ideas: 5 items give 5 / 4 + 1 =
                            // 2 rows.
                            if (contentTypeBean.list!!.isNotEmpty()) {
                                if (contentTypeBean.list!!.size % 4 == 0) {
                                    dex = contentTypeBean.list!!.size / 4
                                } else {
                                    dex = contentTypeBean.list!!.size / 4 + 1
                                }



                                for (i in 1..dex) {
                                    val childLayoutOne = LinearLayout(this)
                                    childLayoutOne.orientation = LinearLayout.HORIZONTAL
                                    val layoutParamsChildOne = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                    layoutParamsChildOne.setMargins(0, resources.getDimensionPixelOffset(R.dimen.common_dp12), 0, 0)
                                    childLayoutOne.layoutParams = layoutParamsChildOne
                                    for (k in 0..3) {
                                        if (i * 4 + k - 4 < contentTypeBean.list!!.size) {
                                            // Content chips compare against selectContentMomentId,
                                            // so an idea selection never marks a content chip.
                                            if (selectContentMomentId != contentTypeBean.list!![i * 4 + k - 4].childId) {

                                                val tvChild = TextView(this)
                                                tvChild.typeface = MainApplication.INSTANCE.typeface
                                                tvChild.setOnClickListener {
                                                    //选中该项后刷新
                                                    selectContentMomentId = contentTypeBean.list!![i * 4 + k - 4].childId
                                                    selectContentMomentName = contentTypeBean.list!![i * 4 + k - 4].childName
                                                    initIdeaContent(isIdea, false)
                                                }
                                                tvChild.setTextColor(resources.getColor(R.color.black_010101))
                                                tvChild.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.33f)
                                                tvChild.setIncludeFontPadding(false)
                                                tvChild.setBackgroundResource(R.drawable.new_select_e5)
                                                tvChild.text = contentTypeBean.list!![i * 4 + k - 4].childName


                                                val childTextOneParams = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)

                                                tvChild.gravity = Gravity.CENTER
                                                if (k != 0) {
                                                    childTextOneParams.setMargins(resources.getDimensionPixelOffset(R.dimen.common_dp10), 0, 0, 0)
                                                }

                                                tvChild.layoutParams = childTextOneParams

                                                tvChild.setPadding(0, resources.getDimensionPixelOffset(R.dimen.common_dp7), 0, resources.getDimensionPixelOffset(R.dimen.common_dp7))
                                                childLayoutOne.addView(tvChild)


                                            } else {
                                                //处于选中状态

                                                val childLinOne = LinearLayout(this)
                                                // Clicking the chosen content chip clears
                                                // selectContentMomentId and its name and redraws.
                                                childLinOne.setOnClickListener {
                                                    selectContentMomentId = 0
                                                    selectContentMomentName = ""
                                                    initIdeaContent(isIdea, false)

                                                }
                                                childLinOne.orientation = LinearLayout.HORIZONTAL
                                                val childLinOneParams = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                                                childLinOne.gravity = Gravity.CENTER
                                                if (k != 0) {

                                                    childLinOneParams.setMargins(resources.getDimensionPixelOffset(R.dimen.common_dp10), 0, 0, 0)
                                                }
                                                childLinOne.setBackgroundResource(R.drawable.new_select_0899e6)

                                                val tv = TextView(this)
                                                tv.typeface = MainApplication.INSTANCE.typefaceM
                                                tv.setTextColor(resources.getColor(R.color.common_new_0899e6))
                                                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.33f)
                                                tv.setIncludeFontPadding(false)
                                                tv.text = contentTypeBean.list!![i * 4 + k - 4].childName


                                                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                                tv.gravity = Gravity.CENTER
                                                tv.layoutParams = params
                                                tv.setPadding(0, resources.getDimensionPixelOffset(R.dimen.common_dp7), 0, resources.getDimensionPixelOffset(R.dimen.common_dp7))

                                                childLinOne.layoutParams = childLinOneParams
                                                childLinOne.addView(tv)
                                                childLayoutOne.addView(childLinOne)
                                            }
                                        }
                                    }
                                    lineLayout.addView(childLayoutOne)

                                }


                            }

                            val viewLineTwo = View(this)
                            val lineTwoParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimensionPixelOffset(R.dimen.common_dp_0_67))
                            viewLineTwo.setBackgroundColor(resources.getColor(R.color.common_e8))
                            lineTwoParams.setMargins(resources.getDimensionPixelOffset(R.dimen.common_dp12), resources.getDimensionPixelOffset(R.dimen.common_dp12), resources.getDimensionPixelOffset(R.dimen.common_dp8), 0)
                            viewLineTwo.layoutParams = lineTwoParams

                            // Group block first, divider second, the same order as the idea
                            // branch.
                            databind.liSelect.addView(lineLayout)
                            databind.liSelect.addView(viewLineTwo)
                        }
                    }
                }


            }
        } else {
            // Nothing is cached yet, so the groups are fetched first. On success initType caches
            // them and renders the list that is open.
            initType()

        }
    }

    //中心思想 内容分类
    fun initType() {
        // Requests the idea and content-type groups for the current user and
        // Constants.LITTLESTYLE, then draws the panel that is open.
        val jsonObject = JSONObject()
        jsonObject.put("id", Constants.userInfoStore.id)
        jsonObject.put("materialLevelType",Constants. LITTLESTYLE)
        // The reply arrives through OnSuccessAndFaultSub; onSuccess gets the raw JSON string.
        DataSubscribe.requstTwo("centrialContentList", "composition", jsonObject, OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
            override fun onSuccess(t: String) {
                val gsonTwo = Gson()
                val jsonObjectTwo = JSONObject(t)
                val code = jsonObjectTwo.optInt("code", -1)
                // Only code 0 is cached; any other code leaves the cache empty, so the next panel
                // opening requests again.
                if (code == 0) {
                    // The data string is cached in Constants, which lets later panel openings draw
                    // at once without a request.
                    Constants.SAVECENTRIALCONTENTLIST = jsonObjectTwo.optString("data")
                    if (!StringUtils.isEmpty(Constants.SAVECENTRIALCONTENTLIST))
                        initIdeaContent(isSelectDraw,true)
                }
                val bean = gsonTwo.fromJson<HomeTypeAllBean>(jsonObjectTwo.optString("data"), HomeTypeAllBean::class.java)
            }

            // A failed request is only logged, so the panel stays empty until it is opened again.
            override fun onFault(errorMsg: String) {
                Log.d(HomePageFragment::class.java.getName(), "HomePageFragment====================NETCENTRIALCONTENTLIST/--errorMsg--$errorMsg")
            }
        }))
    }

    //点击加号
    fun initPopup() {
        // Opening the material picker always starts over at page 1 with end-of-list cleared, then
        // loads from the source isMyCreate selects.
        current = 1
        isBottom = false
        if (!isMyCreate) {
            initPopupData()
        } else {
            initData()
        }

        // The picker is a view in the layout that is only made visible here, not a separate popup
        // window.
        val popupView = databind.popouMaterial

        popupView.visibility = View.VISIBLE
        val view = popupView.findViewById<View>(R.id.view)
        val top = popupView.findViewById<View>(R.id.re_top)
        // The top strip of the picker closes both the picker and the filter panel.
        top.setOnClickListener {
            databind.reSelectDraw.visibility = View.GONE
            popupView.visibility = View.GONE
        }

    }

    /**
     * Places the filter panel so its top edge lines up with databind.view, using that view's
     * window y as the top margin; for example y = 420 gives a 420 px margin and the panel fills
     * the rest.
     */
    fun initTypeContent() {
        val location = IntArray(2)
        // getLocationInWindow writes x into location[0] and y into location[1]; only y is used.
        databind.view!!.getLocationInWindow(location)
        val lp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        lp.topMargin = location[1]
        databind.reSelectDraw.layoutParams = lp
        databind.reSelectDraw.visibility = View.VISIBLE
    }


    /**
     * Routes every registered click by view id; super.onClick runs first for whatever BaseActivity
     * does with it.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            // The plus button opens the material picker at page 1.
            R.id.img_add -> {//加
                initPopup()
            }
            // The outline drawer needs a bean with literaryStyleType 2 (narrate outline) or 1
            // (discuss outline); anything else, including a missing bean, only shows a toast.
            R.id.img_popup_left -> {//点击显示文体 结构化
                // The tap is recorded as an analytics event before any check, so it counts even
                // when the toast path is taken.
                MobclickAgent.onEvent(MainApplication.INSTANCE, UmengAccountConstants.UNIVERSALCARD)
                if (bean != null) {
                    if (bean!!.literaryStyleType != null) {
                        if (bean!!.literaryStyleType != null && bean!!.literaryStyleType == 2) {
                            openStyleStruct()
                        } else if (bean!!.literaryStyleType != null && bean!!.literaryStyleType == 1) {
                            openStyleDiscuss()
                        } else {
                            Toast.makeText(this, "未知文体类型", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(this, "未知文体类型", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(this, "未知文体类型", Toast.LENGTH_SHORT).show()
                }
            }
            // li_back is not among the views registered in initClick; its branch runs only for
            // clicks that reach onClick with that id.
            R.id.li_back -> {//返回

                AppManager.getAppManager().finishActivity(this)
            }
            // Content tab: marks the content panel as open so reset and initType act on it, sets
            // tab colours, places the panel and draws the content groups.
            R.id.li_composition_type -> {//点击内容分类
                isSelectDraw = false
                initTypeContent()
                showPopupChangeColor(false)
                showPopupChangeContentColor(true)
                initIdeaContent(false,true)
            }
            // Idea tab: the same steps for the idea groups, with isSelectDraw set to true.
            R.id.li_material_type -> {//点击中心思想
                isfirstDraw = false
                isSelectDraw = true
                initTypeContent()
                showPopupChangeColor(true)
                showPopupChangeContentColor(false)
                initIdeaContent(true,true)
            }
            // The analytics event is sent after saveNewComposition returns, so it is recorded even
            // when validation stops the save.
            R.id.re_composition_save -> {//暂存
                saveNewComposition()
                MobclickAgent.onEvent(MainApplication.INSTANCE, UmengAccountConstants.MY_CREATE_SAVE)


            }
            // Closes the picker and the filter panel, resets both tab colours, and shows each
            // chosen name or the tab's default label.
            R.id.re_top,
            R.id.view_popu_material -> {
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
            }
            // Closes only the filter panel and updates the tab labels; the material picker stays
            // open.
            R.id.view_select_draw -> {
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
            // Done applies the chosen filters: it closes the panel, updates the labels and reloads
            // page 1 with the new ids.
            R.id.tv_complete -> {//点击完成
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
                // Without this reset a new filter would append to the pages already loaded instead
                // of replacing them.
                current = 1
                isBottom = false
                if (!isMyCreate) {
                    initPopupData()
                } else {
                    initData()
                }


            }
            // Reset clears only the list of the panel that is open and redraws it; the other list
            // keeps its choice.
            R.id.tv_reset//点击重置
            -> if (isSelectDraw) {
                selectIdeaMomentId = 0
                selectIdeaMomentName = ""
                initIdeaContent(true,false)

            } else {
                selectContentMomentId = 0
                selectContentMomentName = ""
                initIdeaContent(false,false)

            }
            else -> {
            }
        }
    }


    /**
     * Loads one page of material for the current filters; page 1 replaces the list and puts the
     * material adapter back, later pages are appended.
     */
    fun initPopupData() {


        // The request carries user id, level, page size, page number, the optional idea and
        // content ids, and the material type array.
        val jsonObject = JSONObject()
        jsonObject.put("id", Constants.userInfoStore.id)
        jsonObject.put("materialLevelType",Constants.LITTLESTYLE)
        jsonObject.put("size", size)

        jsonObject.put("current", current)

        // A zero id means no filter, so the key is left out instead of being sent as 0.
        if (selectIdeaMomentId != 0) {//选择中心思想
            jsonObject.put("combinationTypeId", selectIdeaMomentId)
        }
        if (selectContentMomentId != 0) {
            jsonObject.put("contentId", selectContentMomentId)
        }
        jsonObject.put("materialTypes", materialListType)
        jsonObject.put("materialLevelType",Constants. LITTLESTYLE)

        // Set before sending, so scrolling cannot start a second request while this one runs.
        isLoading = true
        DataSubscribe.requstTwo("findContentList", "composition", jsonObject, OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
            override fun onSuccess(t: String) {
                isLoading = false

                // Both outcomes stop the refresh spinner, whether the request came from a pull,
                // the switch or a button.
                databind.refreshLayout.isRefreshing = false
                val gson = Gson()
                val jsonObjectTwo = JSONObject(t)
                val type = object : TypeToken<List<HomeMaterialPopup>>() {

                }.type
                val code = jsonObjectTwo.optInt("code", -1)
                if (code == 0) {
                    // The records sit under data.contentList.records; they are read as a string
                    // and then parsed with the TypeToken above.
                    val strArrayList = jsonObjectTwo.optJSONObject("data")
                            .optJSONObject("contentList")
                            .optString("records")
                    // An empty records string changes nothing: the list, isBottom and current all
                    // stay as they are.
                    if (!StringUtils.isEmpty(strArrayList)) {

                        val list = gson.fromJson<List<HomeMaterialPopup>>(strArrayList, type)
                        if (list != null) {

                            // A short page means no more to load, for example 4 rows against a
                            // size of 10; a full page keeps paging open.
                            if (list.size < size) {
                                isBottom = true
                            } else {
                                isBottom = false
                            }

                            // Page 1 re-attaches the material adapter, because initData may have
                            // left the user's-compositions adapter on the list.
                            if (current == 1) {
                                databind.recyclerView.adapter = adapter
                                adapter.refreshList(list)
                            } else {

                                adapter.addList(list)
                            }
                        }

                    }
                } else {
                    // A non-zero code undoes the earlier page increment, so the next scroll asks
                    // for the same page again; for example a failed page 3 puts current back to 2.
                    current--
                }
            }

            // A failed request clears the loading flag and steps current back the same way a
            // non-zero code does.
            override fun onFault(errorMsg: String) {
                isLoading = false
                current--
                databind.refreshLayout.isRefreshing = false
            }
        }))
    }

    /**
     * Loads one page of the user's own compositions into adapterMaterial, using the same current,
     * size and isBottom as the material list.
     */
    fun initData() {

        val jsonObject = JSONObject()
        jsonObject.put("userId", Constants.userInfoStore.id)
        jsonObject.put("size", size)

        jsonObject.put("current", current)

        // articleType 1 is sent for this list whatever this screen's type is.
        jsonObject.put("articleType", 1)
        jsonObject.put("materialLevelType",Constants. LITTLESTYLE)




        // Guards scrolling the same way as in initPopupData until a callback clears it.
        isLoading = true
        DataSubscribe.requstTwo("compositionList", "composition", jsonObject, OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
            override fun onSuccess(t: String) {
                isLoading = false

                databind.refreshLayout.isRefreshing = false
                val gson = Gson()
                val jsonObjectTwo = JSONObject(t)
                // The page object is parsed before the code is checked; its records sit under
                // composition.records.
                val bean: CompositionDataPageBean? = gson.fromJson(jsonObjectTwo.optString("data"), CompositionDataPageBean::class.java)
                val code = jsonObjectTwo.optInt("code", -1)
                if (code == 0) {
                    if (bean != null) {
                        if (bean.composition != null) {
                            val records = bean.composition!!.records
                            if (records != null) {

                                // Here isBottom is only ever set to true; it goes back to false
                                // through onRefresh, initPopup or the Done button.
                                if (records.size < size) {
                                    isBottom = true
                                }

                                // Page 1 swaps adapterMaterial onto the list before filling it, so
                                // the material list is replaced rather than mixed in.
                                if (current == 1) {
                                    databind.recyclerView.adapter = adapterMaterial
                                    adapterMaterial.refreshList(records)
                                } else {

                                    adapterMaterial.addList(records)
                                }
                            }
                        }
                    }
                } else {
                    // Non-zero code: the page increment is undone, as in initPopupData.
                    current--
                }


            }

            // Failure clears loading, undoes the page increment and stops the spinner.
            override fun onFault(errorMsg: String) {
                isLoading = false
                current--
                databind.refreshLayout.isRefreshing = false
            }
        }))
    }


    /**
     * Shared by the pull gesture and the switch; it restarts paging at page 1 and shows the
     * spinner before the request goes out.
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
     * Checks the input, then hands off to saveCompositionData; each empty field stops the save
     * with its own toast.
     */
    fun saveNewComposition() {
        // The title is required only when type is 2, the only mode in which the title field is
        // shown.
        if (databind.etTitle.text.toString().isEmpty() && type == 2) {
            Toast.makeText(this, "请输入作文标题", Toast.LENGTH_SHORT).show()
            return
        }
        // The body is required in every mode.
        if (databind.etContent.text.toString().isEmpty()) {
            Toast.makeText(this, "请输入作文内容", Toast.LENGTH_SHORT).show()
            return
        }

        saveCompositionData()

    }

    /**
     * Sends the current title and body to saveNewComposition, including the bean's id when there
     * is one, so the server updates that record instead of adding another.
     */
    fun saveCompositionData() {

        val json = JSONObject()

        // type 2 saves as articleType 2; every other type saves as 1.
        json.put("articleType", if (type == 2) 2 else 1)
        // An id of 0 counts as no record yet, so the id is only sent for a bean the server has
        // already saved.
        if (bean != null) {

            bean!!.id
            if (bean!!.id != 0) {
                json.put("id", bean!!.id)
            }
        }


        // literaryStyleType and materialLevelType both take Constants.LITTLESTYLE, not the
        // restored bean's own style type.
        json.put("literaryStyleType",Constants. LITTLESTYLE)
        json.put("userId", Constants.userInfoStore.id)
        json.put("title", databind.etTitle.text.toString())
        json.put("content", databind.etContent.text.toString())
        json.put("materialLevelType",Constants. LITTLESTYLE)


        // The check keeps a second tap from calling show on a dialog that is already showing.
        if (!dialog.isShowing) {
            dialog.show()
        }

        // Both callbacks dismiss the dialog first, so it never stays up after a reply.
        DataSubscribe.requstTwo("saveNewComposition", "composition", json, OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
            override fun onSuccess(saveString: String) {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                val gson = Gson()
                val jsonObject = JSONObject(saveString)
                val code = jsonObject.optInt("code", -1)
                // Code 0 counts as saved; any other code shows the server's msg text as a toast.
                if (code == 0) {
                    // The saved record is kept, so the next save updates it instead of adding another.
                    bean = gson.fromJson(jsonObject.optString("data"), CompositionBean::class.java)
                    Toast.makeText(this@NewCompositionWriteActivity, "保存成功", Toast.LENGTH_SHORT).show()

                } else {
                    val errorMessage = jsonObject.optString("msg")
                    Toast.makeText(this@NewCompositionWriteActivity, errorMessage, Toast.LENGTH_SHORT).show()

                }

            }

            // A failed request shows its error text as a toast and writes it to the log.
            override fun onFault(errorMsg: String) {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                Toast.makeText(this@NewCompositionWriteActivity, errorMsg, Toast.LENGTH_SHORT).show()
                Log.d(HomePageFragment::class.java.getName(), "DIrectWriteCompostionFragment====================" +
                        "DIrectWriteCompostionFragment/--errorMsg--" + errorMsg)
            }
        }))

    }


    /**
     * Shows the narrate outline drawer filled from narrat; extra rows from the last opening are
     * removed first, so nothing is shown twice.
     */
    fun openStyleStruct() {
        val reLayout = findViewById<View>(R.id.layout_left)
        reLayout.visibility = View.VISIBLE
        val layoutLeft = databind.layoutLeft
        // The range end is read once before popping, so the loop pops exactly as many views as the
        // stack held; for example 2 pushed rows mean 2 pops and removals.
        if (mStack!!.size > 0) {
            for (i in 0 until mStack!!.size) {
                layoutLeft!!.liFiveOne.removeView(mStack!!.pop())
            }
        }
        if (mStackTwo!!.size > 0) {
            for (i in 0 until mStackTwo!!.size) {
                layoutLeft!!.liEight.removeView(mStackTwo!!.pop())
            }
        }
        // Tapping the dimmed area hides the drawer and removes the extra rows, leaving the layout
        // as it was before opening.
        layoutLeft!!.view.setOnClickListener {
            val reLayout1 = findViewById<View>(R.id.layout_left)
            reLayout1.visibility = View.GONE
            if (mStack!!.size > 0) {
                for (i in 0 until mStack!!.size) {
                    layoutLeft!!.liFiveOne.removeView(mStack!!.pop())
                }
            }
            if (mStackTwo!!.size > 0) {
                for (i in 0 until mStackTwo!!.size) {
                    layoutLeft!!.liEight.removeView(mStackTwo!!.pop())
                }
            }
        }
        // A null narrat, or one whose isNull is true, leaves the fixed rows with whatever text
        // they already show.
        if (narrat != null && !narrat!!.isNull()) {

            // The fixed rows take their text straight from narrat.one and narrat.two, so both must
            // be present or the !! throws.
            layoutLeft.tvLiOneOne.text = narrat!!.one!!.two
            layoutLeft.tvOneOne.text = narrat!!.one!!.twoOneEditString
            layoutLeft.tvTwoOne.text = narrat!!.one!!.threeOneEditString
            layoutLeft.tvThreeOne.text = narrat!!.one!!.threeTwoEditString
            layoutLeft.tvFourOneOne.text = narrat!!.two!!.oneOneSelect
            layoutLeft.tvFourTwo.text = narrat!!.two!!.oneTwoSelect
            layoutLeft.tvFourThree.text = narrat!!.two!!.oneThreeSelect
            layoutLeft.tvFourFour.text = narrat!!.two!!.oneFourSelect
            // The first three plot entries fill the fixed rows, so narrat.two.two must hold at
            // least three items or indexing throws.
            if (!StringUtils.isEmpty(narrat!!.two!!.two!![0].oneEditString)) {

                layoutLeft.tvFiveOneWo.text = narrat!!.two!!.two!![0].oneEditString
            } else {
                layoutLeft.tvFiveOneWo.text = ""
            }
            if (!StringUtils.isEmpty(narrat!!.two!!.two!![1].oneEditString)) {

                layoutLeft.tvFiveTwoTwo.text = narrat!!.two!!.two!![1].oneEditString
            } else {
                layoutLeft.tvFiveTwoTwo.text = ""
            }
            if (!StringUtils.isEmpty(narrat!!.two!!.two!![2].oneEditString)) {

                layoutLeft.tvFiveThreeTwo.text = narrat!!.two!!.two!![2].oneEditString
            } else {
                layoutLeft.tvFiveThreeTwo.text = ""
            }

            // oneSelect picks which of the two single-character labels appears next to each plot
            // row.
            if (narrat!!.two!!.two!![0].oneSelect) {//选择是否要详细描写
                layoutLeft.tvFiveOneOne.text = "详"
            } else {
                layoutLeft.tvFiveOneOne.text = "略"
            }

            if (narrat!!.two!!.two!![1].oneSelect) {//选择是否要详细描写
                layoutLeft.tvFiveTwoOne.text = "详"
            } else {
                layoutLeft.tvFiveTwoOne.text = "略"
            }

            if (narrat!!.two!!.two!![2].oneSelect) {//选择是否要详细描写
                layoutLeft.tvFiveThreeOne.text = "详"
            } else {
                layoutLeft.tvFiveThreeOne.text = "略"
            }

            // Entries beyond the first three get inflated rows appended to liFiveOne, each pushed
            // onto mStack so it can be removed later.
            if (narrat!!.two!!.two!!.size > 3) {
                //添加主体
                val lin = layoutLeft.liFiveOne
                // Rows are added only while liFiveOne has fewer children than there are entries;
                // for example 5 entries and 3 children add rows for entries 3 and 4.
                val count = lin.childCount
                if (count < narrat!!.two!!.two!!.size) {
                    for (i in 0 until narrat!!.two!!.two!!.size) {
                        if (i > 2) {
                            // Inflating with a null parent means the row's root layout params are
                            // not applied; addView gives it the container's defaults.
                            val viewAdd = inflater!!.inflate(R.layout.draw_left_select_material, null)
                            layoutLeft.liFiveOne.addView(viewAdd)
                            val tvChoose = viewAdd.findViewById<View>(R.id.tv_five_one_one) as TextView
                            val tvText = viewAdd.findViewById<View>(R.id.tv_five_one_wo) as TextView
                            if (narrat!!.two!!.two!![i].oneSelect) {
                                tvChoose.text = "详"
                            } else {
                                tvChoose.text = "略"
                            }
                            if (!StringUtils.isEmpty(narrat!!.two!!.two!![i].oneEditString)) {

                                tvText.text = narrat!!.two!!.two!![i].oneEditString
                            } else {
                                tvText.text = ""
                            }
                            // Every added row is recorded, and the next opening or the drawer's
                            // close removes it again.
                            mStack!!.push(viewAdd)
                        }
                    }
                }
            }

            // An empty value is set as empty text, so old text from an earlier opening cannot
            // remain.
            if (!StringUtils.isEmpty(narrat!!.four!!.oneEdit)) {
                layoutLeft.tvSixContent.setText(narrat!!.four!!.oneEdit)
            } else {
                layoutLeft.tvSixContent.setText("")
            }


            // Entry 0 of narrat.four.two fills the four fixed cells; each of its four parts must
            // be non-null or the !! throws.
            if (!StringUtils.isEmpty(narrat!!.four!!.two!![0].one!!.twoString)) {
                layoutLeft.tvSevenOneOne.setText(narrat!!.four!!.two!![0].one!!.twoString)
            }else{
                layoutLeft.tvSevenOneOne.setText("")
            }

            if (!StringUtils.isEmpty(narrat!!.four!!.two!![0].two!!.twoString)) {
                layoutLeft.tvSevenOneTwo.setText(narrat!!.four!!.two!![0].two!!.twoString)
            }else{
                layoutLeft.tvSevenOneTwo.text = ""
            }

            if (!StringUtils.isEmpty(narrat!!.four!!.two!![0].three!!.twoString)) {
                layoutLeft.tvSevenOneThree.setText(narrat!!.four!!.two!![0].three!!.twoString)
            }else{
                layoutLeft.tvSevenOneThree.text  = ""
            }

            if (!StringUtils.isEmpty(narrat!!.four!!.two!![0].four!!.twoString)) {
                layoutLeft.tvSevenOneFour.setText(narrat!!.four!!.two!![0].four!!.twoString)
            }else{
                layoutLeft.tvSevenOneFour.text  = ""
            }


            // Entries after the first are appended to liEight as draw_left_plot rows, each pushed
            // onto mStackTwo.
            if (narrat!!.four!!.two!!.size > 1) {
                //添加主体
                val lin = layoutLeft.liEight
                Log.d("ddd", "=======================ddddd:" + lin.childCount)
                val count = lin.childCount
                // The same child-count check as liFiveOne: rows are added only while liEight has
                // fewer children than there are entries.
                if (count < narrat!!.four!!.two!!.size) {
                    for (i in 0 until narrat!!.four!!.two!!.size) {
                        if (i > 0) {
                            val viewAdd = inflater!!.inflate(R.layout.draw_left_plot, null)
                            layoutLeft.liEight.addView(viewAdd)
                            val one = viewAdd.findViewById<View>(R.id.tv_one) as TextView
                            val two = viewAdd.findViewById<View>(R.id.tv_two) as TextView
                            val three = viewAdd.findViewById<View>(R.id.tv_three) as TextView
                            val four = viewAdd.findViewById<View>(R.id.tv_four) as TextView
                            val narrateSevenDataListFour = narrat!!.four!!.two!![i]
                            if (!StringUtils.isEmpty(narrateSevenDataListFour.one!!.twoString)) {
                                one.setText(narrateSevenDataListFour.one!!.twoString)

                            }else{
                                one.setText("")
                            }

                            if (!StringUtils.isEmpty(narrateSevenDataListFour.two!!.twoString)) {
                                two.setText(narrateSevenDataListFour.two!!.twoString)

                            }else{
                                two.setText("")
                            }

                            if (!StringUtils.isEmpty(narrateSevenDataListFour.three!!.twoString)) {
                                three.setText(narrateSevenDataListFour.three!!.twoString)

                            }else{
                                three.setText("")
                            }

                            if (!StringUtils.isEmpty(narrateSevenDataListFour.four!!.twoString)) {
                                four.setText(narrateSevenDataListFour.four!!.twoString)

                            }else{
                                four.setText("")
                            }

                            // Recording the row lets the close handler and the next opening remove
                            // it from liEight.
                            mStackTwo!!.push(viewAdd)
                        }
                    }
                }
            }


        }
    }

    /**
     * Shows the discuss outline drawer filled from discuss; clearDiscuss runs first so blocks from
     * the last opening are gone before new ones are added.
     */
    fun openStyleDiscuss() {

        val layoutLeft = databind.layoutLeftDiscuss
        clearDiscuss()


//给左边滑动添加控件

        val reLayout = findViewById<View>(R.id.layout_left_discuss)
        reLayout.visibility = View.VISIBLE
        // Tapping the dimmed area hides the drawer and clears the added blocks again.
        layoutLeft!!.view.setOnClickListener {
            val reLayout1 = findViewById<View>(R.id.layout_left_discuss)
            reLayout1.visibility = View.GONE
            clearDiscuss()
        }
        // A null discuss, or one whose isNull is true, opens the drawer without filling it.
        if (discuss != null && !discuss!!.isNull()) {

            val disOne = discuss!!.one
            // Steps one and two show their saved text, or a fixed placeholder sentence when the
            // text is empty.
            if (!StringUtils.isEmpty(disOne!!.fourString)) {
                layoutLeft.tvOneOne.setText(disOne.fourString)
            } else {
                layoutLeft.tvOneOne.setText("第一步里输入的这里自动显示打满一整行的效果是这样")
            }

            var disTwo: DiscussSevenTwo? = discuss!!.two
            if (!StringUtils.isEmpty(disTwo!!.threeString)) {
                layoutLeft.tvTwoOne.setText(disTwo.threeString)
            } else {
                layoutLeft.tvTwoOne.setText("第二步里输入的这里自动显示打满一整行的效果是这样")
            }


            // Step three has up to three lists, each feeding its own container; only entries with
            // text get a block.
            var disnThree: DiscussSevenThree? = discuss!!.three

            // flag records whether any block was added, so a section with no filled entries is
            // hidden instead of shown empty.
            var flag = false

            // An empty list skips the section and leaves its visibility as it was.
            if (disnThree!!.threeOneList!!.size > 0) {
                for (i in disnThree.threeOneList!!.indices) {
                    val discussTwo = disnThree.threeOneList!![i]
                    if (!StringUtils.isEmpty(discussTwo!!.oneEditString)) {

                        addViewLiOne(layoutLeft.liAddOne, discussTwo, 1)
                        flag = true
                    }

                }
                // For example three entries with only the second filled add one block and show
                // reReOne.
                if (flag) {
                    layoutLeft.reReOne.visibility = View.VISIBLE
                } else {
                    layoutLeft.reReOne.visibility = View.GONE
                }
            }

            // flag is cleared before each section, so one section's blocks cannot make the next
            // one visible.
            flag = false

            disnThree = discuss!!.three
            // The second list goes to liAddTwoOne with type 2, so its blocks land on mStackLiTwo.
            if (disnThree!!.threeTwoList!!.size > 0) {

                for (i in disnThree.threeTwoList!!.indices) {
                    val discussTwo = disnThree.threeTwoList!![i]
                    if (!StringUtils.isEmpty(discussTwo!!.oneEditString)) {
                        addViewLiOne(layoutLeft.liAddTwoOne, discussTwo, 2)
                        flag = true
                    }
                }
                if (flag) {
                    layoutLeft.reReTwo.visibility = View.VISIBLE
                } else {
                    layoutLeft.reReTwo.visibility = View.GONE
                }
            }
            flag = false
            disnThree = discuss!!.three
            // twoBoolean picks the step-three form: when true it sets that form's labels and uses
            // threeThreeList; when false it sets the other labels and adds no third list.
            if (disnThree!!.twoBoolean) {
                layoutLeft.tvThreeTwoOneTip.text = "层进+并列"
                layoutLeft.tvThreeOneOne.text = "是什么？："
                layoutLeft.tvThreeThreeOne.text = "怎么办？："
                if (!StringUtils.isEmpty(disnThree.threeTwo)) {
                    layoutLeft.tvThreeTwoOne.setText(disnThree.threeTwo)
                } else {
                    layoutLeft.tvThreeTwoOne.setText("为什么？：")
                }
                // The third list fills liAddThreeOne with type 3 blocks, which only clearDiscuss's
                // twoBoolean branch removes.
                if (disnThree.threeThreeList!!.size > 0) {

                    for (i in disnThree.threeThreeList!!.indices) {
                        val discussTwo = disnThree.threeThreeList!![i]
                        if (!StringUtils.isEmpty(discussTwo!!.oneEditString)) {
                            addViewLiOne(layoutLeft.liAddThreeOne, discussTwo, 3)
                            flag = true
                        }
                    }
                    if (flag) {
                        layoutLeft.reReThree.visibility = View.VISIBLE
                    } else {
                        layoutLeft.reReThree.visibility = View.GONE
                    }
                }

            } else {
                // In this form only the labels change; threeTwo and threeThreeList are not read.
                layoutLeft.tvThreeTwoOneTip.text = "对照+并列"
                layoutLeft.tvThreeOneOne.text = "正面如何？："
                layoutLeft.tvThreeTwoOne.text = "反面如何？："
            }


        }
    }


    /**
     * Removes every block that addViewLiOne recorded and sets reReThree to match the step-three
     * form; it does nothing when discuss is null or empty.
     */
    fun clearDiscuss() {
        val layoutLeft = databind.layoutLeftDiscuss
        // The stacks are only cleared when a discuss outline exists, since the branch below reads
        // three.twoBoolean.
        if (discuss != null && !discuss!!.isNull()) {
            // When true all three stacks are emptied and the third section is shown; otherwise
            // only the first two are emptied and the third section is hidden.
            if (discuss!!.three!!.twoBoolean) {
                if (mStackLiOne!!.size > 0) {
                    for (i in 0 until mStackLiOne!!.size) {
                        layoutLeft!!.liAddOne.removeView(mStackLiOne!!.pop())
                    }
                }
                if (mStackLiTwo!!.size > 0) {
                    for (i in 0 until mStackLiTwo!!.size) {
                        layoutLeft!!.liAddTwoOne.removeView(mStackLiTwo!!.pop())
                    }
                }
                if (mStackLiThree!!.size > 0) {
                    for (i in 0 until mStackLiThree!!.size) {
                        layoutLeft!!.liAddThreeOne.removeView(mStackLiThree!!.pop())
                    }
                }
                //显示第三个
                layoutLeft!!.reReThree.visibility = View.VISIBLE

            } else {
                // Same pop-and-remove as above; the loop bound is read once, so every recorded
                // block is removed.
                if (mStackLiOne!!.size > 0) {
                    for (i in 0 until mStackLiOne!!.size) {
                        layoutLeft!!.liAddOne.removeView(mStackLiOne!!.pop())
                    }
                }
                if (mStackLiTwo!!.size > 0) {
                    for (i in 0 until mStackLiTwo!!.size) {
                        layoutLeft!!.liAddTwoOne.removeView(mStackLiTwo!!.pop())
                    }
                }


                //隐藏第三个
                layoutLeft!!.reReThree.visibility = View.GONE
            }
        }
    }


    /**
     * Adds one heading block to li with a child row for each filled item in its oneList, then
     * records the block by type (1, 2 or 3) on the matching stack so clearDiscuss can remove it.
     */
    fun addViewLiOne(li: LinearLayout, text: DiscussSevenDataListTwo, type: Int) {
        // Inflated with a null parent and then added to li, so li's default layout params apply to
        // the block.
        val viewAdd = inflater!!.inflate(R.layout.draw_add_one, null)
        li.addView(viewAdd)
        val oneContent = viewAdd.findViewById<View>(R.id.tv_one) as TextView
        val liContent = viewAdd.findViewById<View>(R.id.li_add_one_one) as LinearLayout

        // Empty heading text is replaced with a fixed placeholder sentence.
        if (!StringUtils.isEmpty(text.oneEditString)) {
            oneContent.setText(text.oneEditString)
        } else {
            oneContent.setText("第三步里输入的这里自动显示打满一整行的效果是这样")
        }

        // oneList must be non-null; items with empty text get no row.
        for (one in text.oneList!!) {
            if (!StringUtils.isEmpty(one.oneEditString)) {
                addViewLiTwo(liContent, one.oneEditString, type)
            }
        }

        // Blocks with a type other than 1, 2 or 3 are added but not recorded, so clearDiscuss
        // would not remove them.
        if (type == 1) {
            mStackLiOne!!.push(viewAdd)
        } else if (type == 2) {
            mStackLiTwo!!.push(viewAdd)
        } else if (type == 3) {
            mStackLiThree!!.push(viewAdd)
        } else {

        }


    }

    /**
     * Adds one draw_add_two row under a heading block; the row is not recorded on any stack and is
     * removed together with its parent block.
     */
    fun addViewLiTwo(li: LinearLayout, text: String?, type: Int) {
        var viewAdd: View? = null


        // A null parent is passed, so the row takes its layout params from li when added.
        viewAdd = inflater!!.inflate(R.layout.draw_add_two, null)


        li.addView(viewAdd)
        val oneContent = viewAdd.findViewById<View>(R.id.tv_one) as TextView
        // An empty or null text shows a fixed placeholder sentence instead.
        if (!StringUtils.isEmpty(text)) {
            oneContent.setText(text)
        } else {
            oneContent.setText("显示第六步计划选用的素材")
        }
    }
}
