/*
 * Lets the user pick a school grade and a province and city, sends the choice to the server and
 * stores it locally. onCreate reads the intent: a "user" extra means first login, while "type" 1
 * means editing, with the form prefilled from userInfoStore. initView sets fonts, then initData
 * loads the grade list and initClick wires the taps. A handler message one second later calls
 * initArea, and changeJsonData turns the area list into linked province and city lists for the
 * picker. Grade taps and picker choices fill baseGrade and the province and city fields, and the
 * open button calls updateGradeArea only once all three are set.
 */
package com.landezo.fullcomposition.app

import android.app.Dialog
import android.content.Intent
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.base.BaseActivity
import com.landezo.fullcomposition.app.data.respone.user.Area
import com.landezo.fullcomposition.app.data.respone.user.BaseGrade
import com.landezo.fullcomposition.app.data.user.UserInfo
import com.landezo.fullcomposition.app.fragment.HomePageFragment
import com.landezo.fullcomposition.app.login.InputCodeActivity
import com.landezo.fullcomposition.app.login.LoginActivity
import com.landezo.fullcomposition.application.MainApplication
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.constants.Constants.LITTLESTYLE
import com.landezo.fullcomposition.constants.Constants.userInfoStore
import com.landezo.fullcomposition.databinding.ActivitySelectAreaGradeBinding
import com.landezo.fullcomposition.library.net.subscribe.DataSubscribe
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultListener
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultSub
import com.landezo.fullcomposition.library.utils.AppManager
import com.landezo.fullcomposition.library.utils.DIalogUtils
import com.landezo.fullcomposition.library.utils.SharedPreferencesUtils
import com.landezo.fullcomposition.library.utils.Utils

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * 学年地区选择页面(用于用户第一次登录，更新用户的学年地区信息，还有用于用户更改学年地区时用)
 */
class SelectAreaGradeActivity : BaseActivity() {

    /**
     * Set to true on every grade tap and on every picker choice that yields both a province and a
     * city.
     */
    var isClick: Boolean = false
    var isClickNew: Boolean = false
    /**
     * Assigned in onCreate before initView runs, so every later method can rely on it.
     */
    lateinit var databind: ActivitySelectAreaGradeBinding
    /**
     * Loading dialog created in onCreate; updateGradeArea shows it and both request callbacks
     * dismiss it.
     */
    lateinit var dialog: Dialog
    /**
     * Read from the intent extra "type" with default 0; it picks which success branch
     * updateGradeArea takes.
     */
    var type: Int = 0//0：登录第一次选择 1：修改
    /**
     * Rebuilt on every showPickerView call, so each opening starts from the current province and
     * city lists.
     */
    var pvOptions: OptionsPickerView<Area>? = null//城市弹框选择
    /**
     * Stays null until the findGrade response is parsed; selectGrade can only resolve a grade code
     * to a BaseGrade after that.
     */
    var listGrade: MutableList<BaseGrade>? = null//学年数据列表
    /**
     * Filled from userInfoStore in edit mode or by selectGrade; the open button and
     * updateGradeArea both require it to be non-null.
     */
    var baseGrade: BaseGrade? = null//当前选中的学年
    /**
     * Provinces, appended by changeJsonData; index i here matches index i in options2Items.
     */
    private var options1Items = mutableListOf<Area>()//省份
    /**
     * Element i is the city list of options1Items[i], the same list object as that province's
     * listArea.
     */
    private var options2Items = mutableListOf<MutableList<Area>>()//市区
    /**
     * The province and city ids and names are written by the picker callback or, in edit mode,
     * copied from userInfoStore in onCreate.
     */
    var cityId: Long? = null//城市ID
    var cityName: String? = null//城市名字
    var provinceId: Long? = null//省份ID
    var provinceName: String? = null//省份名字
    /**
     * Set only when the intent carries a "user" extra; updateGradeArea then takes its id from here
     * and saves it on success.
     */
    var userInfo: UserInfo? = null//用户信息

