/*
 * Binds the my-course screen's layout, a swipe-refresh container around a nested scroll view and a
 * list, to typed public fields, and holds no data variables. In the constructor, mapBindings walks
 * the inflated tree once with the static id table and fills each field from its slot. Every
 * inflate and bind factory ends in that constructor, either through DataBindingUtil or through
 * bind, which checks the root's layout tag first. invalidateAll, hasPendingBindings and
 * executeBindings share one dirty-flag field under the instance lock, and a rebind only clears it.
 */
package com.landezo.fullcomposition.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.landezo.fullcomposition.R;

public class ActivityMyCourseBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four ids take slots 1 to 4 and the root takes slot 0, which gives the array size 5
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.nested_scroll_view, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    /**
     * Marked nullable, unlike the other fields, so callers should check it before use.
     */
    @Nullable
    public final View frame;
    @NonNull
    public final LinearLayout liAll;
    /**
     * Non-zero means a rebind is pending; -1 holds only until the constructor's invalidateAll sets
     * it to 1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    public ActivityMyCourseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // For example, recycler_view was given slot 4, so bindings[4] is cast to RecyclerView
        // below; a view of a different type there would throw ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.frame = (View) bindings[1];
        this.liAll = (LinearLayout) bindings[0];
        // The root's layout tag has already passed bind's check; clearing it frees the view tag
        // before setRootTag records this binding on the root.
        this.liAll.setTag(null);
        this.nestedScrollView = (NestedScrollView) bindings[3];
        this.recyclerView = (RecyclerView) bindings[4];
        this.refreshLayout = (SwipeRefreshLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns true for every id and stores nothing, because this binding keeps no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock so that an invalidateAll racing with this
     * rebind is not lost; no view values are set.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityMyCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityMyCourseBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_course, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMyCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.activity_my_course, null, false), component);
    }

    @NonNull
    public static ActivityMyCourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyCourseBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only the root of a view inflated from activity_my_course carries this tag; any other
        // view, even one with no tag, makes bind throw with the tag it found in the message.
        if ("layout/activity_my_course_0".equals(view.getTag())) {
            return new ActivityMyCourseBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
