/*
 * Serves the wallet screen: it loads the header data and a paged list of scholarship detail
 * entries through a WalletModel, claims a scholarship, and opens the withdraw, rank, invite and
 * sign-in screens. initDataModel creates the model, so it must run before any request. Results
 * reach the view only while getView() is non-null. Each list page is appended to the public list,
 * and notifyAdapter tells the view whether another page may follow.
 */
package com.tordezo.weef.ui.me.wallet;

import android.content.Context;

import com.tordezo.weef.base.BasePresenter;
import com.tordezo.weef.bean.ScholarshipDetailBean;
import com.tordezo.weef.bean.WalletBean;
import com.tordezo.weef.callback.ICallBack;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.callback.IListDataCallBack;
import com.tordezo.weef.model.IWalletData;
import com.tordezo.weef.model.impl.WalletModel;
import com.tordezo.weef.ui.home.sign.SignInActivity;
import com.tordezo.weef.ui.me.invite.InviteActivity;
import com.tordezo.weef.ui.me.wallet.rank.ScholarshipRankActivity;
import com.tordezo.weef.ui.me.withdraw.WithdrawActivity;

import java.util.ArrayList;
import java.util.List;

public class WalletPresenter extends BasePresenter<IWalletView> implements IWalletPresenter {

  IWalletData iWalletData;
  /**
   * Page index sent with each list request of limit entries; the first request sends 0.
   */
  private int page = 0;
  private int limit = 20;
  /**
   * Set by loadMore and never reset here; while it is false, an empty result means there is no
   * data at all.
   */
  private boolean loadMore = false;
  private boolean showLoadMore = false;
  public List<ScholarshipDetailBean> list = new ArrayList<>();

  public WalletPresenter(Context context) {
    super(context);
  }

  @Override public void initDataModel() {
    iWalletData = new WalletModel();
  }

  @Override public void showLoading() {

  }

  @Override public void hideLoading() {

  }

  @Override public void getHomeData() {
    iWalletData.getWalletHomeData(new IDataCallBack<WalletBean>() {
      @Override public void onSuccess(WalletBean bean) {
        if (getView() != null) {
          getView().fillHomeData(bean);
        }
      }

      @Override public void onBegin() {

      }

      @Override public void onError() {

      }

      @Override public void onFinish() {

      }
    });
  }

  @Override public void getWalletListData() {
    iWalletData.getWalletListData(page, limit, new IListDataCallBack<ScholarshipDetailBean>() {
      @Override public void onSuccess(List<ScholarshipDetailBean> data) {
        if (getView() == null) {
          return;
        }
        // An empty first page shows the default view and leaves the list untouched; after any
        // loadMore, an empty page falls through and turns paging off.
        if (loadMore == false && data.size() == 0) {
          getView().showDefaultView();
          return;
        }
        list.addAll(data);
        // A full page means more may follow: with limit 20, a page of 20 keeps load-more on and a
        // page of 7 turns it off.
        if (data.size() == limit) {
          showLoadMore = true;
        } else {
          showLoadMore = false;
        }
        getView().notifyAdapter(showLoadMore);
      }

      @Override public void onBegin() {

      }

      @Override public void onError() {
        // A failed page is given back and paging is released, so the next scroll asks again.
        if (loadMore) page--;
        if (getView() != null) {
          // The view ends its loading state with the unchanged load-more flag.
          getView().notifyAdapter(showLoadMore);
        }
      }

      @Override public void onFinish() {

      }
    });
  }

  @Override public void loadMore() {
    // The page advances before the request; a failed request gives it back.
    page++;
    loadMore = true;
    getWalletListData();
  }

  @Override public void getScholarship() {
    iWalletData.getScholarship(new ICallBack() {
      // The dialog appears only on success; an error leaves the view unchanged.
      @Override public void onSuccess() {
        if (getView() != null) {
          getView().showGetCashDialog();
        }
      }

      @Override public void onBegin() {

      }

      @Override public void onError() {

      }

      @Override public void onFinish() {

      }
    });
  }

  @Override public void gotoWithdraw() {

    WithdrawActivity.startWithdrawActivity(context);
  }

  @Override public void gotoRank() {

    ScholarshipRankActivity.startScholarshipRank(context);
  }

  @Override public void gotoInvite() {

    InviteActivity.startInviteActivity(context);
  }

  @Override public void gotoSign() {
    SignInActivity.startSignInActivity(context);
  }

}
