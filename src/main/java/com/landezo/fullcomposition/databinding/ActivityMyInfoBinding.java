/*
 * Holds typed references to the views of the activity_my_info layout and tracks a dirty flag for a
 * layout with no bound expressions. The static inflate and bind methods are the entry points. Some
 * inflate overloads hand off to DataBindingUtil; the others inflate the layout themselves and pass
 * the result to bind, which checks the root's tag before running the constructor. The constructor
 * uses sViewsWithIds to place each view that has an id into a 27-slot array and copies the slots
 * into the fields. It then marks the binding dirty and asks for a rebind, and executeBindings
 * later clears that flag.
 */
package com.landezo.fullcomposition.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.landezo.fullcomposition.R;

public class ActivityMyInfoBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts, so mapBindings gets null and only walks this layout's own views.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps each view id to its slot in the array that mapBindings returns; slot 0 is left for
        // the root, which has no id entry, so numbering starts at 1.
        sViewsWithIds.put(R.id.frame, 1);
        sViewsWithIds.put(R.id.re_change_photo, 2);
        sViewsWithIds.put(R.id.tv_header_tip, 3);
        sViewsWithIds.put(R.id.image_arrow_one, 4);
        sViewsWithIds.put(R.id.image_header, 5);
        sViewsWithIds.put(R.id.re_change_nick, 6);
        sViewsWithIds.put(R.id.tv_nick_tip, 7);
        sViewsWithIds.put(R.id.tv_nick, 8);
        sViewsWithIds.put(R.id.image_arrow_two, 9);
        sViewsWithIds.put(R.id.re_change_school, 10);
        sViewsWithIds.put(R.id.tv_school_tip, 11);
        sViewsWithIds.put(R.id.tv_school, 12);
        sViewsWithIds.put(R.id.image_arrow_three, 13);
        sViewsWithIds.put(R.id.re_change_gradle, 14);
        sViewsWithIds.put(R.id.tv_grade_tip, 15);
        sViewsWithIds.put(R.id.tv_grade, 16);
        sViewsWithIds.put(R.id.image_arrow_four, 17);
        sViewsWithIds.put(R.id.re_change_area, 18);
        sViewsWithIds.put(R.id.tv_area_tip, 19);
        sViewsWithIds.put(R.id.tv_area, 20);
        sViewsWithIds.put(R.id.image_arrow_five, 21);
        sViewsWithIds.put(R.id.re_persionaily_alone, 22);
        sViewsWithIds.put(R.id.tv_persionaily_alone_tip, 23);
        sViewsWithIds.put(R.id.tv_persionaily_alone, 24);
        sViewsWithIds.put(R.id.image_arrow_six, 25);
        // Slot 26 is the highest, which is why the constructor asks mapBindings for 27 slots.
        sViewsWithIds.put(R.id.tv_login_out, 26);
    }
    // views
    @android.support.annotation.Nullable
    public final android.view.View frame;
    @android.support.annotation.NonNull
    public final android.widget.ImageView imageArrowFive;
    @android.support.annotation.NonNull
    public final android.widget.ImageView imageArrowFour;
    @android.support.annotation.NonNull
    public final android.widget.ImageView imageArrowOne;
    @android.support.annotation.NonNull
    public final android.widget.ImageView imageArrowSix;
    @android.support.annotation.NonNull
    public final android.widget.ImageView imageArrowThree;
    @android.support.annotation.NonNull
    public final android.widget.ImageView imageArrowTwo;
    @android.support.annotation.NonNull
    public final android.widget.ImageView imageHeader;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout reChangeArea;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout reChangeGradle;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout reChangeNick;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout reChangePhoto;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout reChangeSchool;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rePersionailyAlone;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvArea;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvAreaTip;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvGrade;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvGradeTip;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvHeaderTip;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvLoginOut;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvNick;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvNickTip;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvPersionailyAlone;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvPersionailyAloneTip;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvSchool;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvSchoolTip;

    /**
     * Passes 0 to the super constructor and registers no observable fields, which fits
     * onFieldChange returning false.
     */
    public ActivityMyInfoBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the views under root and stores each view whose id is in sViewsWithIds
        // at its mapped slot; e.g. the view with R.id.tv_login_out lands in bindings[26] and is
        // read into tvLoginOut below. The count 27 has to stay one above the highest slot, or that
        // slot would fall outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.frame = (android.view.View) bindings[1];
        this.imageArrowFive = (android.widget.ImageView) bindings[21];
        this.imageArrowFour = (android.widget.ImageView) bindings[17];
        this.imageArrowOne = (android.widget.ImageView) bindings[4];
        this.imageArrowSix = (android.widget.ImageView) bindings[25];
        this.imageArrowThree = (android.widget.ImageView) bindings[13];
        this.imageArrowTwo = (android.widget.ImageView) bindings[9];
        this.imageHeader = (android.widget.ImageView) bindings[5];
        // Slot 0 is the root view itself, found without an id entry.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's plain tag removes the layout tag string that bind checked, so
        // calling bind again on the same view fails its tag test.
        this.mboundView0.setTag(null);
        this.reChangeArea = (android.widget.RelativeLayout) bindings[18];
        this.reChangeGradle = (android.widget.RelativeLayout) bindings[14];
        this.reChangeNick = (android.widget.RelativeLayout) bindings[6];
        this.reChangePhoto = (android.widget.RelativeLayout) bindings[2];
        this.reChangeSchool = (android.widget.RelativeLayout) bindings[10];
        this.rePersionailyAlone = (android.widget.RelativeLayout) bindings[22];
        this.tvArea = (android.widget.TextView) bindings[20];
        this.tvAreaTip = (android.widget.TextView) bindings[19];
        this.tvGrade = (android.widget.TextView) bindings[16];
        this.tvGradeTip = (android.widget.TextView) bindings[15];
        this.tvHeaderTip = (android.widget.TextView) bindings[3];
        this.tvLoginOut = (android.widget.TextView) bindings[26];
        this.tvNick = (android.widget.TextView) bindings[8];
        this.tvNickTip = (android.widget.TextView) bindings[7];
        this.tvPersionailyAlone = (android.widget.TextView) bindings[24];
        this.tvPersionailyAloneTip = (android.widget.TextView) bindings[23];
        this.tvSchool = (android.widget.TextView) bindings[12];
        this.tvSchoolTip = (android.widget.TextView) bindings[11];
        // Runs only after every field is assigned, so the rebind requested by invalidateAll works
        // on a fully built binding.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the starting all-ones value of mDirtyFlags with the single bit 1, which is enough
     * because hasPendingBindings only tests for nonzero.
     */
    @Override
    public void invalidateAll() {
        // hasPendingBindings and executeBindings read and clear the same field under this same
        // monitor, so the write is guarded the same way.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction until executeBindings first clears the flag, and again after
     * each later invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps neither argument and reports true for every variableId.
     */
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // no bound expressions; only clear the dirty flags
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Uses the default DataBindingComponent; DataBindingUtil inflates activity_my_info under root,
     * attaching it only if attachToRoot is true, and returns the binding for it.
     */
    @android.support.annotation.NonNull
    public static ActivityMyInfoBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityMyInfoBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityMyInfoBinding>inflate(inflater, com.landezo.fullcomposition.R.layout.activity_my_info, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityMyInfoBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * parent, then goes through bind and its tag check.
     */
    @android.support.annotation.NonNull
    public static ActivityMyInfoBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.landezo.fullcomposition.R.layout.activity_my_info, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityMyInfoBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityMyInfoBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root of activity_my_info carries the tag string "layout/activity_my_info_0"; a view
        // from another layout, or one already bound (its tag was set to null), throws, e.g. with
        // the message "view tag isn't correct on view:null".
        if (!"layout/activity_my_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyInfoBinding(bindingComponent, view);
    }
}
