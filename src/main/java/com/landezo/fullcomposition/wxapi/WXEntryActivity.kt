/*
 * Receives callbacks from the WeChat open SDK and turns a successful authorization into an app
 * login. onCreate and onNewIntent pass the incoming intent to api.handleIntent, which calls back
 * onReq or onResp, and both of those end by finishing the activity. For a successful SendAuth
 * response the code goes into an access-token URL sent through NetworkUtil.sendWxAPI with message
 * code 1. MyHandler parses that reply, requests user info with code 4, and posts the raw user-info
 * JSON on EventBus as an UpdateTypeBean of type 13. login sends profile values to the app's own
 * server and routes to the home page or to area and grade selection, depending on the returned
 * user.
 */
package com.landezo.fullcomposition.wxapi

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.widget.Toast

import com.google.gson.Gson
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.landezo.fullcomposition.app.HomePageActivity
import com.landezo.fullcomposition.app.SelectAreaGradeActivity
import com.landezo.fullcomposition.app.data.UpdateTypeBean
import com.landezo.fullcomposition.app.data.user.UserInfo
import com.landezo.fullcomposition.app.login.LoginActivity
import com.landezo.fullcomposition.application.MainApplication
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.library.net.subscribe.DataSubscribe
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultListener
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultSub
import com.landezo.fullcomposition.library.net.wx.NetworkUtil
import com.landezo.fullcomposition.library.utils.AppManager
import com.landezo.fullcomposition.library.utils.DIalogUtils
import com.landezo.fullcomposition.library.utils.SharedPreferencesUtils

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements IWXAPIEventHandler so the SDK can dispatch requests and responses to onReq and
 * onResp. Both dialog and api are lateinit and set only in onCreate, so login and onNewIntent
 * depend on onCreate having run first.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    private lateinit var api: IWXAPI
    private lateinit var dialog: Dialog

    /**
     * Created in onCreate and passed with !! to NetworkUtil in onResp; it keeps only a weak
     * reference to the activity.
     */
    private var handler: MyHandler? = null
    /**
     * Builds the request body from the four profile values plus fixed registerType 2, type 1 and
     * the material level constant. It shows the loading dialog unless it is already visible, then
     * sends the body through DataSubscribe.requstTwo. Each callback dismisses the dialog first.
     */
    fun login(unionId: String, openId: String, userName: String, headImgUrl: String) {
        var json = JSONObject()
        json.put("unionId", unionId)
        json.put("openId", openId)
        json.put("userName", userName)
        json.put("headImgUrl", headImgUrl)
        json.put("registerType", 2)
        json.put("type", 1)
        json.put("materialLevelType", Constants.LITTLESTYLE)
        if (!dialog.isShowing) {
            dialog.show()
        }
        DataSubscribe.requstTwo("login", "wechat", json, OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
            override fun onSuccess(resultString: String) {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }

                var obj = JSONObject(resultString)
                // A missing code field defaults to -1, so it counts as failure: the server's msg
                // is toasted and the activity closes.
                if (obj.optInt("code", -1) == 0) {
                    // The data field is read from resultString again and mapped to UserInfo; if
                    // Gson yields null, no branch runs and nothing navigates or finishes.
                    var user = Gson().fromJson<UserInfo>(JSONObject(resultString).optString("data"), UserInfo::class.java)
                    if (user != null) {
                        // A registered user is saved to shared preferences, sent to
                        // HomePageActivity, and LoginActivity is closed through AppManager. An
                        // unregistered user is passed on to SelectAreaGradeActivity in the "user"
                        // extra without being saved.
                        if (user.booleanRegister) {
                            SharedPreferencesUtils.saveUser(user, this@WXEntryActivity)
                            var intent = Intent(this@WXEntryActivity, HomePageActivity::class.java)
                            startActivity(intent)
                            finish()
                            AppManager.getAppManager().finishActivity(LoginActivity::class.java)
                        } else {
                            var intent = Intent(this@WXEntryActivity, SelectAreaGradeActivity::class.java)
                            intent.putExtra("user", user)
                            startActivity(intent)
                            finish()
                        }
                    }

                } else {
                    Toast.makeText(this@WXEntryActivity, obj.optString("msg"), Toast.LENGTH_SHORT).show()
                    finish()
                }
            }

            override fun onFault(errorMsg: String) {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                Toast.makeText(this@WXEntryActivity, errorMsg, Toast.LENGTH_SHORT).show()
                Log.d(WXEntryActivity::class.java.name,"WXEntryActivity====================NETREFRESHUSER/--errorMsg--"+errorMsg)
                finish()
            }
        }))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The loading dialog and handler are created before handleIntent runs, because the
        // callbacks it triggers may use them.
        dialog = DIalogUtils.createLoadingDialog(this, null, Constants.WIDTH, Constants.HEIGHT)
        api = WXAPIFactory.createWXAPI(MainApplication.INSTANCE, Constants.WX_APP_ID, false)
        handler = MyHandler(this@WXEntryActivity)

        // Exceptions thrown while the SDK handles the launch intent are printed and swallowed.
        try {
            api.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // setIntent keeps getIntent in step with the newest intent before the SDK handles it;
        // unlike in onCreate, an exception here is not caught.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        Log.d(WXEntryActivity::class.java.name,"==================onReq:"+req)
        // req is forced non-null with !!. A show-message request is cast to ShowMessageFromWX.Req,
        // and any other type goes straight to finish.
        when (req!!.type) {
            ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX-> goToGetMsg()//获取微信数据
            ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX -> goToShowMsg(req as ShowMessageFromWX.Req)//展示微信数据
            else -> {
            }
        }
        finish()//请求结束，自己退出
    }

    override fun onResp(resp: BaseResp?) {
        Log.d(WXEntryActivity::class.java.name,"==================resp:"+resp)
        when (resp!!.errCode) {
            BaseResp.ErrCode.ERR_AUTH_DENIED, BaseResp.ErrCode.ERR_USER_CANCEL -> {
            }
            BaseResp.ErrCode.ERR_OK -> {
            }
            else -> {
            }
        }

        // Each type check below casts resp to the matching response class and shows its fields in
        // a long toast.
        if (resp.type == ConstantsAPI.COMMAND_SUBSCRIBE_MESSAGE) {
            val subscribeMessageResp = resp as SubscribeMessage.Resp

            val openId = subscribeMessageResp.openId
            val templateId = subscribeMessageResp.templateID
            val scene = subscribeMessageResp.scene
            val action = subscribeMessageResp.action
            val reserved = subscribeMessageResp.reserved

            val text = String.format("openid=%s\ntemplate_id=%s\nscene=%d\naction=%s\nreserved=%s", openId, templateId, scene, action, reserved)

            Toast.makeText(this, text, Toast.LENGTH_LONG).show()
        }

        if (resp.type == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            val launchMiniProgramResp = resp as WXLaunchMiniProgram.Resp

            val openId = launchMiniProgramResp.openId
            val extMsg = launchMiniProgramResp.extMsg
            val errStr = launchMiniProgramResp.errStr

            val text = String.format("openid=%s\nextMsg=%s\nerrStr=%s", openId, extMsg, errStr)

            Toast.makeText(this, text, Toast.LENGTH_LONG).show()
        }

        if (resp.type == ConstantsAPI.COMMAND_OPEN_BUSINESS_VIEW) {
            val businessViewResp = resp as WXOpenBusinessView.Resp

            val openId = businessViewResp.openId
            val extMsg = businessViewResp.extMsg
            val errStr = businessViewResp.errStr
            val businessType = businessViewResp.businessType

            val text = String.format("openid=%s\nextMsg=%s\nerrStr=%s\nbusinessType=%s", openId, extMsg, errStr, businessType)

            Toast.makeText(this, text, Toast.LENGTH_LONG).show()
        }

        if (resp.type == ConstantsAPI.COMMAND_OPEN_BUSINESS_WEBVIEW) {
            val response = resp as WXOpenBusinessWebview.Resp
            val businessType = response.businessType
            val result = response.resultInfo
            val ret = response.errCode

            // businessType and ret are formatted with %d, so both must be integer values or
            // String.format throws.
            val text = String.format("businessType=%d\nresultInfo=%s\nret=%d", businessType, result, ret)

            Toast.makeText(this, text, Toast.LENGTH_LONG).show()
        }

        //微信登录的结果返回 (a cancelled or denied answer carries no code)
        if (resp.type == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // The one-time code goes into the token URL together with the app id and secret. The
            // reply comes back to MyHandler as message code 1.
            var sendResp = resp as SendAuth.Resp
            var code: String = sendResp.code
            var url: String =
                    String.format("https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code",
                            Constants.WX_APP_ID, "YOUR_WX_APP_SECRET", code)
            NetworkUtil.sendWxAPI(handler!!, url, 1)
        }

        // finish runs right after the request is queued, so the remaining steps happen in
        // MyHandler.
        finish()
    }


    /**
     * The message's mediaObject is cast with as, so any media type other than WXAppExtendObject
     * throws ClassCastException. Description, extInfo and filePath are collected into msg before
     * the activity finishes.
     */
    private fun goToShowMsg(showReq: ShowMessageFromWX.Req) {
        val wxMsg = showReq.message
        val obj = wxMsg.mediaObject as WXAppExtendObject

        val msg = java.lang.StringBuilder()
        msg.append("description: ")
        msg.append(wxMsg.description)
        msg.append("\n")
        msg.append("extInfo: ")
        msg.append(obj.extInfo)
        msg.append("\n")
        msg.append("filePath: ")
        msg.append(obj.filePath)

        finish()
    }

    private fun goToGetMsg() {
    }


    /**
     * Handles the two HTTP replies by message code: 1 for the token exchange and 4 for the
     * user-info fetch. It is constructed on the main thread in onCreate, so the no-argument
     * Handler binds to the main looper and handleMessage runs there. The weak reference lets the
     * finished activity be collected while requests are still pending.
     */
    private class MyHandler internal constructor(wxEntryActivity: WXEntryActivity) : Handler() {
        private val wxEntryActivityWeakReference: WeakReference<WXEntryActivity>
        init {
            this.wxEntryActivityWeakReference = WeakReference(wxEntryActivity)
        }
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    val data = msg.data
                    try {
                        // If any of openid, access_token, refresh_token or scope is missing,
                        // getString throws JSONException. The user-info request is then skipped,
                        // and the error text is toasted through the application context.
                        val jsonObject = JSONObject(data.getString("result"))
                        val openId = jsonObject.getString("openid")
                        val access_token = jsonObject.getString("access_token")
                        val refresh_token = jsonObject.getString("refresh_token")
                        val scope = jsonObject.getString("scope")
                        var url: String = String.format("https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s", access_token, openId)
                        // MyHandler@this is this handler, so the user-info reply also returns
                        // here, as message code 4.
                        NetworkUtil.sendWxAPI(MyHandler@this, url, 4)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        Toast.makeText(MainApplication.INSTANCE, e.message, Toast.LENGTH_SHORT).show()
                    }
                }
                4 -> {
                    val data = msg.data
                    try {
                        // parsed only to reject a malformed result
                        val jsonObject = JSONObject(data.getString("result"))
                        var updateTypeBean = UpdateTypeBean()
                        // Type 13 tags the event for subscribers. content carries the raw
                        // user-info JSON string, which the subscribers parse themselves.
                        updateTypeBean.type = 13
                        updateTypeBean.content = data.getString("result")
                        EventBus.getDefault().post(updateTypeBean)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
