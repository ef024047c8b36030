/*
 * Keeps typed references to the views of the fragment_home_my layout so its fragment can use them
 * directly. The static id table and mapBindings turn one walk of the hierarchy into a 40-slot
 * array, and the constructor casts each slot into a field. Callers either inflate through one of
 * the inflate overloads or pass an existing root to bind, which checks the root's layout tag
 * first. No variables or observable fields are handled, so rebinding only sets and clears one
 * dirty bit.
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
import android.widget.TextView;

import com.landezo.fullcomposition.R;

public class FragmentHomeMyBinding extends ViewDataBinding {

    /**
     * Null here means mapBindings has no included layouts to bind separately.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id a slot in the mapBindings result. Slot 0 is taken by the root, so these
     * ids use slots 1 to 39, which is why 40 is passed below. A new view needs an entry with the
     * next index, a bigger size and a cast in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.frame, 1);
        sViewsWithIds.put(R.id.li_back, 2);
        sViewsWithIds.put(R.id.title_bar_return, 3);
        sViewsWithIds.put(R.id.title_bar_title, 4);
        sViewsWithIds.put(R.id.img_head, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.tv_edit, 7);
        sViewsWithIds.put(R.id.tv_persionality, 8);
        sViewsWithIds.put(R.id.tv_seven_step_id, 9);
        sViewsWithIds.put(R.id.li_my_collect, 10);
        sViewsWithIds.put(R.id.tv_my_collet_count, 11);
        sViewsWithIds.put(R.id.tv_my_collet_tip, 12);
        sViewsWithIds.put(R.id.li_my_creat, 13);
        sViewsWithIds.put(R.id.tv_my_create_count, 14);
        sViewsWithIds.put(R.id.tv_my_create_tip, 15);
        sViewsWithIds.put(R.id.li_my_send, 16);
        sViewsWithIds.put(R.id.tv_my_send_count, 17);
        sViewsWithIds.put(R.id.tv_my_send_tip, 18);
        sViewsWithIds.put(R.id.li_my_course, 19);
        sViewsWithIds.put(R.id.tv_my_course_count, 20);
        sViewsWithIds.put(R.id.tv_my_course_tip, 21);
        sViewsWithIds.put(R.id.re_my_composition, 22);
        sViewsWithIds.put(R.id.img_history, 23);
        sViewsWithIds.put(R.id.tv_history, 24);
        sViewsWithIds.put(R.id.re_use_help, 25);
        sViewsWithIds.put(R.id.img_use_help, 26);
        sViewsWithIds.put(R.id.tv_use_help, 27);
        sViewsWithIds.put(R.id.re_account_safe, 28);
        sViewsWithIds.put(R.id.img_account_safe, 29);
        sViewsWithIds.put(R.id.tv_account_safe, 30);
        sViewsWithIds.put(R.id.re_star_guard, 31);
        sViewsWithIds.put(R.id.img_star_guard, 32);
        sViewsWithIds.put(R.id.tv_star_guard, 33);
        sViewsWithIds.put(R.id.re_advice_feedback, 34);
        sViewsWithIds.put(R.id.img_advice_feedback, 35);
        sViewsWithIds.put(R.id.tv_advice_feedback, 36);
        sViewsWithIds.put(R.id.re_about_senven_step, 37);
        sViewsWithIds.put(R.id.img_about_senven_step, 38);
        sViewsWithIds.put(R.id.tv_about_seven_full, 39);
    }
    // views
    @NonNull
    public final ImageView imgAboutSenvenStep;
    @NonNull
    public final ImageView imgAccountSafe;
    @NonNull
    public final ImageView imgAdviceFeedback;
    @NonNull
    public final ImageView imgHead;
    @NonNull
    public final ImageView imgHistory;
    @NonNull
    public final ImageView imgStarGuard;
    @NonNull
    public final ImageView imgUseHelp;
    @NonNull
    public final RelativeLayout liAll;
    @NonNull
    public final RelativeLayout frame;
    @NonNull
    public final LinearLayout liBack;
    @NonNull
    public final LinearLayout liMyCollect;
    @NonNull
    public final LinearLayout liMyCourse;
    @NonNull
    public final LinearLayout liMyCreat;
    @NonNull
    public final LinearLayout liMySend;
    @NonNull
    public final RelativeLayout reAboutSenvenStep;
    @NonNull
    public final RelativeLayout reAccountSafe;
    @NonNull
    public final RelativeLayout reAdviceFeedback;
    @NonNull
    public final RelativeLayout reMyComposition;
    @NonNull
    public final RelativeLayout reStarGuard;
    @NonNull
    public final RelativeLayout reUseHelp;
    @NonNull
    public final ImageView titleBarReturn;
    @NonNull
    public final TextView titleBarTitle;
    @NonNull
    public final TextView tvAboutSevenFull;
    @NonNull
    public final TextView tvAccountSafe;
    @NonNull
    public final TextView tvAdviceFeedback;
    @NonNull
    public final TextView tvEdit;
    @NonNull
    public final TextView tvHistory;
    @NonNull
    public final TextView tvMyColletCount;
    @NonNull
    public final TextView tvMyColletTip;
    @NonNull
    public final TextView tvMyCourseCount;
    @NonNull
    public final TextView tvMyCourseTip;
    @NonNull
    public final TextView tvMyCreateCount;
    @NonNull
    public final TextView tvMyCreateTip;
    @NonNull
    public final TextView tvMySendCount;
    @NonNull
    public final TextView tvMySendTip;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPersionality;
    @NonNull
    public final TextView tvSevenStepId;
    @NonNull
    public final TextView tvStarGuard;
    @NonNull
    public final TextView tvUseHelp;
    /**
     * All bits set from the start, so pending work is reported until the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    /**
     * root must be the top view of an inflated fragment_home_my layout, as checked by bind.
     */
    public FragmentHomeMyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 40 slots in one pass. For example, the view with id tv_name ends up in
        // bindings[6], and the view with id frame ends up in bindings[1]. A cast below that
        // disagrees with the widget type in the layout throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds);
        this.frame = (RelativeLayout) bindings[1];
        this.imgAboutSenvenStep = (ImageView) bindings[38];
        this.imgAccountSafe = (ImageView) bindings[29];
        this.imgAdviceFeedback = (ImageView) bindings[35];
        this.imgHead = (ImageView) bindings[5];
        this.imgHistory = (ImageView) bindings[23];
        this.imgStarGuard = (ImageView) bindings[32];
        this.imgUseHelp = (ImageView) bindings[26];
        // Slot 0 is root itself. Here it is exposed as the public field liAll.
        this.liAll = (RelativeLayout) bindings[0];
        // Removes the layout tag that bind checks, so binding the same root a second time throws
        // instead of creating another binding.
        this.liAll.setTag(null);
        this.liBack = (LinearLayout) bindings[2];
        this.liMyCollect = (LinearLayout) bindings[10];
        this.liMyCourse = (LinearLayout) bindings[19];
        this.liMyCreat = (LinearLayout) bindings[13];
        this.liMySend = (LinearLayout) bindings[16];
        this.reAboutSenvenStep = (RelativeLayout) bindings[37];
        this.reAccountSafe = (RelativeLayout) bindings[28];
        this.reAdviceFeedback = (RelativeLayout) bindings[34];
        this.reMyComposition = (RelativeLayout) bindings[22];
        this.reStarGuard = (RelativeLayout) bindings[31];
        this.reUseHelp = (RelativeLayout) bindings[25];
        this.titleBarReturn = (ImageView) bindings[3];
        this.titleBarTitle = (TextView) bindings[4];
        this.tvAboutSevenFull = (TextView) bindings[39];
        this.tvAccountSafe = (TextView) bindings[30];
        this.tvAdviceFeedback = (TextView) bindings[36];
        this.tvEdit = (TextView) bindings[7];
        this.tvHistory = (TextView) bindings[24];
        this.tvMyColletCount = (TextView) bindings[11];
        this.tvMyColletTip = (TextView) bindings[12];
        this.tvMyCourseCount = (TextView) bindings[20];
        this.tvMyCourseTip = (TextView) bindings[21];
        this.tvMyCreateCount = (TextView) bindings[14];
        this.tvMyCreateTip = (TextView) bindings[15];
        this.tvMySendCount = (TextView) bindings[17];
        this.tvMySendTip = (TextView) bindings[18];
        this.tvName = (TextView) bindings[6];
        this.tvPersionality = (TextView) bindings[8];
        this.tvSevenStepId = (TextView) bindings[9];
        this.tvStarGuard = (TextView) bindings[33];
        this.tvUseHelp = (TextView) bindings[27];
        // Attaches this binding to the root so DataBindingUtil.getBinding can return it from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Updates the flags under the instance lock and then schedules a rebind. Until executeBindings
     * runs, hasPendingBindings reports true.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set. This is true just after construction or
     * invalidateAll, and false after executeBindings has zeroed the flags.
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
     * Takes any id and value, keeps nothing and returns true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Always false, so no observed field change ever causes a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and zeroes the flags in one locked step, so a concurrent invalidateAll cannot land
     * between the read and the reset. No view is updated afterwards.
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
     * Falls back to the default DataBindingComponent for the app.
     */
    @NonNull
    public static FragmentHomeMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * root provides layout params for the top view of fragment_home_my. The layout is only added
     * to root when attachToRoot is true.
     */
    @NonNull
    public static FragmentHomeMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentHomeMyBinding)DataBindingUtil.<FragmentHomeMyBinding>inflate(inflater, R.layout.fragment_home_my, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHomeMyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With a null parent, the top view is detached and its layout params are not resolved against
     * a container. bind then validates the tag.
     */
    @NonNull
    public static FragmentHomeMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_home_my, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentHomeMyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * view must be an unbound root of fragment_home_my.
     */
    @NonNull
    public static FragmentHomeMyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails for a view from another layout, or one already bound, since binding clears the
        // tag. The message includes the found tag, for example null.
        if (!"layout/fragment_home_my_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeMyBinding(bindingComponent, view);
    }
}
