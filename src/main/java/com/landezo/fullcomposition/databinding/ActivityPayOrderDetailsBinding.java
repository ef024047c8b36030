/*
 * Gives typed access to the views of the activity_pay_order_details layout, a screen with a
 * refreshable, nested-scrolling list and a bottom bar. The static block assigns 14 view ids to
 * slots 1 to 14 of a 15-slot array, with the root in slot 0. The constructor maps the tree once
 * through mapBindings, casts each slot into a final field, and calls invalidateAll. With no
 * variables or includes, mDirtyFlags only tracks whether a pass is pending. The inflate overloads
 * either go through DataBindingUtil or through bind, which accepts only a view that carries this
 * layout's tag.
 */
package com.landezo.fullcomposition.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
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

public class ActivityPayOrderDetailsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each R.id its fixed slot number. Changing a number here without changing the matching
     * cast in the constructor would cast the wrong view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Read from slot 1 as a plain View, leaving the layout free to use any view type for
     * R.id.frame.
     */
    @Nullable
    public final View frame;
    @NonNull
    public final ImageView imgOne;
    @NonNull
    public final ImageView imgTwo;
    @NonNull
    public final RelativeLayout liAll;
    @NonNull
    public final LinearLayout liBottom;
    @NonNull
    public final LinearLayout liFrame;
    @NonNull
    public final LinearLayout liOne;
    @NonNull
    public final LinearLayout liTwo;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView tvBuy;
    @NonNull
    public final TextView tvOne;
    @NonNull
    public final TextView tvTwo;
    @NonNull
    public final View viewBottomOne;
    /**
     * Holds -1 until the first executeBindings, so a freshly built binding reports pending work.
     */
    private long mDirtyFlags = -1L;

    static {
        // There is no include table; only sViewsWithIds guides mapBindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.nested_scroll_view, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.li_frame, 5);
        sViewsWithIds.put(R.id.li_one, 6);
        sViewsWithIds.put(R.id.img_one, 7);
        sViewsWithIds.put(R.id.tv_one, 8);
        sViewsWithIds.put(R.id.li_two, 9);
        sViewsWithIds.put(R.id.img_two, 10);
        sViewsWithIds.put(R.id.tv_two, 11);
        sViewsWithIds.put(R.id.view_bottom_one, 12);
        sViewsWithIds.put(R.id.li_bottom, 13);
        sViewsWithIds.put(R.id.tv_buy, 14);
    }

    public ActivityPayOrderDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No local fields are tracked, so onFieldChange cannot trigger work.
        super(bindingComponent, root, 0);
        // The 15 counts the root plus the 14 entries in sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.frame = (View) bindings[1];
        this.imgOne = (ImageView) bindings[7];
        this.imgTwo = (ImageView) bindings[10];
        this.liAll = (RelativeLayout) bindings[0];
        // The root's layout tag has served its purpose; clearing it lets setRootTag attach this
        // binding instead.
        this.liAll.setTag(null);
        this.liBottom = (LinearLayout) bindings[13];
        this.liFrame = (LinearLayout) bindings[5];
        this.liOne = (LinearLayout) bindings[6];
        this.liTwo = (LinearLayout) bindings[9];
        this.nestedScrollView = (NestedScrollView) bindings[3];
        this.recyclerView = (RecyclerView) bindings[4];
        this.refreshLayout = (SwipeRefreshLayout) bindings[2];
        this.tvBuy = (TextView) bindings[14];
        this.tvOne = (TextView) bindings[8];
        this.tvTwo = (TextView) bindings[11];
        this.viewBottomOne = (View) bindings[12];
        this.setRootTag(root);
        // Called after every field is set, marking the first pass as pending.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the single bit this binding uses; executeBindings makes no distinction between
            // nonzero values.
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing; true is returned for any variable id.
     */
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    /**
     * Clears the pending flag under the lock. No view is updated because the layout binds no
     * expressions.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Returns false for every id, so no observed change schedules a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @NonNull
    public static ActivityPayOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityPayOrderDetailsBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPayOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates under root, attaching only when attachToRoot is true, and returns the binding
        // for this layout.
        return DataBindingUtil.inflate(inflater, R.layout.activity_pay_order_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPayOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityPayOrderDetailsBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPayOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, and then runs the tag check in bind.
        return ActivityPayOrderDetailsBinding.bind(inflater.inflate(R.layout.activity_pay_order_details, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPayOrderDetailsBinding bind(@NonNull View view) {
        return ActivityPayOrderDetailsBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPayOrderDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, fails here with a RuntimeException that
        // includes the tag it found.
        if (!"layout/activity_pay_order_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPayOrderDetailsBinding(bindingComponent, view);
    }
}
