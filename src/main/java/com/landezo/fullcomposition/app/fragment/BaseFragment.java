package com.landezo.fullcomposition.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Base of the app's fragments. Subclasses inflate their view in onCreateView and do the rest of
 * their setup in onLazyLoad, which runs once per instance: as soon as the view exists and the
 * fragment is visible to the user. In a ViewPager that is when its page is first selected (the
 * pager's adapter sets the user-visible hint); anywhere else, right after the view is made.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Status bar height in px, set by the subclass.
     */
    private int statusHeight;

    private boolean isViewCreated = false;
    private boolean isLoaded = false;

    /**
     * Setup that needs both the view and the user's attention; called once.
     */
    public abstract void onLazyLoad();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewCreated = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    private void lazyLoad() {
        if (isViewCreated && getUserVisibleHint() && !isLoaded) {
            isLoaded = true;
            onLazyLoad();
        }
    }

    /**
     * The view made by onCreateView. The support Fragment of this app has no requireView, so it is
     * here; it throws IllegalStateException before onCreateView has returned or after the view is
     * destroyed.
     */
    public final View requireView() {
        View view = getView();
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " has no view yet or any more");
        }
        return view;
    }

    public int getStatusHeight() {
        return statusHeight;
    }

    public void setStatusHeight(int statusHeight) {
        this.statusHeight = statusHeight;
    }
}
