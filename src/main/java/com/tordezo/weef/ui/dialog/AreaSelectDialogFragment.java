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
import com.tordezo.weef.bean.CitySelectBean;
import com.tordezo.weef.callback.IListDataCallBack;
import com.tordezo.weef.model.ISchoolData;
import com.tordezo.weef.model.impl.SchoolModel;
import com.tordezo.weef.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom province / city / district picker. Picking a province loads its cities, picking a city
 * loads its districts. Sure reports "province city district"; neither button dismisses the dialog.
 */
public class AreaSelectDialogFragment extends DialogFragment {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.wv_province)
    WheelView wvProvince;
    @BindView(R.id.wv_city)
    WheelView wvCity;
    @BindView(R.id.wv_area)
    WheelView wvArea;
    Unbinder unbinder;

    private SureListener sureListener;
    private CancelListener cancelListener;

    private ISchoolData iSchoolData = new SchoolModel();

    private List<CitySelectBean> provinceList = new ArrayList<>();
    private List<CitySelectBean> cityList = new ArrayList<>();
    private List<CitySelectBean> areaList = new ArrayList<>();
    private int provinceIndex;
    private int cityIndex;
    private int areaIndex;

    public void setSureListener(SureListener sureListener) {
        this.sureListener = sureListener;
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public interface SureListener {
        void sure(String area);
    }

    public interface CancelListener {
        void cancel();
    }

    public static AreaSelectDialogFragment newInstance() {
        Bundle args = new Bundle();
        AreaSelectDialogFragment fragment = new AreaSelectDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_area_select, container, false);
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

        wvProvince.setOffset(2);
        wvCity.setOffset(2);
        wvArea.setOffset(2);
        wvProvince.setOnWheelPickerListener(new WheelView.OnWheelPickerListener() {
            @Override
            public void wheelSelect(int index, String value) {
                selectProvince(index);
            }
        });
        wvCity.setOnWheelPickerListener(new WheelView.OnWheelPickerListener() {
            @Override
            public void wheelSelect(int index, String value) {
                selectCity(index);
            }
        });
        wvArea.setOnWheelPickerListener(new WheelView.OnWheelPickerListener() {
            @Override
            public void wheelSelect(int index, String value) {
                areaIndex = index;
            }
        });

        iSchoolData.getProvinces(new IListDataCallBack<CitySelectBean>() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(List<CitySelectBean> data) {
                // The reply can arrive after the dialog has closed.
                if (wvProvince == null || data == null)
                    return;
                provinceList.clear();
                provinceList.addAll(data);
                wvProvince.setItems(getNames(provinceList));
                wvProvince.setSelection(0);
                selectProvince(0);
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Loads the cities of the province at index and resets the city and district wheels.
     */
    private void selectProvince(int index) {
        if (index >= provinceList.size())
            return;
        provinceIndex = index;
        final int requestIndex = index;
        cityList.clear();
        areaList.clear();
        iSchoolData.getCitys(provinceList.get(index).getCode(), new IListDataCallBack<CitySelectBean>() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(List<CitySelectBean> data) {
                if (wvCity == null || data == null || requestIndex != provinceIndex)
                    return;
                cityList.clear();
                cityList.addAll(data);
                wvCity.setItems(getNames(cityList));
                wvCity.setSelection(0);
                selectCity(0);
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Loads the districts of the city at index and resets the district wheel.
     */
    private void selectCity(int index) {
        if (index >= cityList.size())
            return;
        cityIndex = index;
        areaList.clear();
        final int requestProvince = provinceIndex;
        iSchoolData.getAreas(provinceList.get(provinceIndex).getCode(), cityList.get(index).getCode(), new IListDataCallBack<CitySelectBean>() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(List<CitySelectBean> data) {
                if (wvArea == null || data == null || requestProvince != provinceIndex || index != cityIndex)
                    return;
                areaList.clear();
                areaList.addAll(data);
                wvArea.setItems(getNames(areaList));
                wvArea.setSelection(0);
                areaIndex = 0;
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    private List<String> getNames(List<CitySelectBean> list) {
        List<String> names = new ArrayList<>();
        for (CitySelectBean bean : list) {
            names.add(bean.getName());
        }
        return names;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (cancelListener != null)
                    cancelListener.cancel();
                break;
            case R.id.tv_sure:
                // Nothing is reported until the wheels hold a province and a city.
                if (sureListener != null && provinceIndex < provinceList.size() && cityIndex < cityList.size()) {
                    String area = provinceList.get(provinceIndex).getName() + " " + cityList.get(cityIndex).getName();
                    if (areaIndex < areaList.size())
                        area = area + " " + areaList.get(areaIndex).getName();
                    sureListener.sure(area);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
