/*
 * Shows a single splash image, centred in its parent. The image's size is derived from the screen
 * height. onCreateView must run before onLazyLoad, because onLazyLoad writes to the binding that
 * onCreateView creates.
 */
package com.landezo.fullcomposition.app.fragment

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.databinding.FragmentSplashOneBinding

class SplashOneFragment:BaseFragment(){
    lateinit var databind: FragmentSplashOneBinding
    override fun onLazyLoad() {
        // The height leaves common_dp220 of vertical room. Multiplying before dividing keeps
        // integer precision: a height of 2339 gives a width of exactly 432.
        val height =Constants.HEIGHT-resources.getDimensionPixelOffset(R.dimen.common_dp220)
        // keep the image's 432:2339 aspect ratio
        val width = height*432/2339
        var params=RelativeLayout.LayoutParams(width,height)
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        databind.image.layoutParams=params

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        databind= DataBindingUtil.inflate(inflater, R.layout.fragment_splash_one, container, false)
        return databind.root
    }
}
