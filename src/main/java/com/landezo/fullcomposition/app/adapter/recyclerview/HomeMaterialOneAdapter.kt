/*
 * Shows a list of RecommendCompositionBean items in a RecyclerView, with one of several row
 * layouts per item and an optional footer row at the end. getItemViewType turns each item's
 * materialType, and whether its materialImgUrl is empty, into a view type. onCreateViewHolder
 * inflates the matching data-binding layout into one of the nested holders, and onBindViewHolder
 * passes it to an init method that fills text, tags, like icon and image and attaches click
 * listeners. Clicks start VideoPlayActivity, send collect or disCollect requests through
 * DataSubscribe, or post UpdateTypeBean events on EventBus. Video rows depend on the shared flags
 * isRefresh, isFirst, pause and resume, which the list and pause/resume methods set before a full
 * rebind.
 */
package com.landezo.fullcomposition.app.adapter.recyclerview

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.VideoPlayActivity
import com.landezo.fullcomposition.app.data.UpdateTypeBean
import com.landezo.fullcomposition.app.data.respone.home.RecommendCompositionBean
import com.landezo.fullcomposition.application.MainApplication
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.databinding.AdapterCommonCompositionBinding
import com.landezo.fullcomposition.databinding.AdapterCommonCompositionImgBinding
import com.landezo.fullcomposition.databinding.AdapterCommonMaterialBinding
import com.landezo.fullcomposition.databinding.AdapterCommonMaterialImgBinding
import com.landezo.fullcomposition.databinding.AdapterCommonVedioBinding
import com.landezo.fullcomposition.databinding.AdapterHomeMaterialOneTextBinding
import com.landezo.fullcomposition.library.net.subscribe.DataSubscribe
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultListener
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultSub
import com.landezo.fullcomposition.library.utils.DIalogUtils
import com.landezo.fullcomposition.library.utils.StringUtils

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

