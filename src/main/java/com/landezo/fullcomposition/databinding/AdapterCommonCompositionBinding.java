/*
 * Binds the adapter_common_composition layout to sixteen typed view fields: text views, three tag
 * containers with their labels, like and share containers with their icons, and the RelativeLayout
 * root as reCommonTop. The constructor finds all of them in a single pass over the root's tree and
 * stores them in final fields. A lock-guarded dirty-flag long is the only state shared by
 * invalidateAll, hasPendingBindings and executeBindings. With no data bound, a rebind just clears
 * it.
 */
package com.landezo.fullcomposition.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.View;
import android.view.ViewGroup;
import com.landezo.fullcomposition.R;

public class AdapterCommonCompositionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView imageLike;
    @NonNull
    public final ImageView imageShared;
    @NonNull
    public final RelativeLayout reCommonTop;
    @NonNull
    public final RelativeLayout reLike;
    @NonNull
    public final RelativeLayout reShared;
    @NonNull
    public final LinearLayout reTagOne;
    @NonNull
    public final LinearLayout reTagThree;
    @NonNull
    public final LinearLayout reTagTwo;
    @NonNull
    public final TextView tvComposition;
    @NonNull
    public final TextView tvCompositionAuth;
    @NonNull
    public final TextView tvCompositionContent;
    @NonNull
    public final TextView tvCompositionTitle;
    @NonNull
    public final TextView tvCompositionType;
    @NonNull
    public final TextView tvTagOne;
    @NonNull
    public final TextView tvTagThree;
    @NonNull
    public final TextView tvTagTwo;
    /**
     * All bits are set at creation, so the binding is pending from the start; invalidateAll
     * narrows this to bit 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Fifteen ids take slots 1 through 15, with each tag container just before its label, for
        // example re_tag_one at 6 and tv_tag_one at 7. Slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_composition, 1);
        sViewsWithIds.put(R.id.tv_composition_title, 2);
        sViewsWithIds.put(R.id.tv_composition_content, 3);
        sViewsWithIds.put(R.id.tv_composition_auth, 4);
        sViewsWithIds.put(R.id.tv_composition_type, 5);
        sViewsWithIds.put(R.id.re_tag_one, 6);
        sViewsWithIds.put(R.id.tv_tag_one, 7);
        sViewsWithIds.put(R.id.re_tag_two, 8);
        sViewsWithIds.put(R.id.tv_tag_two, 9);
        sViewsWithIds.put(R.id.re_tag_three, 10);
        sViewsWithIds.put(R.id.tv_tag_three, 11);
        sViewsWithIds.put(R.id.re_like, 12);
        sViewsWithIds.put(R.id.image_like, 13);
        sViewsWithIds.put(R.id.re_shared, 14);
        sViewsWithIds.put(R.id.image_shared, 15);
    }

    public AdapterCommonCompositionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Sixteen covers the root plus the fifteen mapped ids; the count must reach past the
        // highest slot index, 15.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.imageLike = (ImageView) bindings[13];
        this.imageShared = (ImageView) bindings[15];
        // The root is both reCommonTop and the constructor's view, so the layout's root must be a
        // RelativeLayout for this cast to succeed.
        this.reCommonTop = (RelativeLayout) bindings[0];
        // Clearing the root tag after mapping means a second static bind on the same item view
        // throws instead of building another binding.
        this.reCommonTop.setTag(null);
        this.reLike = (RelativeLayout) bindings[12];
        this.reShared = (RelativeLayout) bindings[14];
        // The three tag containers are LinearLayouts, while the like and share containers are
        // RelativeLayouts; a type change in the layout breaks the matching cast.
        this.reTagOne = (LinearLayout) bindings[6];
        this.reTagThree = (LinearLayout) bindings[10];
        this.reTagTwo = (LinearLayout) bindings[8];
        this.tvComposition = (TextView) bindings[1];
        this.tvCompositionAuth = (TextView) bindings[4];
        this.tvCompositionContent = (TextView) bindings[3];
        this.tvCompositionTitle = (TextView) bindings[2];
        this.tvCompositionType = (TextView) bindings[5];
        this.tvTagOne = (TextView) bindings[7];
        this.tvTagThree = (TextView) bindings[11];
        this.tvTagTwo = (TextView) bindings[9];
        setRootTag(root);
        // Puts the binding into the pending state with a single dirty bit and schedules a rebind.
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
        // Reports success for any variable id while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroes the flags under the lock; nothing else follows, so no view property changes.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AdapterCommonCompositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterCommonCompositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a non-null root and attachToRoot false, root only supplies layout params and the
        // view is not added to it.
        return (AdapterCommonCompositionBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_common_composition, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterCommonCompositionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterCommonCompositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_common_composition, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterCommonCompositionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterCommonCompositionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException quoting the found tag unless the view carries exactly this
        // layout's root tag; a null tag also fails.
        if (!"layout/adapter_common_composition_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterCommonCompositionBinding(bindingComponent, view);
    }
}
