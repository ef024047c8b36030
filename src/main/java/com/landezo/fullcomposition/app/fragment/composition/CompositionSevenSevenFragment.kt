/*
 * Runs a composition-writing page with a video player at the top, a fixed input block, and any
 * number of extra blocks the user can append. Each block has eight toggle options and a text
 * field, and their values are written into Constants.narrate.seven.oneList: index 0 for the fixed
 * block, and for each appended block the stack size when it was created. Saving a block posts its
 * text to the composition service and stores the returned id in listId at the same index, so later
 * saves of that block send the id. String events on EventBus reset the page or pause the video,
 * and UpdateTypeBean events set the pay flag or start playback. onLazyLoad must run before any
 * click or save, because it registers with the bus, seeds listId and builds the loading dialog.
 */
package com.landezo.fullcomposition.app.fragment.composition

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.google.gson.Gson
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.data.UpdateTypeBean
import com.landezo.fullcomposition.app.data.respone.composition.CompositionBean
import com.landezo.fullcomposition.app.data.seven.narrate.NarrateSevenDataListSeven
import com.landezo.fullcomposition.app.fragment.BaseFragment
import com.landezo.fullcomposition.app.fragment.HomePageFragment
import com.landezo.fullcomposition.app.utils.StepUtils
import com.landezo.fullcomposition.app.video.SampleCoverVideo
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.library.net.subscribe.DataSubscribe
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultListener
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultSub
import com.landezo.fullcomposition.library.utils.DIalogUtils

import java.util.ArrayList
import java.util.Stack

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Implements View.OnClickListener itself, so all of the fixed block's clickable views share the
 * one onClick dispatcher below.
 */
class CompositionSevenSevenFragment : BaseFragment(), View.OnClickListener {
    /**
     * Kept from onCreateView so that addView can inflate appended blocks long after view creation.
     */
    var inflater: LayoutInflater? = null
    var imgTopHeight: Int = 0
    /**
     * Selection flags for the fixed block's eight options; each click flips one, and the reset
     * event in updateWriteClear sets them all back to false.
     */
    var oneOne: Boolean = false
    var oneTwo: Boolean = false
    var oneThree: Boolean = false
    var oneFour: Boolean = false
    var oneFive: Boolean = false
    var oneSix: Boolean = false
    var oneSeven: Boolean = false
    var oneEight: Boolean = false

    /**
     * Loading dialog shown while a save is in flight; being lateinit, it exists only after
     * onLazyLoad, and a save attempted earlier would throw.
     */
    lateinit var dialog: Dialog

    //栈子view
    var mStack: Stack<View>? = null
    //文章ID
    var listId = ArrayList<Int>()


