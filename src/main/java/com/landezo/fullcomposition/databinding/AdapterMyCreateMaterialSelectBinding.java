/*
 * Wraps the view tree of the adapter_my_create_material_select layout in a ViewDataBinding that
 * exposes the root and fifteen views found by id as typed final fields. The static inflate
 * overloads build the view tree and end in DataBindingUtil or bind. bind checks the root's layout
 * tag before running the constructor. The constructor resolves every field once from the array
 * that mapBindings fills, using the slot table built in the static block. The binding declares no
 * variables and observes no fields, so its dirty-flag methods only record that a rebind was
 * requested, and executeBindings just clears that state.
 */
package com.landezo.fullcomposition.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.landezo.fullcomposition.R;
import com.landezo.fullcomposition.library.view.RoundRectLayout;

public class AdapterMyCreateMaterialSelectBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so
        // these ids take slots 1 to 15. A new id needs a free slot here, a matching cast in the
        // constructor and a larger array size.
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
        sViewsWithIds.put(R.id.tv_material_details, 11);
        sViewsWithIds.put(R.id.li_material_upload, 12);
        sViewsWithIds.put(R.id.tv_material_upload, 13);
        sViewsWithIds.put(R.id.tv_material_auth, 14);
        sViewsWithIds.put(R.id.tv_material_content, 15);
    }
    // views
    @NonNull
    public final LinearLayout liMaterialUpload;
    @NonNull
    public final LinearLayout liTypeMaterial;
    @NonNull
    public final RelativeLayout reCommonTop;
    /**
     * Typed as the app's RoundRectLayout, so the view with id re_material must be that class or
     * the cast in the constructor throws ClassCastException.
     */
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
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Resolves all view fields from one mapBindings pass over the tree under root; super gets 0
     * because no observable fields are tracked, which matches onFieldChange always returning
     * false.
     */
    public AdapterMyCreateMaterialSelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 16 is the highest slot plus one: tv_material_content takes slot 15, and 15 + 1 = 16, so
        // every mapped slot fits in the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.liMaterialUpload = (android.widget.LinearLayout) bindings[12];
        this.liTypeMaterial = (android.widget.LinearLayout) bindings[4];
        // Slot 0 is the root view itself, the view whose tag string bind checked.
        this.reCommonTop = (android.widget.RelativeLayout) bindings[0];
        // Clears that layout tag string; setRootTag below then attaches this binding object to the
        // root.
        this.reCommonTop.setTag(null);
        this.reMaterial = (com.landezo.fullcomposition.library.view.RoundRectLayout) bindings[1];
        this.reMaterialTop = (android.widget.RelativeLayout) bindings[2];
        this.reTagOne = (android.widget.LinearLayout) bindings[5];
        this.reTagThree = (android.widget.LinearLayout) bindings[9];
        this.reTagTwo = (android.widget.LinearLayout) bindings[7];
        this.tvMaterial = (android.widget.TextView) bindings[3];
        this.tvMaterialAuth = (android.widget.TextView) bindings[14];
        this.tvMaterialContent = (android.widget.TextView) bindings[15];
        this.tvMaterialDetails = (android.widget.TextView) bindings[11];
        this.tvMaterialUpload = (android.widget.TextView) bindings[13];
        this.tvTagOne = (android.widget.TextView) bindings[6];
        this.tvTagThree = (android.widget.TextView) bindings[10];
        this.tvTagTwo = (android.widget.TextView) bindings[8];
        setRootTag(root);
        // Leaves the binding dirty with a rebind scheduled, so hasPendingBindings reports true
        // until the first executeBindings runs.
        invalidateAll();
    }

    /**
     * Replaces the initial -1L with the single dirty bit under the lock, then calls requestRebind
     * once the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit remains, from construction or invalidateAll until executeBindings
     * zeroes the flags; there are no child bindings to consult.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every variableId and stores nothing, so a caller that checks the result
     * sees any variable as accepted even though this layout declares none.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and zeroes the flags in one locked step, so an invalidateAll on another thread lands
     * either before the read or after the reset and is not half-applied; with no variables, no
     * view is updated here.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Uses the default DataBindingComponent; DataBindingUtil.inflate gives root's layout params to
     * the new view and attaches it only when attachToRoot is true.
     */
    @NonNull
    public static AdapterMyCreateMaterialSelectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterMyCreateMaterialSelectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<AdapterMyCreateMaterialSelectBinding>inflate(inflater, com.landezo.fullcomposition.R.layout.adapter_my_create_material_select, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterMyCreateMaterialSelectBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so no layout params are generated for the layout's root, and then
     * passes the view through bind for the tag check.
     */
    @NonNull
    public static AdapterMyCreateMaterialSelectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.landezo.fullcomposition.R.layout.adapter_my_create_material_select, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterMyCreateMaterialSelectBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException for any view whose tag is not exactly this layout's string,
     * including a null tag; for example, a root inflated from adapter_my_upload_material fails
     * here and the message shows the tag it found.
     */
    @NonNull
    public static AdapterMyCreateMaterialSelectBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/adapter_my_create_material_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterMyCreateMaterialSelectBinding(bindingComponent, view);
    }
}
