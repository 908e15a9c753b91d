/*
 * Notification settings screen with five toggles. initData asks NotifyPresenter for the
 * server-side states. When they arrive, updateNotifyStatus sets four toggles from them and the
 * personal toggle from SPManager, then attaches listeners that send each change back as a type
 * plus 1 or 0.
 */
package com.tordezo.weef.ui.me.set.notify;

import android.content.Context;
import android.content.Intent;
import android.widget.ToggleButton;

import butterknife.BindView;

import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseActivity;
import com.tordezo.weef.utils.SPManager;

public class NotifyActivity extends BaseActivity<INotifyView, NotifyPresenter> implements INotifyView {

    @BindView(R.id.tgb_favour)
    ToggleButton tgbFavour;
    @BindView(R.id.tgb_comment)
    ToggleButton tgbComment;
    @BindView(R.id.tgb_visitor)
    ToggleButton tgbVisitor;
    @BindView(R.id.tgb_newFans)
    ToggleButton tgbNewFans;
    @BindView(R.id.tgb_personal)
    ToggleButton tgbPersonal;

    @Override
    public void initPresenter() {
        presenter = new NotifyPresenter(this);
    }

    @Override
    public void initView() {
        initToolbar(getResources().getString(R.string.me_set_notify), 0, "");
    }

    @Override
    public void initData() {
        presenter.getNotifyStatus();
    }

    public static void startNotifyActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, NotifyActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void updateNotifyStatus(int liking, int comment, int observe, int fans) {
        // Only the value 1 checks a toggle; 0 or any other value leaves it unchecked.
        tgbFavour.setChecked(liking == 1);
        tgbComment.setChecked(comment == 1);
        tgbVisitor.setChecked(observe == 1);
        tgbNewFans.setChecked(fans == 1);
        // Unlike the other four, this state is read from local storage, and its changes go to
        // setIMStatus rather than to the server call.
        tgbPersonal.setChecked(SPManager.getChatStatus());
        // Listeners are attached after the initial setChecked calls so that loading the states
        // does not send them back to the server; until the response arrives, toggling changes
        // nothing remotely.
        tgbFavour.setOnCheckedChangeListener((compoundButton, b) -> {
            presenter.setNotifyStatus(NotifyPresenter.NOTIFY_TYPE_FAVOUR,b?1:0);
        });
        tgbComment.setOnCheckedChangeListener((compoundButton, b) -> {
            presenter.setNotifyStatus(NotifyPresenter.NOTIFY_TYPE_COMMENT,b?1:0);
        });
        tgbVisitor.setOnCheckedChangeListener((compoundButton, b) -> {
            presenter.setNotifyStatus(NotifyPresenter.NOTIFY_TYPE_VISITOR,b?1:0);
        });
        tgbNewFans.setOnCheckedChangeListener((compoundButton, b) -> {
            presenter.setNotifyStatus(NotifyPresenter.NOTIFY_TYPE_FANS,b?1:0);
        });
        tgbPersonal.setOnCheckedChangeListener((compoundButton, b) -> {
            presenter.setIMStatus(b?1:0);
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public int setLayout(int activity_notify) {
        return R.layout.activity_notify;
    }


}
