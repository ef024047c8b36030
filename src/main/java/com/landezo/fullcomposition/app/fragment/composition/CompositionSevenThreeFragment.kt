/*
 * Drives one page of a composition step: two groups of six toggle rows, two text boxes with their
 * own save buttons, and a top video player. onCreateView sets up the top image and video.
 * onLazyLoad then registers for EventBus, creates the loading dialog and wires every listener, so
 * no row, box or save button reacts before it has run. A click flips one Boolean field, repaints
 * that row through changeView and writes the new value into Constants.narrate.three. A save posts
 * the box text to the server and keeps the returned id, so later saves of the same box send it.
 * EventBus strings reset the page or pause the video, and UpdateTypeBean events update the pay
 * flag or start playback.
 */
package com.landezo.fullcomposition.app.fragment.composition

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.google.gson.Gson
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.data.UpdateTypeBean
import com.landezo.fullcomposition.app.data.respone.composition.CompositionBean
import com.landezo.fullcomposition.app.fragment.BaseFragment
import com.landezo.fullcomposition.app.utils.StepUtils
import com.landezo.fullcomposition.app.video.SampleCoverVideo
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.library.net.subscribe.DataSubscribe
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultListener
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultSub
import com.landezo.fullcomposition.library.utils.DIalogUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Page with two groups of six toggle rows and two text boxes. Every toggle and keystroke is
 * mirrored into Constants.narrate.three, and each box can be saved to the server on its own.
 */
