/*
 * Binds the activity_select_area_grade layout by looking up 28 views by id once, at construction,
 * and exposing them as public final fields. The RelativeLayout root takes slot 0, and the rest
 * come from the id table in the static block. That table, the slot count passed to mapBindings and
 * the casts in the constructor must all agree. No variables or observable fields are bound, so a
 * rebind only clears the dirty flag.
 */
package com.landezo.fullcomposition.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.View;
import android.view.ViewGroup;
import com.landezo.fullcomposition.R;

public class ActivitySelectAreaGradeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final View frame;
    @NonNull
    public final ImageView imagePleaseQianArrow;
    @NonNull
    public final ImageView imageQianArrow;
    @NonNull
    public final RelativeLayout liAll;
    @NonNull
    public final LinearLayout liSelectArea;
    @NonNull
    public final RelativeLayout reSelectArea;
    @NonNull
    public final TextView tvBigTip;
    /**
     * The twelve grade TextViews, tvGradeOne to tvGradeTwlve, sit in consecutive slots 8 to 19;
     * for example, tvGradeFive is bindings[12].
     */
    @NonNull
    public final TextView tvGradeEight;
    @NonNull
    public final TextView tvGradeEleven;
    @NonNull
    public final TextView tvGradeFive;
    @NonNull
    public final TextView tvGradeFour;
    @NonNull
    public final TextView tvGradeNine;
    @NonNull
    public final TextView tvGradeOne;
    @NonNull
    public final TextView tvGradeSeven;
    @NonNull
    public final TextView tvGradeSix;
    @NonNull
    public final TextView tvGradeTen;
    @NonNull
    public final TextView tvGradeThree;
    @NonNull
    public final TextView tvGradeTwlve;
    @NonNull
    public final TextView tvGradeTwo;
    @NonNull
    public final TextView tvLittleTip;
    @NonNull
    public final TextView tvMiddleTip;
    @NonNull
    public final TextView tvOpen;
    @NonNull
    public final TextView tvPleaseSelectArea;
    @NonNull
    public final TextView tvSelectAgeTip;
    @NonNull
    public final TextView tvSelectAreaTip;
    @NonNull
    public final TextView tvSelectCity;
    @NonNull
    public final TextView tvSelectGradeTip;
    @NonNull
    public final TextView tvSelectProvince;
    @NonNull
    public final TextView tvTeachDifferTip;
    /**
     * Starting at -1 sets every bit. The constructor's invalidateAll then leaves only 0x1, and
     * executeBindings drops the value to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array. mapBindings walks the view tree
        // and stores each view found with a listed id at that slot. The slots run from 1 to 28
        // without gaps, because slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame, 1);
        sViewsWithIds.put(R.id.tv_big_tip, 2);
        sViewsWithIds.put(R.id.tv_middle_tip, 3);
        sViewsWithIds.put(R.id.tv_little_tip, 4);
        sViewsWithIds.put(R.id.tv_select_grade_tip, 5);
        sViewsWithIds.put(R.id.tv_select_age_tip, 6);
        sViewsWithIds.put(R.id.tv_teach_differ_tip, 7);
        sViewsWithIds.put(R.id.tv_grade_one, 8);
        sViewsWithIds.put(R.id.tv_grade_two, 9);
        sViewsWithIds.put(R.id.tv_grade_three, 10);
        sViewsWithIds.put(R.id.tv_grade_four, 11);
        sViewsWithIds.put(R.id.tv_grade_five, 12);
        sViewsWithIds.put(R.id.tv_grade_six, 13);
        sViewsWithIds.put(R.id.tv_grade_seven, 14);
        sViewsWithIds.put(R.id.tv_grade_eight, 15);
        sViewsWithIds.put(R.id.tv_grade_nine, 16);
        sViewsWithIds.put(R.id.tv_grade_ten, 17);
        sViewsWithIds.put(R.id.tv_grade_eleven, 18);
        sViewsWithIds.put(R.id.tv_grade_twlve, 19);
        sViewsWithIds.put(R.id.tv_select_area_tip, 20);
        sViewsWithIds.put(R.id.re_select_area, 21);
        sViewsWithIds.put(R.id.tv_please_select_area, 22);
        sViewsWithIds.put(R.id.image_please_qian_arrow, 23);
        sViewsWithIds.put(R.id.li_select_area, 24);
        sViewsWithIds.put(R.id.tv_select_province, 25);
        sViewsWithIds.put(R.id.tv_select_city, 26);
        sViewsWithIds.put(R.id.image_qian_arrow, 27);
        sViewsWithIds.put(R.id.tv_open, 28);
    }

    public ActivitySelectAreaGradeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Passes 29 slots: one root plus 28 ids. A new id needs a slot below this count, or the
        // array cannot hold its view.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        // Each cast must match the view's class in the XML. frame is read as a plain View, so any
        // view type works there. The other fields throw ClassCastException if the layout changes
        // their type.
        this.frame = (View) bindings[1];
        this.imagePleaseQianArrow = (ImageView) bindings[23];
        this.imageQianArrow = (ImageView) bindings[27];
        // Slot 0 is always the root. Only the root has its tag cleared, because only the root
        // carries the layout tag that bind() checks.
        this.liAll = (RelativeLayout) bindings[0];
        this.liAll.setTag(null);
        this.liSelectArea = (LinearLayout) bindings[24];
        this.reSelectArea = (RelativeLayout) bindings[21];
        this.tvBigTip = (TextView) bindings[2];
        this.tvGradeEight = (TextView) bindings[15];
        this.tvGradeEleven = (TextView) bindings[18];
        this.tvGradeFive = (TextView) bindings[12];
        this.tvGradeFour = (TextView) bindings[11];
        this.tvGradeNine = (TextView) bindings[16];
        this.tvGradeOne = (TextView) bindings[8];
        this.tvGradeSeven = (TextView) bindings[14];
        this.tvGradeSix = (TextView) bindings[13];
        this.tvGradeTen = (TextView) bindings[17];
        this.tvGradeThree = (TextView) bindings[10];
        this.tvGradeTwlve = (TextView) bindings[19];
        this.tvGradeTwo = (TextView) bindings[9];
        this.tvLittleTip = (TextView) bindings[4];
        this.tvMiddleTip = (TextView) bindings[3];
        this.tvOpen = (TextView) bindings[28];
        this.tvPleaseSelectArea = (TextView) bindings[22];
        this.tvSelectAgeTip = (TextView) bindings[6];
        this.tvSelectAreaTip = (TextView) bindings[20];
        this.tvSelectCity = (TextView) bindings[26];
        this.tvSelectGradeTip = (TextView) bindings[5];
        this.tvSelectProvince = (TextView) bindings[25];
        this.tvTeachDifferTip = (TextView) bindings[7];
        // Stores this binding on the root so that DataBindingUtil.getBinding(root) returns it.
        // invalidateAll then queues the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until executeBindings runs, and again after each
        // invalidateAll.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and resets the flags under the same lock as invalidateAll, so a flag set
            // meanwhile is not lost; no view is touched afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySelectAreaGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectAreaGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySelectAreaGradeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_select_area_grade, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySelectAreaGradeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectAreaGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout_ parameters are dropped. This matters if
        // the view is later added to a container.
        return bind(inflater.inflate(R.layout.activity_select_area_grade, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySelectAreaGradeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectAreaGradeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view that is not the root of activity_select_area_grade, since only that
        // root carries "layout/activity_select_area_grade_0". The constructor clears that tag, so
        // passing the same view to this method a second time also ends here with the exception.
        if (!"layout/activity_select_area_grade_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySelectAreaGradeBinding(bindingComponent, view);
    }
}
