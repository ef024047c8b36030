/*
 * Holds the three views of the adapter_common_vedio layout: the root container, a RoundRectLayout
 * and a SampleCoverVideo player. The inflate and bind factories all reach the constructor. The
 * constructor uses mapBindings with the two-entry sViewsWithIds table to build a 3-slot array and
 * assigns the fields from it. No variables are bound, so the rebind cycle only sets and clears
 * mDirtyFlags under the instance lock.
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
import android.widget.RelativeLayout;

import com.landezo.fullcomposition.R;
import com.landezo.fullcomposition.app.video.SampleCoverVideo;
import com.landezo.fullcomposition.library.view.RoundRectLayout;

public class AdapterCommonVedioBinding extends ViewDataBinding {
    /**
     * Null, so there are no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives re_common_vedio slot 1 and nice_video_player slot 2. Slot 0 goes to the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero while a rebind is pending, and accessed under synchronized(this) in the three
     * methods that use it.
     */
    private long mDirtyFlags;
    @NonNull
    public final SampleCoverVideo niceVideoPlayer;
    @NonNull
    public final RelativeLayout reCommonTop;
    @NonNull
    public final RoundRectLayout reCommonVedio;

    /**
     * Keeps nothing and returns true for every id.
     */
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    @NonNull
    public static AdapterCommonVedioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterCommonVedioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates adapter_common_vedio through DataBindingUtil and casts the result to this
        // class.
        return (AdapterCommonVedioBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_common_vedio, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterCommonVedioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterCommonVedioBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and hands the root to bind for its tag check.
        return bind(inflater.inflate(R.layout.adapter_common_vedio, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterCommonVedioBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterCommonVedioBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only the exact marker tag. A root already bound has had that tag cleared, so it
        // throws.
        if ("layout/adapter_common_vedio_0".equals(view.getTag())) {
            return new AdapterCommonVedioBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.re_common_vedio, 1);
        sViewsWithIds.put(R.id.nice_video_player, 2);
    }

    public AdapterCommonVedioBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Array size 3 covers the root at 0 plus the two table entries. For example, bindings[2]
        // is cast to SampleCoverVideo.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.niceVideoPlayer = (SampleCoverVideo) bindings[2];
        this.reCommonTop = (RelativeLayout) bindings[0];
        // Clears the marker so setRootTag can store this binding on the root.
        this.reCommonTop.setTag(null);
        this.reCommonVedio = (RoundRectLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty before requesting a rebind outside the lock.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings resets the flag.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag, since there is nothing to evaluate.
            this.mDirtyFlags = 0;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so field changes trigger no rebind.
        return false;
    }
}
