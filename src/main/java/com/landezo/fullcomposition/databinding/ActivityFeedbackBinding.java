/*
 * Gives typed access to the views of the activity_feedback layout: an EditText, the RelativeLayout
 * around it, a confirm TextView and a frame view. A static table assigns four view IDs to slots 1
 * to 4. The constructor fills a five-slot array in one pass over the inflated tree and copies each
 * slot into a field; the root LinearLayout at slot 0 stays private. Every factory reaches the
 * constructor only after the root's layout tag is checked. With no variables or observed fields,
 * the dirty flag only signals that a rebind pass is due.
 */
package com.landezo.fullcomposition.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.landezo.fullcomposition.R;

public class ActivityFeedbackBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left for the root. For example, R.id.et_three maps to 3, which the constructor
        // casts to EditText as etThree.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frame, 1);
        sViewsWithIds.put(R.id.re_et_three, 2);
        sViewsWithIds.put(R.id.et_three, 3);
        sViewsWithIds.put(R.id.tv_confirm, 4);
    }
    // views
    @NonNull
    public final android.widget.EditText etThree;
    @Nullable
    public final android.view.View frame;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout reEtThree;
    @NonNull
    public final android.widget.TextView tvConfirm;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityFeedbackBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots cover the root plus the four mapped IDs.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.etThree = (android.widget.EditText) bindings[3];
        this.frame = (android.view.View) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared once mapping is done, so calling bind again on this
        // root would throw.
        this.mboundView0.setTag(null);
        this.reEtThree = (android.widget.RelativeLayout) bindings[2];
        this.tvConfirm = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Raises the dirty flag and requests a rebind, so one execute pass follows construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, 0x1. hasPendingBindings only tests for nonzero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial value of -1 is nonzero, so a fresh binding reports pending work until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (super was given 0), so this always returns false and never marks
        // the binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and zeroes the flags atomically with respect to invalidateAll. Nothing else
            // happens because no view in this layout is bound to data.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflation and binding are delegated to DataBindingUtil, which attaches to root only if
        // attachToRoot is true.
        return android.databinding.DataBindingUtil.<ActivityFeedbackBinding>inflate(inflater, com.landezo.fullcomposition.R.layout.activity_feedback, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached and without a parent, then binds through the tag check below.
        return bind(inflater.inflate(com.landezo.fullcomposition.R.layout.activity_feedback, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A tag other than exactly "layout/activity_feedback_0", or a missing tag, throws and
        // reports the tag it saw.
        if (!"layout/activity_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFeedbackBinding(bindingComponent, view);
    }
}