    /**
     * A Handler created without a Looper binds to the thread that builds the activity, so
     * handleMessage runs on that thread and can touch views.
     */
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message?) {
            if (msg != null) {
                // Only message 0 is handled; onCreate sends it once, so initArea runs at most once
                // per activity.
                when (msg.what) {//得到该类的消息
                    0 -> {
                        initArea()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startStatus(savedInstanceState, R.color.ffffff)
        // Uses the measured status bar height, or the common_dp20 dimension when Utils.stateBar is
        // still 0.
        statusHeight = if (Utils.stateBar == 0) {
            this.resources.getDimensionPixelOffset(R.dimen.common_dp20)
        } else {
            Utils.stateBar
        }
        databind = DataBindingUtil.setContentView(this, R.layout.activity_select_area_grade)
        // From KITKAT up, the title bar grows by the status bar height and is padded by the same
        // amount; e.g. a 96 px bar with a 60 px status height becomes 156 px tall with 60 px top
        // padding.
        if (databind.frame != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                databind.frame!!.layoutParams.height = this.resources.getDimensionPixelOffset(R.dimen.common_top_height_lower) + statusHeight!!
                databind.frame!!.setPadding(0, statusHeight!!, 0, 0)
            } else {
                databind.frame!!.layoutParams.height = this.resources.getDimensionPixelOffset(R.dimen.common_top_height_lower)
            }
        }
        databind.frame!!.setBackgroundColor(resources.getColor(R.color.ffffff))
        val textView = databind.frame!!.findViewById<TextView>(R.id.title_bar_title)
        // The title text stays blank; only the back button is made visible.
        textView.text = ""
        textView.setTextColor(resources.getColor(R.color.text_color_black))
        databind.frame!!.findViewById<LinearLayout>(R.id.li_back).visibility = View.VISIBLE
        // The area request is delayed one second; onDestroy drops the message if the page closes
        // first.
        handler.sendEmptyMessageDelayed(0, 1000)
        // Constants.WIDTH and Constants.HEIGHT size the loading dialog used during the update
        // request.
        dialog = DIalogUtils.createLoadingDialog(this, null, Constants.WIDTH, Constants.HEIGHT)
        type = intent.getIntExtra("type", 0)
        // A "user" extra takes priority over type, so first login is recognised even when type is
        // also set.
        if (intent.getSerializableExtra("user") != null) {//登录
            userInfo = intent.getSerializableExtra("user") as UserInfo

        } else if (type == 1) {
            databind.tvPleaseSelectArea.visibility = View.GONE
            databind.imagePleaseQianArrow.visibility = View.GONE
            databind.tvSelectProvince.text = userInfoStore.provinceName
            databind.tvSelectCity.text = userInfoStore.cityName
            databind.tvSelectProvince.visibility = View.VISIBLE
            databind.tvSelectCity.visibility = View.VISIBLE
            databind.imageQianArrow.visibility = View.VISIBLE
            databind.liSelectArea.visibility = View.VISIBLE
            // The stored ids are strings; toLong throws if one is not numeric, and the !! throws
            // if one is missing.
            cityId = userInfoStore.cityId!!.toLong()
            provinceId = userInfoStore.provinceId!!.toLong()
            cityName = userInfoStore.cityName
            provinceName = userInfoStore.provinceName
            // A BaseGrade built from the stored grade lets initData find and highlight it once the
            // grade list arrives.
            baseGrade = BaseGrade()
            baseGrade!!.id = userInfoStore.gradeId
            baseGrade!!.gradeCode = userInfoStore.gradeCode
            baseGrade!!.gradeName = userInfoStore.gradeName
        }
        // Runs after the mode-specific setup so initData already sees the prefilled baseGrade.
        initView()
    }

    override fun onDestroy() {
        // Removes the pending message 0, so initArea and its request do not start after the page
        // is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }


    /**
     * 设置字体和UI
     */
    fun initView() {
        // The tip labels get typefaceM and the grade buttons get the other typeface.
        databind.tvSelectGradeTip.typeface = MainApplication.INSTANCE.typefaceM
        databind.tvLittleTip.typeface = MainApplication.INSTANCE.typefaceM
        databind.tvMiddleTip.typeface = MainApplication.INSTANCE.typefaceM
        databind.tvBigTip.typeface = MainApplication.INSTANCE.typefaceM
        databind.tvSelectAreaTip.typeface = MainApplication.INSTANCE.typefaceM
        databind.tvPleaseSelectArea.typeface = MainApplication.INSTANCE.typefaceM
        databind.tvOpen.typeface = MainApplication.INSTANCE.typefaceM
        databind.tvGradeOne.typeface = MainApplication.INSTANCE.typeface
        databind.tvGradeTwo.typeface = MainApplication.INSTANCE.typeface
        databind.tvGradeThree.typeface = MainApplication.INSTANCE.typeface
        databind.tvGradeFour.typeface = MainApplication.INSTANCE.typeface
        databind.tvGradeFive.typeface = MainApplication.INSTANCE.typeface
        databind.tvGradeSix.typeface = MainApplication.INSTANCE.typeface
        databind.tvGradeSeven.typeface = MainApplication.INSTANCE.typeface
        databind.tvGradeEight.typeface = MainApplication.INSTANCE.typeface
        databind.tvGradeNine.typeface = MainApplication.INSTANCE.typeface
        databind.tvGradeTen.typeface = MainApplication.INSTANCE.typeface
        databind.tvGradeEleven.typeface = MainApplication.INSTANCE.typeface
        databind.tvGradeTwlve.typeface = MainApplication.INSTANCE.typeface
        databind.tvGradeFour.typeface = MainApplication.INSTANCE.typeface
        databind.tvGradeFour.typeface = MainApplication.INSTANCE.typeface
        databind.tvSelectAgeTip.typeface = MainApplication.INSTANCE.typeface
        databind.tvTeachDifferTip.typeface = MainApplication.INSTANCE.typeface
        // initData only starts an asynchronous request, so the taps are wired before any grade
        // data arrives.
        initData()
        initClick()
    }


    /**
     * 点击事件
     */
    fun initClick() {
        // Every view passes the activity as its listener, so all taps go to onClick below.
        databind.tvOpen.setOnClickListener(this)
        databind.tvGradeOne.setOnClickListener(this)
        databind.tvGradeTwo.setOnClickListener(this)
        databind.tvGradeThree.setOnClickListener(this)
        databind.tvGradeFour.setOnClickListener(this)
        databind.tvGradeFive.setOnClickListener(this)
        databind.tvGradeSix.setOnClickListener(this)
        databind.tvGradeTen.setOnClickListener(this)
        databind.tvGradeEleven.setOnClickListener(this)
        databind.tvGradeTwlve.setOnClickListener(this)
        databind.tvGradeSeven.setOnClickListener(this)
        databind.tvGradeEight.setOnClickListener(this)
        databind.tvGradeNine.setOnClickListener(this)
        databind.reSelectArea.setOnClickListener(this)
        databind.frame!!.findViewById<LinearLayout>(R.id.li_back).setOnClickListener(this)
    }


    /**
     * 请求学年的数据
     */
    fun initData() {
        val json = JSONObject()
        // Both this request and initArea send the same LITTLESTYLE material level type.
        json.put("materialLevelType", LITTLESTYLE)
        DataSubscribe.requstTwo("findGrade", "user",json,OnSuccessAndFaultSub(object : OnSuccessAndFaultListener{
            override fun onSuccess(resultString: String) {
                val jsonObject = JSONObject(resultString)
                // A code of 0 means success; any other code, or none (read as -1), shows the
                // server's msg as a toast.
                if (jsonObject.optInt("code", -1) == 0) {
                    val gson = Gson()
                    // The data field is parsed as a list of BaseGrade through a TypeToken, keeping
                    // the generic element type.
                    listGrade = gson.fromJson<MutableList<BaseGrade>>(JSONObject(resultString).optString("data"), object : TypeToken<MutableList<BaseGrade>>() {
                    }.type)
                    if (listGrade != null) {
                        // Labels are filled before the highlight so selectGrade styles views that
                        // already show their names.
                        initGrade()
                        // Finds the entry whose id matches the prefilled grade and uses its
                        // gradeCode as the position; e.g. id 7 with gradeCode "3" gives
                        // selectGrade(3), while no match keeps -1.
                        var gredeCode = -1
                        if (baseGrade != null) {
                            for (grade in listGrade!!) {
                                if (baseGrade!!.id!! == grade.id!!)
                                    gredeCode = grade.gradeCode!!.toInt()
                            }
                        }
                        // With -1 every label is reset to unselected and baseGrade keeps its
                        // current value.
                        selectGrade(gredeCode)
                    }
                } else {
                    Toast.makeText(this@SelectAreaGradeActivity, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFault(errorMsg: String) {
                Toast.makeText(this@SelectAreaGradeActivity, errorMsg, Toast.LENGTH_SHORT).show()
            }

        }))
    }

    /**
     * 省市数据
     */
    fun initArea() {
        val json = JSONObject()
        json.put("materialLevelType", LITTLESTYLE)
        // Same request pattern as initData, but it fetches the flat area list instead.
        DataSubscribe.requstTwo("area","user",json,OnSuccessAndFaultSub(object : OnSuccessAndFaultListener{
            override fun onSuccess(resultString: String) {
                val jsonObject = JSONObject(resultString)
                if (jsonObject.optInt("code", -1) == 0) {
                    val gson = Gson()
                    val areaList = gson.fromJson<MutableList<Area>>(JSONObject(resultString).optString("data"), object : TypeToken<MutableList<Area>>() {
                    }.type)
                    // Only a non-empty list reaches changeJsonData; with none, the picker later
                    // opens with empty columns.
                    if (areaList != null && areaList.size > 0) {
                        changeJsonData(areaList)
                    }
                } else {
                    Toast.makeText(this@SelectAreaGradeActivity, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFault(errorMsg: String) {
                Toast.makeText(this@SelectAreaGradeActivity, errorMsg, Toast.LENGTH_SHORT).show()
            }

        }))
    }

    /**
     * 组装省市数据
     */
    fun changeJsonData(list: MutableList<Area>) {
        // The provinces are the entries whose parentId is "1". Entries are appended without
        // clearing, which is why the single call from the handler matters.
        for (i in list.indices) {
            if ("1" == list[i].parentId) {
                options1Items.add(list[i])
            }
        }
        for (i in options1Items.indices) {
            // Each province gets a fresh listArea holding the entries whose parentId equals its id
            // as text; e.g. a province with id 5 collects the entries with parentId "5".
            options1Items[i].listArea = mutableListOf()
            for (j in list.indices) {
                // A province with a null id keeps an empty city list.
                if (options1Items[i].id != null && options1Items[i].id!!.toString() == list[j].parentId) {
                    options1Items[i].listArea!!.add(list[j])
                }
            }
            // The same list object is added, so options2Items stays index-aligned with
            // options1Items.
            options2Items.add(options1Items[i].listArea!!)
        }
    }

    /**
     * 设置省市弹框选择
     */
    private fun showPickerView() {
        // The callback gets the chosen column indices and maps them back through options1Items and
        // options2Items.
        val pvOptionsBuilder = OptionsPickerBuilder(this) { options1, options2, options3, v ->
            val opt1tx = if (options1Items.size > 0) options1Items[options1] else null
            // A city is looked up only when the chosen province has cities, so a province with
            // none yields a null city.
            val opt2tx = if (options2Items.size > 0
                    && options2Items[options1].size > 0)
                options2Items[options1][options2]
            else
                null
            val tx = (if (opt1tx == null) "" else opt1tx.name) + (if (opt2tx == null) "" else opt2tx.name)
            // State changes only when both a province and a city are resolved; otherwise the
            // earlier choice stays.
            if (opt1tx != null && opt2tx != null) {
                databind.tvSelectProvince.text = opt1tx.name
                databind.tvSelectCity.text = opt2tx.name
                provinceId = opt1tx.id
                provinceName = opt1tx.name
                cityId = opt2tx.id
                cityName = opt2tx.name
                isClick = true
                if (baseGrade != null && provinceId != null && cityId != null) {

                }
            }
        }.setLayoutRes(R.layout.pickerview_options_custom, SelectAreaGradeActivityPickerCustomListener(this))
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setOutSideColor(0x00000000) //设置外部遮罩颜色
                .setOutSideCancelable(false) //点击外部不dismiss
                .setContentTextSize(16) //设置文字大小
        pvOptions = pvOptionsBuilder.setTypeface(MainApplication.INSTANCE.typeface).build()
        // Two lists give two linked columns, so the second column shows options2Items at the
        // chosen province's index.
        pvOptions!!.setPicker(options1Items, options2Items)
        pvOptions!!.show()
        // Back-key cancel is turned off, matching the disabled outside dismissal.
        pvOptions!!.setKeyBackCancelable(false)
    }


    /**
     * 赋值某一年级的 学年名称
     */
    fun initGrade() {
        // Maps gradeCode "1" to "12" onto the twelve labels; other codes change nothing, and a
        // later entry with the same code overwrites an earlier one.
        for (grade in listGrade!!) {
            if ("1" == grade.gradeCode) {
                databind.tvGradeOne.text = grade.gradeName
            }
            if ("2" == grade.gradeCode) {
                databind.tvGradeTwo.text = grade.gradeName
            }
            if ("3" == grade.gradeCode) {
                databind.tvGradeThree.text = grade.gradeName
            }
            if ("4" == grade.gradeCode) {
                databind.tvGradeFour.text = grade.gradeName
            }
            if ("5" == grade.gradeCode) {
                databind.tvGradeFive.text = grade.gradeName
            }
            if ("6" == grade.gradeCode) {
                databind.tvGradeSix.text = grade.gradeName
            }
            if ("7" == grade.gradeCode) {
                databind.tvGradeSeven.text = grade.gradeName
            }
            if ("8" == grade.gradeCode) {
                databind.tvGradeEight.text = grade.gradeName
            }
            if ("9" == grade.gradeCode) {
                databind.tvGradeNine.text = grade.gradeName
            }
            if ("10" == grade.gradeCode) {
                databind.tvGradeTen.text = grade.gradeName
            }
            if ("11" == grade.gradeCode) {
                databind.tvGradeEleven.text = grade.gradeName
            }
            if ("12" == grade.gradeCode) {
                databind.tvGradeTwlve.text = grade.gradeName
            }
        }
    }

    /**
     * 设置年级背景UI
     */
    private fun selectGrade(position: Int) {
        // The label at position 1 to 12 gets white text and the blue background, and every other
        // label gets gray text and the plain grade background; -1 resets all of them.
        if (position == 1) {
            databind.tvGradeOne.setTextColor(resources.getColor(R.color.ffffff))
        } else {
            databind.tvGradeOne.setTextColor(resources.getColor(R.color.text_color_gray_level_four))
        }
        if (position == 2) {
            databind.tvGradeTwo.setTextColor(resources.getColor(R.color.ffffff))
        } else {
            databind.tvGradeTwo.setTextColor(resources.getColor(R.color.text_color_gray_level_four))
        }
        if (position == 3) {
            databind.tvGradeThree.setTextColor(resources.getColor(R.color.ffffff))
        } else {
            databind.tvGradeThree.setTextColor(resources.getColor(R.color.text_color_gray_level_four))
        }
        if (position == 4) {
            databind.tvGradeFour.setTextColor(resources.getColor(R.color.ffffff))
        } else {
            databind.tvGradeFour.setTextColor(resources.getColor(R.color.text_color_gray_level_four))
        }
        if (position == 5) {
            databind.tvGradeFive.setTextColor(resources.getColor(R.color.ffffff))
        } else {
            databind.tvGradeFive.setTextColor(resources.getColor(R.color.text_color_gray_level_four))
        }
        if (position == 6) {
            databind.tvGradeSix.setTextColor(resources.getColor(R.color.ffffff))
        } else {
            databind.tvGradeSix.setTextColor(resources.getColor(R.color.text_color_gray_level_four))
        }
        if (position == 7) {
            databind.tvGradeSeven.setTextColor(resources.getColor(R.color.ffffff))
        } else {
            databind.tvGradeSeven.setTextColor(resources.getColor(R.color.text_color_gray_level_four))
        }
        if (position == 8) {
            databind.tvGradeEight.setTextColor(resources.getColor(R.color.ffffff))
        } else {
            databind.tvGradeEight.setTextColor(resources.getColor(R.color.text_color_gray_level_four))
        }
        if (position == 9) {
            databind.tvGradeNine.setTextColor(resources.getColor(R.color.ffffff))
        } else {
            databind.tvGradeNine.setTextColor(resources.getColor(R.color.text_color_gray_level_four))
        }
        if (position == 10) {
            databind.tvGradeTen.setTextColor(resources.getColor(R.color.ffffff))
        } else {
            databind.tvGradeTen.setTextColor(resources.getColor(R.color.text_color_gray_level_four))
        }
        if (position == 11) {
            databind.tvGradeEleven.setTextColor(resources.getColor(R.color.ffffff))
        } else {
            databind.tvGradeEleven.setTextColor(resources.getColor(R.color.text_color_gray_level_four))
        }
        if (position == 12) {
            databind.tvGradeTwlve.setTextColor(resources.getColor(R.color.ffffff))
        } else {
            databind.tvGradeTwlve.setTextColor(resources.getColor(R.color.text_color_gray_level_four))
        }

        databind.tvGradeOne.setBackgroundResource(if (position == 1) R.drawable.select_blue_new_bg else R.drawable.select_grade_new_bg)
        databind.tvGradeTwo.setBackgroundResource(if (position == 2) R.drawable.select_blue_new_bg else R.drawable.select_grade_new_bg)
        databind.tvGradeThree.setBackgroundResource(if (position == 3) R.drawable.select_blue_new_bg else R.drawable.select_grade_new_bg)
        databind.tvGradeFour.setBackgroundResource(if (position == 4) R.drawable.select_blue_new_bg else R.drawable.select_grade_new_bg)
        databind.tvGradeFive.setBackgroundResource(if (position == 5) R.drawable.select_blue_new_bg else R.drawable.select_grade_new_bg)
        databind.tvGradeSix.setBackgroundResource(if (position == 6) R.drawable.select_blue_new_bg else R.drawable.select_grade_new_bg)
        databind.tvGradeSeven.setBackgroundResource(if (position == 7) R.drawable.select_blue_new_bg else R.drawable.select_grade_new_bg)
        databind.tvGradeEight.setBackgroundResource(if (position == 8) R.drawable.select_blue_new_bg else R.drawable.select_grade_new_bg)
        databind.tvGradeNine.setBackgroundResource(if (position == 9) R.drawable.select_blue_new_bg else R.drawable.select_grade_new_bg)
        databind.tvGradeTen.setBackgroundResource(if (position == 10) R.drawable.select_blue_new_bg else R.drawable.select_grade_new_bg)
        databind.tvGradeEleven.setBackgroundResource(if (position == 11) R.drawable.select_blue_new_bg else R.drawable.select_grade_new_bg)
        databind.tvGradeTwlve.setBackgroundResource(if (position == 12) R.drawable.select_blue_new_bg else R.drawable.select_grade_new_bg)

        // Resolves the position to the listGrade entry whose gradeCode equals it as text, e.g. 8
        // matches "8"; the last match wins. Before the grade list loads, a tap only changes the
        // look.
        if (position != -1 && listGrade != null) {
            if (listGrade!!.size > 0) {
                for (baseGrade in listGrade!!) {
                    if (position.toString() == baseGrade.gradeCode) {//选中
                        this.baseGrade = baseGrade
                    }
                }
            }
        }
        if (baseGrade != null && cityId != null && provinceId != null) {
        }
    }


    /**
     * 更新用户的学年地区接口
     */
    fun updateGradeArea() {
        val json = JSONObject()
        // The user id comes from the intent's user on first login, otherwise from userInfoStore.
        if (intent.getSerializableExtra("user") != null) {//登录
            json.put("id", userInfo!!.id)
        } else {
            json.put("id", userInfoStore.id)
        }
        // baseGrade, provinceId and cityId must all be non-null here; onClick checks this before
        // calling.
        json.put("gradeId", baseGrade!!.id)
        json.put("provinceId", provinceId!!.toString())
        json.put("cityId", cityId!!.toString())
        // The dialog is shown only if it is not already showing, so a repeated tap does not stack
        // another one.
        if (!dialog.isShowing){
            dialog.show()
        }
        DataSubscribe.requstTwo("update", "user",json,OnSuccessAndFaultSub(object : OnSuccessAndFaultListener{
            override fun onSuccess(resultString: String) {
                // Both callbacks dismiss the dialog first, so it never stays open after the
                // request ends.
                if (dialog.isShowing){
                    dialog.dismiss()
                }
                val jsonObject = JSONObject(resultString)
                if (jsonObject.optInt("code", -1) == 0) {
                    // On first login the user from the intent, with the chosen grade and area, is
                    // saved and the home page opened.
                    // This page and both login pages are then closed, so back does not return to
                    // them.
                    if (type == 0) {//登录首次选择学年和地区,跳到首页
                        //save User, with the grade and area just chosen
                        userInfo!!.gradeId = baseGrade!!.id
                        userInfo!!.gradeCode = baseGrade!!.gradeCode
                        userInfo!!.gradeName = baseGrade!!.gradeName
                        userInfo!!.provinceId = provinceId!!.toString()
                        userInfo!!.provinceName = provinceName
                        userInfo!!.cityId = cityId!!.toString()
                        userInfo!!.cityName = cityName
                        // The user is saved before the home page opens.
                        SharedPreferencesUtils.saveUser(userInfo!!, this@SelectAreaGradeActivity)
                        startActivity(Intent(this@SelectAreaGradeActivity, HomePageActivity::class.java))
                        AppManager.appManager.finishActivity(SelectAreaGradeActivity::class.java)
                        AppManager.appManager.finishActivity(InputCodeActivity::class.java)
                        AppManager.appManager.finishActivity(LoginActivity::class.java)
                    } else if (type == 1) {//修改
                        // In edit mode each stored field is replaced only when the new value is
                        // present, and ids only when positive; e.g. provinceId 5 is stored as "5".
                        if (baseGrade != null && baseGrade!!.id != null && baseGrade!!.id!! > 0) {
                            userInfoStore.gradeId = baseGrade!!.id
                        }
                        if (baseGrade != null && baseGrade!!.gradeName != null) {
                            userInfoStore.gradeName = baseGrade!!.gradeName
                        }
                        if (provinceId != null && provinceId!!.toInt() > 0) {
                            userInfoStore.provinceId = provinceId!!.toInt().toString()
                        }
                        if (cityId != null && cityId!!.toInt() > 0) {
                            userInfoStore.cityId = cityId!!.toInt().toString()
                        }
                        if (provinceName != null) {
                            userInfoStore.provinceName = provinceName
                        }
                        if (cityName != null) {
                            userInfoStore.cityName = cityName
                        }
                        // The updated store is saved and then posted on EventBus, so subscribers
                        // get the same object that was just saved.
                        SharedPreferencesUtils.saveUser(userInfoStore, this@SelectAreaGradeActivity)
                        EventBus.getDefault().post(userInfoStore)
                        // The page closes and then confirms with a toast; type values other than 0
                        // and 1 do nothing on success.
                        AppManager.appManager.finishActivity(SelectAreaGradeActivity::class.java)
                        Toast.makeText(this@SelectAreaGradeActivity, "更新成功", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // On a nonzero code the page stays open, so the user can try again.
                    Toast.makeText(this@SelectAreaGradeActivity, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show()
                }
            }

            // On a failed request the dialog is dismissed, the error is shown as a toast and then
            // logged.
            override fun onFault(errorMsg: String) {
                if (dialog.isShowing){
                    dialog.dismiss()
                }
                Toast.makeText(this@SelectAreaGradeActivity, errorMsg, Toast.LENGTH_SHORT).show()
                Log.d(HomePageFragment::class.java.name, "HomePageFragment====================NETREFRESHUSER/--errorMsg--" + errorMsg)
            }

        }))
    }


    override fun onClick(v: View) {
        when (v.id) {
            // Each grade label sets isClick and passes its own grade number to selectGrade.
            R.id.tv_grade_one -> {
                isClick = true
                selectGrade(1)
            }
            R.id.tv_grade_two -> {
                isClick = true
                selectGrade(2)
            }
            R.id.tv_grade_three -> {
                isClick = true
                selectGrade(3)
            }
            R.id.tv_grade_four -> {
                isClick = true
                selectGrade(4)
            }
            R.id.tv_grade_five -> {
                isClick = true
                selectGrade(5)
            }
            R.id.tv_grade_six -> {
                isClick = true
                selectGrade(6)
            }
            R.id.tv_grade_ten -> {
                isClick = true
                selectGrade(10)
            }
            R.id.tv_grade_eleven -> {
                isClick = true
                selectGrade(11)
            }
            R.id.tv_grade_twlve -> {
                isClick = true
                selectGrade(12)
            }
            R.id.tv_grade_seven -> {
                isClick = true
                selectGrade(7)
            }
            R.id.tv_grade_eight -> {
                isClick = true
                selectGrade(8)
            }
            R.id.tv_grade_nine -> {
                isClick = true
                selectGrade(9)
            }
            // Closes this page through AppManager instead of calling finish directly.
            R.id.li_back -> {//返回
                AppManager.appManager.finishActivity(SelectAreaGradeActivity::class.java)
            }
            R.id.re_select_area -> {//选择省市
                // The picker can open before initArea has finished, and then its lists are still
                // empty.
                showPickerView()
            }
            R.id.tv_open -> {
                // Checks happen in order: a missing grade is reported first, then a missing area;
                // e.g. a chosen grade without a city shows "请选择地区".
                if (baseGrade != null && provinceId != null && cityId != null) {
                    updateGradeArea()
                } else if (baseGrade == null) {
                    Toast.makeText(this, "请选择所属年级", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this, "请选择地区", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

}
