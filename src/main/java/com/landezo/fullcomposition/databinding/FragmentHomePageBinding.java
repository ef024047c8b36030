/*
 * Gives typed access to the views of the fragment_home_page layout, so callers can reach them
 * without looking each one up by ID. An instance comes from one of the static inflate or bind
 * methods, or from the public constructor. The constructor resolves every view by its slot in
 * sViewsWithIds, stores the binding on the root, and then calls invalidateAll, which marks the
 * binding dirty and schedules a rebind. The layout declares no variables, so a rebind pass only
 * clears mDirtyFlags. Every read and write of that flag, including the one in hasPendingBindings,
 * locks on the instance.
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

public class FragmentHomePageBinding extends ViewDataBinding {

    /**
     * No included layouts are merged here, so mapBindings receives no include information.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to a slot in the array that mapBindings returns. Slot 0 is the root, so
     * this map uses slots 1 to 21, and the size of 22 passed in the constructor must stay one
     * above the highest slot. To add a view, add an entry here, raise that size and read the new
     * slot in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame, 1);
        sViewsWithIds.put(R.id.frame_view, 2);
        sViewsWithIds.put(R.id.img_head, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.li_literary_style, 5);
        sViewsWithIds.put(R.id.tv_literary_style, 6);
        sViewsWithIds.put(R.id.img_home_arraw, 7);
        sViewsWithIds.put(R.id.recycler_text, 8);
        sViewsWithIds.put(R.id.view_line, 9);
        sViewsWithIds.put(R.id.refresh_layout, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
        sViewsWithIds.put(R.id.re_popuwindows, 12);
        sViewsWithIds.put(R.id.li_popuwindows, 13);
        sViewsWithIds.put(R.id.li_literary_style_one, 14);
        sViewsWithIds.put(R.id.tv_literary_style_one, 15);
        sViewsWithIds.put(R.id.img_home_arraw_one, 16);
        sViewsWithIds.put(R.id.li_literary_style_two, 17);
        sViewsWithIds.put(R.id.tv_literary_style_two, 18);
        sViewsWithIds.put(R.id.kawaii_loading_view, 19);
        sViewsWithIds.put(R.id.li_load_error, 20);
        sViewsWithIds.put(R.id.tv_retry, 21);
    }
    // views
    @NonNull
    public final RelativeLayout frame;
    @NonNull
    public final View frameView;
    @NonNull
    public final ImageView imgHead;
    @NonNull
    public final ImageView imgHomeArraw;
    @NonNull
    public final ImageView imgHomeArrawOne;
    @NonNull
    public final RelativeLayout kawaiiLoadingView;
    @NonNull
    public final RelativeLayout liAll;
    @NonNull
    public final LinearLayout liLiteraryStyle;
    @NonNull
    public final LinearLayout liLiteraryStyleOne;
    @NonNull
    public final LinearLayout liLiteraryStyleTwo;
    @NonNull
    public final LinearLayout liLoadError;
    @NonNull
    public final RelativeLayout liPopuwindows;
    @NonNull
    public final RelativeLayout rePopuwindows;
    @NonNull
    public final RecyclerView recyclerText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView tvLiteraryStyle;
    @NonNull
    public final TextView tvLiteraryStyleOne;
    @NonNull
    public final TextView tvLiteraryStyleTwo;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvRetry;
    @NonNull
    public final View viewLine;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Passes 0 to the superclass as the number of observed fields, because this binding watches
     * none.
     */
    public FragmentHomePageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the tree under root and places each view whose ID appears in
        // sViewsWithIds at its slot, with the root at slot 0. Each cast below relies on that slot
        // holding the matching widget type in the layout; a mismatch throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.frame = (RelativeLayout) bindings[1];
        this.frameView = (View) bindings[2];
        this.imgHead = (ImageView) bindings[3];
        this.imgHomeArraw = (ImageView) bindings[7];
        this.imgHomeArrawOne = (ImageView) bindings[16];
        this.kawaiiLoadingView = (RelativeLayout) bindings[19];
        this.liAll = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind checks, so the root no longer carries it once this
        // binding has claimed it and setRootTag has stored the binding on it.
        this.liAll.setTag(null);
        this.liLiteraryStyle = (LinearLayout) bindings[5];
        this.liLiteraryStyleOne = (LinearLayout) bindings[14];
        this.liLiteraryStyleTwo = (LinearLayout) bindings[17];
        this.liLoadError = (LinearLayout) bindings[20];
        this.liPopuwindows = (RelativeLayout) bindings[13];
        this.rePopuwindows = (RelativeLayout) bindings[12];
        this.recyclerText = (RecyclerView) bindings[8];
        this.recyclerView = (RecyclerView) bindings[11];
        this.refreshLayout = (SwipeRefreshLayout) bindings[10];
        this.tvLiteraryStyle = (TextView) bindings[6];
        this.tvLiteraryStyleOne = (TextView) bindings[15];
        this.tvLiteraryStyleTwo = (TextView) bindings[18];
        this.tvName = (TextView) bindings[4];
        this.tvRetry = (TextView) bindings[21];
        this.viewLine = (View) bindings[9];
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x1 and schedules
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0 is the only flag this binding has, so a full invalidation sets just that bit
        // rather than all ones.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending. For example, 0x1 after invalidateAll returns
            // true, and 0 after executeBindings returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable ID as set and discards the value, since the layout declares no
        // variables to hold it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no ID matches and every change returns false,
        // meaning no rebind is needed.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock that invalidateAll takes. An invalidation
        // therefore either lands before the clear or leaves a new flag for the next pass. No view
        // is updated after the clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Takes the default component held by DataBindingUtil, which can be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns this binding for its root. When root is
        // given and attachToRoot is true, the inflated view is also added to root.
        return (FragmentHomePageBinding)DataBindingUtil.<FragmentHomePageBinding>inflate(inflater, R.layout.fragment_home_page, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so layout parameters that depend on a parent are not applied,
        // and then validates the result through bind.
        return bind(inflater.inflate(R.layout.fragment_home_page, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentHomePageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomePageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag. A view from another layout fails here with a
        // RuntimeException that includes the tag it found, as does a view with a null tag or one
        // whose tag an earlier binding already cleared.
        if (!"layout/fragment_home_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomePageBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
