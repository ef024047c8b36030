/*
 * Gives typed access to the views of the fragment_new_composition_write layout, an editing screen
 * with title and content fields, option lists, a switch and a refreshable list. Callers obtain an
 * instance through the static inflate or bind methods. Those methods check the root's layout tag,
 * and the constructor then uses mapBindings to resolve 32 views plus the root into public final
 * fields. Binding state is a single dirty bit. invalidateAll sets it and schedules a pass,
 * executeBindings clears it, and hasPendingBindings reads it, all under the instance lock. No
 * variables or observable fields exist, so nothing else changes during a pass.
 */
package com.landezo.fullcomposition.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.landezo.fullcomposition.R;
import com.landezo.fullcomposition.library.view.RoundBottomRectLayout;

public class FragmentNewCompositionWriteBinding extends ViewDataBinding {

    /**
     * Null because the layout merges no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 1 to 32 to view IDs, leaving slot 0 for the root. The constructor asks
     * mapBindings for an array of 33 slots, one more than the highest entry. Growing the map
     * without raising that number would make the highest slot fall outside the array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame, 1);
        sViewsWithIds.put(R.id.re_composition_upload, 2);
        sViewsWithIds.put(R.id.img_delete, 3);
        sViewsWithIds.put(R.id.re_composition_save, 4);
        sViewsWithIds.put(R.id.img_save, 5);
        sViewsWithIds.put(R.id.img_add, 6);
        sViewsWithIds.put(R.id.img_popup_left, 7);
        sViewsWithIds.put(R.id.re_title, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.et_title, 10);
        sViewsWithIds.put(R.id.et_content, 11);
        sViewsWithIds.put(R.id.popou_material, 12);
        sViewsWithIds.put(R.id.view_popu_material, 13);
        sViewsWithIds.put(R.id.re_top, 14);
        sViewsWithIds.put(R.id.img_arrow, 15);
        sViewsWithIds.put(R.id.switch1, 16);
        sViewsWithIds.put(R.id.li_material_type, 17);
        sViewsWithIds.put(R.id.tv_material_type, 18);
        sViewsWithIds.put(R.id.tv_material_type_img, 19);
        sViewsWithIds.put(R.id.li_composition_type, 20);
        sViewsWithIds.put(R.id.tv_composition_type, 21);
        sViewsWithIds.put(R.id.tv_composition_type_img, 22);
        sViewsWithIds.put(R.id.view, 23);
        sViewsWithIds.put(R.id.refresh_layout, 24);
        sViewsWithIds.put(R.id.recycler_view, 25);
        sViewsWithIds.put(R.id.re_select_draw, 26);
        sViewsWithIds.put(R.id.view_select_draw, 27);
        sViewsWithIds.put(R.id.re_inner, 28);
        sViewsWithIds.put(R.id.li_select, 29);
        sViewsWithIds.put(R.id.li_select_bottom, 30);
        sViewsWithIds.put(R.id.tv_reset, 31);
        sViewsWithIds.put(R.id.tv_complete, 32);
    }
    // views
    @NonNull
    public final EditText etContent;
    @NonNull
    public final EditText etTitle;
    @NonNull
    public final RelativeLayout frame;
    @NonNull
    public final RelativeLayout imgAdd;
    @NonNull
    public final ImageView imgArrow;
    @NonNull
    public final ImageView imgDelete;
    @NonNull
    public final RelativeLayout imgPopupLeft;
    @NonNull
    public final ImageView imgSave;
    @NonNull
    public final RelativeLayout liAll;
    @NonNull
    public final LinearLayout liCompositionType;
    @NonNull
    public final LinearLayout liMaterialType;
    @NonNull
    public final LinearLayout liSelect;
    @NonNull
    public final LinearLayout liSelectBottom;
    @NonNull
    public final RelativeLayout popouMaterial;
    @NonNull
    public final RelativeLayout reCompositionSave;
    @NonNull
    public final RelativeLayout reCompositionUpload;
    @NonNull
    public final RoundBottomRectLayout reInner;
    @NonNull
    public final RelativeLayout reSelectDraw;
    @NonNull
    public final RelativeLayout reTitle;
    @NonNull
    public final RelativeLayout reTop;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final Switch switch1;
    @NonNull
    public final TextView tvComplete;
    @NonNull
    public final TextView tvCompositionType;
    @NonNull
    public final ImageView tvCompositionTypeImg;
    @NonNull
    public final TextView tvMaterialType;
    @NonNull
    public final ImageView tvMaterialTypeImg;
    @NonNull
    public final TextView tvReset;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View view;
    @NonNull
    public final View viewPopuMaterial;
    @NonNull
    public final View viewSelectDraw;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 0 passed up is the count of observed fields, and this binding has none.
     */
    public FragmentNewCompositionWriteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a 33-slot array by walking the tree under root. Each field below reads the slot
        // its ID was given in sViewsWithIds, so the field, the slot number and the map entry must
        // be changed together.
        final Object[] bindings = mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds);
        this.etContent = (EditText) bindings[11];
        this.etTitle = (EditText) bindings[10];
        this.frame = (RelativeLayout) bindings[1];
        // Slot 6 holds a RelativeLayout, so imgAdd is typed as one; changing that view in the
        // layout to an ImageView would break this cast.
        this.imgAdd = (RelativeLayout) bindings[6];
        this.imgArrow = (ImageView) bindings[15];
        this.imgDelete = (ImageView) bindings[3];
        this.imgPopupLeft = (RelativeLayout) bindings[7];
        this.imgSave = (ImageView) bindings[5];
        // Slot 0 is always the root, so liAll is the view that bind checked.
        this.liAll = (RelativeLayout) bindings[0];
        // Removes the layout tag from the root before setRootTag attaches the binding, so a second
        // bind on this view fails the tag check.
        this.liAll.setTag(null);
        this.liCompositionType = (LinearLayout) bindings[20];
        this.liMaterialType = (LinearLayout) bindings[17];
        this.liSelect = (LinearLayout) bindings[29];
        this.liSelectBottom = (LinearLayout) bindings[30];
        this.popouMaterial = (RelativeLayout) bindings[12];
        this.reCompositionSave = (RelativeLayout) bindings[4];
        this.reCompositionUpload = (RelativeLayout) bindings[2];
        // The cast fixes the view at slot 28 to the library RoundBottomRectLayout type, so the
        // layout must declare that class for this ID.
        this.reInner = (RoundBottomRectLayout) bindings[28];
        this.reSelectDraw = (RelativeLayout) bindings[26];
        this.reTitle = (RelativeLayout) bindings[8];
        this.reTop = (RelativeLayout) bindings[14];
        this.recyclerView = (RecyclerView) bindings[25];
        this.refreshLayout = (SwipeRefreshLayout) bindings[24];
        // Slot 16 must be a Switch widget, exposed under the name switch1.
        this.switch1 = (Switch) bindings[16];
        this.tvComplete = (TextView) bindings[32];
        this.tvCompositionType = (TextView) bindings[21];
        this.tvCompositionTypeImg = (ImageView) bindings[22];
        this.tvMaterialType = (TextView) bindings[18];
        this.tvMaterialTypeImg = (ImageView) bindings[19];
        this.tvReset = (TextView) bindings[31];
        this.tvTitle = (TextView) bindings[9];
        this.view = (View) bindings[23];
        this.viewPopuMaterial = (View) bindings[13];
        this.viewSelectDraw = (View) bindings[27];
        setRootTag(root);
        // mDirtyFlags starts as all ones; this call narrows it to 0x1 and requests a rebind, so
        // hasPendingBindings returns true right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is defined, as the flag mapping at the end shows, so this value marks
                // a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit remains set, which holds from construction or
            // invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable ID is accepted and ignored, because the layout binds no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no observable fields are registered.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and the clear happen under the lock, so an invalidateAll that arrives during a
        // pass is not lost. Nothing follows the clear, because there are no bound expressions to
        // apply.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static FragmentNewCompositionWriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNewCompositionWriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout under root and build this binding; attachToRoot
        // decides whether the view is added to root.
        return (FragmentNewCompositionWriteBinding)DataBindingUtil.<FragmentNewCompositionWriteBinding>inflate(inflater, R.layout.fragment_new_composition_write, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentNewCompositionWriteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNewCompositionWriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then runs the tag check in bind on the
        // result.
        return bind(inflater.inflate(R.layout.fragment_new_composition_write, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentNewCompositionWriteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNewCompositionWriteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or one from another layout fails the check, and the exception message
        // includes the tag it found.
        if (!"layout/fragment_new_composition_write_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNewCompositionWriteBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
