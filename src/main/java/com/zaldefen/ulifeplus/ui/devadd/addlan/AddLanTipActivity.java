/*
 * Tip screen for LAN adding with a title; tapping btn_add_lan passes AddLanActivityCM to
 * readyGoFinish. The title and button fields are filled by AddLanTipActivity_ViewBinding.
 */
package com.zaldefen.ulifeplus.ui.devadd.addlan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;

public class AddLanTipActivity extends BaseActivity {
    TextView mTextTitle;
    Button mBtnAddLan;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_lan_tip;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mTextTitle.setText(R.string.add_1_lan_t);
    }

    @Override
    protected void getIntentExtras(Intent i) {

    }

    /**
     * Only btn_add_lan is handled; other ids do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_lan: {
                // readyGoFinish receives the target class, not an Intent.
                readyGoFinish(AddLanActivityCM.class);
                break;
            }
        }
    }

}
