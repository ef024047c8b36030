/*
 * Shows a list of RecommendCompositionBean entries as RecyclerView rows. When isBottom is set, one
 * extra footer row with its own layout is added after them. Each content row shows a genre label,
 * title, up to three tags, content, author and a like icon. It also sets click listeners: the like
 * area toggles collection through DataSubscribe and posts an UpdateTypeBean on EventBus, while the
 * share and detail areas open DIalogUtils popups whose choices post further events or start a
 * WeChat share. The list is shared mutable state: addList, refreshList, refreshCollect and the
 * collect callbacks change it and then call notifyDataSetChanged. The listeners look up
 * list[position] at click time, using the position captured when the row was bound.
 */
package com.landezo.fullcomposition.app.adapter.recyclerview

import android.app.Activity
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.data.UpdateTypeBean
import com.landezo.fullcomposition.app.data.respone.collect.CollectBean
import com.landezo.fullcomposition.app.data.respone.home.RecommendCompositionBean
import com.landezo.fullcomposition.application.MainApplication
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.databinding.AdapterCommonCompositionBinding
import com.landezo.fullcomposition.databinding.AdapterHomeMaterialOneTextBinding
import com.landezo.fullcomposition.library.net.subscribe.DataSubscribe
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultListener
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultSub
import com.landezo.fullcomposition.library.utils.DIalogUtils
import com.landezo.fullcomposition.library.utils.StringUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * The Activity inflates every row layout and is passed to the popups, the share thumbnail and
 * ShareAction.
 */
