package com.zaldefen.ulifeplus.ui.login;

import android.view.View;

import com.aigestudio.wheelpicker.WheelPicker;
import com.zaldefen.ulifeplus.R;

/**
 * The region popup of LoginActivity: the wheel picks a region, sure applies it and cancel keeps the
 * current one. Either closes the popup.
 */
class CountryPopupListener implements View.OnClickListener, WheelPicker.OnItemSelectedListener {
    final LoginActivity activity;
    int position;

    CountryPopupListener(LoginActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.login_selectCountry_sure) {
            activity.selectServerArea(position);
        }
        activity.countryPopup.dismiss();
    }
}
