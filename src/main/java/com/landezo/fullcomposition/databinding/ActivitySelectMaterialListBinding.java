/*
 * Binds activity_select_material_list, whose views are found once by id and exposed as fields.
 * These are a RelativeLayout root, a ViewPager and two matching groups for material and
 * composition, each made of a LinearLayout, a TextView and a View. The lookup goes through the
 * static id table into nine slots. After that nothing is bound, so the only state is the dirty
 * flag that invalidateAll sets and executeBindings clears.
 */
package com.landezo.fullcomposition.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.View;
import android.view.ViewGroup;
import com.landezo.fullcomposition.R;

public class ActivitySelectMaterialListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final View frame;
    @NonNull
    public final RelativeLayout liAll;
    /**
     * liComposition and liMaterial each pair with a TextView and a View of the same prefix: slots
     * 2 to 4 hold the material group and slots 5 to 7 the composition group.
     */
    @NonNull
    public final LinearLayout liComposition;
    @NonNull
    public final LinearLayout liMaterial;
    @NonNull
    public final TextView tvComposition;
    @NonNull
    public final TextView tvMaterial;
    @NonNull
    public final View viewComposition;
    @NonNull
    public final View viewMaterial;
    /**
     * The ViewPager sits in the last slot, 8. This class sets no adapter or pages on it.
     */
    @NonNull
    public final ViewPager viewpager;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slots run from 1 to 8 with no gap. For example, R.id.tv_composition maps to 6, so
        // the view with that id lands in bindings[6] and becomes tvComposition.
        sViewsWithIds.put(R.id.frame, 1);
        sViewsWithIds.put(R.id.li_material, 2);
        sViewsWithIds.put(R.id.tv_material, 3);
        sViewsWithIds.put(R.id.view_material, 4);
        sViewsWithIds.put(R.id.li_composition, 5);
        sViewsWithIds.put(R.id.tv_composition, 6);
        sViewsWithIds.put(R.id.view_composition, 7);
        sViewsWithIds.put(R.id.viewpager, 8);
    }

    public ActivitySelectMaterialListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Uses nine slots: the root at 0 plus the eight ids in the table.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.frame = (View) bindings[1];
        this.liAll = (RelativeLayout) bindings[0];
        // Clears the layout tag on the root only; the other views are found by id, not by tag.
        this.liAll.setTag(null);
        this.liComposition = (LinearLayout) bindings[5];
        this.liMaterial = (LinearLayout) bindings[2];
        this.tvComposition = (TextView) bindings[6];
        this.tvMaterial = (TextView) bindings[3];
        this.viewComposition = (View) bindings[7];
        this.viewMaterial = (View) bindings[4];
        this.viewpager = (ViewPager) bindings[8];
        setRootTag(root);
        // Queues the first rebind; until it runs, hasPendingBindings reports true.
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
        // The constructor passes 0 observable fields to super, so no change can arrive and every
        // id falls through to false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySelectMaterialListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectMaterialListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySelectMaterialListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_select_material_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySelectMaterialListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectMaterialListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Calls bind() with a freshly inflated view of this same layout, whose root carries the
        // expected tag, so the check there passes. The three-argument inflate instead lets
        // DataBindingUtil create the binding.
        return bind(inflater.inflate(R.layout.activity_select_material_list, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySelectMaterialListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectMaterialListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_select_material_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySelectMaterialListBinding(bindingComponent, view);
    }
}
