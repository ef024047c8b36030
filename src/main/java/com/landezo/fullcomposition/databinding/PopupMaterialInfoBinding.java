/*
 * Makes the views of the material info popup layout available as typed fields. A static block maps
 * each view id to a slot number, and mapBindings fills an array with one walk of the inflated
 * tree; the constructor then casts each slot into its field. Every inflate overload ends in the
 * constructor, either through DataBindingUtil or through bind, which checks the root tag first.
 * The class holds no variables or observed fields, so the dirty-flag methods only record whether a
 * rebind is pending and never change a view.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.landezo.fullcomposition.R;
import com.landezo.fullcomposition.library.view.RoundRectLayout;

public class PopupMaterialInfoBinding extends ViewDataBinding {
    /**
     * Null because the layout has no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its index in the bindings array, and is filled in the static block before
     * any instance exists.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root at index 0 is kept private; callers reach it through getRoot.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final ImageView imageLike;
    @NonNull
    public final ImageView imageShared;
    @NonNull
    public final ImageView imgArrow;
    @NonNull
    public final LinearLayout liTypeMaterial;
    @NonNull
    public final LinearLayout liUseMaterial;
    @NonNull
    public final RelativeLayout reLike;
    @NonNull
    public final RelativeLayout reMaterialSentence;
    @NonNull
    public final RelativeLayout reShared;
    @NonNull
    public final LinearLayout reTagOne;
    @NonNull
    public final LinearLayout reTagThree;
    @NonNull
    public final LinearLayout reTagTwo;
    @NonNull
    public final RelativeLayout reTitle;
    @NonNull
    public final RoundRectLayout reView;
    @NonNull
    public final ScrollView scView;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvNewTitle;
    @NonNull
    public final TextView tvSentence;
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
    public final TextView tvUseMaterial;
    @NonNull
    public final View view;
    @NonNull
    public final View viewArrow;
    @NonNull
    public final View viewBottom;
    /**
     * Nonzero means a rebind is pending; every method that reads or writes it holds this object's
     * lock.
     */
    private long mDirtyFlags;

    public PopupMaterialInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits are set so the binding counts as dirty until invalidateAll narrows it to the
        // one flag this layout uses.
        this.mDirtyFlags = -1L;
        // There are 27 slots, with index 0 for the root and 1 to 26 for the ids in sViewsWithIds.
        // A view whose id is absent from the layout leaves its slot null, and each cast below
        // assumes the layout's view types match these fields.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.imageLike = (ImageView) bindings[18];
        this.imageShared = (ImageView) bindings[16];
        this.imgArrow = (ImageView) bindings[4];
        this.liTypeMaterial = (LinearLayout) bindings[8];
        this.liUseMaterial = (LinearLayout) bindings[24];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag on the root, so calling bind again on the same view fails the tag
        // check.
        this.mboundView0.setTag(null);
        this.reLike = (RelativeLayout) bindings[17];
        this.reMaterialSentence = (RelativeLayout) bindings[6];
        this.reShared = (RelativeLayout) bindings[15];
        this.reTagOne = (LinearLayout) bindings[9];
        this.reTagThree = (LinearLayout) bindings[13];
        this.reTagTwo = (LinearLayout) bindings[11];
        this.reTitle = (RelativeLayout) bindings[20];
        this.reView = (RoundRectLayout) bindings[2];
        this.scView = (ScrollView) bindings[19];
        this.tvContent = (TextView) bindings[23];
        this.tvNewTitle = (TextView) bindings[5];
        this.tvSentence = (TextView) bindings[21];
        this.tvSource = (TextView) bindings[22];
        this.tvTag = (TextView) bindings[7];
        this.tvTagOne = (TextView) bindings[10];
        this.tvTagThree = (TextView) bindings[14];
        this.tvTagTwo = (TextView) bindings[12];
        this.tvUseMaterial = (TextView) bindings[25];
        this.view = (View) bindings[26];
        this.viewArrow = (View) bindings[3];
        this.viewBottom = (View) bindings[1];
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);
        // Runs last, after every field is assigned, so the scheduled pass sees a complete binding.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        // The flag is set under the lock before the pass is scheduled, so hasPendingBindings stays
        // true until executeBindings runs.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags makes hasPendingBindings return false, and with no variables there is
        // nothing to write to the views.
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Uses the default binding component; the parent supplies layout params, and attachToRoot
     * decides whether the new tree is added to it.
     */
    @NonNull
    public static PopupMaterialInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupMaterialInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (PopupMaterialInfoBinding)DataBindingUtil.inflate(inflater, R.layout.popup_material_info, root, attachToRoot, component);
    }

    @NonNull
    public static PopupMaterialInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and does not attach, so the root gets no layout params from a
     * parent, then passes the view to bind.
     */
    @NonNull
    public static PopupMaterialInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.popup_material_info, (ViewGroup)null, false), component);
    }

    @NonNull
    public static PopupMaterialInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupMaterialInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The tag check fails for a view inflated from another layout, and for one already bound,
        // because its tag was set to null; that second case throws "view tag isn't correct on
        // view:null".
        if (!"layout/popup_material_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new PopupMaterialInfoBinding(component, view);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and value and stores nothing.
        return true;
    }

    static {
        // Slot numbers must agree with the indices the constructor reads; for example, re_view is
        // put at 2 and bindings[2] becomes reView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_bottom, 1);
        sViewsWithIds.put(R.id.re_view, 2);
        sViewsWithIds.put(R.id.view_arrow, 3);
        sViewsWithIds.put(R.id.img_arrow, 4);
        sViewsWithIds.put(R.id.tv_new_title, 5);
        sViewsWithIds.put(R.id.re_material_sentence, 6);
        sViewsWithIds.put(R.id.tv_tag, 7);
        sViewsWithIds.put(R.id.li_type_material, 8);
        sViewsWithIds.put(R.id.re_tag_one, 9);
        sViewsWithIds.put(R.id.tv_tag_one, 10);
        sViewsWithIds.put(R.id.re_tag_two, 11);
        sViewsWithIds.put(R.id.tv_tag_two, 12);
        sViewsWithIds.put(R.id.re_tag_three, 13);
        sViewsWithIds.put(R.id.tv_tag_three, 14);
        sViewsWithIds.put(R.id.re_shared, 15);
        sViewsWithIds.put(R.id.image_shared, 16);
        sViewsWithIds.put(R.id.re_like, 17);
        sViewsWithIds.put(R.id.image_like, 18);
        sViewsWithIds.put(R.id.sc_view, 19);
        sViewsWithIds.put(R.id.re_title, 20);
        sViewsWithIds.put(R.id.tv_sentence, 21);
        sViewsWithIds.put(R.id.tv_source, 22);
        sViewsWithIds.put(R.id.tv_content, 23);
        sViewsWithIds.put(R.id.li_use_material, 24);
        sViewsWithIds.put(R.id.tv_use_material, 25);
        sViewsWithIds.put(R.id.view, 26);
    }
}
