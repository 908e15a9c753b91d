/*
 * Shows a bottom-anchored, full-width time picker dialog with an hour wheel and a minute wheel,
 * and reports the chosen time through optional listeners. onViewCreated styles the window, blocks
 * dismissal by back key and outside touch, and fills the wheel lists with 19 and 30 preselected.
 * The wheels' selection callbacks keep hour and minute in step with them. The sure button joins
 * those two strings into "HH:mm:00" text, while the cancel button only calls its listener, since
 * neither button dismisses the dialog here.
 */
package com.tordezo.weef.ui.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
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
import com.tordezo.weef.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class TimeSelectDialogFragment extends DialogFragment {


    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    Unbinder unbinder;

    private SureListener sureListener;

    public void setSureListener(SureListener sureListener) {
        this.sureListener = sureListener;
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    private CancelListener cancelListener;
    @BindView(R.id.wv_hour)
    WheelView wvHour;
    @BindView(R.id.wv_minute)
    WheelView wvMinute;

    private String hour;
    private String minute;

    /**
     * Both listeners are optional, and with none set a click does nothing. Example: leaving the
     * wheels untouched sends "19:30:00".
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
                    sureListener.sure(hour + ":" + minute + ":" + "00");
                break;
        }
    }

    public interface SureListener {
        void sure(String time);
    }

    public interface CancelListener {
        void cancel();
    }

    public static TimeSelectDialogFragment newInstance() {

        Bundle args = new Bundle();
        TimeSelectDialogFragment fragment = new TimeSelectDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * initHour and initMinute fill these lists, each entry carrying a unit suffix character that
     * is stripped before the value reaches hour or minute.
     */
    private List<String> hours = new ArrayList<>();
    private List<String> minutes = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_time_select, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Removes the title bar, pins the dialog to the bottom edge, makes the window background
        // transparent and zeroes the decor padding. This lets the content span the full screen
        // width set below, while the window keeps its current height.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getDialog().getWindow().setWindowAnimations(R.style.PopupWindow);
        getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);

        DisplayMetrics dm = new DisplayMetrics(); //获取屏幕信息
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height); //设置宽满屏


        // With cancelling disabled and the back key consumed below, the dialog can only be closed
        // from outside this class, for example by a listener.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true swallows every back-key event, both press and release, and other
                // keys fall through to default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });


        initHour();
        wvHour.setOffset(2);
        wvHour.setItems(hours);
        wvHour.setSelection(19);
        // Index 19 holds "19时". Every entry is three characters long, so cutting the last
        // character gives "19", which stays the default until the wheel reports a change.
        hour = hours.get(19).substring(0, hours.get(0).length() - 1);
        wvHour.setOnWheelPickerListener(new WheelView.OnWheelPickerListener() {
            @Override
            public void wheelSelect(int index, String value) {
                // Strips the trailing unit character, so "07时" becomes "07".
                hour = value.substring(0, value.length() - 1);
            }
        });


        initMinute();
        wvMinute.setOffset(2);
        wvMinute.setItems(minutes);
        wvMinute.setSelection(30);
        // Index 30 is "30分", giving "30".
        minute = minutes.get(30).substring(0, minutes.get(0).length() - 1);
        wvMinute.setOnWheelPickerListener(new WheelView.OnWheelPickerListener() {
            @Override
            public void wheelSelect(int index, String value) {
                minute = value.substring(0, value.length() - 1);
            }
        });


    }


    public void initHour() {
        // Pads single digits with a leading zero so every entry is two digits plus the unit, e.g.
        // 7 becomes "07时".
        for (int i = 0; i < 24; i++) {
            if (i < 10)
                hours.add("0" + i + "时");
            else
                hours.add(i + "时");
        }
    }

    public void initMinute() {
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minutes.add("0" + i + "分");
            } else {
                minutes.add(i + "分");
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind is valid only once, and it clears the bound fields and click listeners.
        unbinder.unbind();
    }
}
