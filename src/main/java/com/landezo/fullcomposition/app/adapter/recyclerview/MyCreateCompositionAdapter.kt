/*
 * Shows the user's own compositions as rows in a RecyclerView, backed by the mutable list that
 * addList appends to and refreshList replaces. Each bind runs initDistince for spacing and then
 * initComposition. initComposition fills the texts, calls tagView, and wires the share, detail,
 * upload and delete clicks. Upload asks for confirmation, writes two static fields and then posts
 * an EventBus event. Delete asks for confirmation, sends a "deleteArticle" request and removes the
 * matching row only when the reply code is 0.
 */
package com.landezo.fullcomposition.app.adapter.recyclerview

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import com.umeng.analytics.MobclickAgent
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.data.respone.composition.CompositionBean
import com.landezo.fullcomposition.app.my.MyCreateActivity
import com.landezo.fullcomposition.app.my.NewCompositionWriteActivity
import com.landezo.fullcomposition.application.MainApplication
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.constants.UmengAccountConstants
import com.landezo.fullcomposition.databinding.AdapterMyCreateCompositionBinding
import com.landezo.fullcomposition.library.net.subscribe.DataSubscribe
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultListener
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultSub
import com.landezo.fullcomposition.library.utils.DIalogUtils
import com.landezo.fullcomposition.library.utils.StringUtils

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * 作文创作适配器
 */
