/*
 * Binds the adapter_my_upload_composition layout to a ViewDataBinding whose twenty final fields
 * hold the root and nineteen views found by id. Creation always passes through the constructor:
 * the inflate overloads either hand the layout to DataBindingUtil or inflate it and call bind, and
 * bind refuses a root without this layout's tag. The static slot table tells mapBindings where
 * each view lands in the array the constructor casts from. No variables or observed fields exist,
 * so the dirty-flag state only marks a pending rebind that executeBindings then clears.
 */
package com.landezo.fullcomposition.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.landezo.fullcomposition.R;

public class AdapterMyUploadCompositionBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Gives each view id a fixed slot: the root holds 0 and these ids fill 1 through 19. The
        // array size passed to mapBindings and the constructor's casts must agree with these
        // numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.re_common_composition, 1);
        sViewsWithIds.put(R.id.re_composition_top, 2);
        sViewsWithIds.put(R.id.tv_composition, 3);
        sViewsWithIds.put(R.id.tv_composition_title, 4);
        sViewsWithIds.put(R.id.tv_composition_type, 5);
        sViewsWithIds.put(R.id.image_delete, 6);
        sViewsWithIds.put(R.id.tv_upload_state, 7);
        sViewsWithIds.put(R.id.tv_composition_auth, 8);
        sViewsWithIds.put(R.id.tv_look_count, 9);
        sViewsWithIds.put(R.id.tv_collect_count, 10);
        sViewsWithIds.put(R.id.tv_shared_count, 11);
        sViewsWithIds.put(R.id.li_type_material, 12);
        sViewsWithIds.put(R.id.re_tag_one, 13);
        sViewsWithIds.put(R.id.tv_tag_one, 14);
        sViewsWithIds.put(R.id.re_tag_two, 15);
        sViewsWithIds.put(R.id.tv_tag_two, 16);
        sViewsWithIds.put(R.id.re_tag_three, 17);
        sViewsWithIds.put(R.id.tv_tag_three, 18);
        sViewsWithIds.put(R.id.tv_composition_content, 19);
    }
    // views
    @NonNull
    public final RelativeLayout imageDelete;
    @NonNull
    public final LinearLayout liTypeMaterial;
    @NonNull
    public final RelativeLayout reCommonComposition;
    /**
     * Not in the slot table, since it is the root and always takes slot 0.
     */
    @NonNull
    public final RelativeLayout reCommonTop;
    @NonNull
    public final RelativeLayout reCompositionTop;
    @NonNull
    public final LinearLayout reTagOne;
    @NonNull
    public final LinearLayout reTagThree;
    @NonNull
    public final LinearLayout reTagTwo;
    @NonNull
    public final TextView tvCollectCount;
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
    public final TextView tvLookCount;
    @NonNull
    public final TextView tvSharedCount;
    @NonNull
    public final TextView tvTagOne;
    @NonNull
    public final TextView tvTagThree;
    @NonNull
    public final TextView tvTagTwo;
    @NonNull
    public final TextView tvUploadState;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Fills every view field from a single mapBindings walk under root; the 0 passed to super
     * means no observable fields are registered, so onFieldChange is never given work.
     */
    public AdapterMyUploadCompositionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 20 covers slots 0 to 19, the highest being tv_composition_content at 19, so 19 + 1 = 20.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        // image_delete must be a RelativeLayout in the layout, or this cast throws
        // ClassCastException.
        this.imageDelete = (android.widget.RelativeLayout) bindings[6];
        this.liTypeMaterial = (android.widget.LinearLayout) bindings[12];
        this.reCommonComposition = (android.widget.RelativeLayout) bindings[1];
        this.reCommonTop = (android.widget.RelativeLayout) bindings[0];
        // Removes the layout tag string bind matched on the root; setRootTag then links this
        // binding to that same root.
        this.reCommonTop.setTag(null);
        this.reCompositionTop = (android.widget.RelativeLayout) bindings[2];
        this.reTagOne = (android.widget.LinearLayout) bindings[13];
        this.reTagThree = (android.widget.LinearLayout) bindings[17];
        this.reTagTwo = (android.widget.LinearLayout) bindings[15];
        this.tvCollectCount = (android.widget.TextView) bindings[10];
        this.tvComposition = (android.widget.TextView) bindings[3];
        this.tvCompositionAuth = (android.widget.TextView) bindings[8];
        this.tvCompositionContent = (android.widget.TextView) bindings[19];
        this.tvCompositionTitle = (android.widget.TextView) bindings[4];
        this.tvCompositionType = (android.widget.TextView) bindings[5];
        this.tvLookCount = (android.widget.TextView) bindings[9];
        this.tvSharedCount = (android.widget.TextView) bindings[11];
        this.tvTagOne = (android.widget.TextView) bindings[14];
        this.tvTagThree = (android.widget.TextView) bindings[18];
        this.tvTagTwo = (android.widget.TextView) bindings[16];
        this.tvUploadState = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // Starts dirty with a rebind requested, so hasPendingBindings is true until
        // executeBindings first runs.
        invalidateAll();
    }

    /**
     * Sets the dirty bit to 0x1L inside the lock, overwriting the -1L the field began with, and
     * requests the rebind after leaving the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Answers from the dirty flags alone, since this binding holds no child bindings: nonzero
     * means a rebind is still owed.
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
     * Returns true for any id and value while keeping neither, so setting a variable never fails
     * and never changes a view.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * Always false, so no field change ever marks this binding dirty or triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and resets mDirtyFlags under the lock so the read and the reset cannot interleave
     * with invalidateAll on another thread; afterwards no view is written, as nothing is bound.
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
     * Falls back to the default DataBindingComponent; with attachToRoot false the view is created
     * with root's layout params but left unattached.
     */
    @NonNull
    public static AdapterMyUploadCompositionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterMyUploadCompositionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<AdapterMyUploadCompositionBinding>inflate(inflater, com.landezo.fullcomposition.R.layout.adapter_my_upload_composition, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterMyUploadCompositionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes null as parent to the inflater, so the XML root gets no layout params, then runs bind
     * to verify the tag and build the binding.
     */
    @NonNull
    public static AdapterMyUploadCompositionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.landezo.fullcomposition.R.layout.adapter_my_upload_composition, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterMyUploadCompositionBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Requires the tag to equal this layout's string exactly; a null or different tag, such as a
     * view from adapter_my_upload_material, throws RuntimeException carrying that tag.
     */
    @NonNull
    public static AdapterMyUploadCompositionBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/adapter_my_upload_composition_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterMyUploadCompositionBinding(bindingComponent, view);
    }
}
