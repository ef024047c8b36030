/*
 * Wraps a view inflated from the adapter_my_create_composition layout and exposes its root and
 * twenty child views as typed fields. A view reaches the constructor through inflate or bind; the
 * constructor runs mapBindings once to get a 21-slot array and casts each slot to the field's
 * declared type. The views form title, type, delete, share, upload, author, content and three tag
 * groups. The constructor, invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags
 * under a lock on the instance. No variables or observed fields are bound, so rebinding changes no
 * view and only clears the flag.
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

public class AdapterMyCreateCompositionBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each child view id to its slot, 1 through 20; slot 0 is kept for the tagged root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final ImageView imageDelete;
    @NonNull
    public final ImageView imageShared;
    @NonNull
    public final RelativeLayout liCompositionUpload;
    @NonNull
    public final LinearLayout liTypeMaterial;
    @NonNull
    public final RelativeLayout reCommonComposition;
    @NonNull
    public final RelativeLayout reCommonTop;
    @NonNull
    public final RelativeLayout reCompositionTop;
    @NonNull
    public final RelativeLayout reDelete;
    @NonNull
    public final RelativeLayout reShared;
    @NonNull
    public final LinearLayout reTagOne;
    @NonNull
    public final LinearLayout reTagThree;
    @NonNull
    public final LinearLayout reTagTwo;
    @NonNull
    public final TextView tvComposition;
    @NonNull
    public final TextView tvCompositionAuth;
    @NonNull
    public final TextView tvCompositionContent;
    @NonNull
    public final TextView tvCompositionTitle;
    @NonNull
    public final TextView tvCompositionType;
    @NonNull
    public final TextView tvCompositionUpload;
    @NonNull
    public final TextView tvTagOne;
    @NonNull
    public final TextView tvTagThree;
    @NonNull
    public final TextView tvTagTwo;
    /**
     * Begins as -1L, every bit set, so the binding reads as pending until executeBindings writes
     * 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.re_common_composition, 1);
        sViewsWithIds.put(R.id.re_composition_top, 2);
        sViewsWithIds.put(R.id.tv_composition, 3);
        sViewsWithIds.put(R.id.tv_composition_title, 4);
        sViewsWithIds.put(R.id.tv_composition_type, 5);
        sViewsWithIds.put(R.id.re_delete, 6);
        // For example, image_delete maps to slot 7, and the constructor reads imageDelete from
        // bindings[7].
        sViewsWithIds.put(R.id.image_delete, 7);
        sViewsWithIds.put(R.id.re_shared, 8);
        sViewsWithIds.put(R.id.image_shared, 9);
        sViewsWithIds.put(R.id.li_composition_upload, 10);
        sViewsWithIds.put(R.id.tv_composition_upload, 11);
        sViewsWithIds.put(R.id.tv_composition_auth, 12);
        sViewsWithIds.put(R.id.li_type_material, 13);
        sViewsWithIds.put(R.id.re_tag_one, 14);
        sViewsWithIds.put(R.id.tv_tag_one, 15);
        sViewsWithIds.put(R.id.re_tag_two, 16);
        sViewsWithIds.put(R.id.tv_tag_two, 17);
        sViewsWithIds.put(R.id.re_tag_three, 18);
        sViewsWithIds.put(R.id.tv_tag_three, 19);
        sViewsWithIds.put(R.id.tv_composition_content, 20);
    }

    public AdapterMyCreateCompositionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 21 slots: the root plus the twenty ids above; the count must cover the highest slot
        // used, 20.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        // Assignments follow field name order, so slots are read out of order; each cast must
        // match the view type in the layout, or construction fails with a ClassCastException.
        this.imageDelete = (ImageView) bindings[7];
        this.imageShared = (ImageView) bindings[9];
        // Despite its li prefix, this view is cast to RelativeLayout, while the reTag fields below
        // are LinearLayout; the casts follow the layout's actual view types.
        this.liCompositionUpload = (RelativeLayout) bindings[10];
        this.liTypeMaterial = (LinearLayout) bindings[13];
        this.reCommonComposition = (RelativeLayout) bindings[1];
        this.reCommonTop = (RelativeLayout) bindings[0];
        // Drops the root's layout tag after mapBindings has consumed it.
        this.reCommonTop.setTag(null);
        this.reCompositionTop = (RelativeLayout) bindings[2];
        this.reDelete = (RelativeLayout) bindings[6];
        this.reShared = (RelativeLayout) bindings[8];
        this.reTagOne = (LinearLayout) bindings[14];
        this.reTagThree = (LinearLayout) bindings[18];
        this.reTagTwo = (LinearLayout) bindings[16];
        this.tvComposition = (TextView) bindings[3];
        this.tvCompositionAuth = (TextView) bindings[12];
        this.tvCompositionContent = (TextView) bindings[20];
        this.tvCompositionTitle = (TextView) bindings[4];
        this.tvCompositionType = (TextView) bindings[5];
        this.tvCompositionUpload = (TextView) bindings[11];
        this.tvTagOne = (TextView) bindings[15];
        this.tvTagThree = (TextView) bindings[19];
        this.tvTagTwo = (TextView) bindings[17];
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so the new binding starts pending.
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
        // Returns true for every id without keeping the value, as there are no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change is handled and none triggers a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags together under the lock keeps an invalidateAll from
            // slipping in between; afterwards hasPendingBindings returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AdapterMyCreateCompositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterMyCreateCompositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks this binding class for the layout id and may attach the view to
        // root when attachToRoot is true.
        return (AdapterMyCreateCompositionBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_my_create_composition, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterMyCreateCompositionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterMyCreateCompositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Detached inflation with no parent; routing through bind keeps the tag check in this
        // path.
        return bind(inflater.inflate(R.layout.adapter_my_create_composition, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterMyCreateCompositionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterMyCreateCompositionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's string is accepted; a row inflated from another
        // layout throws a RuntimeException showing its tag.
        if (!"layout/adapter_my_create_composition_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterMyCreateCompositionBinding(bindingComponent, view);
    }
}
