/*
 * Wires the two buttons of a custom picker layout to the activity's pvOptions picker. tv_sure
 * hides the area placeholder views and shows the province, city and area views, then has the
 * picker return its data and close. img_close only closes the picker.
 */
package com.landezo.fullcomposition.app

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bigkoo.pickerview.listener.CustomListener
import com.landezo.fullcomposition.R

class SelectAreaGradeActivityPickerCustomListener(val activity: SelectAreaGradeActivity) : CustomListener {
    override fun customLayout(v: View?) {
        // v is the custom layout and must contain both tv_sure and img_close.
        val tvSure = v!!.findViewById<View>(R.id.tv_sure) as TextView
        val imgClose = v.findViewById<View>(R.id.img_close) as ImageView
        tvSure.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                activity.databind.tvPleaseSelectArea.visibility = View.GONE
                activity.databind.imagePleaseQianArrow.visibility = View.GONE
                activity.databind.tvSelectProvince.visibility = View.VISIBLE
                activity.databind.tvSelectCity.visibility = View.VISIBLE
                activity.databind.imageQianArrow.visibility = View.VISIBLE
                activity.databind.liSelectArea.visibility = View.VISIBLE
                // pvOptions must be set on the activity before either button is clicked, because
                // both handlers dereference it with !!.
                activity.pvOptions!!.returnData()
                activity.pvOptions!!.dismiss()
            }

        })
        imgClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                activity.pvOptions!!.dismiss()
            }

        })

    }


}
