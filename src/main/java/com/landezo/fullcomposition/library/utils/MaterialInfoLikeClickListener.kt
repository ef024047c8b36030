/*
 * Sends a collect or disCollect request for one material to the composition service. Once the
 * server answers with code 0, it flips the local isCollet flag, posts an UpdateTypeBean of type 12
 * carrying the same bean on EventBus, and swaps the like icon. The bean is changed in place, so
 * every holder of that object sees the new state. Nothing changes locally until the success
 * callback runs.
 */
package com.landezo.fullcomposition.library.utils

import android.view.View
import android.widget.ImageView

import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.data.UpdateTypeBean
import com.landezo.fullcomposition.app.data.respone.home.RecommendCompositionBean
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.library.net.subscribe.DataSubscribe
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultListener
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultSub


import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Toggles the collect state of data: isCollet 1 sends "disCollect", any other value sends
 * "collect". data must be non-null.
 */
class MaterialInfoLikeClickListener(private val data:RecommendCompositionBean?,private val image_like:ImageView):View.OnClickListener{
    override fun onClick(p0: View?) {
       if (data!!.isCollet==1){
           val userJson = JSONObject()
           userJson.put("userId", Constants.userInfoStore.id)
           userJson.put("materialId", this.data!!.id)
           userJson.put("materialLevelType", Constants.LITTLESTYLE)
           DataSubscribe.requstTwo("disCollect", "composition", userJson, OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
               override fun onSuccess(resultString: String) {
                   if (!StringUtils.isEmpty(resultString)) {
                       val jsonObject = JSONObject(resultString)
                       // A missing or non-integer code falls back to -1, so only an explicit code
                       // 0 counts as success. A body that is not JSON makes the JSONObject
                       // constructor throw.
                       val code = jsonObject.optInt("code", -1)
                       if (code == 0) {
                           // Mirrors the server state: 1 becomes 0, so the next click takes the
                           // collect branch.
                           data!!.isCollet = 0
                           val updateTypeBean = UpdateTypeBean()
                           updateTypeBean.type = 12
                           updateTypeBean.data = data
                           EventBus.getDefault().post(updateTypeBean)
                           image_like.setImageResource(R.mipmap.ic_like_null)
                       }
                   }
               }

               // A failed request leaves the flag and the icon unchanged.
               override fun onFault(errorMsg: String) {

               }
           }))
       }else{
           val userJson = JSONObject()
           userJson.put("userId", Constants.userInfoStore.id)
           userJson.put("materialId", this.data!!.id)
           userJson.put("materialLevelType", Constants.LITTLESTYLE)
           // Sends the same payload as the disCollect branch; only the action name differs.
           DataSubscribe.requstTwo("collect", "composition", userJson, OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
               override fun onSuccess(resultString: String) {
                   if (!StringUtils.isEmpty(resultString)) {
                       val jsonObject = JSONObject(resultString)
                       val code = jsonObject.optInt("code", -1)
                       if (code == 0) {
                           // Marks the material as collected, so the next click sends disCollect;
                           // for example, a starting isCollet of 0 or 2 both end up as 1.
                           data!!.isCollet = 1
                           val updateTypeBean = UpdateTypeBean()
                           updateTypeBean.type = 12
                           updateTypeBean.data = data
                           EventBus.getDefault().post(updateTypeBean)
                           image_like.setImageResource(R.mipmap.ic_like_blue)
                       }
                   }
               }

               override fun onFault(errorMsg: String) {

               }
           }))
       }
    }

}
