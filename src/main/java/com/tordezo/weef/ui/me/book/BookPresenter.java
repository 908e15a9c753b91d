/*
 * Loads the user's vocabulary book in pages, keeps the rows and the current delete selection, and
 * drives the book screen through IBookView. refresh and loadMore both fetch through getData. The
 * isRefresh flag set before the call tells the callback whether to replace or append the rows. The
 * offset returned by the server becomes the start of the next page. Edit mode, per-row checks and
 * select-all all change deleteList, which the adapter reads to draw checkboxes. Deletes send one
 * request per word and remove a row only when the model reports success.
 */
package com.tordezo.weef.ui.me.book;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.tordezo.baselib.util.ToastUtil;
import com.tordezo.weef.R;
import com.tordezo.weef.base.BasePresenter;
import com.tordezo.weef.bean.BookBean;
import com.tordezo.weef.bean.BookDataBean;
import com.tordezo.weef.callback.ICallBack;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.model.IBookData;
import com.tordezo.weef.model.impl.BookModel;
import com.tordezo.weef.ui.dialog.BottomConfirmDialogFragment;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class BookPresenter extends BasePresenter<IBookView> implements IBookPresenter {
    private IBookData iBookData;
    /**
     * Page size. A page that comes back exactly this full is taken to mean more may follow.
     */
    private int limit = 20;
    /**
     * Paging cursor as returned by the server. "0" restarts from the first page.
     */
    private String offset = "0";
    private boolean isRefresh = true;
    private boolean showLoadMore = false;
    private boolean isEditShowing = false;
    /**
     * Tracks the select-all box. It becomes true once every row is selected, either through
     * checkAll or by checking rows one by one.
     */
    private boolean isAllCheckClick = false;
    /**
     * Shared with the adapter by reference, so it must be cleared and filled in place, never
     * replaced.
     */
    public List<BookBean> list = new ArrayList<>();
    /**
     * Words chosen in edit mode, holding the same objects as list. check removes them by identity.
     */
    public List<BookBean> deleteList = new ArrayList<>();

    public BookPresenter(Context context) {
        super(context);
    }

    @Override
    public void initDataModel() {
        iBookData = new BookModel();
    }

    @Override
    public void refresh() {
        offset = "0";
        isRefresh = true;
        getData();
    }

    @Override
    public void loadMore() {
        // Keeps the current offset, so the next page starts where the last response left off.
        isRefresh = false;
        getData();
    }

    @Override
    public void getData() {
        iBookData.getVocabularyList(offset, limit, new IDataCallBack<BookDataBean>() {
            @Override
            public void onBegin() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onError() {
            }

            @Override
            public void onSuccess(BookDataBean bean) {
                List<BookBean> rows = bean.getRows();

                offset = bean.getOffset();
                // An empty first page shows the placeholder. The callback still continues and
                // notifies the view afterwards.
                if (isRefresh && rows.size() == 0) {
                    if (getView() != null) {
                        getView().showDefaultView();
                    }
                }

                // A refresh replaces the rows; a load more appends to them.
                if (isRefresh) {
                    list.clear();
                }

                list.addAll(rows);


                // With limit 20, a page of 20 rows sets showLoadMore and a page of 7 clears it.
                if (rows.size() == limit) {
                    showLoadMore = true;
                } else {
                    showLoadMore = false;
                }

                // A null offset also ends paging, even after a full page of 20.
                if (bean.getOffset() != null) {
                    offset = bean.getOffset();
                } else {
                    showLoadMore = false;
                }

                if (getView() != null) {
                    getView().notifyAdapter(showLoadMore);
                }
            }
        });
    }

    @Override
    public void showOrHideEdit() {
        // With no rows there is nothing to edit, so a toast is shown and the mode stays unchanged.
        if (list.size() == 0) {
            ToastUtil.show("当前无可编辑的单词!");
            return;
        }
        if (isEditShowing) {
            getView().hideEdit();
            // Leaving edit mode: forcing the flag to true makes checkAll take its clear branch.
            // That empties deleteList and unchecks select-all, so no selection survives into the
            // next edit.
            isAllCheckClick = true;
            checkAll();
            getView().notifyAdapter(showLoadMore);
            isEditShowing = false;
        } else {
            getView().showEdit();
            isEditShowing = true;
        }

    }

    @Override
    public void check(int position, boolean isChecked) {

        // The position comes from the adapter at event time and indexes list directly.
        BookBean item = list.get(position);
        if (!isChecked) {
            // Unchecking removes the exact object by identity, and the loop stops right after the
            // removal.
            for (BookBean book : deleteList) {
                if (item == book) {
                    deleteList.remove(book);
                    break;
                }
            }
        } else if (!deleteList.contains(item)) {
            // A word is added only once, so rebinding an already selected row leaves the count
            // unchanged.
            deleteList.add(item);
        }
        getView().showDeleteCount(deleteList.size());
        // The select-all box follows the counts: 5 of 5 selected checks it, and 4 of 5 unchecks
        // it. isAllCheckClick is kept equal to the box, so the next select-all tap flips the right
        // way.
        if (deleteList.size() == list.size()) {
            isAllCheckClick = true;
            getView().setAllChecked(true);
        } else {
            isAllCheckClick = false;
            getView().setAllChecked(false);
        }
    }

    @Override
    public void checkAll() {
        // Toggles; isAllCheckClick holds the current all-check state, and deleteList follows it.
        deleteList.clear();
        if (!isAllCheckClick) {
            isAllCheckClick = true;
            deleteList.addAll(list);
            getView().notifyAllCheck(true);
        } else {
            isAllCheckClick = false;
            getView().notifyAllCheck(false);
        }
        getView().showDeleteCount(deleteList.size());
    }

    @Override
    public void muldelete() {
        // Asks for confirmation in a bottom dialog. Nothing is deleted until its sure button is
        // pressed.
        final BottomConfirmDialogFragment confirmDialogFragment = BottomConfirmDialogFragment
                .newInstance(context.getResources().getString(R.string.delete_mul_book_tip)
                        , context.getResources().getString(R.string.delete_confirm), context.getResources().getString(R.string.cancel));

        confirmDialogFragment.setSureListener(new BottomConfirmDialogFragment.SureListener() {
            @Override
            public void sure() {
                // No bulk delete exists for words, so each selected word is deleted by its own id.
                for (final BookBean book : deleteList) {
                    // Each word gets its own request and callback. A word leaves list and
                    // deleteList only when its own request succeeds, so a failed delete keeps it
                    // listed and selected.
                    iBookData.deleteVocabulary(book.getId(), new ICallBack() {
                        @Override
                        public void onBegin() {

                        }

                        @Override
                        public void onFinish() {

                        }

                        @Override
                        public void onError() {

                        }

                        @Override
                        public void onSuccess() {
                            list.remove(book);
                            deleteList.remove(book);
                            if (list.size() == 0) {
                                if (getView() != null) {
                                    getView().showDefaultView();
                                }
                            } else {
                                if (getView() != null) {
                                    getView().notifyAdapter(showLoadMore);
                                }
                            }
                            // The dialog is dismissed from a success callback, so it stays open
                            // until a delete succeeds.
                            confirmDialogFragment.dismiss();
                        }
                    });
                }
            }
        });

        confirmDialogFragment.setCancelListener(new BottomConfirmDialogFragment.CancelListener() {
            @Override
            public void cancel() {
                confirmDialogFragment.dismiss();
            }
        });

        // The context given at construction must be an AppCompatActivity, because the dialog is
        // shown through its support fragment manager.
        confirmDialogFragment.show(((AppCompatActivity) context).getSupportFragmentManager(),
                "ConfirmDialog");
    }


    @Override
    public void delete(int position) {
        Logger.i(position + "");
        // The row captured here is removed by reference in onSuccess.
        final BookBean item = list.get(position);
        iBookData.deleteVocabulary(item.getId(), new ICallBack() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onSuccess() {
                BookBean remove = item;
                list.remove(remove);
                // Removing the last row switches to the placeholder. Otherwise the list redraws
                // with the load-more state unchanged.
                if (list.size() == 0) {
                    if (getView() != null) {
                        getView().showDefaultView();
                    }
                } else {
                    if (getView()!= null) {
                        getView().notifyAdapter(showLoadMore);
                    }
                }
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
