/*
 * Fragment base that inflates getLayoutId into mRootView without attaching it to the container,
 * then calls onInitData. Subclasses can look up their views through mRootView there.
 */
package com.welbero.base.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welbero.base.app.BaseActivity;

public abstract class BaseFragment extends Fragment {

    protected BaseActivity mContext;
    protected View mRootView;

    public abstract Integer getLayoutId();

    public abstract void onInitData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the host activity to extend BaseActivity; any other host throws
        // ClassCastException.
        mContext = (BaseActivity) getActivity();
        mRootView = inflater.inflate(getLayoutId(), container, false);
        onInitData();
        return mRootView;
    }
}
