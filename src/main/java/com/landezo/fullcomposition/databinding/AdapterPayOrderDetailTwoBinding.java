/*
 * Gives typed access to the views of a layout that has a title row, an image toggle and a detail
 * block with an image and two texts. Inflate and bind both reach the constructor, which takes the
 * views out of one pass over the tree and then flags the binding dirty. The root LinearLayout is
 * public here as liCenter. No data variables exist, so rebinding only resets the dirty flag.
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

public class AdapterPayOrderDetailTwoBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for mapBindings: ids get 1 to 7, and slot 0 is implied for the root view.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.re_title, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.img_down_up, 3);
        sViewsWithIds.put(R.id.re_details, 4);
        sViewsWithIds.put(R.id.img_video, 5);
        sViewsWithIds.put(R.id.tv_video_title, 6);
        sViewsWithIds.put(R.id.tv_video_content, 7);
    }
    // views
    @NonNull
    public final ImageView imgDownUp;
    @NonNull
    public final ImageView imgVideo;
    @NonNull
    public final LinearLayout liCenter;
    @NonNull
    public final RelativeLayout reDetails;
    @NonNull
    public final RelativeLayout reTitle;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvVideoContent;
    @NonNull
    public final TextView tvVideoTitle;

    public AdapterPayOrderDetailTwoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 8 must stay one above the highest slot in the table, 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.imgDownUp = (ImageView) bindings[3];
        this.imgVideo = (ImageView) bindings[5];
        // Slot 0 is the root itself; clearing its tag below is why a second bind on this view
        // fails the tag check.
        this.liCenter = (LinearLayout) bindings[0];
        this.liCenter.setTag(null);
        this.reDetails = (RelativeLayout) bindings[4];
        this.reTitle = (RelativeLayout) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        this.tvVideoContent = (TextView) bindings[7];
        this.tvVideoTitle = (TextView) bindings[6];
        setRootTag(root);
        // Flags the binding dirty and asks for a rebind once every field is assigned.
        invalidateAll();
    }

    /**
     * Overwrites the flags with bit 1, the only bit in use, then schedules executeBindings to run.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Any nonzero value means a rebind is still pending; the check holds the lock that
     * executeBindings uses when it resets the flags.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and zeroes the flags in one locked step, so a call to invalidateAll racing with this
     * pass is not lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static AdapterPayOrderDetailTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Goes through DataBindingUtil with the given parent, which supplies layout parameters;
     * attachToRoot decides whether the view is also added to it.
     */
    @NonNull
    public static AdapterPayOrderDetailTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterPayOrderDetailTwoBinding)DataBindingUtil.<AdapterPayOrderDetailTwoBinding>inflate(inflater, R.layout.adapter_pay_order_detail_two, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterPayOrderDetailTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterPayOrderDetailTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_pay_order_detail_two, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterPayOrderDetailTwoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterPayOrderDetailTwoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root that still carries this layout's marker string passes, for example a view
        // fresh from inflating adapter_pay_order_detail_two.
        if (!"layout/adapter_pay_order_detail_two_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterPayOrderDetailTwoBinding(bindingComponent, view);
    }
}
