/*
 * Callback for a request whose success and failure results are both ignored.
 */
package com.landezo.fullcomposition.app

import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultListener

class HomePageActivityPopupListener : OnSuccessAndFaultListener {
    override fun onSuccess(resultString: String) {

    }

    override fun onFault(errorMsg: String) {
    }
}
