/*
 * Ties a layout holding eleven id-bearing views to typed fields: the data binding library walks
 * the inflated tree once and fills an array, using the slot numbers in the static table. Every
 * inflate and bind path ends in the constructor, which casts each slot to its field and then marks
 * the binding dirty. No variables or observable fields are bound, so a rebind pass only clears the
 * dirty state and sets no view property.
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

public class AdapterPayOrderDetailOneBinding extends ViewDataBinding {
    
    /**
     * Null because this layout includes no other layouts, so mapBindings has no nested bindings to
     * create.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array built by mapBindings; slot 0 is kept for the
     * root, so these run 1 to 11.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.re_top, 1);
        sViewsWithIds.put(R.id.img_url, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_tag, 4);
        sViewsWithIds.put(R.id.tv_teacher_info_tip, 5);
        sViewsWithIds.put(R.id.tv_teacher_info, 6);
        sViewsWithIds.put(R.id.view_course_info_tip, 7);
        sViewsWithIds.put(R.id.tv_course_info_tip, 8);
        sViewsWithIds.put(R.id.tv_course_info, 9);
        sViewsWithIds.put(R.id.view_chapter_info_tip, 10);
        sViewsWithIds.put(R.id.tv_chapter_info_tip, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final ImageView imgUrl;
    @NonNull
    public final RelativeLayout reTop;
    @NonNull
    public final TextView tvChapterInfoTip;
    @NonNull
    public final TextView tvCourseInfo;
    @NonNull
    public final TextView tvCourseInfoTip;
    @NonNull
    public final TextView tvTag;
    @NonNull
    public final TextView tvTeacherInfo;
    @NonNull
    public final TextView tvTeacherInfoTip;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View viewChapterInfoTip;
    @NonNull
    public final View viewCourseInfoTip;

    public AdapterPayOrderDetailOneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The length 12 covers root slot 0 plus ids 1 to 11; a new id given slot 12 would fall
        // outside the array unless this count grows too.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.imgUrl = (ImageView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checks, so passing this same root to bind a
        // second time throws.
        this.mboundView0.setTag(null);
        this.reTop = (RelativeLayout) bindings[1];
        this.tvChapterInfoTip = (TextView) bindings[11];
        this.tvCourseInfo = (TextView) bindings[9];
        this.tvCourseInfoTip = (TextView) bindings[8];
        this.tvTag = (TextView) bindings[4];
        this.tvTeacherInfo = (TextView) bindings[6];
        this.tvTeacherInfoTip = (TextView) bindings[5];
        this.tvTitle = (TextView) bindings[3];
        this.viewChapterInfoTip = (View) bindings[10];
        this.viewCourseInfoTip = (View) bindings[7];
        setRootTag(root);
        // Runs after every field is set; it sets the single dirty bit and schedules a rebind, so
        // hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    /**
     * Assigns bit 1 instead of OR-ing, which is enough because it is the only flag used here; the
     * field starts at all ones, so the object already reads as dirty before this call.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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

    /**
     * Always false, because with no observed fields no change notice can call for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the flags under the same lock as invalidateAll, which is what turns
     * hasPendingBindings false after a pass.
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
    public static AdapterPayOrderDetailOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterPayOrderDetailOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterPayOrderDetailOneBinding)DataBindingUtil.<AdapterPayOrderDetailOneBinding>inflate(inflater, R.layout.adapter_pay_order_detail_one, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterPayOrderDetailOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and then runs bind, so the root gets no layout parameters from a
     * container and the tag check still applies.
     */
    @NonNull
    public static AdapterPayOrderDetailOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_pay_order_detail_one, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterPayOrderDetailOneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterPayOrderDetailOneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout stamps its root with this string; a view from another layout, or one already
        // bound, fails here with a RuntimeException that quotes the tag it found.
        if (!"layout/adapter_pay_order_detail_one_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterPayOrderDetailOneBinding(bindingComponent, view);
    }
}
