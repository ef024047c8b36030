/*
 * Lets the user edit one profile text field, chosen by the integer "type" extra (1 userName, 2
 * school, 5 personalitySignature) and prefilled from the "data" extra. onCreate sizes the title
 * bar, reads both extras and wires the clicks. The confirm click rejects empty text, then
 * updateUserInfo sends an "update"/"user" request while a loading dialog shows. On a reply with
 * code 0 the same field is written into Constants.userInfoStore, saved to SharedPreferences,
 * posted on the default EventBus, and the screen finishes; any other reply or fault only shows a
 * toast.
 */
package com.landezo.fullcomposition.app

import android.app.Dialog
import android.databinding.DataBindingUtil
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.base.BaseActivity
import com.landezo.fullcomposition.application.MainApplication
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.databinding.ActivitySettingChangeBinding
import com.landezo.fullcomposition.library.net.subscribe.DataSubscribe
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultListener
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultSub
import com.landezo.fullcomposition.library.utils.AppManager
import com.landezo.fullcomposition.library.utils.DIalogUtils
import com.landezo.fullcomposition.library.utils.SharedPreferencesUtils
import com.landezo.fullcomposition.library.utils.Utils

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class SettingChangeActivity : BaseActivity(), View.OnClickListener {
    lateinit var databind: ActivitySettingChangeBinding
    var data: String? = null
    var type: Int = 0
    lateinit var dialog: Dialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startStatus(savedInstanceState, R.color.ffffff);
        // Utils.getStateBar() returning 0 means no status bar height was obtained, so common_dp20
        // is used as the fallback height.
        setStatusHeight(if (Utils.getStateBar() == 0) resources.getDimensionPixelOffset(R.dimen.common_dp20) else Utils.getStateBar())
        databind = DataBindingUtil.setContentView(this, R.layout.activity_setting_change);
        if (databind.frame != null) {
            // On KitKat and later the bar is made taller by statusHeight and padded down by the
            // same amount, so the title sits below the status bar; e.g. a 48px top height and a
            // 24px status height give a 72px bar with 24px top padding.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                databind.frame!!.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.common_top_height_lower) + statusHeight
                databind.frame!!.setPadding(0, statusHeight, 0, 0)
            } else {
                databind.frame!!.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.common_top_height_lower)
            }
        }
        databind.frame!!.setBackgroundColor(resources.getColor(R.color.ffffff))
        val center_Title = databind.frame!!.findViewById<TextView>(R.id.title_bar_title)
        center_Title.setText("设置更新")
        center_Title.setTextColor(resources.getColor(R.color.text_color_black))
        center_Title.typeface = MainApplication.INSTANCE.typefaceM
        databind.frame!!.findViewById<LinearLayout>(R.id.li_back).visibility = android.view.View.VISIBLE
        // One loading dialog is created here and reused for every request; the reply callbacks
        // dismiss it.
        dialog = DIalogUtils.createLoadingDialog(this, null, Constants.WIDTH, Constants.HEIGHT)
        type = intent.getIntExtra("type", 0)
        data = intent.getStringExtra("data")
        // With no "data" extra the field stays empty and only gets a hint by type; any type other
        // than 1, 2 or 5 gets no hint.
        if (data == null) {
            when (type) {
                1 -> databind.etPhone.hint = "设置名字"
                2 -> databind.etPhone.hint = "设置学校"
                5 -> databind.etPhone.hint = "个性签名"
            }
        } else {
            databind.etPhone.setText(data)
        }
        initClick()
    }

    fun initClick() {

        databind.frame!!.findViewById<LinearLayout>(R.id.li_back).setOnClickListener(this)
        databind.tvConfirm.setOnClickListener(this)
    }

    /**
     * The JSON key is picked from type and must match the field written back in onSuccess; a type
     * outside 1, 2 and 5 sends only id and materialLevelType. The !! throws if
     * Constants.userInfoStore is null.
     */
    fun updateUserInfo() {
        val jsObj: JSONObject = JSONObject()
        when (type) {
            1 -> jsObj.put("userName", databind.etPhone.text.toString())
            5 -> jsObj.put("personalitySignature", databind.etPhone.text.toString())
            2 -> jsObj.put("school", databind.etPhone.text.toString())
        }

        jsObj.put("id", Constants.userInfoStore!!.id)
        jsObj.put("materialLevelType", Constants.LITTLESTYLE)
        // The check keeps a second confirm tap while a request is pending from calling show on a
        // dialog that is already visible.
        if (!dialog.isShowing) {
            dialog.show()
        }
        DataSubscribe.requstTwo("update", "user", jsObj,
                OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
                    override fun onSuccess(resultString: String) {
                        if (dialog != null && dialog.isShowing) {
                            dialog.dismiss()
                        }
                        // The reply is parsed as a JSON object; a missing "code" reads as -1 and
                        // falls through to the toast of "msg".
                        val jsObj: JSONObject = JSONObject(resultString)
                        if (jsObj.optInt("code", -1) == 0) {
                            // The edited field is copied into the local userInfoStore and saved.
                            if (type == 1) {
                                Constants.userInfoStore!!.userName = databind.etPhone.text.toString()
                            } else if (type == 5) {
                                Constants.userInfoStore!!.personalitySignature = databind.etPhone.text.toString()
                            } else if (type == 2) {
                                Constants.userInfoStore!!.school = databind.etPhone.text.toString()
                            }
                            // The store is saved and broadcast only after it has been changed, so
                            // listeners on the EventBus receive the updated values.
                            SharedPreferencesUtils.saveUser(Constants.userInfoStore, this@SettingChangeActivity)
                            EventBus.getDefault().post(Constants.userInfoStore)
                            // The screen is closed through AppManager by class, not by calling
                            // finish on this instance.
                            AppManager.getAppManager().finishActivity(SettingChangeActivity::class.java)
                            Toast.makeText(this@SettingChangeActivity, "更新成功", Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(this@SettingChangeActivity, "${jsObj.optString("msg")}", Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onFault(errorMsg: String) {
                        if (dialog != null && dialog.isShowing) {
                            dialog.dismiss()
                        }
                        Toast.makeText(this@SettingChangeActivity, "${errorMsg}", Toast.LENGTH_SHORT).show()
                    }

                }))
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_confirm -> {
                // Only a zero-length entry is rejected; text made only of spaces still passes and
                // is sent.
                if (databind.etPhone.text.toString().length>0){
                    updateUserInfo()
                }else{
                    Toast.makeText(this, "更新数据不能为空", Toast.LENGTH_SHORT).show()
                }

            }
            R.id.li_back -> AppManager.getAppManager().finishActivity(SettingChangeActivity::class.java)
        }
    }
}
