/*
 * Shows a list of recommended composition items in a RecyclerView and can add one optional footer
 * row after them. Callers fill `list` with refreshList or addList and turn the footer on with
 * setBottom. getItemViewType turns each item's materialType, and whether it has an image URL, into
 * a view type. onBindViewHolder uses that type to fill one of two data-bound layouts. The collect,
 * share and detail buttons are wired during binding: detail and share post UpdateTypeBean events
 * on the default EventBus, while collect calls the network through DataSubscribe and flips the
 * item's isCollet flag when the reply succeeds.
 */
package com.landezo.fullcomposition.app.adapter.recyclerview

import android.app.Activity
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.util.Log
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
import com.landezo.fullcomposition.databinding.AdapterCommonCompositionBinding
import com.landezo.fullcomposition.databinding.AdapterCommonCompositionImgBinding
import com.landezo.fullcomposition.databinding.AdapterHomeMaterialOneTextBinding
import com.landezo.fullcomposition.library.net.subscribe.DataSubscribe
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultListener
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultSub
import com.landezo.fullcomposition.library.utils.DIalogUtils
import com.landezo.fullcomposition.library.utils.StringUtils

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class HomeCompositionTwoAdapter(var context: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * When true, one extra row follows the data items; getItemCount and getItemViewType both read
     * this flag, so it must not change between a count and the binds that follow it.
     */
    private var isBottom = false

    /**
     * Backing data for every row; methods index it by adapter position, so position N is list[N]
     * except for the footer slot at list.size.
     */
    var list: MutableList<RecommendCompositionBean> = ArrayList()

    fun isBottom(): Boolean {
        return isBottom
    }

    fun setBottom(bottom: Boolean) {
        isBottom = bottom
    }

    /**
     * Has the same effect as setBottom. Neither setter calls notify, so the row count changes only
     * after the next refresh.
     */
    fun isBottomFrom(com: Boolean) {
        this.isBottom = com
    }

    /**
     * Appends to the current items, as for paging, and redraws the whole list.
     */
    fun addList(list: List<RecommendCompositionBean>) {
        this.list.addAll(list)
        notifyDataSetChanged()
    }


    /**
     * Replaces all items. Clearing and refilling the same list object keeps references to `list`
     * valid.
     */
    fun refreshList(list: List<RecommendCompositionBean>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Copies only the collect flag from `bean` onto every item with the same id, so duplicate ids
     * are all updated.
     */
    fun refreshCollect(bean: RecommendCompositionBean) {
        for (b in list) {
            if (b.id == bean.id) {
                b.isCollet=bean.isCollet
            }
        }
        notifyDataSetChanged()
    }


    /**
     * Type 5 gets the image layout and type 3 the text composition layout. Every other type,
     * including the footer's -1, gets the RecyclerHomeText layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 5) {
            return HomeCompositionImg(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_common_composition_img, parent,
                    false))
        } else if (viewType == 3) {
            return HomeComposition(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_common_composition, parent,
                    false))
        }
        return RecyclerHomeText(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_home_material_one_text, parent,
                false))
    }

    /**
     * Example: 10 items with isBottom true gives 11 rows, and row 10 is the footer.
     */
    override fun getItemCount(): Int {
        return list.size + if (isBottom) 1 else 0
    }

    /**
     * The footer check must come first, because list[list.size] would be out of range.
     */
    override fun getItemViewType(position: Int): Int {

        if (isBottom && position == list.size) {
            return -1
        }

        // materialType must not be null, or the !! throws. Types 1/4 and 3/5 are pairs: the
        // empty-image type or the with-image type is chosen from materialImgUrl and not from the
        // stored value. An item stored as 5 with no URL therefore becomes 3.
        when (list[position].materialType!!) {

            1, 4 -> {
                return when {
                    StringUtils.isEmpty(list[position].materialImgUrl) -> {
                        1
                    }
                    else -> {
                        //  with image
                        4
                    }
                }
            }

            // Types 2 and 6 pass through unchanged.
            2, 6 -> {
                return  list[position].materialType!!
            }

            3, 5 -> {
                return when {
                    StringUtils.isEmpty(list[position].materialImgUrl) -> {
                        3
                    }
                    else -> {
                        //  with image
                        5
                    }
                }
            }
        }
        // Any other materialType is returned as-is and falls to the text holder in
        // onCreateViewHolder.
        return list[position].materialType!!
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Only types 5 and 3 are filled here. Holders of every other type, including the footer,
        // get no data bound.
        when (getItemViewType(position)) {

            5 -> {
                var reCommonTop = (holder as HomeCompositionImg).mBindingInner.reCommonTop
                initDistince(reCommonTop, position)
                initCompositionImg(holder.mBindingInner, position)

            }

            3 -> {

                var reCommonTop = (holder as HomeComposition).mBindingInner.reCommonTop
                initDistince(reCommonTop, position)
                initComposition(holder.mBindingInner, position)

            }

        }
    }


    /**
     * Gives the first row a top padding of common_dp12 and every other row zero. The reset in the
     * else branch is needed because a recycled view that once sat at position 0 would keep its
     * padding.
     */
    fun initDistince(view: View, position: Int) {

        if (position == 0) {

            view.setPadding(0, context.applicationContext.resources.getDimensionPixelOffset(R.dimen.common_dp12), 0, 0)

        } else {

            view.setPadding(0, 0, 0, 0)
        }

    }


    /**
     * The listener captures `position` at bind time and reads the item again when clicked.
     * isCollet == 1 sends "disCollect", anything else sends "collect", both with the same
     * userId/materialId/materialLevelType body.
     */
    fun collectView(imageLike: View, position: Int) {
        imageLike.setOnClickListener(View.OnClickListener {
            // The item object is held so the reply updates that object even if the list changes
            // before the response arrives.
            val item = list[position]
            if (list[position].isCollet == 1) {
                //  已经收藏 取消收藏
                var obj = JSONObject()
                obj.put("userId", Constants.userInfoStore.id)
                obj.put("materialId", list[position].id)
                obj.put("materialLevelType", Constants.LITTLESTYLE)

                DataSubscribe.requstTwo("disCollect", "composition", obj,
                        OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
                            override fun onSuccess(resultString: String) {
                                if (!StringUtils.isEmpty(resultString)) {
                                    var json: JSONObject = JSONObject(resultString)
                                    // A reply counts as success only when it parses to JSON with
                                    // code 0. A missing code defaults to -1, and then the flag is
                                    // left as it was.
                                    if (json.optInt("code", -1) == 0) {
                                        item.isCollet = 0
                                        notifyDataSetChanged()
                                    }
                                }
                            }

                            // Failures leave the flag and the icon unchanged.
                            override fun onFault(errorMsg: String) {

                            }
                        }))
            } else {
                //   未收藏        收藏
                var obj = JSONObject()
                obj.put("userId", Constants.userInfoStore.id)
                obj.put("materialId", list[position].id)
                obj.put("materialLevelType", Constants.LITTLESTYLE)

                DataSubscribe.requstTwo("collect", "composition", obj,
                        OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
                            override fun onSuccess(resultString: String) {
                                if (!StringUtils.isEmpty(resultString)) {
                                    var json: JSONObject = JSONObject(resultString)
                                    if (json.optInt("code", -1) == 0) {
                                        item.isCollet = 1
                                        notifyDataSetChanged()
                                    }
                                }
                            }

                            override fun onFault(errorMsg: String) {

                            }
                        }))
            }

        })
    }

    fun sharedView(imageShared: View, position: Int) {

        imageShared.setOnClickListener(View.OnClickListener {
            // The popup reports a type: 1 posts an event of type 14 and 2 posts type 15, both
            // carrying the item. Other values post nothing.
            DIalogUtils.showPopupShared(context, list[position], object : DIalogUtils.IkoneOnClick {
                override fun onClick(type: Int) {
                    when (type) {
                        1 -> {
                            var bean: UpdateTypeBean = UpdateTypeBean()
                            bean.type = 14
                            bean.data = list[position]
                            EventBus.getDefault().post(bean)
                        }

                        2 -> {
                            var bean: UpdateTypeBean = UpdateTypeBean()
                            bean.type = 15
                            bean.data = list[position]
                            EventBus.getDefault().post(bean)
                        }
                    }
                }

            })

        })
    }


    /**
     * Clicking the given view posts a type 65537 event with the item's id as a string in contentId
     * and the item itself in data.
     */
    fun showDetails(reCheckDetail: View, position: Int) {

        reCheckDetail.setOnClickListener(View.OnClickListener {

            var bean = UpdateTypeBean()
            bean.type = 65537
            bean.contentId = "" + list[position].id
            bean.data = list[position]
            EventBus.getDefault().post(bean)

        })

    }

    /**
     * Shows one tag slot per tag, up to three: a null or empty tag list hides all three slots.
     * Each shown tag's name must be non-null because of the !!.
     */
    fun tagView(reTagOne: View, reTagTwo: View, reTagThree: View,
                tvTagOne: TextView, tvTagTwo: TextView, tvTagThree: TextView, position: Int) {
        if (list[position].list != null) {
            if (list[position].list!!.size > 0) {
                Log.d(HomeCompositionTwoAdapter::class.java.name, "==========================HomeAdapter:" + list[position].list)
                // A size of 3 or more goes to else. Example: five tags show only the first three
                // names and ignore the rest.
                when (list[position].list!!.size) {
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
        } else {
            reTagOne.visibility = View.GONE
            reTagTwo.visibility = View.GONE
            reTagThree.visibility = View.GONE
        }
    }

    /**
     * materialLevelType 1 sets the "议论文" label. Every other value, null included, sets "记叙文".
     */
    fun initComposition(mBindingInner: AdapterCommonCompositionBinding, position: Int) {


        when (list[position].materialLevelType) {
            1 -> {
                mBindingInner.tvComposition.text = "议论文"
            }
            else -> {
                mBindingInner.tvComposition.text = "记叙文"
            }
        }
        mBindingInner.tvCompositionTitle.text = list[position].materialCode

        // The whole top area opens details, using the same reCommonTop view whose padding
        // initDistince set.
        showDetails(mBindingInner.reCommonTop, position)

        tagView(mBindingInner.reTagOne, mBindingInner.reTagTwo, mBindingInner.reTagThree
                , mBindingInner.tvTagOne, mBindingInner.tvTagTwo, mBindingInner.tvTagThree, position)
        //  是否是收藏的状态   1:收藏  0，：未收藏
        if (list[position].isCollet == 1) {
            mBindingInner.imageLike.setImageResource(R.mipmap.ic_like_blue)
        } else {
            mBindingInner.imageLike.setImageResource(R.mipmap.ic_like_null)
        }
        // The click area is reLike, not the imageLike icon. The icon is reset on every bind so
        // recycled rows don't keep another item's state.
        collectView(mBindingInner.reLike, position)
        sharedView(mBindingInner.reShared, position)
        mBindingInner.tvCompositionContent.text = list[position].materialContent
        mBindingInner.tvCompositionAuth.text = list[position].author
    }


    /**
     * The image URL is non-empty here, because that is what gave this row type 5.
     */
    fun initCompositionImg(mBindingInner: AdapterCommonCompositionImgBinding, position: Int) {
        showDetails(mBindingInner.reCommonImg, position)
        Glide.with(context.applicationContext).load(list[position].materialImgUrl).into(mBindingInner.imgCommonImg)
        // An empty materialCode hides the title and the shadow. Otherwise both are shown with the
        // code as the title. tvMaterialDetails stays hidden in both cases.
        when (StringUtils.isEmpty(list[position].materialCode)) {
            true -> {
                mBindingInner.tvMaterialDetails.visibility = View.GONE
                mBindingInner.tvNewTitle.visibility = View.GONE
                mBindingInner.imgShadow.visibility = View.GONE
            }
            else -> {
                mBindingInner.tvMaterialDetails.visibility = View.GONE
                mBindingInner.tvNewTitle.visibility = View.VISIBLE
                mBindingInner.imgShadow.visibility = View.VISIBLE
                mBindingInner.tvNewTitle.text = list[position].materialCode
            }

        }
    }

    /**
     * The id equals the position, so it follows the slot and not the item.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Holder for every type other than 3 and 5. It adds nothing beyond the binding.
     */
    class RecyclerHomeText(var mBindingInner: AdapterHomeMaterialOneTextBinding) : RecyclerView.ViewHolder(mBindingInner.root) {


    }

    /**
     * Sets its size and fonts once per created view, not on each bind.
     */
    class HomeCompositionImg(var mBindingInner: AdapterCommonCompositionImgBinding) : RecyclerView.ViewHolder(mBindingInner.root) {
        init {
            // Width is the screen width minus common_dp20, and height keeps a 238:507 ratio using
            // integer division. Example: WIDTH 1080 and a 60px offset give 1020 wide and
            // 1020*238/507 = 478 high. Constants.WIDTH must be set before any holder is created,
            // because of the !!.
            var layoutParams = RelativeLayout.LayoutParams(Constants.WIDTH!! - mBindingInner.root.resources.getDimensionPixelOffset(R.dimen.common_dp20), (Constants.WIDTH!! - mBindingInner.root.resources.getDimensionPixelOffset(R.dimen.common_dp20)) * 238 / 507)
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            mBindingInner.reCommonImg.layoutParams = layoutParams
            mBindingInner.tvMaterialDetails.typeface=MainApplication.INSTANCE.typeface
            mBindingInner.tvNewTitle.typeface=MainApplication.INSTANCE.typefaceB
        }
    }

    /**
     * Applies the application's shared typefaces once at creation. Only tvCompositionTitle uses
     * typefaceM.
     */
    class HomeComposition(var mBindingInner: AdapterCommonCompositionBinding) : RecyclerView.ViewHolder(mBindingInner.root) {
        init {
            mBindingInner.tvTagOne.typeface = MainApplication.INSTANCE.typeface
            mBindingInner.tvTagTwo.typeface = MainApplication.INSTANCE.typeface
            mBindingInner.tvTagThree.typeface = MainApplication.INSTANCE.typeface
            mBindingInner.tvCompositionAuth.typeface = MainApplication.INSTANCE.typeface
            mBindingInner.tvComposition.typeface = MainApplication.INSTANCE.typeface
            mBindingInner.tvCompositionTitle.typeface = MainApplication.INSTANCE.typefaceM
            mBindingInner.tvCompositionContent.typeface = MainApplication.INSTANCE.typeface
            mBindingInner.tvCompositionType.typeface = MainApplication.INSTANCE.typeface
        }
    }

}
