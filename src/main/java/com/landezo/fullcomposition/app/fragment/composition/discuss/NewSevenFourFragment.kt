/*
 * Runs one page of a discussion step: a video player at the top, four mutually exclusive option
 * buttons and four text fields, with every choice and keystroke copied into the shared
 * Constants.discuss.four object. onCreateView inflates the layout and sets up the top video.
 * onLazyLoad then registers for EventBus, may mark the player as paid, and reaches initClick
 * through initView, which wires the buttons and text watchers. Bus messages can clear the inputs,
 * pause the video or start playback, and each write to the shared state is preceded by
 * Constants.discuss.initState().
 */
package com.landezo.fullcomposition.app.fragment.composition.discuss

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.data.UpdateTypeBean
import com.landezo.fullcomposition.app.fragment.BaseFragment
import com.landezo.fullcomposition.app.utils.StepUtils
import com.landezo.fullcomposition.app.video.SampleCoverVideo
import com.landezo.fullcomposition.constants.Constants

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewSevenFourFragment : BaseFragment() ,View.OnClickListener {

    var imgTopHeight = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.new_view_pager_seven_four, container, false)

        // This runs on the freshly inflated root rather than through requireView(), because the
        // fragment has no view until onCreateView returns.
        initTopImage(rootView)

        return rootView
    }

    /**
     * Bus subscriptions in this class receive nothing until this register call runs. Every click
     * and text handler looks views up through requireView(), so this and everything it calls must
     * run while the view exists.
     */
    override fun onLazyLoad() {
        EventBus.getDefault().register(this)

        // Only the player's paid flag is raised here. When the check fails, the player keeps
        // whatever state stepSetVideoUrl gave it in onCreateView.
        if (StepUtils.isLoadPlayFree(4)){
            requireView().findViewById<SampleCoverVideo>(R.id.nice_video_player).setIsPay(true)
        }

        initView()
    }


    /**
     * 初始化页面设置
     */
    fun initView(){
        val imgWidth = Constants.WIDTH-resources.getDimensionPixelOffset(R.dimen.common_dp60)
        val imgHeight = imgWidth*155/443
        val layoutManger = RelativeLayout.LayoutParams(imgWidth,imgHeight)
        layoutManger.setMargins(0,resources.getDimensionPixelOffset(R.dimen.common_dp20),0,resources.getDimensionPixelOffset(R.dimen.common_dp10))
        layoutManger.addRule(RelativeLayout.CENTER_HORIZONTAL)

        initClick()
    }

    /**
     * Uses the fragment as the single click listener for all four option buttons, so onClick must
     * branch on the view id. Each EditText gets its own watcher bound to one field of the shared
     * object.
     */
    fun initClick(){
        requireView().findViewById<View>(R.id.tv_li_two_one).setOnClickListener(this)
        requireView().findViewById<View>(R.id.tv_li_two_two).setOnClickListener(this)
        requireView().findViewById<View>(R.id.tv_li_two_three).setOnClickListener(this)
        requireView().findViewById<View>(R.id.tv_li_two_four).setOnClickListener(this)

        requireView().findViewById<EditText>(R.id.et_one).addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Fires on every edit and stores the whole current text, not the change, so
            // twoOneString always holds the field's latest content. If Constants.discuss.four is
            // null, the !! throws on the first keystroke.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Constants.discuss.initState()
                Constants.discuss.four!!.twoOneString = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        requireView().findViewById<EditText>(R.id.et_two).addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Same pattern as the first field, writing the full text into twoTwoString.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Constants.discuss.initState()
                Constants.discuss.four!!.twoTwoString = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        requireView().findViewById<EditText>(R.id.et_three).addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Same pattern, writing the full text into twoThreeString.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Constants.discuss.initState()
                Constants.discuss.four!!.twoThreeString = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        requireView().findViewById<EditText>(R.id.et_four).addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Same pattern, writing the full text into twoFourString.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Constants.discuss.initState()
                Constants.discuss.four!!.twoFourString = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

    }


    /**
     * 头部播放视频设置
     */
    fun initTopImage(view:View){
        val topEvent = view.findViewById<View>(R.id.re_top)
        StepUtils.initImageTop(resources,topEvent)
        // activity!! throws if the fragment is not attached. The number 4 is the same step index
        // passed to isLoadPlayFree elsewhere in this class.
        StepUtils.stepSetVideoUrl(activity!!,4,view.findViewById(R.id.nice_video_player))
    }

    /**
     * Acts as a radio group. The tapped button gets white text on the solid blue background, the
     * other three get blue text on the half style, and twoSelect records the choice as 1 to 4. For
     * example, tapping tv_li_two_three highlights it, dims buttons one, two and four, and stores
     * 3. view!! throws if a null view is ever passed.
     */
    override fun onClick(view: View?) {
        when(view!!.id){
            R.id.tv_li_two_one->{
                requireView().findViewById<TextView>(R.id.tv_li_two_one).setTextColor(resources.getColor(R.color.ffffff))
                requireView().findViewById<TextView>(R.id.tv_li_two_one).setBackgroundResource(R.drawable.select_button_blue_1ba0f1)
                requireView().findViewById<TextView>(R.id.tv_li_two_two).setTextColor(resources.getColor(R.color.text_color_blue))
                requireView().findViewById<TextView>(R.id.tv_li_two_two).setBackgroundResource(R.drawable.select_blue_half_2d_dp2_67)
                requireView().findViewById<TextView>(R.id.tv_li_two_three).setTextColor(resources.getColor(R.color.text_color_blue))
                requireView().findViewById<TextView>(R.id.tv_li_two_three).setBackgroundResource(R.drawable.select_blue_half_2d_dp2_67)
                requireView().findViewById<TextView>(R.id.tv_li_two_four).setTextColor(resources.getColor(R.color.text_color_blue))
                requireView().findViewById<TextView>(R.id.tv_li_two_four).setBackgroundResource(R.drawable.select_blue_half_2d_dp2_67)

                // Runs before the selection is written, matching the order used in the text
                // watchers.
                Constants.discuss.initState()
                Constants.discuss.four!!.twoSelect = 1
            }
            R.id.tv_li_two_two->{
                requireView().findViewById<TextView>(R.id.tv_li_two_two).setTextColor(resources.getColor(R.color.ffffff))
                requireView().findViewById<TextView>(R.id.tv_li_two_two).setBackgroundResource(R.drawable.select_button_blue_1ba0f1)
                requireView().findViewById<TextView>(R.id.tv_li_two_one).setTextColor(resources.getColor(R.color.text_color_blue))
                requireView().findViewById<TextView>(R.id.tv_li_two_one).setBackgroundResource(R.drawable.select_blue_half_2d_dp2_67)
                requireView().findViewById<TextView>(R.id.tv_li_two_three).setTextColor(resources.getColor(R.color.text_color_blue))
                requireView().findViewById<TextView>(R.id.tv_li_two_three).setBackgroundResource(R.drawable.select_blue_half_2d_dp2_67)
                requireView().findViewById<TextView>(R.id.tv_li_two_four).setTextColor(resources.getColor(R.color.text_color_blue))
                requireView().findViewById<TextView>(R.id.tv_li_two_four).setBackgroundResource(R.drawable.select_blue_half_2d_dp2_67)

                Constants.discuss.initState()
                Constants.discuss.four!!.twoSelect = 2
            }
            R.id.tv_li_two_three->{
                requireView().findViewById<TextView>(R.id.tv_li_two_three).setTextColor(resources.getColor(R.color.ffffff))
                requireView().findViewById<TextView>(R.id.tv_li_two_three).setBackgroundResource(R.drawable.select_button_blue_1ba0f1)
                requireView().findViewById<TextView>(R.id.tv_li_two_two).setTextColor(resources.getColor(R.color.text_color_blue))
                requireView().findViewById<TextView>(R.id.tv_li_two_two).setBackgroundResource(R.drawable.select_blue_half_2d_dp2_67)
                requireView().findViewById<TextView>(R.id.tv_li_two_one).setTextColor(resources.getColor(R.color.text_color_blue))
                requireView().findViewById<TextView>(R.id.tv_li_two_one).setBackgroundResource(R.drawable.select_blue_half_2d_dp2_67)
                requireView().findViewById<TextView>(R.id.tv_li_two_four).setTextColor(resources.getColor(R.color.text_color_blue))
                requireView().findViewById<TextView>(R.id.tv_li_two_four).setBackgroundResource(R.drawable.select_blue_half_2d_dp2_67)

                Constants.discuss.initState()
                Constants.discuss.four!!.twoSelect = 3
            }
            R.id.tv_li_two_four->{
                requireView().findViewById<TextView>(R.id.tv_li_two_four).setTextColor(resources.getColor(R.color.ffffff))
                requireView().findViewById<TextView>(R.id.tv_li_two_four).setBackgroundResource(R.drawable.select_button_blue_1ba0f1)
                requireView().findViewById<TextView>(R.id.tv_li_two_two).setTextColor(resources.getColor(R.color.text_color_blue))
                requireView().findViewById<TextView>(R.id.tv_li_two_two).setBackgroundResource(R.drawable.select_blue_half_2d_dp2_67)
                requireView().findViewById<TextView>(R.id.tv_li_two_three).setTextColor(resources.getColor(R.color.text_color_blue))
                requireView().findViewById<TextView>(R.id.tv_li_two_three).setBackgroundResource(R.drawable.select_blue_half_2d_dp2_67)
                requireView().findViewById<TextView>(R.id.tv_li_two_one).setTextColor(resources.getColor(R.color.text_color_blue))
                requireView().findViewById<TextView>(R.id.tv_li_two_one).setBackgroundResource(R.drawable.select_blue_half_2d_dp2_67)

                Constants.discuss.initState()
                Constants.discuss.four!!.twoSelect = 4
            }
        }
    }


    /**
     * Receives plain String events on the main thread, so view and player calls here are made on
     * the UI thread. Strings that match none of the three branches are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateWriteClear(string:String){
        if ("0x0031" == string){
            // Clearing the shared state comes before emptying the fields. Each setText("") then
            // fires that field's watcher, which calls initState and writes an empty string back
            // into four after clear() has run.
            Constants.discuss.clear()
            requireView().findViewById<EditText>(R.id.et_one).setText("")
            requireView().findViewById<EditText>(R.id.et_two).setText("")
            requireView().findViewById<EditText>(R.id.et_three).setText("")
            requireView().findViewById<EditText>(R.id.et_four).setText("")

            // Restores the button look to the first option highlighted and the other three dimmed,
            // like the tv_li_two_one branch of onClick.
            requireView().findViewById<TextView>(R.id.tv_li_two_one).setTextColor(resources.getColor(R.color.ffffff))
            requireView().findViewById<TextView>(R.id.tv_li_two_one).setBackgroundResource(R.drawable.select_button_blue_1ba0f1)
            requireView().findViewById<TextView>(R.id.tv_li_two_two).setTextColor(resources.getColor(R.color.text_color_blue))
            requireView().findViewById<TextView>(R.id.tv_li_two_two).setBackgroundResource(R.drawable.select_blue_half_2d_dp2_67)
            requireView().findViewById<TextView>(R.id.tv_li_two_three).setTextColor(resources.getColor(R.color.text_color_blue))
            requireView().findViewById<TextView>(R.id.tv_li_two_three).setBackgroundResource(R.drawable.select_blue_half_2d_dp2_67)
            requireView().findViewById<TextView>(R.id.tv_li_two_four).setTextColor(resources.getColor(R.color.text_color_blue))
            requireView().findViewById<TextView>(R.id.tv_li_two_four).setBackgroundResource(R.drawable.select_blue_half_2d_dp2_67)
        }else if ("0x0051" == string){
            // Pauses the player unconditionally. The next branch pauses only when the player
            // reports a playing state.
            requireView().findViewById<SampleCoverVideo>(R.id.nice_video_player).onVideoPause()
        }else if ("0x0055" == string){
            if (requireView().findViewById<SampleCoverVideo>(R.id.nice_video_player).isInPlayingState()){
                requireView().findViewById<SampleCoverVideo>(R.id.nice_video_player).onVideoPause()
            }
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun playVideo(update: UpdateTypeBean) {
        // Types strictly between 1000 and 1008, that is 1001 to 1007, mark the player as paid when
        // isLoadPlayFree(4) also holds. A null type throws at the !! before the range is tested.
        if (update.type!!>1000 && update.type!!<1008 && StepUtils.isLoadPlayFree(4)){
            requireView().findViewById<SampleCoverVideo>(R.id.nice_video_player).setIsPay(true)
        }
        // Uses a null-safe equality, so a null type reaches this line only if the check above did
        // not throw first. For type 1004 both branches apply: the paid flag is set before playback
        // starts, with the event's content and contentId passed to StepUtils.playVideo.
        if (update.type == 1004){
            StepUtils.playVideo(activity!!,11,"",update.content,update.contentId,requireView().findViewById<SampleCoverVideo>(R.id.nice_video_player),true,true)
        }
    }

    /**
     * Returns whether the video manager handled the back press by leaving its full-window mode, so
     * the caller can decide whether to run its own back handling.
     */
    fun onBackPressed(): Boolean {
        return GSYVideoManager.backFromWindowFull(activity)
    }


    override fun onPause() {
        super.onPause()
        // Pauses playback whenever the fragment leaves the foreground. requireView() throws if the
        // view has already been destroyed.
        requireView().findViewById<SampleCoverVideo>(R.id.nice_video_player).onVideoPause()
    }
    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        // Unregisters before the rest of the teardown so no further bus event can reach handlers
        // that call requireView().
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        // Releases every video held by the static GSYVideoManager, not only this fragment's
        // player, so any other player that is still open is affected too.
        GSYVideoManager.releaseAllVideos()
    }
}
