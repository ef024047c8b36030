/*
 * Wraps the fragment_common_refresh layout: a root LinearLayout with a SwipeRefreshLayout in slot
 * 1 and a RecyclerView in slot 2, found once at construction and kept as fields. Static inflate
 * methods reach the constructor through bind, after a tag check, or hand the layout id to
 * DataBindingUtil.inflate. mDirtyFlags, guarded by the instance lock, only records whether a
 * rebind is pending, since the layout binds no variables.
 */
package com.landezo.fullcomposition.databinding;

import android.support.annotation.Nullable;
import android.view.View;

import com.landezo.fullcomposition.R;

public class FragmentCommonRefreshBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root. For example, R.id.recycler_view maps to slot 2, which the
        // constructor stores as recyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @android.support.annotation.NonNull
    public final android.support.v4.widget.SwipeRefreshLayout refreshLayout;

    /**
     * The initial -1 sets every bit, so a rebind counts as pending from construction. 0x1 is the
     * only flag invalidateAll sets.
     */
    private long mDirtyFlags = -1L;
    public FragmentCommonRefreshBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns 3 slots, one for the root and one for each of the two listed ids. A view in the
        // layout whose type differs from the field type throws ClassCastException at its cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout marker tag, so a repeat bind on this root fails the check in bind.
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.refreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        setRootTag(root);
        // Sets flag 0 and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Nothing is stored, and true is returned for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }




    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the same lock as invalidateAll, so a concurrent
            // invalidation is not lost. No view depends on the copied flags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @android.support.annotation.NonNull
    public static FragmentCommonRefreshBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentCommonRefreshBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentCommonRefreshBinding>inflate(inflater, com.landezo.fullcomposition.R.layout.fragment_common_refresh, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentCommonRefreshBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentCommonRefreshBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root element's layout params are not applied, then runs
        // the tag check in bind.
        return bind(inflater.inflate(com.landezo.fullcomposition.R.layout.fragment_common_refresh, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentCommonRefreshBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentCommonRefreshBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root from any other layout, or with no tag, fails here; a missing tag makes the
        // message end in null.
        if (!"layout/fragment_common_refresh_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCommonRefreshBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
