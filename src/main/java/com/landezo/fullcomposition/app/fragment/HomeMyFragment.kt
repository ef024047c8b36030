/*
 * Builds the user's profile tab from a data-bound layout, then fills its header and counters from
 * the shared Constants.userInfoStore and a server count request. onCreateView must run before
 * onLazyLoad, because every method reads the lateinit databind. onLazyLoad registers with
 * EventBus, sizes the title frame, creates the loading dialog, applies typefaces and calls
 * initView, which wires the click handlers. A single onClick routes taps to analytics events,
 * activity launches, a network lookup or avatar-picker events. Two EventBus subscribers keep the
 * page current: one redraws the header from a posted UserInfo, the other re-fetches counts on a
 * specific string event.
 */
package com.landezo.fullcomposition.app.fragment

import android.app.Dialog
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.umeng.analytics.MobclickAgent
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.AboutSevenFullActivity
import com.landezo.fullcomposition.app.FeedbackActivity
import com.landezo.fullcomposition.app.MyInfoActivity
import com.landezo.fullcomposition.app.SelectAreaGradeActivity
import com.landezo.fullcomposition.app.SettingChangeActivity
import com.landezo.fullcomposition.app.data.UpdateTypeBean
import com.landezo.fullcomposition.app.data.user.UserInfo
import com.landezo.fullcomposition.app.material.SelectMaterialListActivity
import com.landezo.fullcomposition.app.my.MyCourseActivity
import com.landezo.fullcomposition.app.my.MyCreateActivity
import com.landezo.fullcomposition.app.my.MyHistoryActivity
import com.landezo.fullcomposition.app.my.MyUploadActivity
import com.landezo.fullcomposition.app.web.WebActivity
import com.landezo.fullcomposition.application.MainApplication
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.constants.UmengAccountConstants
import com.landezo.fullcomposition.databinding.FragmentHomeMyBinding
import com.landezo.fullcomposition.library.net.subscribe.DataSubscribe
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultListener
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultSub
import com.landezo.fullcomposition.library.utils.AppUtils
import com.landezo.fullcomposition.library.utils.DIalogUtils
import com.landezo.fullcomposition.library.utils.StringUtils
import com.landezo.fullcomposition.library.utils.Utils
import com.landezo.fullcomposition.library.view.GlideCircleTransform

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Implements View.OnClickListener itself, so every registered view shares one onClick that
 * branches on the view id.
 */
