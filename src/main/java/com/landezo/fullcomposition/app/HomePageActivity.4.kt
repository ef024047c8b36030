package com.landezo.fullcomposition.app

import android.Manifest
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.tbruyelle.rxpermissions2.RxPermissions
import com.umeng.socialize.UMShareListener
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.base.BaseActivity
import com.landezo.fullcomposition.app.data.respone.home.HomeTypeAllBean
import com.landezo.fullcomposition.app.fragment.BaseFragment
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.databinding.ActivityHomePageBinding
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus

/**
 * Home screen that implements radio-group check changes and UMeng share callbacks, and draws the
 * content-type picker into liContent.
 */
class HomePageActivity : BaseActivity(),RadioGroup.OnCheckedChangeListener,UMShareListener {

    lateinit var databind: ActivityHomePageBinding

    lateinit var list: ArrayList<BaseFragment>


    /**
     * Rebuilds liContent as the full picker: each category gets a title, rows of up to four option
     * cells and a divider. Throws if contentTypeList or any category's list is null.
     */
    fun initContent(homeTypeBean: HomeTypeAllBean){
        // Cleared first so each call replaces the picker instead of appending to it.
        databind.liContent.removeAllViews()
        // Cell width is the screen width less the common_dp120 reserve, split four ways. If the
        // reserve came to 360 px on a 1080 px screen, each cell would be 180 px.
        val width = (Constants.WIDTH - this.resources.getDimensionPixelOffset(R.dimen.common_dp120)) / 4

        for (childBean in homeTypeBean.contentTypeList!!){
            val layout= LinearLayout(this)
            // The category id is kept as the tag so the block can be matched back to its category.
            layout.tag=childBean.id
            layout.orientation=LinearLayout.VERTICAL
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.setMargins(
                    this.resources.getDimensionPixelOffset(R.dimen.common_dp16)
                    ,this.resources.getDimensionPixelOffset(R.dimen.common_dp13)
                    ,this.resources.getDimensionPixelOffset(R.dimen.common_dp14),0)
            layout.layoutParams=layoutParams

            val textView=TextView(this)
            textView.includeFontPadding=false
            textView.setTextColor(this.resources.getColor(R.color.black))
            textView.textSize= 13F
            textView.alpha= 0.8F
            textView.text=childBean.name
            textView.layoutParams=LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)

            layout.addView(textView)
            if(childBean.list!!.size != 0){
                // Row count is the ceiling of size / 4. With 10 items that gives 3 rows, and the
                // last row holds 2.
                val temp = if (childBean.list!!.size % 4 == 0){
                    childBean.list!!.size / 4
                }else{
                    childBean.list!!.size / 4 + 1
                }
                for (i in 1 .. temp){
                    //添加行
                    val linear=LinearLayout(this)
                    linear.orientation=LinearLayout.HORIZONTAL
                    val params=LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    params.setMargins(0,this.resources.getDimensionPixelOffset(R.dimen.common_dp10), 0, 0)

                    linear.layoutParams=params

                    //添加子项
                    var h= (i- 1) * 4
                    for (j in 0 .. 3){
                        // Slots past the end of the list are skipped, which leaves a short last
                        // row left-aligned with no placeholders.
                        if((h + j) < childBean.list!!.size){
                            val childText=TextView(this)

                                childText.setTextColor(this.resources.getColor(R.color.black_010101))
                                childText.setBackgroundResource(R.drawable.new_select_e5)

                            // The choice is stored in the shared Constants, then the picker is
                            // redrawn to show only that item.
                            childText.setOnClickListener{
                                Constants.selectContentMomentId = childBean.list!![h + j].childId
                                Constants.selectContentMomentName = childBean.list!![h + j].childName
                                this.initContentSelect(homeTypeBean)
                            }

                            childText.tag=childBean.list!![h + j].childId
                            childText.textSize=11F
                            childText.includeFontPadding=false
                            childText.text=childBean.list!![h+j].childName
                            val tempParams= LinearLayout.LayoutParams(width,ViewGroup.LayoutParams.WRAP_CONTENT)
                            childText.gravity= Gravity.CENTER
                            // A 10dp gap goes before every cell except the first, so each row
                            // starts flush with the title.
                            if(j != 0){
                                tempParams.setMargins(this.resources.getDimensionPixelOffset(R.dimen.common_dp10),0,0,0);

                            }
                            childText.layoutParams=tempParams
                            childText.setPadding(0,this.resources.getDimensionPixelOffset(R.dimen.common_dp10),0,this.resources.getDimensionPixelOffset(R.dimen.common_dp10))

                            linear.addView(childText)
                        }
                    }
                    layout.addView(linear)
                }
            }

            //细线
            val distance= View(this)
            val distanceParams= LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,this.resources.getDimensionPixelOffset(R.dimen.common_dp05))
            distance.setBackgroundColor(this.resources.getColor(R.color.eeeeef))
            distanceParams.setMargins(resources.getDimensionPixelOffset(R.dimen.common_dp12), resources.getDimensionPixelOffset(R.dimen.common_dp12), this.resources.getDimensionPixelOffset(R.dimen.common_dp8),0)
            distance.layoutParams=distanceParams

