/*
 * Runs a home screen fragment that shows the user's name and round avatar, a horizontal strip of
 * title items and a paged vertical list of materials, all fetched through DataSubscribe.requstTwo
 * for the current Constants.LITTLESTYLE. onLazyLoad sizes the header, wires both lists, derives
 * the style from the stored grade code and then starts initData, refreshUser and the click
 * handlers. initData loads the first page, and loadNextPage appends later pages when the list is
 * scrolled to its end. The fields current, isBottom, isLoading and isHadData are shared by these
 * network callbacks to track paging and whether any data has been shown yet. EventBus delivers
 * user, string and type updates on the main thread from registration in onLazyLoad until
 * unregistration in onDestroy.
 */
package com.landezo.fullcomposition.app.fragment

import android.databinding.DataBindingUtil
import android.os.Build
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.umeng.analytics.MobclickAgent
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.adapter.recyclerview.HomeMaterialOneAdapter
import com.landezo.fullcomposition.app.adapter.recyclerview.HomeTopTextAdapter
import com.landezo.fullcomposition.app.data.UpdateTypeBean
import com.landezo.fullcomposition.app.data.respone.home.HomeBean
import com.landezo.fullcomposition.app.data.respone.home.HomeTypeAllBean
import com.landezo.fullcomposition.app.data.respone.home.RecommendCompositionPageBean
import com.landezo.fullcomposition.app.data.user.UserInfo
import com.landezo.fullcomposition.application.MainApplication
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.constants.UmengAccountConstants
import com.landezo.fullcomposition.databinding.FragmentHomePageBinding
import com.landezo.fullcomposition.library.net.subscribe.DataSubscribe
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultListener
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultSub
import com.landezo.fullcomposition.library.utils.SharedPreferencesUtils
import com.landezo.fullcomposition.library.utils.Utils
import com.landezo.fullcomposition.library.view.GlideCircleTransform

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class HomePageFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    /**
     * Assigned in onCreateView; every other method reaches views through it, so none of them may
     * run before the layout is inflated.
     */
    lateinit var databind: FragmentHomePageBinding
    /**
     * Created in onLazyLoad; the many !! uses mean any callback arriving before that would throw.
     */
    var adapter: HomeMaterialOneAdapter? = null
    /**
     * True from the moment a next-page request is sent until either callback of loadNextPage
     * returns.
     */
    var isLoading = false
    /**
     * Page number of the next request: initData resets it to 1, the scroll listener raises it
     * before loadNextPage, and onFault lowers it again.
     */
    var current = 1
    /**
     * Set once a response holds fewer than size records; while true, the scroll listener sends no
     * further page requests.
     */
    var isBottom = false
    /**
     * Set after the first successful HomeBean parse; from then on, failures no longer hide the
     * loading view or show the error view.
     */
    var isHadData = false
    var topHeight = 0
    var topText: Int = 0
    /**
     * Sent as the page size and also used as the end test: a page with fewer records than this is
     * treated as the last one.
     */
    var size = 10
    override fun onLazyLoad() {
        // Registers here so the @Subscribe methods below receive posts, including the direct
        // updateUserInfo call's later replacements; onDestroy unregisters.
        EventBus.getDefault().register(this)
        // Falls back to the common_dp20 dimension when Utils.stateBar is still zero.
        statusHeight = if (Utils.stateBar == 0) resources.getDimensionPixelOffset(R.dimen.common_dp20) else Utils.stateBar
        if (databind.frame != null) {
            // From KitKat on, the header is extended under the status bar: with a lower height of
            // 150 px and a status height of 60 px, the frame becomes 210 px and frameView 60 px;
            // older versions use just the 150 px.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                databind.frameView!!.layoutParams.height = statusHeight
                databind.frame!!.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.common_top_height_lower) + statusHeight
            } else {
                databind.frame!!.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.common_top_height_lower)
            }
        }
        // For example, a status height of 60 plus a 50dp dimension of 150 px gives 210.
        topHeight = statusHeight + resources.getDimensionPixelOffset(R.dimen.common_dp50)
        val manager = LinearLayoutManager(context)
        databind.tvName.typeface = MainApplication.INSTANCE.typeface
        databind.tvLiteraryStyle.typeface = MainApplication.INSTANCE.typeface
        databind.tvLiteraryStyleOne.typeface = MainApplication.INSTANCE.typeface
        databind.tvLiteraryStyleTwo.typeface = MainApplication.INSTANCE.typeface
        databind.recyclerView.layoutManager = manager
        // activity!! throws if the fragment is not attached when lazy loading runs.
        adapter = HomeMaterialOneAdapter(activity!!)
        databind.recyclerView.adapter = adapter

        databind.refreshLayout.setOnRefreshListener(this)
        databind.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The bottom test is repeated on every scroll step; isBottom short-circuits it
                // once the last page is known.
                if (isSlideToBottom(recyclerView)) {
                    if (isBottom) {
                        return
                    }
                    // onScrolled fires many times while the list sits at its end. isLoading lets
                    // only one page request run at a time, and both callbacks of loadNextPage clear
                    // it.
                    if (adapter!!.isBottom && !isLoading) {
                        isLoading = true
                        // Raised before the request so loadNextPage sends the new page number; a
                        // failed request undoes this in onFault.
                        current++
                        loadNextPage()
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        // The horizontal list is filled from homeTitleList in initData's success callback.
        val manager1 = LinearLayoutManager(context!!)
        manager1.orientation = LinearLayoutManager.HORIZONTAL
        databind.recyclerText.layoutManager = manager1
        databind.recyclerText.adapter = HomeTopTextAdapter(activity!!)
        // The stored user is shown at once. refreshUser later replaces it through the EventBus post.
        updateUserInfo(Constants.userInfoStore)
        // Must run before the label choice below and before initData and refreshUser, since all of
        // them read the LITTLESTYLE value it sets.
        initStyle()
        if (Constants.LITTLESTYLE == 2) {
            databind.tvLiteraryStyle.text = "记叙文"
        } else {
            databind.tvLiteraryStyle.text = "议论文"
        }
        // initData and refreshUser run as independent requests, so their responses may arrive in
        // either order.
        initData()
        refreshUser()
        initClick()
    }

    /**
     * True when visible extent plus scroll offset reaches the full range: extent 800, offset 1200
     * and range 2000 give true. A list shorter than its view has offset 0 and extent at least the
     * range, so it counts as at the bottom at once.
     */
    protected fun isSlideToBottom(recyclerView: RecyclerView?): Boolean {
        if (recyclerView == null) return false
        return recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()
    }

    /**
     * Grade codes "10", "11" and "12" select style 1; any other code, null included, selects 2.
     * The result is always true.
     */
    fun initStyle(): Boolean {
        if ("10" == Constants.userInfoStore.gradeCode || "11" == Constants.userInfoStore.gradeCode || "12" == Constants.userInfoStore.gradeCode) {
            Constants.LITTLESTYLE = 1
        } else {
            Constants.LITTLESTYLE = 2
        }
        return true
    }

    /**
     * All five views share onClick, which switches on the view id.
     */
    fun initClick() {
        databind.liLiteraryStyle.setOnClickListener(this)
        databind.liLiteraryStyleOne.setOnClickListener(this)
        databind.liLiteraryStyleTwo.setOnClickListener(this)
        databind.rePopuwindows.setOnClickListener(this)
        databind.tvRetry.setOnClickListener(this)
    }

    /**
     * Inflates without attaching to the container, as fragments require; the binding is kept for
     * all later view access.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        databind = DataBindingUtil.inflate(inflater, R.layout.fragment_home_page, container, false)
        return databind.root
    }

    /**
     * Resets paging so a refresh, retry or style switch starts again from page 1 with the current
     * LITTLESTYLE.
     */
    fun initData() {
        current = 1
        isBottom = false
        val jsonObject = JSONObject()
        jsonObject.put("id", Constants.userInfoStore.id)
        jsonObject.put("materialLevelType", Constants.LITTLESTYLE)
        DataSubscribe.requstTwo("homeDataNew", "composition", jsonObject,
                OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
                    override fun onSuccess(resultString: String) {
                        // Both callbacks clear the adapter's isBottom flag; the scroll listener
                        // requests a next page only while that flag is true.
                        adapter!!.isBottom = false
                        databind.refreshLayout.isRefreshing = false
                        if (!isHadData) {
                            databind.kawaiiLoadingView.visibility = View.GONE
                        }
                        val gson = Gson()
                        val resultJson = JSONObject(resultString)
                        // When "data" is not a JSON object, no page bean is parsed and the list is
                        // left as it is. Its "contentList" string is parsed on its own as a page
                        // bean.
                        val recommentCompositionPage = gson.fromJson(resultJson.optJSONObject("data")?.optString("contentList"), RecommendCompositionPageBean::class.java)

                        // This is the same adapter object held in the adapter field.
                        val adapter1 = databind.recyclerView.getAdapter() as HomeMaterialOneAdapter
                        if (recommentCompositionPage?.records != null) {
                            adapter1.refreshList(recommentCompositionPage.records!!)
                        }
                        // The same "data" text is parsed again as HomeBean; a null result means
                        // the response had no usable data.
                        val bean = gson.fromJson(resultJson.optString("data"), HomeBean::class.java)
                        if (bean != null) {
                            isHadData = true
                            if (bean.homeTitleList != null) {
                                val adapter2 = databind.recyclerText.getAdapter() as HomeTopTextAdapter
                                adapter2.refreshList(bean.homeTitleList!!)
                            }
                            if (bean.contentList != null) {
                                if (bean.contentList!!.records != null) {
                                    // With size 10, a page of 7 records sets isBottom so no more
                                    // pages are requested; a page of 10 calls isBottomFrom(true)
                                    // and keeps paging open.
                                    if (bean.contentList!!.records!!.size < size) {
                                        isBottom = true
                                    } else {
                                        adapter!!.isBottomFrom(true)
                                        isBottom = false
                                    }
                                    adapter!!.refreshList(bean.contentList!!.records!!)
                                }
                            }

                        } else {
                            // An empty response shows the error view only on the first load; later
                            // empty responses leave the shown list in place.
                            if (!isHadData) {
                                databind.liLoadError.visibility = View.VISIBLE
                            }
                        }
                    }

                    // On failure, the error view appears only if nothing has ever been shown;
                    // otherwise the current list stays visible.
                    override fun onFault(errorMsg: String) {
                        if (!isHadData) {
                            databind.kawaiiLoadingView.visibility = View.GONE
                            databind.liLoadError.visibility = View.VISIBLE
                        }
                        adapter!!.isBottom = false
                        databind.refreshLayout.isRefreshing = false
                        Log.d(HomePageFragment::class.java.name, "HomePageFragment====================home/--errorMsg--$errorMsg")
                    }
                }))
    }

    //请求写作页面分类
    fun initType(){
        // Asks for the category list under the current style; the click handler clears
        // SAVECENTRIALCONTENTLIST before calling this.
        var jsonObject = JSONObject()
        jsonObject.put("id", Constants.userInfoStore.id)
        jsonObject.put("materialLevelType", Constants.LITTLESTYLE)
        DataSubscribe.requstTwo("centrialContentList","composition",jsonObject,OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
            override fun onSuccess(resultString: String) {
                val gson = Gson()
                var jsonObject1 = JSONObject(resultString)
                // A missing "code" reads as -1, so only an explicit 0 stores the "data" text.
                if(jsonObject1.optInt("code",-1)==0){
                    Constants.SAVECENTRIALCONTENTLIST = jsonObject1.optString("data")
                }
                val bean = gson.fromJson(jsonObject1.optString("data"),HomeTypeAllBean::class.java)
            }
            override fun onFault(errorMsg: String) {
                Log.d(HomePageFragment::class.java.name, "HomePageFragment====================NETCENTRIALCONTENTLIST/--errorMsg--$errorMsg")
            }
        }))
    }


    /**
     * Called only from the scroll listener, after isLoading is set and current has been raised.
     */
    fun loadNextPage() {
        val jsonObject = JSONObject()
        jsonObject.put("id", Constants.userInfoStore.id)
        jsonObject.put("size", size)
        jsonObject.put("current", current)
        jsonObject.put("materialLevelType", Constants.LITTLESTYLE)
        DataSubscribe.requstTwo("homeContentList", "composition", jsonObject,
                OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
                    override fun onSuccess(resultString: String) {
                        // Cleared first so the next scroll to the end can request again, whatever
                        // the response holds.
                        isLoading = false
                        adapter!!.isBottom = false
                        databind.refreshLayout.isRefreshing = false
                        val gson = Gson()
                        val resultJson = JSONObject(resultString)
                        val recommentCompositionPage = gson.fromJson(resultJson.optJSONObject("data")?.optString("contentList"), RecommendCompositionPageBean::class.java)
                        if (recommentCompositionPage != null) {
                            // With size 10, a page of 4 records marks the last page; a full page
                            // keeps paging open.
                            if (recommentCompositionPage.records!!.size < size) {
                                isBottom = true
                            } else {
                                adapter!!.isBottomFrom(true)
                                isBottom = false
                            }
                            val adapter1 = databind.recyclerView.getAdapter() as HomeMaterialOneAdapter
                            // Appends rather than replaces, unlike the refreshList calls in
                            // initData.
                            adapter1.addList(recommentCompositionPage.records!!)
                        }
                    }

                    override fun onFault(errorMsg: String) {
                        isLoading = false
                        // The adapter flag is set to the opposite of isBottom: while more pages
                        // may follow it becomes true, so a later scroll can retry.
                        if (isBottom) {
                            adapter!!.isBottom = false
                        } else {
                            adapter!!.isBottom = true
                        }
                        databind.refreshLayout.isRefreshing = false
                        // Undoes the increment from the scroll listener, so a failed page 3 leaves
                        // current at 2 and the next scroll asks for page 3 again; the floor keeps
                        // it at least 1.
                        current--
                        if (current < 1) {
                            current = 1
                        }
                    }
                }))
    }

    /**
     * 刷新用户信息
     */
    fun refreshUser() {
        // A parsed user is saved to preferences and Constants before being posted, so later
        // readers of Constants.userInfoStore see the new values.
        val jsonObject = JSONObject()
        jsonObject.put("id", Constants.userInfoStore.id)
        jsonObject.put("materialLevelType", Constants.LITTLESTYLE)
        DataSubscribe.requstTwo("refreshUser", "user", jsonObject,
                OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
                    override fun onSuccess(resultString: String) {
                        val gson = Gson()
                        val resultJson = JSONObject(resultString)
                        val bean = gson.fromJson(resultJson.optString("data"), UserInfo::class.java)
                        if (bean != null) {
                            SharedPreferencesUtils.saveUser(bean, context!!)
                            Constants.userInfoStore = bean
                            // This fragment's own updateUserInfo receives the post on the main
                            // thread and redraws the name and avatar.
                            EventBus.getDefault().post(bean)
                        }
                    }

                    override fun onFault(errorMsg: String) {
                        Log.d(HomePageFragment::class.java.name, "HomePageFragment====================NETREFRESHUSER/--errorMsg--$errorMsg")
                    }
                }))
    }

    /**
     * Called directly in onLazyLoad with the stored user and again for each posted UserInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateUserInfo(userInfo: UserInfo) {
        databind.tvName.setText(userInfo.userName)
        // The default head image is used both while loading and when the URL fails to load; the
        // result is center-cropped and then drawn as a circle.
        Glide.with(this)
                .load(userInfo.headImgUrl)
                .placeholder(R.mipmap.ic_home_default_head)
                .error(R.mipmap.ic_home_default_head)
                .centerCrop()
                .transform(GlideCircleTransform(context!!))
                .into(databind.imgHead)
    }


    /**
     * Runs on a pull to refresh; initData's callbacks clear the spinner in both success and
     * failure.
     */
    override fun onRefresh() {
        current = 1
        databind.refreshLayout.isRefreshing = true
        initData()
    }

    override fun onPause() {
        // Pauses the adapter before the fragment itself pauses.
        adapter!!.setPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        // Matches the register call in onLazyLoad.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun update(string: String) {
        // Only the string "0x0056" has an effect: it pauses the adapter as onPause does.
        if ("0x0056" == string) {
            adapter!!.setPause()
        } else if ("0x0057" == string) {

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateBean(updateTypeBean: UpdateTypeBean) {
        val refreshTag = updateTypeBean.type
        if (refreshTag != null) {
            // Only type 12 is handled; its data is passed to refreshCollect and must be non-null.
            if (refreshTag == 12) {
                val adapter1 = databind.recyclerView.getAdapter() as HomeMaterialOneAdapter
                adapter1.refreshCollect(updateTypeBean.data!!)
            }
        }

    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            // Fills the chooser so its first row shows the current style and its second row the
            // other one, then places the panel at the chooser's screen position.
            R.id.li_literary_style -> {
                val location = IntArray(2)
                databind.liLiteraryStyle.getLocationOnScreen(location)
                if (Constants.LITTLESTYLE == 2) {
                    databind.tvLiteraryStyleOne.text = "记叙文"
                    databind.tvLiteraryStyleTwo.text = "议论文"
                } else {
                    databind.tvLiteraryStyleOne.text = "议论文"
                    databind.tvLiteraryStyleTwo.text = "记叙文"
                }
                val params = RelativeLayout.LayoutParams(resources.getDimensionPixelOffset(R.dimen.common_77_33), resources.getDimensionPixelOffset(R.dimen.common_51_33))
                // Screen coordinates become the margins: a location of (40, 300) gives a left
                // margin of 40 and a top margin of 300.
                params.setMargins(location[0], location[1], 0, 0)
                databind.liPopuwindows.setLayoutParams(params)
                databind.liLiteraryStyle.visibility = View.GONE
                databind.rePopuwindows.visibility = View.VISIBLE
            }
            // The first row holds the current style, so choosing it just closes the panel.
            R.id.li_literary_style_one -> {
                databind.rePopuwindows.visibility = View.GONE
                databind.liLiteraryStyle.visibility = View.VISIBLE
            }
            // The second row is always the other style, so choosing it flips LITTLESTYLE between 1
            // and 2.
            R.id.li_literary_style_two -> {
                databind.rePopuwindows.visibility = View.GONE
                databind.liLiteraryStyle.visibility = View.VISIBLE
                if (Constants.LITTLESTYLE == 2) {//切换到议论文
                    MobclickAgent.onEvent(MainApplication.INSTANCE,UmengAccountConstants.CHANGELITERARYSTYLEDISCCUSS,"切换到议论文")
                    databind.tvLiteraryStyle.text = "议论文"
                    // LITTLESTYLE is changed before initType and initData because both send it in
                    // their requests; the saved selections are reset so they do not carry over to
                    // the new style.
                    Constants.LITTLESTYLE = 1
                    Constants.selectIdeaId = 0
                    Constants.selectContentId = 0
                    Constants.selectIdeaName = ""
                    Constants.selectContentName =""
                    Constants.SAVECENTRIALCONTENTLIST = ""
                    //请求分类列表的数据
                    initType()
                    initData()
                    val bean = UpdateTypeBean()
                    bean.type = 25
                    // Posts type 25 so other subscribers can react to the style change.
                    EventBus.getDefault().post(bean)
                } else {
                    MobclickAgent.onEvent(MainApplication.INSTANCE,UmengAccountConstants.CHANGELITERARYSTYLE,"切换到记叙文")
                    databind.tvLiteraryStyle.text = "记叙文"
                    // Same steps as the branch above, with the style going from 1 to 2.
                    Constants.LITTLESTYLE = 2
                    Constants.selectIdeaId = 0
                    Constants.selectContentId = 0
                    Constants.selectIdeaName = ""
                    Constants.selectContentName =""
                    Constants.SAVECENTRIALCONTENTLIST = ""
                    initType()
                    initData()
                    val bean = UpdateTypeBean()
                    bean.type = 25
                    EventBus.getDefault().post(bean)
                }
            }

            // Tapping the backdrop closes the panel without changing the style.
            R.id.re_popuwindows -> {
                databind.rePopuwindows.visibility = View.GONE
                databind.liLiteraryStyle.visibility = View.VISIBLE

            }
            // Swaps the error view for the loading view and repeats the first-page request.
            R.id.tv_retry->{
                databind.liLoadError.visibility = View.GONE
                databind.kawaiiLoadingView.visibility = View.VISIBLE
                initData()
            }
        }
    }
}
