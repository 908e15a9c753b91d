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
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tordezo.weef.R;

/**
 * Bottom sheet: take a photo, pick one from the gallery, or cancel. The choice goes back to the
 * host with its request code; the host checks permissions and starts the camera or gallery
 * itself.
 */
public class PhotoSelectDialogFragment extends DialogFragment {
    @BindView(R.id.tv_takePhoto)
    TextView tvTakePhoto;
    @BindView(R.id.tv_selectPhoto)
    TextView tvSelectPhoto;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    Unbinder unbinder;

    private PhotoSelectListener listener;

    public void setListener(PhotoSelectListener listener) {
        this.listener = listener;
    }

    public interface PhotoSelectListener {
        void takePhoto(int requestCode);

        void selectPhoto(int requestCode);
    }

    /**
     * photoName is the file the host saves the camera picture under; the host passes it to the
     * camera itself, so only the request codes are kept here.
     */
    public static PhotoSelectDialogFragment newInstance(int takePhotoCode, int choosePhotoCode, String photoName) {
        Bundle args = new Bundle();
        args.putInt("takePhotoCode", takePhotoCode);
        args.putInt("choosePhotoCode", choosePhotoCode);
        PhotoSelectDialogFragment fragment = new PhotoSelectDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_photo_select, container, false);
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
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
    }

    @OnClick({R.id.tv_takePhoto, R.id.tv_selectPhoto, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_takePhoto:
                if (listener != null)
                    listener.takePhoto(getArguments().getInt("takePhotoCode"));
                dismiss();
                break;
            case R.id.tv_selectPhoto:
                if (listener != null)
                    listener.selectPhoto(getArguments().getInt("choosePhotoCode"));
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
