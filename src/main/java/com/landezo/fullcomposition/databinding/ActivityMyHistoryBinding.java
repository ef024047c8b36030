/*
 * Binds the activity_my_history layout to typed, final view fields, in the same way as the
 * create-screen binding but with fewer views. A static table assigns 9 view ids to slots 1 to 9.
 * The constructor fills a 10-slot array from the root and casts each slot into a field. Static
 * inflate and bind factories produce instances. No variables or expressions exist, so binding only
 * sets and clears a dirty flag.
 */
package com.landezo.fullcomposition.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.landezo.fullcomposition.R;
import com.landezo.fullcomposition.library.view.UnSlideViewPager;

/**
 * A smaller set of views than the create binding, with the same id names but different slot
 * numbers.
 */
public class ActivityMyHistoryBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers differ from the create binding, e.g. viewpager is 9 here and 12 there. Each
        // file's casts must follow its own table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frame, 1);
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(R.id.li_material, 3);
        sViewsWithIds.put(R.id.tv_material, 4);
        sViewsWithIds.put(R.id.view_material, 5);
        sViewsWithIds.put(R.id.li_composition, 6);
        sViewsWithIds.put(R.id.tv_composition, 7);
        sViewsWithIds.put(R.id.view_composition, 8);
        sViewsWithIds.put(R.id.viewpager, 9);
    }
    // views
    @Nullable
    public final android.view.View frame;
    @NonNull
    public final android.widget.LinearLayout liAll;
    @NonNull
    public final android.widget.LinearLayout liComposition;
    @NonNull
    public final android.widget.LinearLayout liMaterial;
    @NonNull
    public final android.widget.TextView tvComposition;
    @NonNull
    public final android.widget.TextView tvMaterial;
    @NonNull
    public final android.view.View view;
    @NonNull
    public final android.view.View viewComposition;
    @NonNull
    public final android.view.View viewMaterial;
    @NonNull
    public final UnSlideViewPager viewpager;

    public ActivityMyHistoryBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: the root at index 0 plus the nine table entries.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.frame = (android.view.View) bindings[1];
        this.liAll = (android.widget.LinearLayout) bindings[0];
        // The layout tag is cleared once checked and mapped, and setRootTag then stores this
        // binding on the root view.
        this.liAll.setTag(null);
        this.liComposition = (android.widget.LinearLayout) bindings[6];
        this.liMaterial = (android.widget.LinearLayout) bindings[3];
        this.tvComposition = (android.widget.TextView) bindings[7];
        this.tvMaterial = (android.widget.TextView) bindings[4];
        this.view = (android.view.View) bindings[2];
        this.viewComposition = (android.view.View) bindings[8];
        this.viewMaterial = (android.view.View) bindings[5];
        this.viewpager = (com.landezo.fullcomposition.library.view.UnSlideViewPager) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks everything pending, and requestRebind asks the base class to
                // schedule executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value and stores nothing, since the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock; nothing else runs because no view depends on
        // a variable.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityMyHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityMyHistoryBinding>inflate(inflater, com.landezo.fullcomposition.R.layout.activity_my_history, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMyHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.landezo.fullcomposition.R.layout.activity_my_history, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMyHistoryBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyHistoryBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's root tag passes; a null or different tag throws a
        // RuntimeException naming the tag.
        if (!"layout/activity_my_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyHistoryBinding(bindingComponent, view);
    }
}
