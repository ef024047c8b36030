/*
 * Holds typed references to the views of the activity_my_upload layout, including its title bar,
 * two tab rows and a UnSlideViewPager. The inflate overloads either hand off to DataBindingUtil or
 * inflate the layout and pass it to bind, which checks the root tag. The constructor then fills
 * the fields from a 16-slot array built by mapBindings. Dirty-flag handling matches a layout with
 * no bound expressions: the flag is set on creation and cleared by executeBindings.
 */
package com.landezo.fullcomposition.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.landezo.fullcomposition.R;

public class ActivityMyUploadBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id maps to its slot in the mapBindings array; slot 0 is kept for the root liAll,
        // which has no id entry.
        sViewsWithIds.put(R.id.frame, 1);
        sViewsWithIds.put(R.id.li_back, 2);
        sViewsWithIds.put(R.id.title_bar_return, 3);
        sViewsWithIds.put(R.id.title_bar_return_text, 4);
        sViewsWithIds.put(R.id.title_bar_title, 5);
        sViewsWithIds.put(R.id.li_bar_right, 6);
        sViewsWithIds.put(R.id.title_bar_right, 7);
        sViewsWithIds.put(R.id.view, 8);
        sViewsWithIds.put(R.id.li_material, 9);
        sViewsWithIds.put(R.id.tv_material, 10);
        sViewsWithIds.put(R.id.view_material, 11);
        sViewsWithIds.put(R.id.li_composition, 12);
        sViewsWithIds.put(R.id.tv_composition, 13);
        sViewsWithIds.put(R.id.view_composition, 14);
        // Slot 15 is the highest, so the constructor asks for 16 slots.
        sViewsWithIds.put(R.id.viewpager, 15);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout frame;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout liAll;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout liBack;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout liBarRight;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout liComposition;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout liMaterial;
    @android.support.annotation.NonNull
    public final android.widget.ImageView titleBarReturn;
    @android.support.annotation.NonNull
    public final android.widget.TextView titleBarReturnText;
    @android.support.annotation.NonNull
    public final android.widget.TextView titleBarRight;
    @android.support.annotation.NonNull
    public final android.widget.TextView titleBarTitle;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvComposition;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvMaterial;
    @android.support.annotation.NonNull
    public final android.view.View view;
    @android.support.annotation.NonNull
    public final android.view.View viewComposition;
    @android.support.annotation.NonNull
    public final android.view.View viewMaterial;
    @android.support.annotation.NonNull
    public final com.landezo.fullcomposition.library.view.UnSlideViewPager viewpager;

    /**
     * Registers no observable fields (0 passed to the super constructor), which fits onFieldChange
     * returning false.
     */
    public ActivityMyUploadBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Each view found under root whose id appears in sViewsWithIds is stored at its slot; e.g.
        // the view with R.id.viewpager goes to bindings[15] and is cast to UnSlideViewPager below.
        // The cast fails if the layout's view at that id has another type.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.frame = (android.widget.RelativeLayout) bindings[1];
        this.liAll = (android.widget.LinearLayout) bindings[0];
        // Clearing the plain tag removes the layout tag string that bind matched, so a second bind
        // on this root throws.
        this.liAll.setTag(null);
        this.liBack = (android.widget.LinearLayout) bindings[2];
        this.liBarRight = (android.widget.LinearLayout) bindings[6];
        this.liComposition = (android.widget.LinearLayout) bindings[12];
        this.liMaterial = (android.widget.LinearLayout) bindings[9];
        this.titleBarReturn = (android.widget.ImageView) bindings[3];
        this.titleBarReturnText = (android.widget.TextView) bindings[4];
        this.titleBarRight = (android.widget.TextView) bindings[7];
        this.titleBarTitle = (android.widget.TextView) bindings[5];
        this.tvComposition = (android.widget.TextView) bindings[13];
        this.tvMaterial = (android.widget.TextView) bindings[10];
        this.view = (android.view.View) bindings[8];
        this.viewComposition = (android.view.View) bindings[14];
        this.viewMaterial = (android.view.View) bindings[11];
        this.viewpager = (com.landezo.fullcomposition.library.view.UnSlideViewPager) bindings[15];
        // Comes after every field is assigned, so the rebind requested next sees a complete
        // binding.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag to the single bit 1 in place of its all-ones starting value; any nonzero value
     * counts as pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Stays true until executeBindings sets the flag to 0, and becomes true again after
     * invalidateAll.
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
     * Reports true for every variableId and stores neither argument.
     */
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // no bound expressions; only clear the dirty flags
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @android.support.annotation.NonNull
    public static ActivityMyUploadBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates activity_my_upload under root, attaching only when attachToRoot is
     * true, and returns its binding.
     */
    @android.support.annotation.NonNull
    public static ActivityMyUploadBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityMyUploadBinding>inflate(inflater, com.landezo.fullcomposition.R.layout.activity_my_upload, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityMyUploadBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so no parent layout params are applied, then goes through bind's
     * tag check.
     */
    @android.support.annotation.NonNull
    public static ActivityMyUploadBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.landezo.fullcomposition.R.layout.activity_my_upload, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityMyUploadBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityMyUploadBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/activity_my_upload_0" passes; a view from another layout or
        // an already bound one (tag now null) throws with that tag in the message.
        if (!"layout/activity_my_upload_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyUploadBinding(bindingComponent, view);
    }
}
