/*
 * Runs the checkout screen for buying a video course. It reads the order from Intent extras and
 * shows its title, price and picture, lets the user choose WeChat or Alipay, and asks the server
 * for payment parameters through DataSubscribe. It then hands those parameters to the chosen
 * payment SDK. A WeChat result comes back as a String event in wxNotify, while an Alipay result
 * comes from a worker thread through mHandler. Both success paths end in paySuccess, which records
 * the purchase in Constants.userInfoStore and either posts an UpdateTypeBean or opens
 * VideoPlayActivity.
 */
package com.landezo.fullcomposition.app.pay

import android.app.Dialog
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.alipay.sdk.app.PayTask
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.VideoPlayActivity
import com.landezo.fullcomposition.app.base.BaseActivity
import com.landezo.fullcomposition.app.data.UpdateTypeBean
import com.landezo.fullcomposition.app.data.VideoBean
import com.landezo.fullcomposition.app.my.MyCourseActivity
import com.landezo.fullcomposition.application.MainApplication
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.constants.UmengAccountConstants
import com.landezo.fullcomposition.databinding.ActivityPayOrderBinding
import com.landezo.fullcomposition.library.net.subscribe.DataSubscribe
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultListener
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultSub
import com.landezo.fullcomposition.library.utils.AppManager
import com.landezo.fullcomposition.library.utils.AppUtils
import com.landezo.fullcomposition.library.utils.DIalogUtils
import com.landezo.fullcomposition.library.utils.OnNavigationStateListener
import com.landezo.fullcomposition.library.utils.PayChectUtils
import com.landezo.fullcomposition.library.utils.SystemStyleStatusUtils
import com.landezo.fullcomposition.library.utils.Utils

