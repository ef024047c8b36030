/*
 * Hosts a two-page screen, with material at page 0 and compositions at page 1 of a ViewPager. It
 * opens in picking mode (type 0) or collection mode (type 1), as read from the launch intent.
 * onCreate sizes the title bar, registers with EventBus, sets the title for the mode, builds the
 * pager and calls initView, which wires the click handlers. Tab clicks keep the pager page, the
 * isMaterial flag and the tab styling in step. Dialog and share requests arrive as UpdateTypeBean
 * events in popupMaterial, and dialog choices post new events that come back through that same
 * method.
 */
package com.landezo.fullcomposition.app.material

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Build
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.google.gson.Gson
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.adapter.viewpager.CommonTwoAdapter
import com.landezo.fullcomposition.app.base.BaseActivity
import com.landezo.fullcomposition.app.data.UpdateTypeBean
import com.landezo.fullcomposition.app.data.respone.collect.CollectBean
import com.landezo.fullcomposition.app.data.respone.collect.CollectDataPageBean
import com.landezo.fullcomposition.app.data.respone.home.RecommendCompositionBean
import com.landezo.fullcomposition.app.fragment.BaseFragment
import com.landezo.fullcomposition.app.fragment.common.CommonCompositionFragment
import com.landezo.fullcomposition.app.fragment.common.CommonMaterialFragment
import com.landezo.fullcomposition.application.MainApplication
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.databinding.ActivitySelectMaterialListBinding
import com.landezo.fullcomposition.library.net.subscribe.DataSubscribe
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultListener
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultSub
import com.landezo.fullcomposition.library.utils.AppManager
import com.landezo.fullcomposition.library.utils.AppUtils
import com.landezo.fullcomposition.library.utils.DIalogUtils
import com.landezo.fullcomposition.library.utils.OnNavigationStateListener
import com.landezo.fullcomposition.library.utils.Utils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class SelectMaterialListActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener ,UMShareListener{
    //传入的type     0-----素材调用     1-------收藏查看
    var type=0
    //传入的父id
    var parentId=0
    /**
     * Event type stamped onto the chosen material before it is posted back. It is read from the
     * intent only in type 0 and otherwise stays 0.
     */
    var typeCallback=0
    /**
     * Assigned in onCreate before initView or any handler reads it. Reading it earlier throws,
     * because it is lateinit.
     */
    lateinit var databind :ActivitySelectMaterialListBinding
    /**
     * 每页总数量
     */
    var size = 10

    /**
     * 页数
     */
    var current = 1
    /**
     * 是否为素材
     */
    var isMaterial=true
    /**
     * 是否加载完毕了
     */
    var isBottom: Boolean = false
    /**
     * fragment集合
     */
    lateinit var list:ArrayList<BaseFragment>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startStatus(savedInstanceState, R.color.ffffff)
        // Falls back to the 20dp dimension when Utils.getStateBar() reports 0, so the title bar is
        // never sized with a zero status height.
        val stateHeight = if (Utils.getStateBar() == 0) resources.getDimensionPixelOffset(R.dimen.common_dp20) else Utils.getStateBar()
        setStatusHeight(stateHeight)
        // Registered before the layout exists, so popupMaterial can receive main-thread events for
        // the activity's whole life. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this)
        databind =DataBindingUtil.setContentView(this,R.layout.activity_select_material_list)

        if(null!=databind.frame) {
            // On API 19 and above, the frame grows by statusHeight and is padded at the top by the
            // same amount, so the title sits below the status bar. Below 19, it keeps only the
            // base height.
            if (Build.VERSION.SDK_INT >= 19) {
                databind.frame.layoutParams.height =resources.getDimensionPixelOffset(R.dimen.common_top_height_lower)+statusHeight
                databind.frame.setPadding(0, statusHeight, 0, 0)
            } else {
                databind.frame.layoutParams.height =resources.getDimensionPixelOffset(R.dimen.common_top_height_lower)
            }
        }
        databind.frame.setBackgroundColor(resources.getColor(R.color.ffffff))

        // A missing extra defaults to 0, the picking mode. Any value other than 0 or 1 leaves the
        // title as laid out, with parentId and typeCallback at 0.
        type=intent.getIntExtra("type",0)
        var tvTitle=databind.frame.findViewById<TextView>(R.id.title_bar_title)
        when(type){
            0->{
                tvTitle.text="素材"
                // popupMaterial passes 1 to the dialog when this id is non-zero and 0 when it is
                // zero.
                parentId=intent.getIntExtra("ideaId",0)
                typeCallback=intent.getIntExtra("typeCallback",0)
            }
            1->{
                tvTitle.text="我的收藏"
            }
        }
        tvTitle.setTextColor(resources.getColor(R.color.text_color_black))
        tvTitle.typeface= MainApplication.INSTANCE.typefaceM
        databind.tvComposition.typeface= MainApplication.INSTANCE.typeface
        databind.tvMaterial.typeface= MainApplication.INSTANCE.typeface
        var liBack= databind.frame.findViewById<LinearLayout>(R.id.li_back)
        liBack.visibility=View.VISIBLE
        // The order here is fixed by onClick, which uses setCurrentItem(0) for material and
        // setCurrentItem(1) for compositions.
        list= ArrayList()
        list.add(CommonMaterialFragment())
        list.add(CommonCompositionFragment())
        databind.viewpager.adapter= CommonTwoAdapter(supportFragmentManager,list)
        // A limit of 2 keeps both pages attached, so switching tabs does not recreate either
        // fragment.
        databind.viewpager.offscreenPageLimit=2
        initView()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    fun initView(){
        val linnerLayoutManager = LinearLayoutManager(this)
        when(type){
            0->{

            }
            1->{

            }
        }
        initClick()
    }

    fun initClick(){
        // The activity itself is the listener for all three views, and onClick tells them apart by
        // view id.
        databind.frame.findViewById<LinearLayout>(R.id.li_back).setOnClickListener(this)
        databind.liMaterial.setOnClickListener(this)
        databind.liComposition.setOnClickListener(this)
    }

    /**
     * 列表刷新监听
     */
    override fun onRefresh() {
        // Resets paging to the first page before reloading. In type 0 nothing is fetched.
        isBottom = false
        current = 1
        when(type){
            0->{

            }
            else->{
                getCollectMaterial()
            }
        }
    }
    /**
     * Requests one page of the current user's collection, with page size taken from size and page
     * number from current, both sent in the JSON body.
     */
    fun getCollectMaterial(){
        val `object` = JSONObject()
        `object`.put("id", Constants.userInfoStore.id)
        `object`.put("size", size)
        `object`.put("current", current)
        `object`.put("materialLevelType", Constants.LITTLESTYLE)
        DataSubscribe.requstTwo("collectList", "composition", `object`, OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
            override fun onSuccess(resultString: String) {
                val pageBean = JSONObject(resultString)
                val dataBean = Gson().fromJson(pageBean.optString("data"), CollectDataPageBean::class.java)
                // Only the record count is used. A page with fewer records than size, for example
                // 7 of 10, sets isBottom to true. Null data, null myCollect or null records leave
                // isBottom unchanged, and onFault ignores errors.
                if (null != dataBean && null != dataBean.myCollect) {

                    val materialList: List<RecommendCompositionBean>? = dataBean.myCollect!!.records
                    if (null != materialList) {
                        //材料全部都加载完的时候
                        if (materialList.size < size) {
                            isBottom = true
                        }
                    }
                }
            }

            override fun onFault(errorMsg: String) {
            }
        }))
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result to UMShareAPI so the sharing SDK can complete a share started by
        // ShareAction in this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }
    /**
     * 分享渠道选择
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun popupMaterial(updateData : UpdateTypeBean){
        // Events 20, 21, 16 and 17 are posted by the dialog handlers below and are received again
        // here. This makes a two-step flow: first show the dialog, then share.
        when(updateData.type){
            65538->{//素材弹窗
                // Material from the pick list has no collection record, so an empty CollectBean is
                // passed.
                DIalogUtils.showPopupMaterialInfo(this, updateData.data, CollectBean(),
                        if (parentId != 0) 1 else 0, object : DIalogUtils.IkoneOnClick {
                    override fun onClick(option: Int) {
                        when (option) {
                            // Options 1 and 2 repost the same material data as events 20 and 21,
                            // which this method then shares to WeChat or QQ.
                            1 -> {
                                val bean = UpdateTypeBean()
                                bean.type = 20
                                bean.data = updateData.data
                                EventBus.getDefault().post(bean)
                            }
                            2 -> {
                                val bean = UpdateTypeBean()
                                bean.type = 21
                                bean.data = updateData.data
                                EventBus.getDefault().post(bean)
                            }
                            3 -> {
                                // The received event object is changed in place and reposted, so
                                // any subscriber still holding it sees the new type. The activity
                                // closes right after posting.
                                updateData.type=typeCallback
                                EventBus.getDefault().post(updateData)
                                AppManager.getAppManager().finishActivity(SelectMaterialListActivity::class.java)
                            }
                            else ->{

                            }
                        }
                    }
                })
            }
            65539->{//收藏素材弹窗
                // dataCollect must be non-null for this event, or the !! throws. The dialog mode
                // here is always 2.
                DIalogUtils.showPopupMaterialInfo(this, updateData.data, updateData.dataCollect!!, 2,
                        object : DIalogUtils.IkoneOnClick {
                    override fun onClick(option: Int) {
                        when (option) {
                            // Options 1 and 2 repost only dataCollect, as events 16 and 17, which
                            // are handled by the collection share branches below.
                            1 -> {
                                val bean = UpdateTypeBean()
                                bean.type = 16
                                bean.dataCollect = updateData.dataCollect
                                EventBus.getDefault().post(bean)
                            }
                            2 -> {
                                val bean = UpdateTypeBean()
                                bean.type = 17
                                bean.dataCollect = updateData.dataCollect
                                EventBus.getDefault().post(bean)
                            }
                            else ->{

                            }
                        }
                    }
                })
            }
            20->{//分享至微信
                // Branches 20 and 21 read updateData.data, while 16 and 17 read
                // updateData.dataCollect. Each throws if its field is null.
                val path = "http://admin.example/shareComposition?".replace("ID", updateData.data!!.id.toString() + "")
                val web = UMWeb(path)
                // The title uses the stored user name, and the description uses the material's
                // content text.
                web.setTitle(Constants.userInfoStore.userName + "-分享了-素材")
                web.setThumb(UMImage(this@SelectMaterialListActivity, R.mipmap.one))
                web.setDescription(updateData.data!!.materialContent)
                ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .setCallback(this)
                        .share()
            }
            21->{//分享至QQ
                val path = "http://admin.example/shareComposition?".replace("ID", updateData.data!!.id.toString() + "")
                val web = UMWeb(path)
                web.setTitle(Constants.userInfoStore.userName + "-分享了-素材")
                web.setThumb(UMImage(this, R.mipmap.one))
                web.setDescription(updateData.data!!.materialContent)
                ShareAction(this).setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(web)
                        .setCallback(this).share()
            }
            // Same steps as branch 20, but built from the collection record rather than the
            // material data.
            16->{//收藏素材分享至微信
                val path = "http://admin.example/shareComposition?".replace("ID", updateData.dataCollect!!.id.toString() + "")
                val web = UMWeb(path)
                web.setTitle(Constants.userInfoStore.userName + "-分享了-素材")
                web.setThumb(UMImage(this, R.mipmap.one))
                web.setDescription(updateData.dataCollect!!.materialContent)
                ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .setCallback(this).share()
            }
            // Same steps as branch 21, but built from the collection record.
            17->{//收藏素材分享至QQ
                val path = "http://admin.example/shareComposition?".replace("ID", updateData.dataCollect!!.id.toString() + "")
                val web = UMWeb(path)
                web.setTitle(Constants.userInfoStore.userName + "-分享了-素材")
                web.setThumb(UMImage(this, R.mipmap.one))
                web.setDescription(updateData.dataCollect!!.materialContent)
                ShareAction(this).setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(web)
                        .setCallback(this).share()
            }
        }
    }
    override fun onStart(p0: SHARE_MEDIA?) {

    }

    override fun onResult(p0: SHARE_MEDIA?) {
    }

    override fun onCancel(p0: SHARE_MEDIA?) {

    }

    override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.li_back->{
                // Closing goes through AppManager with this class, not finish(), so the manager's
                // own activity tracking is updated.
                AppManager.getAppManager().finishActivity(SelectMaterialListActivity::class.java)
            }
            R.id.li_material->{
                // The second check catches a pager that sits on another page while isMaterial is
                // still true, for example after a swipe. Without it, tapping the tab would not
                // bring page 0 back.
                if(!isMaterial || databind.viewpager.currentItem != 0) {
                    isMaterial = true
                    databind.viewComposition.visibility=View.GONE
                    databind.viewMaterial.visibility=View.VISIBLE
                    databind.tvMaterial.setTextColor(resources.getColor(R.color.black))
                    databind.tvComposition.setTextColor(resources.getColor(R.color.black_565656))
                    databind.viewpager.setCurrentItem(0)
                }
            }
            R.id.li_composition->{
                // Mirrors the material branch: it switches when the flag or the pager page
                // disagrees with the composition tab.
                if(isMaterial || databind.viewpager.currentItem != 1) {
                    isMaterial = false

                    databind.viewComposition.visibility=View.VISIBLE
                    databind.viewMaterial.visibility=View.GONE

                    databind.tvMaterial.setTextColor(resources.getColor(R.color.black_565656))
                    databind.tvComposition.setTextColor(resources.getColor(R.color.black))
                    databind.viewpager.setCurrentItem(1)
                }
            }
        }
    }

    override fun onResume() {
        // On API 20 and above, the navigation bar state arrives through a callback. Below that, it
        // is checked directly. Either way, liAll gets bottom padding equal to the bar height when
        // the bar shows, and 0 otherwise.
        if (Build.VERSION.SDK_INT >= 20) {
            AppUtils.isNavigationBarExist(this, object : OnNavigationStateListener {
                override fun onNavigationState(isShow: Boolean, height: Int) {
                    if (isShow) {
                        databind.liAll.setPadding(0, 0, 0,height)
                    } else {
                        databind.liAll.setPadding(0, 0, 0,0)
                    }
                }
            })
        } else {
            if (isNavigationBarShow()) {
                databind.liAll.setPadding(0,0,0,getNavigationBarHeight(this))
            } else {
                databind.liAll.setPadding(0,0,0,0)
            }
        }
        // The check runs on every resume, so the padding follows the navigation bar's current
        // state after returning to the screen.
        super.onResume()
    }

}
