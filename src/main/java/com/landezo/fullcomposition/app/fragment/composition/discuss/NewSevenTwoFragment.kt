/*
 * A fragment for one step of a discussion form: a top image and video player, three single-choice
 * buttons, fixed text fields and rows the user can add. Every edit is written straight into the
 * shared Constants.discuss.two bean, and mStack remembers the added rows so they can be hidden or
 * removed later. onCreateView builds the stack, inflater and top image. onLazyLoad then registers
 * for EventBus, wires the listeners and fills the step-one label. EventBus strings later refresh
 * that label, clear the step, or pause the player, and onDestroy unregisters and releases
 * playback.
 */
package com.landezo.fullcomposition.app.fragment.composition.discuss

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.data.UpdateTypeBean
import com.landezo.fullcomposition.app.data.seven.discuss.DiscussSevenDataListOne
import com.landezo.fullcomposition.app.fragment.BaseFragment
import com.landezo.fullcomposition.app.utils.StepUtils
import com.landezo.fullcomposition.app.video.SampleCoverVideo
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.library.utils.StringUtils

import java.util.Stack

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewSevenTwoFragment: BaseFragment(), View.OnClickListener{

    var imgTopHeight = 0
    /**
     * Added row views in the order they were added; addView uses it to hide each row's add control
     * and clearView uses it to remove the rows.
     */
    var mStack: Stack<View>? = null
    /**
     * Created from the context in onCreateView and used by addView, so addView depends on
     * onCreateView having run first.
     */
    var inflater: LayoutInflater? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mStack = Stack<View>()
        this.inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.new_view_pager_seven_two, container, false)
        initTopImage(view)
        return view
    }

    override fun onLazyLoad() {
        // Registering here means events arrive only after this method runs; onDestroy unregisters.
        EventBus.getDefault().register(this)
        if(StepUtils.isLoadPlayFree(2)){
            view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player).setIsPay(true)
        }
        initView()
        initClick()
        // A direct call, not an event, so the step-one label is filled as soon as the page loads.
        updateWriteClear("0x0028")
    }

    fun initView(){

    }

    fun initTopImage(view: View?) {
        // Uses the view parameter because the fragment's own view is still null until onCreateView
        // returns.
        StepUtils.initImageTop(resources, view!!.findViewById<View>(R.id.re_top))
        StepUtils.stepSetVideoUrl(activity!!, 2, view.findViewById<SampleCoverVideo>(R.id.nice_video_player))
    }

    fun initClick(){
        //所有点击事件
        view!!.findViewById<View>(R.id.li_two_one).setOnClickListener(this)
        view!!.findViewById<View>(R.id.li_two_two).setOnClickListener(this)
        view!!.findViewById<View>(R.id.li_two_three).setOnClickListener(this)
        view!!.findViewById<View>(R.id.img_et_three).setOnClickListener(this)
        view!!.findViewById<EditText>(R.id.et_one).addTextChangedListener(object:TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Fires on every keystroke; initState runs before two is read, and the whole current
            // text replaces threeString.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                //改变实体类
                Constants.discuss.initState()
                val  bean= Constants.discuss.two
                bean!!.threeString = s.toString()
            }

        })
        view!!.findViewById<EditText>(R.id.et_three).addTextChangedListener(object :TextWatcher{

            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Constants.discuss.initState()
                val  bean= Constants.discuss.two
                // The fixed field always writes fourList[1], so fourList must hold at least two
                // entries after initState; added rows use index 2 and up.
                bean!!.fourList[1].oneEditString = s.toString()
            }
        })
    }


    //添加View
    fun addView(){
        val view = inflater!!.inflate(R.layout.view_seven_two_add,null)
        // this.view is the fragment root, because the local view shadows it here.
        this.view!!.findViewById<LinearLayout>(R.id.li_add).addView(view)
        //et 设置监听
        val et = view.findViewById<EditText>(R.id.et_three)
        val layoutADD = view.findViewById<RelativeLayout>(R.id.re_add)
        //实体类添加
        Constants.discuss.initState()
        // Each row gets a new empty bean appended, so the row's position in fourList matches the
        // index computed below.
        val bean = DiscussSevenDataListOne()
        val bean1 = Constants.discuss.two
        bean1!!.fourList.add(bean)
        mStack!!.push(view)//入栈
        // This is the fourList index the row's watcher writes to: the fixed et_three uses index 1,
        // the first added row gets 2, the next 3. It is taken from fourList itself, so it always
        // points at the bean appended above.
        val code = bean1.fourList.size - 1
        Log.d(NewSevenTwoFragment::class.java.name, "==============================NewSevenAddView::"+code)
        // Clicking a row's add area hides the fixed add image and every stacked row's re_add, then
        // adds a new row whose own re_add stays visible. For example, with two rows both are
        // hidden and a third is pushed, so only the newest row offers an add control.
        layoutADD.setOnClickListener {
            //点击的时候把所有的添加按钮隐藏
            val img = this@NewSevenTwoFragment.view!!.findViewById<View>(R.id.img_et_three)
            img.visibility = View.GONE
            //遍历所有的view 如果有的话那就把按钮隐藏掉
            if(mStack!!.size>0){
                for (index in 0 until  mStack!!.size){
                    val re = mStack!![index].findViewById<RelativeLayout>(R.id.re_add)
                    re.visibility = View.GONE
                }
            }
            //然后添加
            addView()
        }
        et.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Unlike the fixed fields, this watcher does not call initState; it writes through the
            // captured index code.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val  bean= Constants.discuss.two
                bean!!.fourList[code].oneEditString = s.toString()
            }

        })
    }

    fun clearView(){
        // The range is fixed when the loop starts, so pop runs exactly size times and empties the
        // stack, newest row first; three rows give three pops.
        if(mStack!!.size>0){
            for (index in 0 until  mStack!!.size){
                view!!.findViewById<LinearLayout>(R.id.li_add).removeView(mStack!!.pop())
            }
        }
    }

    override fun onClick(v: View?) {
        when(v!!.id){
            // The fixed add image hides itself and starts the first added row.
            R.id.img_et_three ->{
                //隐藏add按钮
                val img = view!!.findViewById<View>(R.id.img_et_three)
                img.visibility = View.GONE
                //添加view
                addView()
            }
            // The three buttons work as a single choice: the pressed one gets white text and the
            // filled background, the other two are reset, and its label string is stored in
            // twoString.
            R.id.li_two_one ->{
                //印证式
                view!!.findViewById<TextView>(R.id.tv_two_one).setTextColor(resources.getColor(R.color.ffffff))
                view!!.findViewById<View>(R.id.li_two_one).setBackgroundResource(R.drawable.select_button_blue_1ba0f1)
                view!!.findViewById<TextView>(R.id.tv_two_two).setTextColor(resources.getColor(R.color.text_color_blue))
                view!!.findViewById<View>(R.id.li_two_two).setBackgroundResource(R.drawable.select_blue_half_2d_dp2_67)
                view!!.findViewById<TextView>(R.id.tv_two_three).setTextColor(resources.getColor(R.color.text_color_blue))
                view!!.findViewById<View>(R.id.li_two_three).setBackgroundResource(R.drawable.select_blue_half_2d_dp2_67)
                Constants.discuss.initState()
                val bean = Constants.discuss.two
                bean!!.twoString = "印证式"
            }
            R.id.li_two_two ->{
                //半印证式
                view!!.findViewById<TextView>(R.id.tv_two_two).setTextColor(resources.getColor(R.color.ffffff))
                view!!.findViewById<View>(R.id.li_two_two).setBackgroundResource(R.drawable.select_button_blue_1ba0f1)
                view!!.findViewById<TextView>(R.id.tv_two_one).setTextColor(resources.getColor(R.color.text_color_blue))
                view!!.findViewById<View>(R.id.li_two_one).setBackgroundResource(R.drawable.select_blue_half_2d_dp2_67)
                view!!.findViewById<TextView>(R.id.tv_two_three).setTextColor(resources.getColor(R.color.text_color_blue))
                view!!.findViewById<View>(R.id.li_two_three).setBackgroundResource(R.drawable.select_blue_half_2d_dp2_67)
                Constants.discuss.initState()
                val bean = Constants.discuss.two
                bean!!.twoString = "半印证式"
            }
            R.id.li_two_three ->{
                //开放式
                view!!.findViewById<TextView>(R.id.tv_two_three).setTextColor(resources.getColor(R.color.ffffff))
                view!!.findViewById<View>(R.id.li_two_three).setBackgroundResource(R.drawable.select_button_blue_1ba0f1)
                view!!.findViewById<TextView>(R.id.tv_two_one).setTextColor(resources.getColor(R.color.text_color_blue))
                view!!.findViewById<View>(R.id.li_two_one).setBackgroundResource(R.drawable.select_blue_half_2d_dp2_67)
                view!!.findViewById<TextView>(R.id.tv_two_two).setTextColor(resources.getColor(R.color.text_color_blue))
                view!!.findViewById<View>(R.id.li_two_two).setBackgroundResource(R.drawable.select_blue_half_2d_dp2_67)
                Constants.discuss.initState()
                val bean = Constants.discuss.two
                bean!!.twoString = "开放式"
            }
        }
    }

    /**
     * Takes string events on the main thread; strings other than the four checked below are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateWriteClear(string: String) {
        if(string == "0x0028"){
            //更新一下
            if(!Constants.discuss.isNull()){
                if(!StringUtils.isEmpty(Constants.discuss.one!!.fourString)){
                    view!!.findViewById<TextView>(R.id.tv_li_one_one).text = Constants.discuss.one!!.fourString
                }else{
                    view!!.findViewById<TextView>(R.id.tv_li_one_one).text = "第一步里输入的这里自动显示"
                }
            }else{
                view!!.findViewById<TextView>(R.id.tv_li_one_one).text = "第一步里输入的这里自动显示"
            }
        }else if(string == "0x0031"){
            //清空数据
            Constants.discuss.clear()
            // Removes the added rows from the layout and empties mStack after the model is
            // cleared.
            clearView()
            view!!.findViewById<TextView>(R.id.tv_li_one_one).text = "第一步里输入的这里自动显示"
            // Restores the default look, with the first choice button highlighted as after a click
            // on li_two_one.
            view!!.findViewById<TextView>(R.id.tv_two_one).setTextColor(resources.getColor(R.color.ffffff))
            view!!.findViewById<View>(R.id.li_two_one).setBackgroundResource(R.drawable.select_button_blue_1ba0f1)
            view!!.findViewById<TextView>(R.id.tv_two_two).setTextColor(resources.getColor(R.color.text_color_blue))
            view!!.findViewById<View>(R.id.li_two_two).setBackgroundResource(R.drawable.select_blue_half_2d_dp2_67)
            view!!.findViewById<TextView>(R.id.tv_two_three).setTextColor(resources.getColor(R.color.text_color_blue))
            view!!.findViewById<View>(R.id.li_two_three).setBackgroundResource(R.drawable.select_blue_half_2d_dp2_67)
            // setText fires the watchers set in initClick, so the cleared text is written back
            // into the bean through initState.
            view!!.findViewById<EditText>(R.id.et_one).setText("")
            view!!.findViewById<EditText>(R.id.et_three).setText("")
            val  img = view!!.findViewById<View>(R.id.img_et_three)
            // Makes the fixed add image visible again, so the first row can be added once more.
            img.visibility = View.VISIBLE
        }else if(string == "0x0049"){
            // 暂停
            view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player).onVideoPause()
        }else if(string == "0x0055"){
            // "0x0055" pauses only while the player is in a playing state; "0x0049" above pauses
            // without checking.
            val nice_video_player = view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player)
            if (nice_video_player.isInPlayingState) {
                view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player).onVideoPause()
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun playVideo(update: UpdateTypeBean) {
        // Only types 1001 to 1007 reach the paid check; 1000 and 1008 do not.
        if(update.type!! > 1000 && update.type!! <1008){
            if(StepUtils.isLoadPlayFree(2)){
                view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player).setIsPay(true)
            }
        }
        // Type 1002 also loads and starts the item's video.
        if (update.type == 1002) {
            // Passes 9 as the step, an empty string, and the event's content and contentId, and
            // asks for playback to start at once.
            StepUtils.playVideo(activity!!,9,"",update.content,update.contentId,view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player),isPlay = true,isRightNowPay = true)
        }
    }

    /**
     * Returns whether GSYVideoManager handled the back press by leaving full-window playback; the
     * host decides what to do otherwise.
     */
    fun onBackPressed(): Boolean {
        return GSYVideoManager.backFromWindowFull(activity)
    }

    override fun onPause() {
        super.onPause()
        // Pauses the player whenever the fragment pauses, so playback does not go on while the
        // page is not in front.
        view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player).onVideoPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        // Unregisters before the parent's teardown so no event reaches this fragment after
        // destruction starts.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        // releaseAllVideos acts on the whole GSYVideoManager, not only on this fragment's player.
        GSYVideoManager.releaseAllVideos()
    }
}
