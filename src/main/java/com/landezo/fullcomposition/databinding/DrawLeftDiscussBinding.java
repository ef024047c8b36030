/*
 * Wraps the view tree of the draw_left_discuss layout. Construction walks the tree once, picks out
 * 31 id-tagged views by the slots listed in sViewsWithIds, and keeps them as final fields, so
 * callers reach each view without repeated lookups. The static inflate methods either call bind,
 * which checks the root's tag and runs the constructor, or hand the layout id to
 * DataBindingUtil.inflate. The only mutable state is mDirtyFlags, guarded by the instance lock:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reads it. There are no layout variables or observed fields, so a rebind pass changes nothing on
 * the views.
 */
package com.landezo.fullcomposition.databinding;

import android.support.annotation.Nullable;
import android.view.View;

import com.landezo.fullcomposition.R;

public class DrawLeftDiscussBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No other layouts are included, so the base class has no included-binding slots to fill.
        sIncludes = null;
        // Maps each layout id to its slot in the array that mapBindings returns. Slot 0 is kept
        // for the root, so the ids fill slots 1 to 31. For example, R.id.tv_one_tip goes to slot
        // 4, which the constructor casts and stores as tvOneTip. A view whose id is not listed
        // here gets no slot and no field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.sc, 2);
        sViewsWithIds.put(R.id.view_one, 3);
        sViewsWithIds.put(R.id.tv_one_tip, 4);
        sViewsWithIds.put(R.id.li_one_one, 5);
        sViewsWithIds.put(R.id.tv_one_one, 6);
        sViewsWithIds.put(R.id.view_two, 7);
        sViewsWithIds.put(R.id.tv_two_tip, 8);
        sViewsWithIds.put(R.id.li_two_one, 9);
        sViewsWithIds.put(R.id.tv_two_one, 10);
        sViewsWithIds.put(R.id.re_re, 11);
        sViewsWithIds.put(R.id.re_re_one, 12);
        sViewsWithIds.put(R.id.li_three, 13);
        sViewsWithIds.put(R.id.tv_three_one_one, 14);
        sViewsWithIds.put(R.id.li_add_one, 15);
        sViewsWithIds.put(R.id.re_re_two, 16);
        sViewsWithIds.put(R.id.li_three_two, 17);
        sViewsWithIds.put(R.id.tv_three_two_one, 18);
        sViewsWithIds.put(R.id.li_add_two_one, 19);
        sViewsWithIds.put(R.id.re_re_three, 20);
        sViewsWithIds.put(R.id.li_three_three, 21);
        sViewsWithIds.put(R.id.tv_three_three_one, 22);
        sViewsWithIds.put(R.id.li_add_three_one, 23);
        sViewsWithIds.put(R.id.view_bottom, 24);
        sViewsWithIds.put(R.id.view_three_one_one, 25);
        sViewsWithIds.put(R.id.view_three_one_two, 26);
        sViewsWithIds.put(R.id.view_center, 27);
        sViewsWithIds.put(R.id.re_three_two, 28);
        sViewsWithIds.put(R.id.view_three_two, 29);
        sViewsWithIds.put(R.id.tv_three_two_tip, 30);
        sViewsWithIds.put(R.id.tv_three_two_one_tip, 31);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout liAddOne;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout liAddThreeOne;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout liAddTwoOne;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout liOneOne;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout liThree;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout liThreeThree;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout liThreeTwo;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout liTwoOne;
    /**
     * The root RelativeLayout in slot 0 is kept private; callers reach it through the base class's
     * getRoot.
     */
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout reRe;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout reReOne;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout reReThree;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout reReTwo;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout reThreeTwo;
    @android.support.annotation.NonNull
    public final android.widget.ScrollView sc;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvOneOne;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvOneTip;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvThreeOneOne;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvThreeThreeOne;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvThreeTwoOne;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvThreeTwoOneTip;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvThreeTwoTip;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTwoOne;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTwoTip;
    @android.support.annotation.NonNull
    public final android.view.View view;
    @android.support.annotation.NonNull
    public final android.view.View viewBottom;
    @android.support.annotation.NonNull
    public final android.view.View viewCenter;
    @android.support.annotation.NonNull
    public final android.view.View viewOne;
    @android.support.annotation.NonNull
    public final android.view.View viewThreeOneOne;
    @android.support.annotation.NonNull
    public final android.view.View viewThreeOneTwo;
    @android.support.annotation.NonNull
    public final android.view.View viewThreeTwo;
    @android.support.annotation.NonNull
    public final android.view.View viewTwo;

    /**
     * Bit 0 (0x1) marks a pending rebind. Starting at -1, with every bit set, makes
     * hasPendingBindings true even before the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    public DrawLeftDiscussBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 0 tells the base class there are no observable fields to track, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Walks the root once and returns 32 slots: the root plus the 31 ids from sViewsWithIds.
        // Each cast below throws ClassCastException if the layout puts a different view type under
        // that id.
        final Object[] bindings = mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        this.liAddOne = (android.widget.LinearLayout) bindings[15];
        this.liAddThreeOne = (android.widget.LinearLayout) bindings[23];
        this.liAddTwoOne = (android.widget.LinearLayout) bindings[19];
        this.liOneOne = (android.widget.LinearLayout) bindings[5];
        this.liThree = (android.widget.LinearLayout) bindings[13];
        this.liThreeThree = (android.widget.LinearLayout) bindings[21];
        this.liThreeTwo = (android.widget.LinearLayout) bindings[17];
        this.liTwoOne = (android.widget.LinearLayout) bindings[9];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout marker tag that bind checked. After this the root's plain tag no
        // longer reads layout/draw_left_discuss_0, so calling bind on this same view again fails
        // its check.
        this.mboundView0.setTag(null);
        this.reRe = (android.widget.RelativeLayout) bindings[11];
        this.reReOne = (android.widget.RelativeLayout) bindings[12];
        this.reReThree = (android.widget.RelativeLayout) bindings[20];
        this.reReTwo = (android.widget.RelativeLayout) bindings[16];
        this.reThreeTwo = (android.widget.RelativeLayout) bindings[28];
        this.sc = (android.widget.ScrollView) bindings[2];
        this.tvOneOne = (android.widget.TextView) bindings[6];
        this.tvOneTip = (android.widget.TextView) bindings[4];
        this.tvThreeOneOne = (android.widget.TextView) bindings[14];
        this.tvThreeThreeOne = (android.widget.TextView) bindings[22];
        this.tvThreeTwoOne = (android.widget.TextView) bindings[18];
        this.tvThreeTwoOneTip = (android.widget.TextView) bindings[31];
        this.tvThreeTwoTip = (android.widget.TextView) bindings[30];
        this.tvTwoOne = (android.widget.TextView) bindings[10];
        this.tvTwoTip = (android.widget.TextView) bindings[8];
        this.view = (android.view.View) bindings[1];
        this.viewBottom = (android.view.View) bindings[24];
        this.viewCenter = (android.view.View) bindings[27];
        this.viewOne = (android.view.View) bindings[3];
        this.viewThreeOneOne = (android.view.View) bindings[25];
        this.viewThreeOneTwo = (android.view.View) bindings[26];
        this.viewThreeTwo = (android.view.View) bindings[29];
        this.viewTwo = (android.view.View) bindings[7];
        // Stores this object on the root view so the data binding library can find it from that
        // view later.
        setRootTag(root);
        // Marks flag 0 dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1 with flag 0 alone. Any non-zero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock. It asks the base class to run executeBindings later rather than
        // running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until an executeBindings pass clears the flags. There
            // are no included bindings to ask as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // The value is stored nowhere, and true is returned for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can mark this binding dirty.
        return false;
    }




    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets the flags under the same lock that invalidateAll uses. A flag set
            // while this pass runs is therefore kept for the next pass instead of being lost. No
            // view update reads the copied flags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @android.support.annotation.NonNull
    public static DrawLeftDiscussBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the app-wide default component; the four-argument overload does the inflating.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static DrawLeftDiscussBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under the given parent, so the root takes that parent's layout
        // params. It attaches the root only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<DrawLeftDiscussBinding>inflate(inflater, com.landezo.fullcomposition.R.layout.draw_left_discuss, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static DrawLeftDiscussBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static DrawLeftDiscussBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so layout params on the layout's root
        // element are not applied. The new root then goes through bind for the tag check and
        // construction.
        return bind(inflater.inflate(com.landezo.fullcomposition.R.layout.draw_left_discuss, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static DrawLeftDiscussBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static DrawLeftDiscussBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from draw_left_discuss. A view from another layout carries
        // a different layout/..._0 tag. A view with no tag yields a message ending in null,
        // because getTag() returns null.
        if (!"layout/draw_left_discuss_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DrawLeftDiscussBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
