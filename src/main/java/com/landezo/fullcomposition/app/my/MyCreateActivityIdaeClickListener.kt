/*
 * Handles a tap on one idea option in MyCreateActivity by writing the chosen child's id and name
 * into the idea selection fields of Constants, then calling initIdaeSelect to redraw.
 */
package com.landezo.fullcomposition.app.my

import android.view.View

import com.landezo.fullcomposition.app.data.respone.home.CentrialTypeBean
import com.landezo.fullcomposition.app.data.respone.home.HomeTypeAllBean
import com.landezo.fullcomposition.constants.Constants

import kotlin.jvm.internal.Ref

class MyCreateActivityIdaeClickListener : View.OnClickListener{

    private  var activity : MyCreateActivity
    private  var homeTypeBean : HomeTypeAllBean
    private  var count : Ref.IntRef
    private  var index : Int
    private  var content : CentrialTypeBean

    constructor(activity: MyCreateActivity,content : CentrialTypeBean, count : Ref.IntRef,index : Int,homeTypeBean : HomeTypeAllBean) {
        this.activity = activity
        this.content = content
        this.count = count
        this.index = index
        this.homeTypeBean = homeTypeBean
    }

    override fun onClick(v: View?) {
        // The position is count.element plus index, read when tapped rather than when built, so
        // element 3 and index 1 selects item 4.
        Constants.selectIdeaCreateMomentId = content.list!![count.element + index].childId
        Constants.selectIdeaCreateMomentName = content.list!![count.element + index].childName
        activity.initIdaeSelect(homeTypeBean)
    }
}
