/*
 * Wraps a view inflated from the adapter_market layout and exposes three of its views as typed
 * fields, so callers do not look them up by id. Every inflate and bind overload ends in the
 * constructor, which walks the view tree once and fills the fields from the resulting array. The
 * constructor, invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags, always
 * read or written under a lock on the instance. No variables or observed fields are bound, so a
 * rebind only clears the flags.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landezo.fullcomposition.R;

public class AdapterMarketBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the array from mapBindings; slot 0 belongs to the tagged root, so
     * these ids take slots 1 and 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final LinearLayout liGoMarket;
    @NonNull
    public final TextView tvMaterialContent;
    @NonNull
    public final View view;
    /**
     * Starts as -1L, with every bit set, so the binding counts as pending until the first
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_material_content, 1);
        sViewsWithIds.put(R.id.view, 2);
    }

    public AdapterMarketBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Asks for 3 slots: the root at 0 and the two id views at 1 and 2, matching the casts
        // below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.liGoMarket = (LinearLayout) bindings[0];
        // Clears the layout tag on the root once mapping has read it.
        this.liGoMarket.setTag(null);
        this.tvMaterialContent = (TextView) bindings[1];
        this.view = (View) bindings[2];
        setRootTag(root);
        // Sets the dirty flag to 1 and asks for a rebind, so a fresh binding starts out pending.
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
        // Holds no variable fields, so any id is accepted and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every field change is reported as unhandled and triggers no
        // rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags in one locked step, so an invalidateAll between the read
            // and the clear is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AdapterMarketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterMarketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil looks up the binding class for this layout id, which is why the cast to
        // this class holds.
        return (AdapterMarketBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_market, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterMarketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterMarketBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root tag check still applies.
        return bind(inflater.inflate(R.layout.adapter_market, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterMarketBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterMarketBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from another layout, or one with no tag, fails here, and the message shows the
        // tag it found.
        if (!"layout/adapter_market_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterMarketBinding(bindingComponent, view);
    }
}
