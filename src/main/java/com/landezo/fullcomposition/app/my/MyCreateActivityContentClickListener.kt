/*
 * Handles a tap on one content-type option in MyCreateActivity by storing the chosen child's id
 * and name in Constants, then asking the activity to redraw its content selection from
 * homeTypeBean.
 */
package com.landezo.fullcomposition.app.my

import android.view.View

import com.landezo.fullcomposition.app.data.respone.home.ContentTypeBean
import com.landezo.fullcomposition.app.data.respone.home.HomeTypeAllBean
import com.landezo.fullcomposition.constants.Constants

import kotlin.jvm.internal.Ref

class MyCreateActivityContentClickListener : View.OnClickListener{

    private  var activity : MyCreateActivity
    private  var homeTypeBean : HomeTypeAllBean
    private  var count : Ref.IntRef
    private  var index : Int
    private  var content : ContentTypeBean

    constructor(activity: MyCreateActivity,content : ContentTypeBean, count : Ref.IntRef,index : Int,homeTypeBean : HomeTypeAllBean) {
        this.activity = activity
        this.content = content
        this.count = count
        this.index = index
        this.homeTypeBean = homeTypeBean
    }

    override fun onClick(v: View?) {
        // The item is picked at tap time as count.element plus index, so with element 4 and index
        // 2 item 6 is used; a later change to count shifts the choice.
        Constants.selectContentCreateMomentId = content.list!![count.element + index].childId
        Constants.selectContentCreateMomentName = content.list!![count.element + index].childName
        activity.initContentSelect(homeTypeBean)
    }
}
