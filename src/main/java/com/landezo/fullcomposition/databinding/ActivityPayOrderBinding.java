/*
 * Holds typed references to the views of the activity_pay_order layout, which has no variables and
 * no included layouts. The static block gives each view id a slot from 1 to 18, with slot 0 left
 * for the root. The constructor fills a 19-slot array through mapBindings, casts the slots into
 * fields, and calls invalidateAll. The only state is mDirtyFlags, which invalidateAll sets to 1
 * and executeBindings clears. Instances are obtained through inflate or bind, and bind checks the
 * layout tag first.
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

public class ActivityPayOrderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each R.id value to its slot in the bindings array that the constructor casts from; slot
     * 0 is reserved for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Read from slot 1 as a plain View, so it works for whatever view type the layout gives
     * R.id.frame.
     */
    @Nullable
    public final View frame;
    @NonNull
    public final ImageView imgPayAlipay;
    @NonNull
    public final ImageView imgPayWx;
    @NonNull
    public final ImageView imgSelectAlipay;
    @NonNull
    public final ImageView imgSelectWx;
    @NonNull
    public final ImageView imgVideo;
    @NonNull
    public final RelativeLayout liAll;
    @NonNull
    public final LinearLayout liBottom;
    @NonNull
    public final LinearLayout liCenter;
    @NonNull
    public final RelativeLayout reMyCourse;
    @NonNull
    public final RelativeLayout rePayAlipay;
    @NonNull
    public final RelativeLayout rePayWx;
    @NonNull
    public final TextView tvBuy;
    @NonNull
    public final TextView tvOneTwo;
    @NonNull
    public final TextView tvPayTip;
    @NonNull
    public final TextView tvTipOne;
    @NonNull
    public final TextView tvVideoPrice;
    @NonNull
    public final TextView tvVideoTitle;
    @NonNull
    public final View viewBottomOne;
    /**
     * Starts at -1, so hasPendingBindings reports pending work until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        // The layout has no includes, so mapBindings resolves slots only through sViewsWithIds.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame, 1);
        sViewsWithIds.put(R.id.li_center, 2);
        sViewsWithIds.put(R.id.re_my_course, 3);
        sViewsWithIds.put(R.id.img_video, 4);
        sViewsWithIds.put(R.id.tv_video_title, 5);
        sViewsWithIds.put(R.id.tv_video_price, 6);
        sViewsWithIds.put(R.id.tv_pay_tip, 7);
        sViewsWithIds.put(R.id.re_pay_wx, 8);
        sViewsWithIds.put(R.id.img_pay_wx, 9);
        sViewsWithIds.put(R.id.img_select_wx, 10);
        sViewsWithIds.put(R.id.re_pay_alipay, 11);
        sViewsWithIds.put(R.id.img_pay_alipay, 12);
        sViewsWithIds.put(R.id.img_select_alipay, 13);
        sViewsWithIds.put(R.id.tv_tip_one, 14);
        sViewsWithIds.put(R.id.tv_one_two, 15);
        sViewsWithIds.put(R.id.view_bottom_one, 16);
        sViewsWithIds.put(R.id.li_bottom, 17);
        sViewsWithIds.put(R.id.tv_buy, 18);
    }

    public ActivityPayOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero tracked local fields, so nothing observed can reach onFieldChange.
        super(bindingComponent, root, 0);
        // The 19 is the root plus the 18 id'd views, so it must grow whenever an entry is added to
        // sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.frame = (View) bindings[1];
        this.imgPayAlipay = (ImageView) bindings[12];
        this.imgPayWx = (ImageView) bindings[9];
        this.imgSelectAlipay = (ImageView) bindings[13];
        this.imgSelectWx = (ImageView) bindings[10];
        this.imgVideo = (ImageView) bindings[4];
        this.liAll = (RelativeLayout) bindings[0];
        // Clears the layout tag already used to locate the root, so setRootTag can store this
        // binding there.
        this.liAll.setTag(null);
        this.liBottom = (LinearLayout) bindings[17];
        this.liCenter = (LinearLayout) bindings[2];
        this.reMyCourse = (RelativeLayout) bindings[3];
        this.rePayAlipay = (RelativeLayout) bindings[11];
        this.rePayWx = (RelativeLayout) bindings[8];
        this.tvBuy = (TextView) bindings[18];
        this.tvOneTwo = (TextView) bindings[15];
        this.tvPayTip = (TextView) bindings[7];
        this.tvTipOne = (TextView) bindings[14];
        this.tvVideoPrice = (TextView) bindings[6];
        this.tvVideoTitle = (TextView) bindings[5];
        this.viewBottomOne = (View) bindings[16];
        this.setRootTag(root);
        // Marks the binding dirty so that a first pass is requested.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The value 1 is the only bit this binding uses; any nonzero value means a pass is
            // pending.
            this.mDirtyFlags = 1;
        }
        // Schedules executeBindings, which will reset the flags to 0.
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
     * No variable is stored; every id returns true.
     */
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    /**
     * Snapshots and zeroes the flags under the lock. There are no expressions to evaluate, so the
     * pass only clears the pending state.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Every local field id returns false, so no change ever requests a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @NonNull
    public static ActivityPayOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityPayOrderBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPayOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates under root, attaching only if attachToRoot is true, and returns this binding
        // type.
        return DataBindingUtil.inflate(inflater, R.layout.activity_pay_order, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPayOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityPayOrderBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPayOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then validates the tag through bind.
        return ActivityPayOrderBinding.bind(inflater.inflate(R.layout.activity_pay_order, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPayOrderBinding bind(@NonNull View view) {
        return ActivityPayOrderBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPayOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's tag, including a null tag, raises a
        // RuntimeException that reports the tag it found.
        if (!"layout/activity_pay_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPayOrderBinding(bindingComponent, view);
    }
}