    /**
     * Creates a fresh stack for appended blocks, keeps the inflater, and sets up the top image and
     * video URL on the new root before returning it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mStack = Stack()
        this.inflater = inflater
        return inflater.inflate(R.layout.view_pager_seven_seven, container, false).apply {
            initTopImage(this)
        }
    }

    /**
     * One-time setup done lazily; the EventBus registration here is undone in onDestroy.
     */
    override fun onLazyLoad() {
        EventBus.getDefault().register(this)
        // Marks the player with setIsPay(true) when StepUtils.isLoadPlayFree(7) holds; playVideo
        // repeats this check for some update types.
        if (StepUtils.isLoadPlayFree(7)) {
            view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player).setIsPay(true)
        }
        // Gives the fixed block its slot at index 0; a 0 entry makes saveCompositionData leave out
        // the id field.
        listId.add(0)
        // Created once per lazy load with Constants.WIDTH and HEIGHT, then shown and dismissed
        // around every save.
        dialog = DIalogUtils.createLoadingDialog(context!!, null, Constants.WIDTH, Constants.HEIGHT)
        initView()
    }

    fun initView() {
        initClick()
    }

    /**
     * Wires the fixed block: every option, the save and add buttons, and the top banner are routed
     * to this fragment's onClick.
     */
    fun initClick() {
        view!!.findViewById<View>(R.id.re_top).setOnClickListener(this)
        view!!.findViewById<View>(R.id.li_one_one).setOnClickListener(this)
        view!!.findViewById<View>(R.id.li_one_two).setOnClickListener(this)
        view!!.findViewById<View>(R.id.li_one_three).setOnClickListener(this)
        view!!.findViewById<View>(R.id.li_one_four).setOnClickListener(this)
        view!!.findViewById<View>(R.id.li_one_five).setOnClickListener(this)
        view!!.findViewById<View>(R.id.li_one_six).setOnClickListener(this)
        view!!.findViewById<View>(R.id.li_one_seven).setOnClickListener(this)
        view!!.findViewById<View>(R.id.li_one_eight).setOnClickListener(this)
        view!!.findViewById<View>(R.id.li_three).setOnClickListener(this)
        view!!.findViewById<View>(R.id.re_add_one).setOnClickListener(this)
        view!!.findViewById<View>(R.id.re_save_one).setOnClickListener(this)
        // On each keystroke this resets narrate state through initState and then stores the whole
        // current text in entry 0 of oneList.
        view!!.findViewById<EditText>(R.id.et_one).addTextChangedListener(object :
            TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Constants.narrate.initState()
                Constants.narrate.seven!!.oneList[0].nine.oneString = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    //重置顶部图片
    fun initTopImage(view: View?) {
        // Works on the root passed in rather than the fragment's view, because this runs inside
        // apply in onCreateView, before the fragment's own view is set.
        StepUtils.initImageTop(resources, view!!.findViewById(R.id.re_top))
        StepUtils.stepSetVideoUrl(
            activity!!, 7, view.findViewById<View>(R.id.nice_video_player)
                    as SampleCoverVideo
        )
    }

    /**
     * Draws one option as selected (blue text, yes icon) or unselected (black_cc text, no icon),
     * first calling Constants.narrate.initState when isInit is true; the reset path passes false.
     * With isDouble, used for options seven and eight, it also sizes the icon (15x12 dp selected,
     * 12x12 dp plus a 3 dp right margin unselected) and pins it right and vertically centered.
     * Otherwise the caller must already have set the icon's layout params.
     */
    fun changeView(
        tv: TextView,
        img: ImageView,
        isSelect: Boolean,
        isDouble: Boolean,
        isInit: Boolean
    ) {
        var params: RelativeLayout.LayoutParams? = null
        if (isInit) {
            Constants.narrate.initState()
        }
        if (isSelect) {
            tv.setTextColor(resources.getColor(R.color.text_color_blue))
            img.setImageResource(R.mipmap.ic_new_seven_select_yes)
            if (isDouble) {
                params = RelativeLayout.LayoutParams(
                    resources.getDimensionPixelOffset(R.dimen.common_dp15),
                    resources.getDimensionPixelOffset(R.dimen.common_dp12)
                )
            }
        } else {
            img.setImageResource(R.mipmap.ic_new_seven_select_no)
            tv.setTextColor(resources.getColor(R.color.black_cc))
            if (isDouble) {
                params = RelativeLayout.LayoutParams(
                    resources.getDimensionPixelOffset(R.dimen.common_dp12),
                    resources.getDimensionPixelOffset(R.dimen.common_dp12)
                )
                params.rightMargin = resources.getDimensionPixelOffset(R.dimen.common_dp3)
            }
        }
        // params is non-null here because both isDouble branches above assign it.
        if (isDouble) {
            params!!.addRule(RelativeLayout.CENTER_VERTICAL)
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            img.layoutParams = params
        }
    }

    /**
     * Appends one more block below the fixed one, with its own data entry and id slot. Every
     * listener created here captures countStack, so the block keeps reading and writing the same
     * index for its whole life. That index is valid in oneList and listId only while both grow in
     * step with the stack, one entry per appended block.
     */
    fun addView() {
        val view = inflater!!.inflate(R.layout.view_page_add_seven, null)
        val layout: RelativeLayout = view.findViewById(R.id.re_save_one)
        val reAddOne: RelativeLayout = view.findViewById(R.id.re_add_one)
        val etOne: EditText = view.findViewById(R.id.et_one)
        val liOneOne: RelativeLayout = view.findViewById(R.id.li_one_one)
        val liOneTwo: RelativeLayout = view.findViewById(R.id.li_one_two)
        val liOneThree: RelativeLayout = view.findViewById(R.id.li_one_three)
        val liOneFour: RelativeLayout = view.findViewById(R.id.li_one_four)
        val liOneFive: RelativeLayout = view.findViewById(R.id.li_one_five)
        val liOneSix: RelativeLayout = view.findViewById(R.id.li_one_six)
        val liOneSeven: LinearLayout = view.findViewById(R.id.li_one_seven)
        val liOneEight: LinearLayout = view.findViewById(R.id.li_one_eight)

        val tvOne: TextView = view.findViewById(R.id.tv_one_one)
        val tvTwo: TextView = view.findViewById(R.id.tv_one_two)
        val tvThree: TextView = view.findViewById(R.id.tv_one_three)
        val tvFour: TextView = view.findViewById(R.id.tv_one_four)
        val tvFive: TextView = view.findViewById(R.id.tv_one_five)
        val tvSix: TextView = view.findViewById(R.id.tv_one_six)
        val tvSeven: TextView = view.findViewById(R.id.tv_one_seven)
        val tvEight: TextView = view.findViewById(R.id.tv_one_eight)

        val imgOne: ImageView = view.findViewById(R.id.img_one_one)
        val imgTwo: ImageView = view.findViewById(R.id.img_one_two)
        val imgThree: ImageView = view.findViewById(R.id.img_one_three)
        val imgFour: ImageView = view.findViewById(R.id.img_one_four)
        val imgFive: ImageView = view.findViewById(R.id.img_one_five)
        val imgSix: ImageView = view.findViewById(R.id.img_one_six)
        val imgSeven: ImageView = view.findViewById(R.id.img_one_seven)
        val imgEight: ImageView = view.findViewById(R.id.img_one_eight)
        // The block is inflated with a null parent, so it is attached to li_add_two with layout
        // params supplied by that LinearLayout rather than by the root's XML attributes.
        this.view!!.findViewById<LinearLayout>(R.id.li_add_two).addView(view)
        Constants.narrate.initState()
        // Pushing before reading the size makes the first appended block index 1 and the second
        // index 2, leaving index 0 for the fixed block.
        mStack!!.push(view)
        val countStack = mStack!!.size
        val seven = NarrateSevenDataListSeven()
        seven.initData()
        Constants.narrate.seven!!.oneList.add(seven)
        listId.add(0)


        // Empty text is ignored; otherwise listId[countStack] is read at click time, so the first
        // save sends no id and later saves send the id stored after the first.
        layout.setOnClickListener {
            if (etOne.text.toString().isEmpty()) return@setOnClickListener
            saveCompositionData(etOne.text.toString(), listId[countStack], countStack)
        }
        // Opens the shared popup bound to this block's EditText; the click callback passed to it
        // does nothing.
        reAddOne.setOnClickListener {
            DIalogUtils.popupDialogSeven(activity!!, etOne, object : DIalogUtils.IkoneOnClick {
                override fun onClick(i: Int) {
                }
            })
        }
        // Unlike the fixed block's watcher, this one skips initState and writes the text straight
        // into this block's entry.
        etOne.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Constants.narrate.seven!!.oneList[countStack].nine.oneString = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Per-block selection flags captured by the lambdas below, so each appended block toggles
        // independently of the fragment-level oneOne to oneEight fields.
        var oneOneOne = false
        var oneOneTwo = false
        var oneOneThree = false
        var oneOneFour = false
        var oneOneFive = false
        var oneOneSix = false
        var oneOneSeven = false
        var oneOneEight = false
        // Options one, two, four and five flip their flag and resize the icon to 15x12 dp when
        // selected or 12x12 dp when not. They keep a 19 dp left margin and sit right of their
        // label, then changeView recolors them and the flag is mirrored into this block's data
        // entry.
        liOneOne.setOnClickListener {
            val params: RelativeLayout.LayoutParams
            if (oneOneOne) {
                oneOneOne = false
                params = RelativeLayout.LayoutParams(
                    resources.getDimensionPixelOffset(R.dimen.common_dp12),
                    resources.getDimensionPixelOffset(R.dimen.common_dp12)
                )
            } else {
                oneOneOne = true
                params = RelativeLayout.LayoutParams(
                    resources.getDimensionPixelOffset(R.dimen.common_dp15),
                    resources.getDimensionPixelOffset(R.dimen.common_dp12)
                )
            }
            params.leftMargin = resources.getDimensionPixelOffset(R.dimen.common_dp19)
            params.addRule(RelativeLayout.RIGHT_OF, R.id.tv_one_one)
            imgOne.layoutParams = params
            changeView(tvOne, imgOne, oneOneOne, false, true)
            Constants.narrate.seven!!.oneList[countStack].one.oneSelect = oneOneOne
        }
        liOneTwo.setOnClickListener {
            val params: RelativeLayout.LayoutParams
            if (oneOneTwo) {
                oneOneTwo = false
                params = RelativeLayout.LayoutParams(
                    resources.getDimensionPixelOffset(R.dimen.common_dp12),
                    resources.getDimensionPixelOffset(R.dimen.common_dp12)
                )
            } else {
                oneOneTwo = true
                params = RelativeLayout.LayoutParams(
                    resources.getDimensionPixelOffset(R.dimen.common_dp15),
                    resources.getDimensionPixelOffset(R.dimen.common_dp12)
                )
            }
            params.addRule(RelativeLayout.RIGHT_OF, R.id.tv_one_two)
            params.leftMargin = resources.getDimensionPixelOffset(R.dimen.common_dp19)
            imgTwo.layoutParams = params
            changeView(tvTwo, imgTwo, oneOneTwo, false, true)
            Constants.narrate.seven!!.oneList[countStack].two.oneSelect = oneOneTwo
        }

        // Options three and six are pinned to the parent's right instead of a label, and get a 3
        // dp right margin only while unselected.
        liOneThree.setOnClickListener {
            val params: RelativeLayout.LayoutParams
            if (oneOneThree) {
                oneOneThree = false
                params = RelativeLayout.LayoutParams(
                    resources.getDimensionPixelOffset(R.dimen.common_dp12),
                    resources.getDimensionPixelOffset(R.dimen.common_dp12)
                )
                params.rightMargin = resources.getDimensionPixelOffset(R.dimen.common_dp3)
            } else {
                oneOneThree = true
                params = RelativeLayout.LayoutParams(
                    resources.getDimensionPixelOffset(R.dimen.common_dp15),
                    resources.getDimensionPixelOffset(R.dimen.common_dp12)
                )
            }
            params.leftMargin = resources.getDimensionPixelOffset(R.dimen.common_dp19)
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            imgThree.layoutParams = params
            changeView(tvThree, imgThree, oneOneThree, false, true)
            Constants.narrate.seven!!.oneList[countStack].three.oneSelect = oneOneThree
        }
        liOneFour.setOnClickListener {
            val params: RelativeLayout.LayoutParams
            if (oneOneFour) {
                oneOneFour = false
                params = RelativeLayout.LayoutParams(
                    resources.getDimensionPixelOffset(R.dimen.common_dp12),
                    resources.getDimensionPixelOffset(R.dimen.common_dp12)
                )
            } else {
                oneOneFour = true
                params = RelativeLayout.LayoutParams(
                    resources.getDimensionPixelOffset(R.dimen.common_dp15),
                    resources.getDimensionPixelOffset(R.dimen.common_dp12)
                )
            }
            params.leftMargin = resources.getDimensionPixelOffset(R.dimen.common_dp19)
            params.addRule(RelativeLayout.RIGHT_OF, R.id.tv_one_four)
            imgFour.layoutParams = params
            changeView(tvFour, imgFour, oneOneFour, false, true)
            Constants.narrate.seven!!.oneList[countStack].four.oneSelect = oneOneFour
        }
        liOneFive.setOnClickListener {
            val params: RelativeLayout.LayoutParams
            if (oneOneFive) {
                oneOneFive = false
                params = RelativeLayout.LayoutParams(
                    resources.getDimensionPixelOffset(R.dimen.common_dp12),
                    resources.getDimensionPixelOffset(R.dimen.common_dp12)
                )
            } else {
                oneOneFive = true
                params = RelativeLayout.LayoutParams(
                    resources.getDimensionPixelOffset(R.dimen.common_dp15),
                    resources.getDimensionPixelOffset(R.dimen.common_dp12)
                )
            }
            params.addRule(RelativeLayout.RIGHT_OF, R.id.tv_one_five)
            params.leftMargin = resources.getDimensionPixelOffset(R.dimen.common_dp19)
            imgFive.layoutParams = params
            changeView(tvFive, imgFive, oneOneFive, false, true)
            Constants.narrate.seven!!.oneList[countStack].five.oneSelect = oneOneFive
        }
        liOneSix.setOnClickListener {
            val params: RelativeLayout.LayoutParams
            if (oneOneSix) {
                oneOneSix = false
                params = RelativeLayout.LayoutParams(
                    resources.getDimensionPixelOffset(R.dimen.common_dp12),
                    resources.getDimensionPixelOffset(R.dimen.common_dp12)
                )
                params.rightMargin = resources.getDimensionPixelOffset(R.dimen.common_dp3)
            } else {
                oneOneSix = true
                params = RelativeLayout.LayoutParams(
                    resources.getDimensionPixelOffset(R.dimen.common_dp15),
                    resources.getDimensionPixelOffset(R.dimen.common_dp12)
                )
            }
            params.leftMargin = resources.getDimensionPixelOffset(R.dimen.common_dp19)
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            imgSix.layoutParams = params
            changeView(tvSix, imgSix, oneOneSix, false, true)
            Constants.narrate.seven!!.oneList[countStack].six.oneSelect = oneOneSix
        }
        // Options seven and eight set no params here; changeView sizes and places their icons
        // because isDouble is true.
        liOneSeven.setOnClickListener {
            if (oneOneSeven) {
                oneOneSeven = false
            } else {
                oneOneSeven = true
            }
            changeView(tvSeven, imgSeven, oneOneSeven, true, true)
            Constants.narrate.seven!!.oneList[countStack].seven.oneSelect = oneOneSeven
        }

        liOneEight.setOnClickListener {
            if (oneOneEight) {
                oneOneEight = false
            } else {
                oneOneEight = true
            }
            changeView(tvEight, imgEight, oneOneEight, true, true)
            Constants.narrate.seven!!.oneList[countStack].eight.oneSelect = oneOneEight
        }
    }

    //清空视图
    fun clearView() {
        // The range 0 until size is computed once before looping, so every pushed view is removed
        // even though each pop shrinks the stack; with three appended blocks the loop pops three
        // times and the stack ends empty.
        if (mStack!!.size > 0) {
            for (i in 0 until mStack!!.size) {
                view!!.findViewById<LinearLayout>(R.id.li_add_two).removeView(mStack!!.pop())
            }
        }
    }

    //保存数据
    fun saveCompositionData(string: String, textId: Int, index: Int) {
        // Builds the request body; articleType is the literal 1, and Constants.LITTLESTYLE fills
        // both type fields.
        val json = JSONObject()
        json.put("userId", Constants.userInfoStore.id)
        json.put("articleType", 1)
        // A textId of 0 leaves the id field out; any other value is sent as id, which is how a
        // block's later saves carry the id returned by its first.
        if (textId != 0) {
            json.put("id", textId)

        }
        json.put("materialLevelType", Constants.LITTLESTYLE)
        json.put("literaryStyleType", Constants.LITTLESTYLE)
        json.put("content", string)
        // Shown only if not already visible, and dismissed in both the success and fault
        // callbacks.
        if (!dialog.isShowing) dialog.show()
        DataSubscribe.requstTwo(
            "saveNewComposition",
            "composition",
            json,
            OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
                override fun onSuccess(resultString: String) {
                    if (dialog != null && dialog.isShowing) dialog.dismiss()
                    val objects = JSONObject(resultString)
                    // A missing code field reads as -1 and falls to the error branch, which toasts
                    // the server's msg.
                    val code = objects.optInt("code", -1)
                    if (code == 0) {
                        val bean = Gson().fromJson(
                            objects.optString("data"), CompositionBean::class.java
                        )
                        // Rebuilds listId with bean.id at index and every other slot copied; for
                        // listId [0, 0, 0], index 2 and bean.id 57 the result is [0, 0, 57]. An
                        // absent data field gives Gson an empty string and a null bean, leaving
                        // listId unchanged while the success toast still shows.
                        if (bean != null) {
                            val list = ArrayList<Int>()
                            for (i in 0 until listId.size) {
                                if (i == index) {
                                    list.add(bean.id)
                                } else {
                                    list.add(listId[i])
                                }
                            }
                            // clear and addAll keep the same list object, which the block lambdas
                            // read through the field at click time.
                            listId.clear()
                            listId.addAll(list)
                        }

                        Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show()

                    } else {

                        Toast.makeText(context, objects.optString("msg"), Toast.LENGTH_SHORT).show()
                    }
                }

                // On request failure the error text is toasted and logged, using
                // HomePageFragment's class name as the tag.
                override fun onFault(errorMsg: String) {
                    if (dialog != null && dialog.isShowing) dialog.dismiss()
                    Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show()
                    Log.d(
                        HomePageFragment::class.java.name,
                        "CompositionSevenSevenFragment====================CompositionSevenSevenFragment/--errorMsg--" + errorMsg
                    )

                }
            })
        )
    }


    /**
     * Handles clicks on the fixed block, whose data lives at oneList[0] and whose saved id lives
     * at listId[0].
     */
    override fun onClick(v: View?) {
        when (v!!.id) {

            // Same toggle pattern as addView but with larger icons: 19x15 dp selected, 15x15 dp
            // unselected, 18 dp left margin. For example, starting from oneOne false, a click sets
            // it true, gives a 19x15 dp icon with blue text, and stores true in
            // oneList[0].one.oneSelect.
            R.id.li_one_one -> {
                val params: RelativeLayout.LayoutParams
                if (oneOne) {
                    oneOne = false
                    params = RelativeLayout.LayoutParams(
                        resources.getDimensionPixelOffset(R.dimen.common_dp15),
                        resources.getDimensionPixelOffset(R.dimen.common_dp15)
                    )
                } else {
                    oneOne = true
                    params = RelativeLayout.LayoutParams(
                        resources.getDimensionPixelOffset(R.dimen.common_dp19),
                        resources.getDimensionPixelOffset(R.dimen.common_dp15)
                    )
                }
                params.leftMargin = resources.getDimensionPixelOffset(R.dimen.common_dp18)
                params.addRule(RelativeLayout.RIGHT_OF, R.id.tv_one_one)
                val img = view!!.findViewById<View>(R.id.img_one_one)
                img.layoutParams = params
                val tv = view!!.findViewById<TextView>(R.id.tv_one_one)
                val img1 = view!!.findViewById<ImageView>(R.id.img_one_one)
                changeView(tv, img1, oneOne, false, true)
                Constants.narrate.seven!!.oneList[0].one.oneSelect = oneOne

            }
            R.id.li_one_two -> {
                val params: RelativeLayout.LayoutParams
                if (oneTwo) {
                    oneTwo = false
                    params = RelativeLayout.LayoutParams(
                        resources.getDimensionPixelOffset(R.dimen.common_dp15),
                        resources.getDimensionPixelOffset(R.dimen.common_dp15)
                    )
                } else {
                    oneTwo = true
                    params = RelativeLayout.LayoutParams(
                        resources.getDimensionPixelOffset(R.dimen.common_dp19),
                        resources.getDimensionPixelOffset(R.dimen.common_dp15)
                    )
                }
                params.addRule(RelativeLayout.RIGHT_OF, R.id.tv_one_two)
                params.leftMargin = resources.getDimensionPixelOffset(R.dimen.common_dp18)
                val img = view!!.findViewById<View>(R.id.img_one_two)
                img.layoutParams = params
                val tv = view!!.findViewById<TextView>(R.id.tv_one_two)
                val img1 = view!!.findViewById<ImageView>(R.id.img_one_two)
                changeView(tv, img1, oneTwo, false, true)
                Constants.narrate.seven!!.oneList[0].two.oneSelect = oneTwo
            }


            // Options three and six sit at the parent's right and get a 4 dp right margin only
            // while unselected.
            R.id.li_one_three -> {
                val params: RelativeLayout.LayoutParams
                if (oneThree) {
                    oneThree = false
                    params = RelativeLayout.LayoutParams(
                        resources.getDimensionPixelOffset(R.dimen.common_dp15),
                        resources.getDimensionPixelOffset(R.dimen.common_dp15)
                    )
                    params.rightMargin = resources.getDimensionPixelOffset(R.dimen.common_dp4)
                } else {
                    oneThree = true
                    params = RelativeLayout.LayoutParams(
                        resources.getDimensionPixelOffset(R.dimen.common_dp19),
                        resources.getDimensionPixelOffset(R.dimen.common_dp15)
                    )
                }
                params.leftMargin = resources.getDimensionPixelOffset(R.dimen.common_dp18)
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                val img = view!!.findViewById<View>(R.id.img_one_three)
                img.layoutParams = params
                val tv = view!!.findViewById<TextView>(R.id.tv_one_three)
                val img1 = view!!.findViewById<ImageView>(R.id.img_one_three)
                changeView(tv, img1, oneThree, false, true)
                Constants.narrate.seven!!.oneList[0].three.oneSelect = oneThree
            }
            R.id.li_one_four -> {
                val params: RelativeLayout.LayoutParams
                if (oneFour) {
                    oneFour = false
                    params = RelativeLayout.LayoutParams(
                        resources.getDimensionPixelOffset(R.dimen.common_dp15),
                        resources.getDimensionPixelOffset(R.dimen.common_dp15)
                    )
                } else {
                    oneFour = true
                    params = RelativeLayout.LayoutParams(
                        resources.getDimensionPixelOffset(R.dimen.common_dp19),
                        resources.getDimensionPixelOffset(R.dimen.common_dp15)
                    )
                }
                params.leftMargin = resources.getDimensionPixelOffset(R.dimen.common_dp18)
                params.addRule(RelativeLayout.RIGHT_OF, R.id.tv_one_four)
                val img = view!!.findViewById<View>(R.id.img_one_four)
                img.layoutParams = params
                val tv = view!!.findViewById<TextView>(R.id.tv_one_four)
                val img1 = view!!.findViewById<ImageView>(R.id.img_one_four)
                changeView(tv, img1, oneFour, false, true)
                Constants.narrate.seven!!.oneList[0].four.oneSelect = oneFour
            }
            R.id.li_one_five -> {
                val params: RelativeLayout.LayoutParams
                if (oneFive) {
                    oneFive = false
                    params = RelativeLayout.LayoutParams(
                        resources.getDimensionPixelOffset(R.dimen.common_dp15),
                        resources.getDimensionPixelOffset(R.dimen.common_dp15)
                    )
                } else {
                    oneFive = true
                    params = RelativeLayout.LayoutParams(
                        resources.getDimensionPixelOffset(R.dimen.common_dp19),
                        resources.getDimensionPixelOffset(R.dimen.common_dp15)
                    )
                }
                params.addRule(RelativeLayout.RIGHT_OF, R.id.tv_one_five)
                params.leftMargin = resources.getDimensionPixelOffset(R.dimen.common_dp18)
                val img = view!!.findViewById<View>(R.id.img_one_five)
                img.layoutParams = params
                val tv = view!!.findViewById<TextView>(R.id.tv_one_five)
                val img1 = view!!.findViewById<ImageView>(R.id.img_one_five)
                changeView(tv, img1, oneFive, false, true)
                Constants.narrate.seven!!.oneList[0].five.oneSelect = oneFive
            }
            R.id.li_one_six -> {
                val params: RelativeLayout.LayoutParams
                if (oneSix) {
                    oneSix = false
                    params = RelativeLayout.LayoutParams(
                        resources.getDimensionPixelOffset(R.dimen.common_dp15),
                        resources.getDimensionPixelOffset(R.dimen.common_dp15)
                    )
                    params.rightMargin = resources.getDimensionPixelOffset(R.dimen.common_dp4)
                } else {
                    oneSix = true
                    params = RelativeLayout.LayoutParams(
                        resources.getDimensionPixelOffset(R.dimen.common_dp19),
                        resources.getDimensionPixelOffset(R.dimen.common_dp15)
                    )
                }
                params.leftMargin = resources.getDimensionPixelOffset(R.dimen.common_dp18)
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                val img = view!!.findViewById<View>(R.id.img_one_six)
                img.layoutParams = params
                val tv = view!!.findViewById<TextView>(R.id.tv_one_six)
                val img1 = view!!.findViewById<ImageView>(R.id.img_one_six)
                changeView(tv, img1, oneSix, false, true)
                Constants.narrate.seven!!.oneList[0].six.oneSelect = oneSix
            }
            // Seven and eight leave icon size and placement to changeView's isDouble path (15x12
            // or 12x12 dp).
            R.id.li_one_seven -> {
                if (oneSeven) {
                    oneSeven = false
                } else {
                    oneSeven = true
                }
                val tv = view!!.findViewById<TextView>(R.id.tv_one_seven)
                val img1 = view!!.findViewById<ImageView>(R.id.img_one_seven)
                changeView(tv, img1, oneSeven, true, true)
                Constants.narrate.seven!!.oneList[0].seven.oneSelect = oneSeven
            }
            R.id.li_one_eight -> {
                if (oneEight) {
                    oneEight = false
                } else {
                    oneEight = true
                }
                val tv = view!!.findViewById<TextView>(R.id.tv_one_eight)
                val img1 = view!!.findViewById<ImageView>(R.id.img_one_eight)
                changeView(tv, img1, oneEight, true, true)
                Constants.narrate.seven!!.oneList[0].eight.oneSelect = oneEight
            }
            // Empty text skips the request; otherwise listId[0] decides whether an id is sent.
            R.id.re_save_one -> {
                val view1 = view!!.findViewById<EditText>(R.id.et_one)
                if (view1.text.toString().isEmpty()) return
                saveCompositionData(
                    view!!.findViewById<EditText>(R.id.et_one).text.toString(),
                    listId[0],
                    0
                )
            }
            R.id.re_add_one -> {
                DIalogUtils.popupDialogSeven(
                    activity!!,
                    view!!.findViewById<EditText>(R.id.et_one),
                    object : DIalogUtils.IkoneOnClick {
                        override fun onClick(i: Int) {
                        }
                    })
            }
            // Appends another block; each press adds one block, one oneList entry and one listId
            // slot.
            R.id.li_three -> {
                addView()
            }
            // The banner click only posts a string event on EventBus for other subscribers.
            R.id.re_top -> EventBus.getDefault().post("0x00012")
            R.id.re_bottom -> EventBus.getDefault().post("0x00021")
        }
    }

    /**
     * Receives every String posted on EventBus, on the main thread; only the three values checked
     * below have an effect and all others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateWriteClear(string: String) {
        // Reset: listId returns to a single 0, and the fixed block's flags and colors return to
        // unselected with isInit false, so changeView does not call initState. Clearing et_one
        // still fires its watcher, which calls initState and writes an empty string to entry 0,
        // and clearView then detaches every appended block.
        if ("0x00015" == string) {
            //重置
            listId.clear()
            listId.add(0)
            oneOne = false
            oneTwo = false
            oneThree = false
            oneFour = false
            oneFive = false
            oneSix = false
            oneSeven = false
            oneEight = false
            val tvOneOne = view!!.findViewById<TextView>(R.id.tv_one_one)
            val imgOneOne = view!!.findViewById<ImageView>(R.id.img_one_one)
            changeView(tvOneOne, imgOneOne, oneOne, false, false)
            val tvOneTwo = view!!.findViewById<TextView>(R.id.tv_one_two)
            val imgOneTwo = view!!.findViewById<ImageView>(R.id.img_one_two)
            changeView(tvOneTwo, imgOneTwo, oneTwo, false, false)
            val tvOneThree = view!!.findViewById<TextView>(R.id.tv_one_three)
            val imgOneThree = view!!.findViewById<ImageView>(R.id.img_one_three)
            changeView(tvOneThree, imgOneThree, oneThree, false, false)
            val tvOneFour = view!!.findViewById<TextView>(R.id.tv_one_four)
            val imgOneFour = view!!.findViewById<ImageView>(R.id.img_one_four)
            changeView(tvOneFour, imgOneFour, oneFour, false, false)
            val tvOneFive = view!!.findViewById<TextView>(R.id.tv_one_five)
            val imgOneFive = view!!.findViewById<ImageView>(R.id.img_one_five)
            changeView(tvOneFive, imgOneFive, oneFive, false, false)
            val tvOneSix = view!!.findViewById<TextView>(R.id.tv_one_six)
            val imgOneSix = view!!.findViewById<ImageView>(R.id.img_one_six)
            changeView(tvOneSix, imgOneSix, oneSix, false, false)
            val tvOneSeven = view!!.findViewById<TextView>(R.id.tv_one_seven)
            val imgOneSeven = view!!.findViewById<ImageView>(R.id.img_one_seven)
            changeView(tvOneSeven, imgOneSeven, oneSeven, true, false)
            val tvOneEight = view!!.findViewById<TextView>(R.id.tv_one_eight)
            val imgOneEight = view!!.findViewById<ImageView>(R.id.img_one_eight)
            changeView(tvOneEight, imgOneEight, oneEight, true, false)
            val view1 = view!!.findViewById<EditText>(R.id.et_one)
            view1.setText("")
            //移除子视图
            clearView()
        } else if ("0x0047" == string) {
            //暂停视频
            view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player).onVideoPause()
        } else if ("0x0055" == string) {
            // This value pauses only when the player is in a playing state, whereas the previous
            // value pauses unconditionally.
            if (view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player)
                    .isInPlayingState()
            ) {
                //暂停视频
                view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player).onVideoPause()
            }
        }
    }

    //播放视频
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun playVideo(update: UpdateTypeBean) {

        // Types 2001 to 2007 re-check free play and mark the player paid; only 2007 also starts
        // step 7 playback with the event's content and contentId. For example, type 2003 only sets
        // the flag, while type 2007 does both.
        if (update.type!! > 2000 && update.type!! < 2008) {
            if (StepUtils.isLoadPlayFree(7)) {
                view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player).setIsPay(true)
            }

        }
        if (update.type != null && update.type!!.toLong() == 2007.toLong()) {
            StepUtils.playVideo(
                activity!!, 7, "", update.content, update.contentId,
                view!!.findViewById<View>(R.id.nice_video_player) as SampleCoverVideo, true, true
            )
        }
    }

    /**
     * Returns GSYVideoManager.backFromWindowFull's result so a caller can tell whether a
     * full-screen player took the back press.
     */
    fun onBackPressed(): Boolean {
        return GSYVideoManager.backFromWindowFull(activity)
    }

    override fun onPause() {
        super.onPause()
        // Stops playback whenever the fragment leaves the foreground; view!! expects the view to
        // still be attached at this point.
        view!!.findViewById<SampleCoverVideo>(R.id.nice_video_player).onVideoPause()
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onDestroy() {
        // Unregisters the subscriber registered in onLazyLoad before the superclass teardown.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        // Releases every GSY player held by GSYVideoManager, not only this fragment's.
        GSYVideoManager.releaseAllVideos()
    }

}