class HomeMaterialOneAdapter(context: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Activity used to inflate layouts, load images with Glide, show the share popup and start
     * VideoPlayActivity; it is assigned in the init block from the constructor argument.
     */
    var context: Activity
    /**
     * Backing data: positions 0 until list.size map to items, and when isBottom is true position
     * list.size is the footer row.
     */
    var list: MutableList<RecommendCompositionBean> = ArrayList()
    /**
     * When true, getItemCount adds one row at position list.size, which getItemViewType reports as
     * -1 and which is bound as a RecyclerHomeText.
     */
    var isBottom: Boolean = false
    /**
     * Set by addList and refreshList and cleared at the end of the first full video player setup
     * in onBindViewHolder, so it forces that setup for one video row after each data change.
     */
    var isRefresh: Boolean = false
    /**
     * pause and resume are read only in the video branch of onBindViewHolder, when a row skips the
     * full player setup.
     */
    var pause: Boolean = false
    var resume: Boolean = false
    /**
     * Stays true until the first full video setup. Every later full setup releases the player when
     * list.size is 10 or less.
     */
    var isFirst = true
    /**
     * setPause clears resume and setResume sets it. Rebinding every row lets video rows outside
     * a refresh apply the pause check in onBindViewHolder.
     */
    fun setPause() {
        resume = false
        pause = true
        notifyDataSetChanged()
    }

    fun setResume() {
        resume = true
        pause = false
        notifyDataSetChanged()
    }

    /**
     * Appends the new items and flags isRefresh so that the next video row bound runs the full
     * player setup, then rebinds every row.
     */
    fun addList(list_: List<RecommendCompositionBean>) {
        this.list.addAll(list_)
        isRefresh = true
        notifyDataSetChanged()
    }

    /**
     * Replaces all items with the given ones, then flags isRefresh and rebinds every row, just as
     * addList does.
     */
    fun refreshList(list_: List<RecommendCompositionBean>) {
        this.list.clear()
        this.list.addAll(list_)
        isRefresh = true
        notifyDataSetChanged()
    }

    /**
     * Only stores the footer flag and does not notify, so the changed item count appears at the
     * next notifyDataSetChanged, for example from addList or refreshList.
     */
    fun isBottomFrom(is_bottom: Boolean) {
        this.isBottom = is_bottom
    }

    /**
     * 收藏
     */
    fun refreshCollect(collect: RecommendCompositionBean) {
        val id = collect.id
        for (b in list) {
            if (b.id == collect.id) {
                b.isCollet = collect.isCollet
            }
        }
        notifyDataSetChanged()
    }

    init {
        this.context = context
    }

    /**
     * Example: 10 items with isBottom true give 11 rows, and position 10 is the footer.
     */
    override fun getItemCount(): Int {
        return list.size + if (isBottom) 1 else 0
    }

    /**
     * The footer position returns -1. For an item, materialType 1 or 4 becomes 1 when
     * materialImgUrl is empty and 4 otherwise, and 3 or 5 becomes 3 or 5 by the same test. Every
     * other type, including 2 and 6, is returned unchanged. Example: materialType 4 with an empty
     * image URL gives type 1, which uses the text-only layout. A null materialType throws at the
     * !! operator.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isBottom && position == list.size) {
            -1
        } else {
            //类型（1.句子-列表 2.句子-图片 3.记叙文-列表 6.视频-列表）
            when (list[position].materialType!!) {
                1, 4//句子
                -> {
                    return if (StringUtils.isEmpty(list[position].materialImgUrl)) {
                        1
                    } else {
                        4
                    }
                }
                3, 5//记叙文
                -> {
                    return if (StringUtils.isEmpty(list[position].materialImgUrl)) {
                        3
                    } else {
                        5
                    }
                }
                2 //句子图片
                -> return list[position].materialType!!
                6 //视频
                -> return list[position].materialType!!
                else -> return list[position].materialType!!
            }
        }
    }


    /**
     * Each view type gets its own binding and holder class. The footer type -1 and any type not
     * listed fall to the else branch and get the plain RecyclerHomeText layout. Inflating with
     * attachToRoot false leaves adding the view to the parent to the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            1 -> {//句子-文字+标签
                val mBinding: AdapterCommonMaterialBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(context),
                        R.layout.adapter_common_material,
                        parent,
                        false
                    )
                return HomeMaterial(mBinding)
            }
            4 -> {//句子-图片+标签
                val mBinding: AdapterCommonMaterialImgBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(context),
                        R.layout.adapter_common_material_img,
                        parent,
                        false
                    )
                return HomeMaterialImg(mBinding)
            }
            3 -> {//记叙文-文字+标签
                val mBinding: AdapterCommonCompositionBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(context),
                        R.layout.adapter_common_composition,
                        parent,
                        false
                    )
                return HomeComposition(mBinding)
            }
            2, 5 -> {//图片+标签
                val mBinding: AdapterCommonCompositionImgBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(context),
                        R.layout.adapter_common_composition_img,
                        parent,
                        false
                    )
                return HomeCompositionImg(mBinding)
            }
            6 -> {//视频
                val mBinding: AdapterCommonVedioBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(context),
                        R.layout.adapter_common_vedio,
                        parent,
                        false
                    )
                return HomeVedio(mBinding)
            }
            else -> {
                val mBinding: AdapterHomeMaterialOneTextBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(context),
                        R.layout.adapter_home_material_one_text,
                        parent,
                        false
                    )
                return RecyclerHomeText(mBinding)
            }
        }
    }

    /**
     * The id is the row position itself, so it follows the position and not the item placed there.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * View和数据显示
     * @param holder
     * @param position
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 1//句子-文字+标签
        ) {
            val materialHolder = holder as HomeMaterial
            initDistince(materialHolder.mBindingInner.reCommonTop, position)
            initMaterial(materialHolder.mBindingInner, position)
        } else if (getItemViewType(position) == 4//句子-图片+标签
        ) {
            val materialImgHolder = holder as HomeMaterialImg
            initDistince(materialImgHolder.mBindingInner.reCommonTop, position)
            initMaterialImg(materialImgHolder.mBindingInner, position)
        } else if (getItemViewType(position) == 3//记叙文-文字+标签
        ) {
            val compositionHolder = holder as HomeComposition
            initDistince(compositionHolder.mBindingInner.reCommonTop, position)
            initComposition(compositionHolder.mBindingInner, position)
        } else if (getItemViewType(position) == 2//图片+标签
            || getItemViewType(position) == 5//图片+标签
        ) {
            val compositionImgHolder = holder as HomeCompositionImg
            initDistince(compositionImgHolder.mBindingInner.reCommonTop, position)
            initCompositionImg(compositionImgHolder.mBindingInner, position)
        } else if (getItemViewType(position) == 6//视频
        ) {
            val compositionVedioHolder = holder as HomeVedio
            initDistince(compositionVedioHolder.mBindingInner.reCommonTop, position)
            // Opens the full player screen with extras type 1, videoUrl set to the item's
            // materialContent and videoPicture set to its materialImgUrl.
            compositionVedioHolder.mBindingInner.reCommonVedio.setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(v: View?) {
                    val videoIntent: Intent =
                        Intent(context, VideoPlayActivity::class.java)
                    videoIntent.putExtra("type", 1)
                    videoIntent.putExtra("videoUrl", list[position].materialContent)
                    videoIntent.putExtra("videoPicture", list[position].materialImgUrl)
                    context.startActivity(videoIntent)
                }

            })
            val databind = compositionVedioHolder.mBindingInner
            // The tag joins "home", the item id and Constants.LITTLESTYLE. Example: id 42 with
            // LITTLESTYLE 1 gives "home421". Comparing it, together with the stored play position,
            // against the player tells whether this holder was already set up for this row.
            val playTag = "home" + list[position].id + Constants.LITTLESTYLE
            // The full player setup runs for the first video row bound after addList or
            // refreshList (isRefresh is cleared at the end of this block), and for every holder
            // not yet set up for this row and position. Other binds only apply resume/pause.
            if (isRefresh || databind.niceVideoPlayer.playTag != playTag || databind.niceVideoPlayer.playPosition != position) {
                databind.niceVideoPlayer.setPlayTag(playTag)
                databind.niceVideoPlayer.setPlayPosition(position)
                // The item's materialContent and materialCode are handed to the player for lazy
                // setup. The arguments are passed in the order this call site uses.
                databind.niceVideoPlayer.setUpLazy(
                    list[position].materialContent,
                    false,
                    null,
                    null,
                    list[position].materialCode
                )
                // A fresh ImageView is built on each full setup and filled with materialImgUrl
                // through Glide, so the thumbnail always matches the row just bound.
                val view = ImageView(context)
                view.setScaleType(ImageView.ScaleType.CENTER_CROP)
                Glide.with(context).load(list[position].materialImgUrl).into(view)
                databind.niceVideoPlayer.thumbImageView = view
                databind.niceVideoPlayer.titleTextView.visibility = View.VISIBLE
                databind.niceVideoPlayer.backButton.visibility = View.GONE
                databind.niceVideoPlayer.setAutoFullWithSize(true)
                // Replaces the fullscreen button's click handler with one that calls
                // startWindowFullscreen with the adapter's Activity.
                databind.niceVideoPlayer.fullscreenButton.setOnClickListener(object :
                    View.OnClickListener {
                    override fun onClick(view: View?) {
                        databind.niceVideoPlayer.startWindowFullscreen(
                            context,
                            false,
                            true
                        )
                    }

                })
                databind.niceVideoPlayer.setIsTouchWiget(true)
                databind.niceVideoPlayer.setIsPay(true)
                // The very first full setup only clears isFirst. Later full setups release the
                // player when the list holds 10 items or fewer.
                if (isFirst) {
                    isFirst = false
                } else {
                    if (list.size <= 10) {
                        databind.niceVideoPlayer.release()
                    }
                }
                isRefresh = false
            } else {
                // setPause and setResume never leave both flags true, and while both are still
                // false from the start, a bind here does nothing. A pause is applied only to a
                // player that is in a playing state.
                if (resume) {
                    databind.niceVideoPlayer.onVideoResume()
                }
                if (pause) {
                    if (databind.niceVideoPlayer.isInPlayingState) {
                        databind.niceVideoPlayer.onVideoPause()
                    }
                }
            }

        } else {//空白
            // Footer rows and unknown types reach this branch. Their holder is a RecyclerHomeText,
            // and initHomeComposition leaves it as inflated.
            val homeTextHolder: RecyclerHomeText = holder as RecyclerHomeText
            initHomeComposition(homeTextHolder.mBindingInner, position)
        }
    }

    /**
     * Every call sets all four paddings, so a holder recycled away from position 0 loses its top
     * gap, and left and right padding are always reset to 0. Only position 0 gets the common_dp12
     * top padding, and only video rows (type 6) get common_dp12 bottom padding.
     */
    fun initDistince(view: View, position: Int) {
        if (position == 0) {
            view.setPadding(
                0,
                context.applicationContext.getResources()
                    .getDimensionPixelOffset(R.dimen.common_dp12),
                0,
                if (getItemViewType(position) == 6)
                    context.getResources().getDimensionPixelOffset(R.dimen.common_dp12)
                else 0
            )
        } else {
            view.setPadding(
                0,
                0,
                0,
                if (getItemViewType(position) == 6)
                    context.getResources().getDimensionPixelOffset(R.dimen.common_dp12)
                else 0
            )
        }
    }

    /**
     * A click reads the item's current isCollet: 1 sends a disCollect request and anything else
     * sends collect, both with userId, materialId and materialLevelType. Only a non-empty reply
     * whose code is 0 flips the item's flag (optInt returns -1 when code is missing) and then
     * rebinds every row. onFault leaves the state as it was.
     */
    fun collectView(imageLike: View, position: Int) {
        imageLike.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val item = list[position]
                if (item.isCollet == 1) {
                    val json: JSONObject = JSONObject()
                    json.put("userId", Constants.userInfoStore.id)
                    json.put("materialId", list[position].id)
                    json.put("materialLevelType", Constants.LITTLESTYLE)
                    DataSubscribe.requstTwo(
                        "disCollect", "composition", json,
                        OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
                            // JSONObject(result) throws JSONException on a body that is not a JSON
                            // object, and this annotation declares that exception for Java callers
                            // of onSuccess.
                            @Throws(JSONException::class)
                            override fun onSuccess(result: String) {
                                if (!StringUtils.isEmpty(result)) {
                                    val jsonObject: JSONObject = JSONObject(result)
                                    val code = jsonObject.optInt("code", -1)
                                    if (code == 0) {
                                        item.isCollet = 0
                                        notifyDataSetChanged()
                                    }
                                }
                            }

                            override fun onFault(errorMsg: String) {

                            }

                        })
                    )
                } else {
                    val json: JSONObject = JSONObject()
                    json.put("userId", Constants.userInfoStore.id)
                    json.put("materialId", list[position].id)
                    json.put("materialLevelType", Constants.LITTLESTYLE)
                    DataSubscribe.requstTwo(
                        "collect", "composition", json,
                        OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
                            // Same reply check as the disCollect branch, but success sets isCollet
                            // to 1.
                            @Throws(JSONException::class)
                            override fun onSuccess(result: String) {
                                if (!StringUtils.isEmpty(result)) {
                                    val jsonObject: JSONObject = JSONObject(result)
                                    val code = jsonObject.optInt("code", -1)
                                    if (code == 0) {
                                        item.isCollet = 1
                                        notifyDataSetChanged()
                                    }
                                }
                            }

                            override fun onFault(errorMsg: String) {

                            }

                        })
                    )

                }
            }
        })
    }

    /**
     * Opens the share popup for the item. A choice of 1 posts an UpdateTypeBean of type 14 and a
     * choice of 2 posts one of type 15, each carrying the item as data. Any other choice posts
     * nothing.
     */
    fun sharedView(imageShared: View, position: Int) {
        imageShared.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                DIalogUtils.showPopupShared(
                    context,
                    list[position],
                    object : DIalogUtils.IkoneOnClick {
                        override fun onClick(i: Int) {
                            when (i) {
                                1 -> {
                                    val bean: UpdateTypeBean = UpdateTypeBean()
                                    bean.type = 14
                                    bean.data = list[position]
                                    EventBus.getDefault().post(bean)
                                }
                                2 -> {
                                    val bean: UpdateTypeBean = UpdateTypeBean()
                                    bean.type = 15
                                    bean.data = list[position]
                                    EventBus.getDefault().post(bean)
                                }
                                else -> {
                                }
                            }
                        }

                    })
            }
        })
    }

    /**
     * Posts an UpdateTypeBean of type 65537 carrying the item and its id as a decimal string. For
     * example, id 42 becomes contentId "42".
     */
    fun showDetails(reCheckDetail: View, position: Int) {
        reCheckDetail.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val bean: UpdateTypeBean = UpdateTypeBean()
                bean.type = 65537
                bean.contentId = "" + list[position].id
                bean.data = list[position]
                EventBus.getDefault().post(bean)
            }
        })
    }

    /**
     * Shows one tag slot for each entry in the item's tag list, up to three. A null or empty list
     * hides all three slots, a size of 1 or 2 shows that many, and any larger size shows the first
     * three and ignores the rest. A null tag name throws at the !! operator.
     */
    fun tagView(
        reTagOne: View,
        reTagTwo: View,
        reTagThree: View,
        tvTagOne: TextView,
        tvTagTwo: TextView,
        tvTagThree: TextView,
        position: Int
    ) {
        if (list[position].list != null && list[position].list!!.size > 0) {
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
    }

    /**
     * Binds the text-only sentence row, type 1. The heading is hidden when contentName is empty.
     * The like, share and detail listeners go on the container views reLike, reShared and
     * reMaterial. The content text size is logged at debug level on every bind.
     */
    fun initMaterial(mBindingInner: AdapterCommonMaterialBinding, position: Int) {
        if (StringUtils.isEmpty(list[position].contentName)) {
            mBindingInner.tvMaterial.visibility = View.GONE
        } else {
            mBindingInner.tvMaterial.visibility = View.VISIBLE
            mBindingInner.tvMaterial.text = list[position].contentName
        }
        tagView(
            mBindingInner.reTagOne,
            mBindingInner.reTagTwo,
            mBindingInner.reTagThree,
            mBindingInner.tvTagOne,
            mBindingInner.tvTagTwo,
            mBindingInner.tvTagThree,
            position
        )
        // The blue icon marks isCollet == 1, and any other value shows the empty icon. collectView
        // reads the same flag to choose between collect and disCollect.
        if (list[position].isCollet == 1) {
            mBindingInner.imageLike.setImageResource(R.mipmap.ic_like_blue)
        } else {
            mBindingInner.imageLike.setImageResource(R.mipmap.ic_like_null)
        }

        collectView(mBindingInner.reLike, position)
        sharedView(mBindingInner.reShared, position)
        showDetails(mBindingInner.reMaterial, position)

        mBindingInner.tvMaterialContent.text = list[position].materialContent
        mBindingInner.tvMaterialAuth.text = list[position].author
        Log.d(
            HomeMaterialOneAdapter::class.java.name,
            "========================================================TextSixee:" + mBindingInner.tvMaterialContent.textSize
        )

    }

    /**
     * Binds the sentence row with an image, type 4. Unlike initMaterial, the like and share
     * listeners go directly on the imageLike and imageShared views. The image is loaded with the
     * application context. The title and its shadow are shown together only when materialCode is
     * non-empty.
     */
    fun initMaterialImg(mBindingInner: AdapterCommonMaterialImgBinding, position: Int) {
        if (StringUtils.isEmpty(list[position].contentName)) {
            mBindingInner.tvMaterial.visibility = View.GONE
        } else {
            mBindingInner.tvMaterial.visibility = View.VISIBLE
            mBindingInner.tvMaterial.text = list[position].contentName
        }
        tagView(
            mBindingInner.reTagOne,
            mBindingInner.reTagTwo,
            mBindingInner.reTagThree,
            mBindingInner.tvTagOne,
            mBindingInner.tvTagTwo,
            mBindingInner.tvTagThree,
            position
        )
        if (list[position].isCollet == 1) {
            mBindingInner.imageLike.setImageResource(R.mipmap.ic_like_blue)
        } else {
            mBindingInner.imageLike.setImageResource(R.mipmap.ic_like_null)
        }

        collectView(mBindingInner.imageLike, position)
        sharedView(mBindingInner.imageShared, position)
        showDetails(mBindingInner.reMaterialImg, position)

        Glide.with(context.applicationContext).load(list[position].materialImgUrl)
            .into(mBindingInner.imgMaterialImg)
        if (StringUtils.isEmpty(list[position].materialCode)) {
            mBindingInner.tvNewTitle.visibility = View.GONE
            mBindingInner.imgShadow.visibility = View.GONE
        } else {
            mBindingInner.tvNewTitle.visibility = View.VISIBLE
            mBindingInner.tvNewTitle.text = list[position].materialCode
            mBindingInner.imgShadow.visibility = View.VISIBLE

        }


    }

    /**
     * Binds the text essay row, type 3. The label above the title is chosen from the global
     * Constants.LITTLESTYLE (1 or anything else), not from the item. materialCode becomes the
     * title text. The detail click goes on reCommonTop, the same view that initDistince pads.
     */
    fun initComposition(mBindingInner: AdapterCommonCompositionBinding, position: Int) {
        if (Constants.LITTLESTYLE == 1) {
            mBindingInner.tvComposition.text = "议论文"
        } else {
            mBindingInner.tvComposition.text = "记叙文"

        }
        mBindingInner.tvCompositionTitle.text = list[position].materialCode
        tagView(
            mBindingInner.reTagOne,
            mBindingInner.reTagTwo,
            mBindingInner.reTagThree,
            mBindingInner.tvTagOne,
            mBindingInner.tvTagTwo,
            mBindingInner.tvTagThree,
            position
        )

        if (list[position].isCollet == 1) {
            mBindingInner.imageLike.setImageResource(R.mipmap.ic_like_blue)
        } else {
            mBindingInner.imageLike.setImageResource(R.mipmap.ic_like_null)
        }
        showDetails(mBindingInner.reCommonTop, position)
        collectView(mBindingInner.reLike, position)
        sharedView(mBindingInner.reShared, position)
        mBindingInner.tvCompositionContent.text = list[position].materialContent
        mBindingInner.tvCompositionAuth.text = list[position].author
    }

    /**
     * Types 2 and 5 share this binding: only the detail click, the image, and a title that is
     * shown when materialCode is non-empty. These rows have no tags, like or share controls.
     */
    fun initCompositionImg(mBindingInner: AdapterCommonCompositionImgBinding, position: Int) {
        showDetails(mBindingInner.reCommonImg, position)
        Glide.with(context.applicationContext).load(list[position].materialImgUrl)
            .into(mBindingInner.imgCommonImg)
        if (StringUtils.isEmpty(list[position].materialCode)) {
            mBindingInner.tvNewTitle.visibility = View.GONE
        } else {
            mBindingInner.tvNewTitle.visibility = View.VISIBLE
            mBindingInner.tvNewTitle.text = list[position].materialCode
        }
    }


    fun initHomeComposition(mBindingInner: AdapterHomeMaterialOneTextBinding, position: Int) {

    }

    /**
     * Typefaces come from MainApplication.INSTANCE and are set once when the holder is created.
     * Recycled holders keep them, so binding never sets fonts.
     */
    class HomeMaterial(mBindingInner: AdapterCommonMaterialBinding) :
        RecyclerView.ViewHolder(mBindingInner.root) {
        var mBindingInner: AdapterCommonMaterialBinding

        init {
            this.mBindingInner = mBindingInner
            mBindingInner.tvMaterial.typeface = MainApplication.INSTANCE.typeface
            mBindingInner.tvMaterialContent.typeface = MainApplication.INSTANCE.typeface
            mBindingInner.tvTagOne.typeface = MainApplication.INSTANCE.typeface
            mBindingInner.tvTagTwo.typeface = MainApplication.INSTANCE.typeface
            mBindingInner.tvTagThree.typeface = MainApplication.INSTANCE.typeface
            mBindingInner.tvMaterialAuth.typeface = MainApplication.INSTANCE.typeface
        }

    }

    /**
     * The image area is sized in code from Constants.WIDTH minus the common_dp30 offset, with
     * height equal to width × 238 / 507 in integer division. Example: a width of 1080 and an
     * offset of 90 give 990 × 464, since 235620 / 507 = 464 after truncation.
     */
    class HomeMaterialImg(mBindingInner: AdapterCommonMaterialImgBinding) :
        RecyclerView.ViewHolder(mBindingInner.root) {
        var mBindingInner: AdapterCommonMaterialImgBinding

        init {
            this.mBindingInner = mBindingInner
            val widthPixel = Constants.WIDTH
            val imageWidth = widthPixel - mBindingInner.root.resources.getDimensionPixelOffset(
                R.dimen.common_dp30
            )
            val params = RelativeLayout.LayoutParams(imageWidth, (imageWidth * 238) / 507)
            // New LayoutParams replace the ones from the XML layout, so the rule placing the image
            // below re_material_top has to be added again here.
            params.addRule(RelativeLayout.BELOW, R.id.re_material_top)
            mBindingInner.reMaterialImg.layoutParams = params
            mBindingInner.tvMaterial.typeface = MainApplication.INSTANCE.typeface
            mBindingInner.tvTagOne.typeface = MainApplication.INSTANCE.typeface
            mBindingInner.tvTagTwo.typeface = MainApplication.INSTANCE.typeface
            mBindingInner.tvTagThree.typeface = MainApplication.INSTANCE.typeface
        }


    }

    /**
     * Uses the same width and 238/507 height as HomeMaterialImg, but centers the image
     * horizontally and gives the title MainApplication's typefaceB.
     */
    class HomeCompositionImg(mBindingInner: AdapterCommonCompositionImgBinding) :
        RecyclerView.ViewHolder(mBindingInner.root) {
        var mBindingInner: AdapterCommonCompositionImgBinding

        init {
            this.mBindingInner = mBindingInner
            val widthPixel = Constants.WIDTH
            val imageWidth = widthPixel - mBindingInner.root.resources.getDimensionPixelOffset(
                R.dimen.common_dp30
            )
            val params = RelativeLayout.LayoutParams(imageWidth, (imageWidth * 238) / 507)
            params.addRule(RelativeLayout.CENTER_HORIZONTAL)
            mBindingInner.reCommonImg.layoutParams = params
            mBindingInner.tvNewTitle.typeface = MainApplication.INSTANCE.typefaceB
        }


    }


    /**
     * All text views use MainApplication's typeface except the title, which uses typefaceM.
     */
    class HomeComposition(mBindingInner: AdapterCommonCompositionBinding) :
        RecyclerView.ViewHolder(mBindingInner.root) {
        var mBindingInner: AdapterCommonCompositionBinding

        init {
            this.mBindingInner = mBindingInner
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

    /**
     * Holder for footer and unknown-type rows. It only keeps its binding.
     */
    class RecyclerHomeText(mBindingInner: AdapterHomeMaterialOneTextBinding) :
        RecyclerView.ViewHolder(mBindingInner.root) {
        var mBindingInner: AdapterHomeMaterialOneTextBinding

        init {
            this.mBindingInner = mBindingInner

        }
    }

    /**
     * The video area has the same width as the image rows but a 9/16 height in integer division.
     * Example: a width of 990 gives 990 × 9 / 16 = 556.
     */
    class HomeVedio(mBindingInner: AdapterCommonVedioBinding) :
        RecyclerView.ViewHolder(mBindingInner.root) {
        var mBindingInner: AdapterCommonVedioBinding

        init {
            this.mBindingInner = mBindingInner
            val widthPixel = Constants.WIDTH
            val imageWidth = widthPixel - mBindingInner.root.resources.getDimensionPixelOffset(
                R.dimen.common_dp30
            )
            val params = RelativeLayout.LayoutParams(imageWidth, (imageWidth * 9) / 16)
            params.addRule(RelativeLayout.CENTER_HORIZONTAL)
            mBindingInner.reCommonVedio.layoutParams = params
        }
    }


}
