/*
 * Holds direct references to the 45 id-tagged views of the draw_left_style_struct layout. The
 * constructor fills them in one pass over the inflated tree, using the slot numbers listed in
 * sViewsWithIds. Every static inflate or bind method leads either to bind, which checks the root's
 * layout tag before constructing, or to DataBindingUtil.inflate with the layout id. mDirtyFlags,
 * read and written only inside synchronized(this), tracks whether a rebind is pending:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it without touching any
 * view. The layout has no variables and no observed fields, so callers use the fields directly to
 * read or change the views.
 */
package com.landezo.fullcomposition.databinding;

import android.support.annotation.Nullable;
import android.view.View;

import com.landezo.fullcomposition.R;

public class DrawLeftStyleStructBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so there are no nested bindings to create.
        sIncludes = null;
        // Maps each id to a slot in the array mapBindings returns. Slot 0 is the root, so the ids
        // occupy slots 1 to 45. For example, R.id.li_eight maps to slot 38, and the constructor
        // casts bindings[38] into liEight. Adding a view means adding an entry here, raising the
        // count passed to mapBindings, and assigning a field from the new slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.sc, 2);
        sViewsWithIds.put(R.id.view_one, 3);
        sViewsWithIds.put(R.id.tv_one_tip, 4);
        sViewsWithIds.put(R.id.li_one, 5);
        sViewsWithIds.put(R.id.tv_li_one_one, 6);
        sViewsWithIds.put(R.id.li_one_one, 7);
        sViewsWithIds.put(R.id.tv_one_one, 8);
        sViewsWithIds.put(R.id.view_two, 9);
        sViewsWithIds.put(R.id.tv_two_tip, 10);
        sViewsWithIds.put(R.id.li_two_one, 11);
        sViewsWithIds.put(R.id.tv_two_one, 12);
        sViewsWithIds.put(R.id.view_three, 13);
        sViewsWithIds.put(R.id.tv_three_tip, 14);
        sViewsWithIds.put(R.id.li_three_one, 15);
        sViewsWithIds.put(R.id.tv_three_one, 16);
        sViewsWithIds.put(R.id.view_four, 17);
        sViewsWithIds.put(R.id.tv_four_tip, 18);
        sViewsWithIds.put(R.id.li_four_one, 19);
        sViewsWithIds.put(R.id.tv_four_one_one, 20);
        sViewsWithIds.put(R.id.li_four_two, 21);
        sViewsWithIds.put(R.id.tv_four_two, 22);
        sViewsWithIds.put(R.id.li_four_three, 23);
        sViewsWithIds.put(R.id.tv_four_three, 24);
        sViewsWithIds.put(R.id.li_four_four, 25);
        sViewsWithIds.put(R.id.tv_four_four, 26);
        sViewsWithIds.put(R.id.view_five, 27);
        sViewsWithIds.put(R.id.tv_five_tip, 28);
        sViewsWithIds.put(R.id.li_five_one, 29);
        sViewsWithIds.put(R.id.tv_five_one_one, 30);
        sViewsWithIds.put(R.id.tv_five_one_wo, 31);
        sViewsWithIds.put(R.id.tv_five_two_one, 32);
        sViewsWithIds.put(R.id.tv_five_two_two, 33);
        sViewsWithIds.put(R.id.tv_five_three_one, 34);
        sViewsWithIds.put(R.id.tv_five_three_two, 35);
        sViewsWithIds.put(R.id.tv_six_tip, 36);
        sViewsWithIds.put(R.id.tv_six_content, 37);
        sViewsWithIds.put(R.id.li_eight, 38);
        sViewsWithIds.put(R.id.view_seven, 39);
        sViewsWithIds.put(R.id.tv_seven_tip, 40);
        sViewsWithIds.put(R.id.li_seven_one, 41);
        sViewsWithIds.put(R.id.tv_seven_one_one, 42);
        sViewsWithIds.put(R.id.tv_seven_one_two, 43);
        sViewsWithIds.put(R.id.tv_seven_one_three, 44);
        sViewsWithIds.put(R.id.tv_seven_one_four, 45);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout liEight;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout liFiveOne;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout liFourFour;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout liFourOne;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout liFourThree;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout liFourTwo;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout liOne;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout liOneOne;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout liSevenOne;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout liThreeOne;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout liTwoOne;
    /**
     * Root RelativeLayout from slot 0. It is private because getRoot on the base class already
     * exposes the root.
     */
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.ScrollView sc;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvFiveOneOne;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvFiveOneWo;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvFiveThreeOne;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvFiveThreeTwo;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvFiveTip;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvFiveTwoOne;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvFiveTwoTwo;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvFourFour;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvFourOneOne;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvFourThree;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvFourTip;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvFourTwo;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvLiOneOne;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvOneOne;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvOneTip;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvSevenOneFour;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvSevenOneOne;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvSevenOneThree;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvSevenOneTwo;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvSevenTip;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvSixContent;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvSixTip;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvThreeOne;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvThreeTip;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTwoOne;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTwoTip;
    @android.support.annotation.NonNull
    public final android.view.View view;
    @android.support.annotation.NonNull
    public final android.view.View viewFive;
    @android.support.annotation.NonNull
    public final android.view.View viewFour;
    @android.support.annotation.NonNull
    public final android.view.View viewOne;
    @android.support.annotation.NonNull
    public final android.view.View viewSeven;
    @android.support.annotation.NonNull
    public final android.view.View viewThree;
    @android.support.annotation.NonNull
    public final android.view.View viewTwo;

    /**
     * Bit 0 (0x1) is the single pending-rebind flag. The initial -1 sets every bit, so the binding
     * counts as pending from the moment it exists.
     */
    private long mDirtyFlags = -1L;
    public DrawLeftStyleStructBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The third argument is the number of observable fields to watch, here 0. This is why
        // onFieldChange never reports a change.
        super(bindingComponent, root, 0);
        // Returns 46 slots, one for the root and one per id in sViewsWithIds. Assignments below
        // follow field order, not slot order, so each slot number must match the one in
        // sViewsWithIds. For example, tvFiveOneWo takes slot 31 and viewSeven takes slot 39. A
        // mismatched view type throws ClassCastException at the cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds);
        this.liEight = (android.widget.LinearLayout) bindings[38];
        this.liFiveOne = (android.widget.LinearLayout) bindings[29];
        this.liFourFour = (android.widget.LinearLayout) bindings[25];
        this.liFourOne = (android.widget.LinearLayout) bindings[19];
        this.liFourThree = (android.widget.LinearLayout) bindings[23];
        this.liFourTwo = (android.widget.LinearLayout) bindings[21];
        this.liOne = (android.widget.LinearLayout) bindings[5];
        this.liOneOne = (android.widget.LinearLayout) bindings[7];
        this.liSevenOne = (android.widget.LinearLayout) bindings[41];
        this.liThreeOne = (android.widget.LinearLayout) bindings[15];
        this.liTwoOne = (android.widget.LinearLayout) bindings[11];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the layout/draw_left_style_struct_0 marker from the root's plain tag. A later bind
        // call on this view then fails the tag check instead of creating a second binding.
        this.mboundView0.setTag(null);
        this.sc = (android.widget.ScrollView) bindings[2];
        this.tvFiveOneOne = (android.widget.TextView) bindings[30];
        this.tvFiveOneWo = (android.widget.TextView) bindings[31];
        this.tvFiveThreeOne = (android.widget.TextView) bindings[34];
        this.tvFiveThreeTwo = (android.widget.TextView) bindings[35];
        this.tvFiveTip = (android.widget.TextView) bindings[28];
        this.tvFiveTwoOne = (android.widget.TextView) bindings[32];
        this.tvFiveTwoTwo = (android.widget.TextView) bindings[33];
        this.tvFourFour = (android.widget.TextView) bindings[26];
        this.tvFourOneOne = (android.widget.TextView) bindings[20];
        this.tvFourThree = (android.widget.TextView) bindings[24];
        this.tvFourTip = (android.widget.TextView) bindings[18];
        this.tvFourTwo = (android.widget.TextView) bindings[22];
        this.tvLiOneOne = (android.widget.TextView) bindings[6];
        this.tvOneOne = (android.widget.TextView) bindings[8];
        this.tvOneTip = (android.widget.TextView) bindings[4];
        this.tvSevenOneFour = (android.widget.TextView) bindings[45];
        this.tvSevenOneOne = (android.widget.TextView) bindings[42];
        this.tvSevenOneThree = (android.widget.TextView) bindings[44];
        this.tvSevenOneTwo = (android.widget.TextView) bindings[43];
        this.tvSevenTip = (android.widget.TextView) bindings[40];
        this.tvSixContent = (android.widget.TextView) bindings[37];
        this.tvSixTip = (android.widget.TextView) bindings[36];
        this.tvThreeOne = (android.widget.TextView) bindings[16];
        this.tvThreeTip = (android.widget.TextView) bindings[14];
        this.tvTwoOne = (android.widget.TextView) bindings[12];
        this.tvTwoTip = (android.widget.TextView) bindings[10];
        this.view = (android.view.View) bindings[1];
        this.viewFive = (android.view.View) bindings[27];
        this.viewFour = (android.view.View) bindings[17];
        this.viewOne = (android.view.View) bindings[3];
        this.viewSeven = (android.view.View) bindings[39];
        this.viewThree = (android.view.View) bindings[13];
        this.viewTwo = (android.view.View) bindings[9];
        // Attaches this binding to the root so the library can look it up from the view.
        setRootTag(root);
        // Sets flag 0 and requests the initial executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists, so invalidating sets exactly that bit. hasPendingBindings
                // stays true until a pass resets it.
                mDirtyFlags = 0x1L;
        }
        // Kept outside the synchronized block. It schedules a later executeBindings rather than
        // calling it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the starting -1, means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Nothing is kept; every variableId gets true back.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a field change never marks this binding dirty.
        return false;
    }




    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags atomically with respect to invalidateAll. An invalidation
        // racing with this pass is either picked up now or left set for the next pass, never
        // dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // After this reset hasPendingBindings returns false, and nothing else in the pass uses
            // the copied value.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @android.support.annotation.NonNull
    public static DrawLeftStyleStructBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default DataBindingComponent and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static DrawLeftStyleStructBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflation goes through DataBindingUtil with the parent, so the root gets the parent's
        // layout params. It is added to the parent only if attachToRoot is true.
        return android.databinding.DataBindingUtil.<DrawLeftStyleStructBinding>inflate(inflater, com.landezo.fullcomposition.R.layout.draw_left_style_struct, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static DrawLeftStyleStructBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static DrawLeftStyleStructBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so layout params declared on the layout's root element are
        // not applied. The result is then checked and wrapped by bind.
        return bind(inflater.inflate(com.landezo.fullcomposition.R.layout.draw_left_style_struct, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static DrawLeftStyleStructBinding bind(@android.support.annotation.NonNull android.view.View view) {
        // Uses the default component, and the same tag check as the two-argument bind applies.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static DrawLeftStyleStructBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from draw_left_style_struct carries this exact tag. A view from
        // draw_left_discuss, tagged layout/draw_left_discuss_0, fails here, and so does a view
        // with no tag, whose message then ends in null.
        if (!"layout/draw_left_style_struct_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the tree and then clears this tag, so the same view cannot pass
        // this check twice.
        return new DrawLeftStyleStructBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
