/*
 * Wraps a view inflated from the adapter_common_material layout and exposes its id'd children as
 * public final fields. The static inflate and bind factories all end in the constructor. The
 * constructor walks the tree once with mapBindings, using the sViewsWithIds table to place each
 * view in a 19-slot array, and then copies the slots into the fields. The layout has no bound
 * variables, so setVariable stores nothing and executeBindings only clears the dirty flag.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the instance lock.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.landezo.fullcomposition.R;
import com.landezo.fullcomposition.library.view.RoundRectLayout;

public class AdapterCommonMaterialBinding extends ViewDataBinding {
    /**
     * Null, so mapBindings resolves no included layouts for this binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view resource id to its slot in the array that mapBindings returns. It is filled once
     * in the static block and read by every instance.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView imageLike;
    @NonNull
    public final ImageView imageShared;
    @NonNull
    public final LinearLayout liTypeMaterial;
    @NonNull
    public final View lineView;
    /**
     * A nonzero value means a rebind is pending. invalidateAll, hasPendingBindings and
     * executeBindings read and write it only inside synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    public final RelativeLayout reCommonTop;
    @NonNull
    public final RelativeLayout reLike;
    @NonNull
    public final RoundRectLayout reMaterial;
    @NonNull
    public final RelativeLayout reMaterialTop;
    @NonNull
    public final RelativeLayout reShared;
    @NonNull
    public final LinearLayout reTagOne;
    @NonNull
    public final LinearLayout reTagThree;
    @NonNull
    public final LinearLayout reTagTwo;
    @NonNull
    public final TextView tvMaterial;
    @NonNull
    public final TextView tvMaterialAuth;
    @NonNull
    public final TextView tvMaterialContent;
    @NonNull
    public final TextView tvMaterialDetails;
    @NonNull
    public final TextView tvTagOne;
    @NonNull
    public final TextView tvTagThree;
    @NonNull
    public final TextView tvTagTwo;

    /**
     * Stores nothing and returns true for any id and value, so a caller that checks the result
     * sees every variable as accepted.
     */
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    @NonNull
    public static AdapterCommonMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, using the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterCommonMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, adds it to root when attachToRoot is true, and
        // returns the binding that the cast expects to be this class.
        return (AdapterCommonMaterialBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_common_material, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterCommonMaterialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterCommonMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied to the root. bind then
        // checks the root's tag before building the binding.
        return bind(inflater.inflate(R.layout.adapter_common_material, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterCommonMaterialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterCommonMaterialBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root whose tag equals this exact string is accepted. A view from another layout
        // throws the RuntimeException below. So does a root already bound, because the constructor
        // clears that tag.
        if ("layout/adapter_common_material_0".equals(view.getTag())) {
            return new AdapterCommonMaterialBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // The root view, whose tag ends in _0, lands in slot 0 (reCommonTop), so the table starts
        // at 1. Ids 1 to 18 fill the rest of the 19 slots the constructor requests.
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
        sViewsWithIds.put(R.id.re_shared, 11);
        sViewsWithIds.put(R.id.image_shared, 12);
        sViewsWithIds.put(R.id.re_like, 13);
        sViewsWithIds.put(R.id.image_like, 14);
        sViewsWithIds.put(R.id.line_view, 15);
        sViewsWithIds.put(R.id.tv_material_details, 16);
        sViewsWithIds.put(R.id.tv_material_content, 17);
        sViewsWithIds.put(R.id.tv_material_auth, 18);
    }

    public AdapterCommonMaterialBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class that this binding observes no fields, so no field listeners
        // are set up.
        super(bindingComponent, root, 0);
        // Starts with all bits set. invalidateAll at the end of the constructor replaces this with
        // 1, so a first executeBindings is still pending after construction.
        this.mDirtyFlags = -1;
        // Each id'd view goes to the index given by sViewsWithIds. For example,
        // R.id.tv_material_auth maps to 18, so bindings[18] becomes tvMaterialAuth below. An id
        // absent from the inflated tree leaves its slot null, and the cast stores null.
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.imageLike = (ImageView) bindings[14];
        this.imageShared = (ImageView) bindings[12];
        this.liTypeMaterial = (LinearLayout) bindings[4];
        this.lineView = (View) bindings[15];
        this.reCommonTop = (RelativeLayout) bindings[0];
        // Removes the layout marker tag so this root no longer matches in bind. It also frees the
        // tag for setRootTag.
        this.reCommonTop.setTag(null);
        this.reLike = (RelativeLayout) bindings[13];
        this.reMaterial = (RoundRectLayout) bindings[1];
        this.reMaterialTop = (RelativeLayout) bindings[2];
        this.reShared = (RelativeLayout) bindings[11];
        this.reTagOne = (LinearLayout) bindings[5];
        this.reTagThree = (LinearLayout) bindings[9];
        this.reTagTwo = (LinearLayout) bindings[7];
        this.tvMaterial = (TextView) bindings[3];
        this.tvMaterialAuth = (TextView) bindings[18];
        this.tvMaterialContent = (TextView) bindings[17];
        this.tvMaterialDetails = (TextView) bindings[16];
        this.tvTagOne = (TextView) bindings[6];
        this.tvTagThree = (TextView) bindings[10];
        this.tvTagTwo = (TextView) bindings[8];
        // Records this binding on the root view so that DataBindingUtil can look it up from the
        // view later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only one dirty bit exists because there are no variables or expressions to track
            // separately. requestRebind is called after the lock is released.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings runs.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            // With nothing to evaluate, binding consists only of clearing the flag, after which
            // hasPendingBindings returns false.
            this.mDirtyFlags = 0;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change for any field, so no observed change schedules a rebind.
        return false;
    }
}
