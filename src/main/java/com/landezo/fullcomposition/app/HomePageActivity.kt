package com.landezo.fullcomposition.app

import android.content.SharedPreferences
import android.databinding.DataBindingUtil
import android.os.Build
import android.os.Bundle
import android.transition.Explode
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.RadioGroup
import android.widget.RelativeLayout

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.shadow.lib.Shadow
import com.umeng.socialize.UMShareListener
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.base.BaseActivity
import com.landezo.fullcomposition.app.data.AdvertismentBean
import com.landezo.fullcomposition.app.fragment.BaseFragment
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.databinding.ActivityHomePageBinding
import com.landezo.fullcomposition.library.net.subscribe.DataSubscribe
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultListener
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultSub
import com.landezo.fullcomposition.library.utils.SharedPreferencesUtils
import com.landezo.fullcomposition.library.utils.StringUtils
import com.landezo.fullcomposition.library.utils.SystemStyleStatusUtils
import com.landezo.fullcomposition.library.utils.Utils

import java.io.File
import java.util.ArrayList
import java.util.Stack

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Home screen hosting the tabbed view pager. It also loads two image popups, one tied to the third
 * tab and one to the fourth, each of which is shown only while its flag is false.
 */
class HomePageActivity : BaseActivity(), RadioGroup.OnCheckedChangeListener, UMShareListener {

