/*
 * Connects the adapter_my_upload_material layout to a ViewDataBinding with nineteen final view
 * fields: the root plus eighteen views found by id. Inflation either goes through
 * DataBindingUtil.inflate or inflates and calls bind; bind checks the root's tag and then runs the
 * constructor. The constructor reads each view once from the slot array mapBindings fills
 * according to the static table. No variables or observed fields are declared, so the dirty-flag
 * methods track only whether a rebind is pending, and executeBindings empties that state.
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

public class AdapterMyUploadMaterialBinding extends ViewDataBinding {
    /**
     * Null since no layouts are included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Assigns slots 1 to 18 to the view ids, with slot 0 left for the root; these slots, the
        // array size in the constructor and its casts must stay in step.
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
        sViewsWithIds.put(R.id.image_delete, 11);
        sViewsWithIds.put(R.id.tv_upload_state, 12);
        sViewsWithIds.put(R.id.tv_material_details, 13);
        sViewsWithIds.put(R.id.line_view, 14);
        sViewsWithIds.put(R.id.tv_look_count, 15);
        sViewsWithIds.put(R.id.tv_collect_count, 16);
        sViewsWithIds.put(R.id.tv_shared_count, 17);
        sViewsWithIds.put(R.id.tv_material_content, 18);
    }
    // views
    @NonNull
    public final RelativeLayout imageDelete;
    @NonNull
    public final LinearLayout liTypeMaterial;
    /**
     * Typed as plain View, so the view with id line_view can be of any class without failing its
     * cast.
     */
    @NonNull
    public final View lineView;
    @NonNull
    public final RelativeLayout reCommonTop;
    /**
     * Declared as the app's RoundRectLayout; the layout's re_material view must be that class, or
     * the cast throws ClassCastException.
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
    public final TextView tvCollectCount;
    @NonNull
    public final TextView tvLookCount;
    @NonNull
    public final TextView tvMaterial;
    @NonNull
    public final TextView tvMaterialContent;
    @NonNull
    public final TextView tvMaterialDetails;
    @NonNull
    public final TextView tvSharedCount;
    @NonNull
    public final TextView tvTagOne;
    @NonNull
    public final TextView tvTagThree;
    @NonNull
    public final TextView tvTagTwo;
    @NonNull
    public final TextView tvUploadState;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Builds every view field from one mapBindings pass under root; the 0 handed to super
     * registers no observable fields, which is why onFieldChange returns false.
     */
    public AdapterMyUploadMaterialBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 19 is the top slot plus one: tv_material_content sits at 18, and 18 + 1 = 19.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.imageDelete = (android.widget.RelativeLayout) bindings[11];
        this.liTypeMaterial = (android.widget.LinearLayout) bindings[4];
        this.lineView = (android.view.View) bindings[14];
        // Slot 0 is the root whose tag bind verified.
        this.reCommonTop = (android.widget.RelativeLayout) bindings[0];
        // Drops that layout tag string before setRootTag ties this binding to the root.
        this.reCommonTop.setTag(null);
        this.reMaterial = (com.landezo.fullcomposition.library.view.RoundRectLayout) bindings[1];
        this.reMaterialTop = (android.widget.RelativeLayout) bindings[2];
        this.reTagOne = (android.widget.LinearLayout) bindings[5];
        this.reTagThree = (android.widget.LinearLayout) bindings[9];
        this.reTagTwo = (android.widget.LinearLayout) bindings[7];
        this.tvCollectCount = (android.widget.TextView) bindings[16];
        this.tvLookCount = (android.widget.TextView) bindings[15];
        this.tvMaterial = (android.widget.TextView) bindings[3];
        this.tvMaterialContent = (android.widget.TextView) bindings[18];
        this.tvMaterialDetails = (android.widget.TextView) bindings[13];
        this.tvSharedCount = (android.widget.TextView) bindings[17];
        this.tvTagOne = (android.widget.TextView) bindings[6];
        this.tvTagThree = (android.widget.TextView) bindings[10];
        this.tvTagTwo = (android.widget.TextView) bindings[8];
        this.tvUploadState = (android.widget.TextView) bindings[12];
        setRootTag(root);
        // Ends construction dirty with a rebind scheduled, so hasPendingBindings returns true
        // until executeBindings runs.
        invalidateAll();
    }

    /**
     * Sets mDirtyFlags to the one dirty bit under the lock, replacing the initial -1L, then
     * requests the rebind after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Nonzero flags mean a rebind is still owed; there are no child bindings to check.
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
     * Returns true whatever id or value arrives and keeps neither, so no variable ever reaches a
     * view.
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
     * Reads and clears the flags as one locked step against concurrent invalidateAll calls;
     * nothing is written to the views afterwards, since no expressions are bound.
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
     * Supplies the default DataBindingComponent; DataBindingUtil.inflate uses root for layout
     * params and attaches only when attachToRoot is true.
     */
    @NonNull
    public static AdapterMyUploadMaterialBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterMyUploadMaterialBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<AdapterMyUploadMaterialBinding>inflate(inflater, com.landezo.fullcomposition.R.layout.adapter_my_upload_material, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterMyUploadMaterialBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, so the layout's root gets no generated layout params, then
     * validates it through bind.
     */
    @NonNull
    public static AdapterMyUploadMaterialBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.landezo.fullcomposition.R.layout.adapter_my_upload_material, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterMyUploadMaterialBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view tagged with exactly this layout's string; for example, a root from
     * adapter_my_upload_composition, or one with no tag, throws RuntimeException showing the tag
     * seen.
     */
    @NonNull
    public static AdapterMyUploadMaterialBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/adapter_my_upload_material_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterMyUploadMaterialBinding(bindingComponent, view);
    }
}