class HomeMyFragment : BaseFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var databind: FragmentHomeMyBinding

    /**
     * Created in onLazyLoad before any click listener is set, so the star-guard branch of onClick
     * always finds it initialised.
     */
    lateinit var dialog: Dialog

    override fun onLazyLoad() {
        // Registration happens here rather than at creation, so posted UserInfo or count events
        // reach this fragment only after its first lazy load.
        EventBus.getDefault().register(this)
        // A status bar height of 0 falls back to the common_dp20 dimension, so the offset below is
        // never zero.
        setStatusHeight(if (Utils.getStateBar() == 0) resources.getDimensionPixelOffset(R.dimen.common_dp20)
        else Utils.getStateBar())
        if (databind.frame != null) {
            // On KitKat and later the frame grows by the status bar height and is padded down by
            // it. For example, a 48px bar with a 24px status bar gives a 72px frame with 24px top
            // padding. Older versions get the bar height alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                databind.frame!!.layoutParams.height = resources
                        .getDimensionPixelOffset(R.dimen.common_top_height_lower) + statusHeight
                databind.frame!!.setPadding(0, statusHeight, 0, 0)
            } else {
                databind.frame!!.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.common_top_height_lower)
            }
        }
        // Loading dialog with an empty message. It is reused by the star-guard row.
        dialog = DIalogUtils.createLoadingDialog(context!!, "",Constants.WIDTH,Constants.HEIGHT)
        // Unlike the sizing above, this line asserts frame non-null with !! rather than checking
        // it.
        val titleType: TextView = databind.frame!!.findViewById(R.id.title_bar_title)
        titleType.typeface = MainApplication.INSTANCE.typefaceM
        //本界面字体
        databind.tvName.typeface = MainApplication.INSTANCE.typeface
        databind.tvEdit.typeface = MainApplication.INSTANCE.typeface
        databind.tvPersionality.typeface = MainApplication.INSTANCE.typeface
        databind.tvSevenStepId.typeface = MainApplication.INSTANCE.typeface
        databind.tvMyColletCount.typeface = MainApplication.INSTANCE.typeface
        databind.tvMyColletTip.typeface = MainApplication.INSTANCE.typeface
        databind.tvMyCreateCount.typeface = MainApplication.INSTANCE.typeface
        databind.tvMyCreateTip.typeface = MainApplication.INSTANCE.typeface
        databind.tvMySendCount.typeface = MainApplication.INSTANCE.typeface
        databind.tvMySendTip.typeface = MainApplication.INSTANCE.typeface
        databind.tvMyCourseCount.typeface = MainApplication.INSTANCE.typeface
        databind.tvMyCourseTip.typeface = MainApplication.INSTANCE.typeface
        databind.tvHistory.typeface = MainApplication.INSTANCE.typeface
        databind.tvUseHelp.typeface = MainApplication.INSTANCE.typeface
        databind.tvAccountSafe.typeface = MainApplication.INSTANCE.typeface
        databind.tvStarGuard.typeface = MainApplication.INSTANCE.typeface
        databind.tvAdviceFeedback.typeface = MainApplication.INSTANCE.typeface
        databind.tvAboutSevenFull.typeface = MainApplication.INSTANCE.typeface
        // Runs last, after the views are styled, so the header text and counters are filled into
        // views that already carry their typefaces.
        initView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        databind = DataBindingUtil.inflate(inflater, R.layout.fragment_home_my, container, false)
        return databind.root
    }

    fun initView() {
        // Reads the process-wide user record held in Constants, the same object initData and the
        // name click read.
        val userInfo: UserInfo = Constants.userInfoStore
        updateUserInfo(userInfo)
        initData()
        initClick()
    }


    /**
     * Requests the four profile counters for the current user id and Constants.LITTLESTYLE. A
     * counter changes only when the response is non-empty, its code is 0 (a missing code defaults
     * to -1 and is skipped) and it has a data object. optString turns an absent key into empty
     * text. On a fault the previous values stay.
     */
    fun initData() {
        val json: JSONObject = JSONObject()
        json.put("id", Constants.userInfoStore.id)
        json.put("materialLevelType", Constants.LITTLESTYLE)
        DataSubscribe.requstTwo("myCount", "composition", json, OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
            override fun onSuccess(resultString: String) {
                if (!StringUtils.isEmpty(resultString)) {
                    val resultJson = JSONObject(resultString)
                    if (resultJson.optInt("code", -1) == 0) {
                        val data = resultJson.optJSONObject("data")
                        if (data != null) {
                            databind.tvMyColletCount.text = data.optString("collectCount")
                            databind.tvMyCreateCount.text = data.optString("titleCount")
                            databind.tvMySendCount.text = data.optString("materialCount")
                            databind.tvMyCourseCount.text = data.optString("VideoCount")
                        }
                    }
                }
            }

            override fun onFault(errorMsg: String) {
            }
        }))
    }

    fun initClick() {
        databind.liMyCollect.setOnClickListener(this)
        databind.imgHead.setOnClickListener(this)
        databind.liMyCreat.setOnClickListener(this)
        databind.liMySend.setOnClickListener(this)
        databind.liMyCourse.setOnClickListener(this)

        databind.reMyComposition.setOnClickListener(this)
        databind.reUseHelp.setOnClickListener(this)
        databind.reAboutSenvenStep.setOnClickListener(this)
        databind.tvName.setOnClickListener(this)
        databind.tvEdit.setOnClickListener(this)
        databind.tvPersionality.setOnClickListener(this)
        databind.tvSevenStepId.setOnClickListener(this)
        databind.reAccountSafe.setOnClickListener(this)
        databind.reStarGuard.setOnClickListener(this)
        databind.reAdviceFeedback.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        // A null view throws here. Ids that match no branch fall through with no action.
        when (v!!.id) {
            R.id.img_head -> {
                // Picker position 1 posts an UpdateTypeBean of type 10 and position 2 one of type
                // 11. Any other position posts nothing. The receivers of these events are outside
                // this fragment.
                DIalogUtils.showBottomDialogPicker(activity!!, object : DIalogUtils.IkoneOnClick {
                    override fun onClick(positon: Int) {
                        if (positon == 1) {
                            val typeBean = UpdateTypeBean()
                            typeBean.type = 10
                            EventBus.getDefault().post(typeBean)
                        } else if (positon == 2) {
                            val typeBean = UpdateTypeBean()
                            typeBean.type = 11
                            EventBus.getDefault().post(typeBean)
                        }
                    }

                })
            }
            R.id.li_my_collect -> {
                MobclickAgent.onEvent(MainApplication.INSTANCE, UmengAccountConstants.MYCOLLECT)
                val intent = Intent(context, SelectMaterialListActivity::class.java)
                // Extra type 1 is passed as the mode to the material list screen.
                intent.putExtra("type", 1)
                startActivity(intent)
            }
            R.id.li_my_course -> {
                MobclickAgent.onEvent(MainApplication.INSTANCE, UmengAccountConstants.MY_COURSE)
                startActivity(Intent(context, MyCourseActivity::class.java))
            }
            R.id.li_my_creat -> {
                MobclickAgent.onEvent(MainApplication.INSTANCE, UmengAccountConstants.MY_CREATE)
                startActivity(Intent(context, MyCreateActivity::class.java))
            }
            R.id.li_my_send -> {
                MobclickAgent.onEvent(MainApplication.INSTANCE, UmengAccountConstants.MY_RELEASE)
                startActivity(Intent(context, MyUploadActivity::class.java))
            }
            R.id.re_about_senven_step ->
                startActivity(Intent(context, AboutSevenFullActivity::class.java))
            R.id.re_account_safe ->
                startActivity(Intent(context, MyInfoActivity::class.java))
            R.id.re_advice_feedback ->
                startActivity(Intent(context, FeedbackActivity::class.java))
            R.id.re_my_composition -> {
                MobclickAgent.onEvent(MainApplication.INSTANCE, UmengAccountConstants.MY_HISTORY)
                startActivity(Intent(context, MyHistoryActivity::class.java))
            }
            R.id.re_star_guard -> {
                // Shows the loading dialog, then loads the market list synchronously on the main
                // thread. Both outcomes dismiss the dialog only if it is still showing. A
                // non-empty list opens the market picker; a null or empty list shows a toast
                // instead.
                dialog.show()
                val marketList = AppUtils.loadApps(context)
                if (marketList != null && marketList.size > 0) {
                    if (dialog.isShowing) {
                        dialog.dismiss()
                        DIalogUtils.showBottomDialogMarket(activity!!, marketList)
                    }
                } else {
                    if (dialog.isShowing) {
                        dialog.dismiss()
                        Toast.makeText(context, "没找到对应上线app市场", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            R.id.re_use_help -> {
                MobclickAgent.onEvent(MainApplication.INSTANCE, UmengAccountConstants.MY_HELP)
                // Sends an empty request body to the useHelp endpoint. Unlike initData, the
                // success path checks no response code. It opens WebActivity only when
                // data.clauseDetailed is non-empty and uses that value as the URL. Otherwise the
                // tap does nothing, and faults are ignored.
                val json: JSONObject = JSONObject()
                val listener = object : OnSuccessAndFaultListener {
                    override fun onSuccess(resultString: String) {
                        if (!StringUtils.isEmpty(resultString)) {
                            val resultJson = JSONObject(resultString)
                            if (resultJson.optJSONObject("data") != null) {
                                if (!StringUtils.isEmpty(resultJson.optJSONObject("data").optString("clauseDetailed"))) {
                                    val intent = Intent(this@HomeMyFragment.context, WebActivity::class.java)
                                    intent.putExtra("title", "使用帮助")
                                    intent.putExtra("type", 1)
                                    intent.putExtra("url", resultJson.optJSONObject("data").optString("clauseDetailed"))
                                    startActivity(intent)
                                }
                            }
                        }
                    }

                    override fun onFault(errorMsg: String) {
                    }
                }
                DataSubscribe.requstTwo("useHelp", "user", json, OnSuccessAndFaultSub(listener))
            }
            R.id.tv_area, R.id.tv_grade -> {
                val intent = Intent(context, SelectAreaGradeActivity::class.java)
                intent.putExtra("type", 1)
                startActivity(intent)
            }
            // The edit label, signature and id all open the same MyInfoActivity that the
            // account-safety row opens.
            R.id.tv_edit, R.id.tv_persionality, R.id.tv_seven_step_id -> {
                startActivity(Intent(context, MyInfoActivity::class.java))
            }
            R.id.tv_name -> {
                // Passes mode 1 and the current user name from the shared store, so the change
                // screen starts with the existing name.
                val intent = Intent(context, SettingChangeActivity::class.java)
                intent.putExtra("type", 1)
                intent.putExtra("data", Constants.userInfoStore.userName)
                startActivity(intent)
            }
        }
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy, so no subscriber method runs against views after the
        // fragment is gone.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Called directly by initView and also delivered on the main thread for any UserInfo posted to
     * EventBus. That lets other screens refresh the header by posting a user object.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateUserInfo(userInfo: UserInfo) {
        databind.tvName.text = userInfo.userName
        // An empty personality signature is replaced with a prompt asking the user to write one.
        databind.tvPersionality.text = if (StringUtils.isEmpty(userInfo.personalitySignature)) "编辑一段个性签名吧......" else userInfo.personalitySignature
        databind.tvSevenStepId.text = userInfo.uuId
        // Shows the placeholder icon while loading and the same icon on error. The image is
        // center-cropped, then given a circular shape by GlideCircleTransform.
        Glide.with(this).load(userInfo.headImgUrl).placeholder(R.mipmap.ic_new_my_user_img)
                .error(R.mipmap.ic_new_my_user_img)
                .centerCrop()
                .transform(GlideCircleTransform(context!!))
                .into(databind.imgHead)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCount(update: String) {
        if ("0x0040" == update) {//刷新作品个数
            initData()
        }
    }
}
