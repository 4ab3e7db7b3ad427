/*
 * Base of the app's screens. onCreate runs its steps in a fixed order: it registers the activity
 * with ActivityStack, sets the layout from getLayoutId and looks up the optional appBar. It then
 * binds ButterKnife views, colours the status bar and calls initVariables, initViews and loadData.
 * Requests started through addRequest are kept, so onDestroy can cancel them before the views are
 * unbound and the activity leaves the stack.
 */
package com.ralbedor.cheyoutianxia.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ralbedor.cheyoutianxia.net.NetBuilder;
import com.ralbedor.cheyoutianxia.util.ActivityStack;
import com.ralbedor.cheyoutianxia.util.StatusBarUtil;
import com.ralbedor.cheyoutianxia.view.AppBar;
import com.ralbedor.selfdriving.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * The title bar of layouts that hold one (id appBar), else null.
     */
    public AppBar appBar;
    private Unbinder unbinder;
    private final List<NetBuilder> requests = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getActivityManager().add(this);
        // Runs before setContentView, so a subclass can set window features that must exist before
        // the content does.
        onBeforeSetContentLayout();
        setContentView(getLayoutId());
        appBar = findViewById(R.id.appBar);
        // Binding must follow setContentView, because ButterKnife finds its annotated views in the
        // inflated layout.
        unbinder = ButterKnife.bind(this);
        setStatusBar();
        initVariables(savedInstanceState);
        initViews();
        loadData();
    }

    protected void onBeforeSetContentLayout() {
    }

    public void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color));
    }

    protected abstract int getLayoutId();

    public abstract void initVariables(Bundle savedInstanceState);

    public abstract void initViews();

    public abstract void loadData();

    /**
     * Starts the request at once and keeps it, so onDestroy can cancel it and its answer never
     * reaches a destroyed screen.
     */
    public void addRequest(NetBuilder request) {
        requests.add(request);
        request.start();
    }

    @Override
    protected void onDestroy() {
        for (NetBuilder request : requests) {
            request.cancel();
        }
        unbinder.unbind();
        ActivityStack.getActivityManager().remove(this);
        super.onDestroy();
    }
}
