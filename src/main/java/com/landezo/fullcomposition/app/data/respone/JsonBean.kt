/*
 * Province entry for a picker wheel, holding nested city entries that each carry a list of area
 * names. Fields are private behind accessors; setters accept only non-null values, while getters
 * return null until something is set.
 */
package com.landezo.fullcomposition.app.data.respone

import com.contrarywind.interfaces.IPickerViewData

class JsonBean : IPickerViewData {

    /**
     * name : 北京
     * city : [{"name":"北京","area":["东城","西城","崇文","宣武","朝阳"]}]
     */

    private var name: String? = null
    private var city: List<CityBean>? = null

    fun getName(): String? {
        return name
    }

    fun setName(name: String) {
        this.name = name
    }

    fun getCityList(): List<CityBean>? {
        return city
    }

    fun setCityList(city: List<CityBean>) {
        this.city = city
    }

    /**
     * The picker label is the province name, so it is null while unset.
     */
    override fun getPickerViewText(): String? {
        return this.name
    }

    class CityBean {
        /**
         * name : 北京
         * area : ["东城","西城","崇文","宣武","朝阳"]
         */

        var name: String? = null
        var area: List<String>? = null
    }
}
