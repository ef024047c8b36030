/*
 * Reads a JSON response and copies data.theme and data.content into the shared
 * Constants.compositionTitleTip and compositionContentTip fields. Each field is copied only when
 * StringUtils.isEmpty rejects it, and a missing data object leaves both earlier values in place.
 * Failures are ignored.
 */
package com.landezo.fullcomposition.app

import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultListener
import com.landezo.fullcomposition.library.utils.StringUtils
import org.json.JSONObject

class HomePageActivityCompositionTipListener : OnSuccessAndFaultListener {
    override fun onSuccess(resultString: String) {
        if (!StringUtils.isEmpty(resultString)) {
            val jsonObject = JSONObject(resultString)
            if (jsonObject.optJSONObject("data") != null) {
                // optString returns an empty string for a missing key, so an absent theme fails
                // this check and the previous tip stays.
                if (!StringUtils.isEmpty(jsonObject.optJSONObject("data").optString("theme"))) {
                    Constants.compositionTitleTip = jsonObject.optJSONObject("data").optString("theme")
                }
                if (!StringUtils.isEmpty(jsonObject.optJSONObject("data").optString("content"))) {
                    Constants.compositionContentTip = jsonObject.optJSONObject("data").optString("content")
                }
            }

        }
    }

    override fun onFault(errorMsg: String) {
    }
}
