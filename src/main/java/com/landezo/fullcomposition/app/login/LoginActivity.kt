/*
 * Runs the login screen, which signs a user in either by phone number plus SMS code or through
 * WeChat authorization, then sends them to the home page or to area and grade selection. Taps
 * arrive in onClick, which checks the input and calls getCode or the phone login. The WeChat path
 * sends an auth request, and updateLogin starts the WeChat login when an EventBus event of type 13
 * carries the user's WeChat fields. Both login overloads post to the same endpoint, differ by the
 * type field and handle code 0 the same way. The handler drives a 60-second resend countdown
 * through the shared second field, and initView must create dialog before any request runs.
 */
package com.landezo.fullcomposition.app.login

import android.app.Dialog
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.Toast

import com.google.gson.Gson
import com.shadow.lib.Shadow
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.HomePageActivity
import com.landezo.fullcomposition.app.SelectAreaGradeActivity
import com.landezo.fullcomposition.app.base.BaseActivity
import com.landezo.fullcomposition.app.data.UpdateTypeBean
import com.landezo.fullcomposition.app.data.user.UserInfo
import com.landezo.fullcomposition.app.fragment.HomePageFragment
import com.landezo.fullcomposition.app.web.WebActivity
import com.landezo.fullcomposition.application.MainApplication
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.databinding.ActivityLoginBinding
import com.landezo.fullcomposition.library.net.subscribe.DataSubscribe
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultListener
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultSub
import com.landezo.fullcomposition.library.popup.BuildBean
import com.landezo.fullcomposition.library.popup.DialogUIListener
import com.landezo.fullcomposition.library.popup.DialogUIUtils
import com.landezo.fullcomposition.library.utils.AppManager
import com.landezo.fullcomposition.library.utils.AppUtils
import com.landezo.fullcomposition.library.utils.DIalogUtils
import com.landezo.fullcomposition.library.utils.OnNavigationStateListener
import com.landezo.fullcomposition.library.utils.SharedPreferencesUtils
import com.landezo.fullcomposition.library.utils.StringUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Registered on EventBus from onCreate to onDestroy; network callbacks and handler messages all
 * touch databind and dialog, so they rely on onCreate having run.
 */
