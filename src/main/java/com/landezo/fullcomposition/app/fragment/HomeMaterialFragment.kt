/*
 * Hosts a two-page pager, material first and composition second, switched by two title tabs that
 * also restyle themselves. onCreateView inflates the binding and sizes a status-bar spacer.
 * onLazyLoad then registers with EventBus, builds the child pages and attaches the tab listeners,
 * so onClick relies on that setup having run. onDestroy removes the EventBus registration.
 */
package com.landezo.fullcomposition.app.fragment

import android.databinding.DataBindingUtil
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.umeng.analytics.MobclickAgent
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.adapter.recyclerview.HomeMaterialTwoAdapter
import com.landezo.fullcomposition.app.adapter.viewpager.CommonTwoAdapter
import com.landezo.fullcomposition.app.data.UpdateTypeBean
import com.landezo.fullcomposition.app.fragment.select.HomeCompositionSelectFragment
import com.landezo.fullcomposition.app.fragment.select.HomeMaterialSelectFragment
import com.landezo.fullcomposition.application.MainApplication
import com.landezo.fullcomposition.constants.UmengAccountConstants
import com.landezo.fullcomposition.databinding.FragmentHomeMaterialBinding
import com.landezo.fullcomposition.library.utils.Utils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeMaterialFragment : BaseFragment(), View.OnClickListener {


    /**
     * Never assigned or read in this class.
     */
    var adapter: HomeMaterialTwoAdapter? = null
    lateinit var adapterCommont: CommonTwoAdapter
    lateinit var databind: FragmentHomeMaterialBinding
    lateinit var list: ArrayList<BaseFragment>
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        databind = DataBindingUtil.inflate(inflater, R.layout.fragment_home_material, container, false)
        // Utils.getStateBar() returning 0 is treated as "unknown", so the common_dp20 dimension is
        // used as the height instead.
        val statusBarHeight = if (Utils.getStateBar() == 0) {
            resources.getDimensionPixelOffset(R.dimen.common_dp20)
        } else {
            Utils.getStateBar()
        }
        setStatusHeight(statusBarHeight)
        // Only on KitKat and later does the spacer view take the status height, pushing the
        // content below a translucent status bar.
        if (databind.frame != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            databind.viewFrame!!.layoutParams.height = getStatusHeight()
        }
        databind.tvMaterial.typeface = MainApplication.INSTANCE.typefaceM
        databind.tvComposition.typeface = MainApplication.INSTANCE.typefaceM
        return databind.root
    }

    override fun onLazyLoad() {
        // EventBus refuses to register an object without @Subscribe methods, so the two handlers
        // below are what make this call succeed.
        EventBus.getDefault().register(this)
        list = java.util.ArrayList<BaseFragment>()
        // List order fixes the pager indices: 0 is the material page and 1 is the composition
        // page, which onClick relies on.
        list.add(HomeMaterialSelectFragment())
        list.add(HomeCompositionSelectFragment())
        adapterCommont = CommonTwoAdapter(childFragmentManager, list)
        databind.viewpager.adapter = adapterCommont
        // With only two pages, a limit of 2 keeps both child fragments alive while the user
        // switches tabs.
        databind.viewpager.offscreenPageLimit = 2
        initListener()

    }

    fun initListener() {
        databind.tvMaterial.setOnClickListener(this)
        databind.tvComposition.setOnClickListener(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
    /**
     * Handlers run on the main thread; both bodies are empty, so receiving these events changes
     * nothing.
     */
    @Subscribe(threadMode= ThreadMode.MAIN)
    fun update(data:Int){

    }
    @Subscribe(threadMode= ThreadMode.MAIN)
    fun updateBean(bean: UpdateTypeBean) {

    }


    /**
     * Each branch moves the pager, swaps the blue and grey text colours, and shows only the active
     * tab's indicator view, so both tabs stay consistent.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tv_composition//全科作文
            -> {
                // Logged only when leaving page 0, so tapping the already active composition tab
                // records no event.
                if (databind.viewpager.currentItem==0){
                    MobclickAgent.onEvent(MainApplication.INSTANCE, UmengAccountConstants.FULLCOMPOSITIONCLICK);
                }
                databind.viewpager.currentItem = 1
                databind.tvMaterial.setTextColor(resources.getColor(R.color.black_565656))
                databind.tvComposition.setTextColor(resources.getColor(R.color.text_color_blue))
                databind.viewMaterial.visibility = View.GONE
                databind.viewComposition.visibility = View.VISIBLE

            }
            R.id.tv_material//写作素材
            -> {
                // Likewise, this is logged only when coming from page 1.
                if (databind.viewpager.currentItem==1){
                    MobclickAgent.onEvent(MainApplication.INSTANCE, UmengAccountConstants.MATERIALCLICK)
                }
                databind.viewpager.currentItem = 0
                databind.tvMaterial.setTextColor(resources.getColor(R.color.text_color_blue))
                databind.tvComposition.setTextColor(resources.getColor(R.color.black_565656))
                databind.viewMaterial.visibility = View.VISIBLE
                databind.viewComposition.visibility = View.GONE
            }
        }
    }

}
