/*
 * Shows a list of material items in a RecyclerView, with one data-bound row layout per item. Items
 * come in through addList, refreshList and refreshCollect, and each of these redraws the whole
 * list. onBindViewHolder sets the row's top padding and then fills its text, its tags and its
 * click listeners. Most clicks only post an UpdateTypeBean on the default EventBus, with a type
 * code and the item, for other components to handle. The favorite toggle instead sends a collect
 * or disCollect request through DataSubscribe and changes isCollet only when the reply carries
 * code 0.
 */
package com.landezo.fullcomposition.app.adapter.recyclerview

import android.app.Activity
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.data.UpdateTypeBean
import com.landezo.fullcomposition.app.data.respone.home.RecommendCompositionBean
import com.landezo.fullcomposition.application.MainApplication
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.databinding.AdapterCommonMaterialSelectBinding
import com.landezo.fullcomposition.library.net.subscribe.DataSubscribe
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultListener
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultSub
import com.landezo.fullcomposition.library.utils.DIalogUtils
import com.landezo.fullcomposition.library.utils.StringUtils

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class MaterialSelectAdapter(var context: Activity): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is the backing list; getItemCount and every bind read from it by position, so changes
     * should go through the methods below so that the view redraws.
     */
    var list: MutableList<RecommendCompositionBean> = mutableListOf()

    /**
     * Appends after the existing items, which suits loading further pages.
     */
    fun addList(list: List<RecommendCompositionBean>){
        this.list.addAll(list)
        notifyDataSetChanged()
    }
    /**
     * Replaces the whole contents, so earlier items are dropped before the new ones are added.
     */
    fun refreshList(list: List<RecommendCompositionBean>){
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Copies the favorite flag onto every item with the same id, so duplicates are all updated; if
     * no id matches, the list is left as it was but is still redrawn.
     */
    fun refreshCollect(bean: RecommendCompositionBean){
        bean.id

        for (itemBean in this.list){
            if (itemBean.id == bean.id){
                itemBean.isCollet = bean.isCollet
            }
        }
        notifyDataSetChanged()
    }
    /**
     * Passing false lets RecyclerView attach the inflated root itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val bindinginner = DataBindingUtil.inflate<AdapterCommonMaterialSelectBinding>(LayoutInflater.from(context),
                R.layout.adapter_common_material_select, parent, false)
        return MaterialSelectAdapter.HomeMaterial(bindinginner)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The cast holds because onCreateViewHolder only ever builds HomeMaterial and there is a
     * single view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as MaterialSelectAdapter.HomeMaterial
        initDistince(viewHolder.mBindingInner.reCommonTop,position)
        initMaterial(viewHolder.mBindingInner,position)
    }
    /**
     * The id is just the position, so position 3 gives 3L; ids follow the slot and not the item in
     * it.
     */
    override fun getItemId(position: Int): Long {
       return position+0L
    }
    /**
     * Only row 0 gets the common_dp12 top padding, and every other row is set back to zero, so a
     * recycled holder that was once row 0 does not keep its gap.
     */
    fun initDistince(view: View, position: Int){
        when(position){
            0->{
                view.setPadding(0,context.applicationContext.resources.
                        getDimensionPixelOffset(R.dimen.common_dp12),0,0)
            }
            else->{
                view.setPadding(0,0,0,0)
            }
        }
    }
    /**
     * The flag is read at click time: 1 means the item is already a favorite, so disCollect is
     * sent, and any other value sends collect.
     */
    fun collectView(imageLike: View, position: Int){
        imageLike.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The item object is captured here, so the reply updates that object even if the
                // list is refreshed before the reply arrives.
                val item = list[position]
                if (list[position].isCollet==1){//取消收藏
                    val jsonObject = JSONObject()
                    jsonObject.put("userId",Constants.userInfoStore.id)
                    jsonObject.put("materialId",list[position].id)
                    jsonObject.put("materialLevelType",Constants.LITTLESTYLE)
                    // The request body carries the user id, the material id and the LITTLESTYLE
                    // level type, and the action name sent is "disCollect".
                    DataSubscribe.requstTwo("disCollect", "composition",jsonObject,
                            OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
                                override fun onSuccess(resultString: String) {
                                    if (!StringUtils.isEmpty(resultString)){
                                        val jsonObject = JSONObject(resultString)
                                        // Only code 0 counts as success; if the code is missing,
                                        // optInt returns -1 and the flag stays unchanged.
                                        if (jsonObject.optInt("code",-1)==0){
                                            //取消收藏
                                            item.isCollet = 0
                                            notifyDataSetChanged()
                                        }
                                    }
                                }

                                // A failure leaves both the flag and the row as they were.
                                override fun onFault(errorMsg: String) {
                                }
                            }))

                }else{//收藏
                    val jsonObject = JSONObject()
                    jsonObject.put("userId",Constants.userInfoStore.id)
                    jsonObject.put("materialId",list[position].id)
                    jsonObject.put("materialLevelType",Constants.LITTLESTYLE)
                    // This request has the same body as the removal above but sends the action
                    // "collect".
                    DataSubscribe.requstTwo("collect", "composition",jsonObject,
                            OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
                                override fun onSuccess(resultString: String) {
                                    if (!StringUtils.isEmpty(resultString)){
                                        val jsonObject = JSONObject(resultString)
                                        if (jsonObject.optInt("code",-1)==0){
                                            //收藏
                                            item.isCollet = 1
                                            notifyDataSetChanged()
                                        }
                                    }
                                }

                                override fun onFault(errorMsg: String) {
                                }
                            }))
                }
            }
        })
    }
    /**
     * Opens the share popup for the item; choice 1 posts type 14 and choice 2 posts type 15, both
     * carrying the item, and any other choice posts nothing.
     */
    fun sharedView(imageShared: View, position: Int){
        imageShared.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                DIalogUtils.showPopupShared(context,list[position],object :DIalogUtils.IkoneOnClick{
                    override fun onClick(i: Int) {
                        when (i){
                            1->{
                                val bean = UpdateTypeBean()
                                bean.type = 14
                                bean.data  = list[position]
                                EventBus.getDefault().post(bean)
                            }
                            2->{
                                val bean = UpdateTypeBean()
                                bean.type = 15
                                bean.data  = list[position]
                                EventBus.getDefault().post(bean)
                            }
                        }
                    }
                })
            }
        })
    }

    /**
     * A tap on the row posts type 65537 with the item's id turned into a string as contentId and
     * the item itself as data.
     */
    fun showDetails(reCheckDetail: View, position: Int){
        reCheckDetail.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val bean = UpdateTypeBean()
                bean.type = 65537
                bean.contentId = ""+list[position].id
                bean.data = list[position]
                EventBus.getDefault().post(bean)
            }
        })
    }
    /**
     * Asks for confirmation first, and only choice 1 posts type 22 with the material text and
     * articleId as a string; the item is read from the list when the dialog answers, not when it
     * opens.
     */
    fun showSend(articleId: Int,position: Int){
        DIalogUtils.newPopupDialog(context, "选用此素材？", object : DIalogUtils.IkoneOnClick {
            override fun onClick(i: Int) {
                when (i) {
                    1 -> { //确定
                        val bean = UpdateTypeBean()
                        bean.type = 22
                        bean.content = list[position].materialContent
                        bean.contentId = ""+articleId
                        EventBus.getDefault().post(bean)
                    }
                }
            }
        })
    }
    /**
     * Shows up to three tag slots: size 1 shows one, size 2 shows two, and 3 or more shows the
     * first three, so five tags show three. A null or empty list hides all three. Every branch
     * sets all three visibilities, so a recycled row never keeps tags from an earlier item.
     */
    fun tagView(reTagOne: View, reTagTwo: View, reTagThree: View, tvTagOne: TextView, tvTagTwo: TextView, tvTagThree: TextView, position: Int){
        if (list[position].list!=null&&list[position].list!!.size>0){
            when(list[position].list!!.size){
                1->{
                    reTagOne.visibility = View.VISIBLE
                    reTagTwo.visibility = View.GONE
                    reTagThree.visibility = View.GONE
                    tvTagOne.text = list[position].list!![0].name!!
                }
                2->{
                    reTagOne.visibility = View.VISIBLE
                    reTagTwo.visibility = View.VISIBLE
                    reTagThree.visibility = View.GONE
                    tvTagOne.text = list[position].list!![0].name!!
                    tvTagTwo.text = list[position].list!![1].name!!
                }
                else->{
                    reTagOne.visibility = View.VISIBLE
                    reTagTwo.visibility = View.VISIBLE
                    reTagThree.visibility = View.VISIBLE
                    tvTagOne.text = list[position].list!![0].name!!
                    tvTagTwo.text = list[position].list!![1].name!!
                    tvTagThree.text = list[position].list!![2].name!!
                }
            }
        }else{
            reTagOne.visibility = View.GONE
            reTagTwo.visibility = View.GONE
            reTagThree.visibility = View.GONE
        }
    }
    /**
     * 内容控件控制
     */
    fun initMaterial(mBindingInner: AdapterCommonMaterialSelectBinding, position: Int){
        // Both branches set visibility, so a recycled row that hid this label shows it again when
        // the new item has a name.
        if (StringUtils.isEmpty(list[position].contentName)){
            mBindingInner.tvMaterial.visibility = View.GONE
        }else{
            mBindingInner.tvMaterial.visibility = View.VISIBLE
            mBindingInner.tvMaterial.text = list[position].contentName
        }
        // Tags are laid out first, then the row tap is wired to post the details event.
        tagView(mBindingInner.reTagOne,mBindingInner.reTagTwo,mBindingInner.reTagThree,mBindingInner.tvTagOne,mBindingInner.tvTagTwo,mBindingInner.tvTagThree,position)
        showDetails(mBindingInner.reMaterial,position)
        mBindingInner.tvMaterialContent.text = list[position].materialContent
        mBindingInner.tvMaterialAuth.text = list[position].author
        // The item's own id is passed as articleId, and the position is passed so the dialog can
        // read the material text.
        mBindingInner.liMaterialUpload.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                showSend(list[position].id,position)
            }
        })
       }
    /**
     * Holds the binding for reuse; the init block sets the app typeface once, when the holder is
     * created, not on each bind.
     */
    class HomeMaterial( var mBindingInner: AdapterCommonMaterialSelectBinding) : RecyclerView.ViewHolder(mBindingInner.root) {
        init {
            mBindingInner.tvMaterial.typeface = MainApplication.INSTANCE.typeface
            mBindingInner.tvMaterialContent.typeface = MainApplication.INSTANCE.typeface
            mBindingInner.tvTagOne.typeface = MainApplication.INSTANCE.typeface
            mBindingInner.tvTagTwo.typeface = MainApplication.INSTANCE.typeface
            mBindingInner.tvTagThree.typeface = MainApplication.INSTANCE.typeface
            mBindingInner.tvMaterialDetails.typeface = MainApplication.INSTANCE.typeface
            mBindingInner.tvMaterialAuth.typeface = MainApplication.INSTANCE.typeface
            mBindingInner.tvMaterialUpload.typeface = MainApplication.INSTANCE.typeface
            mBindingInner.tvMaterialAdd.typeface = MainApplication.INSTANCE.typeface
        }
    }



}
