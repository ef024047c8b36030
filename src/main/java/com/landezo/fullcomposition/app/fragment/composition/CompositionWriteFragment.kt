/*
 * Runs a seven-step composition-writing flow. A ViewPager holds seven child fragments, and above
 * it sits a header row of seven step icons, labels and a small triangle marker. onLazyLoad builds
 * the title bar, pager and header, registers with EventBus and wires the click and page listeners;
 * onDestroy unregisters. Every way of changing step (swipe, header tap, next button or an
 * UpdateTypeBean event) is gated by the shared Constants.narrate data, through isNext or the
 * matching checks in onPageSelected. It then calls compositionSeven with the 1-based step and
 * setTriangle with the 0-based page.
 */
package com.landezo.fullcomposition.app.fragment.composition

import android.databinding.DataBindingUtil
import android.os.Build
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.umeng.analytics.MobclickAgent
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.adapter.viewpager.CompositionWriteAdapter
import com.landezo.fullcomposition.app.data.UpdateTypeBean
import com.landezo.fullcomposition.app.fragment.BaseFragment
import com.landezo.fullcomposition.application.MainApplication
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.constants.UmengAccountConstants
import com.landezo.fullcomposition.databinding.FragmentCompositionWriteBinding
import com.landezo.fullcomposition.library.utils.StringUtils
import com.landezo.fullcomposition.library.utils.Utils

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CompositionWriteFragment : BaseFragment(),View.OnClickListener {
    /**
     * 数据绑定
     */
    lateinit var databind: FragmentCompositionWriteBinding
    /**
     * 适配器
     */
    lateinit var adapter:CompositionWriteAdapter
    /**
     * 页面
     */
    lateinit var  listView:ArrayList<BaseFragment>

    /**
     * Index of the last page accepted by onPageSelected. It starts at 0 to match the pager's first
     * page, and it decides which analytics event is sent when the user moves away from that page.
     */
    var pageCurrent: Int = 0

    /**
     * @desc createView
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with attachToRoot false because the fragment framework adds the returned root
        // to the container itself.
        databind = DataBindingUtil.inflate(inflater,R.layout.fragment_composition_write,container,false)
        return databind.root
    }
    /**
     * Does the setup and registers with EventBus, so the subscriber methods below receive events
     * only after this runs; onDestroy undoes the registration.
     */
    override fun onLazyLoad() {
        EventBus.getDefault().register(this@CompositionWriteFragment)
        // Falls back to the common_dp20 dimension when Utils.stateBar is 0, that is, not yet
        // measured.
        statusHeight = if(Utils.stateBar == 0) resources.getDimensionPixelOffset(R.dimen.common_dp20) else Utils.stateBar
        if(null != databind.frame) {
            // On API 19 and up the frame grows by statusHeight and is padded at the top by the
            // same amount, so its contents sit below the status bar area; below 19 it keeps the
            // plain top-bar height.
            if(Build.VERSION.SDK_INT >= 19) {
                databind.frame!!.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.common_top_height_lower) + statusHeight
                databind.frame!!.setPadding(0,statusHeight,0,0)
            } else {
                databind.frame!!.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.common_top_height_lower)
            }
        }
        // From here on the frame is used unconditionally through !!, not only inside the null
        // check above.
        databind.frame!!.setBackgroundColor(resources.getColor(R.color.ffffff))
        val title: TextView = databind.frame!!.findViewById<View>(R.id.title_bar_title) as TextView
        //显示标题栏右侧按钮
        var right:LinearLayout = databind.frame!!.findViewById<View>(R.id.li_bar_right) as LinearLayout
        right.visibility = View.VISIBLE
        title.text = "一品高分作文"
        title.setTextColor(resources.getColor(R.color.text_color_black))
        // The order of this list fixes page indexes 0 to 6. The step numbers 1 to 7 used
        // throughout the class map onto these pages by subtracting one.
        listView = ArrayList<BaseFragment>()
        listView.add(CompositionSevenOneFragment())
        listView.add(CompositionSevenTwoFragment())
        listView.add(CompositionSevenThreeFragment())
        listView.add(CompositionSevenFourFragment())
        listView.add(CompositionSevenFiveFragment())
        listView.add(CompositionSevenSixFragment())
        listView.add(CompositionSevenSevenFragment())
        adapter = CompositionWriteAdapter(childFragmentManager,listView)
        databind.viewPager.adapter = adapter
        databind.viewPager.pageMargin = resources.getDimensionPixelOffset(R.dimen.common_dp8)
        // A limit of 7 keeps all seven pages alive whichever one is shown, so the child fragments
        // are not destroyed as the user moves between steps.
        databind.viewPager.offscreenPageLimit = 7
        //设置字体
        title.typeface = MainApplication.INSTANCE.typeface
        var rightTitle = databind.frame!!.findViewById<TextView>(R.id.title_bar_right)
        rightTitle.typeface = MainApplication.INSTANCE.typeface
        databind.tvSevenOne.typeface = MainApplication.INSTANCE.typefaceM
        //获取viewpage高度
        databind.viewPager.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                Constants.viewPageHeight = databind.viewPager.height
                databind.viewPager.viewTreeObserver .removeOnGlobalLayoutListener(this)
            }
        })
        //设置tab切换的高
        databind.liSeven.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                Constants.tabChangeHeight = databind.liSeven.height
                databind.liSeven.viewTreeObserver .removeOnGlobalLayoutListener(this)
            }
        })
        // Listeners are attached before setTriangle(0) places the marker under the first step,
        // which matches the pager's starting page.
        setOnClick()
        //设置三角形
        setTriangle(0)
    }

    /**
     * 设置点击事件
     */
    fun setOnClick(){
        // Routes the seven header step backgrounds, the next button and the title bar's right
        // button to onClick.
        databind.imgSevenOneBg.setOnClickListener(this@CompositionWriteFragment)
        databind.imgSevenTwoBg.setOnClickListener(this@CompositionWriteFragment)
        databind.imgSevenThreeBg.setOnClickListener(this@CompositionWriteFragment)
        databind.imgSevenFourBg.setOnClickListener(this@CompositionWriteFragment)
        databind.imgSevenFiveBg.setOnClickListener(this@CompositionWriteFragment)
        databind.imgSevenSixBg.setOnClickListener(this@CompositionWriteFragment)
        databind.imgSevenSevenBg.setOnClickListener(this@CompositionWriteFragment)
        databind.imgNext.setOnClickListener(this@CompositionWriteFragment)
        databind.frame!!.findViewById<LinearLayout>(R.id.li_bar_right).setOnClickListener(this@CompositionWriteFragment)
        //ViewPage滑动监听
        databind.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }
            // A rejected move snaps back without animation and returns before the analytics and
            // header updates, so pageCurrent still holds the last accepted page.
            override fun onPageSelected(position: Int) {
                // Any page after the first needs Constants.narrate to exist.
                if(position > 0 && Constants.narrate.isNull()){
                    databind.viewPager.setCurrentItem(0,false)
                    Toast.makeText(context,"请选择中心句",Toast.LENGTH_SHORT).show()
                    return
                }
                //进入第 2 页前需已填写中心句
                if(position == 1){
                    if(Constants.narrate.isNull()){
                        databind.viewPager.setCurrentItem(0,false)
                        Toast.makeText(context,"请选择中心句",Toast.LENGTH_SHORT).show()
                        return
                    }
                    val one =  Constants.narrate.one!!
                    if(StringUtils.isEmpty(one.twoOneEditString)){
                        databind.viewPager.setCurrentItem(0,false)
                        Toast.makeText(context,"请选择中心句",Toast.LENGTH_SHORT).show()
                        return
                    }

                }
                // Page 2 also needs at least one item in narrate.two.two with a non-empty
                // oneEditString. A failure here sends the user back to page 1, not page 0.
                if(position == 2){
                    //进入第 3 页前选材至少填写一项
                    val two = Constants.narrate.two!!
                    var  isNul = false
                    two.two.forEach {
                            itemChi ->
                        if(!StringUtils.isEmpty(itemChi.oneEditString))
                            isNul = true
                    }
                    if(!isNul){
                        databind.viewPager.setCurrentItem(1,false)
                        Toast.makeText(context,"选材至少填写一项",Toast.LENGTH_SHORT).show()
                        return
                    }

                }
                /**
                 * 友盟统计
                 */
                if(pageCurrent != position){
                    when(pageCurrent){
                        0->{
                            if(Constants.LITTLESTYLE == 1){
                                MobclickAgent.onEvent(MainApplication.INSTANCE,UmengAccountConstants.GO_INTO_ONE_DISCCUSS)
                            }else {
                                MobclickAgent.onEvent(MainApplication.INSTANCE, UmengAccountConstants.GO_INTO_ONE)
                            }
                            EventBus.getDefault().post("0x0041")
                        }
                        1->{
                            if(Constants.LITTLESTYLE == 1){
                                MobclickAgent.onEvent(MainApplication.INSTANCE,UmengAccountConstants.GO_INTO_TWO_DISCCUSS)
                            }else {
                                MobclickAgent.onEvent(MainApplication.INSTANCE, UmengAccountConstants.GO_INTO_TWO)
                            }
                            EventBus.getDefault().post("0x0042")
                        }
                        2->{
                            if(Constants.LITTLESTYLE == 1){
                                MobclickAgent.onEvent(MainApplication.INSTANCE,UmengAccountConstants.GO_INTO_THREE_DISCCUSS)
                            }else {
                                MobclickAgent.onEvent(MainApplication.INSTANCE, UmengAccountConstants.GO_INTO_THREE)
                            }
                            EventBus.getDefault().post("0x0043")
                        }
                        3->{
                            if(Constants.LITTLESTYLE == 1){
                                MobclickAgent.onEvent(MainApplication.INSTANCE,UmengAccountConstants.GO_INTO_FOUR_DISCCUSS)
                            }else {
                                MobclickAgent.onEvent(MainApplication.INSTANCE,UmengAccountConstants.GO_INTO_FOUR)
                            }
                            EventBus.getDefault().post("0x0044")
                        }
                        4->{
                            if(Constants.LITTLESTYLE == 1){
                                MobclickAgent.onEvent(MainApplication.INSTANCE,UmengAccountConstants.GO_INTO_FIVE_DISCCUSS)
                            }else {
                                MobclickAgent.onEvent(MainApplication.INSTANCE, UmengAccountConstants.GO_INTO_FIVE)
                            }
                            EventBus.getDefault().post("0x0045")
                        }
                        5->{
                            if(Constants.LITTLESTYLE == 1){
                                MobclickAgent.onEvent(MainApplication.INSTANCE, UmengAccountConstants.GO_INTO_SIX_DISCCUSS)
                            }else {
                                MobclickAgent.onEvent(MainApplication.INSTANCE, UmengAccountConstants.GO_INTO_SIX)
                            }
                            EventBus.getDefault().post("0x0046")
                        }
                        6->{
                            if(Constants.LITTLESTYLE == 1){
                                MobclickAgent.onEvent(MainApplication.INSTANCE,UmengAccountConstants.GO_INTO_SEVEN_DISCCUSS)
                            }else {
                                MobclickAgent.onEvent(MainApplication.INSTANCE,UmengAccountConstants.GO_INTO_SEVEN)
                            }
                            EventBus.getDefault().post("0x0047")
                        }
                    }
                    pageCurrent = position
                }
                // The header uses 1-based steps and the triangle uses 0-based pages, hence
                // position + 1 here and position for setTriangle. This runs even when pageCurrent
                // already equals position.
                compositionSeven(position + 1)
                setTriangle(position)
            }
        })
    }

    /**
     * 设置三角形
     * @param index
     */
    fun setTriangle(index : Int){
       // Splits the screen width, minus the common_dp50 side space, into seven equal integer
       // columns and centres the marker on column index, shifted right by common_dp25 and left by
       // common_dp6. For example, with Constants.WIDTH 1080 and those dimensions resolving to 150,
       // 75 and 18 px, margin is 930 / 7 = 132, and index 2 gives 264 + 66 + 75 - 18 = 387 px.
       val margin: Int = (Constants.WIDTH - resources.getDimensionPixelOffset(R.dimen.common_dp50)) / 7
       val left: Int = margin * index  + margin / 2 + resources.getDimensionPixelOffset(R.dimen.common_dp25) - resources.getDimensionPixelOffset(R.dimen.common_dp6)
       val param: RelativeLayout.LayoutParams =  RelativeLayout.LayoutParams(resources.getDimensionPixelOffset(R.dimen.common_dp12), resources.getDimensionPixelOffset(R.dimen.common_dp12))
       // The negative bottom margin pulls the marker down by common_dp1, so it overlaps the view
       // it is placed above.
       param.setMargins(left,0,0,-resources.getDimensionPixelOffset(R.dimen.common_dp1))
       param.addRule(RelativeLayout.ABOVE,R.id.view)
        // A fresh LayoutParams replaces the old one on each call, so only the size, rule and
        // margins set here apply.
        databind.view1.layoutParams = param
    }
    /**
     * 设置步骤标题的字体和颜色
     */
    fun compositionSeven(index : Int){
        // index is the 1-based step. The matching label gets typefaceM and R.color.black, and all
        // the others get typeface and black_262626. An index outside 1 to 7, such as 0, leaves
        // every label and icon in the unselected style.
        setImageStep(index)
        databind.tvSevenOne.typeface = if(index == 1) MainApplication.INSTANCE.typefaceM else MainApplication.INSTANCE.typeface
        databind.tvSevenTwo.typeface = if(index == 2) MainApplication.INSTANCE.typefaceM else MainApplication.INSTANCE.typeface
        databind.tvSevenThree.typeface = if(index == 3) MainApplication.INSTANCE.typefaceM else MainApplication.INSTANCE.typeface
        databind.tvSevenFour.typeface = if(index == 4) MainApplication.INSTANCE.typefaceM else MainApplication.INSTANCE.typeface
        databind.tvSevenFive.typeface = if(index == 5) MainApplication.INSTANCE.typefaceM else MainApplication.INSTANCE.typeface
        databind.tvSevenSix.typeface = if(index == 6) MainApplication.INSTANCE.typefaceM else MainApplication.INSTANCE.typeface
        databind.tvSevenSeven.typeface = if(index == 7) MainApplication.INSTANCE.typefaceM else MainApplication.INSTANCE.typeface
        databind.tvSevenOne.setTextColor(if (index == 1) resources.getColor(R.color.black) else resources.getColor(R.color.black_262626))
        databind.tvSevenTwo.setTextColor(if (index == 2) resources.getColor(R.color.black) else resources.getColor(R.color.black_262626))
        databind.tvSevenThree.setTextColor(if (index == 3) resources.getColor(R.color.black) else resources.getColor(R.color.black_262626))
        databind.tvSevenFour.setTextColor(if (index == 4) resources.getColor(R.color.black) else resources.getColor(R.color.black_262626))
        databind.tvSevenFive.setTextColor(if (index == 5) resources.getColor(R.color.black) else resources.getColor(R.color.black_262626))
        databind.tvSevenSix.setTextColor(if (index == 6) resources.getColor(R.color.black) else resources.getColor(R.color.black_262626))
        databind.tvSevenSeven.setTextColor(if (index == 7) resources.getColor(R.color.black) else resources.getColor(R.color.black_262626))
    }

    /**
     * 设置图片
     * @param step
     */
    fun setImageStep(step:Int){
        // Each step swaps its own icon between its blue and gray drawables, and its background
        // between the shared ic_seven_blue and ic_seven_gray. Exactly one step shows blue when
        // step is 1 to 7, and none does otherwise.
        databind.imgSevenOne.setImageResource(if(step == 1) R.mipmap.ic_seven_one_blue else R.mipmap.ic_seven_one_gray)
        databind.imgSevenOneBg.setBackgroundResource(if(step == 1) R.mipmap.ic_seven_blue else R.mipmap.ic_seven_gray)
        databind.imgSevenTwo.setImageResource(if(step == 2) R.mipmap.ic_seven_two_blue else R.mipmap.ic_seven_two_gray)
        databind.imgSevenTwoBg.setBackgroundResource(if(step == 2) R.mipmap.ic_seven_blue else R.mipmap.ic_seven_gray)
        databind.imgSevenThree.setImageResource(if(step == 3) R.mipmap.ic_seven_three_blue else R.mipmap.ic_seven_three_gray)
        databind.imgSevenThreeBg.setBackgroundResource(if(step == 3) R.mipmap.ic_seven_blue else R.mipmap.ic_seven_gray)
        databind.imgSevenFour.setImageResource(if(step == 4) R.mipmap.ic_seven_four_blue else R.mipmap.ic_seven_four_gray)
        databind.imgSevenFourBg.setBackgroundResource(if(step == 4) R.mipmap.ic_seven_blue else R.mipmap.ic_seven_gray)
        databind.imgSevenFive.setImageResource(if(step == 5) R.mipmap.ic_seven_five_blue else R.mipmap.ic_seven_five_gray)
        databind.imgSevenFiveBg.setBackgroundResource(if(step == 5) R.mipmap.ic_seven_blue else R.mipmap.ic_seven_gray)
        databind.imgSevenSix.setImageResource(if(step == 6) R.mipmap.ic_seven_six_blue else R.mipmap.ic_seven_six_gray)
        databind.imgSevenSixBg.setBackgroundResource(if(step == 6) R.mipmap.ic_seven_blue else R.mipmap.ic_seven_gray)
        databind.imgSevenSeven.setImageResource(if(step == 7) R.mipmap.ic_seven_seven_blue else R.mipmap.ic_seven_seven_gray)
        databind.imgSevenSevenBg.setBackgroundResource(if(step == 7) R.mipmap.ic_seven_blue else R.mipmap.ic_seven_gray)
    }

    /**
     * 下一步
     */
    fun next(currentItem: Int){
        // currentItem is the 0-based page. Each branch moves to the following page with animation;
        // onPageSelected sets the header for a move that it accepts. On the last page (6) it posts
        // "0x00014" instead, the same event the title bar right button posts.
        when(currentItem){
            0->{
                databind.viewPager.setCurrentItem(1,true)
            }
            1->{
                databind.viewPager.setCurrentItem(2,true)
            }
            2->{
                databind.viewPager.setCurrentItem(3,true)
            }
            3->{
                databind.viewPager.setCurrentItem(4,true)
            }
            4->{
                databind.viewPager.setCurrentItem(5,true)
            }
            5->{
                databind.viewPager.setCurrentItem(6,true)
            }
            // Page 6 has no page after it, so this branch calls no setCurrentItem. A currentItem
            // outside 0 to 6 matches no branch and does nothing.
            6->{
                EventBus.getDefault().post("0x00014")
            }
        }
    }

    override fun onDestroy() {
        // Releases the registration made in onLazyLoad before the base class tears down.
        EventBus.getDefault().unregister(this@CompositionWriteFragment)
        super.onDestroy()
    }

    /**
     * 重写当前成文骨架
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun clearWriteComposition(update : String){
        // Every String event on the bus reaches this method, including the "0x004N" strings this
        // class posts itself, but only "0x00015" resets the flow. Going to page 0 needs no check
        // because onPageSelected always accepts it.
        if("0x00015".equals(update)){
            compositionSeven(1)
            setTriangle(0)
            databind.viewPager.setCurrentItem(0,false)
        }
    }
    /**
     * 更新当前页码
     * @param data
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun update(data : UpdateTypeBean){
        /**
         * 选中当前点击的页码
         */
        if(data.type!! in  2001..2999){
            // Types 2001 to 2999 select a step by offset. For example, 2003 gives step 3, which
            // must pass isNext(3) and then shows page 2. Step 1 skips isNext, so it is reachable
            // even when Constants.narrate is null. The type must be non-null because of the !!
            // above.
            val current = data.type!! - 2000
            if(current > 1 && !  isNext(current)){
                // context!! requires the fragment to be attached when the event arrives.
                Toast.makeText(context!!,"请先完成前面选项再观看视频",Toast.LENGTH_SHORT).show()
                return
            }
            compositionSeven(current)
            setTriangle(current - 1)
            databind.viewPager.setCurrentItem(current - 1,false)
        }
    }

    /**
     * 判断能否进入指定步骤
     * @param type
     * @return
     */
    fun isNext(type : Int) : Boolean{
        // The checks are cumulative. narrate must exist for any step, step 2 and above also need a
        // non-empty one.twoOneEditString, and step 3 and above also need at least one non-empty
        // oneEditString in two.two. Steps 4 to 7 add no further condition, so isNext(5) is true
        // once the first three rules hold.
        if(Constants.narrate.isNull()){
            return false
        }
        /**
         * 点击的选项大于1
         */
        if(type > 1){
            // one and two are dereferenced with !!, so a non-null narrate must carry both parts
            // when these steps are checked.
            val one =  Constants.narrate.one!!
            if(StringUtils.isEmpty(one.twoOneEditString)){
                return false
            }
        }
        if(type > 2){
            //选材至少填写一项
            val two = Constants.narrate.two!!
            var  isNul = false
            // The loop does not stop at the first filled item; only whether any item is filled
            // matters, and an empty two.two fails the check.
            two.two.forEach {
                    itemChi ->
                if(!StringUtils.isEmpty(itemChi.oneEditString))
                    isNul = true
            }
            if(! isNul){
                return false
            }
        }
        return true
    }
    /**
     * 点击事件
     */
    override fun onClick(view: View?) {
        // view!! requires a real view. Each step tap updates the header before moving the pager,
        // and onPageSelected then runs its own checks and header update for the new page.
        when(view!!.id){
            R.id.title_bar_title->{
                EventBus.getDefault().post("test")
            }
            /**
             *  第一项
             */
            R.id.img_seven_one_bg->{
                 // Step 1 has no precondition, so this tap always navigates.
                 compositionSeven(1)
                 setTriangle(0)
                 databind.viewPager.setCurrentItem(0,false)
            }
            /**
             * 第二项
             */
            R.id.img_seven_two_bg->{
                if(!isNext(2))
                    return
                compositionSeven(2)
                setTriangle(1)
                databind.viewPager.setCurrentItem(1,false)
            }
            /**
             * 第三项
             */
            R.id.img_seven_three_bg->{
                if(!isNext(3))
                    return
                compositionSeven(3)
                setTriangle(2)
                databind.viewPager.setCurrentItem(2,false)
            }
            /**
             * 第四项
             */
            R.id.img_seven_four_bg->{
                if(!isNext(4))
                    return
                compositionSeven(4)
                setTriangle(3)
                databind.viewPager.setCurrentItem(3,false)
            }
            /**
             * 第五项
             */
            R.id.img_seven_five_bg->{
                if(!isNext(5))
                    return
                compositionSeven(5)
                setTriangle(4)
                databind.viewPager.setCurrentItem(4,false)
            }
            /**
             * 第六项
             */
            R.id.img_seven_six_bg->{
                if(!isNext(6))
                    return
                compositionSeven(6)
                setTriangle(5)
                databind.viewPager.setCurrentItem(5,false)
            }
            /**
             * 第七项
             */
            R.id.img_seven_seven_bg->{
                if(!isNext(7))
                    return
                compositionSeven(7)
                setTriangle(6)
                databind.viewPager.setCurrentItem(6,false)
            }
            /**
             * 下一步
             */
            R.id.img_next->{
                // currentItem + 1 is the 1-based number of the page after the current one. On page
                // 6 it gives 7, the current step itself, so that step is checked before next posts
                // "0x00014".
                if(!isNext(databind.viewPager.currentItem  + 1))
                    return
                next(databind.viewPager.currentItem)
            }
            R.id.li_bar_right->{
                // Unlike the next button, the title bar's right button posts "0x00014" from any
                // page without running isNext.
                EventBus.getDefault().post("0x00014")
            }
        }
    }
}
