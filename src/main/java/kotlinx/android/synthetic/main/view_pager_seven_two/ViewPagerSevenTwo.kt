/*
 * Typed access from a Fragment to the views of the seven_two page. Each read goes through the
 * fragment's root view, so it works only after that view has been created and before it is
 * destroyed; outside that window view is null and the !! throws NullPointerException. Nothing is
 * cached, so every read walks the tree again.
 */
package kotlinx.android.synthetic.main.view_pager_seven_two

import android.support.v4.app.Fragment
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.video.SampleCoverVideo

// The views of view_pager_seven_two, looked up in the view of the Fragment they are read from, as
// `import kotlinx.android.synthetic.main.view_pager_seven_two.*` gives them.
val Fragment.nice_video_player: SampleCoverVideo get() = view!!.findViewById(R.id.nice_video_player)
/**
 * These extend Fragment, not View, so inside a Fragment a bare re_top resolves here even when a
 * View-based file with the same name is imported as well.
 */
val Fragment.re_top: RelativeLayout get() = view!!.findViewById(R.id.re_top)
val Fragment.re_out_one: RelativeLayout get() = view!!.findViewById(R.id.re_out_one)
val Fragment.re_out_two: RelativeLayout get() = view!!.findViewById(R.id.re_out_two)
val Fragment.li_one_one: LinearLayout get() = view!!.findViewById(R.id.li_one_one)
val Fragment.li_one_two: LinearLayout get() = view!!.findViewById(R.id.li_one_two)
val Fragment.li_one_three: LinearLayout get() = view!!.findViewById(R.id.li_one_three)
val Fragment.li_one_four: LinearLayout get() = view!!.findViewById(R.id.li_one_four)
/**
 * The li_select container and its four li_select rows are separate lookups; reading li_select_one
 * does not go through li_select, so it finds the row wherever it sits in the page.
 */
val Fragment.li_select: LinearLayout get() = view!!.findViewById(R.id.li_select)
val Fragment.li_select_one: LinearLayout get() = view!!.findViewById(R.id.li_select_one)
val Fragment.li_select_two: LinearLayout get() = view!!.findViewById(R.id.li_select_two)
val Fragment.li_select_three: LinearLayout get() = view!!.findViewById(R.id.li_select_three)
val Fragment.li_select_four: LinearLayout get() = view!!.findViewById(R.id.li_select_four)
val Fragment.tv_select_one: TextView get() = view!!.findViewById(R.id.tv_select_one)
val Fragment.tv_select_two: TextView get() = view!!.findViewById(R.id.tv_select_two)
val Fragment.tv_select_three: TextView get() = view!!.findViewById(R.id.tv_select_three)
val Fragment.tv_select_four: TextView get() = view!!.findViewById(R.id.tv_select_four)
val Fragment.tv_li_two_yes_one: TextView get() = view!!.findViewById(R.id.tv_li_two_yes_one)
val Fragment.tv_li_two_yes_two: TextView get() = view!!.findViewById(R.id.tv_li_two_yes_two)
val Fragment.tv_li_two_yes_three: TextView get() = view!!.findViewById(R.id.tv_li_two_yes_three)
val Fragment.tv_li_two_no_one: TextView get() = view!!.findViewById(R.id.tv_li_two_no_one)
val Fragment.tv_li_two_no_two: TextView get() = view!!.findViewById(R.id.tv_li_two_no_two)
val Fragment.tv_li_two_no_three: TextView get() = view!!.findViewById(R.id.tv_li_two_no_three)
val Fragment.li_three: LinearLayout get() = view!!.findViewById(R.id.li_three)
/**
 * Reading et_one in a loop or on every keystroke repeats the findViewById walk; holding it in a
 * local for one call avoids that, as long as the local is dropped along with the fragment's view.
 */
val Fragment.et_one: EditText get() = view!!.findViewById(R.id.et_one)
val Fragment.et_two: EditText get() = view!!.findViewById(R.id.et_two)
val Fragment.et_three: EditText get() = view!!.findViewById(R.id.et_three)
val Fragment.li_two: LinearLayout get() = view!!.findViewById(R.id.li_two)
val Fragment.tv_one_one: TextView get() = view!!.findViewById(R.id.tv_one_one)
val Fragment.tv_one_two: TextView get() = view!!.findViewById(R.id.tv_one_two)
val Fragment.tv_one_three: TextView get() = view!!.findViewById(R.id.tv_one_three)
val Fragment.tv_one_four: TextView get() = view!!.findViewById(R.id.tv_one_four)
