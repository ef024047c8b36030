/*
 * Builds the app's popups and bottom sheets: a sized loading dialog, confirm and prompt popups, an
 * agreement prompt with tappable inline links, a three-option picker, a material detail card,
 * share sheets with QQ share helpers, and photo and market bottom sheets. Most popups are
 * PopupWindow overlays that fill the screen and are shown centered over the activity's view with
 * id li_all, so every calling activity must have a view with that id in its layout. The companion
 * field popupWindow holds the overlay currently on screen. The confirm-style builders return early
 * while it is set, and the button handlers shown here dismiss it, clear it and then report the
 * choice through IkoneOnClick as a small integer code. The bottom sheets use Dialog with a slide
 * animation instead, and pass that dialog to their click handlers or adapter.
 */
package com.landezo.fullcomposition.library.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import com.tencent.mm.opensdk.openapi.IWXAPI
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.adapter.recyclerview.MarketAdapter
import com.landezo.fullcomposition.app.data.market.MarketInfoBean
import com.landezo.fullcomposition.app.data.respone.collect.CollectBean
import com.landezo.fullcomposition.app.data.respone.composition.CompositionBean
import com.landezo.fullcomposition.app.data.respone.home.RecommendCompositionBean
import com.landezo.fullcomposition.application.MainApplication
import com.landezo.fullcomposition.constants.AccountConstants
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.constants.UmengAccountConstants
import com.landezo.fullcomposition.library.net.subscribe.DataSubscribe
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultSub

import org.json.JSONObject

/**
 * Stateless holder: everything lives in the companion object, so the popup slot below is shared by
 * every screen in the process.
 */
class DIalogUtils {

    /**
     * Single-int callback used by all popups here; the codes sent are 0 for cancel/no, 1 for
     * ok/yes, and 2 and 3 for the two inline links of the agreement prompt.
     */
    interface IkoneOnClick {
        fun onClick(position: Int)
    }

    /**
     * Callback variant that carries a type string alongside the position.
     */
    interface IkoneOnClickType {
        fun onClick(position: Int, type: String)
    }

    companion object {

        var api: IWXAPI? = null

        /**
         * The one overlay currently shown. The builders that check it return early while it is
         * non-null, so it must be reset to null on every dismiss; otherwise the next call to those
         * builders silently does nothing.
         */
        var popupWindow: PopupWindow? = null

        /**
         * Returns the dialog without showing it; the caller calls show() and dismiss(). width and
         * height are expected to be the screen size, and the window takes 40% and 60% of them.
         */
        fun createLoadingDialog(context: Context, message: String?, width: Int, height: Int): Dialog {
            val inflater = LayoutInflater.from(context)
            val v = inflater.inflate(R.layout.loading_dialog, null)
            if (message != null) {
                val tipTextView = v.findViewById<TextView>(R.id.tv1)
                tipTextView.text = message
            }
            // Not cancelable, so Back does not close it; only the caller's dismiss() does.
            val loadingDialog = Dialog(context, R.style.transparentFrameWindowStyle)
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            loadingDialog.setCancelable(false)
            loadingDialog.setContentView(v, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT))

            // Sizing via window attributes after setContentView, e.g. width 1080 and height 1920
            // give 432 by 1152 px; toInt truncates, so 1081 wide gives 432.
            val window = loadingDialog.window
            val lp = window!!.attributes
            lp.height = (height * 0.6).toInt()
            lp.width = (width * 0.4).toInt()
            window.attributes = lp
            return loadingDialog
        }