class LoginActivity : BaseActivity() {
    /**
     * Seconds left on the resend countdown; 0 means no countdown is running, which is what lets
     * tv_get_code send another request.
     */
    var second : Int = 0
    lateinit var databind: ActivityLoginBinding
    var taskRunnable: Runnable? = null
    private lateinit var api : IWXAPI
    /**
     * Consent flag checked before sending a code or starting WeChat authorization; it starts true,
     * and when false those actions are refused.
     */
    var isAgree : Boolean = true
    /**
     * Loading dialog created in initView; getCode and both login methods show it before a request
     * and dismiss it in both callbacks, so none of them may run before initView.
     */
    lateinit var dialog : Dialog
    /**
     * Phone-input alert opened when WeChat login answers with code 100; it stays null until then,
     * and getCode dismisses it when its request ends either way.
     */
    var bean : BuildBean? =null
    /**
     * Built while the activity is constructed on the main thread, so it uses the main looper;
     * message 0 repaints the code button from second, and message 1 is sent once by initView.
     */
    var handler: Handler = Handler(Handler.Callback { msg ->
        when (msg!!.what) {
            0 -> {
                // Message 0 is sent on each countdown tick after second drops, so at 0 the button
                // returns to its blue look and original label; otherwise it shows the seconds
                // left, e.g. 59s after the first tick.
                if (second==0){
                    databind.tvGetCode.text = "获取验证码"
                    databind.tvGetCode.setBackgroundResource(R.drawable.selector_button_blue_circle)
                }else{
                    databind.tvGetCode.text = "重新获取 ".plus(second.toString()).plus("s")
                    databind.tvGetCode.setBackgroundResource(R.drawable.select_button_gray_circle)
                }
            }

            1 -> {
                // The listener is built here but never handed to a dialog
                val click = object : DIalogUtils.IkoneOnClick {
                    override fun onClick(i: Int) {
                        when (i) {
                            // Index 3 fetches the clause page address and opens it in WebActivity,
                            // the same request the terms links make in onClick.
                            3 -> {
                                DataSubscribe.requstTwo("useClause", "user", JSONObject(),
                                    OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {override fun onFault(errorMsg: String) {}
                                        override fun onSuccess(resultString: String) {
                                            if (!StringUtils.isEmpty(resultString)){
                                                var res = JSONObject(resultString)
                                                if (res.optJSONObject("data")!=null){
                                                    var data =res.optJSONObject("data")
                                                    if (!StringUtils.isEmpty(data.optString("clauseDetailed"))) {
                                                        var intent = Intent(this@LoginActivity, WebActivity::class.java)
                                                        intent.putExtra("title", "使用条款和隐私政策")
                                                        intent.putExtra("type", 1)
                                                        intent.putExtra("url", data.optString("clauseDetailed"))
                                                        startActivity(intent)
                                                    }
                                                }
                                           }
                                        }
                                    }))
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        false
    })
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered first so updateLogin can receive events; unregistered in onDestroy.
        EventBus.getDefault().register(this)
        startStatus(savedInstanceState, R.color.ffffff )
        databind = DataBindingUtil.setContentView(this, R.layout.activity_login)
        databind.tvWelcome.typeface = MainApplication.INSTANCE.typefaceM
        databind.etPhone.typeface = MainApplication.INSTANCE.typeface
        databind.etPhoneCode.typeface = MainApplication.INSTANCE.typeface
        databind.tvGetCode.typeface = MainApplication.INSTANCE.typeface
        databind.tvLogin.typeface = MainApplication.INSTANCE.typeface
        databind.tvNoUseOne.typeface = MainApplication.INSTANCE.typeface
        databind.tvNoUseTwo.typeface = MainApplication.INSTANCE.typeface
        databind.tvNoUseThree.typeface = MainApplication.INSTANCE.typeface
        databind.tvUseService.typeface = MainApplication.INSTANCE.typeface
        databind.tvUsePromiss.typeface = MainApplication.INSTANCE.typeface
        databind.tvCenter.typeface = MainApplication.INSTANCE.typeface

        // Each of these listeners goes to onClick below, which dispatches on the view id.
        databind.tvGetCode.setOnClickListener(this)
        databind.liUsePromiss.setOnClickListener(this)
        databind.tvUsePromiss.setOnClickListener(this)
        databind.tvUseService.setOnClickListener(this)
        databind.imgWxLogin.setOnClickListener(this)
        databind.tvLogin.setOnClickListener(this)
        // The WeChat API object is created and registered with the app id here, and again on each
        // WeChat button tap.
        api= WXAPIFactory.createWXAPI(MainApplication.INSTANCE, Constants.WX_APP_ID, false)
        api.registerApp(Constants.WX_APP_ID)
        // initView must run before any request, because it creates the loading dialog those
        // requests show.
        initView()
        Shadow.sharedInstance().showDisclaimer(this)
    }

    fun initView(){
        dialog = DIalogUtils.createLoadingDialog(this, null, Constants.WIDTH,Constants.HEIGHT)
        databind.tvWelcome.typeface = MainApplication.INSTANCE.typefaceM
        // Sends message 1 half a second later.
        handler.sendEmptyMessageDelayed(1,500)
        initClick()
    }

    fun initClick(){

    }

    fun initStartHandler(){
        // Cancels any earlier countdown runnable first, so two runnables cannot both decrement
        // second and make it fall twice as fast.
        handler.removeCallbacks(taskRunnable)
        // Example: second starts at 60 and each run, one second apart, lowers it; the run taking
        // it from 1 to 0 sends message 0 to reset the button, and the next run sees 0 and removes
        // itself, about 61 seconds after the start.
        second=60
        // Label and gray background are set at once so the button changes on the tap itself, a
        // second before the first tick.
        databind.tvGetCode.text = "重新获取 ".plus(second.toString()).plus("s")
        databind.tvGetCode.setBackgroundResource(R.drawable.select_button_gray_circle)
        taskRunnable = object  : Runnable{
            override fun run() {
                if (second==0){
                    handler.removeCallbacks(taskRunnable)
                }else{
                    second --
                    handler.sendEmptyMessage(0)
                    handler.postDelayed(this, 1000)
                }
            }
        }
        handler.postDelayed(taskRunnable, 1000)
    }

    /**
     * Requests an SMS code for the number; unionId is only used when isPopup is true, where it is
     * forwarded to InputCodeActivity.
     */
    fun getCode(userPhoen : String, unionId : String, isPopup : Boolean){
        var json = JSONObject()
        json.put("userPhone", userPhoen)
        if (!dialog.isShowing){
            dialog.show()
        }
        DataSubscribe.requstTwo("getCode", "wechat", json,
            OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {override fun onFault(errorMsg: String) {
                if (dialog.isShowing){
                    dialog.dismiss()
                }
                // The phone-input alert from the WeChat flow is closed on failure too, not only on
                // success.
                if (bean!=null){
                    DialogUIUtils.dismiss(bean!!.dialog, bean!!.alertDialog)
                }
                Toast.makeText(this@LoginActivity, errorMsg, Toast.LENGTH_SHORT).show()
                Log.d(HomePageFragment::class.java.name, "HomePageFragment".plus("====================") + "NETREFRESHUSER/" + "--errorMsg--" + errorMsg)
            }
                override fun onSuccess(resultString: String) {
                    if (dialog.isShowing){
                        dialog.dismiss()
                    }
                    var result = JSONObject(resultString)
                    // A missing code reads as -1 and falls to the toast with the server's msg.
                    var state = result.optInt("code",-1)
                    if (bean!=null){
                        DialogUIUtils.dismiss(bean!!.dialog, bean!!.alertDialog)
                    }
                    if (state==0){
                        // isPopup false means the request came from this screen's button, so the
                        // countdown starts; true means it came from the WeChat phone alert, so the
                        // code is entered on InputCodeActivity with the phone and unionId.
                        if (!isPopup){
                            initStartHandler()
                        }else{
                            var intent = Intent(this@LoginActivity, InputCodeActivity::class.java)
                            intent.putExtra("userPhone",userPhoen)
                            intent.putExtra("unionId",unionId)
                            startActivity(intent)
                        }

                    }else{
                        Toast.makeText(this@LoginActivity,result.optString("msg"),Toast.LENGTH_SHORT).show()
                    }
                }
            }))
    }

    /**
     * Phone login: sends the number and SMS code with type 2; success handling matches the WeChat
     * overload, but there is no code 100 branch.
     */
    fun login(userPhoen : String, smsCode : String){
        var json = JSONObject()
        json.put("userPhone", userPhoen)
        json.put("smsCode", smsCode)
        json.put("registerType", 2)
        json.put("type", 2)
        if (!dialog.isShowing){
            dialog.show()
        }
        DataSubscribe.requstTwo("login", "wechat", json,
            OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {override fun onFault(errorMsg: String) {
                if (dialog.isShowing){
                    dialog.dismiss()
                }
                Toast.makeText(this@LoginActivity, errorMsg, Toast.LENGTH_SHORT).show()
                Log.d(HomePageFragment::class.java.name, "HomePageFragment".plus("====================") + "NETREFRESHUSER/" + "--errorMsg--" + errorMsg)
            }
                override fun onSuccess(resultString: String) {
                    if (dialog.isShowing){
                        dialog.dismiss()
                    }
                    var result = JSONObject(resultString)
                    var state = result.optInt("code",-1)
                    if (state==0){
                        // optString gives an empty string when data is missing, and Gson returns
                        // null for empty input, which the null check below catches, leaving the
                        // screen as it is.
                        var user = Gson().fromJson<UserInfo>(JSONObject(resultString).optString("data"),UserInfo::class.java)
                        if (user!=null){
                            // A registered user is saved and sent home, and this activity is
                            // finished through AppManager; an unregistered one goes to area and
                            // grade selection with the user object, and this activity is not
                            // finished here.
                            if (user.booleanRegister) {
                                SharedPreferencesUtils.saveUser(user, this@LoginActivity)
                                startActivity(Intent(this@LoginActivity, HomePageActivity::class.java))
                                AppManager.getAppManager().finishActivity(LoginActivity::class.java)
                            }else{
                                var intent = Intent(this@LoginActivity, SelectAreaGradeActivity::class.java)
                                intent.putExtra("user",user)
                                startActivity(intent)
                            }
                        }
                    }else{
                        Toast.makeText(this@LoginActivity,result.optString("msg"),Toast.LENGTH_SHORT).show()
                    }
                }
            }))
    }

    /**
     * WeChat login: sends the WeChat identity fields with type 1; called from updateLogin.
     */
    fun login(unionId : String, openId : String, userName : String, headImgUrl : String){
        var json = JSONObject()
        json.put("unionId", unionId)
        json.put("openId", openId)
        json.put("userName", userName)
        json.put("headImgUrl", headImgUrl)
        json.put("registerType", 2)
        json.put("type", 1)
        if (!dialog.isShowing){
            dialog.show()
        }
        DataSubscribe.requstTwo("login", "wechat", json,
            OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {override fun onFault(errorMsg: String) {
                if (dialog.isShowing){
                    dialog.dismiss()
                }
                Toast.makeText(this@LoginActivity, errorMsg, Toast.LENGTH_SHORT).show()
            }
                override fun onSuccess(resultString: String) {
                    if (dialog.isShowing){
                        dialog.dismiss()
                    }
                    var result = JSONObject(resultString)
                    var state = result.optInt("code",-1)
                    if (state==0){
                        var user = Gson().fromJson<UserInfo>(JSONObject(resultString).optString("data"),UserInfo::class.java)
                        if (user!=null){
                            if (user.booleanRegister) {
                                SharedPreferencesUtils.saveUser(user, this@LoginActivity)
                                startActivity(Intent(this@LoginActivity, HomePageActivity::class.java))
                                AppManager.getAppManager().finishActivity(LoginActivity::class.java)
                            }else{
                                var intent = Intent(this@LoginActivity, SelectAreaGradeActivity::class.java)
                                intent.putExtra("user",user)
                                startActivity(intent)
                            }
                        }
                    }else if (state==100){
                        bean= DialogUIUtils.showAlert(this@LoginActivity, "温馨提示", "需要验证手机号登录", "输入手机号", "", "", true, true, true, object : DialogUIListener() {
                            override fun onPositive() {}
                            override fun onGetInput(pInputText: CharSequence?) {
                                // Only length is checked, so any input of 11 or more characters is
                                // accepted, while 10 characters gets the toast.
                                if (pInputText.toString().length >= 11) {
                                    // When isAgree is false the input is dropped with no message,
                                    // unlike onClick, which shows a toast.
                                    if (isAgree){
                                        getCode(pInputText.toString(),unionId, true)
                                    }
                                }else{
                                    Toast.makeText(this@LoginActivity,"请输入正确手机号",Toast.LENGTH_SHORT).show()
                                }
                            }
                            override fun onNegative() {}
                        })
                        bean!!.show()
                    }else{
                        Toast.makeText(this@LoginActivity,result.optString("msg"),Toast.LENGTH_SHORT).show()
                    }
                }
            }))
    }

    override fun onResume() {
        // Pads the bottom of the root layout by the navigation bar height so content is not hidden
        // under it; API 20 and up uses the AppUtils callback, older versions use the base class
        // helpers.
        if (Build.VERSION.SDK_INT >= 20){
            AppUtils.isNavigationBarExist(this,object  : OnNavigationStateListener{
                override fun onNavigationState(show: Boolean, height:Int) {
                    if (show){
                        databind.liAll.setPadding(0,0,0,height)
                    }else{
                        databind.liAll.setPadding(0,0,0,0)
                    }
                }
            })
        }else{
            if (isNavigationBarShow()) {
                databind.liAll.setPadding(0,0,0,getNavigationBarHeight(this))
            } else {
                databind.liAll.setPadding(0,0,0,0)
            }
        }
        super.onResume()
    }

    /**
     * Delivered on the main thread, so login can touch views and the dialog directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateLogin(updateTypeBean: UpdateTypeBean) {
        // Type 13 carries a JSON string with the keys unionid, openid, nickname and headimgurl,
        // and missing keys become empty strings through optString; type 15 shares a text through
        // the QQ platform.
        if (updateTypeBean.type != null && updateTypeBean.type == 13) {
            var json = JSONObject(updateTypeBean.content)
            var unionId  = json.optString("unionid")
            var openId  = json.optString("openid")
            var nickname  = json.optString("nickname")
            var headimgurl  = json.optString("headimgurl")
            login(unionId,openId,nickname,headimgurl)
        }else if (updateTypeBean.type !=null && updateTypeBean.type == 15){
            var shareAction = ShareAction(this).setPlatform(SHARE_MEDIA.QQ).withText("hello")
            shareAction.share()
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        // After super.onDestroy, the pending tick message and the countdown runnable are removed
        // so no callback updates the binding of a destroyed activity.
        handler.removeMessages(0)
        if (taskRunnable!=null){
            handler.removeCallbacks(taskRunnable)
        }
    }

    /**
     * Dispatches on view id for the listeners set in onCreate.
     */
    override fun onClick(v: View) {
        when (v.id){
            R.id.tv_get_code -> {
                // A running countdown makes the button ignore taps until second is back to 0.
                if (second>0){
                    return
                }
                if (databind.etPhone.text.toString().length>=11){
                    if (isAgree){
                        getCode(databind.etPhone.text.toString(),"", false)
                    }else{
                        Toast.makeText(this,"请先同意使用条款和隐私政策",Toast.LENGTH_SHORT).show()
                    }
                }else{
                    Toast.makeText(this,"请输入正确手机号",Toast.LENGTH_SHORT).show()
                }
            }
            R.id.tv_login -> {
                // Checks are by length only: 11 or more characters for the phone and 4 or more for
                // the code, e.g. a 4-digit code passes and a 3-digit one is stopped before any
                // request.
                if (databind.etPhone.text.toString().length<11){
                    Toast.makeText(this,"请输入正确手机号",Toast.LENGTH_SHORT).show()
                    return
                }
                if (databind.etPhoneCode.text.toString().length<4){
                    Toast.makeText(this,"请检查验证码是否有误",Toast.LENGTH_SHORT).show()
                    return
                }
                login(databind.etPhone.text.toString(),databind.etPhoneCode.text.toString())
            }
            R.id.tv_use_service, R.id.tv_use_promiss -> {
                // Fetches the terms page address and opens WebActivity only when
                // data.clauseDetailed is non-empty; onFault is empty, so on error nothing happens.
                DataSubscribe.requstTwo("useClause", "user", JSONObject(),
                    OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {override fun onFault(errorMsg: String) {}
                        override fun onSuccess(resultString: String) {
                            if (!StringUtils.isEmpty(resultString)){
                                var res = JSONObject(resultString)
                                if (res.optJSONObject("data")!=null){
                                    var data =res.optJSONObject("data")
                                    if (!StringUtils.isEmpty(data.optString("clauseDetailed"))) {
                                        var intent = Intent(this@LoginActivity, WebActivity::class.java)
                                        intent.putExtra("title", "使用条款和隐私政策")
                                        intent.putExtra("type", 1)
                                        intent.putExtra("url", data.optString("clauseDetailed"))
                                        startActivity(intent)
                                    }
                                }
                            }
                        }
                    }))
            }
            R.id.img_wx_login  -> {
                // The API is recreated and re-registered on each tap before the request is built.
                api= WXAPIFactory.createWXAPI(MainApplication.INSTANCE, Constants.WX_APP_ID,false)
                api.registerApp(Constants.WX_APP_ID)
                if (isAgree){
                    // The authorization request carries the requested scopes and a fixed state; no
                    // reply handler exists in this class, which starts the login only when
                    // updateLogin receives event type 13.
                    val request = SendAuth.Req()
                    request.scope = "snsapi_userinfo,snsapi_friend,snsapi_message,snsapi_contact"
                    request.state = "none"
                    api.sendReq(request)
                }else{
                    Toast.makeText(this,"请先同意使用条款和隐私政策",Toast.LENGTH_SHORT).show()
                }

            }
        }
    }
}
