/*
 * Handles a response with code 0 and non-null data by parsing data into a list of VideoBean and
 * storing it in Constants.stepList. Any other response, or a null parse result, leaves stepList
 * unchanged. Faults are only logged.
 */
package com.landezo.fullcomposition.app

import android.util.Log
import com.google.gson.Gson
import com.landezo.fullcomposition.app.data.VideoBean
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultListener
import org.json.JSONObject

class HomePageActivityHomeListener : OnSuccessAndFaultListener {
    override fun onSuccess(resultString: String) {
        val gson = Gson()
        val stepObj = JSONObject(resultString)
        if (stepObj.optInt("code", -1) == 0) {
            if (!stepObj.isNull("data")) {

                val jsonObject = JSONObject(resultString)
                // The TypeToken subclass keeps the ArrayList<VideoBean> type, so Gson builds
                // VideoBean elements and not maps.
                val type = HomePageActivityHomeTypeToken().type
                (gson.fromJson<Any>(jsonObject.optString("data"), type) as? ArrayList<VideoBean>)?.let { Constants.stepList = it }
            }
        }
    }

    override fun onFault(errorMsg: String) {
        Log.d(HomePageActivity::class.java.name, "HomePageFragment====================NETCENTRIALCONTENTLIST/--errorMsg--" + errorMsg)

    }
}
