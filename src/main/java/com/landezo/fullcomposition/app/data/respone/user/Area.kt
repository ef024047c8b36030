/*
 * Holds one area that may nest child areas in listArea. As an IPickerViewData, it supplies its
 * name as the picker label.
 */
package com.landezo.fullcomposition.app.data.respone.user

import com.contrarywind.interfaces.IPickerViewData

class Area: IPickerViewData {
    var cidx: String?=null
    var fullName: String?=null
    var id: Long?=null
    var level: String?=null
    var listArea: MutableList<Area>?=null
    var location: String?=null
    var name: String?=null
    var parentId: String?=null
    var pinYin: String?=null

    /**
     * Returns null when name is unset.
     */
    override fun getPickerViewText(): String? {
        return name
    }

}
