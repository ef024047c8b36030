package com.landezo.fullcomposition.app

import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import com.google.gson.Gson
import com.umeng.socialize.UMShareListener
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.adapter.viewpager.HomePageAdapter
import com.landezo.fullcomposition.app.base.BaseActivity
import com.landezo.fullcomposition.app.data.respone.home.HomeTypeAllBean
import com.landezo.fullcomposition.app.fragment.BaseFragment
import com.landezo.fullcomposition.app.fragment.HomeMaterialFragment
import com.landezo.fullcomposition.app.fragment.HomeMyFragment
import com.landezo.fullcomposition.app.fragment.HomePageFragment
import com.landezo.fullcomposition.app.fragment.composition.CompositionWriteFragment
import com.landezo.fullcomposition.app.fragment.composition.new_.CompositionWriteDiscusssFragment
import com.landezo.fullcomposition.app.fragment.composition.new_.NewCompositionWriteFragment
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.databinding.ActivityHomePageBinding
import com.landezo.fullcomposition.library.net.subscribe.DataSubscribe
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultListener
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultSub
import com.landezo.fullcomposition.library.utils.AppUtils
import com.landezo.fullcomposition.library.utils.OnNavigationStateListener
import com.landezo.fullcomposition.library.utils.StringUtils
import org.json.JSONObject

class HomePageActivity : BaseActivity(),RadioGroup.OnCheckedChangeListener,UMShareListener{

    /**布局*/
    lateinit var databind: ActivityHomePageBinding
    /*主页六个fragment*/
    lateinit var list:ArrayList<BaseFragment>

    /*主页初始化*/

    fun initHome(){
        //初始化设置首页_______________________________________________________________________
        val jsonObject = JSONObject()
        DataSubscribe.requstTwo("getStepVideo","video",jsonObject,OnSuccessAndFaultSub(
            object :OnSuccessAndFaultListener {
                override fun onFault(errorMsg: String) {

                }

                override fun onSuccess(result: String) {

                }
            }
        ))

        //fragment初始化_______________________________________________________________________
        list = ArrayList()
        list.add(HomePageFragment())
        list.add(HomeMaterialFragment())
        list.add(CompositionWriteFragment())
        //写作新框架
        list.add(NewCompositionWriteFragment())
        list.add(HomeMyFragment())
        //新的写作底部栏，作文讨论
        list.add(CompositionWriteDiscusssFragment())

        // Pages follow the order of list, so inserting or moving an entry shifts every later
        // page's position.
        databind.viewpager.adapter = HomePageAdapter(supportFragmentManager,list)
        // A limit of 6 keeps all six pages in memory, so switching tabs never recreates a
        // fragment.
        databind.viewpager.setOffscreenPageLimit(6)
        //Tab栏监听_______________________________________________________________________
        databind.raidoGroup.setOnCheckedChangeListener(this)
        //点击事件_______________________________________________________________________
        databind.tvReset.setOnClickListener(this)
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

        databind.viewStepFirst.setOnClickListener(this)
        databind.viewWrite.setOnClickListener(this)
        databind.imgStepFirstClose.setOnClickListener(this)
        databind.imgWriteClose.setOnClickListener(this)

        //获取弹窗提示
        initCompositionTip()
    }

    /*获取作文弹窗提示*/

    fun initCompositionTip(){
        DataSubscribe.requstTwo("compositionTip","user",JSONObject(),OnSuccessAndFaultSub(
            object :OnSuccessAndFaultListener {
                override fun onFault(errorMsg: String) {

                }

                override fun onSuccess(result: String) {

                }
            }
        ))
    }



