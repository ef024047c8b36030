/*
 * Holds typed references to the views of the activity_about_seven_full layout, so callers reach
 * them without findViewById. A static table assigns six view IDs to slots 1 to 6. The constructor
 * has the base class walk the inflated tree once, fill an array whose slot 0 is the root, and copy
 * each slot into a public final field. All of the inflate and bind factories end in the
 * constructor, and bind first checks the root's layout tag. The class declares no variables and
 * observes no fields, so its dirty flag only records whether a rebind pass is still due.
 */
package com.landezo.fullcomposition.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.landezo.fullcomposition.R;

public class ActivityAboutSevenFullBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry pairs a view ID with its array slot. For example, R.id.tv_current goes to
        // slot 3, which the constructor reads back as tvCurrent.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frame, 1);
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(R.id.tv_current, 3);
        sViewsWithIds.put(R.id.li_popup, 4);
        sViewsWithIds.put(R.id.tv_use_service, 5);
        sViewsWithIds.put(R.id.tv_use_promiss, 6);
    }
    // views
    @Nullable
    public final android.view.View frame;
    @NonNull
    public final android.widget.RelativeLayout liAll;
    @NonNull
    public final android.widget.LinearLayout liPopup;
    @NonNull
    public final android.widget.TextView tvCurrent;
    @NonNull
    public final android.widget.TextView tvUsePromiss;
    @NonNull
    public final android.widget.TextView tvUseService;
    @NonNull
    public final android.view.View view;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityAboutSevenFullBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots hold the root at 0 plus the six mapped IDs, so the count is one more than
        // the highest slot in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.frame = (android.view.View) bindings[1];
        this.liAll = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag that bind checks. After this, passing the same root to bind again
        // would fail that check and throw.
        this.liAll.setTag(null);
        this.liPopup = (android.widget.LinearLayout) bindings[4];
        this.tvCurrent = (android.widget.TextView) bindings[3];
        this.tvUsePromiss = (android.widget.TextView) bindings[6];
        this.tvUseService = (android.widget.TextView) bindings[5];
        this.view = (android.view.View) bindings[2];
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind, so executeBindings runs once for the new
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class uses. Any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts at -1, with all bits set. So this reports true from construction
            // until the first executeBindings clears it.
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
        // The constructor passes 0 observed fields to super, so no local id can match here and
        // every change is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the same lock invalidateAll uses. An invalidation
            // that arrives after the read leaves a fresh nonzero flag for the next pass. No views
            // are updated here because nothing is bound to data.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityAboutSevenFullBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAboutSevenFullBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaches only when attachToRoot is true, and builds
        // this binding from the tagged root view.
        return android.databinding.DataBindingUtil.<ActivityAboutSevenFullBinding>inflate(inflater, com.landezo.fullcomposition.R.layout.activity_about_seven_full, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAboutSevenFullBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAboutSevenFullBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // container. It then goes through the tag check in bind.
        return bind(inflater.inflate(com.landezo.fullcomposition.R.layout.activity_about_seven_full, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAboutSevenFullBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAboutSevenFullBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged exactly "layout/activity_about_seven_full_0" is accepted. Any other
        // tag, including null, throws with the tag that was found.
        if (!"layout/activity_about_seven_full_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAboutSevenFullBinding(bindingComponent, view);
    }
}
