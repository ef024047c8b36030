package com.landezo.fullcomposition.login

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.support.v7.app.AlertDialog
import android.widget.EditText
import android.widget.NumberPicker
import com.landezo.fullcomposition.AppTest
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.SelectAreaGradeActivity
import com.landezo.fullcomposition.app.SplashActivity
import com.landezo.fullcomposition.app.data.UpdateTypeBean
import com.landezo.fullcomposition.app.login.InputCodeActivity
import com.landezo.fullcomposition.app.login.LoginActivity
import com.landezo.fullcomposition.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Steps the login tests share: the way in from the app's start, and what stands in for the user and WeChat. */
abstract class LoginFlow : AppTest() {

    /** SplashActivity with no saved user, on to the LoginActivity it opens. */
    fun openLogin(): LoginActivity {
        val splash = start(SplashActivity::class.java).get()
        later(1500)
        return follow(splash, LoginActivity::class.java).get()
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun waitForToast(text: String) = waitFor("toast $text") { toast() == text }

    /** Waits until [from] has started something, and returns that intent without taking it. */
    fun waitForStart(from: Activity): Intent {
        waitFor("an activity started by ${from.javaClass.simpleName}") { shadowOf(from).peekNextStartedActivity() != null }
        return shadowOf(from).peekNextStartedActivity()
    }

    /** A user the server already knows: phone confirmed, grade and area set (so booleanRegister). */
    fun knownUser(phone: String, gradeId: Int, provinceId: String, cityId: String): Int {
        post("wechat/getCode", JSONObject().put("userPhone", phone).toString())
        val user = post("wechat/login", JSONObject().put("userPhone", phone)
                .put("smsCode", server.lastSmsCode(phone)).put("registerType", 2).put("type", 2).toString()).getAsJsonObject("data")
        post("user/update", JSONObject().put("id", user.get("id").asInt).put("gradeId", gradeId)
                .put("provinceId", provinceId).put("cityId", cityId).toString())
        return user.get("id").asInt
    }

    /** Phone typed, code requested, the code the server sent typed, login tapped. */
    fun smsLogin(login: LoginActivity, phone: String) {
        login.databind.etPhone.setText(phone)
        login.databind.tvGetCode.performClick()
        waitFor("countdown") { login.second > 0 }
        login.databind.etPhoneCode.setText(server.lastSmsCode(phone))
        login.databind.tvLogin.performClick()
    }

    /** The intent WeChat starts WXEntryActivity with after a sign-in request: the SDK's own answer bundle. */
    fun weChatAnswer(errCode: Int, code: String?): Intent {
        val resp = SendAuth.Resp()
        resp.errCode = errCode
        resp.code = code
        resp.state = "none"
        val extras = Bundle()
        resp.toBundle(extras)
        val appPackage = "com.tencent.mm"
        val sdkVersion = 0x26080000
        // the checksum the SDK's handleIntent compares: the SDK's own function over content, version and package
        val checksum = Class.forName("com.tencent.mm.opensdk.channel.a.a")
                .getMethod("a", String::class.java, Int::class.javaPrimitiveType, String::class.java)
                .invoke(null, null, sdkVersion, appPackage) as ByteArray
        return Intent(context, WXEntryActivity::class.java).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", appPackage)
                .putExtra("_mmessage_checksum", checksum)
    }

    /**
     * From the login screen on as WeChat would lead: its profile of an account the server does not know
     * (code 100), then [phone] given in the prompt; returns the code screen this opens.
     */
    fun weChatToInputCode(login: LoginActivity, unionId: String, phone: String): InputCodeActivity {
        val profile = UpdateTypeBean()
        profile.type = 13
        profile.content = JSONObject().put("unionid", unionId).put("openid", "open-$unionId")
                .put("nickname", "小明").put("headimgurl", "").toString()
        EventBus.getDefault().post(profile)
        waitFor("phone prompt") { login.bean?.alertDialog?.isShowing == true }
        val alert = login.bean!!.alertDialog!!
        all(alert.window!!.decorView, EditText::class.java).single().setText(phone)
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitForStart(login)
        return follow(login, InputCodeActivity::class.java).get()
    }

    /** The shown dialog holding [id] (the loading dialog may be shown too). */
    fun dialogWith(id: Int): Dialog = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(id) != null }

    fun <T : View> all(v: View, cls: Class<T>): List<T> = when {
        cls.isInstance(v) -> listOf(cls.cast(v))
        v is ViewGroup -> (0 until v.childCount).flatMap { all(v.getChildAt(it), cls) }
        else -> emptyList()
    }

    /** Turns the picker's wheel to [index] as a swipe would, telling its listener. */
    fun turn(wheel: NumberPicker, index: Int) {
        val m = NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType)
        m.isAccessible = true
        m.invoke(wheel, index, true)
    }

    /** Opens the province/city picker of the setup screen and confirms province [p], city [c] (indexes). */
    fun pickArea(open: View, p: Int, c: Int) {
        open.performClick()
        val picker = dialogWith(R.id.tv_sure)
        val wheels = all(picker.window!!.decorView, NumberPicker::class.java)
        turn(wheels[0], p)
        turn(wheels[1], c)
        picker.findViewById<View>(R.id.tv_sure).performClick()
    }

    /** The setup screen's province/city lists have come (they are asked for 1 s after it opens). */
    fun areasLoaded(a: SelectAreaGradeActivity): Boolean {
        val f = SelectAreaGradeActivity::class.java.getDeclaredField("options1Items")
        f.isAccessible = true
        return (f.get(a) as List<*>).isNotEmpty()
    }

    fun savedUser() = context.getSharedPreferences("USER", Context.MODE_PRIVATE)
}