class CommonCompositionAdapter(var context: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row index equals list index for every row below list.size; only the optional footer lies
     * past the end.
     */
    var list = mutableListOf<RecommendCompositionBean>()
    //是否让底部多一条
    var isBottom = false
    /**
     * When true, un-collecting an item keeps it in the list and only changes its icon; when false,
     * the item is removed from the list.
     */
    var isHistory=false//是否是历史

    /**
     * Only sets the flag and does not notify, so adding or removing the footer shows up at the
     * next notify call.
     */
    fun isBottomFrom(isBottom: Boolean) {
        this.isBottom = isBottom
    }

    /**
     * Appends after the existing items without checking for duplicates.
     */
    fun addList(list: MutableList<RecommendCompositionBean>) {
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Replaces the whole contents and redraws every row.
     */
    fun refreshList(list: MutableList<RecommendCompositionBean>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }
    /**
     * Copies isCollet onto every held item whose id matches, so duplicate ids are all updated; the
     * held objects themselves are kept.
     */
    fun refreshCollect(bean: RecommendCompositionBean){
        bean.id
        list.forEach { item->
            if(item.id==bean.id){
                item.isCollet = bean.isCollet
            }
        }
        notifyDataSetChanged()
    }


    /**
     * 因为有加载更多的原因所以说要做视图判断
     */
    override fun getItemViewType(position: Int): Int {
        // The footer can only sit at index list.size; with 5 items and isBottom set, the count is
        // 6 and position 5 returns type 0.
        if (isBottom && position == list.size) {
            return 0//加载多一条
        } else {
            return 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 1 gets the composition layout; any other type gets the footer text layout.
        if (viewType == 1) {
            return HomeComposition(
                DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.adapter_common_composition,
                    parent,
                    false
                )
            )
        } else {
            return RecyclerHomeText(
                DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.adapter_home_material_one_text,
                    parent,
                    false
                )
            )
        }
    }

    override fun getItemCount(): Int {
        // One extra row is added only for the footer; an empty list with isBottom set still shows
        // the footer.
        return list.size + if (isBottom) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer rows are inflated but never bound to data.
        if (getItemViewType(position) == 1) {
            val binder = holder as HomeComposition
            initDistince(binder.mBindingInner.reCommonTop, position)
            initComposition(binder.mBindingInner, position)
        }


    }

    /**
     * The id is the row index, so the same item gets a new id whenever rows before it are added or
     * removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * 初始化描述详情
     *
     */
    fun initComposition(mBindingInner: AdapterCommonCompositionBinding, position: Int) {
        // A materialLevelType of 1 shows the "议论文" label; null or any other value falls back to
        // "记叙文".
        if (list[position].materialLevelType != null && list[position].materialLevelType!!.toInt() == 1) {
            mBindingInner.tvComposition.text = "议论文"
        } else {
            mBindingInner.tvComposition.text = "记叙文"
        }
        //标题
        mBindingInner.tvCompositionTitle.text = list[position].materialCode
        //查看详情
        showDetails(mBindingInner.reCommonTop, position)
        //展示tag
        tagView(
            mBindingInner.reTagOne,
            mBindingInner.reTagTwo,
            mBindingInner.reTagThree,
            mBindingInner.tvTagOne,
            mBindingInner.tvTagTwo,
            mBindingInner.tvTagThree,
        position)
        //喜欢样式
        if (list[position].isCollet == 1) {
            // Only isCollet == 1 shows the blue icon; every other value shows the empty one. The
            // value is set on every bind because holders are reused.
            mBindingInner.imageLike.setImageResource(R.mipmap.ic_like_blue)
        } else {
            mBindingInner.imageLike.setImageResource(R.mipmap.ic_like_null)
        }
        //收藏点击
        collectView(mBindingInner.reLike,position)
        //分享
        sharedView(mBindingInner.reShared,position)
        //内容
        mBindingInner.tvCompositionContent.text = list[position].materialContent
        //作者
        mBindingInner.tvCompositionAuth.text = list[position].author

    }

    /**
     * 分享界面分享
     */
    fun sharedView(imageShared: View, position:Int) {
        // The share popup reports a choice code: 1 posts event type 14 and 2 posts type 15, each
        // carrying the row's bean; any other code does nothing.
        imageShared.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                DIalogUtils.showPopupShared(context, list[position], object : DIalogUtils.IkoneOnClick {
                    override fun onClick(isNull: Int) {
                        when(isNull){
                            1->{
                                var bean=UpdateTypeBean()
                                bean.type=14
                                bean.data=list[position]
                                EventBus.getDefault().post(bean)
                            }
                            2->{
                                var bean=UpdateTypeBean()
                                bean.type=15
                                bean.data=list[position]
                                EventBus.getDefault().post(bean)
                            }
                        }
                    }
                })
            }
        })
    }

    /**
     * 收藏点击事件
     * 0是收藏 1是取消收藏
     */
    fun collectView(imageLike: View, position: Int) {
        // Decides at click time from the item's current isCollet: 1 sends "disCollect", anything
        // else sends "collect". Both send the same userId, materialId and Constants.LITTLESTYLE
        // payload.
        imageLike.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Holding the object itself lets the callback update the same bean even if the
                // list has changed by the time the response arrives.
                val item = list[position]
                if (list[position].isCollet == 1) {
                    val json = JSONObject()
                    json.put("userId",Constants.userInfoStore.id)
                    json.put("materialId", list[position].id)
                    json.put("materialLevelType",Constants.LITTLESTYLE)
                    DataSubscribe.requstTwo(
                        "disCollect",
                        "composition",
                        json,
                        OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
                            override fun onSuccess(resultString: String) {
                                if(!StringUtils.isEmpty(resultString)) {
                                    // Only a non-empty reply with code 0 counts as success; a
                                    // missing code reads as -1. Failures and onFault change
                                    // nothing, so the icon stays as it was.
                                    if (JSONObject(resultString).optInt("code", -1) == 0) {
                                        item.isCollet = 0
                                        val bean =UpdateTypeBean()
                                        bean.type=12
                                        bean.data=item
                                        EventBus.getDefault().post(bean)
                                        // Outside history mode, an un-collected item is dropped by
                                        // rebuilding the list without that item.
                                        if(!isHistory) {
                                            var newList: MutableList<RecommendCompositionBean> = mutableListOf()
                                            for (i in 0..list.size - 1) {
                                                // Uses identity (!==), so only this exact object is
                                                // dropped and other beans with equal fields stay.
                                                if (list[i] !== item) {
                                                    newList.add(list[i])
                                                }
                                            }
                                            list.clear()
                                            list.addAll(newList)
                                        }
                                        // Runs in both modes so the icon redraws even when the
                                        // item stays in the list in history mode.
                                        notifyDataSetChanged()
                                    }
                                }
                            }

                            override fun onFault(errorMsg: String) {

                            }

                        })
                    )
                } else {
                    val json = JSONObject()
                    json.put("userId",Constants.userInfoStore.id)
                    json.put("materialId", list[position].id)
                    json.put("materialLevelType",Constants.LITTLESTYLE)
                    DataSubscribe.requstTwo(
                        "collect",
                        "composition",
                        json,
                        OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
                            override fun onSuccess(resultString: String) {
                                if(!StringUtils.isEmpty(resultString)) {
                                    // Same success rule as un-collecting; here the item is only
                                    // marked collected and never removed.
                                    if (JSONObject(resultString).optInt("code", -1) == 0) {
                                        item.isCollet = 1
                                        val bean =UpdateTypeBean()
                                        bean.type=12
                                        bean.data=item
                                        // Type 12 is posted for both collect and un-collect;
                                        // receivers tell them apart by the bean's new isCollet.
                                        EventBus.getDefault().post(bean)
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
     * 一共三个 就判断三次咯
     */
    fun tagView(
        reTagOne: View,
        reTagTwo: View,
        reTagThree: View,
        tvTagOne: TextView,
        tvTagTwo: TextView,
        tvTagThree: TextView,
        position: Int) {
        // Shows at most the first three tags; with five tags, only indexes 0 to 2 are displayed.
        val arrayTAG = list[position].list
        //先进行常规判断
        if ( arrayTAG==null|| arrayTAG.size<1) {
            //全部隐藏
            reTagOne.visibility = View.GONE
            reTagTwo.visibility = View.GONE
            reTagThree.visibility = View.GONE
            return
        }
        //只有一个的话 只显示一个
        when (list[position].list!!.size) {
            1 -> {
                //只有一个
                reTagOne.visibility = View.VISIBLE
                reTagTwo.visibility = View.GONE
                reTagThree.visibility = View.GONE
                // The name!! assertion throws if a displayed tag has a null name.
                tvTagOne.text = list[position].list!![0].name!!
            }
            2 -> {
                //有两个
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


    }

    /**
     * 点击查看详情
     */
    fun showDetails(reCheckDetail: View, position: Int) {
        reCheckDetail.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Opens the detail popup with a fresh CollectBean and 0; only choice 1, the WeChat
                // share, is handled.
                DIalogUtils.showPopupMaterialInfo(context,list[position],CollectBean(),0,object :
                    DIalogUtils.IkoneOnClick{
                    override fun onClick(isNull: Int) {
                        when(isNull){
                            1->{
                                //分享给朋友（微信）
                                var url =
                                    "http://share.example/shareComposition?".replace("ID", "" + list[position].id)
                                // Shares a web page titled with the current user's name, using the
                                // R.mipmap.one thumbnail and the item's content as the
                                // description.
                                var web = UMWeb(url)
                                web.setTitle(Constants.userInfoStore.userName+"-分享了-素材")//标题
                                web.setThumb(UMImage(context, R.mipmap.one))  //缩略图
                                web.setDescription(list[position].materialContent)//描述
                                ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN)
                                    .withMedia(web)
                                    .setCallback(object : UMShareListener {
                                        override fun onStart(p0: SHARE_MEDIA?) {
                                            // Posts event type 27 with the item id as a string
                                            // when sharing starts, before the result is known;
                                            // result, cancel and error do nothing.
                                            val shareBean =
                                                UpdateTypeBean()
                                            shareBean.contentId = (
                                                list[position].id.toString()+""
                                            )
                                            shareBean.type = (
                                                27
                                            )
                                            EventBus.getDefault().post(shareBean)
                                        }

                                        override fun onResult(p0: SHARE_MEDIA?) {
                                        }

                                        override fun onCancel(p0: SHARE_MEDIA?) {
                                        }

                                        override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                                        }

                                    }).share()
                            }
                        }
                    }
                })
            }
        }
        )
    }

    /**
     * Holder for the footer row; it only keeps the binding.
     */
    class RecyclerHomeText(var mBindingInner: AdapterHomeMaterialOneTextBinding) :
        RecyclerView.ViewHolder(mBindingInner.root) {

    }


    /**
     * 复用合成作文
     */
    class HomeComposition(var mBindingInner: AdapterCommonCompositionBinding) :
        RecyclerView.ViewHolder(mBindingInner.root) {
        /**
         * Typefaces are set once when the holder is created rather than on every bind; the title
         * uses getTypefaceM and the other text fields use getTypeface.
         */
        init {
            mBindingInner.tvTagOne.setTypeface(MainApplication.INSTANCE.getTypeface())
            mBindingInner.tvTagTwo.setTypeface(MainApplication.INSTANCE.getTypeface())
            mBindingInner.tvTagThree.setTypeface(MainApplication.INSTANCE.getTypeface())
            mBindingInner.tvCompositionAuth.setTypeface(MainApplication.INSTANCE.getTypeface())
            mBindingInner.tvComposition.setTypeface(MainApplication.INSTANCE.getTypeface())
            mBindingInner.tvCompositionTitle.setTypeface(MainApplication.INSTANCE.getTypefaceM())
            mBindingInner.tvCompositionContent.setTypeface(MainApplication.INSTANCE.getTypeface())
            mBindingInner.tvCompositionType.setTypeface(MainApplication.INSTANCE.getTypeface())
        }
    }

    /**
     * 初始化间距
     */
    fun initDistince(view: View, position: Int) {
        // Only the first row gets top padding from common_dp12; other rows reset it to zero
        // because a padded holder can be reused at another position.
        if (position == 0) {
            view.setPadding(0, context.applicationContext.resources.getDimensionPixelOffset(R.dimen.common_dp12), 0, 0)
        } else {
            view.setPadding(0, 0, 0, 0)
        }
    }


}
