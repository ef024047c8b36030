/*
 * Binds the input-code screen's layout to typed view fields and holds no data variables. In the
 * constructor, mapBindings uses a static table of view ids and slots: it walks the inflated tree
 * once and fills each public field from its slot. Every inflate and bind factory ends in that
 * constructor, either through DataBindingUtil or through bind, which first checks the root's
 * layout tag. invalidateAll, hasPendingBindings and executeBindings share the dirty-flag field
 * under the instance lock. Because the layout has no expressions, a rebind only clears the flags.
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
import com.landezo.fullcomposition.library.view.VerifyEditText;

public class ActivityInputCodeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to a slot in the bindings array, and slot 0 is kept for the root, so six
        // ids plus the root give the size 7 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame, 1);
        sViewsWithIds.put(R.id.tv_input_tip, 2);
        sViewsWithIds.put(R.id.tv_send_phone_tip, 3);
        sViewsWithIds.put(R.id.et_verify_code, 4);
        sViewsWithIds.put(R.id.tv_send_refresh, 5);
        sViewsWithIds.put(R.id.tv_no_code, 6);
    }

    @NonNull
    public final VerifyEditText etVerifyCode;
    @Nullable
    public final View frame;
    @NonNull
    public final RelativeLayout liAll;
    /**
     * Non-zero means a rebind is pending; -1 holds only until the constructor calls invalidateAll,
     * which sets 1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final TextView tvInputTip;
    @NonNull
    public final TextView tvNoCode;
    @NonNull
    public final TextView tvSendPhoneTip;
    @NonNull
    public final TextView tvSendRefresh;

    public ActivityInputCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // For example, the view with id et_verify_code lands in slot 4 and is cast to
        // VerifyEditText below; a view of another type there would throw ClassCastException during
        // construction.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.etVerifyCode = (VerifyEditText) bindings[4];
        this.frame = (View) bindings[1];
        this.liAll = (RelativeLayout) bindings[0];
        // The root's layout tag has already passed bind's check; clearing it frees the view tag
        // before setRootTag records this binding on the root.
        this.liAll.setTag(null);
        this.tvInputTip = (TextView) bindings[2];
        this.tvNoCode = (TextView) bindings[6];
        this.tvSendPhoneTip = (TextView) bindings[3];
        this.tvSendRefresh = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns true for every id and stores nothing, because this binding keeps no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock so that an invalidateAll racing with this
     * rebind is not lost; nothing else runs because no views take bound values.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityInputCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInputCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityInputCodeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_input_code, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityInputCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInputCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent, then goes through bind so the tag check still applies.
        return bind(inflater.inflate(R.layout.activity_input_code, null, false), component);
    }

    @NonNull
    public static ActivityInputCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInputCodeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only the root of a view inflated from activity_input_code carries this tag; any other
        // view, even one with no tag, makes bind throw with the tag it found in the message.
        if ("layout/activity_input_code_0".equals(view.getTag())) {
            return new ActivityInputCodeBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
