/*
 * Runs the home screen, which has a six-page ViewPager switched by a bottom RadioGroup, two
 * dismissible popup images, idea and content picker panels built in code, and two left-side
 * drawers filled from draft data. Most shared state lives in global Constants fields. The pickers
 * edit "Moment" working copies, and the confirm buttons copy these into the committed select
 * fields and announce the change with an UpdateTypeBean event. Other screens drive this activity
 * over EventBus: string messages reach openSlideMenu, and UpdateTypeBean messages reach
 * popupMaterial, which opens the camera, the gallery, a share action or a tab switch. Photos go
 * from the camera or gallery through onActivityResult into cropping and then compression.
 * initStyle must set LITTLESTYLE before initType requests the picker data, and the panels can only
 * be drawn once that data is cached in Constants.SAVECENTRIALCONTENTLIST.
 */
package com.landezo.fullcomposition.app

import android.Manifest
import android.content.Intent
import android.content.SharedPreferences
import android.databinding.DataBindingUtil
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.transition.Explode
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.adapter.viewpager.HomePageAdapter
import com.landezo.fullcomposition.app.base.BaseActivity
import com.landezo.fullcomposition.app.data.AdvertismentBean
import com.landezo.fullcomposition.app.data.UpdateTypeBean
import com.landezo.fullcomposition.app.data.VideoBean
import com.landezo.fullcomposition.app.data.respone.collect.CollectBean
import com.landezo.fullcomposition.app.data.respone.home.HomeTypeAllBean
import com.landezo.fullcomposition.app.data.seven.discuss.DiscussSevenData
import com.landezo.fullcomposition.app.data.seven.discuss.DiscussSevenDataListOne
import com.landezo.fullcomposition.app.data.seven.discuss.DiscussSevenDataListTwo
import com.landezo.fullcomposition.app.data.seven.narrate.NarrateSevenData
import com.landezo.fullcomposition.app.data.seven.narrate.NarrateSevenDataListFour
import com.landezo.fullcomposition.app.data.seven.narrate.NarrateSevenDataListOne
import com.landezo.fullcomposition.app.fragment.BaseFragment
import com.landezo.fullcomposition.app.fragment.HomeMaterialFragment
import com.landezo.fullcomposition.app.fragment.HomeMyFragment
import com.landezo.fullcomposition.app.fragment.HomePageFragment
import com.landezo.fullcomposition.app.fragment.composition.CompositionWriteFragment
import com.landezo.fullcomposition.app.fragment.composition.new_.CompositionWriteDiscusssFragment
import com.landezo.fullcomposition.app.fragment.composition.new_.NewCompositionWriteFragment
import com.landezo.fullcomposition.constants.AccountConstants
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.databinding.ActivityHomePageBinding
import com.landezo.fullcomposition.library.net.subscribe.DataSubscribe
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultListener
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultSub
import com.landezo.fullcomposition.library.utils.AppUtils
import com.landezo.fullcomposition.library.utils.DIalogUtils
import com.landezo.fullcomposition.library.utils.FileUtils
import com.landezo.fullcomposition.library.utils.OnNavigationStateListener
import com.landezo.fullcomposition.library.utils.SharedPreferencesUtils
import com.landezo.fullcomposition.library.utils.StringUtils
import com.landezo.fullcomposition.library.utils.SystemStyleStatusUtils
import com.landezo.fullcomposition.library.utils.Utils
import com.shadow.lib.Shadow
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.tbruyelle.rxpermissions2.RxPermissions
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import io.reactivex.functions.Consumer
import java.io.File
import java.util.ArrayList
import java.util.Stack
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import top.zibin.luban.CompressionPredicate
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * The activity is its own tab listener and share callback, and it overrides onClick from
 * BaseActivity, so every view wired with setOnClickListener(this) ends up in that one id-based
 * dispatcher.
 */
class HomePageActivity : BaseActivity(), RadioGroup.OnCheckedChangeListener, UMShareListener {

