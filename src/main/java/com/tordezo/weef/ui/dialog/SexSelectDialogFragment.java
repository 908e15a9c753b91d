/*
 * Shows a full-width dialog anchored to the bottom of the screen, with a wheel picker filled from
 * the WheelBean list given to newInstance, and reports the chosen item through callbacks. The list
 * travels in the fragment arguments under "data". onViewCreated reads it back, fills the wheel and
 * starts pos and value at the first item. Each wheel selection overwrites pos and value. A tap on
 * the confirm view passes the latest pair to SureListener, while the cancel view only calls
 * CancelListener.
 */
package com.tordezo.weef.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tordezo.weef.R;
import com.tordezo.weef.bean.WheelBean;
import com.tordezo.weef.view.WheelDrawableView;

import java.util.ArrayList;

public class SexSelectDialogFragment extends DialogFragment {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.wheelView)
    WheelDrawableView wheelView;
    Unbinder unbinder;
    private SureListener sureListener;
    private CancelListener cancelListener;
    /**
     * Holds the latest selection. It starts at the first item's value and index 0, and after that
     * only the wheel listener updates it.
     */
    private String value;
    private int pos;

    public void setSureListener(SureListener sureListener) {
        this.sureListener = sureListener;
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * Neither branch dismisses the dialog, so the registered listener has to do that. With no
     * listener set, the tap does nothing.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (cancelListener != null)
                    cancelListener.cancel();
                break;
            case R.id.tv_sure:
                if (sureListener != null)
                    sureListener.sure(pos, value);
                break;
        }
    }

    public interface SureListener {
        void sure(int pos, String value);
    }

    public interface CancelListener {
        void cancel();
    }

    /**
     * The list is the only argument, and onViewCreated reads it back under the same "data" key, so
     * the fragment has to be created through this factory for getArguments to return a bundle.
     */
    public static SexSelectDialogFragment newInstance(ArrayList<WheelBean> data) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("data", data);
        SexSelectDialogFragment fragment = new SexSelectDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_sex_select, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setWindowAnimations(R.style.PopupWindow);
        getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // Stretches the window to the full display width in pixels and keeps the height its
        // attributes already hold.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
        ArrayList<WheelBean> data = getArguments().getParcelableArrayList("data");
        wheelView.setOffset(2);
        wheelView.setIconItems(data);
        // Starting the selection here means a confirm tap before any scroll reports index 0 and
        // the first item's value. The list must hold at least one item, or data.get(0) throws
        // IndexOutOfBoundsException.
        wheelView.setSelection(0);
        value = data.get(0).getValue();
        pos = 0;
        wheelView.setOnWheelPickerListener(new WheelDrawableView.OnWheelPickerListener() {
            @Override
            public void wheelSelect(int i, String value) {
                // The callback parameter shadows the field, so the field has to be reached through
                // the qualified this.
                SexSelectDialogFragment.this.value = value;
                pos = i;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView. A second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
