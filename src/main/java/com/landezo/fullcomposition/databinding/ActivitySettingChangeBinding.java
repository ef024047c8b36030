/*
 * Binds the settings-change layout to typed fields for its phone EditText, confirm TextView, frame
 * View and LinearLayout root. Every static inflate and bind path ends in the constructor, which
 * looks the views up once by id and keeps them. The only mutable state is the dirty-flag long:
 * invalidateAll raises it, executeBindings clears it and hasPendingBindings reads it, each under
 * the instance lock. No variable or observable field is bound, so a rebind changes no view.
 */
package com.landezo.fullcomposition.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;
import android.view.ViewGroup;
import com.landezo.fullcomposition.R;

public class ActivitySettingChangeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final View frame;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvConfirm;
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor
     * narrows it to one bit.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Each id maps to its slot in the array that mapBindings fills. Slot 0 stays free for the
        // root, so three ids need four slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame, 1);
        sViewsWithIds.put(R.id.et_phone, 2);
        sViewsWithIds.put(R.id.tv_confirm, 3);
    }

    public ActivitySettingChangeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a four-element array: frame at 1, phone field at 2, confirm text at 3 and the
        // tagged root at 0. If a layout edit changes one of these views' types, its cast below
        // throws.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.etPhone = (EditText) bindings[2];
        this.frame = (View) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's layout tag means a later static bind on this same view fails the tag
        // check and throws.
        this.mboundView0.setTag(null);
        this.tvConfirm = (TextView) bindings[3];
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
        // Swaps the flags to zero under the lock, which makes hasPendingBindings false; no view is
        // written afterward.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySettingChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySettingChangeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_setting_change, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySettingChangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_setting_change, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySettingChangeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingChangeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged exactly as this layout's root passes; a null or foreign tag throws a
        // RuntimeException quoting the tag found.
        if (!"layout/activity_setting_change_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingChangeBinding(bindingComponent, view);
    }
}
