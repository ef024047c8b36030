package com.landezo.fullcomposition.library.net.utils

import org.json.JSONException

/**
 * 回调
 */

interface OnSuccessAndFaultListener {

    /**
     * 成功返回
     */
    @Throws(JSONException::class)
    fun onSuccess(resultString: String)

    /**
     * 失败返回
     */
    fun onFault(errorMsg: String)
}
