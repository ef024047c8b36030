package com.landezo.fullcomposition.app

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import com.umeng.socialize.UMShareListener
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.base.BaseActivity
import com.landezo.fullcomposition.app.data.seven.discuss.DiscussSevenDataListOne
import com.landezo.fullcomposition.app.data.seven.discuss.DiscussSevenDataListTwo
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.databinding.ActivityHomePageBinding
import com.landezo.fullcomposition.library.utils.StringUtils
import java.io.File
import java.util.Stack

class HomePageActivity: BaseActivity(), RadioGroup.OnCheckedChangeListener, UMShareListener {

    private var  mStackLiOne: Stack<View>? = null

    private var  mStackLiTwo: Stack<View>? = null

    private var  mStackLiThree: Stack<View>? = null
    private var  inflater: LayoutInflater? = null

    private var mImageFile: File? = null

    lateinit var databind: ActivityHomePageBinding;

    // Removes the views added to the left discussion panel; the third level
    // is only cleared and shown when the third step enables it.
    fun clearDiscuss(){
        val left = databind.layoutLeftDiscuss
        if (!Constants.discuss.isNull()){
            if (Constants.discuss.three!!.twoBoolean){
                if (mStackLiOne!!.size>0) {
                    // The range is fixed when the loop starts, so popping inside it still runs
                    // once per original entry and empties the stack.
                    for (i in 0 until mStackLiOne!!.size) {
                        left.liAddOne.removeView(mStackLiOne!!.pop())
                    }
                }
                if (mStackLiTwo!!.size>0) {
                    for (i in 0 until mStackLiTwo!!.size) {
                        left.liAddTwoOne.removeView(mStackLiTwo!!.pop())
                    }
                }

                if (mStackLiThree!!.size>0) {
                    for (i in 0 until mStackLiThree!!.size) {
                        left.liAddThreeOne.removeView(mStackLiThree!!.pop())
                    }
                }
                left.reReThree.visibility = View.VISIBLE
            }else{
                // In this branch mStackLiThree keeps its views; they are only hidden along with
                // reReThree.
                if (mStackLiOne!!.size>0) {
                    for (i in 0 until mStackLiOne!!.size) {
                        left.liAddOne.removeView(mStackLiOne!!.pop())
                    }
                }
                if (mStackLiTwo!!.size>0) {
                    for (i in 0 until mStackLiTwo!!.size) {
                        left.liAddTwoOne.removeView(mStackLiTwo!!.pop())
                    }
                }

                left.reReThree.visibility = View.GONE
            }
        }

    }

    fun getMStackLiOne(): Stack<View>? {
        return mStackLiOne
    }

    fun setMStackLiOne(mStackLiOne: Stack<View>?) {
        this.mStackLiOne = mStackLiOne
    }

    fun getMStackLiTwo(): Stack<View>? {
        return mStackLiTwo
    }

    fun setMStackLiTwo(mStackLiTwo: Stack<View>?) {
        this.mStackLiTwo = mStackLiTwo
    }

    fun getMStackLiThree(): Stack<View>? {
        return mStackLiThree
    }

    fun setMStackLiThree(mStackLiThree: Stack<View>?) {
        this.mStackLiThree = mStackLiThree
    }


    /**
     * inflater and the stack for the given type must be set first, or the !! calls throw.
     */
    fun addViewLiOne( li: LinearLayout,text:DiscussSevenDataListTwo,type:Int) {
        // With a null root, the layout_ attributes on the inflated root view are dropped, so li's
        // defaults apply.
        val view = inflater!!.inflate(R.layout.draw_add_one, null)
        li.addView(view)
        val view1:TextView = view.findViewById(R.id.tv_one)
        var layout = view.findViewById<LinearLayout>(R.id.li_add_one_one)
        if (!StringUtils.isEmpty(text.oneEditString)){
            view1.text = text.oneEditString
        }else{
            view1.text = "第三步里输入的这里自动显示打满一整行的效果是这样"
        }
        // Entries with empty text are skipped, so addViewLiTwo's placeholder is never reached from
        // here.
        for (one: DiscussSevenDataListOne in text.oneList){
            if (!StringUtils.isEmpty(one.oneEditString)){
                addViewLiTwo(layout, one.oneEditString,type)
            }

        }
        // Only types 1 to 3 record the row; any other type leaves it in li where clearDiscuss
        // won't remove it.
        when(type){
            1-> {
                mStackLiOne!!.push(view)
            }
            2-> {
                mStackLiTwo!!.push(view)
            }
            3-> {
                mStackLiThree!!.push(view)
            }
        }

    }
    /**
     * These child rows go on no stack; they leave the screen when their parent row is removed.
     */
    fun addViewLiTwo(li: LinearLayout,text:String?,type:Int) {
        val view = inflater!!.inflate(R.layout.draw_add_two, null)
        li.addView(view)
        val view1:TextView = view.findViewById(R.id.tv_one)
        if (!StringUtils.isEmpty(text)){
            view1.text = text
        }else{
            view1.text = "显示第六步计划选用的素材"
        }
    }

    fun getMImageFile(): File? {
        return mImageFile
    }

    fun setMImageFile(mImageFile: File?) {
        this.mImageFile = mImageFile
    }



}
