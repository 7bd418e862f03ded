/*
 * Base fragment that defers loadData until the host activity exists and the fragment is visible to
 * the user, then loads only once unless needRefresh asks for another load. A
 * ProgressRelativeLayout found in the root view shows progress, error and retry states.
 * bindProgressView must run before showError or showRetryView, which use progressLayout without a
 * null check.
 */
package com.cydarix.pocketdoc.common.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.common.widget.ProgressRelativeLayout;

public abstract class BaseFragment extends Fragment {
    private boolean visibleToUser;
    private boolean activityCreated;
    private boolean loaded;
    public boolean needRefresh;

    public ProgressRelativeLayout progressLayout;

    public abstract void loadData();

    public void showError(int type, String msg) {
        progressLayout.setError(type, msg);
        progressLayout.showErrorView();
    }

    public void bindProgressView(View rootView) {
        progressLayout = (ProgressRelativeLayout) rootView.findViewById(R.id.mProgcess);
        resetProgress();
    }

    public void showRetryView(String msg, String buttonText, View.OnClickListener listener) {
        progressLayout.showRetry(msg, buttonText, listener);
    }

    /**
     * The condition reduces to activityCreated && visibleToUser && (!loaded || needRefresh). For
     * example, a visible fragment that has already loaded with needRefresh=true loads again and
     * clears needRefresh. Returns whether a load ran.
     */
    public boolean tryLoad() {
        if (
                (activityCreated && visibleToUser && !loaded) ||
                        (activityCreated && visibleToUser && needRefresh)
                ) {
            loadData();
            loaded = true;
            needRefresh = false;
            return true;
        }
        return false;
    }

    public void resetProgress() {
        if (progressLayout != null) {
            progressLayout.resetViews();
            progressLayout.showProgress();
        }
    }

    public void hideProgress() {
        if (progressLayout != null)
            progressLayout.hideProgress();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityCreated = true;
        tryLoad();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(false);

    }

    /**
     * Becoming visible is one of the two triggers for a load. Becoming hidden only clears the flag
     * and never cancels a load already started.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            this.visibleToUser = true;
            tryLoad();
        } else {
            this.visibleToUser = false;
        }
    }
}