        /**
         * Confirm popup; a null or empty cancel hides the second button, a null button hides the
         * first, and a null or empty title hides the title row.
         */
        fun showPopupDialog(context: Activity, msg: String, button: String?, cancle: String?, title: String?, ikone: IkoneOnClick) {
            // Only one overlay at a time: a second request while one is open is dropped, not
            // queued.
            if (popupWindow != null) {
                return
            }
            val view = context.layoutInflater.inflate(R.layout.dialog_popup, null)
            val tvContent = view.findViewById<TextView>(R.id.tv1)
            val btnOk = view.findViewById<TextView>(R.id.btn_i_ok)
            val btnCancle = view.findViewById<TextView>(R.id.btn_i_cancle)

            tvContent.text = msg
            tvContent.gravity = Gravity.CENTER
            // Title, cancel button and divider start hidden; the checks below only re-show what
            // has content.
            view.findViewById<View>(R.id.tv).visibility = View.GONE
            btnOk.text = button
            btnCancle.visibility = View.GONE
            view.findViewById<View>(R.id.view1).visibility = View.GONE
            // An empty cancel string takes neither branch and leaves the cancel button hidden from
            // the reset above.
            if (cancle != null) {
                if (cancle != "") {
                    btnCancle.visibility = View.VISIBLE
                    btnCancle.text = cancle
                    view.findViewById<View>(R.id.view1).visibility = View.VISIBLE
                }
            } else {
                btnCancle.visibility = View.GONE
                view.findViewById<View>(R.id.view1).visibility = View.GONE
            }

            // This block runs last, so it decides the divider: with button null the divider is
            // hidden even when a cancel button is showing, and with button non-null it is shown
            // even without one.
            if (button != null) {
                btnOk.visibility = View.VISIBLE
                btnOk.text = button
                view.findViewById<View>(R.id.view1).visibility = View.VISIBLE
            } else {
                btnOk.visibility = View.GONE
                view.findViewById<View>(R.id.view1).visibility = View.GONE
            }

            if (title != null && title != "") {
                view.findViewById<View>(R.id.tv).visibility = View.VISIBLE
                val tvTitle = view.findViewById<TextView>(R.id.tv)
                tvTitle.text = title
            }

            // Full-screen, non-focusable overlay; a background drawable is set so the window has
            // one, and the dim or backdrop comes from the inflated layout itself.
            val window = object : PopupWindow(context) {
                init {
                    contentView = view
                    setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    setBackgroundDrawable(BitmapDrawable())
                    isFocusable = false
                }

            }

            // Stored before the listeners are attached, because their onClick dismisses through
            // this field rather than through a local reference.
            popupWindow = window
            btnCancle.setOnClickListener(PopupDialogCancel(ikone))

            btnOk.setOnClickListener(PopupDialogOk(ikone))

            // Shown centered with no offset over the activity's li_all view.
            window.showAtLocation(context.findViewById<View>(R.id.li_all), Gravity.CENTER, 0, 0)
        }

        /**
         * Cancel handler: dismiss first, clear the slot, then report 0, so the callback may open a
         * new popup straight away.
         */
        private class PopupDialogCancel internal constructor(private val ikone: IkoneOnClick) : View.OnClickListener {

            override fun onClick(v: View) {
                popupWindow!!.dismiss()
                popupWindow = null
                ikone.onClick(0)
            }
        }

        /**
         * Same sequence as the cancel handler but reports 1.
         */
        private class PopupDialogOk internal constructor(private val ikone: IkoneOnClick) : View.OnClickListener {

            override fun onClick(v: View) {
                popupWindow!!.dismiss()
                popupWindow = null
                ikone.onClick(1)
            }

        }


