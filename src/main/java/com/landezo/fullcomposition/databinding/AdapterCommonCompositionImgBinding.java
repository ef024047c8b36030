/*
 * Binds the adapter_common_composition_img layout: an image, a shadow View, two text views, an
 * inner RelativeLayout and the RelativeLayout root exposed as reCommonTop. Each static entry point
 * ends in the constructor, which resolves all six views by id in one tree walk and stores them in
 * final fields. invalidateAll, hasPendingBindings and executeBindings coordinate through one
 * dirty-flag long held under the instance lock. No data flows to the views, so executing bindings
 * only resets it.
 */
package com.landezo.fullcomposition.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.View;
import android.view.ViewGroup;
import com.landezo.fullcomposition.R;

public class AdapterCommonCompositionImgBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView imgCommonImg;
    @NonNull
    public final View imgShadow;
    @NonNull
    public final RelativeLayout reCommonImg;
    @NonNull
    public final RelativeLayout reCommonTop;
    @NonNull
    public final TextView tvMaterialDetails;
    @NonNull
    public final TextView tvNewTitle;
    /**
     * A value of -1 sets every bit, so pending is reported from construction until executeBindings
     * runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The inner container takes slot 1 and the image, shadow, title and details views take
        // slots 2 to 5; the root keeps slot 0.
        sViewsWithIds.put(R.id.re_common_img, 1);
        sViewsWithIds.put(R.id.img_common_img, 2);
        sViewsWithIds.put(R.id.img_shadow, 3);
        sViewsWithIds.put(R.id.tv_new_title, 4);
        sViewsWithIds.put(R.id.tv_material_details, 5);
    }

    public AdapterCommonCompositionImgBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six entries hold the five mapped ids plus the root; mapping a new id to slot 6 or above
        // needs this count raised.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.imgCommonImg = (ImageView) bindings[2];
        // imgShadow is typed as a plain View, so any view type with that id passes the cast.
        this.imgShadow = (View) bindings[3];
        this.reCommonImg = (RelativeLayout) bindings[1];
        this.reCommonTop = (RelativeLayout) bindings[0];
        // Clears the layout tag on the root only; afterward the static bind rejects this view
        // because its tag no longer matches.
        this.reCommonTop.setTag(null);
        this.tvMaterialDetails = (TextView) bindings[5];
        this.tvNewTitle = (TextView) bindings[4];
        setRootTag(root);
        // Leaves a single dirty bit and schedules a rebind, so a pending pass exists right after
        // construction.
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
        // Every variable id gets true back, though nothing is stored.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole pass; afterward hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AdapterCommonCompositionImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterCommonCompositionImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterCommonCompositionImgBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_common_composition_img, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterCommonCompositionImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterCommonCompositionImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so root layout params tied to a container are not applied
        // before bind's tag check.
        return bind(inflater.inflate(R.layout.adapter_common_composition_img, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterCommonCompositionImgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterCommonCompositionImgBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/adapter_common_composition_img_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterCommonCompositionImgBinding(bindingComponent, view);
    }
}
