/*
 * Holds the fixed event ids that the app reports to Umeng analytics through MobclickAgent.onEvent.
 * The class keeps no state and has no methods, only String constants that callers pass in.
 */
package com.landezo.fullcomposition.constants;

/**
 * Event ids passed to MobclickAgent.onEvent (Umeng analytics); each value is the lower-case
 * name.
 */
public class UmengAccountConstants {

    /**
     * The string value, not the Java name, is what gets counted. Renaming a constant changes
     * nothing in the reports, but editing its value starts a new, separate event.
     */
    public static final String ADDCLICK = "addclick";
    public static final String CHANGELITERARYSTYLE = "changeliterarystyle";
    /**
     * CHANGELITERARYSTYLE and CHANGELITERARYSTYLEDISCCUSS follow the same pairing as the step
     * events below: one plain id and one with the DISCCUSS spelling as it stands.
     */
    public static final String CHANGELITERARYSTYLEDISCCUSS = "changeliterarystyledisccuss";
    public static final String CLEARCLICK = "clearclick";
    public static final String CONTENTCLICK = "contentclick";
    public static final String FULLCOMPOSITIONCLICK = "fullcompositionclick";
    /**
     * Step events come in pairs of a plain id and a _DISCCUSS twin with the same number. For
     * example, GO_INTO_FIVE and GO_INTO_FIVE_DISCCUSS report two distinct counts.
     */
    public static final String GO_INTO_FIVE = "go_into_five";
    public static final String GO_INTO_FIVE_DISCCUSS = "go_into_five_disccuss";
    public static final String GO_INTO_FOUR = "go_into_four";
    public static final String GO_INTO_FOUR_DISCCUSS = "go_into_four_disccuss";
    public static final String GO_INTO_ONE = "go_into_one";
    public static final String GO_INTO_ONE_DISCCUSS = "go_into_one_disccuss";
    public static final String GO_INTO_SEVEN = "go_into_seven";
    public static final String GO_INTO_SEVEN_DISCCUSS = "go_into_seven_disccuss";
    public static final String GO_INTO_SIX = "go_into_six";
    public static final String GO_INTO_SIX_DISCCUSS = "go_into_six_disccuss";
    public static final String GO_INTO_THREE = "go_into_three";
    public static final String GO_INTO_THREE_DISCCUSS = "go_into_three_disccuss";
    public static final String GO_INTO_TWO = "go_into_two";
    public static final String GO_INTO_TWO_DISCCUSS = "go_into_two_disccuss";
    public static final String HOMEHOT = "homehot";
    public static final String IDEACLICK = "ideaclick";
    public static final String LOOKMATERIAL = "lookmaterial";
    public static final String MATERIALCLICK = "materialclick";
    /**
     * Ids from MY_COURSE to MY_RELEASE share the my_ prefix in both the constant name and its
     * value.
     */
    public static final String MYCOLLECT = "mycollect";
    public static final String MY_COURSE = "my_course";
    public static final String MY_CREATE = "my_create";
    public static final String MY_CREATE_ADD = "my_create_add";
    public static final String MY_CREATE_RELEASE = "my_create_release";
    public static final String MY_CREATE_SAVE = "my_create_save";
    public static final String MY_HELP = "my_help";
    public static final String MY_HISTORY = "my_history";
    public static final String MY_RELEASE = "my_release";
    public static final String SAVECLICK = "saveclick";
    public static final String SELECTCLICK = "selectclick";
    public static final String UNIVERSALCARD = "universalcard";
    /**
     * The four VIDEO_BUY ids split into a base id and a _SUCCESS id, and each of those has a
     * _DISCCUSS form.
     */
    public static final String VIDEO_BUY = "video_buy";
    public static final String VIDEO_BUY_DISCCUSS = "video_buy_disccuss";
    public static final String VIDEO_BUY_DISCCUSS_SUCCESS = "video_buy_disccuss_success";
    public static final String VIDEO_BUY_SUCCESS = "video_buy_success";
}
