/*
 * Holds typed references to the views of the fragment_home_material_select layout so a fragment
 * can reach them without repeated findViewById lookups. A static table maps view ids to slots in
 * an array that mapBindings fills in one pass over the hierarchy, and the constructor casts each
 * slot into a field. The inflate overloads either go through DataBindingUtil or inflate the layout
 * and hand the result to bind, which checks the root tag before constructing. No variables or
 * observable fields are handled, so the dirty-flag methods only set and clear one pending-rebind
 * bit.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.landezo.fullcomposition.R;
import com.landezo.fullcomposition.library.view.RoundBottomRectLayout;

public class FragmentHomeMaterialSelectBinding extends ViewDataBinding {

    /**
     * Null tells mapBindings there are no included layouts to bind separately.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings. Slot 0 is kept for the root, so
     * the ids take slots 1 to 35 and the array needs 36 entries. Adding a view means a new entry
     * with the next index, a larger size passed to mapBindings and a matching cast in the
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.re_select, 1);
        sViewsWithIds.put(R.id.li_composition_type, 2);
        sViewsWithIds.put(R.id.tv_composition_type, 3);
        sViewsWithIds.put(R.id.li_triangle_one, 4);
        sViewsWithIds.put(R.id.view_triangle_withe_one, 5);
        sViewsWithIds.put(R.id.view_composition_type, 6);
        sViewsWithIds.put(R.id.tv_composition_type_img, 7);
        sViewsWithIds.put(R.id.view_type, 8);
        sViewsWithIds.put(R.id.li_material_type, 9);
        sViewsWithIds.put(R.id.tv_material_type, 10);
        sViewsWithIds.put(R.id.li_triangle_two, 11);
        sViewsWithIds.put(R.id.view_triangle_withe_two, 12);
        sViewsWithIds.put(R.id.view_material_type, 13);
        sViewsWithIds.put(R.id.tv_material_type_img, 14);
        sViewsWithIds.put(R.id.li_composition_center_out, 15);
        sViewsWithIds.put(R.id.li_composition_center, 16);
        sViewsWithIds.put(R.id.tv_composition_center, 17);
        sViewsWithIds.put(R.id.li_triangle_center, 18);
        sViewsWithIds.put(R.id.view_triangle_withe_center, 19);
        sViewsWithIds.put(R.id.view_composition_center, 20);
        sViewsWithIds.put(R.id.tv_composition_type_center, 21);
        sViewsWithIds.put(R.id.li_select_draw, 22);
        sViewsWithIds.put(R.id.tv_select, 23);
        sViewsWithIds.put(R.id.refresh_layout, 24);
        sViewsWithIds.put(R.id.recycler_view, 25);
        sViewsWithIds.put(R.id.re_select_draw, 26);
        sViewsWithIds.put(R.id.view_select_draw, 27);
        sViewsWithIds.put(R.id.re_inner, 28);
        sViewsWithIds.put(R.id.li_select, 29);
        sViewsWithIds.put(R.id.li_select_bottom, 30);
        sViewsWithIds.put(R.id.tv_reset, 31);
        sViewsWithIds.put(R.id.tv_complete, 32);
        sViewsWithIds.put(R.id.kawaii_loading_view, 33);
        sViewsWithIds.put(R.id.li_load_error, 34);
        sViewsWithIds.put(R.id.tv_retry, 35);
    }
    // views
    @NonNull
    public final RelativeLayout kawaiiLoadingView;
    @NonNull
    public final RelativeLayout liCompositionCenter;
    @NonNull
    public final RelativeLayout liCompositionCenterOut;
    @NonNull
    public final RelativeLayout liCompositionType;
    @NonNull
    public final LinearLayout liLoadError;
    @NonNull
    public final RelativeLayout liMaterialType;
    @NonNull
    public final LinearLayout liSelect;
    @NonNull
    public final LinearLayout liSelectBottom;
    @NonNull
    public final LinearLayout liSelectDraw;
    @NonNull
    public final LinearLayout liTriangleCenter;
    @NonNull
    public final LinearLayout liTriangleOne;
    @NonNull
    public final LinearLayout liTriangleTwo;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RoundBottomRectLayout reInner;
    @NonNull
    public final RelativeLayout reSelect;
    @NonNull
    public final RelativeLayout reSelectDraw;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView tvComplete;
    @NonNull
    public final TextView tvCompositionCenter;
    @NonNull
    public final TextView tvCompositionType;
    @NonNull
    public final ImageView tvCompositionTypeCenter;
    @NonNull
    public final ImageView tvCompositionTypeImg;
    @NonNull
    public final TextView tvMaterialType;
    @NonNull
    public final ImageView tvMaterialTypeImg;
    @NonNull
    public final TextView tvReset;
    @NonNull
    public final TextView tvRetry;
    @NonNull
    public final TextView tvSelect;
    @NonNull
    public final View viewCompositionCenter;
    @NonNull
    public final View viewCompositionType;
    @NonNull
    public final View viewMaterialType;
    @NonNull
    public final View viewSelectDraw;
    @NonNull
    public final View viewTriangleWitheCenter;
    @NonNull
    public final View viewTriangleWitheOne;
    @NonNull
    public final View viewTriangleWitheTwo;
    @NonNull
    public final View viewType;
    /**
     * Starts with every bit set, so pending work is reported as soon as field initializers run.
     * The constructor's invalidateAll then narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    /**
     * root must be the top view of an inflated fragment_home_material_select layout, and bind
     * checks its tag before calling this.
     */
    public FragmentHomeMaterialSelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree under root once and returns 36 views indexed by the table above. For
        // example, the view with id recycler_view lands in bindings[25]. Each cast below must
        // match the widget type in the layout, or a ClassCastException is thrown here.
        final Object[] bindings = mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds);
        this.kawaiiLoadingView = (RelativeLayout) bindings[33];
        this.liCompositionCenter = (RelativeLayout) bindings[16];
        this.liCompositionCenterOut = (RelativeLayout) bindings[15];
        this.liCompositionType = (RelativeLayout) bindings[2];
        this.liLoadError = (LinearLayout) bindings[34];
        this.liMaterialType = (RelativeLayout) bindings[9];
        this.liSelect = (LinearLayout) bindings[29];
        this.liSelectBottom = (LinearLayout) bindings[30];
        this.liSelectDraw = (LinearLayout) bindings[22];
        this.liTriangleCenter = (LinearLayout) bindings[18];
        this.liTriangleOne = (LinearLayout) bindings[4];
        this.liTriangleTwo = (LinearLayout) bindings[11];
        // Slot 0 holds root itself. Unlike the other views, it is kept private.
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind checked, so a later bind on this same view fails that
        // check instead of making a second binding.
        this.rootLayout.setTag(null);
        this.reInner = (RoundBottomRectLayout) bindings[28];
        this.reSelect = (RelativeLayout) bindings[1];
        this.reSelectDraw = (RelativeLayout) bindings[26];
        this.recyclerView = (RecyclerView) bindings[25];
        this.refreshLayout = (SwipeRefreshLayout) bindings[24];
        this.tvComplete = (TextView) bindings[32];
        this.tvCompositionCenter = (TextView) bindings[17];
        this.tvCompositionType = (TextView) bindings[3];
        this.tvCompositionTypeCenter = (ImageView) bindings[21];
        this.tvCompositionTypeImg = (ImageView) bindings[7];
        this.tvMaterialType = (TextView) bindings[10];
        this.tvMaterialTypeImg = (ImageView) bindings[14];
        this.tvReset = (TextView) bindings[31];
        this.tvRetry = (TextView) bindings[35];
        this.tvSelect = (TextView) bindings[23];
        this.viewCompositionCenter = (View) bindings[20];
        this.viewCompositionType = (View) bindings[6];
        this.viewMaterialType = (View) bindings[13];
        this.viewSelectDraw = (View) bindings[27];
        this.viewTriangleWitheCenter = (View) bindings[19];
        this.viewTriangleWitheOne = (View) bindings[5];
        this.viewTriangleWitheTwo = (View) bindings[12];
        this.viewType = (View) bindings[8];
        // Attaches this binding to the root view, so DataBindingUtil.getBinding can find it from
        // that view later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags under the instance lock, which guards mDirtyFlags across threads, then
     * schedules a rebind. hasPendingBindings stays true until executeBindings runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, for example 0x1 right after invalidateAll. False once
     * executeBindings resets the flags to 0.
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
     * Accepts any id and value, stores nothing and returns true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Always returns false, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and resets the flags in one locked step, so an invalidateAll on another thread cannot
     * slip between the read and the reset. Nothing is then written to the views.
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
     * Uses the app-wide default DataBindingComponent.
     */
    @NonNull
    public static FragmentHomeMaterialSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * When attachToRoot is true, the inflated layout is added to root. Even when it is false, root
     * still supplies layout params for the layout's top view.
     */
    @NonNull
    public static FragmentHomeMaterialSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentHomeMaterialSelectBinding)DataBindingUtil.<FragmentHomeMaterialSelectBinding>inflate(inflater, R.layout.fragment_home_material_select, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHomeMaterialSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the top view stays detached and its layout params are not
     * resolved against any container. The result then passes through the tag check in bind.
     */
    @NonNull
    public static FragmentHomeMaterialSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_home_material_select, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentHomeMaterialSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * view must be the root of this layout and not already bound.
     */
    @NonNull
    public static FragmentHomeMaterialSelectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other view fails here, including one whose tag was cleared by an earlier binding.
        // The message shows the tag that was found, for example null.
        if (!"layout/fragment_home_material_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeMaterialSelectBinding(bindingComponent, view);
    }
}