    /**
     * Holds the extra rows inflated into the narrate drawer's liFiveOne for entries past the
     * third, so a later opening or clear can pop and remove exactly those rows and leave the
     * static ones in place.
     */
    var mStack: Stack<View>? = null
    /**
     * Holds the extra plot rows inflated into liEight for entries past the first, and is emptied
     * the same way as mStack.
     */
    var mStackTwo: Stack<View>? = null
    /**
     * The three discussion stacks record the rows that addViewLiOne adds, keyed by its type
     * argument 1, 2 or 3, and clearDiscuss pops them to take those rows out of the drawer.
     */
    private var mStackLiOne: Stack<View>? = null
    private var mStackLiTwo: Stack<View>? = null
    private var mStackLiThree: Stack<View>? = null
    /**
     * The six pages in the order initHome adds them. The pager indexes used by the tab listener
     * and by the event handlers (0 to 5) depend on this order.
     */
    lateinit var list: ArrayList<BaseFragment>
    /**
     * The camera output file. It is created just before the capture intent starts and read back
     * when request code 18 returns.
     */
    private var mImageFile: File? = null
    /**
     * Only read and written through isReturn() and setReturn() in this class.
     */
    private var isReturn = false
    /**
     * True means the step-first popup must not appear. It is set from preferences, from the ad
     * response, or by tapping the popup's close icon.
     */
    var isStepFirst = false
    /**
     * Same role as isStepFirst, but for the writing popup shown on the fourth tab.
     */
    var isWrite = false
    /**
     * Set in onCreate and dereferenced with !! by the drawer builders, so those builders only work
     * after onCreate has run.
     */
    var inflater: LayoutInflater? = null
    lateinit var databind: ActivityHomePageBinding
    /**
     * Backed by the private preference file "SPISPOPUP", which stores the two popup-dismissed
     * flags.
     */
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Window content transitions are requested before super.onCreate and setContentView because
     * Android only accepts requestFeature before content is set. Explode is used for both entering
     * and leaving.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
            window.enterTransition = Explode()
            window.exitTransition = Explode()
        }
        super.onCreate(savedInstanceState)
        // Clears the global combination and content selections so each new home screen starts with
        // nothing picked. The user record is then loaded, and initStyle below reads its gradeCode.
        Constants.parentId = null
        Constants.myCombinationTypeId = null
        Constants.contentParentIds.clear()
        Constants.contentIds.clear()
        Constants.userInfoStore = SharedPreferencesUtils.getUser(this)
        sharedPreferences = getSharedPreferences("SPISPOPUP", android.content.Context.MODE_PRIVATE)
        EventBus.getDefault().register(this)
        // Uses the status bar height from Utils, falling back to the common_dp20 dimension when
        // that call reports 0.
        setStatusHeight(if (Utils.getStateBar() == 0) resources.getDimensionPixelOffset(R.dimen.common_dp20) else Utils.getStateBar())
        // Inflates the layout through data binding. Every later databind access depends on this
        // assignment.
        databind = DataBindingUtil.setContentView(this, R.layout.activity_home_page)
        // All five stacks are created here because the drawer handlers dereference them with !!.
        mStack = Stack()
        mStackTwo = Stack()
        mStackLiOne = Stack()
        mStackLiTwo = Stack()
        mStackLiThree = Stack()
        inflater = LayoutInflater.from(this)
        // initStyle returns true on both of its branches, so initType and initHome always run. It
        // also sets LITTLESTYLE, which initType sends to the server and the third tab uses to
        // choose its page.
        val isStyle = initStyle()
        if (isStyle) {
            SystemStyleStatusUtils.setLightStatusBar(this, true)
            initType()
            initHome()
        }
        // This local flag hides the field of the same name, so the field is assigned explicitly as
        // this.isStepFirst. A stored true means the user closed the popup earlier, and no ad is
        // requested.
        val isStepFirst = sharedPreferences.getBoolean("SPISPOPUPSTEPFIRST", false)
        if (!isStepFirst) {
            this.isStepFirst = false
            // Popup image: 90% of the screen width, 4:3 ratio, centered
            val width = width * 9 / 10
            // With a screen width of 1080 px, the popup image becomes 972 px wide and 972*3/4 =
            // 729 px tall.
            val layoutParams = RelativeLayout.LayoutParams(width, width * 3 / 4)
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            databind.imgStepFirst.layoutParams = layoutParams
            // The response may switch isStepFirst to true when the server has no image, which
            // keeps the third tab from showing an empty popup.
            getAdvertismentStepFirst()
        } else {
            this.isStepFirst = true
        }
        // Same scheme for the writing popup: if it was never dismissed, the image is sized, the ad
        // is requested and the flag starts false.
        val isWrite = sharedPreferences.getBoolean("SPISPOPUPWRITE", false)
        if (!isWrite) {
            val width = width * 9 / 10
            val layoutParams = RelativeLayout.LayoutParams(width, width * 3 / 4)
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            databind.imgWrite.layoutParams = layoutParams
            getAdvertismentWrite()
            this.isWrite = false
        } else {
            this.isWrite = true
        }
        // Shows a banner through the Shadow library's shared instance once the layout is in place.
        Shadow.sharedInstance().showBanner(this)

    }

    /**
     * Each tab sets the pager page, chooses which popup may show, turns on the light status bar
     * and posts fixed string messages on EventBus. The pages are main_one→0, main_two→1,
     * main_three→2 or 5, main_four→3 and main_five→4.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.main_one -> {
                // The mainTwoOne icon turns blue only when main_three is chosen. Every other tab
                // sets it back to gray.
                databind.mainTwoOne.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.mipmap.ic_home_seven_gray), null, null)
                databind.viewpager.currentItem = 0
                SystemStyleStatusUtils.setLightStatusBar(this, true)
                databind.reStepFirst.visibility = View.GONE
                databind.reWrite.visibility = View.GONE
                // These string messages go to EventBus subscribers elsewhere. Each tab posts its
                // own fixed set, and a change here changes what those subscribers receive.
                EventBus.getDefault().post("0x0055")
                EventBus.getDefault().post("0x0057")
            }
            R.id.main_two -> {
                databind.mainTwoOne.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.mipmap.ic_home_seven_gray), null, null)
                databind.viewpager.currentItem = 1
                SystemStyleStatusUtils.setLightStatusBar(this, true)
                databind.reStepFirst.visibility = View.GONE
                databind.reWrite.visibility = View.GONE
                EventBus.getDefault().post("0x0055")
                EventBus.getDefault().post("0x0056")
            }
            R.id.main_three -> {
                databind.mainTwoOne.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.mipmap.ic_home_seven_blue), null, null)
                // LITTLESTYLE 2 opens page 2 (CompositionWriteFragment). Any other value opens
                // page 5 (CompositionWriteDiscusssFragment), following the list order in initHome.
                if (Constants.LITTLESTYLE == 2) {
                    databind.viewpager.currentItem = 2
                } else {
                    databind.viewpager.currentItem = 5
                }
                databind.reWrite.visibility = View.GONE
                // The step-first popup appears only on this tab, and only while isStepFirst is
                // still false.
                if (!isStepFirst) {
                    databind.reStepFirst.visibility = View.VISIBLE
                } else {
                    databind.reStepFirst.visibility = View.GONE
                }
                SystemStyleStatusUtils.setLightStatusBar(this, true)
                EventBus.getDefault().post("0x0056")
            }
            R.id.main_four -> {
                databind.mainTwoOne.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.mipmap.ic_home_seven_gray), null, null)
                databind.viewpager.currentItem = 3
                databind.reStepFirst.visibility = View.GONE
                // The writing popup is tied to the fourth tab in the same way, gated by isWrite.
                if (!isWrite) {
                    databind.reWrite.visibility = View.VISIBLE
                } else {
                    databind.reWrite.visibility = View.GONE
                }
                SystemStyleStatusUtils.setLightStatusBar(this, true)
                EventBus.getDefault().post("0x0055")
                EventBus.getDefault().post("0x0056")
            }
            R.id.main_five -> {
                databind.mainTwoOne.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.mipmap.ic_home_seven_gray), null, null)
                databind.viewpager.currentItem = 4
                databind.reStepFirst.visibility = View.GONE
                databind.reWrite.visibility = View.GONE
                SystemStyleStatusUtils.setLightStatusBar(this, true)
                // Only the fifth tab posts this extra message, before the two messages it shares
                // with the other tabs.
                EventBus.getDefault().post("0x0040")
                EventBus.getDefault().post("0x0055")
                EventBus.getDefault().post("0x0056")
            }
        }
    }

    /**
     * Requests "findAdvertStepFirst" with an empty body. Only a code-0 reply whose data.step
     * parses to a bean with a non-empty imgUrl keeps the popup active and loads the image. Every
     * other outcome sets isStepFirst to true: an empty reply, another code, a null bean, an empty
     * url, or a fault.
     */
    fun getAdvertismentStepFirst() {
        DataSubscribe.requstTwo(
            "findAdvertStepFirst", "advertsment", JSONObject(),
            OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
                override fun onSuccess(resultString: String) {
                    if (!StringUtils.isEmpty(resultString)) {
                        val jsonObject = JSONObject(resultString)
                        // The default of -1 makes a reply without a code count as a failure.
                        val code = jsonObject.optInt("code", -1)
                        if (code == 0) {
                            val data = jsonObject.optJSONObject("data")
                            // When "step" is missing, optString gives an empty string and Gson
                            // returns null for empty input, which the null check below treats as
                            // no ad.
                            val advertismentBean = Gson().fromJson(
                                data.optString("step"),
                                AdvertismentBean::class.java
                            )
                            if (advertismentBean != null) {
                                if (!StringUtils.isEmpty(advertismentBean.imgUrl)) {
                                    isStepFirst = false
                                    // Glide is bound to this activity, and the image goes into the
                                    // already-sized imgStepFirst view.
                                    Glide.with(this@HomePageActivity)
                                        .load(advertismentBean.imgUrl)
                                        .into(databind.imgStepFirst)
                                } else {
                                    isStepFirst = true
                                }
                            } else {
                                isStepFirst = true
                            }
                        } else {
                            isStepFirst = true
                        }
                    } else {
                        isStepFirst = true
                    }
                }

                // A network failure also suppresses the popup, so the third tab never shows an
                // empty frame.
                override fun onFault(errorMsg: String) {
                    isStepFirst = true
                }
            })
        )

    }

    /**
     * Mirror of getAdvertismentStepFirst for the "write" entry. The result goes into imgWrite and
     * isWrite, with the same rule that anything short of a usable image URL hides the popup.
     */
    fun getAdvertismentWrite() {
        DataSubscribe.requstTwo(
            "findAdvertWrite", "advertsment", JSONObject(),
            OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
                override fun onSuccess(resultString: String) {
                    if (!StringUtils.isEmpty(resultString)) {
                        val jsonObject = JSONObject(resultString)
                        val code = jsonObject.optInt("code", -1)
                        if (code == 0) {
                            val data = jsonObject.optJSONObject("data")
                            val advertismentBean = Gson().fromJson(
                                data.optString("write"),
                                AdvertismentBean::class.java
                            )
                            if (advertismentBean != null) {
                                if (!StringUtils.isEmpty(advertismentBean.imgUrl)) {
                                    isWrite = false
                                    Glide.with(this@HomePageActivity)
                                        .load(advertismentBean.imgUrl)
                                        .into(databind.imgWrite)
                                } else {
                                    isWrite = true
                                }
                            } else {
                                isWrite = true
                            }
                        } else {
                            isWrite = true
                        }
                    } else {
                        isWrite = true
                    }
                }

                // A failed request hides the writing popup as well.
                override fun onFault(errorMsg: String) {
                    isWrite = true
                }
            })
        )

    }


    /**布局*/
    /*主页六个fragment*/

    /*主页初始化*/

    fun initHome(){
        //初始化设置首页_______________________________________________________________________
        val jsonObject = JSONObject()
        // Asks the "video" module for "getStepVideo" and passes the reply to
        // HomePageActivityHomeListener. The rest of initHome builds the pager and wires every
        // click through onClick.
        DataSubscribe.requstTwo("getStepVideo","video",jsonObject,OnSuccessAndFaultSub(HomePageActivityHomeListener()))

        //fragment初始化_______________________________________________________________________
        list = ArrayList()
        // The order of these adds fixes the pager indexes, for example index 3 is
        // NewCompositionWriteFragment and index 5 is CompositionWriteDiscusssFragment. Reordering
        // them changes what each tab and event opens.
        list.add(HomePageFragment())
        list.add(HomeMaterialFragment())
        list.add(CompositionWriteFragment())
        //写作新框架
        list.add(NewCompositionWriteFragment())
        list.add(HomeMyFragment())
        //新的写作底部栏，作文讨论
        list.add(CompositionWriteDiscusssFragment())

        // HomePageAdapter serves this list through the support FragmentManager.
        databind.viewpager.adapter = HomePageAdapter(supportFragmentManager,list)
        // With six pages and a limit of 6, every page lies within the limit of any other, so all
        // fragments stay loaded and are not rebuilt when tabs change.
        databind.viewpager.setOffscreenPageLimit(6)
        //Tab栏监听_______________________________________________________________________
        databind.raidoGroup.setOnCheckedChangeListener(this)
        //点击事件_______________________________________________________________________
        databind.tvReset.setOnClickListener(this)
        // These views all go to onClick, which branches on the view id. Setting a listener makes a
        // view clickable, so taps on overlay parts such as liView are consumed even where onClick
        // has no branch for them.
        databind.tvConfirm.setOnClickListener(this)
        databind.view.setOnClickListener(this)
        databind.liView.setOnClickListener(this)
        databind.reArrowIdea.setOnClickListener(this)
        databind.reArrowContent.setOnClickListener(this)

        databind.tvResetComposition.setOnClickListener(this)
        databind.tvConfirmComposition.setOnClickListener(this)
        databind.viewComposition.setOnClickListener(this)
        databind.liViewComposition.setOnClickListener(this)
        databind.reArrowIdeaComposition.setOnClickListener(this)

        // The popup backgrounds and close icons use the same dispatcher. Only the close icons have
        // branches, and they also store the dismissal in preferences.
        databind.viewStepFirst.setOnClickListener(this)
        databind.viewWrite.setOnClickListener(this)
        databind.imgStepFirstClose.setOnClickListener(this)
        databind.imgWriteClose.setOnClickListener(this)

        //获取弹窗提示
        initCompositionTip()
    }

    /*获取作文弹窗提示*/

    fun initCompositionTip(){
        // Requests "compositionTip" from the "user" module and lets
        // HomePageActivityCompositionTipListener handle the reply.
        DataSubscribe.requstTwo("compositionTip","user",JSONObject(),OnSuccessAndFaultSub(HomePageActivityCompositionTipListener()))
    }



    /**
     * Pads the bottom of liAll by the navigation bar height so content sits above the bar. The
     * padding goes back to 0 when the bar is hidden, so an old value does not linger.
     */
    override fun onResume() {
        // From API level 20 the check is made through AppUtils with a callback. Earlier versions
        // use the base class's synchronous isNavigationBarShow and getNavigationBarHeight.
        if(Build.VERSION.SDK_INT >=20){
            AppUtils.isNavigationBarExist(this,object :OnNavigationStateListener{
                override fun onNavigationState(isShow: Boolean, height: Int) {
                    if(isShow){
                        databind.liAll.setPadding(0,0,0,height)
                    }else{
                        databind.liAll.setPadding(0,0,0,0)
                    }
                }
            })
        }else{
            if(isNavigationBarShow()){
                databind.liAll.setPadding(0,0,0,getNavigationBarHeight(this))
            }else{
                databind.liAll.setPadding(0,0,0,0)
            }
        }
        super.onResume()
    }



    /**获取所有主题类型*/

    fun initType(){
        // Sends the user id and LITTLESTYLE to "centrialContentList". On code 0 it caches the raw
        // data string and, if it is not empty, draws both idea panels without a reset. Faults are
        // ignored, so the panels stay empty until the next call.
        val jsonObject = JSONObject()
        jsonObject.put("id", Constants.userInfoStore.id)
        // LITTLESTYLE must already be set by initStyle, which onCreate runs before this method.
        jsonObject.put("materialLevelType",Constants.LITTLESTYLE)
        DataSubscribe.requstTwo("centrialContentList","composition",jsonObject, OnSuccessAndFaultSub(
            object :OnSuccessAndFaultListener{
                override fun onSuccess(result: String) {
                    val gson = Gson()
                    val jsonObject = JSONObject(result)
                    if(jsonObject.optInt("code",-1) == 0){
                        // The same cached string is written to the saved state under "typeString",
                        // so it can be restored without a new request.
                        Constants.SAVECENTRIALCONTENTLIST = jsonObject.optString("data")
                        if(!StringUtils.isEmpty(Constants.SAVECENTRIALCONTENTLIST)){
                            initIdeaContent(false)
                            initIdeaContentComposition(false)
                        }
                    }
                }

                override fun onFault(errorMsg: String) {

                }
            }
        ))
    }
    /**
     * 初始化idea和content
     * @param  isReset 是否清空重新加载
     * */
    fun initIdeaContent(isReset:Boolean){
        val itemWidth = (Constants.WIDTH-resources.getDimensionPixelOffset(R.dimen.common_dp120))/4
        // Draws the idea and content panel from the cached string. The Moment fields are the
        // working selection: a reset starts them at 0 and "", otherwise they start from the
        // committed selectIdea and selectContent values. For each list, a Moment id of 0 draws the
        // full tag grid, and any other id draws only that tag.
        if(!StringUtils.isEmpty(Constants.SAVECENTRIALCONTENTLIST)){
            // The cached JSON is parsed on every call, so the panel always reflects the latest
            // data stored by initType or restored state.
            val homeTypeBean = Gson().fromJson<HomeTypeAllBean>(Constants.SAVECENTRIALCONTENTLIST, HomeTypeAllBean::class.java)
            if (homeTypeBean != null){
                if (homeTypeBean.ideaList != null) {
                    // A reset clears only the working copy. The committed ids change only when
                    // tv_confirm copies the Moment values across.
                    if(isReset){
                        Constants.selectIdeaMomentId = 0
                        Constants.selectIdeaMomentName= ""
                    }else{
                        Constants.selectIdeaMomentId = Constants.selectIdeaId
                        Constants.selectIdeaMomentName = Constants.selectIdeaName
                    }
                    // 0 is the no-selection value. For example, a committed selectIdeaId of 7
                    // becomes the Moment id and only tag 7 is drawn, while 0 brings back every
                    // group.
                    if(Constants.selectIdeaMomentId == 0){
                        initIdae(homeTypeBean)
                    }else{
                        initIdaeSelect(homeTypeBean)
                    }
                }

                // The content list is handled on its own. When it is null, liContent keeps
                // whatever it already shows.
                if(homeTypeBean.contentTypeList != null){
                    if(isReset){
                        Constants.selectContentMomentId = 0
                        Constants.selectContentMomentName = ""
                    }else{
                        Constants.selectContentMomentId = Constants.selectContentId
                        Constants.selectContentMomentName = Constants.selectContentName
                    }
                    if(Constants.selectContentMomentId == 0){
                        initContent(homeTypeBean)
                    }else{
                        initContentSelect(homeTypeBean)
                    }
                }
            }
        }else{
            // With no cached list, initType fetches it. When data arrives it calls both initIdeaContent
            // and initIdeaContentComposition, so both panels are filled from one response.
            initType()
        }
    }
    /**
     * Same flow as initIdeaContent, but only for ideas. It uses the Composition-suffixed Constants
     * fields and draws into liIdeaComposition, so the two panels keep separate selections.
     */
    fun initIdeaContentComposition(isReset:Boolean){
        val itemWidth = (Constants.WIDTH-resources.getDimensionPixelOffset(R.dimen.common_dp120))/4
        if(!StringUtils.isEmpty(Constants.SAVECENTRIALCONTENTLIST)){
            val homeTypeBean = Gson().fromJson<HomeTypeAllBean>(Constants.SAVECENTRIALCONTENTLIST, HomeTypeAllBean::class.java)
            if (homeTypeBean != null){
                if (homeTypeBean.ideaList != null) {
                    if(isReset){
                        Constants.selectIdeaCompositionMomentId = 0
                        Constants.selectIdeaCompositionMomentName= ""
                    }else{
                        Constants.selectIdeaCompositionMomentId = Constants.selectIdeaCompositionId
                        Constants.selectIdeaCompositionMomentName = Constants.selectIdeaCompositionName
                    }
                    if(Constants.selectIdeaCompositionMomentId == 0){
                        initIdaeComposition(homeTypeBean)
                    }else{
                        initIdaeSelectComposition(homeTypeBean)
                    }
                }
            }
        }else{
            // With nothing cached, this fetch redraws both panels when data arrives, the same as
            // in initIdeaContent.
            initType()
        }
    }

    /**初始化idea*/
    fun initIdae(homeTypeBean: HomeTypeAllBean){
        // Clears liIdea and, for each idea group, adds a title, rows of four tags and a divider.
        // Tapping a tag stores it as the working selection and redraws the panel through
        // initIdaeSelect, which shrinks it to that tag.
        databind.liIdea!!.removeAllViews()
        // The space left after the common_dp120 allowance is split into four tag widths. If WIDTH
        // is 1080 and common_dp120 resolves to 360 px, each tag is (1080-360)/4 = 180 px wide, and
        // the rest covers margins and gaps.
        val itemWidth = (Constants.WIDTH-resources.getDimensionPixelOffset(R.dimen.common_dp120))/4
        homeTypeBean.ideaList!!.forEach {bean->
            val itemLinear = LinearLayout(this)
            itemLinear.tag = bean.id
            // -1 and -2 are the values of MATCH_PARENT and WRAP_CONTENT, so each group fills the
            // width and wraps its height.
            val linearParams = LinearLayout.LayoutParams(-1,-2)
            linearParams.setMargins(resources.getDimensionPixelOffset(R.dimen.common_dp16),resources.getDimensionPixelOffset(R.dimen.common_dp13),resources.getDimensionPixelOffset(R.dimen.common_dp14),0)
            itemLinear.orientation = LinearLayout.VERTICAL
            itemLinear.layoutParams = linearParams
            //标题
            val txtIdeaTitle = TextView(this)
            txtIdeaTitle.includeFontPadding = false
            txtIdeaTitle.setTextColor(resources.getColor(R.color.black))
            txtIdeaTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,13f)
            txtIdeaTitle.alpha = 0.8f
            txtIdeaTitle.text = bean.name
            val textParams = LinearLayout.LayoutParams(-2,-2)
            txtIdeaTitle.layoutParams = textParams
            itemLinear.addView(txtIdeaTitle)
            //需要加入线性布局。一个线性布局四个标签
            if(bean.list!!.size != 0){
                // This is ceiling division into rows of four. For example, 10 tags give 10/4 + 1 =
                // 3 rows and 8 tags give exactly 2 rows.
                val count = if(bean.list!!.size % 4 == 0) bean.list!!.size / 4 else bean.list!!.size/4 + 1
                for(h in 1..count){
                    val itemTextLinear = LinearLayout(this)
                    itemTextLinear.orientation = LinearLayout.HORIZONTAL
                    val textLinearParams = LinearLayout.LayoutParams(-1,-2)
                    textLinearParams.setMargins(0,resources.getDimensionPixelOffset(R.dimen.common_dp10),0,0)
                    itemTextLinear.layoutParams = textLinearParams
                    //织入标签
                    var addFont = (h-1)*4
                    for(i in 0..3){
                        // Slots past the end are skipped, so with 10 tags the last row holds only
                        // indices 8 and 9.
                        if((addFont+i) < bean.list!!.size){
                            val txtWriteTitle = TextView(this)
                            // addFont and i are fresh for each loop pass and are never reassigned
                            // after being captured, so each listener reads its own tag's entry.
                            txtWriteTitle.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    //选中当前标签并刷新
                                    Constants.selectIdeaMomentId = bean.list!![addFont+i].childId
                                    // A null child name is stored as an empty string, so the
                                    // confirm step never copies a null name.
                                    Constants.selectIdeaMomentName = bean.list!![addFont+i].childName ?: ""
                                    initIdaeSelect(homeTypeBean)
                                }
                            })
                            txtWriteTitle.tag = bean.list!![addFont+i].childId
                            txtWriteTitle.setTextColor(resources.getColor(R.color.black_010101))
                            txtWriteTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,11f)
                            txtWriteTitle.includeFontPadding = false
                            txtWriteTitle.setBackgroundResource(R.drawable.new_select_e5)
                            txtWriteTitle.text = bean.list!![addFont+i].childName
                            val txtWriteLayoutParam = LinearLayout.LayoutParams(itemWidth,-2)
                            txtWriteTitle.gravity = Gravity.CENTER
                            // Only tags after the first in a row get a left margin, which gives
                            // three gaps per full row.
                            if(i != 0){
                                txtWriteLayoutParam.setMargins(resources.getDimensionPixelOffset(R.dimen.common_dp10),0,0,0)
                            }
                            txtWriteTitle.layoutParams = txtWriteLayoutParam
                            txtWriteTitle.setPadding(0,resources.getDimensionPixelOffset(R.dimen.common_dp10),0,resources.getDimensionPixelOffset(R.dimen.common_dp10))
                            itemTextLinear.addView(txtWriteTitle)
                        }
                    }
                    itemLinear.addView(itemTextLinear)

                }
            }


            // A hairline divider in color eeeeef follows each group, with the same side margins as
            // the other panels.
            val view = View(this)
            val viewParams = LinearLayout.LayoutParams(-1,resources.getDimensionPixelOffset(R.dimen.common_dp05))
            view.setBackgroundColor(resources.getColor(R.color.eeeeef))
            viewParams.setMargins(resources.getDimensionPixelOffset(R.dimen.common_dp12),resources.getDimensionPixelOffset(R.dimen.common_dp12),resources.getDimensionPixelOffset(R.dimen.common_dp8),0)
            view.layoutParams = viewParams
            // Each group is added before its divider, so the panel alternates group, divider,
            // group, divider.
            databind.liIdea.addView(itemLinear)
            databind.liIdea.addView(view)
        }
    }




    /**
     * 添加想用类型
     */
    fun initIdaeComposition(homeTypeBean: HomeTypeAllBean) {
        // Same construction as initIdae, but it draws into liIdeaComposition, writes the
        // Composition Moment fields, and redraws with initIdaeSelectComposition when a tag is
        // tapped.
        databind.liIdeaComposition!!.removeAllViews()
        var itemWidth =
            (Constants.WIDTH - resources.getDimensionPixelOffset(R.dimen.common_dp120)) / 4
        for (ideaBean in homeTypeBean.ideaList!!) {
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
            if (ideaBean.list!!.size != 0) {
                // Four items per row
                var lineNum =
                    if (ideaBean.list!!.size % 4 == 0) ideaBean.list!!.size / 4 else ideaBean.list!!.size / 4 + 1
                // Rows run from 1 to lineNum inclusive. startIndex gives the first entry of each
                // row, and the continue skips empty slots in the last row.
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
                    var startIndex = (i - 1) * 4
                    for (j in 0..3) {
                        if (startIndex + j >= ideaBean.list!!.size)
                            continue
                        var tvIdeaItem = TextView(this@HomePageActivity)
                        tvIdeaItem.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                // startIndex and j are fixed for each pass, so each tag's listener
                                // reads its own child entry when tapped.
                                Constants.selectIdeaCompositionMomentId =
                                    ideaBean.list!![startIndex + j].childId
                                Constants.selectIdeaCompositionMomentName =
                                    ideaBean.list!![startIndex + j].childName ?: ""
                                initIdaeSelectComposition(homeTypeBean)
                            }
                        })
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
        }
    }

    /**
     * 选中的创意瞬间
     */
    fun initIdaeSelect(homeTypeBean: HomeTypeAllBean) {
        // Works in two passes. The first finds the id of the group that contains the selected
        // child id, and because nothing stops the loop, the last matching group wins. The second
        // pass draws only that group's title and the selected tag, marked with a corner triangle
        // and an "x". If the id is in no group, nothing matches and liIdea stays empty.
        databind.liIdea!!.removeAllViews()
        var itemWidth =
            (Constants.WIDTH - resources.getDimensionPixelOffset(R.dimen.common_dp120)) / 4
        var ideaId = 0

        for (ideaBean in homeTypeBean.ideaList!!) {
            for (childIdea in ideaBean.list!!) {
                // The scan continues after a match, so if a child id appears in several groups,
                // the later group is the one drawn.
                if (Constants.selectIdeaMomentId == childIdea.childId)
                    ideaId = ideaBean.id
            }
        }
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
                    // The whole selected tag acts as a deselect button: tapping it clears the
                    // working selection and redraws the full grid.
                    rlIdea.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            Constants.selectIdeaMomentId = 0
                            Constants.selectIdeaMomentName = ""
                            initIdae(homeTypeBean)
                        }

                    })

                    rlIdea.tag = childIdea.childId

                    var linearLayout = LinearLayout(this)
                    // The triangle and the "x" use RelativeLayout rules that point at
                    // R.id.text_id, so this container must carry that id for both to sit on its
                    // bottom-right corner.
                    linearLayout.id = R.id.text_id
                    linearLayout.orientation = LinearLayout.HORIZONTAL
                    val layoutItem = RelativeLayout.LayoutParams(
                        itemWidth,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // Centers the label inside the selected tag's box, which keeps the tag's full
                    // width.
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
                    // A square decoration of common_dp18, aligned to the bottom and right edges of
                    // the text container.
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
                    // The "x" is pinned to the same corner, and its right and bottom margins move
                    // it inside the triangle.
                    tvXParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.text_id)
                    tvXParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.text_id)
                    tvXParams.setMargins(
                        0,
                        0,
                        resources.getDimensionPixelOffset(R.dimen.common_dp5),
                        resources.getDimensionPixelOffset(R.dimen.common_dp1)
                    )
                    tvX.layoutParams = tvXParams

                    // rlIdea sits in a horizontal LinearLayout, so it takes LinearLayout params
                    // with the usual tag width. Its own children take RelativeLayout params.
                    rlIdea.layoutParams = paramsIdeaItem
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
                    // Returns after the first drawn tag, so the panel shows one group and one tag
                    // at most.
                    return
                }
            }
        }
    }

    /**
     * 选中的创意组合
     */
    fun initIdaeSelectComposition(homeTypeBean: HomeTypeAllBean) {
        // Mirror of initIdaeSelect for the composition panel. It uses
        // selectIdeaCompositionMomentId, draws into liIdeaComposition, and returns to the full
        // grid through initIdaeComposition when the tag is tapped.
        databind.liIdeaComposition!!.removeAllViews()
        var itemWidth =
            (Constants.WIDTH - resources.getDimensionPixelOffset(R.dimen.common_dp120)) / 4
        var ideaId = 0
        // The first pass locates the group that owns the selected id, and the last match wins
        // because the loop does not stop early.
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
                    // Tapping the selected tag clears the composition working selection and
                    // rebuilds the full grid.
                    rlIdea.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            Constants.selectIdeaCompositionMomentId = 0
                            Constants.selectIdeaCompositionMomentName = ""
                            initIdaeComposition(homeTypeBean)
                        }

                    })
                    rlIdea.tag = childIdea.childId

                    var linearLayout = LinearLayout(this)
                    // The text_id must be set here too, because the triangle and "x" rules below
                    // refer to it.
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
                    // Leaves after drawing the single matched tag.
                    return
                }
            }
        }
    }




    /**
     * Builds the content-type grid in liContent with the same four-per-row layout as the idea
     * grid. Tapping a tag stores it as the working content selection and narrows the panel through
     * initContentSelect.
     */
    fun initContent(homeTypeBean: HomeTypeAllBean){
        databind.liContent.removeAllViews()
        // Same tag width as the idea panels: (WIDTH - common_dp120) / 4.
        val width = (Constants.WIDTH - this.resources.getDimensionPixelOffset(R.dimen.common_dp120)) / 4

        for (childBean in homeTypeBean.contentTypeList!!){
            val layout= LinearLayout(this)
            layout.tag=childBean.id
            layout.orientation=LinearLayout.VERTICAL
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.setMargins(
                    this.resources.getDimensionPixelOffset(R.dimen.common_dp16)
                    ,this.resources.getDimensionPixelOffset(R.dimen.common_dp13)
                    ,this.resources.getDimensionPixelOffset(R.dimen.common_dp14),0)
            layout.layoutParams=layoutParams

            val textView=TextView(this)
            textView.includeFontPadding=false
            textView.setTextColor(this.resources.getColor(R.color.black))
            // The textSize property is set in sp, so 13F here matches the explicit COMPLEX_UNIT_SP
            // calls in the idea builders.
            textView.textSize= 13F
            textView.alpha= 0.8F
            textView.text=childBean.name
            textView.layoutParams=LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)

            layout.addView(textView)
            if(childBean.list!!.size != 0){
                // This is ceiling division: 5 tags give 2 rows, with 4 tags in the first and 1 in
                // the second.
                val temp = if (childBean.list!!.size % 4 == 0){
                    childBean.list!!.size / 4
                }else{
                    childBean.list!!.size / 4 + 1
                }
                for (i in 1 .. temp){
                    //添加行
                    val linear=LinearLayout(this)
                    linear.orientation=LinearLayout.HORIZONTAL
                    val params=LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    params.setMargins(0,this.resources.getDimensionPixelOffset(R.dimen.common_dp10), 0, 0)

                    linear.layoutParams=params

                    //添加子项
                    var h= (i- 1) * 4
                    for (j in 0 .. 3){
                        if((h + j) < childBean.list!!.size){
                            val childText=TextView(this)

                                childText.setTextColor(this.resources.getColor(R.color.black_010101))
                                childText.setBackgroundResource(R.drawable.new_select_e5)

                            childText.setOnClickListener{
                                // Stores the tapped tag as the working content choice. The
                                // committed selectContent fields stay unchanged until tv_confirm.
                                Constants.selectContentMomentId = childBean.list!![h + j].childId
                                Constants.selectContentMomentName = childBean.list!![h + j].childName
                                this.initContentSelect(homeTypeBean)
                            }

                            childText.tag=childBean.list!![h + j].childId
                            childText.textSize=11F
                            childText.includeFontPadding=false
                            childText.text=childBean.list!![h+j].childName
                            val tempParams= LinearLayout.LayoutParams(width,ViewGroup.LayoutParams.WRAP_CONTENT)
                            childText.gravity= Gravity.CENTER
                            if(j != 0){
                                tempParams.setMargins(this.resources.getDimensionPixelOffset(R.dimen.common_dp10),0,0,0);

                            }
                            childText.layoutParams=tempParams
                            childText.setPadding(0,this.resources.getDimensionPixelOffset(R.dimen.common_dp10),0,this.resources.getDimensionPixelOffset(R.dimen.common_dp10))

                            linear.addView(childText)
                        }
                    }
                    layout.addView(linear)
                }
            }

            //细线
            val distance= View(this)
            val distanceParams= LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,this.resources.getDimensionPixelOffset(R.dimen.common_dp05))
            distance.setBackgroundColor(this.resources.getColor(R.color.eeeeef))
            distanceParams.setMargins(resources.getDimensionPixelOffset(R.dimen.common_dp12), resources.getDimensionPixelOffset(R.dimen.common_dp12), this.resources.getDimensionPixelOffset(R.dimen.common_dp8),0)
            distance.layoutParams=distanceParams

            databind.liContent.addView(layout)
            databind.liContent.addView(distance)
        }
    }

    /**
     * Narrows the content panel to the one selected tag. The first pass finds its group, with the
     * last match winning, and the second draws that group's title and the highlighted tag with the
     * same triangle and "x" layout. If the id is in no group, liContent stays empty.
     */
    fun initContentSelect(homeTypeBean: HomeTypeAllBean){
        databind.liContent.removeAllViews()
        val width = (Constants.WIDTH - this.resources.getDimensionPixelOffset(R.dimen.common_dp120)) / 4

        var momentId = 0
        for (item in homeTypeBean.contentTypeList!!){
            for (child in item.list!!){
                if(Constants.selectContentMomentId == child.childId){
                    momentId = item.id
                }
            }
        }

        for (childBean in homeTypeBean.contentTypeList!!){
            if(momentId == childBean.id){
                for (item in childBean.list!!){
                    if(Constants.selectContentMomentId == item.childId){
                        val layout= LinearLayout(this)
                        layout.tag=childBean.id
                        layout.orientation= LinearLayout.VERTICAL
                        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        layoutParams.setMargins(
                                this.resources.getDimensionPixelOffset(R.dimen.common_dp16)
                                , this.resources.getDimensionPixelOffset(R.dimen.common_dp13)
                                , this.resources.getDimensionPixelOffset(R.dimen.common_dp14), 0)
                        layout.layoutParams=layoutParams

                        val textView= TextView(this)
                        textView.includeFontPadding=false
                        textView.setTextColor(this.resources.getColor(R.color.black))
                        textView.textSize=13F
                        textView.alpha= 0.8F
                        textView.text=childBean.name
                        textView.layoutParams= LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)

                        layout.addView(textView)

                        //添加行
                        val linear= LinearLayout(this)
                        linear.orientation= LinearLayout.HORIZONTAL
                        val params= LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        params.setMargins(0,this.resources.getDimensionPixelOffset(R.dimen.common_dp10), 0, 0)

                        linear.layoutParams=params

                        //添加X的数据
                        val tempParams= LinearLayout.LayoutParams(width,ViewGroup.LayoutParams.WRAP_CONTENT)

                        val layoutX=RelativeLayout(this)
                        // Tapping the selected content tag clears the working choice and rebuilds
                        // the full grid.
                        layoutX.setOnClickListener {
                            Constants.selectContentMomentId = 0
                            Constants.selectContentMomentName = ""
                            this.initContent(homeTypeBean)
                        }
                        layoutX.tag=item.childId

                        var cell = LinearLayout(this)
                        // The triangle and close mark below are aligned to this id, so the cell
                        // must keep it.
                        cell.setId( R.id.text_id)
                        cell.orientation=LinearLayout.HORIZONTAL

                        var cellParams=RelativeLayout.LayoutParams(width,ViewGroup.LayoutParams.WRAP_CONTENT)
                        cell.gravity= Gravity.CENTER

                        cell.setBackgroundResource(R.drawable.new_select_0899e6)

                        var cellLabel=TextView(this)
                        cellLabel.setTextColor(this.resources.getColor(R.color.common_new_0899e6))
                        cellLabel.textSize=11F
                        cellLabel.includeFontPadding=false
                        cellLabel.text=item.childName
                        val cellLabelParams= LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                        cellLabel.gravity= Gravity.CENTER
                        cellLabel.layoutParams=cellLabelParams
                        cellLabel.setPadding(0,this.resources.getDimensionPixelOffset(R.dimen.common_dp10),0,this.resources.getDimensionPixelOffset(R.dimen.common_dp10))

                        cell.layoutParams=cellParams
                        cell.addView(cellLabel)

                        var triangle=RelativeLayout(this)

                        triangle.setBackgroundResource(R.mipmap.ic_new_ren_trialnge)



                        val triangleParams=RelativeLayout.LayoutParams(this.resources.getDimensionPixelOffset(R.dimen.common_dp18), this.resources.getDimensionPixelOffset(R.dimen.common_dp18))

                        triangleParams.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.text_id)
                        triangleParams.addRule(RelativeLayout.ALIGN_RIGHT,R.id.text_id)

                        triangle.layoutParams=triangleParams

                        var closeMark = TextView(this)
                        closeMark.text="x"
                        closeMark.textSize=7F
                        closeMark.setTextColor(this.resources.getColor(R.color.ffffff))

                        closeMark.includeFontPadding=false


                        val closeMarkParams=RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);

                        closeMarkParams.addRule(RelativeLayout.ALIGN_RIGHT,R.id.text_id);
                        closeMarkParams.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.text_id);

                        closeMarkParams.setMargins(0,0,this.resources.getDimensionPixelOffset(R.dimen.common_dp5),this.resources.getDimensionPixelOffset(R.dimen.common_dp1))
                        closeMark.layoutParams=closeMarkParams

                        layoutX.layoutParams=tempParams

                        layoutX.addView(cell)
                        layoutX.addView(triangle)
                        layoutX.addView(closeMark)






                        linear.addView(layoutX)



                        layout.addView(linear)

                        //细线
                        val distance= View(this)
                        val distanceParams= LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,this.resources.getDimensionPixelOffset(R.dimen.common_dp05))
                        distance.setBackgroundColor(this.resources.getColor(R.color.eeeeef))
                        distanceParams.setMargins(resources.getDimensionPixelOffset(R.dimen.common_dp12), resources.getDimensionPixelOffset(R.dimen.common_dp12), this.resources.getDimensionPixelOffset(R.dimen.common_dp8),0)
                        distance.layoutParams=distanceParams

                        databind.liContent.addView(layout)
                        databind.liContent.addView(distance)
                        // Returns after the first match, so one group and one tag are drawn at
                        // most.
                        return
                    }
                }
            }
        }
    }

    /**
     * Clears the committed selections and both draft objects, so a new home activity starts
     * without them. The EventBus subscription is removed after super.onDestroy.
     */
    override fun onDestroy() {
        Constants.selectIdeaId = 0
        Constants.selectContentName=""
        Constants.selectContentId=0
        Constants.selectIdeaName=""
        Constants.selectIdeaCompositionId=0
        Constants.selectIdeaCompositionName=""
        Constants.narrate.clear()
        Constants.discuss.clear()
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Asks for storage read and write access through RxPermissions, and shows a short toast if the
     * user refuses. Any exception raised while setting up the request is caught and ignored.
     */
    public fun pemission( open: String, position: Int) {
        try {
            val rxPermissions = RxPermissions(this)
            rxPermissions!!.request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(object: Consumer<Boolean> {
                        @Throws(Exception::class)
                        override fun accept(b: Boolean?) {
                            if (!b!! && open != null) {
                                Toast.makeText(this@HomePageActivity, "请打开存储权限", Toast.LENGTH_SHORT).show()
                            }
                        }
                    })
        } catch (e: Exception) {
        }

    }




    /**
     * Receives string messages on the main thread and picks a branch by exact match. Some open
     * panels or drawers, some switch pages, a group asks for storage access, and some clear draft
     * data. Strings with no branch are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openSlideMenu(open: String) {
        // Opens the right-side idea panel and rebuilds it without a reset, so it reopens showing
        // the committed choice rather than an unconfirmed tap.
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

            // Moves the pager to page 3 without changing the checked tab.
            databind.viewpager.currentItem = 3

        } else if ("0x00012" == open) {

            // Each of these messages only leads to the storage permission request. The position
            // argument is 0 for this one and 1 for the rest.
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

            databind.viewpager.currentItem = 3

            // Checking the radio button fires onCheckedChanged for main_four, which sets page 3
            // again, decides on the writing popup and posts that tab's messages.
            databind.mainFour.isChecked = true


            SystemStyleStatusUtils.setLightStatusBar(this, true)

        } else if ("0x00016" == open) {

            databind.viewpager.currentItem = 0

            // Page 0 is shown here with the light status bar turned off, unlike the tab handler,
            // which turns it on.
            SystemStyleStatusUtils.setLightStatusBar(this, false)

        } else if ("0x0026" == open) {

            // Shows the narrate drawer. The same include is also reached through
            // databind.layoutLeft.
            val layout = findViewById<View>(R.id.layout_left)

            layout.visibility = View.VISIBLE

            val left = databind.layoutLeft

            //金句套路表情部分
            if (mStack!!.size > 0) {
                // The range end is read once before popping, so all rows from the last opening are
                // removed even as the stack shrinks. For example, 2 stacked rows means two pops
                // and an empty stack.
                for (i in 0 until mStack!!.size) {
                    left.liFiveOne.removeView(mStack!!.pop())
                }
            }

            //剧情穿插部分
            if (mStackTwo!!.size > 0) {
                // Removes the extra plot rows from the last opening in the same way, so they are
                // not shown twice.
                for (i in 0 until mStackTwo!!.size) {
                    left.liEight.removeView(mStackTwo!!.pop())
                }
            }

            // Tapping the drawer's background hides it and pops the extra rows. This listener is
            // set again each time the drawer opens.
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


            // The drawer is filled only when the narrate draft is not empty. Otherwise the static
            // fields keep their earlier text.
            if (!Constants.narrate.isNull()) {

                //一
                left.tvLiOneOne.setText(Constants.narrate.one!!.two)
                // Copies the first-step strings directly into their text views.
                left.tvOneOne.setText(Constants.narrate.one!!.twoOneEditString)
                left.tvTwoOne.setText(Constants.narrate.one!!.threeOneEditString)
                left.tvThreeOne.setText(Constants.narrate.one!!.threeTwoEditString)

                //四

                left.tvFourOneOne.setText(Constants.narrate.two!!.oneOneSelect)
                // Shows the four selections stored in the second step.
                left.tvFourTwo.setText(Constants.narrate.two!!.oneTwoSelect)
                left.tvFourThree.setText(Constants.narrate.two!!.oneThreeSelect)
                left.tvFourFour.setText(Constants.narrate.two!!.oneFourSelect)


                //五
                if (!StringUtils.isEmpty(
                        Constants.narrate.two!!.two[0].oneEditString
                    )
                ) {
                    // The first three entries of two.two fill fixed views, so this branch reads
                    // indices 0, 1 and 2 and needs at least three entries. Empty strings are shown
                    // as blank text.
                    left.tvFiveOneWo.setText(Constants.narrate.two!!.two[0].oneEditString)
                } else {
                    left.tvFiveOneWo.setText("")
                }
                if (!StringUtils.isEmpty(
                        Constants.narrate.two!!.two[1].oneEditString
                    )
                ) {
                    left.tvFiveTwoTwo.setText(Constants.narrate.two!!.two[1].oneEditString)
                } else {
                    left.tvFiveTwoTwo.setText("")
                }
                if (!StringUtils.isEmpty(
                        Constants.narrate.two!!.two[2].oneEditString
                    )
                ) {
                    left.tvFiveThreeTwo.setText(Constants.narrate.two!!.two[2].oneEditString)
                } else {
                    left.tvFiveThreeTwo.setText("")
                }


                // Each entry's oneSelect flag chooses which of the two fixed labels its row shows.
                if (Constants.narrate.two!!.two[0].oneSelect) {
                    left.tvFiveOneOne.setText("详")
                } else {
                    left.tvFiveOneOne.setText("略")
                }
                if (Constants.narrate.two!!.two[1].oneSelect) {
                    left.tvFiveTwoOne.setText("详")
                } else {
                    left.tvFiveTwoOne.setText("略")
                }
                if (Constants.narrate.two!!.two[2].oneSelect) {
                    left.tvFiveThreeOne.setText("详")
                } else {
                    left.tvFiveThreeOne.setText("略")
                }


                // Entries after the third get inflated rows. For example, 5 entries add rows for
                // indices 3 and 4 and push both onto mStack.
                if (Constants.narrate.two!!.two.size > 3) {
                    // The check compares the container's current child count with the number of
                    // entries, and rows are only added while the container holds fewer children
                    // than there are entries.
                    if (left.liFiveOne.childCount < Constants.narrate.two!!.two.size) {
                        for (i in 0 until Constants.narrate.two!!.two.size) {

                            if (i > 2) {

                                // With a null root, the inflater does not apply the row's own
                                // layout attributes, so addView gives it the container's default
                                // params.
                                val inflateOne =
                                    inflater!!.inflate(R.layout.draw_left_select_material, null)

                                left.liFiveOne.addView(inflateOne)

                                val tvOne = inflateOne.findViewById<TextView>(R.id.tv_five_one_one)
                                val tvWo = inflateOne.findViewById<TextView>(R.id.tv_five_one_wo)

                                if (Constants.narrate.two!!.two[i].oneSelect) {
                                    tvOne.text = "详"
                                } else {
                                    tvOne.text = "略"
                                }


                                if (!StringUtils.isEmpty(
                                        Constants.narrate.two!!.two[i].oneEditString
                                    )
                                ) {
                                    tvWo.text = Constants.narrate.two!!.two[i].oneEditString
                                } else {
                                    tvWo.text = ""
                                }

                                // Stacking the row lets the next opening, the background tap or
                                // the clear message remove it.
                                mStack!!.push(inflateOne)

                            }

                        }

                    }
                }

                // The sixth-section text is taken from four.oneEdit and left blank when it is
                // empty.
                if (!StringUtils.isEmpty(Constants.narrate.four!!.oneEdit)) {
                    left.tvSixContent.setText(Constants.narrate.four!!.oneEdit)
                } else {
                    left.tvSixContent.setText("")
                }


                // Plot entry 0 always fills the fixed row of four fields, so four.two must hold at
                // least one entry, each with its one to four parts set.
                if (!StringUtils.isEmpty(Constants.narrate.four!!.two[0].one!!.twoString)) {
                    left.tvSevenOneOne.setText(Constants.narrate.four!!.two[0].one!!.twoString)
                } else {
                    left.tvSevenOneOne.setText("")
                }

                if (!StringUtils.isEmpty(Constants.narrate.four!!.two[0].two!!.twoString)) {
                    left.tvSevenOneTwo.setText(Constants.narrate.four!!.two[0].two!!.twoString)
                } else {
                    left.tvSevenOneTwo.setText("")
                }

                if (!StringUtils.isEmpty(Constants.narrate.four!!.two[0].three!!.twoString)) {
                    left.tvSevenOneThree.setText(Constants.narrate.four!!.two[0].three!!.twoString)
                } else {
                    left.tvSevenOneThree.setText("")
                }

                if (!StringUtils.isEmpty(Constants.narrate.four!!.two[0].four!!.twoString)) {
                    left.tvSevenOneFour.setText(Constants.narrate.four!!.two[0].four!!.twoString)
                } else {
                    left.tvSevenOneFour.setText("")
                }

                // Plot entries after the first get inflated draw_left_plot rows in liEight, which
                // follow the same child-count check and stacking as the narrate rows.
                if (Constants.narrate.four!!.two.size > 1) {

                    Log.d("ddd", "=======================ddddd:" + left.liEight.childCount)

                    if (left.liEight.childCount < Constants.narrate.four!!.two.size) {
                        for (i in 0 until Constants.narrate.four!!.two.size) {

                            if (i > 0) {
                                val inflateOne =
                                    inflater!!.inflate(R.layout.draw_left_plot, null)

                                left.liEight.addView(inflateOne)

                                val tvOne = inflateOne.findViewById<TextView>(R.id.tv_one)
                                val tvTwo = inflateOne.findViewById<TextView>(R.id.tv_two)
                                val tvThree = inflateOne.findViewById<TextView>(R.id.tv_three)
                                val tvFour = inflateOne.findViewById<TextView>(R.id.tv_four)

                                if (!StringUtils.isEmpty(Constants.narrate.four!!.two[i].one!!.twoString)) {
                                    tvOne.text = Constants.narrate.four!!.two[i].one!!.twoString
                                } else {
                                    tvOne.text = ""
                                }

                                if (!StringUtils.isEmpty(Constants.narrate.four!!.two[i].two!!.twoString)) {
                                    tvTwo.text = Constants.narrate.four!!.two[i].two!!.twoString
                                } else {
                                    tvTwo.text = ""
                                }

                                if (!StringUtils.isEmpty(Constants.narrate.four!!.two[i].three!!.twoString)) {
                                    tvThree.text = Constants.narrate.four!!.two[i].three!!.twoString
                                } else {
                                    tvThree.text = ""
                                }

                                if (!StringUtils.isEmpty(Constants.narrate.four!!.two[i].four!!.twoString)) {
                                    tvFour.text = Constants.narrate.four!!.two[i].four!!.twoString
                                } else {
                                    tvFour.text = ""
                                }

                                mStackTwo!!.push(inflateOne)

                            }

                        }

                    }
                }


            }

        } else if ("0x00015" == open) {

            // Clears the narrate draft and then removes only the rows this activity added, leaving
            // the static drawer fields as they are.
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
            // Removes the rows from the previous opening before the drawer is shown and filled
            // again.
            clearDiscuss()
            val layout = findViewById<View>(R.id.layout_left_discuss)

            layout.visibility = View.VISIBLE

            // Tapping the background hides the discussion drawer and removes its added rows.
            left.view.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val layout = findViewById<View>(R.id.layout_left_discuss)

                    layout.visibility = View.GONE

                    clearDiscuss()

                }
            })

            if (!Constants.discuss.isNull()) {

                // When a step's text is empty, a fixed placeholder sentence is shown instead.
                if (!StringUtils.isEmpty(Constants.discuss.one!!.fourString)) {
                    left.tvOneOne.setText(Constants.discuss.one!!.fourString)
                } else {
                    left.tvOneOne.setText("第一步里输入的这里自动显示打满一整行的效果是这样")
                }

                if (!StringUtils.isEmpty(Constants.discuss.two!!.threeString)) {
                    left.tvTwoOne.setText(Constants.discuss.two!!.threeString)
                } else {
                    left.tvTwoOne.setText("第二步里输入的这里自动显示打满一整行的效果是这样")
                }

                // One row is added for each entry with text, and the section is shown only if at
                // least one row was added. For example, 3 entries with one blank add two rows and
                // show reReOne.
                if (Constants.discuss.three!!.threeOneList.size > 0) {
                    var anyRowAdded = false
                    for (i in 0 until Constants.discuss.three!!.threeOneList.size) {
                        if (!StringUtils.isEmpty(Constants.discuss.three!!.threeOneList[i].oneEditString)) {
                            addViewLiOne(
                                left.liAddOne,
                                Constants.discuss.three!!.threeOneList[i], 1
                            )
                            anyRowAdded = true
                        }
                    }
                    if (anyRowAdded) {
                        left.reReOne.visibility = View.VISIBLE
                    } else {
                        left.reReOne.visibility = View.GONE
                    }
                }

                // The second list goes into liAddTwoOne as type 2 rows, so they land on
                // mStackLiTwo.
                if (Constants.discuss.three!!.threeTwoList.size > 0) {
                    var anyRowAdded = false
                    for (i in 0 until Constants.discuss.three!!.threeTwoList.size) {
                        if (!StringUtils.isEmpty(Constants.discuss.three!!.threeTwoList[i].oneEditString)) {
                            addViewLiOne(
                                left.liAddTwoOne, Constants.discuss.three!!.threeTwoList[i], 2
                            )
                            anyRowAdded = true
                        }
                    }
                    if (anyRowAdded) {
                        left.reReTwo.visibility = View.VISIBLE
                    } else {
                        left.reReTwo.visibility = View.GONE
                    }
                }

                // twoBoolean chooses between two label sets. Only when it is true is the third
                // list drawn into liAddThreeOne as type 3 rows.
                if (Constants.discuss.three!!.twoBoolean) {
                    left.tvThreeTwoOneTip.text = "层进+并列"
                    left.tvThreeOneOne.text = "是什么？："
                    left.tvThreeThreeOne.text = "怎么办？："
                    if (!StringUtils.isEmpty(Constants.discuss.three!!.threeTwo)) {
                        left.tvThreeTwoOne.text = Constants.discuss.three!!.threeTwo
                    } else {
                        left.tvThreeTwoOne.text = "为什么？："
                    }
                    if (Constants.discuss.three!!.threeThreeList.size > 0) {
                        var anyRowAdded = false
                        for (i in 0 until Constants.discuss.three!!.threeThreeList.size) {
                            if (!StringUtils.isEmpty(Constants.discuss.three!!.threeThreeList[i].oneEditString)) {
                                addViewLiOne(
                                    left.liAddThreeOne,
                                    Constants.discuss.three!!.threeThreeList[i], 3
                                )
                                anyRowAdded = true
                            }
                        }
                        if (anyRowAdded) {
                            left.reReThree.visibility = View.VISIBLE
                        } else {
                            left.reReThree.visibility = View.GONE
                        }
                    }
                } else {
                    // When twoBoolean is false, only the labels change, and reReThree keeps the
                    // visibility clearDiscuss gave it.
                    left.tvThreeTwoOneTip.text = "对照+并列"
                    left.tvThreeOneOne.text = "正面如何？："
                    left.tvThreeTwoOne.text = "反面如何？："
                }


            }

        } else if ("0x0031" == open) {

            // Clears the discussion draft first and then removes the added rows.
            Constants.discuss.clear()

            clearDiscuss()

        }

    }








    // Removes the views added to the left discussion panel; the third level
    // is only cleared and shown when the third step enables it.
    fun clearDiscuss(){
        // Does nothing while the discussion draft is empty, so the added rows stay in place in
        // that state.
        val left = databind.layoutLeftDiscuss
        if (!Constants.discuss.isNull()){
            if (Constants.discuss.three!!.twoBoolean){
                // The loop bound is read once, so every stacked row is popped and removed even
                // though the stack shrinks during the loop.
                if (mStackLiOne!!.size>0) {
                    for (i in 0 until mStackLiOne!!.size) {
                        left.liAddOne.removeView(mStackLiOne!!.pop())
                    }
                }
                if (mStackLiTwo!!.size>0) {
                    for (i in 0 until mStackLiTwo!!.size) {
                        left.liAddTwoOne.removeView(mStackLiTwo!!.pop())
                    }
                }

                if (mStackLiThree!!.size>0) {
                    for (i in 0 until mStackLiThree!!.size) {
                        left.liAddThreeOne.removeView(mStackLiThree!!.pop())
                    }
                }
                // In this branch the third stack is also emptied and its section is shown, ready
                // for the rows that openSlideMenu adds next.
                left.reReThree.visibility = View.VISIBLE
            }else{
                if (mStackLiOne!!.size>0) {
                    for (i in 0 until mStackLiOne!!.size) {
                        left.liAddOne.removeView(mStackLiOne!!.pop())
                    }
                }
                if (mStackLiTwo!!.size>0) {
                    for (i in 0 until mStackLiTwo!!.size) {
                        left.liAddTwoOne.removeView(mStackLiTwo!!.pop())
                    }
                }

                // Without twoBoolean only the first two stacks are cleared and the third section
                // is hidden.
                left.reReThree.visibility = View.GONE
            }
        }

    }

    /**
     * Any replacement stack set through these accessors is the one clearDiscuss and addViewLiOne
     * use afterwards.
     */
    fun getMStackLiOne(): Stack<View>? {
        return mStackLiOne
    }

    fun setMStackLiOne(mStackLiOne: Stack<View>?) {
        this.mStackLiOne = mStackLiOne
    }

    fun getMStackLiTwo(): Stack<View>? {
        return mStackLiTwo
    }

    fun setMStackLiTwo(mStackLiTwo: Stack<View>?) {
        this.mStackLiTwo = mStackLiTwo
    }

    fun getMStackLiThree(): Stack<View>? {
        return mStackLiThree
    }

    fun setMStackLiThree(mStackLiThree: Stack<View>?) {
        this.mStackLiThree = mStackLiThree
    }


    /**
     * Inflates one draw_add_one row into li, writes its text or a placeholder, and adds a
     * draw_add_two child for each entry of oneList with text. The row goes onto the stack for type
     * 1, 2 or 3, and other types are not stacked, so clearDiscuss cannot remove them.
     */
    fun addViewLiOne( li: LinearLayout,text:DiscussSevenDataListTwo,type:Int) {
        val view = inflater!!.inflate(R.layout.draw_add_one, null)
        // The row is attached before its children are added. The child rows live inside
        // li_add_one_one and go away with their parent, so they are never stacked themselves.
        li.addView(view)
        val view1:TextView = view.findViewById(R.id.tv_one)
        var layout = view.findViewById<LinearLayout>(R.id.li_add_one_one)
        if (!StringUtils.isEmpty(text.oneEditString)){
            view1.text = text.oneEditString
        }else{
            view1.text = "第三步里输入的这里自动显示打满一整行的效果是这样"
        }
        for (one: DiscussSevenDataListOne in text.oneList){
            if (!StringUtils.isEmpty(one.oneEditString)){
                addViewLiTwo(layout, one.oneEditString,type)
            }

        }
        when(type){
            1-> {
                mStackLiOne!!.push(view)
            }
            2-> {
                mStackLiTwo!!.push(view)
            }
            3-> {
                mStackLiThree!!.push(view)
            }
        }

    }
    /**
     * Adds one child row under a discussion row. The one caller shown passes only non-empty
     * strings, so the placeholder appears only for other callers.
     */
    fun addViewLiTwo(li: LinearLayout,text:String?,type:Int) {
        val view = inflater!!.inflate(R.layout.draw_add_two, null)
        li.addView(view)
        val view1:TextView = view.findViewById(R.id.tv_one)
        if (!StringUtils.isEmpty(text)){
            view1.text = text
        }else{
            view1.text = "显示第六步计划选用的素材"
        }
    }

    /**
     * The camera target file can also be read or replaced from outside, and onActivityResult uses
     * whatever value is set when code 18 returns.
     */
    fun getMImageFile(): File? {
        return mImageFile
    }

    fun setMImageFile(mImageFile: File?) {
        this.mImageFile = mImageFile
    }





    /**
     * @throws JSONException
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(JSONException::class)
    fun popupMaterial(updateData: UpdateTypeBean) {
        // Type 65537 opens the material popup; its choices come back as new events (1 as type 14,
        // 2 as type 15). Because the branches are tested in order, 65537 is caught here before the
        // general check for types above 1000.
        if (65537 == updateData.type) {
                // Shows the material popup with this event's data, an empty CollectBean and 0.
                // Choices made in the popup reach HomePageActivityMaterialClickListener, which
                // receives the original event.
                DIalogUtils.showPopupMaterialInfo(this, updateData.data,
                        CollectBean(), 0, HomePageActivityMaterialClickListener(updateData))
        } else if (10 == updateData.type) {//拍照
            // Asks for camera and storage access. If granted, it creates the output file and
            // starts image capture with request code 18, which onActivityResult turns into a crop.
            // If refused, it only shows a toast.
            RxPermissions(this)
                    .request(Manifest.permission.CAMERA
                            , Manifest.permission.READ_EXTERNAL_STORAGE
                            , Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(object : Consumer<Boolean> {
                        override fun accept(t: Boolean?) {
                            if (t!!) {
                                mImageFile = FileUtils.createImageFile()
                                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mImageFile))
                                startActivityForResult(intent, 18)
                            } else {
                                Toast.makeText(this@HomePageActivity, "已禁用照相机，请前往开启", Toast.LENGTH_SHORT).show()
                            }
                        }
                    })
        } else if (11 == updateData.type) {//照片
            // Opens a picker for any image type with request code 1. CATEGORY_OPENABLE limits the
            // results to items that can be opened as streams.
            RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE
                    , Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(object : Consumer<Boolean> {
                        override fun accept(t: Boolean?) {
                            if (t!!) {
                                val intent = Intent(Intent.ACTION_GET_CONTENT)
                                intent.setType("image/*")//选择所有图片
                                intent.addCategory(Intent.CATEGORY_OPENABLE)
                                startActivityForResult(intent, 1)
                            } else {
                                Toast.makeText(this@HomePageActivity, "已禁止储存功能，请前往开启", Toast.LENGTH_SHORT).show()
                            }
                        }
                    })

        } else if (14 == updateData.type) {
            // Builds a share link from the content id and user id through AccountConstants, wraps
            // it with a title, thumbnail and the material text, and shares it to
            // SHARE_MEDIA.WEIXIN with this activity as the callback.
            var url = AccountConstants.getSharedUrl(updateData.contentId
                    , 1, "" + Constants.userInfoStore!!.id!!, "-分享了-素材")
            var web = UMWeb(url)
            web.title = Constants.userInfoStore.userName + "-分享了-素材";//标题
            web.setThumb(UMImage(this, R.mipmap.one))  //缩略图
            web.description = updateData.data!!.materialContent;//描述
            ShareAction(this)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(web)
                    .setCallback(this).share()
        } else if (15 == updateData.type) {
            // Same share setup as type 14, but the link comes from this string and the target is
            // SHARE_MEDIA.QQ.
            var url = "http://admin.example/shareComposition?".replace("ID", "" + updateData.data!!.id)
            var web = UMWeb(url)
            web.title = Constants.userInfoStore.userName + "-分享了-素材";//标题
            web.setThumb(UMImage(this, R.mipmap.one))  //缩略图
            web.description = updateData.data!!.materialContent;//描述
            ShareAction(this)
                    .setPlatform(SHARE_MEDIA.QQ)
                    .withMedia(web)
                    .setCallback(this).share()
        } else if (23 == updateData.type || 24 == updateData.type) {
            // Switches to the second tab. Checking mainTwo fires onCheckedChanged, which also sets
            // page 1 and posts that tab's messages.
            databind!!.mainTwoOne!!.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.mipmap.ic_home_seven_gray), null, null)
            databind!!.mainTwo!!.isChecked = true
            databind!!.viewpager!!.setCurrentItem(1)
        } else if (27 == updateData.type) {
            // Sends the content id to "sharedArticle" and ignores the outcome.
            var json = JSONObject()
            json.put("id", updateData.contentId)
            // Reports the shared article; the response is not used
            DataSubscribe.requstTwo("sharedArticle", "composition", json, OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
                override fun onSuccess(result: String) {
                }

                override fun onFault(errorMsg: String) {
                }
            }))
        } else if (updateData.type!! > 1000) {
            // Every type above 1000 except 65537 opens the third tab in the same way as its tab
            // handler. Checking mainThree also fires onCheckedChanged, and the lines below repeat
            // its effect. Types 1000 and below that are not listed do nothing.
            databind!!.mainThree!!.isChecked = true
            databind!!.mainTwoOne!!.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.mipmap.ic_home_seven_blue), null, null)
            if (Constants.LITTLESTYLE == 2) {
                databind!!.viewpager!!.setCurrentItem(2)
            } else {
                databind!!.viewpager!!.setCurrentItem(5)
            }
            databind!!.reWrite!!.visibility = View.GONE
            if (!isStepFirst) {
                databind!!.reStepFirst!!.visibility = View.VISIBLE
            } else {
                databind!!.reStepFirst!!.visibility = View.GONE
            }
            SystemStyleStatusUtils.setLightStatusBar(this, true)
        }
    }


    /**
     * Passes every result to UMShareAPI so the share SDK gets its callbacks, and only then acts on
     * this activity's codes. Nothing else happens unless the result is RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {//获取到图片
                // Relies on mImageFile set by the type-10 handler before the camera opened. If it
                // is missing, a toast asks the user to try again.
                18 -> if (mImageFile != null) {
                    val uri = Uri.fromFile(mImageFile)
                    if (uri != null) {
                        CropImage.activity(uri)
                                .setAspectRatio(Constants.WIDTH, Constants.WIDTH)
                                .setGuidelines(CropImageView.Guidelines.ON)
                                .start(this)
                    } else {
                        Toast.makeText(this@HomePageActivity, "获取图片失败，请重新获取", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(this@HomePageActivity, "获取图片失败，请重新获取", Toast.LENGTH_SHORT).show()
                }
                // A gallery pick returns its image as the intent's data uri, which goes to the
                // same square crop.
                1 -> if (data != null) {
                    val selectedImage = data.data
                    if (selectedImage != null) {
                        CropImage.activity(selectedImage)
                                .setAspectRatio(Constants.WIDTH, Constants.WIDTH)
                                .setGuidelines(CropImageView.Guidelines.ON)
                                .start(this)
                    } else {
                        Toast.makeText(this@HomePageActivity, "获取图片失败，请重新获取", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(this@HomePageActivity, "获取图片失败，请重新获取", Toast.LENGTH_SHORT).show()
                }
                CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {
                    // getActivityResult unpacks the crop outcome. The cropped uri is turned into a
                    // file and compressed with Luban: files under 100 KB are left as they are,
                    // HomePageActivityGifFilter decides which files are compressed, and
                    // HomePageActivityCompressListener receives the output.
                    val result = CropImage.getActivityResult(data)
                    if (result != null) {
                        val mImageFile1 = FileUtils.uriToFile(result.uri, this@HomePageActivity)
                        Luban.with(this)
                                .load(mImageFile1)                     //传入要压缩的图片
                                .ignoreBy(100)                                  //忽略不压缩图片的大小
                                .setTargetDir(FileUtils.getFileUrl())                        //设置压缩后文件存储位置
                                .filter(HomePageActivityGifFilter())
                                .setCompressListener(HomePageActivityCompressListener(this))
                                .launch()
                    }
                }
                else -> return
            }
        }

    }

    /**
     * Dispatches the clicks wired in initHome. Reset and confirm work on the Moment working
     * copies, close icons store the popup flags, arrows fold panels, and background views hide the
     * side panels without committing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_reset -> {
                // Resets only the working selection and redraws the full grids. The committed ids
                // stay until tv_confirm.
                initIdeaContent(true)
            }
            //构思重置
            R.id.tv_reset_composition -> {
                initIdeaContentComposition(true)
            }

            R.id.img_step_first_close -> {
                databind.reStepFirst.visibility = View.GONE
                isStepFirst = true
                // commit writes the flag synchronously, so the popup stays dismissed in the next
                // onCreate.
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

            R.id.re_arrow_content -> {
                // Toggles the content list and swaps the arrow icon to match its new state.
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

            R.id.tv_confirm -> {
                databind.reRight.visibility = View.GONE
                // Copies the working content and idea choices into the committed fields and posts
                // UpdateTypeBean type 25 so listeners can read them.
                Constants.selectContentId = Constants.selectContentMomentId
                Constants.selectContentName = Constants.selectContentMomentName
                Constants.selectIdeaId = Constants.selectIdeaMomentId
                Constants.selectIdeaName = Constants.selectIdeaMomentName
                var bean = UpdateTypeBean()
                bean.type = 25
                EventBus.getDefault().post(bean)
            }
            R.id.tv_confirm_composition -> {
                databind.reRightComposition.visibility = View.GONE
                // Commits the composition idea choice and announces it as type 26.
                Constants.selectIdeaCompositionId = Constants.selectIdeaCompositionMomentId
                Constants.selectIdeaCompositionName = Constants.selectIdeaCompositionMomentName
                var bean = UpdateTypeBean()
                bean.type = 26
                EventBus.getDefault().post(bean)
            }

            R.id.view -> {
                // Tapping the background closes the panel without committing, so the next opening,
                // which runs initIdeaContent(false), starts from the committed values again.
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
     * gradeCode "10", "11" or "12" sets LITTLESTYLE 1 and any other value, null included, sets 2.
     * Both paths return true. For example, "11" leads the third tab to page 5, and "7" leads it to
     * page 2.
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
     * Saves the global Constants state into the bundle so it can be restored into the same fields.
     * Ids of 0, empty names and null values are left out.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("typeString", Constants.SAVECENTRIALCONTENTLIST)
        outState.putString("compositionTitleTip", Constants.compositionTitleTip)

        outState.putString("compositionTitleContent", Constants.compositionContentTip)
        outState.putInt("littleStyle", Constants.LITTLESTYLE)

        // stepList is stored as a Serializable, and the restore side casts it back to
        // ArrayList<VideoBean>.
        if (Constants.stepList != null) {
            outState.putSerializable("stepList", Constants.stepList)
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

        // A 0 id is not written, and getInt returns 0 for a missing key, so restore still yields
        // 0.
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
        // The narrate and discuss drafts are saved whole as Serializable objects.
        if (Constants.narrate != null) {
            outState.putSerializable("narrate", Constants.narrate)
        }
        if (Constants.discuss != null) {
            outState.putSerializable("discuss", Constants.discuss)
        }

    }

    /**
     * Android calls this after onCreate and onStart, so the values here overwrite what onCreate
     * just reset, LITTLESTYLE included. By then initType has already made its request with
     * initStyle's value.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        Constants.SAVECENTRIALCONTENTLIST = savedInstanceState.getString("typeString")
        // getInt returns 0 for a missing key, so parentId and myCombinationTypeId become 0 rather
        // than null when they were not saved.
        Constants.parentId = savedInstanceState.getInt("parentId")
        Constants.myCombinationTypeId = savedInstanceState.getInt("myCombinationTypeId")
        // getIntegerArrayList returns null for a missing key, so these lists are null after such a
        // restore.
        Constants.contentIds = savedInstanceState.getIntegerArrayList("contentIds")
        Constants.contentParentIds = savedInstanceState.getIntegerArrayList("contentParentIds")

        if (savedInstanceState.getSerializable("stepList") != null) {
            Constants.stepList = savedInstanceState.getSerializable("stepList") as java.util.ArrayList<VideoBean>
        }

        Constants.compositionTitleTip = savedInstanceState.getString("compositionTitleTip")
        Constants.compositionContentTip = savedInstanceState.getString("compositionTitleContent")

        // getString gives null for names that were not saved because they were empty.
        Constants.selectIdeaName = savedInstanceState.getString("selectIdeaName")
        Constants.selectContentName = savedInstanceState.getString("selectContentName")
        Constants.selectIdeaCompositionName = savedInstanceState.getString("selectIdeaCompositionName")
        Constants.LITTLESTYLE = savedInstanceState.getInt("littleStyle")

        Constants.selectIdeaId = savedInstanceState.getInt("selectIdeaId")
        Constants.selectContentId = savedInstanceState.getInt("selectContentId")
        Constants.selectIdeaCompositionId = savedInstanceState.getInt("selectIdeaCompositionId")

        // The drafts are replaced only when a saved copy exists, and otherwise they keep their
        // current values.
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


    /**
     * Plain accessors for the isReturn flag.
     */
    fun isReturn(): Boolean {
        return isReturn
    }

    fun setReturn(aReturn: Boolean) {
        isReturn = aReturn
    }

    /**
     * Each press closes one layer, tried in this order: full-screen video, the step-first popup,
     * the writing popup, the material popup window, the two drawers, then the two right panels.
     * Only when none is open does the activity handle back normally.
     */
    override fun onBackPressed() {
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        } else if (databind.reStepFirst.visibility == View.VISIBLE) {
            databind.reStepFirst.visibility = View.GONE
        } else if (databind.reWrite.visibility == View.VISIBLE) {
            databind.reWrite.visibility = View.GONE
        } else if (DIalogUtils.popupWindow != null && DIalogUtils.popupWindow!!.isShowing) {
            DIalogUtils.popupWindow!!.dismiss()
            // The shared popup reference is cleared after dismissing, so later checks find no
            // popup.
            DIalogUtils.popupWindow = null
        } else if (findViewById<View>(R.id.layout_left).visibility == View.VISIBLE) {
            // Hiding the drawer here does not pop its stacks. The next opening of the drawer
            // removes those rows.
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

    /**
     * The share callbacks are empty, so share start, result, error and cancel are all ignored.
     */
    override fun onStart(p0: SHARE_MEDIA?) {
    }

    override fun onResult(p0: SHARE_MEDIA?) {
    }

    override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {

    }

    override fun onCancel(p0: SHARE_MEDIA?) {

    }

}
