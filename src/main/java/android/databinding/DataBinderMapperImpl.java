/*
 * Maps layout resource ids and root-view tags to generated binding objects for the data binding
 * library. getDataBinder takes a layout id and an inflated root view, checks that the view's tag
 * is exactly "layout/<name>_0" for that layout, and builds the matching binding; it throws when
 * the tag is missing or wrong, and returns null for ids it does not list. getLayoutId does the
 * reverse lookup, turning such a tag string into the layout id, with 0 for null or unknown tags.
 * Both switch tables list the same 54 layouts, so for any tag getLayoutId recognizes, the returned
 * id plus a view carrying that tag makes getDataBinder build a binding instead of throwing.
 * convertBrIdToString reads a one-entry name table in a nested class, and no instance state is
 * shared between any of the calls.
 */
package android.databinding;

/**
 * The class is package-private, so only code in the android.databinding package can name or
 * construct it. It declares no instance fields, so a single instance can answer any number of
 * calls, and each answer depends only on its arguments.
 */
class DataBinderMapperImpl extends android.databinding.DataBinderMapper {

  /**
   * The constructor does nothing beyond the implicit superclass constructor. The mapper needs no
   * setup, and its lookup methods can be called in any order straight after construction.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Chooses the binding class by layoutId, then validates the root view's tag before constructing
   * it. For a listed id there are only three outcomes: a new binding, a RuntimeException for an
   * untagged view, or an IllegalArgumentException for any other tag. A null view throws
   * NullPointerException at getTag in any listed case. An unlisted id returns null without
   * touching the view.
   */
  @Override
  public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
    // An int switch needs every case label to be a compile-time constant, so each layout field
    // used as a label must be a static final int. Every case body is wrapped in braces so that its
    // own final local named tag does not clash with the same name declared in the other cases of
    // this single switch.
    switch(layoutId) {
        // Worked trace: layoutId equals draw_left_discuss and the root view is tagged
        // "layout/draw_left_discuss_0". The null test fails, equals succeeds, and a new
        // DrawLeftDiscussBinding is returned, built from bindingComponent and that same view.
        case  com.hltd.qp.R.layout.draw_left_discuss : {
          // getTag returns Object, so the tag can be of any type. A non-String tag never equals
          // the expected string literal, so it falls through to the IllegalArgumentException below
          // rather than causing a cast failure.
          final Object tag = view.getTag();
          // The null test has to come before equals, because calling equals on a null tag would
          // throw NullPointerException. Testing here turns that case into an exception with a
          // readable message.
          if(tag == null) {
            // This throws a plain RuntimeException, not an IllegalArgumentException. A caller that
            // catches only IllegalArgumentException therefore handles wrong tags but still lets
            // the untagged-view case escape.
            throw new RuntimeException("view must have a tag");
          }
          // The comparison is exact and case-sensitive across the whole string. A tag such as
          // "layout/draw_left_discuss_1", or one with a different prefix before the layout name,
          // is rejected, because only the _0 string is accepted for this layout.
          if(tag.equals("layout/draw_left_discuss_0")) {
            // Each successful call constructs a fresh binding object, and nothing is cached. Two
            // calls with the same view therefore return two distinct bindings. bindingComponent
            // and view are passed on unchanged.
            return new com.landezo.fullcomposition.databinding.DrawLeftDiscussBinding(bindingComponent, view);
          }
          // Reached when the tag is non-null but differs from the expected string. The message
          // joins the layout name and the received tag. For example, a view tagged
          // "layout/draw_left_style_struct_0" reaching this case yields "The tag for
          // draw_left_discuss is invalid. Received: layout/draw_left_style_struct_0".
          throw new IllegalArgumentException("The tag for draw_left_discuss is invalid. Received: " + tag);
        }
        // Every case follows the same pattern. The expected tag is "layout/" plus the case's
        // layout name plus "_0". The binding class is that name in upper camel case followed by
        // Binding, so draw_left_style_struct pairs with DrawLeftStyleStructBinding.
        case  com.hltd.qp.R.layout.draw_left_style_struct : {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/draw_left_style_struct_0")) {
            return new com.landezo.fullcomposition.databinding.DrawLeftStyleStructBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for draw_left_style_struct is invalid. Received: " + tag);
        }
        // Case order has no effect on the result, because an id can match at most one label. Java
        // rejects duplicate constant labels at compile time, so two entries here can never share
        // one id.
        case  com.hltd.qp.R.layout.activity_about_seven_full : {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_about_seven_full_0")) {
            return new com.landezo.fullcomposition.databinding.ActivityAboutSevenFullBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_seven_full is invalid. Received: " + tag);
        }
        // The id under test is the layoutId argument; it is never derived from the view. Passing
        // the activity_feedback id with a view tagged "layout/activity_login_0" is caught only by
        // the tag comparison and ends in the IllegalArgumentException for activity_feedback.
        case  com.hltd.qp.R.layout.activity_feedback : {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_feedback_0")) {
            return new com.landezo.fullcomposition.databinding.ActivityFeedbackBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        // A new data-bound layout needs a case here and a matching entry in getLayoutId. Without
        // the case here its id falls through to null. Without the getLayoutId entry its tag maps
        // to 0.
        case  com.hltd.qp.R.layout.activity_home_page : {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_home_page_0")) {
            return new com.landezo.fullcomposition.databinding.ActivityHomePageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_page is invalid. Received: " + tag);
        }
        // The layout name appears in four places: the case label, the tag literal, the error
        // message and the getLayoutId entry. Renaming it in the label but not in the literal makes
        // every correctly tagged view fail the equals test.
        case  com.hltd.qp.R.layout.activity_input_code : {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_input_code_0")) {
            return new com.landezo.fullcomposition.databinding.ActivityInputCodeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_input_code is invalid. Received: " + tag);
        }
        // Every exception thrown here is unchecked, so the method declares no throws clause.
        // Callers get no compile-time prompt to handle a missing or mismatched tag.
        case  com.hltd.qp.R.layout.activity_login : {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_login_0")) {
            return new com.landezo.fullcomposition.databinding.ActivityLoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  com.hltd.qp.R.layout.activity_my_course : {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_my_course_0")) {
            return new com.landezo.fullcomposition.databinding.ActivityMyCourseBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_course is invalid. Received: " + tag);
        }
        case  com.hltd.qp.R.layout.activity_my_create : {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_my_create_0")) {
            return new com.landezo.fullcomposition.databinding.ActivityMyCreateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_create is invalid. Received: " + tag);
        }
        case  com.hltd.qp.R.layout.activity_my_history : {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_my_history_0")) {
            return new com.landezo.fullcomposition.databinding.ActivityMyHistoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_history is invalid. Received: " + tag);
        }
        case  com.hltd.qp.R.layout.activity_my_info : {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_my_info_0")) {
            return new com.landezo.fullcomposition.databinding.ActivityMyInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_info is invalid. Received: " + tag);
        }
        // Every case body either returns or throws, so control never falls through into the next
        // case label, even though no case ends with break.
        case  com.hltd.qp.R.layout.activity_my_upload : {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_my_upload_0")) {
            return new com.landezo.fullcomposition.databinding.ActivityMyUploadBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_upload is invalid. Received: " + tag);
        }
        case  com.hltd.qp.R.layout.activity_new_composition_write : {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_new_composition_write_0")) {
            return new com.landezo.fullcomposition.databinding.ActivityNewCompositionWriteBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_composition_write is invalid. Received: " + tag);
        }
        case  com.hltd.qp.R.layout.activity_pay_order : {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_pay_order_0")) {
            return new com.landezo.fullcomposition.databinding.ActivityPayOrderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_order is invalid. Received: " + tag);
        }
        case  com.hltd.qp.R.layout.activity_pay_order_details : {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_pay_order_details_0")) {
            return new com.landezo.fullcomposition.databinding.ActivityPayOrderDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_order_details is invalid. Received: " + tag);
        }
        case  com.hltd.qp.R.layout.activity_push : {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_push_0")) {
            return new com.landezo.fullcomposition.databinding.ActivityPushBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_push is invalid. Received: " + tag);
        }
        case  com.hltd.qp.R.layout.activity_select_area_grade : {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_select_area_grade_0")) {
            return new com.landezo.fullcomposition.databinding.ActivitySelectAreaGradeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_area_grade is invalid. Received: " + tag);
        }
        case  com.hltd.qp.R.layout.activity_select_material_list : {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_select_material_list_0")) {
            return new com.landezo.fullcomposition.databinding.ActivitySelectMaterialListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_material_list is invalid. Received: " + tag);
        }
        case  com.hltd.qp.R.layout.activity_setting_change : {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_setting_change_0")) {
            return new com.landezo.fullcomposition.databinding.ActivitySettingChangeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_change is invalid. Received: " + tag);
        }
        case  com.hltd.qp.R.layout.activity_splash : {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_splash_0")) {
            return new com.landezo.fullcomposition.databinding.ActivitySplashBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  com.hltd.qp.R.layout.activity_video_play : {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_video_play_0")) {
            return new com.landezo.fullcomposition.databinding.ActivityVideoPlayBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_play is invalid. Received: " + tag);
        }
        case  com.hltd.qp.R.layout.activity_web : {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/activity_web_0")) {
            return new com.landezo.fullcomposition.databinding.ActivityWebBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        // adapter_common_composition and adapter_common_composition_img are separate ids with
        // separate tags. A view tagged "layout/adapter_common_composition_img_0" fails under the
        // plain id, because equals compares the whole string, not a prefix.
        case  com.hltd.qp.R.layout.adapter_common_composition : {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/adapter_common_composition_0")) {
            return new com.landezo.fullcomposition.databinding.AdapterCommonCompositionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_common_composition is invalid. Received: " + tag);
        }
        case  com.hltd.qp.R.layout.adapter_common_composition_img : {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/adapter_common_composition_img_0")) {
            return new com.landezo.fullcomposition.databinding.AdapterCommonCompositionImgBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_common_composition_img is invalid. Received: " + tag);
        }
        case  com.hltd.qp.R.layout.adapter_common_material : {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/adapter_common_material_0")) {
            return new com.landezo.fullcomposition.databinding.AdapterCommonMaterialBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_common_material is invalid. Received: " + tag);
        }
        case  com.hltd.qp.R.layout.adapter_common_material_img : {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/adapter_common_material_img_0")) {
            return new com.landezo.fullcomposition.databinding.AdapterCommonMaterialImgBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_common_material_img is invalid. Received: " + tag);
        }
        case  com.hltd.qp.R.layout.adapter_common_material_select : {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/adapter_common_material_select_0")) {
            return new com.landezo.fullcomposition.databinding.AdapterCommonMaterialSelectBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_common_material_select is invalid. Received: " + tag);
        }
        case  com.hltd.qp.R.layout.adapter_common_vedio : {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/adapter_common_vedio_0")) {
            return new com.landezo.fullcomposition.databinding.AdapterCommonVedioBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_common_vedio is invalid. Received: " + tag);
        }
        // Only the tag is checked. The view's class and its children are not inspected here, so a
        // view carrying the right tag reaches the binding constructor whatever its contents.
        case  com.hltd.qp.R.layout.adapter_home_material_one : {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/adapter_home_material_one_0")) {
            return new com.landezo.fullcomposition.databinding.AdapterHomeMaterialOneBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_home_material_one is invalid. Received: " + tag);
        }
        case  com.hltd.qp.R.layout.adapter_home_material_one_text : {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/adapter_home_material_one_text_0")) {
            return new com.landezo.fullcomposition.databinding.AdapterHomeMaterialOneTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_home_material_one_text is invalid. Received: " + tag);
        }
        case  com.hltd.qp.R.layout.adapter_home_new_top : {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/adapter_home_new_top_0")) {
            return new com.landezo.fullcomposition.databinding.AdapterHomeNewTopBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_home_new_top is invalid. Received: " + tag);
        }
        case  com.hltd.qp.R.layout.adapter_home_top_hot_text : {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/adapter_home_top_hot_text_0")) {
            return new com.landezo.fullcomposition.databinding.AdapterHomeTopHotTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_home_top_hot_text is invalid. Received: " + tag);
        }
        case  com.hltd.qp.R.layout.adapter_home_top_text : {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/adapter_home_top_text_0")) {
            return new com.landezo.fullcomposition.databinding.AdapterHomeTopTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_home_top_text is invalid. Received: " + tag);
        }
        case  com.hltd.qp.R.layout.adapter_market : {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/adapter_market_0")) {
            return new com.landezo.fullcomposition.databinding.AdapterMarketBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_market is invalid. Received: " + tag);
        }
        case  com.hltd.qp.R.layout.adapter_my_course : {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/adapter_my_course_0")) {
            return new com.landezo.fullcomposition.databinding.AdapterMyCourseBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_my_course is invalid. Received: " + tag);
        }
        case  com.hltd.qp.R.layout.adapter_my_create_composition : {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/adapter_my_create_composition_0")) {
            return new com.landezo.fullcomposition.databinding.AdapterMyCreateCompositionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_my_create_composition is invalid. Received: " + tag);
        }
        case  com.hltd.qp.R.layout.adapter_my_create_material : {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/adapter_my_create_material_0")) {
            return new com.landezo.fullcomposition.databinding.AdapterMyCreateMaterialBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_my_create_material is invalid. Received: " + tag);
        }
        case  com.hltd.qp.R.layout.adapter_my_create_material_select : {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/adapter_my_create_material_select_0")) {
            return new com.landezo.fullcomposition.databinding.AdapterMyCreateMaterialSelectBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_my_create_material_select is invalid. Received: " + tag);
        }
        case  com.hltd.qp.R.layout.adapter_my_upload_composition : {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/adapter_my_upload_composition_0")) {
            return new com.landezo.fullcomposition.databinding.AdapterMyUploadCompositionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_my_upload_composition is invalid. Received: " + tag);
        }
        case  com.hltd.qp.R.layout.adapter_my_upload_material : {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/adapter_my_upload_material_0")) {
            return new com.landezo.fullcomposition.databinding.AdapterMyUploadMaterialBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_my_upload_material is invalid. Received: " + tag);
        }
        case  com.hltd.qp.R.layout.adapter_pay_order_detail_one : {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/adapter_pay_order_detail_one_0")) {
            return new com.landezo.fullcomposition.databinding.AdapterPayOrderDetailOneBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_pay_order_detail_one is invalid. Received: " + tag);
        }
        case  com.hltd.qp.R.layout.adapter_pay_order_detail_two : {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/adapter_pay_order_detail_two_0")) {
            return new com.landezo.fullcomposition.databinding.AdapterPayOrderDetailTwoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_pay_order_detail_two is invalid. Received: " + tag);
        }
        case  com.hltd.qp.R.layout.adapter_select_material : {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/adapter_select_material_0")) {
            return new com.landezo.fullcomposition.databinding.AdapterSelectMaterialBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_select_material is invalid. Received: " + tag);
        }
        // No field is read or written in any case. Concurrent calls from different threads
        // therefore do not interact through this mapper; only the view's own tag is shared state.
        case  com.hltd.qp.R.layout.fragment_common_refresh : {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/fragment_common_refresh_0")) {
            return new com.landezo.fullcomposition.databinding.FragmentCommonRefreshBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common_refresh is invalid. Received: " + tag);
        }
        case  com.hltd.qp.R.layout.fragment_composition_write : {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/fragment_composition_write_0")) {
            return new com.landezo.fullcomposition.databinding.FragmentCompositionWriteBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_composition_write is invalid. Received: " + tag);
        }
        case  com.hltd.qp.R.layout.fragment_composition_write_discuss : {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/fragment_composition_write_discuss_0")) {
            return new com.landezo.fullcomposition.databinding.FragmentCompositionWriteDiscussBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_composition_write_discuss is invalid. Received: " + tag);
        }
        case  com.hltd.qp.R.layout.fragment_home_material : {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/fragment_home_material_0")) {
            return new com.landezo.fullcomposition.databinding.FragmentHomeMaterialBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_material is invalid. Received: " + tag);
        }
        case  com.hltd.qp.R.layout.fragment_home_material_select : {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/fragment_home_material_select_0")) {
            return new com.landezo.fullcomposition.databinding.FragmentHomeMaterialSelectBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_material_select is invalid. Received: " + tag);
        }
        case  com.hltd.qp.R.layout.fragment_home_my : {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/fragment_home_my_0")) {
            return new com.landezo.fullcomposition.databinding.FragmentHomeMyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_my is invalid. Received: " + tag);
        }
        case  com.hltd.qp.R.layout.fragment_home_page : {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/fragment_home_page_0")) {
            return new com.landezo.fullcomposition.databinding.FragmentHomePageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_page is invalid. Received: " + tag);
        }
        case  com.hltd.qp.R.layout.fragment_new_composition_write : {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/fragment_new_composition_write_0")) {
            return new com.landezo.fullcomposition.databinding.FragmentNewCompositionWriteBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_composition_write is invalid. Received: " + tag);
        }
        case  com.hltd.qp.R.layout.fragment_splash_one : {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/fragment_splash_one_0")) {
            return new com.landezo.fullcomposition.databinding.FragmentSplashOneBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash_one is invalid. Received: " + tag);
        }
        case  com.hltd.qp.R.layout.popup_material_info : {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/popup_material_info_0")) {
            return new com.landezo.fullcomposition.databinding.PopupMaterialInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for popup_material_info is invalid. Received: " + tag);
        }
        // popup_shared is the last listed id. Any id after it in the switch's reach, meaning any
        // id matching no label, drops to the null return below.
        case  com.hltd.qp.R.layout.popup_shared : {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if(tag.equals("layout/popup_shared_0")) {
            return new com.landezo.fullcomposition.databinding.PopupSharedBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for popup_shared is invalid. Received: " + tag);
        }
    }
    // Reached only for layout ids that match no case. The view is never examined on this path, so
    // even an untagged view yields null here rather than an exception.
    return null;
  }

  /**
   * This overload ignores both views and layoutId and returns null for every input, including a
   * null array. The per-case tag checks above do not apply to it.
   */
  @Override
  public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
    return null;
  }
  /**
   * Turns a root-view tag back into its layout resource id. It is the inverse of the tag check in
   * getDataBinder: each tag listed here is the exact string that getDataBinder accepts for the id
   * returned.
   */
  @Override
  public int getLayoutId(java.lang.String tag) {
    // A switch on a null String throws NullPointerException. This guard therefore makes a null tag
    // return 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // String cases match by String.equals, so matching is exact and case-sensitive, and the order
    // of entries does not matter. This list is ordered differently from getDataBinder but covers
    // the same 54 layouts.
    switch(tag) {
      // Worked trace: getLayoutId("layout/adapter_my_course_0") matches this first label and
      // returns the adapter_my_course layout id without checking any later case.
      case "layout/adapter_my_course_0": {
        return com.hltd.qp.R.layout.adapter_my_course;
      }
      case "layout/activity_my_history_0": {
        return com.hltd.qp.R.layout.activity_my_history;
      }
      case "layout/adapter_my_upload_composition_0": {
        return com.hltd.qp.R.layout.adapter_my_upload_composition;
      }
      case "layout/popup_material_info_0": {
        return com.hltd.qp.R.layout.popup_material_info;
      }
      case "layout/adapter_my_create_material_select_0": {
        return com.hltd.qp.R.layout.adapter_my_create_material_select;
      }
      // Near misses return 0. "layout/activity_web" lacks the _0 suffix, and
      // "layout/Activity_web_0" differs in case, so neither matches this label and both reach the
      // final return.
      case "layout/activity_web_0": {
        return com.hltd.qp.R.layout.activity_web;
      }
      case "layout/fragment_splash_one_0": {
        return com.hltd.qp.R.layout.fragment_splash_one;
      }
      case "layout/adapter_common_material_select_0": {
        return com.hltd.qp.R.layout.adapter_common_material_select;
      }
      case "layout/activity_select_material_list_0": {
        return com.hltd.qp.R.layout.activity_select_material_list;
      }
      case "layout/adapter_home_material_one_text_0": {
        return com.hltd.qp.R.layout.adapter_home_material_one_text;
      }
      case "layout/adapter_common_vedio_0": {
        return com.hltd.qp.R.layout.adapter_common_vedio;
      }
      case "layout/activity_my_course_0": {
        return com.hltd.qp.R.layout.activity_my_course;
      }
      case "layout/activity_video_play_0": {
        return com.hltd.qp.R.layout.activity_video_play;
      }
      case "layout/adapter_common_composition_img_0": {
        return com.hltd.qp.R.layout.adapter_common_composition_img;
      }
      case "layout/activity_my_info_0": {
        return com.hltd.qp.R.layout.activity_my_info;
      }
      case "layout/adapter_home_top_text_0": {
        return com.hltd.qp.R.layout.adapter_home_top_text;
      }
      case "layout/fragment_new_composition_write_0": {
        return com.hltd.qp.R.layout.fragment_new_composition_write;
      }
      case "layout/adapter_home_new_top_0": {
        return com.hltd.qp.R.layout.adapter_home_new_top;
      }
      // Round trip: "layout/activity_login_0" gives the activity_login id. Passing that id
      // together with a view carrying the same tag to getDataBinder returns a new
      // ActivityLoginBinding.
      case "layout/activity_login_0": {
        return com.hltd.qp.R.layout.activity_login;
      }
      case "layout/activity_home_page_0": {
        return com.hltd.qp.R.layout.activity_home_page;
      }
      case "layout/fragment_common_refresh_0": {
        return com.hltd.qp.R.layout.fragment_common_refresh;
      }
      case "layout/activity_pay_order_details_0": {
        return com.hltd.qp.R.layout.activity_pay_order_details;
      }
      case "layout/activity_input_code_0": {
        return com.hltd.qp.R.layout.activity_input_code;
      }
      case "layout/fragment_home_page_0": {
        return com.hltd.qp.R.layout.fragment_home_page;
      }
      case "layout/draw_left_discuss_0": {
        return com.hltd.qp.R.layout.draw_left_discuss;
      }
      case "layout/adapter_common_composition_0": {
        return com.hltd.qp.R.layout.adapter_common_composition;
      }
      case "layout/activity_feedback_0": {
        return com.hltd.qp.R.layout.activity_feedback;
      }
      case "layout/adapter_home_top_hot_text_0": {
        return com.hltd.qp.R.layout.adapter_home_top_hot_text;
      }
      case "layout/fragment_composition_write_discuss_0": {
        return com.hltd.qp.R.layout.fragment_composition_write_discuss;
      }
      case "layout/activity_pay_order_0": {
        return com.hltd.qp.R.layout.activity_pay_order;
      }
      case "layout/activity_about_seven_full_0": {
        return com.hltd.qp.R.layout.activity_about_seven_full;
      }
      case "layout/fragment_composition_write_0": {
        return com.hltd.qp.R.layout.fragment_composition_write;
      }
      case "layout/activity_push_0": {
        return com.hltd.qp.R.layout.activity_push;
      }
      case "layout/adapter_market_0": {
        return com.hltd.qp.R.layout.adapter_market;
      }
      case "layout/activity_setting_change_0": {
        return com.hltd.qp.R.layout.activity_setting_change;
      }
      case "layout/fragment_home_my_0": {
        return com.hltd.qp.R.layout.fragment_home_my;
      }
      case "layout/adapter_my_create_composition_0": {
        return com.hltd.qp.R.layout.adapter_my_create_composition;
      }
      case "layout/adapter_select_material_0": {
        return com.hltd.qp.R.layout.adapter_select_material;
      }
      case "layout/activity_my_upload_0": {
        return com.hltd.qp.R.layout.activity_my_upload;
      }
      case "layout/activity_my_create_0": {
        return com.hltd.qp.R.layout.activity_my_create;
      }
      case "layout/adapter_common_material_img_0": {
        return com.hltd.qp.R.layout.adapter_common_material_img;
      }
      case "layout/adapter_home_material_one_0": {
        return com.hltd.qp.R.layout.adapter_home_material_one;
      }
      case "layout/activity_splash_0": {
        return com.hltd.qp.R.layout.activity_splash;
      }
      case "layout/activity_new_composition_write_0": {
        return com.hltd.qp.R.layout.activity_new_composition_write;
      }
      // Each entry returns the same constant that labels its case in getDataBinder. If a tag here
      // pointed at a different layout, getDataBinder would receive that layout's id and reject the
      // view, because the tag would not equal the other layout's expected string.
      case "layout/draw_left_style_struct_0": {
        return com.hltd.qp.R.layout.draw_left_style_struct;
      }
      case "layout/activity_select_area_grade_0": {
        return com.hltd.qp.R.layout.activity_select_area_grade;
      }
      case "layout/adapter_pay_order_detail_one_0": {
        return com.hltd.qp.R.layout.adapter_pay_order_detail_one;
      }
      case "layout/adapter_pay_order_detail_two_0": {
        return com.hltd.qp.R.layout.adapter_pay_order_detail_two;
      }
      case "layout/adapter_common_material_0": {
        return com.hltd.qp.R.layout.adapter_common_material;
      }
      case "layout/fragment_home_material_select_0": {
        return com.hltd.qp.R.layout.fragment_home_material_select;
      }
      case "layout/adapter_my_upload_material_0": {
        return com.hltd.qp.R.layout.adapter_my_upload_material;
      }
      case "layout/popup_shared_0": {
        return com.hltd.qp.R.layout.popup_shared;
      }
      case "layout/adapter_my_create_material_0": {
        return com.hltd.qp.R.layout.adapter_my_create_material;
      }
      // fragment_home_material is the final entry. An unmatched tag leaves the switch after this
      // point.
      case "layout/fragment_home_material_0": {
        return com.hltd.qp.R.layout.fragment_home_material;
      }
    }
    // 0 serves as the "not found" value. Android never assigns 0 as a resource id, so this result
    // cannot be mistaken for a real layout.
    return 0;
  }
  /**
   * Returns the name stored for an id, using the id directly as an index into InnerBrLookup.sKeys.
   * Out-of-range ids give null instead of an exception.
   */
  @Override
  public String convertBrIdToString(int id) {
    // Both ends are checked, because indexing an array with a negative number or with one at or
    // past its length throws ArrayIndexOutOfBoundsException. With a one-entry table, every id
    // except 0 returns null here, for example -1 or 1.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    // For id 0 this returns "_all", the only name in the table.
    return InnerBrLookup.sKeys[id];
  }
    /**
     * Nested static holder for the name table. Java initializes it, and so builds sKeys, only on
     * the first access, which here happens inside convertBrIdToString.
     */
    private static class InnerBrLookup {
        /**
         * The position of each name in the array is its id, so the table must stay in id order. It
         * currently holds one element, so its length is 1 and the only valid id is 0.
         */
        static String[] sKeys = new String[]{
            "_all"};
    }
}