        /**
         * Agreement prompt: the body text comes from the layout, and the two bracketed titles
         * inside it are turned into tappable links.
         */
        fun showPopupDialogPromiss(context: Activity, msg: String, title: String?, ikone: IkoneOnClick) {
            if (popupWindow != null) {
                return
            }
            val view = context.layoutInflater.inflate(R.layout.dialog_popup_promiss, null)
            val tvContent = view.findViewById<TextView>(R.id.tv1)
            val btnOk = view.findViewById<TextView>(R.id.btn_i_ok)
            val btnCancle = view.findViewById<TextView>(R.id.btn_i_cancle)
            // A transparent highlight stops the link background from flashing when a span is
            // tapped.
            tvContent.highlightColor = context.resources.getColor(android.R.color.transparent)
            // The spans are placed by searching the layout's own text, so each marker must appear
            // in that string; each span covers 6 characters starting at the first match.
            val text = tvContent.text.toString()
            val style = SpannableStringBuilder(text)
            // The link spans report codes 2 and 3 but do not dismiss the popup, so the user stays
            // on the prompt after opening a document.
            style.setSpan(PromissServiceClick(ikone), text.indexOf("《服务"), text.indexOf("《服务") + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            style.setSpan(PromissPrivacyClick(ikone), text.indexOf("《隐私"), text.indexOf("《隐私") + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            val blueSpan = ForegroundColorSpan(tvContent.resources.getColor(R.color.text_color_blue))
            style.setSpan(blueSpan, text.indexOf("《服务"), text.indexOf("《服务") + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val blueSpanOne = ForegroundColorSpan(tvContent.resources.getColor(R.color.text_color_blue))
            style.setSpan(blueSpanOne, text.indexOf("《隐私"), text.indexOf("《隐私") + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // ClickableSpan only receives taps when the TextView uses LinkMovementMethod; the
            // styled text must be set after this for the links to work.
            tvContent.movementMethod = LinkMovementMethod.getInstance()
            tvContent.text = style
            view.findViewById<View>(R.id.tv).visibility = View.GONE
            if (title != null && title != "") {
                view.findViewById<View>(R.id.tv).visibility = View.VISIBLE
                val tvTitle = view.findViewById<TextView>(R.id.tv)
                tvTitle.text = title
            }

            val window = object : PopupWindow(context) {
                init {
                    contentView = view
                    setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    setBackgroundDrawable(BitmapDrawable())
                    isFocusable = false
                }


            }

            // Same slot and ordering as the confirm popup: stored before listeners that dismiss
            // through it.
            popupWindow = window
            btnCancle.setOnClickListener(PromissCancelClick(ikone))

            btnOk.setOnClickListener(PromissOkClick(ikone))
            window.showAtLocation(context.findViewById<View>(R.id.li_all), Gravity.CENTER, 0, 0)

        }

        /**
         * Link span for the first marker; it reports 2 and leaves the popup open.
         */
        private class PromissServiceClick internal constructor(private val ikone: IkoneOnClick) : ClickableSpan() {

            override fun onClick(widget: View) {
                ikone.onClick(2)
            }

            /**
             * Drops the default underline and paints the link text red.
             */
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.RED
                ds.isUnderlineText = false
            }
        }

        /**
         * Link span for the second marker; it reports 3.
         */
        private class PromissPrivacyClick internal constructor(private val ikone: IkoneOnClick) : ClickableSpan() {

            override fun onClick(widget: View) {
                ikone.onClick(3)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.RED
                ds.isUnderlineText = false
            }
        }

        /**
         * Dismisses, clears the slot and reports 0, the same order as PopupDialogCancel.
         */
        private class PromissCancelClick internal constructor(private val ikone: IkoneOnClick) : View.OnClickListener {

            override fun onClick(v: View) {
                popupWindow!!.dismiss()
                popupWindow = null
                ikone.onClick(0)
            }

        }

        /**
         * Dismisses, clears the slot and reports 1.
         */
        private class PromissOkClick internal constructor(private val ikone: IkoneOnClick) : View.OnClickListener {

            override fun onClick(v: View) {
                popupWindow!!.dismiss()
                popupWindow = null
                ikone.onClick(1)
            }

        }


        /**
         * Yes/no popup with only a message; the yes and no buttons come from the dialog_popup_tip
         * layout.
         */
        fun newPopupDialog(context: Activity, msg: String, ikone: IkoneOnClick) {
            if (popupWindow != null) {
                return
            }
            val view = context.layoutInflater.inflate(R.layout.dialog_popup_tip, null)
            val tvContent = view.findViewById<TextView>(R.id.tv_content_tip)
            val tvYes = view.findViewById<TextView>(R.id.tv_yes)
            val tvNo = view.findViewById<TextView>(R.id.tv_no)

            tvContent.text = msg

            val window = object : PopupWindow(context) {
                init {
                    contentView = view
                    setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    setBackgroundDrawable(BitmapDrawable())
                    isFocusable = false
                }
            }

            // Must be set before showing, because the Yes and No handlers dereference it with !!.
            popupWindow = window

            tvNo.setOnClickListener(NewPopupDialogNo(ikone))
            tvYes.setOnClickListener(NewPopupDialogYes(ikone))

            window.showAtLocation(context.findViewById<View>(R.id.li_all), Gravity.CENTER, 0, 0)
        }

        /**
         * No: dismiss, clear the slot, report 0.
         */
        private class NewPopupDialogNo internal constructor(private val ikone: IkoneOnClick) : View.OnClickListener {

            override fun onClick(v: View) {
                popupWindow!!.dismiss()
                popupWindow = null
                ikone.onClick(0)
            }

        }

        /**
         * Yes: dismiss, clear the slot, report 1.
         */
        private class NewPopupDialogYes internal constructor(private val ikone: IkoneOnClick) : View.OnClickListener {

            override fun onClick(v: View) {
                popupWindow!!.dismiss()
                popupWindow = null
                ikone.onClick(1)
            }
        }


        /**
         * Three-option picker that writes into the given EditText, with a separate close row.
         */
        fun popupDialogSeven(context: Activity, et: EditText, ikone: IkoneOnClick) {
            if (popupWindow != null) {
                return
            }
            val view = context.layoutInflater.inflate(R.layout.dialog_popup_seven_select, null)
            val tvOne = view.findViewById<TextView>(R.id.tv_one)
            val tvTwo = view.findViewById<TextView>(R.id.tv_two)
            val tvThree = view.findViewById<TextView>(R.id.tv_three)
            val imgClose = view.findViewById<ImageView>(R.id.img_close)
            val reOne = view.findViewById<RelativeLayout>(R.id.re_one)
            val reTwo = view.findViewById<RelativeLayout>(R.id.re_two)
            val reThree = view.findViewById<RelativeLayout>(R.id.re_three)
            val reClose = view.findViewById<RelativeLayout>(R.id.re_close)


            val window = object : PopupWindow(context) {
                init {
                    contentView = view
                    setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    setBackgroundDrawable(BitmapDrawable())
                    isFocusable = false
                }

            }

            // Assigned before the option handlers are attached, like the other builders.
            popupWindow = window

            // The three labels keep the layout's defaults unless Constants.narrate supplies
            // non-empty texts; bean is force-unwrapped once here and reused for the next two
            // checks.
            if (!Constants.narrate.isNull()) {
                val bean = Constants.narrate.five

                if (!StringUtils.isEmpty(bean!!.oneEdit)) {
                    tvOne.text = bean.oneEdit
                }

                if (!StringUtils.isEmpty(bean.twoEdit)) {
                    tvTwo.text = bean.twoEdit
                }

                if (!StringUtils.isEmpty(bean.three.oneString)) {
                    tvThree.text = bean.three.oneString
                }
            }


            // Each option receives the step's EditText, which its handler fills with that paragraph.
            reOne.setOnClickListener(PopupSevenOne(et, ikone))

            reTwo.setOnClickListener(PopupSevenTwo(et, ikone))

            reThree.setOnClickListener(PopupSevenThree(et, ikone))

            // The close row gets only the callback, not the EditText.
            reClose.setOnClickListener(PopupSevenClose(ikone))

            window.showAtLocation(context.findViewById<View>(R.id.li_all), Gravity.CENTER, 0, 0)
        }

        /**
         * Detail card for a material or composition. data must be non-null despite its type, since
         * it is force-unwrapped at once. type selects the mode: 0 hides the use row, 1 shows
         * everything, and 2 hides the like icon and reads the author and tags from dataCollect.
         */
        fun showPopupMaterialInfo(context: Activity, data: RecommendCompositionBean?, dataCollect: CollectBean, type: Int, ikone: IkoneOnClick) {

            //增加查看数
            MobclickAgent.onEvent(MainApplication.INSTANCE, UmengAccountConstants.LOOKMATERIAL, "查看素材详情数")
            // Records the view before any UI is built: an analytics event plus a lookArticle
            // request carrying userId and materialId, whose result goes to
            // PopupMaterialInfoCallback.
            val job = JSONObject()
            job.put("userId", Constants.userInfoStore.id)
            job.put("materialId", data!!.id)
            DataSubscribe.requstTwo("lookArticle", "composition", job, OnSuccessAndFaultSub(PopupMaterialInfoCallback()))

            val view = context.layoutInflater.inflate(R.layout.popup_material_info, null)

            val imgArrow = view.findViewById<View>(R.id.view_arrow)
            val moveView = view.findViewById<View>(R.id.view_bottom)
            val view1 = view.findViewById<View>(R.id.view)
            val liUseMaterial = view.findViewById<LinearLayout>(R.id.li_use_material)
            val tvNewTitle = view.findViewById<TextView>(R.id.tv_new_title)

            val reTagOne = view.findViewById<LinearLayout>(R.id.re_tag_one)
            val reTagTwo = view.findViewById<LinearLayout>(R.id.re_tag_two)
            val reTagThree = view.findViewById<LinearLayout>(R.id.re_tag_three)

            val tvTagOne = view.findViewById<TextView>(R.id.tv_tag_one)
            val tvTagTwo = view.findViewById<TextView>(R.id.tv_tag_two)
            val tvTagThree = view.findViewById<TextView>(R.id.tv_tag_three)

            val reLike = view.findViewById<RelativeLayout>(R.id.re_like)
            val reShared = view.findViewById<RelativeLayout>(R.id.re_shared)
            val imgLike = view.findViewById<ImageView>(R.id.image_like)
            val imgShared = view.findViewById<ImageView>(R.id.image_shared)

            val reInfo = view.findViewById<RelativeLayout>(R.id.re_view)

            val tvSentence = view.findViewById<TextView>(R.id.tv_sentence)
            val tvAuthor = view.findViewById<TextView>(R.id.tv_source)
            val tvContent = view.findViewById<TextView>(R.id.tv_content)

            val tvViewTag = view.findViewById<TextView>(R.id.tv_tag)

            // The sentence, author, title and body all use the app-wide typeface from
            // MainApplication.
            tvSentence.typeface = MainApplication.INSTANCE.typeface
            tvAuthor.typeface = MainApplication.INSTANCE.typeface
            tvNewTitle.typeface = MainApplication.INSTANCE.typeface
            tvContent.typeface = MainApplication.INSTANCE.typeface


            // materialType 3 or 5 is shown as a composition: optional title, genre tag and image
            // background; any other value is shown as material on a plain background, with
            // contentName as the tag.
            when (data.materialType!!) {
                3, 5 -> {
                    if (StringUtils.isEmpty(data.materialCode)) {
                        tvNewTitle.visibility = View.GONE
                    } else {
                        tvNewTitle.visibility = View.VISIBLE
                        tvNewTitle.text = data.materialCode
                    }

                    // materialLevelType 1 picks the first genre label; every other value,
                    // including unexpected ones, falls to the second.
                    when (data.materialLevelType!!) {
                        1 -> {
                            tvViewTag.visibility = View.VISIBLE
                            tvViewTag.text = "议论文"
                        }
                        else -> {
                            //记叙文
                            tvViewTag.visibility = View.VISIBLE
                            tvViewTag.text = "记叙文"
                        }
                    }

                    reInfo.setBackgroundResource(R.mipmap.ic_new_write_bg)
                }
                else -> {
                    //素材
                    reInfo.setBackgroundResource(R.drawable.select__half_fff)
                    tvNewTitle.visibility = View.GONE
                    if (StringUtils.isEmpty(data.contentName)) {
                        tvViewTag.visibility = View.GONE
                    } else {
                        tvViewTag.visibility = View.VISIBLE
                        tvViewTag.text = data.contentName
                    }
                }
            }



            // A type outside 0 to 2 matches no branch, so the author text keeps the layout default
            // while the rest of the card still fills in.
            when (type) {
                0 -> {
                    view1.visibility = View.GONE
                    liUseMaterial.visibility = View.GONE
                    tvAuthor.text = data.author
                }
                1 -> {
                    tvAuthor.text = data.author
                }
                2 -> {
                    view1.visibility = View.GONE
                    liUseMaterial.visibility = View.GONE
                    imgLike.visibility = View.GONE
                    tvAuthor.text = dataCollect.author
                }
            }

            // Both texts go through TextUtils.setParagraphSpacing with the same two numeric
            // arguments.
            TextUtils.setParagraphSpacing(context, tvSentence, data.materialContent, 25, 10)
            TextUtils.setParagraphSpacing(context, tvContent, data.materialDetails, 25, 10)

            val window = object : PopupWindow(context) {
                init {
                    contentView = view
                    setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    setBackgroundDrawable(BitmapDrawable())
                    isFocusable = false
                }

            }

            // This builder has no early return on an existing popupWindow; it overwrites the slot.
            popupWindow = window

            // PopupMaterialInfoClick is passed as an object, not constructed.
            imgArrow.setOnClickListener(PopupMaterialInfoClick)

            // Like state is drawn only outside mode 2: isCollet == 1 shows the filled icon, and
            // any other value shows the empty one.
            if (type != 2) {
                if (data.isCollet == 1) {
                    //已收藏
                    imgLike.setImageResource(R.mipmap.ic_like_blue)
                } else {
                    imgLike.setImageResource(R.mipmap.ic_like_null_one)
                }

                // The listener gets the image view so it can update the icon in place.
                reLike.setOnClickListener(MaterialInfoLikeClickListener(data, imgLike))
            }
            moveView.setOnClickListener(MaterialInfoDismissClickListener())
            reInfo.setOnClickListener(MaterialInfoEmptyClickListener())

            // Share is wired in every mode, using the RecommendCompositionBean even in mode 2.
            reShared.setOnClickListener(MaterialInfoShareClickListener(context, data, ikone))

            // Reduced to a 0/1 flag: 0 when the chosen list is null or empty, so the index reads
            // below are only reached with at least one tag.
            val tagLength = if (type == 2) {
                if (dataCollect.list == null || dataCollect.list!!.isEmpty()) 0 else 1
            } else {
                if (data.list == null || data.list!!.isEmpty()) 0 else 1
            }

            if (tagLength != 0) {

                // Mode 2 reads the collect bean's tags; the other modes read data's.
                val tagList = if (type == 2) {
                    dataCollect.list!!
                } else {
                    data.list!!
                }

                // At most three tags are shown: a list of 5 falls to the else branch and shows
                // indices 0 to 2, and the rest are dropped.
                when (tagList.size) {
                    1 -> {
                        reTagOne.visibility = View.VISIBLE
                        reTagTwo.visibility = View.GONE
                        reTagThree.visibility = View.GONE
                        // In mode 2 a null name is passed through, while other modes require a
                        // non-null name via !!.
                        tvTagOne.text = if (type == 2) tagList[0].name else tagList[0].name!!

                    }
                    2 -> {
                        reTagOne.visibility = View.VISIBLE
                        reTagTwo.visibility = View.VISIBLE
                        reTagThree.visibility = View.GONE
                        tvTagOne.text = if (type == 2) tagList[0].name else tagList[0].name!!
                        tvTagTwo.text = if (type == 2) tagList[1].name else tagList[1].name!!
                    }
                    else -> {
                        reTagOne.visibility = View.VISIBLE
                        reTagTwo.visibility = View.VISIBLE
                        reTagThree.visibility = View.VISIBLE
                        tvTagOne.text = if (type == 2) tagList[0].name else tagList[0].name!!
                        tvTagTwo.text = if (type == 2) tagList[1].name else tagList[1].name!!
                        tvTagThree.text = if (type == 2) tagList[2].name else tagList[2].name!!
                    }
                }
            } else {
                reTagOne.visibility = View.GONE
                reTagTwo.visibility = View.GONE
                reTagThree.visibility = View.GONE
            }

            // The use-material row reports through its listener, which is built from the mode and
            // the callback.
            liUseMaterial.setOnClickListener(MaterialInfoTypeClickListener(type, ikone))

            window.showAtLocation(context.findViewById<View>(R.id.li_all), Gravity.CENTER, 0, 0)
        }

        /**
         * Shares a RecommendCompositionBean to QQ as a web link whose title is the user name plus
         * a suffix picked by materialType.
         */
        fun qqSharedBean(context: Activity, data: RecommendCompositionBean) {

            // materialType 1 or 4 gets the material suffix and 3 or 5 the composition suffix;
            // other values give an empty title, which also goes into the URL.
            val title: String = when (data.materialType) {
                1, 4 -> Constants.userInfoStore.userName + "-分享了-素材"
                3, 5 -> Constants.userInfoStore.userName + "-分享了-作文"
                else -> ""
            }
            // Kind code 1 marks this bean type in the share URL, against 2 in
            // qqSharedCompositionBean; the current user id must be non-null.
            val umWeb = UMWeb(AccountConstants.getSharedUrl("" + data.id, 1, "" + Constants.userInfoStore.id!!, title))
            umWeb.setTitle(title)
            umWeb.setThumb(UMImage(context, R.mipmap.one))
            umWeb.setDescription(data.materialContent)
            // The share runs asynchronously; its outcome arrives in QqSharedBeanListener, not as a
            // return value.
            ShareAction(context).setPlatform(SHARE_MEDIA.QQ)
                    .withMedia(umWeb)
                    .setCallback(QqSharedBeanListener(data))
                    .share()
        }

        /**
         * Same flow as qqSharedBean for CompositionBean, keyed on articleType (1 or 2) and with
         * kind code 2 in the URL.
         */
        fun qqSharedCompositionBean(context: Activity, data: CompositionBean) {

            val title: String = when (data.articleType) {
                1 -> Constants.userInfoStore.userName + "-分享了-素材"
                2 -> Constants.userInfoStore.userName + "-分享了-作文"
                else -> ""
            }
            val umWeb = UMWeb(AccountConstants.getSharedUrl("" + data.id, 2, "" + Constants.userInfoStore.id!!, title))
            umWeb.setTitle(title)
            umWeb.setThumb(UMImage(context, R.mipmap.one))
            umWeb.setDescription(data.content)
            ShareAction(context).setPlatform(SHARE_MEDIA.QQ)
                    .withMedia(umWeb)
                    .setCallback(QqSharedCompositionBeanListener(data))
                    .share()
        }


        /**
         * Share sheet for a RecommendCompositionBean with WeChat, QQ and cancel entries; it has no
         * early return on popupWindow and overwrites the slot.
         */
        fun showPopupShared(context: Activity, data: RecommendCompositionBean, ikone: IkoneOnClick) {
            val view = context.layoutInflater.inflate(R.layout.popup_shared, null)
            val moveView = view.findViewById<View>(R.id.view_bottom)

            val reView = view.findViewById<LinearLayout>(R.id.re_view)

            val reWx = view.findViewById<LinearLayout>(R.id.li_shared_wx)

            val reQq = view.findViewById<LinearLayout>(R.id.li_shared_qq)

            val tvCancel = view.findViewById<TextView>(R.id.tv_cancle)

            val window = object : PopupWindow(context) {
                init {
                    contentView = view
                    setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    setBackgroundDrawable(BitmapDrawable())
                    isFocusable = false
                }

            }

            popupWindow = window


            // Separate listeners for the backdrop strip and the content area; cancel is the only
            // entry handed the callback.
            moveView.setOnClickListener(SharedDismissClickListener())
            reView.setOnClickListener(SharedEmptyClickListener())
            tvCancel.setOnClickListener(SharedIkoneClickListener(ikone))

            // The WeChat and QQ entries take the bean and the activity, and the QQ entry may go
            // through qqSharedBean above.
            reWx.setOnClickListener(SharedWeixinClickListener(data,context))

            reQq.setOnClickListener(SharedQqClickListener(context, data))


            window.showAtLocation(context.findViewById<View>(R.id.li_all), Gravity.CENTER, 0, 0)
        }

        /**
         * Same sheet layout and wiring as showPopupShared, but for CompositionBean, with its own
         * listener classes.
         */
        fun showPopupSharedComposition(context: Activity, data: CompositionBean, ikone: IkoneOnClick) {
            val view = context.layoutInflater.inflate(R.layout.popup_shared, null)
            val moveView = view.findViewById<View>(R.id.view_bottom)

            val reView = view.findViewById<LinearLayout>(R.id.re_view)

            val reWx = view.findViewById<LinearLayout>(R.id.li_shared_wx)

            val reQq = view.findViewById<LinearLayout>(R.id.li_shared_qq)

            val tvCancel = view.findViewById<TextView>(R.id.tv_cancle)

            val window = object : PopupWindow(context) {
                init {
                    contentView = view
                    setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    setBackgroundDrawable(BitmapDrawable())
                    isFocusable = false
                }

            }

            popupWindow = window


            moveView.setOnClickListener(SharedCompositionDismissClickListener())
            reView.setOnClickListener(SharedCompositionEmptyClickListener())
            tvCancel.setOnClickListener(SharedCompositionIkoneClickListener(ikone))

            reWx.setOnClickListener(WeChatShareClickListener(data,context))

            // The QQ entry for compositions goes through a listener that takes the activity as
            // well as the bean.
            reQq.setOnClickListener(ShareStoragePermissionClickListener(context, data))


            window.showAtLocation(context.findViewById<View>(R.id.li_all), Gravity.CENTER, 0, 0)
        }


        /**
         * Photo source sheet with camera, gallery and cancel buttons; the dialog is shown before
         * the buttons are wired, which is fine because clicks arrive on the same thread only after
         * this method returns.
         */
        fun showBottomDialogPicker(context: Activity, ikoneOnClick: IkoneOnClick) {
            val view = context.layoutInflater.inflate(R.layout.dialog_choose_photo, null)
            val bottomDialog = Dialog(context, R.style.transparentFrameWindowStyle)
            bottomDialog.setContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            val window = bottomDialog.window
            window!!.setWindowAnimations(R.style.main_menu_animstyle)
            val lp = window.attributes
            lp.x = 0 // 新位置X坐标
            // A y offset of the full display height places the window at the bottom edge;
            // MATCH_PARENT width makes it span the screen.
            lp.y = context.windowManager.defaultDisplay.height // 新位置Y坐标
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT // 宽度
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT // 高度
            // Pushes the edited attributes to the window; modifying lp alone would not move the
            // dialog.
            bottomDialog.onWindowAttributesChanged(lp)
            // A tap outside closes the sheet without any callback; only the camera and gallery
            // handlers receive ikoneOnClick.
            bottomDialog.setCanceledOnTouchOutside(true)
            bottomDialog.show()

            val quxiaoButton = view.findViewById<Button>(R.id.btn_quxiao)
            val openPhotoButton = view.findViewById<Button>(R.id.open_photo)
            val localPhotoButton = view.findViewById<Button>(R.id.local_photo)

            // Every button handler receives the dialog itself.
            quxiaoButton.setOnClickListener(PickerCancelClick(bottomDialog))

            openPhotoButton.setOnClickListener(PickerOpenClick(bottomDialog, ikoneOnClick))

            localPhotoButton.setOnClickListener(PickerLocalClick(bottomDialog, ikoneOnClick))
        }

        /**
         * 底部弹出的市场列表对话框
         */
        fun showBottomDialogMarket(context: Activity, list: MutableList<MarketInfoBean>) {
            // Bottom sheet listing the market entries in a vertical RecyclerView.
            val view = context.layoutInflater.inflate(R.layout.dialog_choose_market, null)
            val bottomDialog = Dialog(context, R.style.transparentFrameWindowStyle)
            bottomDialog.setContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            val window = bottomDialog.window
            val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
            window!!.setWindowAnimations(R.style.main_menu_animstyle)
            val manager = LinearLayoutManager(context)
            recyclerView.layoutManager = manager
            // The adapter receives the dialog as well as the list.
            val adapter = MarketAdapter(context, list, bottomDialog)
            recyclerView.adapter = adapter
            val lp = window.attributes
            lp.x = 0 // 新位置X坐标
            // Positioned the same way as the photo picker: offset by the full display height, full
            // width, height sized to content.
            lp.y = context.windowManager.defaultDisplay.height // 新位置Y坐标
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT // 宽度
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT // 高度
            bottomDialog.onWindowAttributesChanged(lp)
            bottomDialog.setCanceledOnTouchOutside(true)
            // No callback is passed in; whatever happens on a selection is left to the adapter.
            bottomDialog.show()
        }
    }
}
