/*
 * Screen with a single switch row for the cry alarm. On setup it sets its title, listens to the
 * switch and asks the presenter for the current state, which comes back through setSwitchChecked.
 * Each user toggle is passed straight to the presenter's setCryAlarmSwitch.
 */
package com.zaldefen.ulifeplus.ui.setting.cryalarm;

import android.content.Intent;
import android.os.Bundle;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.views.ItemView;

public class CryAlarmActivity extends BaseActivity<CryAlarmPresenter> implements CryAlarmView,ItemView.OnItemCheckedListener{

    /**
     * Filled in by CryAlarmActivity_ViewBinding from R.id.item_cry_switch.
     */
    ItemView item_cry_switch;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cry_alarm;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        setTitles(R.string.cry_alarm);

        item_cry_switch.setOnCheckedChangeListener(this);

        mPresenter.requestCryAlarmInfo();
    }

    @Override
    protected void getIntentExtras(Intent intent) {

    }

    @Override
    public void setSwitchChecked(boolean isCheck) {
         item_cry_switch.setChecked(isCheck);
    }

    @Override
    public void onCheckedChanged(ItemView v, boolean newValue) {
        mPresenter.setCryAlarmSwitch(newValue);
    }

}
