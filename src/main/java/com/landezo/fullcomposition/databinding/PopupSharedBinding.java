/*
 * Makes the views of the shared popup layout available as typed fields, using the same steps as
 * the other popup binding. The static id map sets the slot of each view, mapBindings fills the
 * array, and the constructor casts the slots into fields. The bind overloads reject any view whose
 * root tag does not name this layout. With no variables, a rebind only clears the pending flag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.landezo.fullcomposition.R;

public class PopupSharedBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final LinearLayout liSharedQq;
    @NonNull
    public final LinearLayout liSharedWx;
    @NonNull
    public final LinearLayout reView;
    @NonNull
    public final TextView tvCancle;
    @NonNull
    public final View view;
    @NonNull
    public final View viewBottom;
    /**
     * Guarded by this object's lock; nonzero means a rebind is pending.
     */
    private long mDirtyFlags;

    public PopupSharedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits are set until invalidateAll at the end of the constructor narrows them to one
        // flag.
        this.mDirtyFlags = -1L;
        // There are 7 slots, with the root at 0 and six mapped ids; for example, li_shared_qq is
        // put at 4 and read into liSharedQq.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.liSharedQq = (LinearLayout) bindings[4];
        this.liSharedWx = (LinearLayout) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's layout tag, so binding the same view a second time throws.
        this.mboundView0.setTag(null);
        this.reView = (LinearLayout) bindings[2];
        this.tvCancle = (TextView) bindings[6];
        this.view = (View) bindings[5];
        this.viewBottom = (View) bindings[1];
        // Lets the binding be found from its root view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        // Runs after the flag is set under the lock, so hasPendingBindings reports true until
        // executeBindings clears it.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        // Resets the flags only; this layout has no values to push into its views.
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static PopupSharedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupSharedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (PopupSharedBinding)DataBindingUtil.inflate(inflater, R.layout.popup_shared, root, attachToRoot, component);
    }

    @NonNull
    public static PopupSharedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupSharedBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Has no parent, so the root's layout params are not derived from one.
        return bind(inflater.inflate(R.layout.popup_shared, (ViewGroup)null, false), component);
    }

    @NonNull
    public static PopupSharedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupSharedBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Throws for a view from another layout or one whose tag a previous bind already cleared
        // to null.
        if (!"layout/popup_shared_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new PopupSharedBinding(component, view);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id while holding nothing.
        return true;
    }

    static {
        // Each index here must match the cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_bottom, 1);
        sViewsWithIds.put(R.id.re_view, 2);
        sViewsWithIds.put(R.id.li_shared_wx, 3);
        sViewsWithIds.put(R.id.li_shared_qq, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.tv_cancle, 6);
    }
}
