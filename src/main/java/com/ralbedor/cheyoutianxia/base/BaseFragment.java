/*
 * Base of the app's fragments. onCreateView inflates getLayoutId, binds ButterKnife to the root,
 * then runs initVariables, initViews and onViewReady, which by default calls loadData. Requests
 * given to addRequest are cancelled and forgotten in onDestroyView, so a recreated view starts
 * with an empty list.
 */
package com.ralbedor.cheyoutianxia.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralbedor.cheyoutianxia.net.NetBuilder;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    protected View mRootView;
    private Unbinder unbinder;
    private final List<NetBuilder> requests = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment manager, which adds the returned root to
        // the container itself.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        initVariables(savedInstanceState);
        initViews();
        onViewReady();
        return mRootView;
    }

    /**
     * A subclass can override this to delay or skip the load; the default loads at once.
     */
    protected void onViewReady() {
        loadData();
    }

    protected abstract int getLayoutId();

    public abstract void initVariables(Bundle savedInstanceState);

    public abstract void initViews();

    public abstract void loadData();

    public void addRequest(NetBuilder request) {
        requests.add(request);
        request.start();
    }

    @Override
    public void onDestroyView() {
        for (NetBuilder request : requests) {
            request.cancel();
        }
        requests.clear();
        unbinder.unbind();
        super.onDestroyView();
    }
}
