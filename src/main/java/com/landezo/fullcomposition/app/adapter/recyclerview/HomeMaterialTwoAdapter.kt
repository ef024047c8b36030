/*
 * Renders a mixed list of material cards for a RecyclerView and turns taps on them into network
 * calls and EventBus messages. getItemViewType derives a layout code from each item's materialType
 * and image URL, onCreateViewHolder inflates one of three data-binding layouts from that code, and
 * onBindViewHolder fills the two card layouts through initMaterial or initMaterialImg. Those
 * helpers share tag, collect, share and detail wiring that reads the shared list at click time. An
 * optional footer row follows the items while isBottom is set. Collect state lives on the beans
 * themselves, so notifyDataSetChanged redraws the like icon after a reply.
 */
package com.landezo.fullcomposition.app.adapter.recyclerview

import android.app.Activity
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.data.UpdateTypeBean
import com.landezo.fullcomposition.app.data.respone.home.RecommendCompositionBean
import com.landezo.fullcomposition.application.MainApplication
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.databinding.AdapterCommonMaterialBinding
import com.landezo.fullcomposition.databinding.AdapterCommonMaterialImgBinding
import com.landezo.fullcomposition.databinding.AdapterHomeMaterialOneTextBinding
import com.landezo.fullcomposition.library.net.subscribe.DataSubscribe
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultListener
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultSub
import com.landezo.fullcomposition.library.utils.DIalogUtils
import com.landezo.fullcomposition.library.utils.StringUtils

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