class CompositionSevenThreeFragment : BaseFragment(),View.OnClickListener{
    var imgTopHeight: Int = 0
    /**
     * Selection state of the first group's rows, in row order one to six. Each flips on its row's
     * click and is set back to false by the "0x00015" event.
     */
    var oneOne= false
    var oneTwo= false
    var oneThree= false
    var oneFour= false
    var oneFive= false
    var oneSix= false
    /**
     * Selection state of the second group's rows, handled the same way as the first group's but
     * written into three.twoSelect.
     */
    var twoOne= false
    var twoTwo= false
    var twoThree= false
    var twoFour= false
    var twoFive= false
    var twoSix= false
    /**
     * Server id of the saved first text. 0 means it has not been saved yet, so the next save
     * leaves "id" out of the request. It is set from the save response when type is 1 and reset to
     * 0 on "0x00015".
     */
    var oneTextId= 0
    /**
     * Same as oneTextId, but for the second text box; it is filled when saveCompositionData runs
     * with any type other than 1.
     */
    var twoTextId= 0
    /**
     * Assigned only in onLazyLoad. saveCompositionData reads it first thing, so a save before
     * onLazyLoad throws UninitializedPropertyAccessException.
     */
    lateinit var dialog: Dialog
    /**
     * Only the layout, top image and video URL are set up here. Click and text listeners are added
     * later by onLazyLoad through initView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.view_pager_seven_three, container, false)
            // The freshly inflated view is passed in because the fragment's own view property is
            // still null until onCreateView returns.
            initTopImage(view)
        return view
    }
    /**
     * The EventBus registration here is paired with the unregister in onDestroy. Both subscriber
     * methods below start receiving events only after this call.
     */
    override fun onLazyLoad() {
        //注册事件
        EventBus.getDefault().register(this)
        //刷新视频
        if (StepUtils.isLoadPlayFree(3)) {
            // The step value 3 is the same one passed to stepSetVideoUrl and playVideo, so all
            // video calls in this class refer to the same step.
            view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player).setIsPay(true)
        }
        // One dialog is shared by both save buttons, so its showing state reflects whichever
        // request is pending.
        dialog = DIalogUtils.createLoadingDialog(context!!,null,Constants.WIDTH,Constants.HEIGHT)
        initView()
    }

    fun initView() {
        // The whole of initView is this call, which needs the view to exist because every lookup
        // inside uses view!!.
        initClick()
    }

    fun initClick() {
        // All the row containers, the top area and the two save buttons send their clicks to
        // onClick, which tells them apart by view id.
        view!!.findViewById<View>(R.id.re_top).setOnClickListener(this)

        view!!.findViewById<View>(R.id.re_one_one).setOnClickListener(this)
        view!!.findViewById<View>(R.id.re_one_two).setOnClickListener(this)
        view!!.findViewById<View>(R.id.re_one_three).setOnClickListener(this)
        view!!.findViewById<View>(R.id.re_one_four).setOnClickListener(this)
        view!!.findViewById<View>(R.id.re_one_five).setOnClickListener(this)
        view!!.findViewById<View>(R.id.re_one_six).setOnClickListener(this)

        view!!.findViewById<View>(R.id.re_two_one).setOnClickListener(this)
        view!!.findViewById<View>(R.id.re_two_two).setOnClickListener(this)
        view!!.findViewById<View>(R.id.re_two_three).setOnClickListener(this)
        view!!.findViewById<View>(R.id.re_two_four).setOnClickListener(this)
        view!!.findViewById<View>(R.id.re_two_five).setOnClickListener(this)
        view!!.findViewById<View>(R.id.re_two_six).setOnClickListener(this)

        view!!.findViewById<View>(R.id.re_save_one).setOnClickListener(this)
        view!!.findViewById<View>(R.id.re_save_two).setOnClickListener(this)

        // Each change copies the whole box text into three.oneEdit, so the mirrored value always
        // equals the current content. That includes "" when the clear event empties the box.
        view!!.findViewById<EditText>(R.id.et_one).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                 // initState runs before every read of three in this class. The result is
                 // dereferenced with !!, so a null three throws here on each keystroke.
                 Constants.narrate.initState()
                val three = Constants.narrate.three
                three!!.oneEdit = s.toString()
            }
        })
        view!!.findViewById<EditText>(R.id.et_two).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // This mirrors the first watcher: initState runs, then three.twoEdit receives the full
            // current text of the second box.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Constants.narrate.initState()
                val three = Constants.narrate.three
                three!!.twoEdit = s.toString()
            }
        })
    }

    /**
     * 设置背景图片与视频
     */
    fun initTopImage(view:View?) {
        // Callers must pass a non-null view and have the fragment attached, because both the view
        // and activity are dereferenced with !!.
        StepUtils.initImageTop(resources,view!!.findViewById<View>(R.id.re_top))
        StepUtils.stepSetVideoUrl(activity!!,3,view.findViewById<SampleCoverVideo>(R.id.nice_video_player))

    }

    /**
     * 保存技法作文
     */
    fun saveCompositionData(string: String, textId: Int, type: Int){
        // The request body always carries the user id, the text and articleType 1. "id" is added
        // only for a nonzero textId. For example, a first save of box one sends no id; if the
        // response data holds id 12, oneTextId becomes 12 and the next save of that box sends
        // "id":12.
        val json = JSONObject()
        json.put("userId", Constants.userInfoStore.id)
        json.put("content", string)
        json.put("articleType", 1)
        if (textId != 0){
            json.put("id",textId)
        }
        // The material level and literary style fields are both filled from the same
        // Constants.LITTLESTYLE value.
        json.put("materialLevelType", Constants.LITTLESTYLE)
        json.put("literaryStyleType", Constants.LITTLESTYLE)
        // The dialog is shown only if it is not already up. With two quick saves both requests
        // share it, and the first response to arrive dismisses it while the other is still
        // pending.
        if (!dialog.isShowing){
            dialog.show()
        }
        DataSubscribe.requstTwo("saveNewComposition","composition",json,
            OnSuccessAndFaultSub(object : OnSuccessAndFaultListener{
                // On failure the dialog is dismissed first. The error toast is skipped through
                // return when the fragment no longer has a context.
                override fun onFault(errorMsg: String) {
                    if (dialog != null && dialog.isShowing){
                        dialog.dismiss()
                    }
                    Toast.makeText(context ?: return,errorMsg,Toast.LENGTH_SHORT).show()
                }

                override fun onSuccess(result: String) {
                    if (dialog != null && dialog.isShowing){
                        dialog.dismiss()
                    }
                    // A missing "code" reads as -1 and takes the failure branch. There the toast
                    // shows "msg", which optString turns into "" when absent.
                    val rtJson = JSONObject(result.toString())
                    if (rtJson.optInt("code",-1) == 0){
                        // The "data" object is parsed into CompositionBean. If it parses to null,
                        // the stored id for that box is left unchanged but the success toast still
                        // shows.
                        val data = Gson().fromJson(rtJson.optString("data"), CompositionBean::class.java)
                        if (data != null){
                            // type picks the field: 1 updates oneTextId and any other value
                            // updates twoTextId. onClick passes 1 for the first box and 2 for the
                            // second.
                            if(type == 1){
                                oneTextId = data.id
                            }else{
                                twoTextId = data.id
                            }
                        }
                        Toast.makeText(context ?: return,"保存成功",Toast.LENGTH_SHORT).show()
                    }else{
                        Toast.makeText(context ?: return,rtJson.optString("msg"),Toast.LENGTH_SHORT).show()
                    }
                }
            }))
    }

    /**
     * 修改状态
     */
    fun changeView(
        tv: TextView,
        img: ImageView,
        isSelect: Boolean,
        isDouble: Boolean,
        isInit: Boolean
    ) {
        // Click handlers pass isInit true so narrate state is prepared before they read three. The
        // clear path passes false, so repainting does not touch narrate state before
        // narrate.clear() runs.
        if (isInit){
             Constants.narrate.initState()
        }
        var params: RelativeLayout.LayoutParams
        // The icon size and right margin come from the selection state and isDouble. Selected is
        // 15 by 12 dp-sized dimens, with a 20 margin only when not double. Unselected is 12 by 12,
        // with margin 23 when single and 3 when double. For example, row one (single) when
        // selected gets width dp15 and margin dp20.
        if (isSelect){
            tv.setTextColor(resources.getColor(R.color.text_color_blue))
            img.setImageResource(R.mipmap.ic_new_seven_select_yes)
            params = RelativeLayout.LayoutParams(resources.getDimensionPixelOffset(R.dimen.common_dp15), resources.getDimensionPixelOffset(R.dimen.common_dp12))
            if (!isDouble){
                params.rightMargin = resources.getDimensionPixelOffset(R.dimen.common_dp20)
            }
        }else{
            img.setImageResource(R.mipmap.ic_new_seven_select_no)
            tv.setTextColor(resources.getColor(R.color.black_cc))
            params = RelativeLayout.LayoutParams(resources.getDimensionPixelOffset(R.dimen.common_dp12), resources.getDimensionPixelOffset(R.dimen.common_dp12))
            if (!isDouble){
                params.rightMargin = resources.getDimensionPixelOffset(R.dimen.common_dp23)
            }else{
                params.rightMargin = resources.getDimensionPixelOffset(R.dimen.common_dp3)
            }
        }
        // The params object is new on every call, so both alignment rules must be added again or
        // the icon would lose its vertical centring and right alignment.
        params.addRule(RelativeLayout.CENTER_VERTICAL)
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        img.layoutParams = params
    }
    /**
     * Each row branch follows the same order: flip its field, repaint with changeView (isInit
     * true), then store the field at the row's index 0 to 5. Odd-numbered rows pass isDouble false
     * and even-numbered rows pass true.
     */
    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.re_top -> {
                // This class's own String subscriber also receives "0x00012", but none of its
                // cases match it, so nothing happens here.
                EventBus.getDefault().post("0x00012")
            }
            R.id.re_one_one ->{
                if (oneOne){
                    oneOne = false
                }else{
                    oneOne = true
                }
                changeView(view!!.findViewById<TextView>(R.id.tv_one_one),view!!.findViewById<ImageView>(R.id.img_one_one),oneOne,false,true)
                val three = Constants.narrate.three
                three!!.oneSelect[0].oneSelect = oneOne
            }
            R.id.re_one_two ->{
                if (oneTwo){
                    oneTwo = false
                }else{
                    oneTwo = true
                }
                changeView(view!!.findViewById<TextView>(R.id.tv_one_two),view!!.findViewById<ImageView>(R.id.img_one_two),oneTwo,true,true)

                val three = Constants.narrate.three
                three!!.oneSelect[1].oneSelect = oneTwo
            }
            R.id.re_one_three ->{

                if (oneThree){
                    oneThree = false
                }else{
                    oneThree = true
                }
                changeView(view!!.findViewById<TextView>(R.id.tv_one_three),view!!.findViewById<ImageView>(R.id.img_one_three),oneThree,false,true)
                val three = Constants.narrate.three
                three!!.oneSelect[2].oneSelect = oneThree
            }
            R.id.re_one_four ->{
                if (oneFour){
                    oneFour = false
                }else{
                    oneFour = true
                }
                changeView(view!!.findViewById<TextView>(R.id.tv_one_four),view!!.findViewById<ImageView>(R.id.img_one_four),oneFour,true,true)
                val three = Constants.narrate.three
                three!!.oneSelect[3].oneSelect = oneFour
            }
            R.id.re_one_five ->{
                if (oneFive){
                    oneFive = false
                }else{
                    oneFive = true
                }
                changeView(view!!.findViewById<TextView>(R.id.tv_one_five),view!!.findViewById<ImageView>(R.id.img_one_five),oneFive,false,true)
                val three = Constants.narrate.three
                three!!.oneSelect[4].oneSelect = oneFive
            }
            R.id.re_one_six ->{
                if (oneSix){
                    oneSix = false
                }else{
                    oneSix = true
                }
                changeView(view!!.findViewById<TextView>(R.id.tv_one_six),view!!.findViewById<ImageView>(R.id.img_one_six),oneSix,true,true)
                val three = Constants.narrate.three
                three!!.oneSelect[5].oneSelect = oneSix
            }
            R.id.re_two_one ->{
                if (twoOne){
                    twoOne = false
                }else{
                    twoOne = true
                }
                changeView(view!!.findViewById<TextView>(R.id.tv_two_one),view!!.findViewById<ImageView>(R.id.img_two_one),twoOne,false,true)
                val three = Constants.narrate.three
                // Entries of the second group are also written through their oneSelect property,
                // at the same indices as the first group.
                three!!.twoSelect[0].oneSelect = twoOne
            }
            R.id.re_two_two ->{
                if (twoTwo){
                    twoTwo = false
                }else{
                    twoTwo = true
                }
                changeView(view!!.findViewById<TextView>(R.id.tv_two_two),view!!.findViewById<ImageView>(R.id.img_two_two),twoTwo,true,true)
                val three = Constants.narrate.three
                three!!.twoSelect[1].oneSelect = twoTwo
            }
            R.id.re_two_three ->{
                if (twoThree){
                    twoThree = false
                }else{
                    twoThree = true
                }
                changeView(view!!.findViewById<TextView>(R.id.tv_two_three),view!!.findViewById<ImageView>(R.id.img_two_three),twoThree,false,true)
                val three = Constants.narrate.three
                three!!.twoSelect[2].oneSelect = twoThree
            }
            R.id.re_two_four ->{
                if (twoFour){
                    twoFour = false
                }else{
                    twoFour = true
                }
                changeView(view!!.findViewById<TextView>(R.id.tv_two_four),view!!.findViewById<ImageView>(R.id.img_two_four),twoFour,true,true)
                val three = Constants.narrate.three
                three!!.twoSelect[3].oneSelect = twoFour
            }
            R.id.re_two_five ->{
                if (twoFive){
                    twoFive = false
                }else{
                    twoFive = true
                }
                changeView(view!!.findViewById<TextView>(R.id.tv_two_five),view!!.findViewById<ImageView>(R.id.img_two_five),twoFive,false,true)
                val three = Constants.narrate.three
                three!!.twoSelect[4].oneSelect = twoFive
            }
            R.id.re_two_six ->{
                if (twoSix){
                    twoSix = false
                }else{
                    twoSix = true
                }
                changeView(view!!.findViewById<TextView>(R.id.tv_two_six),view!!.findViewById<ImageView>(R.id.img_two_six),twoSix, true,true)
                val three = Constants.narrate.three
                three!!.twoSelect[5].oneSelect = twoSix
            }
            //保存第一段作文
            R.id.re_save_one ->{
                // An empty box returns without any request. Text made only of spaces has a nonzero
                // length and is still sent.
                val et = view!!.findViewById<EditText>(R.id.et_one)
                if (et.text.toString().length == 0){
                    return
                }
                // The save passes the first box's stored id and type 1, so the response id lands
                // in oneTextId.
                saveCompositionData(view!!.findViewById<EditText>(R.id.et_one).text.toString(),oneTextId,1)
            }
            //保存第二段作文
            R.id.re_save_two ->{
                val et = view!!.findViewById<EditText>(R.id.et_two)
                if (et.text.toString().length == 0){
                    return
                }
                // The save passes the second box's stored id and type 2, so the response id lands
                // in twoTextId.
                saveCompositionData(view!!.findViewById<EditText>(R.id.et_two).text.toString(),twoTextId,2)
            }

        }
    }
    /**
     * "0x00015" resets the whole page. "0x0043" always pauses the video, while "0x0055" pauses it
     * only when it is playing. Any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateWriteClear(string:String){
        if ("0x00015" == string){
            // Resetting the ids to 0 makes the next saves omit "id" again.
            oneTextId = 0
            twoTextId = 0
            oneOne = false
            oneTwo = false
            oneThree = false
            oneFour = false
            oneFive = false
            oneSix = false
            twoOne = false
            twoTwo = false
            twoThree = false
            twoFour = false
            twoFive = false
            twoSix = false
            // setText("") fires the text watchers, which write "" into three.oneEdit and
            // three.twoEdit before narrate.clear() runs below.
            view!!.findViewById<EditText>(R.id.et_one).setText("")
            view!!.findViewById<EditText>(R.id.et_two).setText("")
             // Each row is repainted unselected with the same isDouble value its click branch
             // uses, so the icon margins match the click path.
             changeView(view!!.findViewById<TextView>(R.id.tv_one_one),view!!.findViewById<ImageView>(R.id.img_one_one),oneOne,false,false)
             changeView(view!!.findViewById<TextView>(R.id.tv_one_two),view!!.findViewById<ImageView>(R.id.img_one_two),oneTwo,true,false)
             changeView(view!!.findViewById<TextView>(R.id.tv_one_three),view!!.findViewById<ImageView>(R.id.img_one_three),oneThree,false,false)
             changeView(view!!.findViewById<TextView>(R.id.tv_one_four),view!!.findViewById<ImageView>(R.id.img_one_four),oneFour,true,false)
             changeView(view!!.findViewById<TextView>(R.id.tv_one_five),view!!.findViewById<ImageView>(R.id.img_one_five),oneFive,false,false)
             changeView(view!!.findViewById<TextView>(R.id.tv_one_six),view!!.findViewById<ImageView>(R.id.img_one_six),oneSix,true,false)

             changeView(view!!.findViewById<TextView>(R.id.tv_two_one),view!!.findViewById<ImageView>(R.id.img_two_one),twoOne,false,false)
             changeView(view!!.findViewById<TextView>(R.id.tv_two_two),view!!.findViewById<ImageView>(R.id.img_two_two),twoTwo,true,false)
             changeView(view!!.findViewById<TextView>(R.id.tv_two_three),view!!.findViewById<ImageView>(R.id.img_two_three),twoThree,false,false)
             changeView(view!!.findViewById<TextView>(R.id.tv_two_four),view!!.findViewById<ImageView>(R.id.img_two_four),twoFour,true,false)
             changeView(view!!.findViewById<TextView>(R.id.tv_two_five),view!!.findViewById<ImageView>(R.id.img_two_five),twoFive,false,false)
             changeView(view!!.findViewById<TextView>(R.id.tv_two_six),view!!.findViewById<ImageView>(R.id.img_two_six),twoSix,true,false)

            // Narrate state is cleared last, after the watchers and repaints have run.
            Constants.narrate.clear()
        } else if("0x0043" == string){
            view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player).onVideoPause()
        } else if("0x0055" == string){
            if (view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player).isInPlayingState){
                view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player).onVideoPause()
            }
        }
    }

    /**
     * 播放视频
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun playVideo(update: UpdateTypeBean) {

        // Types 2001 through 2007 re-check the pay flag; the bounds 2000 and 2008 are themselves
        // excluded. A type of 2003 falls in this range, so it both refreshes the flag and starts
        // playback below.
        if (update.type!! > 2000 && update.type!! < 2008) {
            if (StepUtils.isLoadPlayFree(3)) {
                view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player).setIsPay(true)

            }
        }
        if (update.type != null && update.type == 2003) {
            // Playback uses the event's content and contentId for step 3 on this page's player.
            StepUtils.playVideo(
                activity!!,
                3,
                "",
                update.content,
                update.contentId,
                view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player),
                true,
                true
            )
        }
    }

    fun onBackPressed(): Boolean {
        // The host activity is passed to GSYVideoManager.backFromWindowFull, and its Boolean
        // result is returned unchanged.
        return GSYVideoManager.backFromWindowFull(activity)
    }
    override fun onPause() {
        super.onPause()
        // The player is paused on every pause of the fragment. This needs the view to still exist,
        // because of view!!.
        view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player).onVideoPause()
    }

    override fun onResume() {
        super.onResume()
    }
    override fun onDestroy() {
        // Unregistering comes before super.onDestroy, so no event reaches the subscribers after
        // this point.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        // releaseAllVideos goes through the global GSYVideoManager rather than this page's player
        // reference.
        GSYVideoManager.releaseAllVideos()
    }
}
