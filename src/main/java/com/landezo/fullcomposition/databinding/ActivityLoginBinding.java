/*
 * Binds the login screen's layout, with its phone and code fields, action texts and image views,
 * to typed public fields, and holds no data variables. In the constructor, mapBindings walks the
 * inflated tree once and uses the static id table to place each view in a numbered slot, from
 * which the fields are cast. Every inflate and bind factory ends in that constructor, either
 * through DataBindingUtil or through bind, which first checks the root's layout tag.
 * invalidateAll, hasPendingBindings and executeBindings share one dirty-flag field under the
 * instance lock; a rebind only clears it, since the layout binds no expressions.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.landezo.fullcomposition.R;

public class ActivityLoginBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seventeen ids take slots 1 to 17 and the root takes slot 0, which is why mapBindings is
        // asked for an array of 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_tag, 1);
        sViewsWithIds.put(R.id.tv_welcome, 2);
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.img_one, 4);
        sViewsWithIds.put(R.id.et_phone, 5);
        sViewsWithIds.put(R.id.img_two, 6);
        sViewsWithIds.put(R.id.tv_get_code, 7);
        sViewsWithIds.put(R.id.et_phone_code, 8);
        sViewsWithIds.put(R.id.tv_login, 9);
        sViewsWithIds.put(R.id.li_use_promiss, 10);
        sViewsWithIds.put(R.id.tv_no_use_three, 11);
        sViewsWithIds.put(R.id.tv_no_use_two, 12);
        sViewsWithIds.put(R.id.tv_use_service, 13);
        sViewsWithIds.put(R.id.tv_no_use_one, 14);
        sViewsWithIds.put(R.id.tv_use_promiss, 15);
        sViewsWithIds.put(R.id.tv_center, 16);
        sViewsWithIds.put(R.id.img_wx_login, 17);
    }

    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etPhoneCode;
    @NonNull
    public final ImageView imageTag;
    @NonNull
    public final ImageView imgOne;
    @NonNull
    public final ImageView imgTwo;
    @NonNull
    public final ImageView imgWxLogin;
    @NonNull
    public final RelativeLayout liAll;
    @NonNull
    public final LinearLayout liUsePromiss;
    /**
     * Non-zero means a rebind is pending; -1 holds only until the constructor's invalidateAll sets
     * it to 1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final TextView tvCenter;
    @NonNull
    public final TextView tvGetCode;
    @NonNull
    public final TextView tvLogin;
    @NonNull
    public final TextView tvNoUseOne;
    @NonNull
    public final TextView tvNoUseThree;
    @NonNull
    public final TextView tvNoUseTwo;
    @NonNull
    public final TextView tvUsePromiss;
    @NonNull
    public final TextView tvUseService;
    @NonNull
    public final TextView tvWelcome;
    @NonNull
    public final View view;

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // For example, img_wx_login was given slot 17, so bindings[17] becomes imgWxLogin; a view
        // of another type in a slot would throw ClassCastException here.
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.etPhone = (EditText) bindings[5];
        this.etPhoneCode = (EditText) bindings[8];
        this.imageTag = (ImageView) bindings[1];
        this.imgOne = (ImageView) bindings[4];
        this.imgTwo = (ImageView) bindings[6];
        this.imgWxLogin = (ImageView) bindings[17];
        this.liAll = (RelativeLayout) bindings[0];
        // The root's layout tag has already served bind's check; clearing it frees the view tag
        // before setRootTag records this binding on the root.
        this.liAll.setTag(null);
        this.liUsePromiss = (LinearLayout) bindings[10];
        this.tvCenter = (TextView) bindings[16];
        this.tvGetCode = (TextView) bindings[7];
        this.tvLogin = (TextView) bindings[9];
        this.tvNoUseOne = (TextView) bindings[14];
        this.tvNoUseThree = (TextView) bindings[11];
        this.tvNoUseTwo = (TextView) bindings[12];
        this.tvUsePromiss = (TextView) bindings[15];
        this.tvUseService = (TextView) bindings[13];
        this.tvWelcome = (TextView) bindings[2];
        this.view = (View) bindings[3];
        setRootTag(root);
        // This marks the new binding dirty and requests a rebind, so hasPendingBindings returns
        // true until executeBindings runs.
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
     * The flags are read and reset in one locked step so that an invalidateAll racing with this
     * rebind is not lost; no view values are set afterwards.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // DataBindingUtil inflates activity_login under the given parent and builds the binding
        // for that layout; the cast assumes that the layout maps to this class.
        return (ActivityLoginBinding) DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and then goes through bind, so the same tag check applies as for
        // an existing view.
        return bind(inflater.inflate(R.layout.activity_login, null, false), component);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only the root of a view inflated from activity_login carries this tag; any other view,
        // even one with no tag, makes bind throw with the tag it found.
        if ("layout/activity_login_0".equals(view.getTag())) {
            return new ActivityLoginBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
