/*
 * Network result listener whose success and failure handlers both ignore their input and do
 * nothing.
 */
package com.landezo.fullcomposition.library.utils

import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultListener

class PopupMaterialInfoCallback: OnSuccessAndFaultListener {
    override fun onFault(errorMsg: String) {
    }

    override fun onSuccess(resultString: String) {
    }
}
