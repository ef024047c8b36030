/*
 * Wraps an inflated adapter_home_top_text layout: a LinearLayout root, an inner LinearLayout
 * li_name and a TextView tv_name. Callers reach the inner views through liName and tvName and set
 * them directly, since no variables are bound. The static inflate overloads either hand off to
 * DataBindingUtil or inflate detached and route through bind, which checks the root's layout tag.
 * The constructor maps the three views into slots, drops the root's tag, attaches the binding and
 * marks it dirty; executeBindings only clears the dirty flags.
 */
package com.landezo.fullcomposition.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;
import android.view.ViewGroup;
import com.landezo.fullcomposition.R;

public class AdapterHomeTopTextBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The inner LinearLayout with id li_name, placed in slot 1.
     */
    @NonNull
    public final LinearLayout liName;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The TextView with id tv_name, placed in slot 2.
     */
    @NonNull
    public final TextView tvName;
    /**
     * All bits are set at start. invalidateAll narrows this to 0x1, and executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.li_name, 1);
        // The slot numbers here must match the casts in the constructor: li_name goes to 1 and
        // tv_name to 2, while the root takes 0.
        sViewsWithIds.put(R.id.tv_name, 2);
    }

    public AdapterHomeTopTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: root, li_name and tv_name. An id missing from the layout leaves its slot
        // null, so the matching field would be null.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.liName = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag that bind checks, once mapping has used it.
        this.mboundView0.setTag(null);
        this.tvName = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags for this method, hasPendingBindings and executeBindings;
        // requestRebind is called after it is released.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, e.g. the initial -1 or 0x1, counts as pending until
            // executeBindings sets 0.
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
        // No observable fields are tracked, so every change report is declined with false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock. With nothing to apply, clearing them is
            // the whole effect.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AdapterHomeTopTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterHomeTopTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterHomeTopTextBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_home_top_text, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterHomeTopTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterHomeTopTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then goes through bind so the layout tag is still
        // checked.
        return bind(inflater.inflate(R.layout.adapter_home_top_text, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterHomeTopTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterHomeTopTextBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag also fails, e.g. on a view from another layout or one this class already
        // bound. The exception message names the tag found.
        if (!"layout/adapter_home_top_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterHomeTopTextBinding(bindingComponent, view);
    }
}
