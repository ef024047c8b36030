/*
 * Binds the views of the activity_new_composition_write layout to typed fields, including two
 * nested bindings for the included draw_left_style_struct and draw_left_discuss layouts. The
 * static block builds lookup tables that give each view a slot in a 36-entry array. The
 * constructor has mapBindings fill that array from the root view, casts each slot into its field,
 * and then schedules a first pass through invalidateAll. The mDirtyFlags field is shared, under a
 * lock on this, by invalidateAll, the change handlers, hasPendingBindings and executeBindings. No
 * variables are declared, so executeBindings only clears the flags and runs the two nested
 * bindings. Instances come from the inflate or bind factories, and bind rejects a view that lacks
 * this layout's tag.
 */
package com.landezo.fullcomposition.databinding;

import android.arch.lifecycle.LifecycleOwner;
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

public class ActivityNewCompositionWriteBinding extends ViewDataBinding {
    /**
     * Tells mapBindings which slots hold included layouts rather than plain views; here the entry
     * is under the root at slot 0.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each R.id value to its slot in the bindings array. Slot 0 is the root, slots 1 and 2
     * are the includes, and slots 3 to 35 are the views with ids.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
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
    /**
     * Binding of the included draw_left_style_struct layout, taken from slot 1; a whole-object
     * change on it sets dirty bit 2.
     */
    @Nullable
    public final DrawLeftStyleStructBinding layoutLeft;
    /**
     * Binding of the included draw_left_discuss layout, taken from slot 2; a whole-object change
     * on it sets dirty bit 1.
     */
    @Nullable
    public final DrawLeftDiscussBinding layoutLeftDiscuss;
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
    public final View viewLineTitle;
    @NonNull
    public final View viewPopuMaterial;
    @NonNull
    public final View viewSelectDraw;
    /**
     * Bitmask of pending work: 1 means layoutLeftDiscuss changed, 2 means layoutLeft changed, and
     * 4 means a full invalidation. It starts at -1 so every bit is set until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        // The size of 36 must equal the slot count passed to mapBindings in the constructor, or
        // slots 3 to 35 could fall outside the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        // The three arrays are parallel: draw_left_style_struct goes to slot 1 and
        // draw_left_discuss to slot 2, each with its layout resource id, all nested under slot 0.
        sIncludes.setIncludes(0, new String[]{"draw_left_style_struct", "draw_left_discuss"}, new int[]{1, 2}, new int[]{R.layout.draw_left_style_struct, R.layout.draw_left_discuss});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame, 3);
        sViewsWithIds.put(R.id.re_composition_upload, 4);
        sViewsWithIds.put(R.id.img_delete, 5);
        sViewsWithIds.put(R.id.re_composition_save, 6);
        sViewsWithIds.put(R.id.img_save, 7);
        sViewsWithIds.put(R.id.img_add, 8);
        sViewsWithIds.put(R.id.img_popup_left, 9);
        sViewsWithIds.put(R.id.re_title, 10);
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(R.id.et_title, 12);
        sViewsWithIds.put(R.id.view_line_title, 13);
        sViewsWithIds.put(R.id.et_content, 14);
        sViewsWithIds.put(R.id.popou_material, 15);
        sViewsWithIds.put(R.id.view_popu_material, 16);
        sViewsWithIds.put(R.id.re_top, 17);
        sViewsWithIds.put(R.id.img_arrow, 18);
        sViewsWithIds.put(R.id.switch1, 19);
        sViewsWithIds.put(R.id.li_material_type, 20);
        sViewsWithIds.put(R.id.tv_material_type, 21);
        sViewsWithIds.put(R.id.tv_material_type_img, 22);
        sViewsWithIds.put(R.id.li_composition_type, 23);
        sViewsWithIds.put(R.id.tv_composition_type, 24);
        sViewsWithIds.put(R.id.tv_composition_type_img, 25);
        sViewsWithIds.put(R.id.view, 26);
        sViewsWithIds.put(R.id.refresh_layout, 27);
        sViewsWithIds.put(R.id.recycler_view, 28);
        sViewsWithIds.put(R.id.re_select_draw, 29);
        sViewsWithIds.put(R.id.view_select_draw, 30);
        sViewsWithIds.put(R.id.re_inner, 31);
        sViewsWithIds.put(R.id.li_select, 32);
        sViewsWithIds.put(R.id.li_select_bottom, 33);
        sViewsWithIds.put(R.id.tv_reset, 34);
        sViewsWithIds.put(R.id.tv_complete, 35);
    }

    public ActivityNewCompositionWriteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 sizes the table of tracked local fields, matching the ids 0 and 1 that
        // onFieldChange dispatches.
        super(bindingComponent, root, 2);
        // Walks the view tree under root and places each view found through sViewsWithIds or the
        // include table into its slot, so each cast below depends on the slot numbers in the
        // static block.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds);
        this.etContent = (EditText) bindings[14];
        this.etTitle = (EditText) bindings[12];
        this.frame = (RelativeLayout) bindings[3];
        this.imgAdd = (RelativeLayout) bindings[8];
        this.imgArrow = (ImageView) bindings[18];
        this.imgDelete = (ImageView) bindings[5];
        this.imgPopupLeft = (RelativeLayout) bindings[9];
        this.imgSave = (ImageView) bindings[7];
        this.layoutLeft = (DrawLeftStyleStructBinding) bindings[1];
        // Links the nested binding to this one as its container, which happens before
        // invalidateAll reaches into it.
        this.setContainedBinding(this.layoutLeft);
        this.layoutLeftDiscuss = (DrawLeftDiscussBinding) bindings[2];
        this.setContainedBinding(this.layoutLeftDiscuss);
        this.liAll = (RelativeLayout) bindings[0];
        // The root's layout tag has already been read to locate it; clearing it lets setRootTag
        // below store this binding on the root.
        this.liAll.setTag(null);
        this.liCompositionType = (LinearLayout) bindings[23];
        this.liMaterialType = (LinearLayout) bindings[20];
        this.liSelect = (LinearLayout) bindings[32];
        this.liSelectBottom = (LinearLayout) bindings[33];
        this.popouMaterial = (RelativeLayout) bindings[15];
        this.reCompositionSave = (RelativeLayout) bindings[6];
        this.reCompositionUpload = (RelativeLayout) bindings[4];
        this.reInner = (RoundBottomRectLayout) bindings[31];
        this.reSelectDraw = (RelativeLayout) bindings[29];
        this.reTitle = (RelativeLayout) bindings[10];
        this.reTop = (RelativeLayout) bindings[17];
        this.recyclerView = (RecyclerView) bindings[28];
        this.refreshLayout = (SwipeRefreshLayout) bindings[27];
        this.switch1 = (Switch) bindings[19];
        this.tvComplete = (TextView) bindings[35];
        this.tvCompositionType = (TextView) bindings[24];
        this.tvCompositionTypeImg = (ImageView) bindings[25];
        this.tvMaterialType = (TextView) bindings[21];
        this.tvMaterialTypeImg = (ImageView) bindings[22];
        this.tvReset = (TextView) bindings[34];
        this.tvTitle = (TextView) bindings[11];
        this.view = (View) bindings[26];
        this.viewLineTitle = (View) bindings[13];
        this.viewPopuMaterial = (View) bindings[16];
        this.viewSelectDraw = (View) bindings[30];
        this.setRootTag(root);
        // This must stay last because invalidateAll dereferences layoutLeft and layoutLeftDiscuss,
        // which are only assigned above.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 replaces any pending bits 1 and 2. That loses nothing, because
            // executeBindings treats every nonzero value the same way.
            this.mDirtyFlags = 4;
        }
        // Cascades the invalidation so the nested layouts are also marked dirty; requestRebind
        // then schedules executeBindings.
        this.layoutLeft.invalidateAll();
        this.layoutLeftDiscuss.invalidateAll();
        this.requestRebind();
    }

    /**
     * Reports pending work if this binding or either nested binding has some. Its own flags are
     * read under the lock, and the nested bindings are asked outside it.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.layoutLeft.hasPendingBindings()) {
            return true;
        }
        if (this.layoutLeftDiscuss.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Passes the same lifecycle owner down so the nested bindings observe with the owner of the
     * outer screen.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutLeft.setLifecycleOwner(lifecycleOwner);
        this.layoutLeftDiscuss.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local id 0 is layoutLeftDiscuss and 1 is layoutLeft. Any other id returns false, meaning no
     * rebind is needed.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeLayoutLeftDiscuss((DrawLeftDiscussBinding) object, fieldId);
            case 1:
                return this.onChangeLayoutLeft((DrawLeftStyleStructBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutLeftDiscuss(DrawLeftDiscussBinding LayoutLeftDiscuss, int fieldId) {
        // Only fieldId 0 marks this binding dirty. For example, fieldId 0 on layoutLeftDiscuss
        // turns flags 0 into 1, while any other fieldId returns false and leaves the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLayoutLeft(DrawLeftStyleStructBinding LayoutLeft, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    /**
     * Snapshots and clears the flags under the lock, so a change that arrives during the pass sets
     * fresh bits for the next one. The snapshot itself drives no view updates because the layout
     * has no expressions.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs any pending bindings of the nested layouts synchronously, as part of this pass.
        ViewDataBinding.executeBindingsOn(this.layoutLeft);
        ViewDataBinding.executeBindingsOn(this.layoutLeftDiscuss);
    }

    /**
     * No variable is stored; any id is answered with true and no state changes.
     */
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @NonNull
    public static ActivityNewCompositionWriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, then delegates to the four-argument overload.
        return ActivityNewCompositionWriteBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewCompositionWriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with root as the parent, attaching the view only if attachToRoot is true, and
        // returns the binding typed for this layout.
        return DataBindingUtil.inflate(inflater, R.layout.activity_new_composition_write, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityNewCompositionWriteBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityNewCompositionWriteBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewCompositionWriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // applies here as well.
        return ActivityNewCompositionWriteBinding.bind(inflater.inflate(R.layout.activity_new_composition_write, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityNewCompositionWriteBinding bind(@NonNull View view) {
        return ActivityNewCompositionWriteBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewCompositionWriteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from any other layout carries a different tag, or none at all, and fails
        // here with a RuntimeException that names the tag it found.
        if (!"layout/activity_new_composition_write_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNewCompositionWriteBinding(bindingComponent, view);
    }
}
