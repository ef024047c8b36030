package com.landezo.fullcomposition.constants;

import com.landezo.fullcomposition.app.data.VideoBean;
import com.landezo.fullcomposition.app.data.seven.discuss.DiscussSevenData;
import com.landezo.fullcomposition.app.data.seven.narrate.NarrateSevenData;
import com.landezo.fullcomposition.app.data.user.UserInfo;

import java.util.ArrayList;

/**
 * Process-wide state shared by every screen. These are plain Java statics on purpose: Kotlin sees
 * them as platform types, so callers may both assign null (userInfoStore after logout) and
 * dereference without ?. . Everything here is lost when the process dies; the activities copy the
 * parts they need into their saved-instance bundles.
 */
public class Constants {

    /**
     * WeChat open-platform app id, used for login, share and pay.
     */
    public static String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * Screen size in px; 0 until the first BaseActivity measures it.
     */
    public static int WIDTH = 0;
    public static int HEIGHT = 0;

    /**
     * Status bar height in px, copied from the activity's statusHeight.
     */
    public static int STATUSHEIGHT = 0;

    /**
     * Current writing style: 1 议论文 (discuss), 2 记叙文 (narrate).
     */
    public static int LITTLESTYLE = 1;

    /**
     * The logged-in user, or null when nobody is logged in.
     */
    public static UserInfo userInfoStore;

    /**
     * The seven-step forms of the two styles. They start empty; initState() fills the defaults.
     */
    public static NarrateSevenData narrate = new NarrateSevenData();
    public static DiscussSevenData discuss = new DiscussSevenData();

    /**
     * The seven-step videos from the server.
     */
    public static ArrayList<VideoBean> stepList = new ArrayList<>();

    /**
     * JSON of the category tree (HomeTypeAllBean), cached after the first request.
     */
    public static String SAVECENTRIALCONTENTLIST;

    /**
     * Hints of the composition title and content fields.
     */
    public static String compositionTitleTip;
    public static String compositionContentTip;

    public static ArrayList<Integer> contentIds = new ArrayList<>();
    public static ArrayList<Integer> contentParentIds = new ArrayList<>();

    public static Integer parentId;
    public static Integer myCombinationTypeId;

    /**
     * Selections on the home page; 0 / null means nothing is selected.
     */
    public static int selectIdeaId = 0;
    public static int selectContentId = 0;
    public static int selectIdeaCompositionId = 0;

    public static String selectIdeaName;
    public static String selectContentName;
    public static String selectIdeaCompositionName;

    /**
     * Selections made in the drawer, before they are confirmed.
     */
    public static int selectIdeaMomentId = 0;
    public static int selectContentMomentId = 0;
    public static int selectIdeaCompositionMomentId = 0;

    public static String selectIdeaMomentName;
    public static String selectContentMomentName;
    public static String selectIdeaCompositionMomentName;

    /**
     * Selections on the "my create" page.
     */
    public static int selectIdeaCreateId = 0;
    public static int selectContentCreateId = 0;
    public static int selectIdeaCreateCompositionId = 0;

    public static String selectIdeaCreateName;
    public static String selectContentCreateName;
    public static String selectIdeaCreateCompositionName;

    /**
     * Drawer selections on the "my create" page, before they are confirmed.
     */
    public static int selectIdeaCreateMomentId = 0;
    public static int selectContentCreateMomentId = 0;
    public static int selectIdeaCreateCompositionMomentId = 0;

    public static String selectIdeaCreateMomentName;
    public static String selectContentCreateMomentName;
    public static String selectIdeaCreateCompositionMomentName;

    /**
     * Path of the last compressed photo.
     */
    public static String PhotoUrl = "";

    /**
     * Heights in px measured on the writing page; 0 until measured.
     */
    public static int tabChangeHeight = 0;
    public static int viewPageHeight = 0;
}
