/*
 * Gives typed access, on any View, to the views of the seven_five page. Each read runs
 * findViewById on the receiver and its descendants, so nothing is cached: reading a property in a
 * loop repeats the tree walk, and a caller can keep the result in a local. The view found under
 * each id has to be of the declared class. The seven_six file declares several of the same names
 * on View in another package, so a caller should wildcard-import only one of them.
 */
package kotlinx.android.synthetic.main.view_pager_seven_five.view

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.video.SampleCoverVideo

// The views of view_pager_seven_five, looked up on the View they are read from (the inflated page), as
// `import kotlinx.android.synthetic.main.view_pager_seven_five.view.*` gives them.
val View.nice_video_player: SampleCoverVideo get() = findViewById(R.id.nice_video_player)
val View.re_top: RelativeLayout get() = findViewById(R.id.re_top)
val View.tv_li_two_no_one: TextView get() = findViewById(R.id.tv_li_two_no_one)
val View.tv_li_two_yes_one: TextView get() = findViewById(R.id.tv_li_two_yes_one)
val View.re_save_one: RelativeLayout get() = findViewById(R.id.re_save_one)
val View.re_save_two: RelativeLayout get() = findViewById(R.id.re_save_two)
val View.re_save_three: RelativeLayout get() = findViewById(R.id.re_save_three)
val View.li_one_one: LinearLayout get() = findViewById(R.id.li_one_one)
val View.li_one_two: LinearLayout get() = findViewById(R.id.li_one_two)
val View.li_one_three: LinearLayout get() = findViewById(R.id.li_one_three)
val View.li_four_one: LinearLayout get() = findViewById(R.id.li_four_one)
val View.li_two_one: LinearLayout get() = findViewById(R.id.li_two_one)
val View.li_two_two: LinearLayout get() = findViewById(R.id.li_two_two)
val View.li_two_three: LinearLayout get() = findViewById(R.id.li_two_three)
val View.li_three_one: LinearLayout get() = findViewById(R.id.li_three_one)
val View.li_three_two: LinearLayout get() = findViewById(R.id.li_three_two)
/**
 * Ids are shared across layouts by name, so if the receiver holds more than one view with id
 * et_one, the first one found in the depth-first walk is returned.
 */
val View.et_one: EditText get() = findViewById(R.id.et_one)
val View.et_two: EditText get() = findViewById(R.id.et_two)
val View.et_three: EditText get() = findViewById(R.id.et_three)
val View.tv_one_one: TextView get() = findViewById(R.id.tv_one_one)
val View.tv_one_two: TextView get() = findViewById(R.id.tv_one_two)
val View.tv_one_three: TextView get() = findViewById(R.id.tv_one_three)
val View.tv_one_four: TextView get() = findViewById(R.id.tv_one_four)
val View.tv_two_one: TextView get() = findViewById(R.id.tv_two_one)
val View.tv_two_two: TextView get() = findViewById(R.id.tv_two_two)
val View.tv_two_three: TextView get() = findViewById(R.id.tv_two_three)
val View.tv_three_one: TextView get() = findViewById(R.id.tv_three_one)
val View.tv_three_two: TextView get() = findViewById(R.id.tv_three_two)
