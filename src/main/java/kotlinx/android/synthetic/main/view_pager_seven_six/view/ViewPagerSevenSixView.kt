/*
 * Same per-read findViewById access as the seven_five file, for the seven_six page, which has four
 * re_one layouts, four tv_one texts, four img_one images and one save layout. Names that both
 * files declare, such as re_top, et_one and tv_one_one, live in different packages, and importing
 * both with * makes them ambiguous.
 */
package kotlinx.android.synthetic.main.view_pager_seven_six.view

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.video.SampleCoverVideo

// The views of view_pager_seven_six, looked up on the View they are read from (the inflated page), as
// `import kotlinx.android.synthetic.main.view_pager_seven_six.view.*` gives them.
val View.nice_video_player: SampleCoverVideo get() = findViewById(R.id.nice_video_player)
val View.re_top: RelativeLayout get() = findViewById(R.id.re_top)
val View.re_one_one: RelativeLayout get() = findViewById(R.id.re_one_one)
val View.re_one_two: RelativeLayout get() = findViewById(R.id.re_one_two)
val View.re_one_three: RelativeLayout get() = findViewById(R.id.re_one_three)
val View.re_one_four: RelativeLayout get() = findViewById(R.id.re_one_four)
val View.re_save_one: RelativeLayout get() = findViewById(R.id.re_save_one)
val View.et_one: EditText get() = findViewById(R.id.et_one)
val View.tv_one_one: TextView get() = findViewById(R.id.tv_one_one)
val View.tv_one_two: TextView get() = findViewById(R.id.tv_one_two)
val View.tv_one_three: TextView get() = findViewById(R.id.tv_one_three)
val View.tv_one_four: TextView get() = findViewById(R.id.tv_one_four)
/**
 * A receiver above the inflated page, such as the activity's root, still finds these once the page
 * is attached under it, since the lookup walks all descendants.
 */
val View.img_one_one: ImageView get() = findViewById(R.id.img_one_one)
val View.img_one_two: ImageView get() = findViewById(R.id.img_one_two)
val View.img_one_three: ImageView get() = findViewById(R.id.img_one_three)
val View.img_one_four: ImageView get() = findViewById(R.id.img_one_four)
