/*
 * Lets the user type feedback and submit it. onCreate sets up the title bar as the other screens
 * do, builds a loading dialog and wires the back and confirm taps to onClick. Confirm checks that
 * the text is non-empty, then calls updateUserInfo. That method posts the content and user id to
 * "sendFeedback" on the "composition" service and shows the dialog while the request runs. Both
 * callbacks dismiss the dialog first. A reply code of 0 closes the screen with a thank-you toast,
 * any other code shows the server's msg, and a transport failure shows errorMsg.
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
import com.landezo.fullcomposition.databinding.ActivityFeedbackBinding
import com.landezo.fullcomposition.library.net.subscribe.DataSubscribe
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultListener
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultSub
import com.landezo.fullcomposition.library.utils.AppManager
import com.landezo.fullcomposition.library.utils.DIalogUtils
import com.landezo.fullcomposition.library.utils.Utils

import org.json.JSONObject

class FeedbackActivity : BaseActivity() {
    lateinit var databind: ActivityFeedbackBinding
    /**
     * Created once in onCreate, shown when a request starts and dismissed by either callback; it
     * must exist before any tap reaches updateUserInfo.
     */
    lateinit var dialog: Dialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startStatus(savedInstanceState, R.color.ffffff)
        // A status bar height of 0 falls back to the common_dp20 dimension, as in the title bar
        // sizing below.
        setStatusHeight(if (Utils.getStateBar() == 0) resources.getDimensionPixelOffset(R.dimen.common_dp20) else Utils.getStateBar())
        databind = DataBindingUtil.setContentView(this, R.layout.activity_feedback) as ActivityFeedbackBinding
        if (databind.frame != null) {
            //标题栏高度加上状态栏高度
            if (Build.VERSION.SDK_INT >= 19) {
                databind.frame.layoutParams.height = statusHeight + resources.getDimensionPixelOffset(R.dimen.common_top_height_lower)
                databind.frame.setPadding(0, statusHeight, 0, 0)
            } else {
                databind.frame.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.common_top_height_lower)
            }
        }

        databind.frame.setBackgroundColor(resources.getColor(R.color.ffffff))
        var view: TextView? = databind.frame.findViewById(R.id.title_bar_title)
        view!!.text = "反馈意见"
        view.setTextColor(resources.getColor(R.color.text_color_black))
        var application:MainApplication = MainApplication.INSTANCE
        view.typeface = application.typefaceM
        var imgView = databind.frame.findViewById<LinearLayout>(R.id.li_back)
        imgView.visibility = View.VISIBLE

        // Built before initClick, so the lateinit dialog is ready by the time confirm can be
        // tapped.
        dialog = DIalogUtils.createLoadingDialog(this@FeedbackActivity, null, Constants.WIDTH, Constants.HEIGHT)

        initClick()
    }

    /**
     * The this@FeedbackActivity label is needed because this inside with(databind) refers to the
     * binding.
     */
    fun initClick() = with(databind) {
        frame.findViewById<LinearLayout>(R.id.li_back).setOnClickListener(this@FeedbackActivity)
        tvConfirm.setOnClickListener(this@FeedbackActivity)
    }


    /**
     * Reads the text field at call time, so whatever is typed when confirm is tapped is what gets
     * sent.
     */
    fun updateUserInfo() {

        val jsonObject = JSONObject()
        jsonObject.put("content", databind.etThree.getText().toString())
        // The user id comes from the shared Constants.userInfoStore, so that store must be filled
        // before feedback is sent.
        jsonObject.put("userId", Constants.userInfoStore.id)
        // The guard keeps a second submit from calling show on a dialog that is already visible.
        if (!dialog.isShowing) {
            dialog.show()
        }
        DataSubscribe.requstTwo("sendFeedback", "composition", jsonObject, OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
            override fun onSuccess(resultString: String) {
                // The dialog is dismissed before the reply is parsed, so the spinner is closed
                // even when the code is not 0.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss()
                }
                val jsonObject = JSONObject(resultString)
                // optInt defaults to -1, so a reply without a code field goes to the else branch
                // and shows msg.
                when (jsonObject.optInt("code", -1)) {
                    0 -> {
                        // The screen is closed before the toast is shown; the toast still uses
                        // this activity as its context.
                        AppManager.getAppManager().finishActivity(FeedbackActivity::class.java)
                        Toast.makeText(this@FeedbackActivity, "谢谢您的宝贵意见", Toast.LENGTH_SHORT).show()
                    }
                    else -> {
                        Toast.makeText(this@FeedbackActivity, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show()
                    }
                }
            }

            // Transport failures skip code handling and show the error text they carry.
            override fun onFault(errorMsg: String) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss()
                }
                Toast.makeText(this@FeedbackActivity, errorMsg, Toast.LENGTH_SHORT).show()
            }
        }))
    }

    override fun onClick(v: View) {
        when (v.getId()) {
            R.id.li_back -> AppManager.getAppManager().finishActivity(FeedbackActivity::class.java)
            R.id.tv_confirm -> {
                // Only emptiness is checked, so any non-empty text is submitted as typed.
                if (databind.etThree.getText().toString().length > 0) {
                    updateUserInfo()
                } else {
                    Toast.makeText(this@FeedbackActivity, "意见不能为空", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

}
