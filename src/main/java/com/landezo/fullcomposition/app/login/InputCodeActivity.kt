/*
 * Runs the SMS verification step of login for a phone number and union id passed in by the
 * starting intent. onCreate binds the layout, reads the extras and starts a 60-second resend
 * countdown, in which a Runnable on the shared handler lowers second each second and posts message
 * 0 so the handler callback repaints the resend button. Finishing input in the code field sends a
 * login request, and tapping resend once second reaches zero requests a new code and restarts the
 * countdown. Both requests share one loading dialog and close it in either callback, and a
 * successful login routes by the returned user's registration flag.
 */
package com.landezo.fullcomposition.app.login

import android.app.Dialog
import android.content.Intent
import android.databinding.DataBindingUtil
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.Toast

import com.google.gson.Gson
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.HomePageActivity
import com.landezo.fullcomposition.app.SelectAreaGradeActivity
import com.landezo.fullcomposition.app.base.BaseActivity
import com.landezo.fullcomposition.app.data.user.UserInfo
import com.landezo.fullcomposition.app.fragment.HomePageFragment
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.databinding.ActivityInputCodeBinding
import com.landezo.fullcomposition.library.net.subscribe.DataSubscribe
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultListener
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultSub
import com.landezo.fullcomposition.library.utils.AppManager
import com.landezo.fullcomposition.library.utils.DIalogUtils
import com.landezo.fullcomposition.library.utils.SharedPreferencesUtils
import com.landezo.fullcomposition.library.view.VerifyEditText

import org.json.JSONObject

class InputCodeActivity : BaseActivity() {

    lateinit var databind: ActivityInputCodeBinding

    lateinit var userPhone: String
    lateinit var unionId: String

    /**
     * Shared countdown state: the runnable lowers it, the handler callback reads it to label the
     * button, and onClick ignores resend taps while it is above zero.
     */
    var second = 60   // 验证码发送倒计时
    /**
     * Runs on the main thread for message 0 only. At zero it shows the plain resend label with the
     * blue selector; otherwise the label carries the remaining seconds with the gray selector.
     * Returning false lets the handler's own handleMessage see the message too.
     */
    var handler = Handler(Handler.Callback { message ->
        when (message.what) {
            0 ->
                if (second == 0) {
                    databind.tvSendRefresh.text = "重新发送"
                    databind.tvSendRefresh.setBackgroundResource(R.drawable.selector_button_blue)
                } else {
                    databind.tvSendRefresh.text = "重新发送（$second）"
                    databind.tvSendRefresh.setBackgroundResource(R.drawable.select_button_gray)
                }
        }
        false
    })
    /**
     * Kept in a field so the runnable can remove itself and onDestroy can cancel it.
     */
    lateinit var taskRunnable: Runnable

    /**
     * Created once in initView and reused by both requests, which show it only if it is not
     * already showing.
     */
    lateinit var dialog: Dialog


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        startStatus(savedInstanceState, R.color.ffffff)

        databind = DataBindingUtil.setContentView<ActivityInputCodeBinding>(this, R.layout.activity_input_code)

        initView()

