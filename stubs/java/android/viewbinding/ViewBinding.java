// Stand-in for the view-binding interface (com.android.databinding:viewbinding), which no registry
// serves here: the databinding runtime's ViewDataBinding implements it and needs only the root view.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
