/*
 * Shows composition materials as cards in a RecyclerView, each with an optional title, up to three
 * tag chips and body text. onCreateViewHolder inflates a data-bound row, and its HomeMaterial
 * holder sizes the card and sets typefaces once. onBindViewHolder then fills padding and content
 * for each position from the adapter's shared list. Confirming the upload dialog posts an
 * UpdateTypeBean through EventBus for a subscriber to receive the chosen material. Deleting sends
 * a deleteArticle request and removes the matching item only when the server replies with code 0.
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
import android.widget.Toast

import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.data.UpdateTypeBean
import com.landezo.fullcomposition.app.data.respone.composition.CompositionBean
import com.landezo.fullcomposition.app.data.respone.composition.CompositionTag
import com.landezo.fullcomposition.application.MainApplication
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.databinding.AdapterMyCreateMaterialSelectBinding
import com.landezo.fullcomposition.library.net.subscribe.DataSubscribe
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultListener
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultSub
import com.landezo.fullcomposition.library.utils.DIalogUtils
import com.landezo.fullcomposition.library.utils.StringUtils

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Takes an Activity rather than a plain Context because the popup dialogs below are built on it.
 */
class MyCreateMaterialSelectAdapter(context: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var context: Activity
    /**
     * Backs every row; positions passed to the helpers index straight into this list, so it must
     * not shrink between binding and a click.
     */
    var list: MutableList<CompositionBean> = ArrayList<CompositionBean>()

    /**
     * Appends to the current items, then redraws every row, so earlier items stay in place.
     */
    fun addList(list: List<CompositionBean>) {
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Replaces the whole contents; an empty argument leaves an empty list and a blank
     * RecyclerView.
     */
    fun refreshList(list: List<CompositionBean>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    init {
        this.context = context
    }

    /**
     * Runs on each bind, including for recycled holders, so every view touched here is reset or
     * set for the new position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mHolder: HomeMaterial = holder as HomeMaterial
        val preView: View = mHolder.mBindingInner.reCommonTop
        initDistince(preView, position)
        initMaterial(mHolder.mBindingInner, position)
    }

    //    init distince
    fun initDistince(view: View, position: Int) {
        // Only the first row gets a dp12 top gap; other rows are set to zero explicitly because a
        // recycled holder may still carry the first row's padding.
        if (position == 0) {
            view.setPadding(0, context.applicationContext.resources.getDimensionPixelOffset(R.dimen.common_dp12), 0, 0)
        } else {
            view.setPadding(0, 0, 0, 0)
        }
    }

    fun showDetails(reCheckDetail: View, position: Int) {

        reCheckDetail.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
            }
        })
    }

    fun showSend(articleId: Int, position: Int) {
        // The callback's i is 1 when the user confirms; any other value does nothing.
        DIalogUtils.newPopupDialog(context, "选用此素材？", object : DIalogUtils.IkoneOnClick {
            override fun onClick(i: Int) {
                if (i == 1) {
                    var bean: UpdateTypeBean = UpdateTypeBean()
                    // Type 22 lets EventBus subscribers tell this selection event apart from other
                    // UpdateTypeBean posts.
                    bean.type = 22
                    // Reads the row's content again at click time, so the list must still hold
                    // that position.
                    bean.content = list.get(position).content
                    // The id travels as a string, so 15 becomes "15".
                    bean.contentId = articleId.toString() + ""
                    EventBus.getDefault().post(bean)
                }
            }
        })
    }

    fun showDelete(articleId: Int) {
        DIalogUtils.newPopupDialog(context, "确认删除素材？", object : DIalogUtils.IkoneOnClick {
            override fun onClick(i: Int) {
                if (i == 1) {
                    var json: JSONObject = JSONObject()
                    // The request carries the current user id, the article id and the fixed
                    // LITTLESTYLE level type.
                    json.put("id", Constants.userInfoStore.id)
                    json.put("articleId", articleId)
                    json.put("materialLevelType", Constants.LITTLESTYLE)
                    DataSubscribe.requstTwo("deleteArticle", "composition", json, OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
                        override fun onSuccess(result: String) {
                            var jsonObject = JSONObject(result)
                            // A missing or non-numeric code falls back to -1 and is treated as
                            // failure, so the server's msg is shown instead.
                            if (jsonObject.optInt("code", -1) == 0) {
                                // Removes only the first item whose id matches and then redraws
                                // all rows.
                                for (bean in list) {
                                    if (bean.id == articleId) {
                                        list.remove(bean)
                                        notifyDataSetChanged()
                                        // Stopping right after the removal is required, because
                                        // continuing the for-each over a list that was just
                                        // changed would throw ConcurrentModificationException.
                                        break
                                    }
                                }
                            } else {
                                Toast.makeText(context.applicationContext, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show()
                            }
                        }

                        // Network or parse failures only show the message; the list is left
                        // unchanged.
                        override fun onFault(errorMsg: String) {
                            Toast.makeText(context.applicationContext, errorMsg, Toast.LENGTH_SHORT).show()
                        }

                    }))
                }
            }
        })
    }

    fun sharedView(imageShared: View , position: Int) {
        imageShared.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                DIalogUtils.showPopupSharedComposition(context, list.get(position), object : DIalogUtils.IkoneOnClick{
                    override fun onClick(i: Int) {
                        // Values 1 and 2 each post a new, empty UpdateTypeBean; any other value is
                        // ignored.
                        when (i) {
                            1 -> {
                                var bean : UpdateTypeBean = UpdateTypeBean()
                                EventBus.getDefault().post(bean)
                            }
                            2 -> {
                                var bean : UpdateTypeBean = UpdateTypeBean()
                                EventBus.getDefault().post(bean)
                            }
                        }
                    }
                })
            }
        })
    }

    fun tagView(reTagOne: View, reTagTwo: View, reTagThree: View, tvTagOne: TextView, tvTagTwo: TextView, tvTagThree: TextView, position: Int) {
        // A null or empty tag list hides all three chips in the else branch.
        var array : List<CompositionTag>? = list.get(position).compositionTag
        if (array != null && array.size > 0) {
            // One or two tags show that many chips, and three or more show the first three;
            // further tags are not displayed. A tag with a null name throws at the !! below.
            when (array.size) {
                1 -> {
                    reTagOne.visibility = View.VISIBLE
                    reTagTwo.visibility = View.GONE
                    reTagThree.visibility = View.GONE
                    tvTagOne.text = array.get(0).name!!
                }
                2 -> {
                    reTagOne.visibility = View.VISIBLE
                    reTagTwo.visibility = View.VISIBLE
                    reTagThree.visibility = View.GONE
                    tvTagOne.text = array.get(0).name!!
                    tvTagTwo.text = array.get(1).name!!
                }
                else -> {
                    reTagOne.visibility = View.VISIBLE
                    reTagTwo.visibility = View.VISIBLE
                    reTagThree.visibility = View.VISIBLE
                    tvTagOne.text = array.get(0).name!!
                    tvTagTwo.text = array.get(1).name!!
                    tvTagThree.text = array.get(2).name!!
                }
            }
        } else {
            reTagOne.visibility = View.GONE
            reTagTwo.visibility = View.GONE
            reTagThree.visibility = View.GONE
        }
    }

    fun initMaterial(mBindingInner: AdapterMyCreateMaterialSelectBinding, position: Int) {

        // Hides the title view when contentName is empty, so rows without a name take no space for
        // it.
        if (StringUtils.isEmpty(list.get(position).contentName)) {
            mBindingInner.tvMaterial.visibility = View.GONE
        } else {
            mBindingInner.tvMaterial.visibility = View.VISIBLE
            mBindingInner.tvMaterial.text = list.get(position).contentName
        }

        tagView(mBindingInner.reTagOne, mBindingInner.reTagTwo, mBindingInner.reTagThree, mBindingInner.tvTagOne, mBindingInner.tvTagTwo, mBindingInner.tvTagThree, position)
        showDetails(mBindingInner.reMaterial, position)
        mBindingInner.tvMaterialContent.text = list.get(position).content
        // Sets a new listener on each bind so a recycled view acts on its current position rather
        // than the position it was first bound to.
        mBindingInner.liMaterialUpload.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                showSend(list.get(position).id, position)
            }
        })
    }



    /**
     * Card geometry and fonts are fixed for every row, so they are applied once when the holder is
     * created rather than on each bind.
     */
    class HomeMaterial(var mBindingInner: AdapterMyCreateMaterialSelectBinding) : RecyclerView.ViewHolder(mBindingInner.root) {
        init {
            var recyWidth: Int = Constants.WIDTH
            // Card width is the stored screen width minus dp20 of margin, and height keeps a
            // 238:507 ratio. For a width of 1080 with dp20 at 60px, the card is 1020 wide and
            // 1020*238/507 = 478 tall after integer division.
            recyWidth = recyWidth - mBindingInner.root.resources.getDimensionPixelOffset(R.dimen.common_dp20)
            var layoutParams: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(recyWidth, recyWidth * 238 / 507)
            // Centering splits the removed dp20 equally on both sides.
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            mBindingInner.reMaterial.layoutParams = layoutParams
            mBindingInner.tvMaterial.typeface = MainApplication.INSTANCE.typefaceM
            mBindingInner.tvMaterialContent.typeface = MainApplication.INSTANCE.typeface
            mBindingInner.tvTagOne.typeface = MainApplication.INSTANCE.typeface
            mBindingInner.tvTagTwo.typeface = MainApplication.INSTANCE.typeface
            mBindingInner.tvTagThree.typeface = MainApplication.INSTANCE.typeface
            mBindingInner.tvMaterialDetails.typeface = MainApplication.INSTANCE.typeface
            mBindingInner.tvMaterialAuth.typeface = MainApplication.INSTANCE.typefaceB

        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Uses the position itself as the id, so ids follow positions and shift when items are added
     * or removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout's params are resolved against it.
        var homeMaterial = DataBindingUtil.inflate<AdapterMyCreateMaterialSelectBinding>(LayoutInflater.from(context), R.layout.adapter_my_create_material_select, parent, false) as AdapterMyCreateMaterialSelectBinding

        return HomeMaterial(homeMaterial)
    }


}
