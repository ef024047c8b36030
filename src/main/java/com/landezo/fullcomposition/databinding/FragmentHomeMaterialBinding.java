/*
 * Binds the fragment_home_material layout and holds its root plus ten id-bearing views, among them
 * an UnSlideViewPager, as public final fields. The inflate and bind methods funnel into the
 * constructor, where mapBindings fills an 11-slot array using sViewsWithIds and each slot is cast
 * to its field type. mDirtyFlags, guarded by the instance lock, is the only state; with no
 * variables or observed fields, executeBindings just resets it.
 */
package com.landezo.fullcomposition.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.landezo.fullcomposition.R;
import com.landezo.fullcomposition.library.view.UnSlideViewPager;

public class FragmentHomeMaterialBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Resource id to slot table; slots 1 to 10 hold the views with ids, and slot 0 holds the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout frame;
    @NonNull
    public final RelativeLayout liAll;
    @NonNull
    public final RelativeLayout liComposition;
    @NonNull
    public final RelativeLayout liMaterial;
    @NonNull
    public final TextView tvComposition;
    @NonNull
    public final TextView tvMaterial;
    @NonNull
    public final View view;
    @NonNull
    public final View viewComposition;
    @NonNull
    public final View viewFrame;
    @NonNull
    public final View viewMaterial;
    @NonNull
    public final UnSlideViewPager viewpager;
    /**
     * Pending-rebind bits, accessed only inside synchronized (this); nonzero makes
     * hasPendingBindings report true.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame, 1);
        sViewsWithIds.put(R.id.view_frame, 2);
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.li_material, 4);
        sViewsWithIds.put(R.id.tv_material, 5);
        sViewsWithIds.put(R.id.view_material, 6);
        sViewsWithIds.put(R.id.li_composition, 7);
        sViewsWithIds.put(R.id.tv_composition, 8);
        sViewsWithIds.put(R.id.view_composition, 9);
        // Worked example: R.id.viewpager maps to 10, so the constructor casts mapBindings[10] to
        // UnSlideViewPager; a view with that id of another type would fail that cast.
        sViewsWithIds.put(R.id.viewpager, 10);
    }

    public FragmentHomeMaterialBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Every bit set marks everything pending until invalidateAll lowers the flags to 1.
        this.mDirtyFlags = -1L;
        // The array size 11 must be one above the top slot (10); the root is read back from slot 0
        // as liAll.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 11, FragmentHomeMaterialBinding.sIncludes, FragmentHomeMaterialBinding.sViewsWithIds);
        this.frame = (RelativeLayout)mapBindings[1];
        this.liAll = (RelativeLayout)mapBindings[0];
        // Clears the root's layout tag, so a later bind on this same root fails the tag check and
        // throws.
        this.liAll.setTag(null);
        this.liComposition = (RelativeLayout)mapBindings[7];
        this.liMaterial = (RelativeLayout)mapBindings[4];
        this.tvComposition = (TextView)mapBindings[8];
        this.tvMaterial = (TextView)mapBindings[5];
        this.view = (View)mapBindings[3];
        this.viewComposition = (View)mapBindings[9];
        this.viewFrame = (View)mapBindings[2];
        this.viewMaterial = (View)mapBindings[6];
        this.viewpager = (UnSlideViewPager)mapBindings[10];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static FragmentHomeMaterialBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeMaterialBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates detached and without a parent, then runs bind so the tag is checked before
        // construction.
        return bind(layoutInflater.inflate(R.layout.fragment_home_material, null, false), dataBindingComponent);
    }

    @NonNull
    public static FragmentHomeMaterialBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeMaterialBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        // DataBindingUtil inflates into the given parent; the cast relies on this layout resolving
        // to this class.
        return (FragmentHomeMaterialBinding)DataBindingUtil.inflate(layoutInflater, R.layout.fragment_home_material, viewGroup, b, dataBindingComponent);
    }

    @NonNull
    public static FragmentHomeMaterialBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeMaterialBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Rejects a root whose tag is null, belongs to another layout, or was already cleared by
        // an earlier binding.
        if ("layout/fragment_home_material_0".equals(view.getTag())) {
            return new FragmentHomeMaterialBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flags under the lock and updates no view.
            final long n = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Always false, because the 0 passed to the base constructor registers no observable
        // fields.
        return false;
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Accepts any variable id and keeps nothing, since no field here reads it.
        return true;
    }
}
