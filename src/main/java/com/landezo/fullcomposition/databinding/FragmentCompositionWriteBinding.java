/*
 * Wraps the inflated fragment_composition_write layout and exposes its id-bearing views as final
 * fields, looked up once when the binding is built. Every inflate or bind entry point ends at the
 * constructor, which asks mapBindings to walk the view tree and fill a 28-slot array using the
 * id-to-slot table from the static block, then casts each slot into its field. The only mutable
 * state is mDirtyFlags, guarded by the instance lock and shared by invalidateAll,
 * hasPendingBindings and executeBindings. The layout has no variables or observed fields, so a
 * rebind only clears those flags.
 */
package com.landezo.fullcomposition.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.landezo.fullcomposition.R;

public class FragmentCompositionWriteBinding extends ViewDataBinding {
    /**
     * Null because the layout has no included binding layouts for mapBindings to attach.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view resource id to its slot in the array that mapBindings returns; slot 0 is kept
     * for the root, so ids use slots 1 to 27.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final View frame;
    @NonNull
    public final ImageView imgNext;
    @NonNull
    public final ImageView imgSevenFive;
    @NonNull
    public final ImageView imgSevenFiveBg;
    @NonNull
    public final ImageView imgSevenFour;
    @NonNull
    public final ImageView imgSevenFourBg;
    @NonNull
    public final ImageView imgSevenOne;
    @NonNull
    public final ImageView imgSevenOneBg;
    @NonNull
    public final ImageView imgSevenSeven;
    @NonNull
    public final ImageView imgSevenSevenBg;
    @NonNull
    public final ImageView imgSevenSix;
    @NonNull
    public final ImageView imgSevenSixBg;
    @NonNull
    public final ImageView imgSevenThree;
    @NonNull
    public final ImageView imgSevenThreeBg;
    @NonNull
    public final ImageView imgSevenTwo;
    @NonNull
    public final ImageView imgSevenTwoBg;
    @NonNull
    public final RelativeLayout liAll;
    @NonNull
    public final LinearLayout liSeven;
    @NonNull
    public final TextView tvSevenFive;
    @NonNull
    public final TextView tvSevenFour;
    @NonNull
    public final TextView tvSevenOne;
    @NonNull
    public final TextView tvSevenSeven;
    @NonNull
    public final TextView tvSevenSix;
    @NonNull
    public final TextView tvSevenThree;
    @NonNull
    public final TextView tvSevenTwo;
    @NonNull
    public final View view;
    @NonNull
    public final View view1;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Bit set of pending rebinds, read and written only inside synchronized (this); any nonzero
     * value makes hasPendingBindings return true.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame, 1);
        sViewsWithIds.put(R.id.li_seven, 2);
        sViewsWithIds.put(R.id.img_seven_one_bg, 3);
        sViewsWithIds.put(R.id.img_seven_one, 4);
        sViewsWithIds.put(R.id.tv_seven_one, 5);
        sViewsWithIds.put(R.id.img_seven_two_bg, 6);
        sViewsWithIds.put(R.id.img_seven_two, 7);
        sViewsWithIds.put(R.id.tv_seven_two, 8);
        sViewsWithIds.put(R.id.img_seven_three_bg, 9);
        sViewsWithIds.put(R.id.img_seven_three, 10);
        sViewsWithIds.put(R.id.tv_seven_three, 11);
        sViewsWithIds.put(R.id.img_seven_four_bg, 12);
        sViewsWithIds.put(R.id.img_seven_four, 13);
        sViewsWithIds.put(R.id.tv_seven_four, 14);
        sViewsWithIds.put(R.id.img_seven_five_bg, 15);
        sViewsWithIds.put(R.id.img_seven_five, 16);
        sViewsWithIds.put(R.id.tv_seven_five, 17);
        sViewsWithIds.put(R.id.img_seven_six_bg, 18);
        sViewsWithIds.put(R.id.img_seven_six, 19);
        sViewsWithIds.put(R.id.tv_seven_six, 20);
        sViewsWithIds.put(R.id.img_seven_seven_bg, 21);
        sViewsWithIds.put(R.id.img_seven_seven, 22);
        sViewsWithIds.put(R.id.tv_seven_seven, 23);
        sViewsWithIds.put(R.id.view, 24);
        sViewsWithIds.put(R.id.view1, 25);
        sViewsWithIds.put(R.id.view_pager, 26);
        // Worked example: R.id.img_next is stored under 27, so the constructor reads
        // mapBindings[27] into imgNext; adding an id needs a matching field assignment and a
        // larger array size in the constructor.
        sViewsWithIds.put(R.id.img_next, 27);
    }

    public FragmentCompositionWriteBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 0 tells the base class there are no observable local fields, so onFieldChange never
        // has a field id to handle.
        super(bindingComponent, root, 0);
        // All 64 bits set marks everything as pending from the start; invalidateAll below narrows
        // this to 1, which is still nonzero.
        this.mDirtyFlags = -1L;
        // Size 28 must stay one above the largest slot in sViewsWithIds (27) so every mapped view
        // fits; the root view lands in slot 0.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 28, FragmentCompositionWriteBinding.sIncludes, FragmentCompositionWriteBinding.sViewsWithIds);
        this.frame = (View)mapBindings[1];
        this.imgNext = (ImageView)mapBindings[27];
        this.imgSevenFive = (ImageView)mapBindings[16];
        this.imgSevenFiveBg = (ImageView)mapBindings[15];
        this.imgSevenFour = (ImageView)mapBindings[13];
        this.imgSevenFourBg = (ImageView)mapBindings[12];
        this.imgSevenOne = (ImageView)mapBindings[4];
        this.imgSevenOneBg = (ImageView)mapBindings[3];
        this.imgSevenSeven = (ImageView)mapBindings[22];
        this.imgSevenSevenBg = (ImageView)mapBindings[21];
        this.imgSevenSix = (ImageView)mapBindings[19];
        this.imgSevenSixBg = (ImageView)mapBindings[18];
        this.imgSevenThree = (ImageView)mapBindings[10];
        this.imgSevenThreeBg = (ImageView)mapBindings[9];
        this.imgSevenTwo = (ImageView)mapBindings[7];
        this.imgSevenTwoBg = (ImageView)mapBindings[6];
        this.liAll = (RelativeLayout)mapBindings[0];
        // Clears the layout tag from the root once mapping is done; because bind compares that
        // tag, calling bind again on this same root throws instead of building a second binding.
        this.liAll.setTag(null);
        this.liSeven = (LinearLayout)mapBindings[2];
        this.tvSevenFive = (TextView)mapBindings[17];
        this.tvSevenFour = (TextView)mapBindings[14];
        this.tvSevenOne = (TextView)mapBindings[5];
        this.tvSevenSeven = (TextView)mapBindings[23];
        this.tvSevenSix = (TextView)mapBindings[20];
        this.tvSevenThree = (TextView)mapBindings[11];
        this.tvSevenTwo = (TextView)mapBindings[8];
        this.view = (View)mapBindings[24];
        this.view1 = (View)mapBindings[25];
        this.viewPager = (ViewPager)mapBindings[26];
        // Stores this binding on the root so the library can hand it back later for the same view,
        // for example through DataBindingUtil.getBinding.
        this.setRootTag(root);
        // Sets the flags to 1 and requests a first pass through executeBindings.
        this.invalidateAll();
    }

    @NonNull
    public static FragmentCompositionWriteBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // Uses the default component set on DataBindingUtil, which may be null.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCompositionWriteBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root's
        // layout tag is checked before construction.
        return bind(layoutInflater.inflate(R.layout.fragment_composition_write, null, false), dataBindingComponent);
    }

    @NonNull
    public static FragmentCompositionWriteBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCompositionWriteBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        // Delegates to DataBindingUtil with the given parent and attach flag; the cast relies on
        // that layout id resolving to this binding class.
        return (FragmentCompositionWriteBinding)DataBindingUtil.inflate(layoutInflater, R.layout.fragment_composition_write, viewGroup, b, dataBindingComponent);
    }

    @NonNull
    public static FragmentCompositionWriteBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCompositionWriteBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // The root must still carry the tag for this layout; a null tag, a tag from another
        // layout, or a root already bound here fails the equals check.
        if ("layout/fragment_composition_write_0".equals(view.getTag())) {
            return new FragmentCompositionWriteBinding(dataBindingComponent, view);
        }
        // The message includes the actual tag, for example "null" for an untagged view, to show
        // which view was passed in.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reads and clears the flags under the lock and updates no view, so each rebind only
            // brings hasPendingBindings back to false.
            final long n = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // requestRebind asks the base class to run executeBindings, which resets the flags to 0.
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Always false: with zero local fields registered, there is no observable whose change
        // could mark this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Reports every variable id as accepted and keeps nothing; no field or step in this class
        // reads the value.
        return true;
    }
}
