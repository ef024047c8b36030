/*
 * Wraps the activity_home_page layout: a view pager, a radio group of custom radio buttons, and
 * many ImageViews, ScrollViews, TextViews and containers, plus two included layouts that carry
 * their own bindings. One pass over the inflated tree fills a 61-slot array. The root sits at slot
 * 0, the two includes at 1 and 2, and 58 ID-mapped views at 3 to 60, and each slot becomes a
 * public field. The two child bindings are the only observed fields, and a change in either sets
 * its own dirty bit. Invalidation, pending checks, the lifecycle owner and the execute pass are
 * all forwarded to both children.
 */
package com.landezo.fullcomposition.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.landezo.fullcomposition.R;

public class ActivityHomePageBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the full slot count of 61, the same count the constructor passes to
        // mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(61);
        // Both includes sit directly under slot 0, the root, and land in slots 1 and 2.
        // mapBindings stores a binding object, not a View, in those slots, which is why the
        // constructor casts them to binding classes.
        sIncludes.setIncludes(0,
            new String[] {"draw_left_style_struct", "draw_left_discuss"},
            new int[] {1, 2},
            new int[] {com.landezo.fullcomposition.R.layout.draw_left_style_struct,
                com.landezo.fullcomposition.R.layout.draw_left_discuss});
        // ID-mapped views start at slot 3 because slots 0 to 2 hold the root and the includes. For
        // example, R.id.viewpager maps to 3 and becomes the viewpager field, and
        // R.id.img_write_close takes 60, the highest slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewpager, 3);
        sViewsWithIds.put(R.id.view_bottom_one, 4);
        sViewsWithIds.put(R.id.view_bottom_two, 5);
        sViewsWithIds.put(R.id.view_center, 6);
        sViewsWithIds.put(R.id.img_center_circle, 7);
        sViewsWithIds.put(R.id.view_bottom, 8);
        sViewsWithIds.put(R.id.re_bottom, 9);
        sViewsWithIds.put(R.id.raido_group, 10);
        sViewsWithIds.put(R.id.main_one, 11);
        sViewsWithIds.put(R.id.main_two, 12);
        sViewsWithIds.put(R.id.main_three, 13);
        sViewsWithIds.put(R.id.main_four, 14);
        sViewsWithIds.put(R.id.main_five, 15);
        sViewsWithIds.put(R.id.main_two_one, 16);
        sViewsWithIds.put(R.id.re_right, 17);
        sViewsWithIds.put(R.id.view, 18);
        sViewsWithIds.put(R.id.li_view, 19);
        sViewsWithIds.put(R.id.view_draw, 20);
        sViewsWithIds.put(R.id.tv_draw_title, 21);
        sViewsWithIds.put(R.id.sc_all, 22);
        sViewsWithIds.put(R.id.view_draw_one, 23);
        sViewsWithIds.put(R.id.tv_idea_tip, 24);
        sViewsWithIds.put(R.id.re_arrow_idea, 25);
        sViewsWithIds.put(R.id.img_arrow_idea, 26);
        sViewsWithIds.put(R.id.sv_idea, 27);
        sViewsWithIds.put(R.id.li_idea, 28);
        sViewsWithIds.put(R.id.view_draw_two, 29);
        sViewsWithIds.put(R.id.tv_content_tip, 30);
        sViewsWithIds.put(R.id.re_arrow_content, 31);
        sViewsWithIds.put(R.id.img_arrow_content, 32);
        sViewsWithIds.put(R.id.sv_content, 33);
        sViewsWithIds.put(R.id.li_content, 34);
        sViewsWithIds.put(R.id.li_draw_bottom, 35);
        sViewsWithIds.put(R.id.tv_reset, 36);
        sViewsWithIds.put(R.id.tv_confirm, 37);
        sViewsWithIds.put(R.id.re_right_composition, 38);
        sViewsWithIds.put(R.id.view_composition, 39);
        sViewsWithIds.put(R.id.li_view_composition, 40);
        sViewsWithIds.put(R.id.view_draw_composition, 41);
        sViewsWithIds.put(R.id.tv_draw_title_composition, 42);
        sViewsWithIds.put(R.id.sc_all_composition, 43);
        sViewsWithIds.put(R.id.view_draw_one_composition, 44);
        sViewsWithIds.put(R.id.tv_idea_tip_composition, 45);
        sViewsWithIds.put(R.id.re_arrow_idea_composition, 46);
        sViewsWithIds.put(R.id.img_arrow_idea_composition, 47);
        sViewsWithIds.put(R.id.sv_idea_composition, 48);
        sViewsWithIds.put(R.id.li_idea_composition, 49);
        sViewsWithIds.put(R.id.li_draw_bottom_composition, 50);
        sViewsWithIds.put(R.id.tv_reset_composition, 51);
        sViewsWithIds.put(R.id.tv_confirm_composition, 52);
        sViewsWithIds.put(R.id.re_step_first, 53);
        sViewsWithIds.put(R.id.view_step_first, 54);
        sViewsWithIds.put(R.id.img_step_first, 55);
        sViewsWithIds.put(R.id.img_step_first_close, 56);
        sViewsWithIds.put(R.id.re_write, 57);
        sViewsWithIds.put(R.id.view_write, 58);
        sViewsWithIds.put(R.id.img_write, 59);
        sViewsWithIds.put(R.id.img_write_close, 60);
    }
    // views
    @NonNull
    public final android.widget.ImageView imgArrowContent;
    @NonNull
    public final android.widget.ImageView imgArrowIdea;
    @NonNull
    public final android.widget.ImageView imgArrowIdeaComposition;
    @NonNull
    public final android.widget.ImageView imgCenterCircle;
    @NonNull
    public final android.widget.ImageView imgStepFirst;
    @NonNull
    public final android.widget.ImageView imgStepFirstClose;
    @NonNull
    public final android.widget.ImageView imgWrite;
    @NonNull
    public final android.widget.ImageView imgWriteClose;
    /**
     * Binding of the draw_left_style_struct include, read from slot 1. onFieldChange treats local
     * field 1 as this binding.
     */
    @Nullable
    public final DrawLeftStyleStructBinding layoutLeft;
    /**
     * Binding of the draw_left_discuss include, read from slot 2. onFieldChange treats local field
     * 0 as this binding.
     */
    @Nullable
    public final DrawLeftDiscussBinding layoutLeftDiscuss;
    @NonNull
    public final android.widget.RelativeLayout liAll;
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
    public final android.widget.LinearLayout liView;
    @NonNull
    public final android.widget.LinearLayout liViewComposition;
    @NonNull
    public final com.landezo.fullcomposition.library.view.MyRadioButton mainFive;
    @NonNull
    public final com.landezo.fullcomposition.library.view.MyRadioButton mainFour;
    @NonNull
    public final com.landezo.fullcomposition.library.view.MyRadioButton mainOne;
    @NonNull
    public final com.landezo.fullcomposition.library.view.MyRadioButton mainThree;
    @NonNull
    public final com.landezo.fullcomposition.library.view.MyRadioButton mainTwo;
    @NonNull
    public final com.landezo.fullcomposition.library.view.MyRadioButton mainTwoOne;
    @NonNull
    public final android.widget.RadioGroup raidoGroup;
    @NonNull
    public final android.widget.RelativeLayout reArrowContent;
    @NonNull
    public final android.widget.RelativeLayout reArrowIdea;
    @NonNull
    public final android.widget.RelativeLayout reArrowIdeaComposition;
    @NonNull
    public final android.widget.RelativeLayout reBottom;
    @NonNull
    public final android.widget.RelativeLayout reRight;
    @NonNull
    public final android.widget.RelativeLayout reRightComposition;
    @NonNull
    public final android.widget.RelativeLayout reStepFirst;
    @NonNull
    public final android.widget.RelativeLayout reWrite;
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
    public final android.widget.TextView tvReset;
    @NonNull
    public final android.widget.TextView tvResetComposition;
    @NonNull
    public final android.view.View view;
    @NonNull
    public final android.view.View viewBottom;
    @NonNull
    public final android.widget.ImageView viewBottomOne;
    @NonNull
    public final android.widget.ImageView viewBottomTwo;
    @NonNull
    public final android.view.View viewCenter;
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
    public final android.view.View viewStepFirst;
    @NonNull
    public final android.view.View viewWrite;
    @NonNull
    public final com.landezo.fullcomposition.library.view.UnSlideViewPager viewpager;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityHomePageBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observed-field slots in the base class, one per included binding.
        // These are the local ids that onFieldChange switches on.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds);
        this.imgArrowContent = (android.widget.ImageView) bindings[32];
        this.imgArrowIdea = (android.widget.ImageView) bindings[26];
        this.imgArrowIdeaComposition = (android.widget.ImageView) bindings[47];
        this.imgCenterCircle = (android.widget.ImageView) bindings[7];
        this.imgStepFirst = (android.widget.ImageView) bindings[55];
        this.imgStepFirstClose = (android.widget.ImageView) bindings[56];
        this.imgWrite = (android.widget.ImageView) bindings[59];
        this.imgWriteClose = (android.widget.ImageView) bindings[60];
        this.layoutLeft = (DrawLeftStyleStructBinding) bindings[1];
        // Registers this binding as the child's container, so a rebind request from the child is
        // routed here. Both child fields are assigned before invalidateAll, at the end of the
        // constructor, calls into them.
        setContainedBinding(this.layoutLeft);
        this.layoutLeftDiscuss = (DrawLeftDiscussBinding) bindings[2];
        setContainedBinding(this.layoutLeftDiscuss);
        this.liAll = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag after mapping, so a later bind on this same root would fail
        // the tag check.
        this.liAll.setTag(null);
        this.liContent = (android.widget.LinearLayout) bindings[34];
        this.liDrawBottom = (android.widget.LinearLayout) bindings[35];
        this.liDrawBottomComposition = (android.widget.LinearLayout) bindings[50];
        this.liIdea = (android.widget.LinearLayout) bindings[28];
        this.liIdeaComposition = (android.widget.LinearLayout) bindings[49];
        this.liView = (android.widget.LinearLayout) bindings[19];
        this.liViewComposition = (android.widget.LinearLayout) bindings[40];
        this.mainFive = (com.landezo.fullcomposition.library.view.MyRadioButton) bindings[15];
        this.mainFour = (com.landezo.fullcomposition.library.view.MyRadioButton) bindings[14];
        this.mainOne = (com.landezo.fullcomposition.library.view.MyRadioButton) bindings[11];
        this.mainThree = (com.landezo.fullcomposition.library.view.MyRadioButton) bindings[13];
        this.mainTwo = (com.landezo.fullcomposition.library.view.MyRadioButton) bindings[12];
        this.mainTwoOne = (com.landezo.fullcomposition.library.view.MyRadioButton) bindings[16];
        this.raidoGroup = (android.widget.RadioGroup) bindings[10];
        this.reArrowContent = (android.widget.RelativeLayout) bindings[31];
        this.reArrowIdea = (android.widget.RelativeLayout) bindings[25];
        this.reArrowIdeaComposition = (android.widget.RelativeLayout) bindings[46];
        this.reBottom = (android.widget.RelativeLayout) bindings[9];
        this.reRight = (android.widget.RelativeLayout) bindings[17];
        this.reRightComposition = (android.widget.RelativeLayout) bindings[38];
        this.reStepFirst = (android.widget.RelativeLayout) bindings[53];
        this.reWrite = (android.widget.RelativeLayout) bindings[57];
        this.scAll = (android.widget.ScrollView) bindings[22];
        this.scAllComposition = (android.widget.ScrollView) bindings[43];
        this.svContent = (android.widget.ScrollView) bindings[33];
        this.svIdea = (android.widget.ScrollView) bindings[27];
        this.svIdeaComposition = (android.widget.ScrollView) bindings[48];
        this.tvConfirm = (android.widget.TextView) bindings[37];
        this.tvConfirmComposition = (android.widget.TextView) bindings[52];
        this.tvContentTip = (android.widget.TextView) bindings[30];
        this.tvDrawTitle = (android.widget.TextView) bindings[21];
        this.tvDrawTitleComposition = (android.widget.TextView) bindings[42];
        this.tvIdeaTip = (android.widget.TextView) bindings[24];
        this.tvIdeaTipComposition = (android.widget.TextView) bindings[45];
        this.tvReset = (android.widget.TextView) bindings[36];
        this.tvResetComposition = (android.widget.TextView) bindings[51];
        this.view = (android.view.View) bindings[18];
        this.viewBottom = (android.view.View) bindings[8];
        this.viewBottomOne = (android.widget.ImageView) bindings[4];
        this.viewBottomTwo = (android.widget.ImageView) bindings[5];
        this.viewCenter = (android.view.View) bindings[6];
        this.viewComposition = (android.view.View) bindings[39];
        this.viewDraw = (android.view.View) bindings[20];
        this.viewDrawComposition = (android.view.View) bindings[41];
        this.viewDrawOne = (android.view.View) bindings[23];
        this.viewDrawOneComposition = (android.view.View) bindings[44];
        this.viewDrawTwo = (android.view.View) bindings[29];
        this.viewStepFirst = (android.view.View) bindings[54];
        this.viewWrite = (android.view.View) bindings[58];
        this.viewpager = (com.landezo.fullcomposition.library.view.UnSlideViewPager) bindings[3];
        setRootTag(root);
        // Sets this binding's flag and both children's flags, so the first execute pass binds all
        // three.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full invalidation. 0x1 and 0x2 are the per-child bits set by
                // onChangeLayoutLeftDiscuss and onChangeLayoutLeft.
                mDirtyFlags = 0x4L;
        }
        // Children are invalidated too, so their own flags are set and the execute pass rebinds
        // them along with this binding.
        layoutLeft.invalidateAll();
        layoutLeftDiscuss.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own flags first. Any nonzero value counts, including the
            // initial -1 with every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Then checks each child, so pending work inside an include also counts as pending here.
        if (layoutLeft.hasPendingBindings()) {
            return true;
        }
        if (layoutLeftDiscuss.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Hands the same owner to both children, so all three bindings share one lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        layoutLeft.setLifecycleOwner(lifecycleOwner);
        layoutLeftDiscuss.setLifecycleOwner(lifecycleOwner);
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the discuss include and 1 the style-struct include. Any other id returns
        // false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutLeftDiscuss((DrawLeftDiscussBinding) object, fieldId);
            case 1 :
                return onChangeLayoutLeft((DrawLeftStyleStructBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the base class the change was handled and a rebind should be requested.
     * Other field ids return false and leave the flags alone.
     */
    private boolean onChangeLayoutLeftDiscuss(DrawLeftDiscussBinding LayoutLeftDiscuss, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs in 0x1 instead of assigning it, so a pending 0x2 or 0x4 is kept.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same shape as the discuss handler but with bit 0x2. For example, starting from 0, a
     * whole-binding change here leaves mDirtyFlags at 0x2, and hasPendingBindings then returns
     * true.
     */
    private boolean onChangeLayoutLeft(DrawLeftStyleStructBinding LayoutLeft, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock shared with invalidateAll and both change
            // handlers, so a bit set after this point survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view of this layout is bound to data, so the pass consists of running each child's
        // pending bindings through the base helper.
        executeBindingsOn(layoutLeft);
        executeBindingsOn(layoutLeftDiscuss);
    }
    @NonNull
    public static ActivityHomePageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHomePageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaching only if attachToRoot is true, and builds
        // the binding from the tagged root.
        return android.databinding.DataBindingUtil.<ActivityHomePageBinding>inflate(inflater, com.landezo.fullcomposition.R.layout.activity_home_page, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityHomePageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHomePageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no container layout params, then binds
        // through the tag check.
        return bind(inflater.inflate(com.landezo.fullcomposition.R.layout.activity_home_page, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityHomePageBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHomePageBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not exactly "layout/activity_home_page_0", a null tag
        // included, by throwing with the tag found.
        if (!"layout/activity_home_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHomePageBinding(bindingComponent, view);
    }
}
