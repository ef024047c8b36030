/*
 * Shows the home screen's top text entries in a RecyclerView. The first entry is drawn as a "hot"
 * header with no click listener when its selectId is -1, and every other entry as a clickable name
 * row. refreshList replaces the backing list and redraws every row. getItemViewType picks the row
 * kind, and onBindViewHolder asks it again to choose the matching holder cast. A click on a name
 * row fills an UpdateTypeBean, stores the selection in Constants, records an analytics event and
 * posts the bean on the default EventBus.
 */
package com.landezo.fullcomposition.app.adapter.recyclerview

import android.app.Activity
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.umeng.analytics.MobclickAgent
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.data.UpdateTypeBean
import com.landezo.fullcomposition.app.data.respone.home.HomtTopTextBean
import com.landezo.fullcomposition.application.MainApplication
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.constants.UmengAccountConstants
import com.landezo.fullcomposition.databinding.AdapterHomeTopHotTextBinding
import com.landezo.fullcomposition.databinding.AdapterHomeTopTextBinding

import org.greenrobot.eventbus.EventBus

/**
 * 类描述：首页的mAdapter
 */
class HomeTopTextAdapter
/** 构造 */
(var context: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // refreshList copies the given items into this list rather than keeping the caller's list, so
    // later changes to the caller's list are not shown until refreshList is called again.
    var list: MutableList<HomtTopTextBean> = mutableListOf()

    class RecyclerTopHotText(var mBindingInner: AdapterHomeTopHotTextBinding) :
            RecyclerView.ViewHolder(mBindingInner.root) {

        init {
            // The typeface is set once when the holder is created, not on every bind, because
            // recycled holders keep it.
            mBindingInner.tvHot.typeface = MainApplication.INSTANCE.typefaceM
        }
    }


    class RecyclerTopText(var mBindingInner: AdapterHomeTopTextBinding) :
            RecyclerView.ViewHolder(mBindingInner.root) {

        init {
            mBindingInner.tvName.typeface = MainApplication.INSTANCE.typeface
        }
    }

    fun refreshList(list: List<HomtTopTextBean>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A viewType of 0 comes from getItemViewType and means the hot header; any other value
        // builds a plain name row.
        if (viewType == 0) {
            val mBinding = DataBindingUtil.inflate<AdapterHomeTopHotTextBinding>(LayoutInflater.from(context), R.layout.adapter_home_top_hot_text, parent, false)
            return RecyclerTopHotText(mBinding)
        }else{
            val mBinding = DataBindingUtil.inflate<AdapterHomeTopTextBinding>(LayoutInflater.from(context), R.layout.adapter_home_top_text, parent, false)

            return RecyclerTopText(mBinding)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {

        if(position==0){
            // Only index 0 can become the header. For example, selectId -1 at index 0 gives type
            // 0, while selectId -1 at index 3 still gives type 1.
            if(list[0].selectId!=null&&list[0].selectId==-1){
                return 0
            }else{
                return 1
            }
        }else{
            return 1
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast below holds only while this check agrees with the type used in
        // onCreateViewHolder for the same position.
        if(getItemViewType(position)==0){
            initRecyclerHotTextHolder(holder as RecyclerTopHotText, position)
        }else{
            initRecyclerTextHolder(holder as RecyclerTopText, position)
        }

    }

    fun initRecyclerHotTextHolder(holder: RecyclerTopHotText, position: Int) {
        val mBindingInner = holder.mBindingInner
        mBindingInner.tvHot.text=list[position].homeName
    }

    fun initRecyclerTextHolder(holder: RecyclerTopText, position: Int) {
        val mBindingInner = holder.mBindingInner
        mBindingInner.tvName.text=list[position].homeName
        // The listener captures the position from this bind and is replaced on every rebind. A
        // recycled holder therefore always acts on the row it currently shows.
        mBindingInner.liName.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                var b= UpdateTypeBean()
                // Concatenating with an empty string always yields text; a null value becomes the
                // text "null".
                b.contentId=""+list[position].selectId
                b.content=""+list[position].homeName
                // An ideaContentType of 2 selects type 23 and the idea fields. Any other value,
                // null included, selects type 24 and the content fields. The !! below throws if
                // selectId or homeName is null.
                if(list[position].ideaContentType!=null&&list[position].ideaContentType==2){
                    b.type=23
                    Constants.selectIdeaId=list[position].selectId!!
                    Constants.selectIdeaName=list[position].homeName!!
                }else{
                    b.type=24
                    Constants.selectContentId=list[position].selectId!!
                    Constants.selectContentName=list[position].homeName!!
                }
                // The analytics event is recorded before the bean is posted, so it is logged for
                // every click on a name row.
                MobclickAgent.onEvent(MainApplication.INSTANCE, UmengAccountConstants.HOMEHOT,"首页配置的热门素材点击数")
                EventBus.getDefault().post(b);
            }
        })
    }
}
