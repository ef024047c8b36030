/*
 * Asks the server, through DataSubscribe.requstTwo, whether the stored user has paid for a video
 * group, and reports the answer to an IkoneOnClickType callback. The request carries the user id
 * from Constants.userInfoStore, the group id and Constants.LITTLESTYLE. A response code of 10
 * becomes onClick(1, string). Any other code, a missing code or a network failure becomes
 * onClick(0, string). The caller's string is passed back unchanged.
 */
package com.landezo.fullcomposition.library.utils

import android.content.Context
import android.util.Log

import com.landezo.fullcomposition.app.fragment.HomePageFragment
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.library.net.subscribe.DataSubscribe
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultListener
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultSub

import org.json.JSONObject

/**
 * 检查是否收费
 */
class PayChectUtils {
    companion object {
        fun isPay(context: Context, videoGroupId: Int,string: String, ikoneOnClick: DIalogUtils.IkoneOnClickType) {
            val paramsjson = JSONObject()
            paramsjson.put("id", Constants.userInfoStore.id)
            paramsjson.put("videoGroupId", videoGroupId)
            paramsjson.put("materialLevelType", Constants.LITTLESTYLE)
            DataSubscribe.requstTwo(
                    "isPay", "user", paramsjson, OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
                override fun onSuccess(resultString: String) {
                    val jsonObject = JSONObject(resultString)
                    // A response without "code" reads as -1 and so lands in the else branch, like
                    // any code other than 10.
                    val intcode = jsonObject.optInt("code", -1)
                    when (intcode) {
                        10 -> ikoneOnClick.onClick(1,string)
                        else -> ikoneOnClick.onClick(0,string)
                    }
                }

                // Failures report 0, exactly like a non-10 code, so the callback cannot tell a
                // network error from an answer of "not paid".
                override fun onFault(errorMsg: String) {
                    ikoneOnClick.onClick(0,string)
                    Log.d(HomePageFragment::class.java.name, ("HomePageFragment====================" +
                            "NETREFRESHUSER/--errorMsg--" + errorMsg))
                }
            }))
        }
    }
}
