/*
 * Wraps a view inflated from the adapter_my_course layout and exposes its root and three child
 * views as typed fields for a list row. Each static inflate or bind call leads to the constructor,
 * which maps the tree once into a four-slot array and reads each field from its slot. A dirty-flag
 * field, guarded by a lock on the instance, is shared by invalidateAll, hasPendingBindings and
 * executeBindings. No data is bound, so executeBindings only resets that flag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.landezo.fullcomposition.R;

public class AdapterMyCourseBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final ImageView imgVideo;
    @NonNull
    public final RelativeLayout reMyCourse;
    @NonNull
    public final TextView tvVideoContent;
    @NonNull
    public final TextView tvVideoTitle;
    /**
     * All bits set at start, so hasPendingBindings reports true until a rebind clears the value to
     * 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The numbers are slot indexes into the mapBindings result; for example img_video lands in
        // slot 1, which the constructor casts to ImageView.
        sViewsWithIds.put(R.id.img_video, 1);
        sViewsWithIds.put(R.id.tv_video_title, 2);
        sViewsWithIds.put(R.id.tv_video_content, 3);
    }

    public AdapterMyCourseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 plus the three id views at 1 to 3.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Fields are filled in name order, not slot order; each slot must match the sViewsWithIds
        // entry or the cast fails with a ClassCastException.
        this.imgVideo = (ImageView) bindings[1];
        this.reMyCourse = (RelativeLayout) bindings[0];
        // Removes the layout tag from the root now that mapping is done.
        this.reMyCourse.setTag(null);
        this.tvVideoContent = (TextView) bindings[3];
        this.tvVideoTitle = (TextView) bindings[2];
        setRootTag(root);
        // Leaves the flag at 1 and schedules a rebind, so a new binding is pending until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is reported as set, since there are no variable fields to store it in.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change returns false and causes no rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The read and the reset happen under one lock, so a concurrent invalidateAll is
            // either seen here or left pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AdapterMyCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterMyCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id lets DataBindingUtil choose this class, so the result can be cast to it.
        return (AdapterMyCourseBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_my_course, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterMyCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterMyCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and attachToRoot false, then passed to bind so the tag check
        // runs.
        return bind(inflater.inflate(R.layout.adapter_my_course, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterMyCourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterMyCourseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string; any other tag, including null, throws a
        // RuntimeException naming the tag found.
        if (!"layout/adapter_my_course_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterMyCourseBinding(bindingComponent, view);
    }
}