        // The activity is the listener; onClick picks the action by view id.
        databind.tvSendRefresh.setOnClickListener(this)
    }


    fun initView() {

        dialog = DIalogUtils.createLoadingDialog(this, null, Constants.WIDTH, Constants.HEIGHT)

        // Both extras must be read here, before the tip text is formatted; getCode and login read
        // these lateinit fields later.
        userPhone = intent.getStringExtra("userPhone")
        unionId = intent.getStringExtra("unionId")

        databind.tvSendPhoneTip.text = String.format(resources.getString(R.string.send_code_phone), userPhone)

        databind.tvNoCode.paint.flags = Paint.UNDERLINE_TEXT_FLAG   // 添加下划线
        databind.tvNoCode.paint.isAntiAlias = true                   // 抗锯齿

        // 验证码倒计时
        initStartHandler()

        //初始化所有事件
        initClick()


    }

    // 获取验证码倒计时
    fun initStartHandler() {
        // Clearing every pending callback and message first keeps a restart from leaving two
        // runnables alive, which would make the count drop by two each second.
        handler.removeCallbacksAndMessages(null)
        second = 60
        databind.tvSendRefresh.text = "重新发送（$second）"
        databind.tvSendRefresh.setBackgroundResource(R.drawable.select_button_gray)

        // Example: from 60, the first run after 1000 ms sets second to 59 and posts a repaint.
        // After 60 runs second is 0, that run's message turns the button blue, and the next run
        // stops without reposting.
        taskRunnable = object : Runnable {
            override fun run() {
                if (second == 0) {
                    handler.removeCallbacks(taskRunnable)
                } else {
                    second--
                    handler.sendEmptyMessage(0)
                    handler.postDelayed(this, 1000)
                }
            }

        }

        // The first tick is delayed so the 60-second label set above stays for a full second.
        handler.postDelayed(taskRunnable, 1000)
    }


    // 初始化所有事件
    fun initClick() {
        // 输入验证码完毕事件监听
        databind.etVerifyCode.setInputCompleteListener(object : VerifyEditText.inputCompleteListener{
            override fun inputComplete(et: VerifyEditText?, content: String?) {
                // Called once every box of the code field is filled, with the typed code and the
                // stored phone number.
                login(userPhone, content!!)
            }
        })


        databind.tvNoCode.setOnClickListener(this)
    }



    //================================
    // 点击事件
    //================================
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_send_refresh -> // 如果不是发送中，要去做重新发送验证码的操作
                if (second <= 0) {
                    getCode(userPhone)

                }
            // Shows an information popup with one confirm button whose callback does nothing.
            R.id.tv_no_code ->
                //收不到验证码框
                DIalogUtils.showPopupDialog(this@InputCodeActivity, "1、请检查手机号输入是否正确\n2、如果安装了360卫士、安全管家、QQ管家等软件，请进入软件查询拦截记录，并将短信设为信任后重试\n3、请您清除手机缓存后重新获取", "确认", null, "温馨提示", object : DIalogUtils.IkoneOnClick {
                    override fun onClick(i: Int) {

                    }
                })
            else -> {
            }
        }
    }

    //================================
    // 网络请求
    //================================
    /**
     * 获取验证码接口
     */
    fun getCode(userPhoen: String) {
        val json = JSONObject()
        json.put("userPhone", userPhoen)


        if (!dialog.isShowing) {
            dialog.show()
        }

        // OnSuccessAndFaultSub wraps the listener, which gets either the raw response string or an
        // error message.
        DataSubscribe.requstTwo("getCode", "wechat", json, OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
            override fun onSuccess(resultString: String) {
                if (dialog != null && dialog.isShowing) {
                    dialog.dismiss()
                }

                val json = JSONObject(resultString)

                // A missing code reads as -1, so only an explicit 0 restarts the countdown from
                // 60; in both branches the server's msg is shown.
                if (json.optInt("code", -1) == 0) {
                    initStartHandler()

                    Toast.makeText(this@InputCodeActivity, json.optString("msg"), Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this@InputCodeActivity, json.optString("msg"), Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFault(errorMsg: String) {
                if (dialog != null && dialog.isShowing) {
                    dialog.dismiss()
                }
                Toast.makeText(this@InputCodeActivity, errorMsg, Toast.LENGTH_SHORT).show()
                Log.d(HomePageFragment::class.java.name, "HomePageFragment====================NETREFRESHUSER/--errorMsg--" + errorMsg)
            }
        }))
    }

    /**
     * 登录接口
     */
    fun login(userPhoen: String, smsCode: String) {
        val json = JSONObject()
        json.put("userPhone", userPhoen)
        json.put("smsCode", smsCode)
        json.put("unionId", unionId)

        // Both fixed values are sent as they are.
        json.put("registerType", 2)
        json.put("type", 2)


        if (!dialog.isShowing) {
            dialog.show()
        }

        DataSubscribe.requstTwo("login", "wechat", json, OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
            override fun onSuccess(resultString: String) {
                if (dialog != null && dialog.isShowing) {
                    dialog.dismiss()
                }

                val json = JSONObject(resultString)


                if (json.optInt("code", -1) == 0) {
                    // Parses the data field of the response into UserInfo; if Gson yields null,
                    // nothing further happens and no toast is shown.
                    val user = Gson().fromJson(JSONObject(resultString).optString("data"), UserInfo::class.java)

                    if (user != null) {
                        // A registered user is saved to preferences and taken to HomePageActivity,
                        // and AppManager closes this screen and LoginActivity so back does not
                        // return to login. An unregistered user is passed as extra user to
                        // SelectAreaGradeActivity, and this screen stays open.
                        if (user.booleanRegister) {
                            SharedPreferencesUtils.saveUser(user, this@InputCodeActivity)

                            startActivity(Intent(this@InputCodeActivity, HomePageActivity::class.java))
                            AppManager.getAppManager().finishActivity(InputCodeActivity::class.java)
                            AppManager.getAppManager().finishActivity(LoginActivity::class.java)
                        } else {
                            val intent = Intent(this@InputCodeActivity, SelectAreaGradeActivity::class.java)
                            intent.putExtra("user", user)
                            startActivity(intent)

                        }

                    }
                } else {
                    // A non-zero code only shows the server's msg; the dialog is already closed.
                    Toast.makeText(this@InputCodeActivity, json.optString("msg"), Toast.LENGTH_SHORT).show()
                }
            }

            // On network failure the dialog closes and the error text is shown and logged.
            override fun onFault(errorMsg: String) {
                if (dialog != null && dialog.isShowing) {
                    dialog.dismiss()
                }
                Toast.makeText(this@InputCodeActivity, errorMsg, Toast.LENGTH_SHORT).show()
                Log.d(HomePageFragment::class.java.name, "HomePageFragment====================NETREFRESHUSER/--errorMsg--" + errorMsg)
            }
        }))
    }


    //================================
    // 方法区
    //================================

    override fun onDestroy() {
        super.onDestroy()
        // Removes pending tick messages and the runnable so no callback touches databind after the
        // activity is destroyed.
        handler.removeMessages(0)
        if (this.taskRunnable != null) {
            handler.removeCallbacks(this.taskRunnable)
        }
    }
}
