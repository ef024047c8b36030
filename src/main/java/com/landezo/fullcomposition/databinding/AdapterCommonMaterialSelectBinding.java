/*
 * Exposes the views of the adapter_common_material_select layout, which adds upload and add texts
 * and an upload container to the material row. Every factory funnels into the constructor. There,
 * mapBindings fills an 18-slot array using sViewsWithIds, and the slots are cast into public final
 * fields. No variables are bound, so setVariable keeps nothing. executeBindings merely resets
 * mDirtyFlags, which invalidateAll sets and hasPendingBindings reads, all under the instance lock.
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
import com.landezo.fullcomposition.library.view.RoundRectLayout;

public class AdapterCommonMaterialSelectBinding extends ViewDataBinding {
    /**
     * Null, so no included layouts are bound alongside this one.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table for 17 views, created once in the static block and shared by all instances.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout liMaterialUpload;
    @NonNull
    public final LinearLayout liTypeMaterial;
    @NonNull
    public final View lineView;
    /**
     * Nonzero while a rebind is pending. It is guarded by synchronized(this) in invalidateAll,
     * hasPendingBindings and executeBindings.
     */
    private long mDirtyFlags;
    @NonNull
    public final RelativeLayout reCommonTop;
    @NonNull
    public final RoundRectLayout reMaterial;
    @NonNull
    public final RelativeLayout reMaterialTop;
    @NonNull
    public final LinearLayout reTagOne;
    @NonNull
    public final LinearLayout reTagThree;
    @NonNull
    public final LinearLayout reTagTwo;
    @NonNull
    public final TextView tvMaterial;
    @NonNull
    public final TextView tvMaterialAdd;
    @NonNull
    public final TextView tvMaterialAuth;
    @NonNull
    public final TextView tvMaterialContent;
    @NonNull
    public final TextView tvMaterialDetails;
    @NonNull
    public final TextView tvMaterialUpload;
    @NonNull
    public final TextView tvTagOne;
    @NonNull
    public final TextView tvTagThree;
    @NonNull
    public final TextView tvTagTwo;

    /**
     * Returns true for any id without storing the value, because this binding declares no
     * variables.
     */
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    @NonNull
    public static AdapterCommonMaterialSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterCommonMaterialSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates adapter_common_material_select, attaching it to root if asked,
        // and the result is cast to this class.
        return (AdapterCommonMaterialSelectBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_common_material_select, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterCommonMaterialSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterCommonMaterialSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so no parent layout params are applied. bind then validates
        // the root tag.
        return bind(inflater.inflate(R.layout.adapter_common_material_select, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterCommonMaterialSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterCommonMaterialSelectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the exact marker string passes. Any other tag, including the null left by an
        // earlier construction, raises the RuntimeException below.
        if ("layout/adapter_common_material_select_0".equals(view.getTag())) {
            return new AdapterCommonMaterialSelectBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // The root takes slot 0 through the _0 suffix of its tag. The ids here run from 1 to 17,
        // so the constructor requests 18 slots.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.re_material, 1);
        sViewsWithIds.put(R.id.re_material_top, 2);
        sViewsWithIds.put(R.id.tv_material, 3);
        sViewsWithIds.put(R.id.li_type_material, 4);
        sViewsWithIds.put(R.id.re_tag_one, 5);
        sViewsWithIds.put(R.id.tv_tag_one, 6);
        sViewsWithIds.put(R.id.re_tag_two, 7);
        sViewsWithIds.put(R.id.tv_tag_two, 8);
        sViewsWithIds.put(R.id.re_tag_three, 9);
        sViewsWithIds.put(R.id.tv_tag_three, 10);
        sViewsWithIds.put(R.id.line_view, 11);
        sViewsWithIds.put(R.id.tv_material_details, 12);
        sViewsWithIds.put(R.id.tv_material_auth, 13);
        sViewsWithIds.put(R.id.li_material_upload, 14);
        sViewsWithIds.put(R.id.tv_material_upload, 15);
        sViewsWithIds.put(R.id.tv_material_add, 16);
        sViewsWithIds.put(R.id.tv_material_content, 17);
    }

    public AdapterCommonMaterialSelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed fields, so the base class sets up no field listeners.
        super(bindingComponent, root, 0);
        // Replaced by 1 when invalidateAll runs at the end, keeping a first binding pass pending.
        this.mDirtyFlags = -1;
        // For example, R.id.li_material_upload maps to 14, so bindings[14] becomes
        // liMaterialUpload, which is cast to RelativeLayout. Slots whose id is not found remain
        // null.
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.liMaterialUpload = (RelativeLayout) bindings[14];
        this.liTypeMaterial = (LinearLayout) bindings[4];
        this.lineView = (View) bindings[11];
        this.reCommonTop = (RelativeLayout) bindings[0];
        // Drops the marker tag so bind rejects this root from now on, and makes room for
        // setRootTag.
        this.reCommonTop.setTag(null);
        this.reMaterial = (RoundRectLayout) bindings[1];
        this.reMaterialTop = (RelativeLayout) bindings[2];
        this.reTagOne = (LinearLayout) bindings[5];
        this.reTagThree = (LinearLayout) bindings[9];
        this.reTagTwo = (LinearLayout) bindings[7];
        this.tvMaterial = (TextView) bindings[3];
        this.tvMaterialAdd = (TextView) bindings[16];
        this.tvMaterialAuth = (TextView) bindings[13];
        this.tvMaterialContent = (TextView) bindings[17];
        this.tvMaterialDetails = (TextView) bindings[12];
        this.tvMaterialUpload = (TextView) bindings[15];
        this.tvTagOne = (TextView) bindings[6];
        this.tvTagThree = (TextView) bindings[10];
        this.tvTagTwo = (TextView) bindings[8];
        // Stores this binding on the root so DataBindingUtil can return it for that view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // One dirty bit covers the whole binding. The rebind request is made after leaving the
            // lock.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending from construction or invalidateAll until executeBindings clears the flag.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            // Nothing to bind beyond resetting the flag to clean.
            this.mDirtyFlags = 0;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a field change, so no rebind comes from this path.
        return false;
    }
}
