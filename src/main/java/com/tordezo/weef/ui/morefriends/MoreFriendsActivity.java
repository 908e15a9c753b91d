/*
 * Hosts the more-friends screen. It shows three user sections (contacts, school and recommended),
 * each through its own FriendUserAdapter over a list owned by MoreFriendsPresenter. It also has a
 * search box that swaps the sections out for a user search result fragment. initView and initData
 * both use the presenter, which initPresenter creates. The presenter reports back through the
 * IMoreFriendsView methods to redraw the lists and to show sections or dialogs. Access to contacts
 * is gated by a runtime permission, and a school event from the bus marks the data for reload on
 * the next resume.
 */
package com.tordezo.weef.ui.morefriends;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordezo.baselib.util.SystemAppUtil;
import com.tordezo.baselib.util.ToastUtil;
import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseActivity;
import com.tordezo.weef.event.SchoolMessageEvent;
import com.tordezo.weef.ui.dialog.CenterConfirmDialogFragment;
import com.tordezo.weef.ui.search.result.user.SearchUserFragment;
import com.tordezo.weef.view.ClearEditText;
import com.tordezo.weef.view.DrawableCenterButton;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoreFriendsActivity extends BaseActivity<IMoreFriendsView, MoreFriendsPresenter>
        implements IMoreFriendsView {
    private static final String TAG = "MoreFriendsActivity";
    /**
     * Request code matched in onRequestPermissionsResult to pick out the reply to the contacts
     * permission request.
     */
    public static final int PERMISSION_CODE_READ_CONTACTS = 1001;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.tv_addressBook)
    TextView tvAddressBook;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.cet_search)
    ClearEditText cetSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rcv_address)
    RecyclerView rcvAddress;
    @BindView(R.id.rcv_recommend)
    RecyclerView rcvRecommend;
    @BindView(R.id.rcv_school)
    RecyclerView rcvSchool;
    @BindView(R.id.csl_addressBook)
    ConstraintLayout cslAddressBook;
    @BindView(R.id.csl_school)
    ConstraintLayout cslSchool;
    @BindView(R.id.csl_recommend)
    ConstraintLayout cslRecommend;
    @BindView(R.id.tv_addressMore)
    TextView tvAddressMore;
    @BindView(R.id.tv_schoolMore)
    TextView tvSchoolMore;
    @BindView(R.id.tv_recommendMore)
    TextView tvRecommendMore;
    @BindView(R.id.btn_addressMore)
    DrawableCenterButton btnAddressMore;
    @BindView(R.id.btn_schoolMore)
    DrawableCenterButton btnSchoolMore;
    @BindView(R.id.btn_recommendMore)
    DrawableCenterButton btnRecommendMore;
    @BindView(R.id.nsv_friend)
    NestedScrollView nsvFriend;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.constraint1)
    ConstraintLayout constraint1;
    @BindView(R.id.constraint2)
    ConstraintLayout constraint2;
    @BindView(R.id.constraint3)
    ConstraintLayout constraint3;

    /**
     * Kept as fields so notifyAdapter can redraw all three sections after the presenter changes
     * their lists.
     */
    FriendUserAdapter addressAdapter;
    FriendUserAdapter recommendAdapter;
    FriendUserAdapter schoolAdapter;

    /**
     * Starts false, so onResume reloads nothing until a school event with flag 1 sets it.
     */
    private boolean refreshData = false;

    @Override
    public void initPresenter() {
        // initView and initData both dereference presenter, so it has to exist before either of
        // them runs.
        presenter = new MoreFriendsPresenter(this);
    }

    @Override
    public void initView() {
        initToolbar(getResources().getString(R.string.more_friends), 0, "");
        initSearch();
        // Each RecyclerView gets its own LayoutManager because one manager cannot be attached to
        // two RecyclerViews at the same time.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcvAddress.setLayoutManager(manager);
        // The adapters share the presenter's own list objects. The number passed (1 contacts, 2
        // school, 3 recommended) is what the presenter receives on follow and open actions to tell
        // the sections apart.
        addressAdapter = new FriendUserAdapter(this, presenter.addressList, 1, presenter);
        rcvAddress.setAdapter(addressAdapter);
        addressAdapter.setItemClickListener(position -> presenter.gotoOthers(1, position));

        LinearLayoutManager manager1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcvSchool.setLayoutManager(manager1);
        schoolAdapter = new FriendUserAdapter(this, presenter.schoolList, 2, presenter);
        rcvSchool.setAdapter(schoolAdapter);
        schoolAdapter.setItemClickListener(position -> presenter.gotoOthers(2, position));

        LinearLayoutManager manager2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcvRecommend.setLayoutManager(manager2);
        recommendAdapter = new FriendUserAdapter(this, presenter.recommendList, 3, presenter);
        rcvRecommend.setAdapter(recommendAdapter);
        recommendAdapter.setItemClickListener(position -> presenter.gotoOthers(3, position));
    }

    //加载中动画
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @SuppressLint("ClickableViewAccessibility")
    private void initSearch() {
        // When the text is cleared with the box's clear control, the presenter is told through
        // clearText.
        cetSearch.setClearListener(() -> presenter.clearText());

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning off focusability drops focus, so the caret goes away. The touch listener
                // below turns touch focus back on.
                cetSearch.setFocusableInTouchMode(false);
                cetSearch.setFocusable(false);
                cetSearch.setText("");
                tvCancel.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(cetSearch.getWindowToken(), 0);
                // Swaps the search result container back for the scrolling friend sections, the
                // reverse of what a search does.
                llSearch.setVisibility(View.GONE);
                nsvFriend.setVisibility(View.VISIBLE);
            }
        });

        cetSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns false so the EditText still handles the touch and takes focus. tvCancel
                // appears as soon as the box is touched.
                cetSearch.setFocusableInTouchMode(true);
                tvCancel.setVisibility(View.VISIBLE);
                return false;
            }
        });

        cetSearch.setOnKeyBoardHideListener(new ClearEditText.OnKeyBoardHideListener() {
            @Override
            public void onKeyHide(int keyCode, KeyEvent event) {
                Logger.i("onKeyHide");
                // Drops focus when the keyboard is dismissed. The next touch makes the box
                // focusable again through the listener above.
                cetSearch.setFocusable(false);
            }
        });

        cetSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Other actions return false and get
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(cetSearch.getWindowToken(), 0);
                    String key = cetSearch.getText().toString().trim();
                    // An empty query shows the hint as a toast and opens no result fragment.
                    if (TextUtils.isEmpty(key)) {
                        ToastUtil.show(cetSearch.getHint().toString());
                        return true;
                    } else {
                        // Writes the trimmed query back so the box shows exactly what was
                        // searched. The watcher below then moves the caret to the end.
                        cetSearch.setText(key);
                    }
                    llSearch.setVisibility(View.VISIBLE);
                    nsvFriend.setVisibility(View.GONE);
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    // Uses replace, so each new search swaps out the previous result fragment in
                    // ll_search instead of stacking another one.
                    fragmentTransaction.replace(R.id.ll_search, SearchUserFragment.newInstance(key, false));
                    fragmentTransaction.commit();
                    return true;
                }
                return false;
            }
        });

        cetSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the caret at the end after any change, including setText calls from code.
                // setSelection changes no text, so it does not trigger this watcher again.
                cetSearch.setSelection(cetSearch.getText().length());
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the contacts request code is handled. Replies to other requests are ignored here.
        if (PERMISSION_CODE_READ_CONTACTS == requestCode) {
            // An empty result array, which a cancelled request can produce, counts as denied and
            // opens the settings dialog.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // A grant leads to presenter.upload, not to gotoAddressFriend.
                presenter.upload();
            } else {
                showSetDialog();
            }
        }
    }

    @Override
    public void initData() {
        presenter.getData();
    }

    public void showSetDialog() {
        // Confirming opens the system permission page for this app and closes the dialog.
        // Cancelling only closes it.
        CenterConfirmDialogFragment fragment = CenterConfirmDialogFragment.newInstance(R.drawable.dialog_address_book_tip, getResources().getString(R.string.dialog_address_tip), getResources().getString(R.string.dialog_address_tip_content), getResources().getString(R.string.set), getResources().getString(R.string.cancel));
        fragment.setSureListener(() -> {
            //跳转设置
            new SystemAppUtil(this).gotoPermissionPage();
            fragment.dismiss();
        });
        fragment.setCancelListener(() -> fragment.dismiss());
        fragment.show(getSupportFragmentManager(), "SetDialog");
    }

    @OnClick({R.id.tv_addressMore, R.id.btn_addressMore, R.id.csl_addressBook, R.id.tv_schoolMore, R.id.btn_schoolMore, R.id.csl_school, R.id.tv_recommendMore, R.id.btn_recommendMore, R.id.csl_recommend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_addressMore:
            case R.id.btn_addressMore:
                // Without READ_CONTACTS, the rationale check picks the path. If it is true, the
                // settings dialog shows; otherwise the permission is requested and the reply
                // arrives in onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS)) {
                        //提示用户开启权限
                        showSetDialog();
                    } else {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, PERMISSION_CODE_READ_CONTACTS);
                    }
                } else {
                    // With the permission already granted, goes straight to the contacts friend
                    // list.
                    presenter.gotoAddressFriend();
                }
                break;
            case R.id.tv_schoolMore:
            case R.id.btn_schoolMore:
                presenter.gotoSchoolFriend();
                break;
            case R.id.tv_recommendMore:
            case R.id.btn_recommendMore:
                presenter.gotoRecommendFriend();
                break;
            // The csl_ container ids are listed in @OnClick but have no case, so their clicks end
            // here and do nothing.
            default:
                break;
        }
    }

    @Override
    public void showNormal() {
        // Hides only the contacts section's list and its more controls. The school and recommended
        // sections are left as they are.
        rcvAddress.setVisibility(View.GONE);
        btnAddressMore.setVisibility(View.GONE);
        tvAddressMore.setVisibility(View.GONE);
    }

    @Override
    public void notifyAdapter() {
        // Redraws all three sections, since the presenter may have changed any of the shared
        // lists.
        addressAdapter.notifyDataSetChanged();
        schoolAdapter.notifyDataSetChanged();
        recommendAdapter.notifyDataSetChanged();
    }

    @Override
    public void showAddress() {
        line1.setVisibility(View.VISIBLE);
        rcvAddress.setVisibility(View.VISIBLE);
        btnAddressMore.setVisibility(View.VISIBLE);
        // In each show method, the section's more button appears while its text link stays hidden.
        tvAddressMore.setVisibility(View.GONE);
    }

    @Override
    public void showSchool() {
        line2.setVisibility(View.VISIBLE);
        rcvSchool.setVisibility(View.VISIBLE);
        btnSchoolMore.setVisibility(View.VISIBLE);
        tvSchoolMore.setVisibility(View.GONE);
    }

    @Override
    public void showRecommend() {
        line3.setVisibility(View.VISIBLE);
        rcvRecommend.setVisibility(View.VISIBLE);
        btnRecommendMore.setVisibility(View.VISIBLE);
        tvRecommendMore.setVisibility(View.GONE);
    }

    @Override
    public void showSchoolDialog() {
        // Confirming hands off to presenter.gotoSetSchool and cancelling just closes. It uses the
        // same "SetDialog" tag as the contacts dialog.
        CenterConfirmDialogFragment fragment = CenterConfirmDialogFragment.newInstance(R.drawable.dialog_school_tip, getResources().getString(R.string.dialog_set_school_tip), getResources().getString(R.string.dialog_set_school_tip_content), getResources().getString(R.string.set), getResources().getString(R.string.cancel));
        fragment.setSureListener(() -> {
            //跳转设置
            presenter.gotoSetSchool();
            fragment.dismiss();
        });
        fragment.setCancelListener(() -> fragment.dismiss());
        fragment.show(getSupportFragmentManager(), "SetDialog");
    }

    @Override
    public int setLayout(int layoutId) {
        // Ignores layoutId and always returns this screen's layout.
        return R.layout.activity_more_friends;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the screen comes back to the foreground. The check avoids a
        // second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads through initData only after a school event has set refreshData.
        if (refreshData) {
            initData();
        }
    }

    /**
     * Delivered on the main thread. Only events with flag 1 mark the data for reload, and other
     * flags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSchoolRefreshMessageEvent(SchoolMessageEvent event) {
        Log.i("event bus school", "onMessageEvent: ");
        if (1 == event.getFlag()) {
            refreshData = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onStart. Because it happens only in onDestroy, events can
        // still set refreshData while the screen is in the background.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Starts this screen with an explicit intent that carries no extras.
     */
    public static void startMoreFriendsActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MoreFriendsActivity.class);
        context.startActivity(intent);
    }
}