    var mStack: Stack<View>? = null
    var mStackTwo: Stack<View>? = null
    private var mStackLiOne: Stack<View>? = null
    private var mStackLiTwo: Stack<View>? = null
    private var mStackLiThree: Stack<View>? = null
    lateinit var list: ArrayList<BaseFragment>
    private var mImageFile: File? = null
    private var isReturn = false
    var isStepFirst = false
    var isWrite = false
    var inflater: LayoutInflater? = null
    lateinit var databind: ActivityHomePageBinding
    lateinit var sharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        // Content transitions must be requested before any content is set on the window, so this
        // runs ahead of super.onCreate and setContentView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
            window.enterTransition = Explode()
            window.exitTransition = Explode()
        }
        super.onCreate(savedInstanceState)
        // Clears the shared selection state kept in Constants, so each new home screen starts
        // without a parent, a combination type or content ids.
        Constants.parentId = null
        Constants.myCombinationTypeId = null
        Constants.contentParentIds.clear()
        Constants.contentIds.clear()
        Constants.userInfoStore = SharedPreferencesUtils.getUser(this)
        sharedPreferences = getSharedPreferences("SPISPOPUP", android.content.Context.MODE_PRIVATE)
        EventBus.getDefault().register(this)
        // Falls back to the common_dp20 dimension when Utils.getStateBar() reports 0.
        setStatusHeight(if (Utils.getStateBar() == 0) resources.getDimensionPixelOffset(R.dimen.common_dp20) else Utils.getStateBar())
        databind = DataBindingUtil.setContentView(this, R.layout.activity_home_page)
        mStack = Stack()
        mStackTwo = Stack()
        mStackLiOne = Stack()
        mStackLiTwo = Stack()
        mStackLiThree = Stack()
        inflater = LayoutInflater.from(this)
        val isStyle = initStyle()
        if (isStyle) {
            SystemStyleStatusUtils.setLightStatusBar(this, true)
            initType()
            initHome()
        }
        // This local shadows the property. The property is set explicitly below and is what the
        // tab handler reads.
        val isStepFirst = sharedPreferences.getBoolean("SPISPOPUPSTEPFIRST", false)
        // Until the stored preference is true, the image is sized and requested. The flag starts
        // false and the request callback may turn it true.
        if (!isStepFirst) {
            this.isStepFirst = false
            // Popup image: 90% of the screen width, 4:3 ratio, centered
            val width = width * 9 / 10
            val layoutParams = RelativeLayout.LayoutParams(width, width * 3 / 4)
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            databind.imgStepFirst.layoutParams = layoutParams
            getAdvertismentStepFirst()
        } else {
            this.isStepFirst = true
        }
        val isWrite = sharedPreferences.getBoolean("SPISPOPUPWRITE", false)
        if (!isWrite) {
            // Same sizing as the step-first popup. A width of 1080 gives 972 by 729.
            val width = width * 9 / 10
            val layoutParams = RelativeLayout.LayoutParams(width, width * 3 / 4)
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            databind.imgWrite.layoutParams = layoutParams
            getAdvertismentWrite()
            this.isWrite = false
        } else {
            this.isWrite = true
        }
        Shadow.sharedInstance().showBanner(this)

    }

    /**
     * Every branch sets the mainTwoOne icon, which is blue only for main_three. It also hides
     * whichever popup does not belong to the chosen tab and posts string events that subscribers
     * match by value.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.main_one -> {
                databind.mainTwoOne.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.mipmap.ic_home_seven_gray), null, null)
                databind.viewpager.currentItem = 0
                SystemStyleStatusUtils.setLightStatusBar(this, true)
                databind.reStepFirst.visibility = View.GONE
                databind.reWrite.visibility = View.GONE
                EventBus.getDefault().post("0x0055")
                EventBus.getDefault().post("0x0057")
            }
            R.id.main_two -> {
                databind.mainTwoOne.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.mipmap.ic_home_seven_gray), null, null)
                databind.viewpager.currentItem = 1
                SystemStyleStatusUtils.setLightStatusBar(this, true)
                databind.reStepFirst.visibility = View.GONE
                databind.reWrite.visibility = View.GONE
                EventBus.getDefault().post("0x0055")
                EventBus.getDefault().post("0x0056")
            }
            R.id.main_three -> {
                databind.mainTwoOne.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.mipmap.ic_home_seven_blue), null, null)
                // The page shown for the third tab depends on LITTLESTYLE. A value of 2 gives page
                // 2, and any other value gives page 5.
                if (Constants.LITTLESTYLE == 2) {
                    databind.viewpager.currentItem = 2
                } else {
                    databind.viewpager.currentItem = 5
                }
                databind.reWrite.visibility = View.GONE
                // The popup appears only while isStepFirst is false. The request callback may flip
                // it at any time, so the result depends on when the tab is checked.
                if (!isStepFirst) {
                    databind.reStepFirst.visibility = View.VISIBLE
                } else {
                    databind.reStepFirst.visibility = View.GONE
                }
                SystemStyleStatusUtils.setLightStatusBar(this, true)
                EventBus.getDefault().post("0x0056")
            }
            R.id.main_four -> {
                databind.mainTwoOne.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.mipmap.ic_home_seven_gray), null, null)
                databind.viewpager.currentItem = 3
                databind.reStepFirst.visibility = View.GONE
                // Same rule as the third tab, using isWrite.
                if (!isWrite) {
                    databind.reWrite.visibility = View.VISIBLE
                } else {
                    databind.reWrite.visibility = View.GONE
                }
                SystemStyleStatusUtils.setLightStatusBar(this, true)
                EventBus.getDefault().post("0x0055")
                EventBus.getDefault().post("0x0056")
            }
            R.id.main_five -> {
                databind.mainTwoOne.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.mipmap.ic_home_seven_gray), null, null)
                databind.viewpager.currentItem = 4
                databind.reStepFirst.visibility = View.GONE
                databind.reWrite.visibility = View.GONE
                SystemStyleStatusUtils.setLightStatusBar(this, true)
                EventBus.getDefault().post("0x0040")
                EventBus.getDefault().post("0x0055")
                EventBus.getDefault().post("0x0056")
            }
        }
    }

    /**
     * Requests the step-first popup image. isStepFirst stays false only when the response has code
     * 0 and a non-empty imgUrl. Every other outcome sets it true so the popup stays hidden. These
     * include an empty body, a missing code (read as -1), a null bean and a fault.
     */
    fun getAdvertismentStepFirst() {
        DataSubscribe.requstTwo(
            "findAdvertStepFirst", "advertsment", JSONObject(),
            OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
                override fun onSuccess(resultString: String) {
                    if (!StringUtils.isEmpty(resultString)) {
                        val jsonObject = JSONObject(resultString)
                        val code = jsonObject.optInt("code", -1)
                        if (code == 0) {
                            val data = jsonObject.optJSONObject("data")
                            // Gson returns null for an empty string, which is what optString gives
                            // when "step" is absent. That case falls to the null check below.
                            val advertismentBean = Gson().fromJson(
                                data.optString("step"),
                                AdvertismentBean::class.java
                            )
                            if (advertismentBean != null) {
                                if (!StringUtils.isEmpty(advertismentBean.imgUrl)) {
                                    isStepFirst = false
                                    Glide.with(this@HomePageActivity)
                                        .load(advertismentBean.imgUrl)
                                        .into(databind.imgStepFirst)
                                } else {
                                    isStepFirst = true
                                }
                            } else {
                                isStepFirst = true
                            }
                        } else {
                            isStepFirst = true
                        }
                    } else {
                        isStepFirst = true
                    }
                }

                override fun onFault(errorMsg: String) {
                    isStepFirst = true
                }
            })
        )

    }

    /**
     * Same flow as getAdvertismentStepFirst, reading "write" and driving isWrite and imgWrite
     * instead.
     */
    fun getAdvertismentWrite() {
        DataSubscribe.requstTwo(
            "findAdvertWrite", "advertsment", JSONObject(),
            OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
                override fun onSuccess(resultString: String) {
                    if (!StringUtils.isEmpty(resultString)) {
                        val jsonObject = JSONObject(resultString)
                        val code = jsonObject.optInt("code", -1)
                        if (code == 0) {
                            val data = jsonObject.optJSONObject("data")
                            val advertismentBean = Gson().fromJson(
                                data.optString("write"),
                                AdvertismentBean::class.java
                            )
                            if (advertismentBean != null) {
                                if (!StringUtils.isEmpty(advertismentBean.imgUrl)) {
                                    isWrite = false
                                    Glide.with(this@HomePageActivity)
                                        .load(advertismentBean.imgUrl)
                                        .into(databind.imgWrite)
                                } else {
                                    isWrite = true
                                }
                            } else {
                                isWrite = true
                            }
                        } else {
                            isWrite = true
                        }
                    } else {
                        isWrite = true
                    }
                }

                override fun onFault(errorMsg: String) {
                    isWrite = true
                }
            })
        )

    }

}