    override fun onResume() {
        // From API 20 the bar state is reported through a callback. Older versions check the bar
        // and read its height directly.
        if(Build.VERSION.SDK_INT >=20){
            AppUtils.isNavigationBarExist(this,object :OnNavigationStateListener{
                override fun onNavigationState(isShow: Boolean, height: Int) {
                    if(isShow){
                        // Bottom padding keeps content above a visible navigation bar. It is set
                        // back to 0 when the bar is hidden, so padding from an earlier resume does
                        // not linger.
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
        // Padding is applied before super.onResume, so it is already in place when the base class
        // resumes.
        super.onResume()
    }



    /**获取所有主题类型*/

    fun initType(){
        val jsonObject = JSONObject()
        // The request sends the current user's id together with the LITTLESTYLE material level.
        jsonObject.put("id", Constants.userInfoStore.id)
        jsonObject.put("materialLevelType",Constants.LITTLESTYLE)
        DataSubscribe.requstTwo("centrialContentList","composition",jsonObject, OnSuccessAndFaultSub(
            object :OnSuccessAndFaultListener{
                override fun onSuccess(result: String) {
                    val gson = Gson()
                    val jsonObject = JSONObject(result)
                    // Only code 0 fills the cache. Any other code, or a fault, leaves
                    // SAVECENTRIALCONTENTLIST as it was.
                    if(jsonObject.optInt("code",-1) == 0){
                        // The raw data string is cached so later panel rebuilds parse it without
                        // another request.
                        Constants.SAVECENTRIALCONTENTLIST = jsonObject.optString("data")
                        initIdeaContent(false)
                        initIdeaContentComposition(false)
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
        // Four columns share the screen width minus the common_dp120 dimension. With
        // Constants.WIDTH = 1080 and that dimension at 360 px, each tag is (1080-360)/4 = 180 px
        // wide.
        val itemWidth = (Constants.WIDTH-resources.getDimensionPixelOffset(R.dimen.common_dp120))/4
        if(!StringUtils.isEmpty(Constants.SAVECENTRIALCONTENTLIST)){
            val homeTypeBean = Gson().fromJson<HomeTypeAllBean>(Constants.SAVECENTRIALCONTENTLIST, HomeTypeAllBean::class.java)
            if (homeTypeBean != null){
                if (homeTypeBean.ideaList != null) {
                    // A reset clears the working selection. Otherwise the working pair is reloaded
                    // from the stored selectIdeaId and selectIdeaName.
                    if(isReset){
                        Constants.selectIdeaMomentId = 0
                        Constants.selectIdeaMomentName= ""
                    }else{
                        Constants.selectIdeaMomentId = Constants.selectIdeaId
                        Constants.selectIdeaMomentName = Constants.selectIdeaName
                    }
                    // A Moment id of 0 means nothing is picked, so the plain list is drawn.
                    // Otherwise the selected variant is drawn.
                    if(Constants.selectIdeaMomentId == 0){
                        initIdae(homeTypeBean)
                    }else{
                        initIdaeSelect(homeTypeBean)
                    }
                }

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
            // With no cached list, initType fetches it. On success it calls both initIdeaContent
            // and initIdeaContentComposition, so both panels are filled from one response.
            initType()
        }
    }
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
                        // The composition panel keeps its own selection fields, separate from the
                        // idea panel's fields.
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
            initType()
        }
    }

    /**初始化idea*/
    fun initIdae(homeTypeBean: HomeTypeAllBean){
        // Clear earlier children first, or each rebuild would append a second copy of every group.
        databind.liIdea!!.removeAllViews()
        val itemWidth = (Constants.WIDTH-resources.getDimensionPixelOffset(R.dimen.common_dp120))/4
        // Callers only get here after checking that ideaList is not null.
        homeTypeBean.ideaList!!.forEach {bean->
            val itemLinear = LinearLayout(this)
            itemLinear.tag = bean.id
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT.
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
                // Ceiling division, because each row holds four tags: 9 tags give 9/4 + 1 = 3
                // rows, while 8 tags give exactly 2.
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
                        // The last row may be short: with 9 tags, row 3 has only index 8, so slots
                        // 9 to 11 are skipped and no empty views are made.
                        if((addFont+i) < bean.list!!.size){
                            val txtWriteTitle = TextView(this)
                            txtWriteTitle.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    //选中当前标签并刷新
                                    Constants.selectIdeaMomentId = bean.list!![addFont+i].childId
                                    Constants.selectIdeaMomentName = bean.list!![addFont+i].childName ?: ""
                                    // Rebuilds the whole idea panel in its selected form so the
                                    // highlight follows the new choice.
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
                            // Only columns after the first get a left gap, so every row starts
                            // flush with the title.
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


            val view = View(this)
            val viewParams = LinearLayout.LayoutParams(-1,resources.getDimensionPixelOffset(R.dimen.common_dp05))
            view.setBackgroundColor(resources.getColor(R.color.eeeeef))
            viewParams.setMargins(resources.getDimensionPixelOffset(R.dimen.common_dp12),resources.getDimensionPixelOffset(R.dimen.common_dp12),resources.getDimensionPixelOffset(R.dimen.common_dp8),0)
            view.layoutParams = viewParams
            // Each group is followed by its divider, so the order of these two adds sets the
            // visual order.
            databind.liIdea.addView(itemLinear)
            databind.liIdea.addView(view)
        }
    }


}