//1:新素材模式 2：推荐素材模式 3:新样式模式 4：新素材模式（图片） 5：新样式模式（图片） 6：推荐模式（图片）
class HomeMaterialTwoAdapter(var context: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing data for every row; click listeners index into it later, so replacing or reordering
     * it changes which bean a stale position reaches.
     */
    var list: MutableList<RecommendCompositionBean> = mutableListOf()

    /**
     * When true, one extra row is counted past the end of list and reported as view type -1.
     */
    var isBottom: Boolean = false

    /**
     * Only sets the flag and does not notify; the footer appears or disappears on the next notify
     * call, such as the one in addList or refreshList.
     */
    fun isBottomFrom(isBottom: Boolean) {
        this.isBottom = isBottom
    }

    /**
     * Appends to the existing beans and redraws everything, so paging keeps earlier rows.
     */
    fun addList(list: MutableList<RecommendCompositionBean>) {
        this.list.let {
            it.addAll(list)
            notifyDataSetChanged()
        }
    }

    /**
     * Clears first and refills the same list instance in place, so the field itself is never
     * reassigned here.
     */
    fun refreshList(list: MutableList<RecommendCompositionBean>) {
        this.list.let {
            it.clear()
            it.addAll(list)
            notifyDataSetChanged()
        }
    }

    /**
     * Copies the collect flag onto every bean whose id matches, so duplicated ids in the list are
     * all updated before one full redraw.
     */
    fun refreshCollect(bean: RecommendCompositionBean) {
        var id: Int = bean.id
        list.forEach {
            if (it.id == bean.id) {
                it.isCollet = bean.isCollet
            }
        }
        notifyDataSetChanged()
    }

    /**
     * View type 4 gets the image card, 1 gets the text card, and every other code, including the
     * footer's -1, gets the plain one-text layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 4) {
            val bindinginner = DataBindingUtil.inflate<AdapterCommonMaterialImgBinding>(LayoutInflater.from(context), R.layout.adapter_common_material_img, parent, false)
            return HomeMaterialImg(bindinginner)
        } else if (viewType == 1) {
            val bindinginner = DataBindingUtil.inflate<AdapterCommonMaterialBinding>(LayoutInflater.from(context), R.layout.adapter_common_material, parent, false)
            return HomeMaterial(bindinginner)
        } else {
            // Types 2, 3, 5, 6, -1 and any unlisted materialType land here.
            var bindingInner = DataBindingUtil.inflate<AdapterHomeMaterialOneTextBinding>(LayoutInflater.from(context), R.layout.adapter_home_material_one_text, parent, false)
            return RecyclerHomeText(bindingInner)
        }
    }

    override fun getItemCount(): Int {
        // For example 10 beans with isBottom set gives 11 rows, the last being the footer.
        return list.size + if (isBottom) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // The footer check must come first, because list[list.size] would be out of bounds.
        if (isBottom && position == list.size) {
            return -1;
        }

        // Types 1 and 4 are merged and re-split by image presence, as are 3 and 5: materialType 4
        // with an empty materialImgUrl becomes 1, and materialType 1 with a URL becomes 4; a null
        // materialType throws at the !! for types 2, 6 and others.
        return when (list[position].materialType) {
            1, 4 -> if (StringUtils.isEmpty(list[position].materialImgUrl)) 1 else 4
            2, 6 -> list[position].materialType!!
            3, 5 -> if (StringUtils.isEmpty(list[position].materialImgUrl)) 3 else 5
            else -> list[position].materialType!!
        }
    }

    /**
     * Only codes 1 and 4 are filled here; holders for the other codes are returned as inflated,
     * with nothing bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 1) {
            (holder as HomeMaterial).mBindingInner.reCommonTop.let {
                initDistince(it, position)
            }
            (holder as HomeMaterial).mBindingInner.let {
                initMaterial(it, position)
            }
        } else if (getItemViewType(position) == 4) {// 照顾图片
            (holder as HomeMaterialImg).mBindingInner.reCommonTop.let {
                initDistince(it, position)
            }
            (holder as HomeMaterialImg).mBindingInner.let {
                initMaterialImg(it, position)
            }
        }
    }


    //这是图片
    class HomeMaterialImg(var mBindingInner: AdapterCommonMaterialImgBinding) : RecyclerView.ViewHolder(mBindingInner.root) {

        /**
         * Runs once per holder, so the sizing and typefaces are not redone on each rebind.
         */
        init {
            Constants.WIDTH.let {
                val width = it - mBindingInner.root.resources.getDimensionPixelOffset(R.dimen.common_dp30)
                // Image height keeps a 238:507 proportion of the available width, e.g. width 1050
                // gives 1050 * 238 / 507 = 492 in integer math; the BELOW rule keeps the image
                // under the top bar because these params replace the ones from the layout XML.
                val mLayoutParams = RelativeLayout.LayoutParams(width, width * 238 / 507)
                mLayoutParams.addRule(RelativeLayout.BELOW, R.id.re_material_top)
                mBindingInner.reMaterialImg.layoutParams = mLayoutParams
                mBindingInner.tvMaterial.setTypeface(MainApplication.INSTANCE.typeface)
                mBindingInner.tvTagOne.setTypeface(MainApplication.INSTANCE.typeface)
                mBindingInner.tvTagTwo.setTypeface(MainApplication.INSTANCE.typeface)
                mBindingInner.tvTagThree.setTypeface(MainApplication.INSTANCE.typeface)
                mBindingInner.tvNewTitle.setTypeface(MainApplication.INSTANCE.typefaceM)
            }
        }
    }

    /**
     * Fonts are applied once at creation; content is set later by initMaterial.
     */
    class HomeMaterial(var mBindingInner: AdapterCommonMaterialBinding) : RecyclerView.ViewHolder(mBindingInner.root) {
        init {
            mBindingInner.tvMaterial.setTypeface(MainApplication.INSTANCE.typeface)
            mBindingInner.tvMaterialContent.setTypeface(MainApplication.INSTANCE.typeface)
            mBindingInner.tvTagOne.setTypeface(MainApplication.INSTANCE.typeface)
            mBindingInner.tvTagTwo.setTypeface(MainApplication.INSTANCE.typeface)
            mBindingInner.tvTagThree.setTypeface(MainApplication.INSTANCE.typeface)
            mBindingInner.tvMaterialAuth.setTypeface(MainApplication.INSTANCE.typeface)
        }
    }

    /**
     * 首页-作文库-最新内容,文素材
     */
    class RecyclerHomeText(var mBindingInner: AdapterHomeMaterialOneTextBinding) : RecyclerView.ViewHolder(mBindingInner.root) {

    }

    //排查分割线
    fun initDistince(view: View, position: Int) {
        // Only the first row gets the common_dp12 top gap; other rows are explicitly reset to
        // zero, because a recycled view may still carry the padding from an earlier position 0.
        if (position == 0) {
            view.setPadding(0, context.applicationContext.resources.getDimensionPixelOffset(R.dimen.common_dp12), 0, 0)
        } else {
            view.setPadding(0, 0, 0, 0)
        }
    }

    //所有的tag  适配 1-2-3

    fun tagView(reTagOne: View, reTagTwo: View, reTagThree: View, tvTagOne: TextView, tvTagTwo: TextView, tvTagThree: TextView, position: Int) {
        // A null or empty tag list hides all three tag containers.
        if (list[position].list != null && list[position].list?.size!! > 0) {  //非false 并且不为空
            when (list[position].list?.size) {
                1 -> {
                    reTagOne.visibility = View.VISIBLE
                    reTagTwo.visibility = View.GONE
                    reTagThree.visibility = View.GONE
                    tvTagOne.text = list[position].list!![0].name!!
                }
                2 -> {
                    reTagOne.visibility = View.VISIBLE
                    reTagTwo.visibility = View.VISIBLE
                    reTagThree.visibility = View.GONE
                    tvTagOne.text = list[position].list!![0].name!!
                    tvTagTwo.text = list[position].list!![1].name!!
                }
                else -> {
                    // Any size of three or more lands here and shows only the first three names,
                    // e.g. five tags show indices 0 to 2; a null name throws at the !!.
                    reTagOne.visibility = View.VISIBLE
                    reTagTwo.visibility = View.VISIBLE
                    reTagThree.visibility = View.VISIBLE
                    tvTagOne.text = list[position].list!![0].name!!
                    tvTagTwo.text = list[position].list!![1].name!!
                    tvTagThree.text = list[position].list!![2].name!!
                }
            }
        } else {
            reTagOne.visibility = View.GONE
            reTagTwo.visibility = View.GONE
            reTagThree.visibility = View.GONE
        }
    }


    /**
     * The listener re-reads list[position] on click, so it acts on whatever bean sits at the
     * position captured at bind time.
     */
    fun collectView(imageLike: View, position: Int) {
        imageLike.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val item = list[position]
                // A flag of 1 sends disCollect; any other value, including 0, sends collect.
                if (list[position].isCollet == 1) {
                    var jobj = JSONObject()
                    jobj.put("userId", Constants.userInfoStore.id)
                    jobj.put("materialId", list[position].id)
                    jobj.put("materialLevelType", Constants.LITTLESTYLE)
                    // The body carries userId, materialId and the constant materialLevelType, and
                    // the same three keys are used for collect.
                    DataSubscribe.requstTwo("disCollect", "composition", jobj, OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
                        override fun onSuccess(resultString: String) {
                            if (!StringUtils.isEmpty(resultString)) {
                                var jObj = JSONObject(resultString)
                                // optInt falls back to -1, so a reply without a code is treated
                                // like a failure and leaves the flag unchanged.
                                if (jObj.optInt("code", -1) == 0) {
                                    // The item is the one captured at click time, so this updates
                                    // it wherever it sits when the reply arrives.
                                    item.isCollet = 0
                                    notifyDataSetChanged()
                                }

                            }
                        }
                        // A failed request changes nothing, so the icon keeps its old state.
                        override fun onFault(errorMsg: String) {
//                            保存不成功~
                        }
                    }))
                } else {
                    var jobj = JSONObject()
                    jobj.put("userId", Constants.userInfoStore.id)
                    jobj.put("materialId", list[position].id)
                    jobj.put("materialLevelType", Constants.LITTLESTYLE)
                    // On a code of 0 the bean is marked collected, and the redraw switches its
                    // icon to ic_like_blue in the init methods.
                    DataSubscribe.requstTwo("collect", "composition", jobj, OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
                        override fun onSuccess(resultString: String) {
                            if (!StringUtils.isEmpty(resultString)) {
                                var jObj = JSONObject(resultString)
                                if (jObj.optInt("code", -1) == 0) {
                                    item.isCollet = 1
                                    notifyDataSetChanged()
                                }

                            }
                        }

                        override fun onFault(errorMsg: String) {
//                            保存不成功~
                        }
                    }))
                }
            }
        })
    }

    /**
     * The popup receives the bean at the bound position; its callback decides which event, if any,
     * is posted.
     */
    fun sharedView(imageShared: View, position: Int) {
        imageShared.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                DIalogUtils.showPopupShared(context, list[position], object : DIalogUtils.IkoneOnClick {
                    override fun onClick(which: Int) {
                        // Choice 1 posts type 14 and choice 2 posts type 15, both carrying the
                        // bean; any other value posts nothing.
                        when (which) {
                            1 -> {
                                val updateTypeBean = UpdateTypeBean()
                                updateTypeBean.type = 14
                                updateTypeBean.data = list[position]
                                EventBus.getDefault().post(updateTypeBean)
                            }
                            2 -> {
                                val updateTypeBean = UpdateTypeBean()
                                updateTypeBean.type = 15
                                updateTypeBean.data = list[position]
                                EventBus.getDefault().post(updateTypeBean)
                            }
                        }
                    }

                })
            }
        })
    }

    //查看详情
    fun showDetails(reCheckDetail: View, position: Int) {
        reCheckDetail.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val updateTypeBean = UpdateTypeBean()
                updateTypeBean.type = 65537
                // The id is sent as text, e.g. id 42 becomes "42", alongside the full bean in
                // data.
                updateTypeBean.contentId = "" + list[position].id
                updateTypeBean.data = list[position]
                EventBus.getDefault().post(updateTypeBean)
            }
        })
    }


    //图片，素材
    fun initMaterialImg(mBindingInner: AdapterCommonMaterialImgBinding, position: Int) {
        // Sets every bound field in both branches, so a recycled card never keeps text or
        // visibility from its previous item.
        mBindingInner.let {

            //tv_material
            if (StringUtils.isEmpty(list[position].contentName)) {
                it.tvMaterial.visibility = View.GONE
            } else {
                it.tvMaterial.visibility = View.VISIBLE
                it.tvMaterial.text = list[position].contentName
            }
            //1-2-3
            tagView(it.reTagOne, it.reTagTwo, it.reTagThree, it.tvTagOne, it.tvTagTwo, it.tvTagThree, position)

            //点赞与收藏
            if (list[position].isCollet == 1) {
                it.imageLike.setImageResource(R.mipmap.ic_like_blue)
            } else {
                it.imageLike.setImageResource(R.mipmap.ic_like_null)
            }

            // Here the like icon itself takes the tap, whereas the text card uses the surrounding
            // reLike container.
            collectView(it.imageLike, position)


            sharedView(it.imageShared, position)
            //查看详情
            showDetails(it.reMaterialImg, position)
            //显示图片
            Glide.with(context.applicationContext).load(list[position].materialImgUrl).into(it.imgMaterialImg)
            //代表有code
            if (StringUtils.isEmpty(list[position].materialCode)) {
                // Without a materialCode, both the title and its shadow overlay are hidden
                // together.
                it.tvNewTitle.visibility = View.GONE
                it.imgShadow.visibility = View.GONE
            } else {
                it.tvNewTitle.visibility = View.VISIBLE
                it.imgShadow.visibility = View.VISIBLE
                it.tvNewTitle.text = list[position].materialCode
            }
        }
    }

    //素材 针对类型1
    fun initMaterial(mBindingInner: AdapterCommonMaterialBinding, position: Int) {
        // Mirrors initMaterialImg but shows the text body and author instead of an image and code.
        mBindingInner.let {

            //tv_material
            if (StringUtils.isEmpty(list[position].contentName)) {
                it.tvMaterial.visibility = View.GONE
            } else {
                it.tvMaterial.visibility = View.VISIBLE
                it.tvMaterial.text = list[position].contentName
            }

            //1-2-3
            tagView(it.reTagOne, it.reTagTwo, it.reTagThree, it.tvTagOne, it.tvTagTwo, it.tvTagThree, position)

            //点赞与收藏
            if (list[position].isCollet == 1) {
                it.imageLike.setImageResource(R.mipmap.ic_like_blue)
            } else {
                it.imageLike.setImageResource(R.mipmap.ic_like_null)
            }

            // Tapping the container counts as a tap on the like icon inside it.
            collectView(it.reLike, position)

            sharedView(it.reShared, position)

            //查看详情
            showDetails(it.reMaterial, position)

            // Content and author are assigned without an empty check, so null values simply clear
            // the text.
            it.tvMaterialContent.text = list[position].materialContent
            it.tvMaterialAuth.text = list[position].author

        }
    }


    /**
     * The id equals the position, so it follows the row's place and not the bean it holds.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong() + 0L
    }
}
