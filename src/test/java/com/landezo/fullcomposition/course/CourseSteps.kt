package com.landezo.fullcomposition.course

import android.support.v4.widget.NestedScrollView
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.landezo.fullcomposition.AppTest
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.HomePageActivity
import com.landezo.fullcomposition.app.SplashActivity
import com.landezo.fullcomposition.app.data.user.UserInfo
import com.landezo.fullcomposition.app.my.MyCourseActivity
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.library.utils.AppManager
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.junit.Before

/** Steps the course tests share: a logged-in user, and the way from the app's start to My → courses. */
open class CourseSteps : AppTest() {
    lateinit var user: UserInfo

    @Before fun freshProcess() {
        // Process-wide state outlives a test in the same sandbox: start each test as a new process would.
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        AppManager.appManager.allActivity()?.clear()
        Constants.userInfoStore = null
        Constants.LITTLESTYLE = 1
        Constants.stepList.clear()
    }

    /**
     * A phone user made on the stand-in and saved where SplashActivity looks for one. Without a grade
     * the app shows narrative (记叙文) courses; grade 10-12 (senior school) shows argumentative (议论文) ones.
     */
    fun logIn(phone: String, gradeId: Int = 0) {
        user = loggedInUser(phone, if (gradeId > 0) """{"gradeId":$gradeId,"provinceId":"11","cityId":"1101"}""" else null)
    }

    fun home(): HomePageActivity {
        val splash = start(SplashActivity::class.java).get()
        later(1600)
        return follow(splash, HomePageActivity::class.java).get()
    }

    /** Home → My tab → the course row. */
    fun myCourses(home: HomePageActivity): MyCourseActivity {
        home.databind.mainFive.performClick()
        waitFor("My tab") { home.databind.viewpager.currentItem == 4 }
        home.findViewById<View>(R.id.li_my_course).performClick()
        val courses = follow(home, MyCourseActivity::class.java).get()
        waitFor("course list") { courses.adapter!!.itemCount > 0 }
        return courses
    }

    fun row(list: RecyclerView, text: String): View {
        for (i in 0 until list.childCount) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i)
        }
        throw AssertionError("no row '$text' in ${texts(list)}")
    }

    fun title(bar: View): String = bar.findViewById<TextView>(R.id.title_bar_title).text.toString()

    fun pullToRefresh(layout: SwipeRefreshLayout) {
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    fun scrollToBottom(scroll: NestedScrollView) {
        scroll.scrollTo(0, scroll.getChildAt(0).measuredHeight - scroll.measuredHeight)
    }
}
