/*
 * Holds the views of the adapter_common_material_img layout, an image-bearing row with a material
 * picture, a shadow image and a title text. Any of the inflate overloads or bind(View) leads to
 * the constructor. The constructor asks mapBindings to sort the tree into a 19-slot array keyed by
 * sViewsWithIds, then assigns each slot to a typed public field. With no bound variables, the
 * rebind cycle of invalidateAll, requestRebind and executeBindings only sets and clears
 * mDirtyFlags under the instance lock.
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

public class AdapterCommonMaterialImgBinding extends ViewDataBinding {
    /**
     * Null, meaning mapBindings has no included layouts to attach here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Resource id to array slot for the 18 id'd descendants, built once in the static block.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView imageLike;
    @NonNull
    public final ImageView imageShared;
    @NonNull
    public final ImageView imgMaterialImg;
    @NonNull
    public final ImageView imgShadow;
    @NonNull
    public final LinearLayout liTypeMaterial;
    /**
     * The pending-rebind flag. invalidateAll sets it to 1, executeBindings sets it to 0, and
     * hasPendingBindings tests it for nonzero, always under synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    public final RelativeLayout reCommonTop;
    @NonNull
    public final RelativeLayout reLike;
    @NonNull
    public final RelativeLayout reMaterialImg;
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
    public final TextView tvMaterialDetails;
    @NonNull
    public final TextView tvNewTitle;
    @NonNull
    public final TextView tvTagOne;
    @NonNull
    public final TextView tvTagThree;
    @NonNull
    public final TextView tvTagTwo;

    /**
     * Ignores both arguments and answers true, so every variable id appears to be accepted though
     * nothing is kept.
     */
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    @NonNull
    public static AdapterCommonMaterialImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component for the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterCommonMaterialImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil mapping adapter_common_material_img to this class.
        // The view is attached to root only when attachToRoot is true.
        return (AdapterCommonMaterialImgBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_common_material_img, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterCommonMaterialImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterCommonMaterialImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is passed, so the root gets no parent-derived layout params. The result still
        // goes through bind's tag check.
        return bind(inflater.inflate(R.layout.adapter_common_material_img, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterCommonMaterialImgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterCommonMaterialImgBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must be exactly this string. A wrong layout, or a root whose tag the
        // constructor has already cleared, falls through to the RuntimeException.
        if ("layout/adapter_common_material_img_0".equals(view.getTag())) {
            return new AdapterCommonMaterialImgBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Slot 0 is reserved for the root, identified by the _0 suffix of its tag, which is why
        // numbering starts at 1. The highest id, 18, sets the array size to 19.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.re_material_top, 1);
        sViewsWithIds.put(R.id.tv_material, 2);
        sViewsWithIds.put(R.id.li_type_material, 3);
        sViewsWithIds.put(R.id.re_tag_one, 4);
        sViewsWithIds.put(R.id.tv_tag_one, 5);
        sViewsWithIds.put(R.id.re_tag_two, 6);
        sViewsWithIds.put(R.id.tv_tag_two, 7);
        sViewsWithIds.put(R.id.re_tag_three, 8);
        sViewsWithIds.put(R.id.tv_tag_three, 9);
        sViewsWithIds.put(R.id.re_shared, 10);
        sViewsWithIds.put(R.id.image_shared, 11);
        sViewsWithIds.put(R.id.re_like, 12);
        sViewsWithIds.put(R.id.image_like, 13);
        sViewsWithIds.put(R.id.re_material_img, 14);
        sViewsWithIds.put(R.id.img_material_img, 15);
        sViewsWithIds.put(R.id.tv_material_details, 16);
        sViewsWithIds.put(R.id.img_shadow, 17);
        sViewsWithIds.put(R.id.tv_new_title, 18);
    }

    public AdapterCommonMaterialImgBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, so the base class creates no field listeners.
        super(bindingComponent, root, 0);
        // Overwritten with 1 by invalidateAll at the end of the constructor. Either value leaves a
        // binding pass pending.
        this.mDirtyFlags = -1;
        // For example, R.id.img_shadow maps to 17, so bindings[17] becomes imgShadow. A slot whose
        // id is not found in the tree stays null and is cast to null.
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.imageLike = (ImageView) bindings[13];
        this.imageShared = (ImageView) bindings[11];
        this.imgMaterialImg = (ImageView) bindings[15];
        this.imgShadow = (ImageView) bindings[17];
        this.liTypeMaterial = (LinearLayout) bindings[3];
        this.reCommonTop = (RelativeLayout) bindings[0];
        // Clears the marker string so this root no longer passes bind's check, and leaves the tag
        // free for setRootTag.
        this.reCommonTop.setTag(null);
        this.reLike = (RelativeLayout) bindings[12];
        this.reMaterialImg = (RelativeLayout) bindings[14];
        this.reMaterialTop = (RelativeLayout) bindings[1];
        this.reShared = (RelativeLayout) bindings[10];
        this.reTagOne = (LinearLayout) bindings[4];
        this.reTagThree = (LinearLayout) bindings[8];
        this.reTagTwo = (LinearLayout) bindings[6];
        this.tvMaterial = (TextView) bindings[2];
        this.tvMaterialDetails = (TextView) bindings[16];
        this.tvNewTitle = (TextView) bindings[18];
        this.tvTagOne = (TextView) bindings[5];
        this.tvTagThree = (TextView) bindings[9];
        this.tvTagTwo = (TextView) bindings[7];
        // Attaches this binding to the root view for later lookup through DataBindingUtil.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A single bit suffices because there are no separate variables to mark. requestRebind
            // runs outside the lock.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction or invalidateAll until the next executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            // The binding pass has no expressions, so it only marks the binding clean.
            this.mDirtyFlags = 0;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any field change, so no rebind is ever triggered from here.
        return false;
    }
}
