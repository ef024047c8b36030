/*
 * Binds a layout of twenty views: a tag row with three tag boxes, share and like images, content
 * and source text, and two detail rows, to typed fields. Inflate and bind both end in the
 * constructor, which gets every view from one mapBindings pass over the tree, casts each slot, and
 * flags the binding dirty. The root LinearLayout stays private. With no variables or observed
 * fields, a rebind only clears the dirty state, and hasPendingBindings reflects that state.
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

public class AdapterSelectMaterialBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id a slot from 1 to 19; slot 0 is the root, which has no entry of its own.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_tag, 1);
        sViewsWithIds.put(R.id.re_tag_one, 2);
        sViewsWithIds.put(R.id.tv_tag_one, 3);
        sViewsWithIds.put(R.id.re_tag_two, 4);
        sViewsWithIds.put(R.id.tv_tag_two, 5);
        sViewsWithIds.put(R.id.re_tag_three, 6);
        sViewsWithIds.put(R.id.tv_tag_three, 7);
        sViewsWithIds.put(R.id.image_shared, 8);
        sViewsWithIds.put(R.id.image_like, 9);
        sViewsWithIds.put(R.id.tv_content, 10);
        sViewsWithIds.put(R.id.re_source, 11);
        sViewsWithIds.put(R.id.tv_source, 12);
        sViewsWithIds.put(R.id.view_line, 13);
        sViewsWithIds.put(R.id.re_material_img, 14);
        sViewsWithIds.put(R.id.re_check_detail_img, 15);
        sViewsWithIds.put(R.id.tv_details_img, 16);
        sViewsWithIds.put(R.id.re_check_detail, 17);
        sViewsWithIds.put(R.id.tv_details, 18);
        sViewsWithIds.put(R.id.li_add, 19);
    }
    // views
    @NonNull
    public final ImageView imageLike;
    @NonNull
    public final ImageView imageShared;
    @NonNull
    public final LinearLayout liAdd;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout reCheckDetail;
    @NonNull
    public final RelativeLayout reCheckDetailImg;
    @NonNull
    public final RelativeLayout reMaterialImg;
    @NonNull
    public final RelativeLayout reSource;
    @NonNull
    public final RelativeLayout reTagOne;
    @NonNull
    public final RelativeLayout reTagThree;
    @NonNull
    public final RelativeLayout reTagTwo;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvDetails;
    @NonNull
    public final TextView tvDetailsImg;
    @NonNull
    public final TextView tvSource;
    @NonNull
    public final TextView tvTag;
    @NonNull
    public final TextView tvTagOne;
    @NonNull
    public final TextView tvTagThree;
    @NonNull
    public final TextView tvTagTwo;
    @NonNull
    public final View viewLine;

    public AdapterSelectMaterialBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 20 slots: the root at 0 plus the 19 ids from the table; the count must grow whenever an
        // id with a higher slot is added.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.imageLike = (ImageView) bindings[9];
        this.imageShared = (ImageView) bindings[8];
        this.liAdd = (LinearLayout) bindings[19];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removing the root's marker tag means this view can no longer pass the check in bind, so
        // each root is bound once.
        this.mboundView0.setTag(null);
        this.reCheckDetail = (RelativeLayout) bindings[17];
        this.reCheckDetailImg = (RelativeLayout) bindings[15];
        this.reMaterialImg = (RelativeLayout) bindings[14];
        this.reSource = (RelativeLayout) bindings[11];
        this.reTagOne = (RelativeLayout) bindings[2];
        this.reTagThree = (RelativeLayout) bindings[6];
        this.reTagTwo = (RelativeLayout) bindings[4];
        this.tvContent = (TextView) bindings[10];
        this.tvDetails = (TextView) bindings[18];
        this.tvDetailsImg = (TextView) bindings[16];
        this.tvSource = (TextView) bindings[12];
        this.tvTag = (TextView) bindings[1];
        this.tvTagOne = (TextView) bindings[3];
        this.tvTagThree = (TextView) bindings[7];
        this.tvTagTwo = (TextView) bindings[5];
        this.viewLine = (View) bindings[13];
        setRootTag(root);
        // Called last so the dirty flag and the rebind request come only after every field holds
        // its view.
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 1, discarding the initial all-ones value, and requests a rebind
     * that will later run executeBindings.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until a rebind pass zeroes the flags; the read happens under the lock
     * shared with invalidateAll.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false for every field: super received 0 as the observed-field count, so no change
     * can need a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The swap to zero inside the lock is the only effect; no view property is written during a
     * pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Convenience form that supplies the default binding component and leaves parent handling to
     * the four-argument inflate.
     */
    @NonNull
    public static AdapterSelectMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterSelectMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterSelectMaterialBinding)DataBindingUtil.<AdapterSelectMaterialBinding>inflate(inflater, R.layout.adapter_select_material, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterSelectMaterialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, so layout parameters declared on the root are not resolved
     * against any container, and then validates the result through bind.
     */
    @NonNull
    public static AdapterSelectMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_select_material, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterSelectMaterialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterSelectMaterialBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout, or one this constructor has already cleared, carries a
        // different tag or null and fails with a RuntimeException that names that tag.
        if (!"layout/adapter_select_material_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterSelectMaterialBinding(bindingComponent, view);
    }
}
