/*
 * Binds the activity_my_create layout to typed, final view fields; the layout has no variables or
 * binding expressions. A static table assigns each of 48 view ids a slot index. The constructor
 * has the data binding base class fill a 49-slot array from the root view, then casts each slot
 * into a field. Instances come from the static inflate and bind factories. The rebind cycle only
 * tracks a dirty flag: construction ends in invalidateAll, which marks a pending bind and requests
 * one, and executeBindings later clears it without touching any view.
 */
package com.landezo.fullcomposition.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.landezo.fullcomposition.R;
import com.landezo.fullcomposition.library.view.UnSlideViewPager;

/**
 * Most fields with a Composition suffix mirror a field without it. The content-panel views
 * (svContent, liContent, reArrowContent, imgArrowContent, tvContentTip, viewDrawTwo) exist only in
 * the unsuffixed set.
 */
public class ActivityMyCreateBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because the layout has no included layouts that need their own nested binding.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indices in the array the constructor receives.
        // Slot 0 is kept for the root view, so the values run 1 to 48, and this is why the
        // constructor asks for 49 slots. A new view needs the next unused index and a larger slot
        // count, or it is left out or overwrites a slot.
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: R.id.frame maps to 1, so bindings[1] becomes the frame field below.
        sViewsWithIds.put(R.id.frame, 1);
        sViewsWithIds.put(R.id.re_top, 2);
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.li_material, 4);
        sViewsWithIds.put(R.id.tv_material, 5);
        sViewsWithIds.put(R.id.view_material, 6);
        sViewsWithIds.put(R.id.li_composition, 7);
        sViewsWithIds.put(R.id.tv_composition, 8);
        sViewsWithIds.put(R.id.view_composition, 9);
        sViewsWithIds.put(R.id.tv_add, 10);
        sViewsWithIds.put(R.id.view_top_line, 11);
        sViewsWithIds.put(R.id.viewpager, 12);
        sViewsWithIds.put(R.id.re_right, 13);
        sViewsWithIds.put(R.id.view_right, 14);
        sViewsWithIds.put(R.id.li_view, 15);
        sViewsWithIds.put(R.id.view_draw, 16);
        sViewsWithIds.put(R.id.tv_draw_title, 17);
        sViewsWithIds.put(R.id.sc_all, 18);
        sViewsWithIds.put(R.id.view_draw_one, 19);
        sViewsWithIds.put(R.id.tv_idea_tip, 20);
        sViewsWithIds.put(R.id.re_arrow_idea, 21);
        sViewsWithIds.put(R.id.img_arrow_idea, 22);
        sViewsWithIds.put(R.id.sv_idea, 23);
        sViewsWithIds.put(R.id.li_idea, 24);
        sViewsWithIds.put(R.id.view_draw_two, 25);
        sViewsWithIds.put(R.id.tv_content_tip, 26);
        sViewsWithIds.put(R.id.re_arrow_content, 27);
        sViewsWithIds.put(R.id.img_arrow_content, 28);
        sViewsWithIds.put(R.id.sv_content, 29);
        sViewsWithIds.put(R.id.li_content, 30);
        sViewsWithIds.put(R.id.li_draw_bottom, 31);
        sViewsWithIds.put(R.id.tv_reset, 32);
        sViewsWithIds.put(R.id.tv_confirm, 33);
        sViewsWithIds.put(R.id.re_right_composition, 34);
        sViewsWithIds.put(R.id.view_right_composition, 35);
        sViewsWithIds.put(R.id.li_view_composition, 36);
        sViewsWithIds.put(R.id.view_draw_composition, 37);
        sViewsWithIds.put(R.id.tv_draw_title_composition, 38);
        sViewsWithIds.put(R.id.sc_all_composition, 39);
        sViewsWithIds.put(R.id.view_draw_one_composition, 40);
        sViewsWithIds.put(R.id.tv_idea_tip_composition, 41);
        sViewsWithIds.put(R.id.re_arrow_idea_composition, 42);
        sViewsWithIds.put(R.id.img_arrow_idea_composition, 43);
        sViewsWithIds.put(R.id.sv_idea_composition, 44);
        sViewsWithIds.put(R.id.li_idea_composition, 45);
        sViewsWithIds.put(R.id.li_draw_bottom_composition, 46);
        sViewsWithIds.put(R.id.tv_reset_composition, 47);
        sViewsWithIds.put(R.id.tv_confirm_composition, 48);
    }
    // views
    @Nullable
    public final android.view.View frame;
    @NonNull
    public final android.widget.ImageView imgArrowContent;
    @NonNull
    public final android.widget.ImageView imgArrowIdea;
    @NonNull
    public final android.widget.ImageView imgArrowIdeaComposition;
    /**
     * Root of the layout; it fills slot 0 and has no entry in the id table.
     */
    @NonNull
    public final android.widget.RelativeLayout liAll;
    @NonNull
    public final android.widget.LinearLayout liComposition;
    @NonNull
    public final android.widget.LinearLayout liContent;
    @NonNull
    public final android.widget.LinearLayout liDrawBottom;
    @NonNull
    public final android.widget.LinearLayout liDrawBottomComposition;
    @NonNull
    public final android.widget.LinearLayout liIdea;
    @NonNull
    public final android.widget.LinearLayout liIdeaComposition;
    @NonNull
    public final android.widget.LinearLayout liMaterial;
    @NonNull
    public final android.widget.LinearLayout liView;
    @NonNull
    public final android.widget.LinearLayout liViewComposition;
    @NonNull
    public final android.widget.RelativeLayout reArrowContent;
    @NonNull
    public final android.widget.RelativeLayout reArrowIdea;
    @NonNull
    public final android.widget.RelativeLayout reArrowIdeaComposition;
    @NonNull
    public final android.widget.RelativeLayout reRight;
    @NonNull
    public final android.widget.RelativeLayout reRightComposition;
    @NonNull
    public final android.widget.RelativeLayout reTop;
    @NonNull
    public final android.widget.ScrollView scAll;
    @NonNull
    public final android.widget.ScrollView scAllComposition;
    @NonNull
    public final android.widget.ScrollView svContent;
    @NonNull
    public final android.widget.ScrollView svIdea;
    @NonNull
    public final android.widget.ScrollView svIdeaComposition;
    @NonNull
    public final android.widget.TextView tvAdd;
    @NonNull
    public final android.widget.TextView tvComposition;
    @NonNull
    public final android.widget.TextView tvConfirm;
    @NonNull
    public final android.widget.TextView tvConfirmComposition;
    @NonNull
    public final android.widget.TextView tvContentTip;
    @NonNull
    public final android.widget.TextView tvDrawTitle;
    @NonNull
    public final android.widget.TextView tvDrawTitleComposition;
    @NonNull
    public final android.widget.TextView tvIdeaTip;
    @NonNull
    public final android.widget.TextView tvIdeaTipComposition;
    @NonNull
    public final android.widget.TextView tvMaterial;
    @NonNull
    public final android.widget.TextView tvReset;
    @NonNull
    public final android.widget.TextView tvResetComposition;
    @NonNull
    public final android.view.View view;
    @NonNull
    public final android.view.View viewComposition;
    @NonNull
    public final android.view.View viewDraw;
    @NonNull
    public final android.view.View viewDrawComposition;
    @NonNull
    public final android.view.View viewDrawOne;
    @NonNull
    public final android.view.View viewDrawOneComposition;
    @NonNull
    public final android.view.View viewDrawTwo;
    @NonNull
    public final android.view.View viewMaterial;
    @NonNull
    public final android.view.View viewRight;
    @NonNull
    public final android.view.View viewRightComposition;
    @NonNull
    public final android.view.View viewTopLine;
    /**
     * Project view class; the cast in the constructor throws ClassCastException if the view with
     * id viewpager in the layout is of another type.
     */
    @NonNull
    public final UnSlideViewPager viewpager;

    /**
     * The third argument 0 tells the base class there are no observable fields to track, which
     * matches onFieldChange never reacting.
     */
    public ActivityMyCreateBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The base class walks the view tree from root and stores each view whose id appears in
        // sViewsWithIds at that id's index, with the tagged root at index 0. Each cast below must
        // use the same index as the table, e.g. tv_add is 10 and so bindings[10].
        final Object[] bindings = mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds);
        this.frame = (android.view.View) bindings[1];
        this.imgArrowContent = (android.widget.ImageView) bindings[28];
        this.imgArrowIdea = (android.widget.ImageView) bindings[22];
        this.imgArrowIdeaComposition = (android.widget.ImageView) bindings[43];
        this.liAll = (android.widget.RelativeLayout) bindings[0];
        // The root's layout tag has been checked in bind and used for the mapping, so it is
        // cleared here. Then setRootTag attaches this binding to the root so later lookups on that
        // view can find it.
        this.liAll.setTag(null);
        this.liComposition = (android.widget.LinearLayout) bindings[7];
        this.liContent = (android.widget.LinearLayout) bindings[30];
        this.liDrawBottom = (android.widget.LinearLayout) bindings[31];
        this.liDrawBottomComposition = (android.widget.LinearLayout) bindings[46];
        this.liIdea = (android.widget.LinearLayout) bindings[24];
        this.liIdeaComposition = (android.widget.LinearLayout) bindings[45];
        this.liMaterial = (android.widget.LinearLayout) bindings[4];
        this.liView = (android.widget.LinearLayout) bindings[15];
        this.liViewComposition = (android.widget.LinearLayout) bindings[36];
        this.reArrowContent = (android.widget.RelativeLayout) bindings[27];
        this.reArrowIdea = (android.widget.RelativeLayout) bindings[21];
        this.reArrowIdeaComposition = (android.widget.RelativeLayout) bindings[42];
        this.reRight = (android.widget.RelativeLayout) bindings[13];
        this.reRightComposition = (android.widget.RelativeLayout) bindings[34];
        this.reTop = (android.widget.RelativeLayout) bindings[2];
        this.scAll = (android.widget.ScrollView) bindings[18];
        this.scAllComposition = (android.widget.ScrollView) bindings[39];
        this.svContent = (android.widget.ScrollView) bindings[29];
        this.svIdea = (android.widget.ScrollView) bindings[23];
        this.svIdeaComposition = (android.widget.ScrollView) bindings[44];
        this.tvAdd = (android.widget.TextView) bindings[10];
        this.tvComposition = (android.widget.TextView) bindings[8];
        this.tvConfirm = (android.widget.TextView) bindings[33];
        this.tvConfirmComposition = (android.widget.TextView) bindings[48];
        this.tvContentTip = (android.widget.TextView) bindings[26];
        this.tvDrawTitle = (android.widget.TextView) bindings[17];
        this.tvDrawTitleComposition = (android.widget.TextView) bindings[38];
        this.tvIdeaTip = (android.widget.TextView) bindings[20];
        this.tvIdeaTipComposition = (android.widget.TextView) bindings[41];
        this.tvMaterial = (android.widget.TextView) bindings[5];
        this.tvReset = (android.widget.TextView) bindings[32];
        this.tvResetComposition = (android.widget.TextView) bindings[47];
        this.view = (android.view.View) bindings[3];
        this.viewComposition = (android.view.View) bindings[9];
        this.viewDraw = (android.view.View) bindings[16];
        this.viewDrawComposition = (android.view.View) bindings[37];
        this.viewDrawOne = (android.view.View) bindings[19];
        this.viewDrawOneComposition = (android.view.View) bindings[40];
        this.viewDrawTwo = (android.view.View) bindings[25];
        this.viewMaterial = (android.view.View) bindings[6];
        this.viewRight = (android.view.View) bindings[14];
        this.viewRightComposition = (android.view.View) bindings[35];
        this.viewTopLine = (android.view.View) bindings[11];
        this.viewpager = (com.landezo.fullcomposition.library.view.UnSlideViewPager) bindings[12];
        setRootTag(root);
        // Schedules the first bind pass so that hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags happens under the lock on this, so a bind pass and
        // an invalidate on different threads cannot lose an update.
        synchronized(this) {
                // A single bit stands for everything invalid; with no variables there is nothing
                // finer to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is from invalidateAll until executeBindings clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value and reports success without storing anything, since the layout
        // declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so no field change ever asks for a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step so an invalidate arriving mid-pass
        // sets fresh bits. The mDirtyFlags field starts as all ones, is set up after the super
        // constructor returns, and is narrowed to 1 by invalidateAll. The copied value drives
        // nothing here because no view is bound to an expression.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Same as the four-argument form using the process-wide default binding component.
     */
    @NonNull
    public static ActivityMyCreateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates activity_my_create and returns the binding for that layout id. With
     * a parent and attachToRoot false, the parent only supplies layout parameters, as in
     * LayoutInflater.
     */
    @NonNull
    public static ActivityMyCreateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityMyCreateBinding>inflate(inflater, com.landezo.fullcomposition.R.layout.activity_my_create, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so root layout parameters from the XML are not resolved against a
     * container.
     */
    @NonNull
    public static ActivityMyCreateBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached and then goes through bind, so the layout tag check still applies.
     */
    @NonNull
    public static ActivityMyCreateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.landezo.fullcomposition.R.layout.activity_my_create, null, false), bindingComponent);
    }
    /**
     * Wraps an already inflated activity_my_create view using the default binding component.
     */
    @NonNull
    public static ActivityMyCreateBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyCreateBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The literal is the receiver so a null tag fails the check instead of throwing
        // NullPointerException. Any tag other than this layout's root tag, including null, raises
        // a RuntimeException that shows the tag (null prints as "null").
        if (!"layout/activity_my_create_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyCreateBinding(bindingComponent, view);
    }
}
