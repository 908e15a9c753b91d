package com.tordezo.weef.base;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tordezo.weef.R;
import com.tordezo.weef.view.CompatToolbar;

/**
 * Base of every screen: setContentView(setLayout(..)), ButterKnife, the shared toolbar views (null
 * when the layout has no toolbar), then initPresenter, attachView, initView and initData.
 */
public abstract class BaseActivity<V extends IBaseView, P extends BasePresenter<V>> extends AppCompatActivity {

    protected P presenter;
    protected CompatToolbar toolbar;
    protected ImageButton ibn_toolbarLeft;
    protected TextView tv_toolbarTitle;
    protected ImageButton ibn_toolbarRight;
    protected TextView tv_toolbarRight;
    private Unbinder unbinder;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLayout(0));
        unbinder = ButterKnife.bind(this);
        toolbar = findViewById(R.id.toolbar);
        ibn_toolbarLeft = findViewById(R.id.ibn_toolbarLeft);
        tv_toolbarTitle = findViewById(R.id.tv_toolbarTitle);
        ibn_toolbarRight = findViewById(R.id.ibn_toolbarRight);
        tv_toolbarRight = findViewById(R.id.tv_toolbarRight);
        initPresenter();
        if (presenter != null) {
            presenter.attachView((V) this);
        }
        initView();
        initData();
    }

    /**
     * 标题栏：左边返回，右边图标（iconRes为0时隐藏）和文字（为空时隐藏）
     */
    public void initToolbar(String title, int rightIconRes, String rightText) {
        tv_toolbarTitle.setText(title);
        ibn_toolbarLeft.setOnClickListener(v -> finish());
        if (rightIconRes != 0) {
            ibn_toolbarRight.setImageResource(rightIconRes);
            ibn_toolbarRight.setVisibility(View.VISIBLE);
        } else {
            ibn_toolbarRight.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(rightText)) {
            tv_toolbarRight.setText(rightText);
            tv_toolbarRight.setVisibility(View.VISIBLE);
        } else {
            tv_toolbarRight.setVisibility(View.GONE);
        }
    }

    /**
     * 沉浸式：内容延伸到透明的状态栏下面
     */
    public void setImmersion(boolean immersion) {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (immersion) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        } else if (immersion) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public P getPresenter() {
        return presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        unbinder.unbind();
    }

    public abstract int setLayout(int layoutResID);

    public abstract void initPresenter();

    public abstract void initView();

    public abstract void initData();

    public abstract void showLoading();

    public abstract void hideLoading();
}