            databind.liContent.addView(layout)
            databind.liContent.addView(distance)
        }
    }

    /**
     * Shows only the category holding Constants.selectContentMomentId, with that single item and
     * an "x" badge. If no category holds the id, liContent is left empty.
     */
    fun initContentSelect(homeTypeBean: HomeTypeAllBean){
        databind.liContent.removeAllViews()
        val width = (Constants.WIDTH - this.resources.getDimensionPixelOffset(R.dimen.common_dp120)) / 4

        // Stays 0 if nothing matches. If the same childId appears in several categories, the last
        // one wins.
        var momentId = 0
        for (item in homeTypeBean.contentTypeList!!){
            for (child in item.list!!){
                if(Constants.selectContentMomentId == child.childId){
                    momentId = item.id
                }
            }
        }

        for (childBean in homeTypeBean.contentTypeList!!){
            // The item is matched again inside the category, so only the selected child is drawn,
            // not the whole category.
            if(momentId == childBean.id){
                for (item in childBean.list!!){
                    if(Constants.selectContentMomentId == item.childId){
                        val layout= LinearLayout(this)
                        layout.tag=childBean.id
                        layout.orientation= LinearLayout.VERTICAL
                        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        layoutParams.setMargins(
                                this.resources.getDimensionPixelOffset(R.dimen.common_dp16)
                                , this.resources.getDimensionPixelOffset(R.dimen.common_dp13)
                                , this.resources.getDimensionPixelOffset(R.dimen.common_dp14), 0)
                        layout.layoutParams=layoutParams

                        val textView= TextView(this)
                        textView.includeFontPadding=false
                        textView.setTextColor(this.resources.getColor(R.color.black))
                        textView.textSize=13F
                        textView.alpha= 0.8F
                        textView.text=childBean.name
                        textView.layoutParams= LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)

                        layout.addView(textView)

                        //添加行
                        val linear= LinearLayout(this)
                        linear.orientation= LinearLayout.HORIZONTAL
                        val params= LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        params.setMargins(0,this.resources.getDimensionPixelOffset(R.dimen.common_dp10), 0, 0)

                        linear.layoutParams=params

                        //添加X的数据
                        val tempParams= LinearLayout.LayoutParams(width,ViewGroup.LayoutParams.WRAP_CONTENT)

                        val layoutX=RelativeLayout(this)
                        // Tapping the chosen item clears the selection and restores the full grid.
                        layoutX.setOnClickListener {
                            Constants.selectContentMomentId = 0
                            Constants.selectContentMomentName = ""
                            this.initContent(homeTypeBean)
                        }
                        layoutX.tag=item.childId

                        var childText = LinearLayout(this)
                        // A fixed id lets the triangle and the "x" anchor to this cell through
                        // ALIGN_BOTTOM and ALIGN_RIGHT inside layoutX.
                        childText.setId( R.id.text_id)
                        childText.orientation=LinearLayout.HORIZONTAL

                        var canshu=RelativeLayout.LayoutParams(width,ViewGroup.LayoutParams.WRAP_CONTENT)
                        childText.gravity= Gravity.CENTER

                        childText.setBackgroundResource(R.drawable.new_select_0899e6)

                        var testText=TextView(this)
                        testText.setTextColor(this.resources.getColor(R.color.common_new_0899e6))
                        testText.textSize=11F
                        testText.includeFontPadding=false
                        testText.text=item.childName
                        val tempParams1= LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                        testText.gravity= Gravity.CENTER
                        testText.layoutParams=tempParams1
                        testText.setPadding(0,this.resources.getDimensionPixelOffset(R.dimen.common_dp10),0,this.resources.getDimensionPixelOffset(R.dimen.common_dp10))

                        childText.layoutParams=canshu
                        childText.addView(testText)

                        var xText=RelativeLayout(this)

                        xText.setBackgroundResource(R.mipmap.ic_new_ren_trialnge)



                        val canshu1=RelativeLayout.LayoutParams(this.resources.getDimensionPixelOffset(R.dimen.common_dp18), this.resources.getDimensionPixelOffset(R.dimen.common_dp18))

                        // An 18dp triangle is pinned to the cell's bottom-right corner.
                        canshu1.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.text_id)
                        canshu1.addRule(RelativeLayout.ALIGN_RIGHT,R.id.text_id)

                        xText.layoutParams=canshu1

                        var childText1 = TextView(this)
                        childText1.text="x"
                        childText1.textSize=7F
                        childText1.setTextColor(this.resources.getColor(R.color.ffffff))

                        childText1.includeFontPadding=false


                        val canshu2=RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);

                        canshu2.addRule(RelativeLayout.ALIGN_RIGHT,R.id.text_id);
                        canshu2.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.text_id);

                        // The margins pull the "x" in from the corner so it sits inside the
                        // triangle.
                        canshu2.setMargins(0,0,this.resources.getDimensionPixelOffset(R.dimen.common_dp5),this.resources.getDimensionPixelOffset(R.dimen.common_dp1))
                        childText1.layoutParams=canshu2

                        layoutX.layoutParams=tempParams

                        // Add order sets the drawing order: cell first, then triangle, with the
                        // "x" on top.
                        layoutX.addView(childText)
                        layoutX.addView(xText)
                        layoutX.addView(childText1)






                        linear.addView(layoutX)



                        layout.addView(linear)

                        //细线
                        val distance= View(this)
                        val distanceParams= LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,this.resources.getDimensionPixelOffset(R.dimen.common_dp05))
                        distance.setBackgroundColor(this.resources.getColor(R.color.eeeeef))
                        distanceParams.setMargins(resources.getDimensionPixelOffset(R.dimen.common_dp12), resources.getDimensionPixelOffset(R.dimen.common_dp12), this.resources.getDimensionPixelOffset(R.dimen.common_dp8),0)
                        distance.layoutParams=distanceParams

                        databind.liContent.addView(layout)
                        databind.liContent.addView(distance)
                        // Stops after the first match, so at most one category block and one
                        // divider are added.
                        return
                    }
                }
            }
        }
    }

    /**
     * Constants outlives this activity, so the selections and the narrate/discuss lists are reset
     * here to keep them from carrying into the next visit.
     */
    override fun onDestroy() {
        Constants.selectIdeaId = 0
        Constants.selectContentName=""
        Constants.selectContentId=0
        Constants.selectIdeaName=""
        Constants.selectIdeaCompositionId=0
        Constants.selectIdeaCompositionName=""
        Constants.narrate.clear()
        Constants.discuss.clear()
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Requests storage read and write together. RxPermissions emits true only when every
     * permission is granted, so the toast shows if either one is refused.
     */
    public fun pemission( open: String, position: Int) {
        try {
            val rxPermissions = RxPermissions(this)
            rxPermissions!!.request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(object: Consumer<Boolean> {
                        @Throws(Exception::class)
                        override fun accept(b: Boolean?) {
                            if (!b!! && open != null) {
                                Toast.makeText(this@HomePageActivity, "请打开存储权限", Toast.LENGTH_SHORT).show()
                            }
                        }
                    })
        } catch (e: Exception) {
        }

    }
}
