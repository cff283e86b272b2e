package com.welvino.smarthome.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import com.syvadex.yzsbaseactivitylib.util.ActivityStack;
import com.welvino.smarthome.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen: sets the content view from {@link #getLayoutId()}, binds the views, hands
 * the launch extras to {@link #readArguments(Bundle)} and sets up the shared toolbar.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context context;
    protected String logTag;
    /** Root of the shared toolbar, or null when {@link #isToolbarEnabled()} is false. */
    protected View toolbar;
    protected CommonTopBar topBar;
    /** The loading overlay (R.id.loading_layout) of layouts that have one, else null. */
    protected View loadingLayout;
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        logTag = getClass().getSimpleName();
        if (isTransparentStatusBar()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        loadingLayout = findViewById(R.id.loading_layout);
        Bundle extras = getIntent().getExtras();
        readArguments(extras != null ? extras : new Bundle());
        restoreState(savedInstanceState);
        if (isToolbarEnabled()) {
            toolbar = findViewById(R.id.toolbar);
            topBar = new CommonTopBar(this, toolbar);
        }
        initToolbar();
        ActivityStack.getInstance().push(this);
    }

    protected abstract int getLayoutId();

    /**
     * Reads the launch extras (never null).
     */
    protected void readArguments(@NonNull Bundle extras) {
    }

    protected void restoreState(@Nullable Bundle savedInstanceState) {
    }

    protected boolean isToolbarEnabled() {
        return false;
    }

    protected boolean isTransparentStatusBar() {
        return false;
    }

    /**
     * Sets up the toolbar and the screen's views; the toolbar's back arrow closes the screen unless
     * the screen handles it itself.
     */
    protected void initToolbar() {
        View back = toolbar == null ? null : toolbar.findViewById(R.id.iv_toolbar_back);
        if (back != null && !back.hasOnClickListeners()) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    /**
     * @return true when the screen consumed the back press
     */
    protected boolean interceptBackPress() {
        return false;
    }

    @Override
    public void onBackPressed() {
        if (!interceptBackPress()) {
            super.onBackPressed();
        }
    }

    public void finishPage() {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (topBar != null) {
            topBar.release();
        }
        unbinder.unbind();
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