import java.util.ArrayList
import java.util.LinkedList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class PayOrderActivity : BaseActivity() {

    /**
     * Assigned by setContentView in onCreate; every view access in this class goes through it, so
     * nothing may touch it before onCreate runs.
     */
    lateinit var databind:ActivityPayOrderBinding
    /**
     * Created and registered in onCreate; only the WeChat branch of tv_buy uses it, to launch the
     * WeChat payment.
     */
    lateinit var api:IWXAPI
    /**
     * Loading dialog shown before each payFromApp request and dismissed in both onSuccess and
     * onFault of that request.
     */
    var dialog:Dialog?=null
    var videoGroupId: Int=0
    var videoId: Int=0
    /**
     * Chooses the branch in paySuccess: steps 1 to 7 post an event and close screens, and any
     * other value opens the player.
     */
    var videoStep:Int=0
    /**
     * Starts as 1 so WeChat is selected by default; the two payment rows change it, and tv_buy
     * reads it to choose the request.
     */
    var payType =1 //1微信2支付宝
    /**
     * Message.what value that marks an Alipay result for mHandler.
     */
    val SDK_PAY_FLAG = 1
    /**
     * Passed on after payment, either as the event's contentId or as the player's "videoUrl"
     * extra.
     */
    var videoUrl:String=""
    var videoPicture:String=""

    /**
     * JSON array of VideoBean taken from the "data" extra; it holds "[]" until onCreate replaces
     * it.
     */
    var data:String="[]"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before initView, initClick and initData, since all three read databind.
        databind=DataBindingUtil.setContentView(this,R.layout.activity_pay_order)
        dialog=DIalogUtils.createLoadingDialog(this, null, width, heigth)
        data=intent.getStringExtra("data")
        videoGroupId=intent.getIntExtra("videoGroupId",0)
        videoId=intent.getIntExtra("videoId",0)
        videoStep=intent.getIntExtra("videoStep",0)
        videoUrl=intent.getStringExtra("videoUrl")
        videoPicture=intent.getStringExtra("videoPicture")
        // Registration lets wxNotify receive WeChat results; onDestroy unregisters, so the two
        // calls stay paired.
        EventBus.getDefault().register(this)
        initView()
        api= WXAPIFactory.createWXAPI(MainApplication.INSTANCE,Constants.WX_APP_ID,false)
        api.registerApp(Constants.WX_APP_ID)
        // initClick runs after api is created, so the buy button cannot reach api.sendReq before
        // it exists.
        initClick()
        initData()


    }


    /**
     * Parses data into VideoBean items. The title and price come from the first element only, and
     * the picture comes from any element whose id equals videoId. If no element matches, no image
     * is loaded.
     */
    fun initData(){
        var gson=Gson()
        var type=object : TypeToken<LinkedList<VideoBean>>(){}.type
        var list: List<VideoBean>? =gson.fromJson(data,type)
        // A null or empty list leaves every view at its layout default.
        if(list!=null&&list.size>0){

            databind.tvVideoTitle.setText(list.get(0).parentVideoTitle)
            // For example, a parentVideoMoney of 99 shows "￥99" here and "购买: ￥99" on the buy
            // button.
            databind.tvVideoPrice.setText("￥"+list.get(0).parentVideoMoney)
            databind.tvBuy.setText("购买: ￥"+list.get(0).parentVideoMoney)
            for(bean in list){
                if(bean.id==videoId){
                    Glide.with(this@PayOrderActivity)
                            .load(bean.videoListPicture)
                            .into(databind.imgVideo)
                }
            }
        }
    }

    fun initView(){
        // A Utils.stateBar value of 0 falls back to the common_dp20 dimension; any other value is
        // used as the status bar height in pixels.
        var myStatubar= if(Utils.stateBar==0) resources.getDimensionPixelOffset(R.dimen.common_dp20) else  Utils.stateBar
        setStatusHeight(myStatubar)
        SystemStyleStatusUtils.setLightStatusBar(this, true);

        if(databind.frame!=null) {
            // On API 19 and above, the title bar grows by the status bar height and pads its
            // content down by that amount. For example, with a 100px top height and a 60px status
            // bar, the frame becomes 160px tall with 60px of top padding.
            if (Build.VERSION.SDK_INT >= 19) {
                databind.frame!!.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.common_top_height_lower) + statusHeight
                databind.frame!!.setPadding(0, statusHeight, 0, 0)
            } else {
                databind.frame!!.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.common_top_height_lower)
            }
        }
        databind.frame!!.setBackgroundColor(resources.getColor(R.color.ffffff))

        var title_bar_title= databind.frame!!.findViewById<TextView>(R.id.title_bar_title);
        title_bar_title.setText("结算台")
        title_bar_title.setTextColor(resources.getColor(R.color.text_color_black))
        title_bar_title.setTypeface(MainApplication.INSTANCE.getTypeface());
        var li_back= databind.frame!!.findViewById<LinearLayout>(R.id.li_back);
        li_back.setVisibility(View.VISIBLE);
    }

    /**
     * Every listener here is this activity, so all taps reach onClick.
     */
    fun initClick(){
        val li_back= databind.frame!!.findViewById<LinearLayout>(R.id.li_back);
        li_back.setOnClickListener(this)
        databind.reMyCourse.setOnClickListener(this)
        databind.rePayWx.setOnClickListener(this)
        databind.rePayAlipay.setOnClickListener(this)
        databind.tvBuy.setOnClickListener(this)
    }

    /**
     * The dialog is dismissed only if it is still showing.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        if(dialog!=null){
            if(dialog!!.isShowing){
                dialog!!.dismiss()
                dialog=null
            }
        }
        super.onDestroy()
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.li_back -> AppManager.getAppManager().finishActivity(this@PayOrderActivity)
            // Selecting a method turns its icon green and the other icon gray; no request is made
            // until tv_buy is tapped.
            R.id.re_pay_wx->{
                 payType =1
                databind.imgSelectWx.setImageResource(R.mipmap.ic_pay_select_green)
                databind.imgSelectAlipay.setImageResource(R.mipmap.ic_pay_select_gray)
            }
            R.id.re_pay_alipay->{
                 payType =2
                databind.imgSelectWx.setImageResource(R.mipmap.ic_pay_select_gray)
                databind.imgSelectAlipay.setImageResource(R.mipmap.ic_pay_select_green)
            }
            // WeChat branch. The request body carries videoId, groupId and the stored user id, and
            // goes to "payFromApp" with "wechat".
            R.id.tv_buy->  if( payType ==1){
                var data=JSONObject()
                data.put("videoId",videoId)
                data.put("groupId", videoGroupId)
                data.put("userId", Constants.userInfoStore.id)
                dialog!!.show()
               DataSubscribe.requstTwo("payFromApp","wechat",data, OnSuccessAndFaultSub(object :
                        OnSuccessAndFaultListener {
                    override fun onSuccess(resultString: String) {
                        dialog!!.dismiss()
                        var data=JSONObject(resultString)
                        // On code 0, the PayReq fields are copied from the response's "data"
                        // object. Any missing key becomes an empty string through optString. The
                        // payment outcome does not return here; it arrives later through wxNotify.
                        if(data.optInt("code",-1)==0){
                            var req:PayReq= PayReq();
                            var data2=data.optJSONObject("data")
                            if(data2!=null){
                                req.appId=data2.optString("appid")
                                req.partnerId=data2.optString("partnerid")
                                req.prepayId=data2.optString("prepayid")
                                req.packageValue=data2.optString("package")
                                req.nonceStr=data2.optString("noncestr")
                                req.sign=data2.optString("sign")
                                req.timeStamp=data2.optString("timestamp")
                                req.extData=data2.optString("extdata")
                                api.sendReq(req);
                            }

                        }else if(data.optInt("code",-1)==10){
                            Toast.makeText(this@PayOrderActivity,data.optString("data"),Toast.LENGTH_SHORT).show()

                        }
                    }

                    // A network failure only hides the dialog; the user can tap buy again.
                    override fun onFault(errorMsg: String) {
                        dialog!!.dismiss()
                    }

                }))

            }else{
                // Alipay branch, with the same body sent to "payFromApp" with "appPay".
                var data = JSONObject()
                data.put("videoId", videoId)
                data.put("groupId", videoGroupId)
                data.put("userId", Constants.userInfoStore.id)
                dialog!!.show()
                DataSubscribe.requstTwo("payFromApp","appPay",data, OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
                            override fun onSuccess(resultString: String) {
                                dialog!!.dismiss()
                                var data = JSONObject(resultString)
                                if (data.optInt("code", -1) == 0) {
                                    // payV2 blocks until Alipay finishes, so it runs on a new
                                    // thread. The order string comes from the response's "msg"
                                    // field, and the result map goes to mHandler to return to the
                                    // main thread.
                                    var runnable = Runnable() {
                                        var alipay = PayTask(this@PayOrderActivity)
                                        var result = alipay.payV2((data.optString("msg")), true);
                                        var msg = Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    };
                                    var payThread = Thread(runnable);
                                    payThread.start();
                                } else if (data.optInt("code", -1) == 10) {
                                    Toast.makeText(this@PayOrderActivity, data.optString("data"), Toast.LENGTH_SHORT).show()
                                    PayChectUtils.isPay(this@PayOrderActivity,
                                            videoGroupId,
                                            "0x00019",
                                            object : DIalogUtils.IkoneOnClickType {
                                                override fun onClick(ike: Int, content: String) {
                                                    if (ike != 0) {
                                                        paySuccess()
                                                    }
                                                }
                                            }
                                    )
                                }


                            }

                            override fun onFault(errorMsg: String) {
                                dialog!!.dismiss()
                            }

                        }));
            }
        }
    }

    /**
     * Created while the activity is constructed, so the handler uses that thread's Looper and
     * handleMessage can update the UI.
     */
    val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {

            when(msg.what){
                SDK_PAY_FLAG -> {
                    var payResult=msg.obj as MutableMap<String,String>
                    if(payResult!=null){
                       // The code treats a resultStatus of "9000" as success. Any other status
                       // gets no failure message; it goes through the same isPay check as code 10.
                       if("9000" == payResult.get("resultStatus")){
                           Toast.makeText(this@PayOrderActivity,"支付成功",Toast.LENGTH_SHORT).show()
                           paySuccess();

                       }else{
                            PayChectUtils.isPay(this@PayOrderActivity,
                                videoGroupId,
                                "0x00019",object: DIalogUtils.IkoneOnClickType {
                                override fun onClick(ike: Int, content: String) {
                                    if (ike != 0) {
                                        paySuccess()
                                    }
                                }

                            })
                        }
                    }
                }
            }
        }
    }

    /**
     * Logs one of two analytics events depending on LITTLESTYLE. It then appends videoGroupId to
     * the user's videoGroupIds, creating that list first if it is null.
     */
    fun paySuccess(){
        if(Constants.LITTLESTYLE == 1){
            MobclickAgent.onEvent(MainApplication.INSTANCE,UmengAccountConstants.VIDEO_BUY_DISCCUSS_SUCCESS)
        }else{
            MobclickAgent.onEvent(MainApplication.INSTANCE,UmengAccountConstants.VIDEO_BUY_SUCCESS)
        }
        val bean=UpdateTypeBean()
        if(Constants.userInfoStore.videoGroupIds!=null){
            Constants.userInfoStore.videoGroupIds!!.add(videoGroupId)
        }else{
            Constants.userInfoStore.videoGroupIds=ArrayList<Int>()
            Constants.userInfoStore.videoGroupIds!!.add(videoGroupId)
        }

        // For steps 1 to 7, the event type is 1000 plus the step when LITTLESTYLE is 1, and 2000
        // plus the step otherwise. For example, step 3 with LITTLESTYLE 1 gives type 1003.
        // contentId carries videoUrl and content carries videoPicture. The three screens are
        // closed before the bean is posted.
        when(videoStep){
            1,2,3,4,5,6,7 ->{
                if(Constants.LITTLESTYLE==1){
                    bean.type=1000+videoStep
                }else{
                    bean.type=2000+videoStep
                }

                bean.contentId=videoUrl
                bean.content=videoPicture
                AppManager.getAppManager().finishActivity(this@PayOrderActivity)
                AppManager.getAppManager().finishActivity(PayOrderDetailsActivity::class.java)
                AppManager.getAppManager().finishActivity(MyCourseActivity::class.java)
                EventBus.getDefault().post(bean)
            }
            else ->{
                // For any other step, the player opens with type 1 and the purchased video, and
                // only this screen and PayOrderDetailsActivity are closed.
                var intent:Intent=Intent(this@PayOrderActivity, VideoPlayActivity::class.java)
                intent.putExtra("type",1)
                intent.putExtra("videoUrl",videoUrl)
                intent.putExtra("videoPicture",videoPicture)
                startActivity(intent)
                AppManager.getAppManager().finishActivity(this@PayOrderActivity)
                AppManager.getAppManager().finishActivity(PayOrderDetailsActivity::class.java)
            }
        }

    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN. Only the status matched first calls
     * paySuccess; the next two only show a toast, and any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wxNotify(wxPayStatus:String){

        if("0x0037"==wxPayStatus){
            Toast.makeText(this,"支付成功",Toast.LENGTH_SHORT).show()
            paySuccess()

        }else if("0x0038"==wxPayStatus){
            Toast.makeText(this,"支付失败",Toast.LENGTH_SHORT).show()
        }else if("0x0039"==wxPayStatus){
            Toast.makeText(this,"支付取消",Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Pads the root layout at the bottom by the navigation bar height so the buy button stays
     * visible. On API 20 and above, the height comes from a listener; on older versions, the base
     * class checks are used.
     */
    override fun onResume() {
        if (Build.VERSION.SDK_INT >= 20)
        {
            AppUtils.isNavigationBarExist(this@PayOrderActivity,object : OnNavigationStateListener {
                override fun onNavigationState( isShow:Boolean,navigationHeigth:Int) {
                    if(isShow){
                        databind.liAll.setPadding(0,0,0,navigationHeigth)


                    }else{
                        databind.liAll.setPadding(0,0,0,0)

                    }
                }

            })
        }else {
            if(isNavigationBarShow())
            {
                databind.liAll.setPadding(0,0,0,getNavigationBarHeight(this@PayOrderActivity))
            }else{
                databind.liAll.setPadding(0,0,0,0)
            }
        }

        super.onResume()
    }
}
