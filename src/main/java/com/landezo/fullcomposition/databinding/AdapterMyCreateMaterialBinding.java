/*
 * Wraps a view inflated from the adapter_my_create_material layout and exposes its root and twenty
 * child views as typed fields, one of them a RoundRectLayout. The inflate and bind entry points
 * all reach the constructor, which maps the tree once into 21 slots and casts each one to its
 * field. The views cover title, three tags, delete and share controls, a divider, details, upload,
 * author and content. mDirtyFlags, locked on the instance, ties invalidateAll, hasPendingBindings
 * and executeBindings together. Nothing is bound to data, so executeBindings only resets the flag.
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

public class AdapterMyCreateMaterialBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds the id-to-slot table used by mapBindings; ids take slots 1 to 20 and the root takes 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final ImageView imageDelete;
    @NonNull
    public final ImageView imageShared;
    @NonNull
    public final RelativeLayout liMaterialUpload;
    @NonNull
    public final LinearLayout liTypeMaterial;
    @NonNull
    public final View lineView;
    @NonNull
    public final RelativeLayout reCommonTop;
    @NonNull
    public final RelativeLayout reDelete;
    /**
     * This is the app's own RoundRectLayout class, so the layout must use that class at this id
     * for the cast in the constructor to work.
     */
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
    public final TextView tvMaterialUpload;
    @NonNull
    public final TextView tvTagOne;
    @NonNull
    public final TextView tvTagThree;
    @NonNull
    public final TextView tvTagTwo;
    /**
     * Initially every bit is set, so a pending rebind is reported before the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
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
        sViewsWithIds.put(R.id.re_delete, 11);
        sViewsWithIds.put(R.id.image_delete, 12);
        sViewsWithIds.put(R.id.re_shared, 13);
        sViewsWithIds.put(R.id.image_shared, 14);
        sViewsWithIds.put(R.id.line_view, 15);
        // For example, tv_material_details maps to 16, so tvMaterialDetails is read from
        // bindings[16].
        sViewsWithIds.put(R.id.tv_material_details, 16);
        sViewsWithIds.put(R.id.li_material_upload, 17);
        sViewsWithIds.put(R.id.tv_material_upload, 18);
        sViewsWithIds.put(R.id.tv_material_auth, 19);
        sViewsWithIds.put(R.id.tv_material_content, 20);
    }

    public AdapterMyCreateMaterialBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Asks for 21 slots, one more than the highest id slot, 20, so the root fits at index 0.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        // Slots are read in field name order; every cast must fit the view type the layout
        // declares at that id, or a ClassCastException ends construction.
        this.imageDelete = (ImageView) bindings[12];
        this.imageShared = (ImageView) bindings[14];
        // Cast to RelativeLayout although liTypeMaterial, two fields down, is a LinearLayout; each
        // cast follows the layout, not the prefix.
        this.liMaterialUpload = (RelativeLayout) bindings[17];
        this.liTypeMaterial = (LinearLayout) bindings[4];
        this.lineView = (View) bindings[15];
        this.reCommonTop = (RelativeLayout) bindings[0];
        // The layout tag on the root is cleared after mapBindings has read it.
        this.reCommonTop.setTag(null);
        this.reDelete = (RelativeLayout) bindings[11];
        this.reMaterial = (RoundRectLayout) bindings[1];
        this.reMaterialTop = (RelativeLayout) bindings[2];
        this.reShared = (RelativeLayout) bindings[13];
        this.reTagOne = (LinearLayout) bindings[5];
        this.reTagThree = (LinearLayout) bindings[9];
        this.reTagTwo = (LinearLayout) bindings[7];
        this.tvMaterial = (TextView) bindings[3];
        this.tvMaterialAuth = (TextView) bindings[19];
        this.tvMaterialContent = (TextView) bindings[20];
        this.tvMaterialDetails = (TextView) bindings[16];
        this.tvMaterialUpload = (TextView) bindings[18];
        this.tvTagOne = (TextView) bindings[6];
        this.tvTagThree = (TextView) bindings[10];
        this.tvTagTwo = (TextView) bindings[8];
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind, so a new binding is pending until executed.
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
        // Every id is reported as set and the value is not stored, since this binding has no
        // variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observed, every field change is left unhandled and no rebind is requested.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The read and the reset share one lock, so an invalidateAll racing with this call is
            // not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AdapterMyCreateMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterMyCreateMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id tells DataBindingUtil which binding class to create, which makes the cast
        // hold.
        return (AdapterMyCreateMaterialBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_my_create_material, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterMyCreateMaterialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterMyCreateMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated detached with a null parent, then checked by bind before the binding is built.
        return bind(inflater.inflate(R.layout.adapter_my_create_material, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterMyCreateMaterialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterMyCreateMaterialBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's string, null included, with a
        // RuntimeException that reports the tag found.
        if (!"layout/adapter_my_create_material_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterMyCreateMaterialBinding(bindingComponent, view);
    }
}