class MyCreateCompositionAdapter(var context: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * 数据集合
     */
    var list: MutableList<CompositionBean> = ArrayList()

    /**
     * 追加数据
     */
    fun addList(list: List<CompositionBean>) {
        // The new items go after the current ones, and notifyDataSetChanged rebinds every visible
        // row rather than only the added range.
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * 刷新数据
     */
    fun refreshList(list: List<CompositionBean>) {
        // Clearing comes first, so if the caller passes this same list object, it is emptied
        // before addAll and the adapter ends up with no rows.
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself. The binding is kept in
     * HomeComposition so binds can reach the views without lookups.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mBindingInner = DataBindingUtil.inflate<AdapterMyCreateCompositionBinding>(
            LayoutInflater.from(context)
            , R.layout.adapter_my_create_composition
            , parent
            , false
        )
        return HomeComposition(mBindingInner)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns HomeComposition.
        val mBindingInner = (holder as HomeComposition).mBindingInner
        val reCommonTop = mBindingInner.reCommonTop
        // Spacing is set before content on every bind, since a recycled holder keeps whatever
        // padding it last had.
        initDistince(reCommonTop, position)
        initComposition(mBindingInner, position)
    }

    fun initDistince(view: View, position: Int) {
        // Only the first row gets top padding. The else branch clears it again, so a holder first
        // bound at position 0 and reused at, say, position 5 does not keep the extra gap.
        if (position == 0) {
            view.setPadding(
                0, context.applicationContext.resources.getDimensionPixelOffset(R.dimen.common_dp12), 0, 0
            )
        } else {
            view.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * 分享
     */
    fun sharedView(imageShared: View, position: Int) {

        // The listener is replaced on each bind, and list[position] is read at click time using
        // the position captured during this bind.
        imageShared.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                // The dialog's choice callback is empty, so whatever option is picked has no
                // effect here.
                DIalogUtils.showPopupSharedComposition(
                    context
                    , list[position]
                    , object : DIalogUtils.IkoneOnClick {
                        override fun onClick(i: Int) {

                        }
                    }
                )
            }
        })
    }

    /**
     * 发表
     * articleId 文章的ID
     * position 位置
     */
    fun showSend(articleId: Int, position: Int) {

        // Only a dialog result of 1 does anything; any other value leaves all state unchanged.
        DIalogUtils.newPopupDialog(
            context
            , "确认上传作文？"
            , object : DIalogUtils.IkoneOnClick {
                override fun onClick(i: Int) {

                    if (i == 1) {

                        // Both static fields are written before the post, so a subscriber handling
                        // "0x0035" can read the chosen type id and article id when the event
                        // arrives.
                        Constants.selectIdeaCreateCompositionId = list[position].combinationTypeId
                        MyCreateActivity.articleId = articleId
                        EventBus.getDefault().post("0x0035")
                    }
                }
            })
    }

    /**
     * 查看详情
     */
    fun showDetails(reCheckDetail: View, position: Int) {

        reCheckDetail.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                // Passing the bean through putExtra requires CompositionBean to be Serializable or
                // Parcelable, since those are the only object overloads that accept it. The
                // receiving screen gets a copy, not this list's instance.
                var intent = Intent(context, NewCompositionWriteActivity::class.java)
                intent.putExtra("bean", list[position])
                intent.putExtra("type", 2)
                context.startActivity(intent)
            }
        })

    }

    /**
     * 删除自己的作文
     * articleId 文章的ID
     */
    fun showDelete(articleId: Int) {

        DIalogUtils.newPopupDialog(
            context
            , "确认删除作文？"
            , object : DIalogUtils.IkoneOnClick {
                override fun onClick(i: Int) {

                    if (i == 1) {

                        // The request body carries the current user's id, the article id and
                        // Constants.LITTLESTYLE as materialLevelType.
                        var obj = JSONObject()
                        obj.put("id", Constants.userInfoStore.id)
                        obj.put("articleId", articleId)
                        obj.put("materialLevelType", Constants.LITTLESTYLE)

                        DataSubscribe.requstTwo(
                            "deleteArticle"
                            , "composition"
                            , obj
                            , OnSuccessAndFaultSub(
                                object : OnSuccessAndFaultListener {
                                    override fun onSuccess(resultString: String) {

                                        var obj = JSONObject(resultString)
                                        // optInt falls back to -1, so a reply without a "code"
                                        // field is handled like a failure and goes to the toast
                                        // branch.
                                        if (obj.optInt("code", -1) == 0) {

                                            // Only the first item with a matching id is removed.
                                            // If none matches, for example because it was already
                                            // removed, the list stays as it was.
                                            for (item in list) {

                                                if (item.id == articleId) {

                                                    // The break right after remove is required, because
                                                    // continuing the for loop over a list changed
                                                    // mid-iteration would throw
                                                    // ConcurrentModificationException.
                                                    list.remove(item)
                                                    notifyDataSetChanged()
                                                    break
                                                }
                                            }

                                        } else {

                                            Toast.makeText(
                                                context.applicationContext,
                                                obj.optString("msg"),
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                    }

                                    override fun onFault(errorMsg: String) {
                                        // Network or request failures only show the message and
                                        // leave the list unchanged.
                                        Toast.makeText(
                                            context.applicationContext,
                                            errorMsg,
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }))
                    }
                }
            })
    }

    /**
     * 标签的显示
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
        // A null or empty tag list hides all three tag containers, so a recycled row does not show
        // the previous item's tags.
        if (list[position].compositionTag == null || list[position].compositionTag!!.size <= 0) {

            reTagOne.setVisibility(View.GONE)
            reTagTwo.setVisibility(View.GONE)
            reTagThree.setVisibility(View.GONE)

        } else {

            var tags = list[position].compositionTag
            // Size 1 shows one tag and size 2 shows two. Any larger size takes the else branch and
            // shows only the first three; with 5 tags, tags[3] and tags[4] are never shown.
            when (tags!!.size) {
                1 -> {

                    reTagOne.setVisibility(View.VISIBLE)
                    reTagTwo.setVisibility(View.GONE)
                    reTagThree.setVisibility(View.GONE)
                    // The non-null assertion throws if a shown tag has a null name.
                    tvTagOne.setText(tags[0].name!!)
                }
                2 -> {

                    reTagOne.setVisibility(View.VISIBLE)
                    reTagTwo.setVisibility(View.VISIBLE)
                    reTagThree.setVisibility(View.GONE)
                    tvTagOne.setText(tags[0].name!!)
                    tvTagTwo.setText(tags[1].name!!)
                }
                else -> {

                    reTagOne.setVisibility(View.VISIBLE)
                    reTagTwo.setVisibility(View.VISIBLE)
                    reTagThree.setVisibility(View.VISIBLE)
                    tvTagOne.setText(tags[0].name!!)
                    tvTagTwo.setText(tags[1].name!!)
                    tvTagThree.setText(tags[2].name!!)
                }
            }
        }
    }

    fun initComposition(mBindingInner: AdapterMyCreateCompositionBinding, position: Int) {
        // An empty contentName hides the label, and the else branch shows it again so a recycled
        // row reflects the current item.
        if (StringUtils.isEmpty(list[position].contentName)) {

            mBindingInner.tvComposition.setVisibility(View.GONE)

        } else {

            mBindingInner.tvComposition.setText(list[position].contentName)
            mBindingInner.tvComposition.setVisibility(View.VISIBLE)
        }


        // The title is set unconditionally, unlike contentName, so no visibility toggling is
        // needed for it.
        mBindingInner.tvCompositionTitle.setText(list[position].title)

        tagView(
            mBindingInner.reTagOne
            , mBindingInner.reTagTwo
            , mBindingInner.reTagThree
            , mBindingInner.tvTagOne
            , mBindingInner.tvTagTwo
            , mBindingInner.tvTagThree
            , position
        )

        // Share and detail listeners are attached on every bind to the shared-button and top-area
        // views of this row.
        sharedView(mBindingInner.reShared, position)

        //查看详情
        showDetails(mBindingInner.reCommonTop, position)

        //内容
        mBindingInner.tvCompositionContent.setText(list[position].content)

        //类型：1为议论文，否则为记叙文
        val literaryStyleType = list[position].literaryStyleType
        // The style label goes to tvCompositionType, so tvComposition keeps its contentName text.
        // Null and every value other than 1 show 记叙文.
        if (literaryStyleType == null || literaryStyleType != 1) {
            mBindingInner.tvCompositionType.setText("记叙文")
        } else {
            mBindingInner.tvCompositionType.setText("议论文")
        }

        //releaseType大于0时上传按钮置灰
        if (list[position].releaseType > 0) {

            mBindingInner.tvCompositionUpload.setBackgroundResource(R.drawable.select_button_blue_8c8c8c)
        } else {

            mBindingInner.tvCompositionUpload.setBackgroundResource(R.drawable.select_button_blue_1ba0f1)
        }

        //上传
        mBindingInner.liCompositionUpload.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Released items, with releaseType not 0, ignore upload clicks entirely.
                if (list[position].releaseType == 0) {

                    //发表
                    MobclickAgent.onEvent(MainApplication.INSTANCE, UmengAccountConstants.MY_CREATE_RELEASE)
                    // The analytics event is sent before the confirmation dialog opens, so it is
                    // counted even when the user cancels.
                    showSend(list[position].id, position)
                }
            }
        })

        //删除
        mBindingInner.reDelete.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Only the article id is passed, so the row is later found by id rather than by
                // position.
                showDelete(list[position].id)
            }
        })

    }

    override fun getItemId(position: Int): Long {
        // The item id is the adapter position itself, so ids shift when rows move; after deleting
        // row 2, the item formerly at 3 reports id 2.
        return (position + 0).toLong()
    }

    /**
     * Typefaces are applied once when the holder is created rather than on each bind, so every
     * reuse of the holder keeps them.
     */
    class HomeComposition(var mBindingInner: AdapterMyCreateCompositionBinding) :
        RecyclerView.ViewHolder(mBindingInner.root) {
        init {
            mBindingInner.tvTagOne.setTypeface(MainApplication.INSTANCE.typeface)
            mBindingInner.tvTagTwo.setTypeface(MainApplication.INSTANCE.typeface)
            mBindingInner.tvTagThree.setTypeface(MainApplication.INSTANCE.typeface)
            mBindingInner.tvCompositionAuth.setTypeface(MainApplication.INSTANCE.typeface)
            mBindingInner.tvComposition.setTypeface(MainApplication.INSTANCE.typeface)
            mBindingInner.tvCompositionTitle.setTypeface(MainApplication.INSTANCE.typefaceM)
            mBindingInner.tvCompositionContent.setTypeface(MainApplication.INSTANCE.typeface)
            mBindingInner.tvCompositionType.setTypeface(MainApplication.INSTANCE.typeface)
        }
    }
}
