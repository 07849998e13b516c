/*
 * Settings screen showing a titled header and an item that opens the password-change screen.
 * ButterKnife injects its views after super.onCreate returns. Clicks from the binding's listeners
 * arrive in onViewClicked, which branches on the view id.
 */
package com.zaldefen.ulifeplus.ui.psw.modify;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.views.ItemView;

public class MineSettingActivity extends BaseActivity {


    ImageView backImg;

    TextView textTitle;
    ItemView minesettingMivModifypsw;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_setting;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }

    @Override
    protected void getIntentExtras(Intent intent) {
        textTitle.setText(getString(R.string.string_setting));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Shared click target for both bound views. The settings item starts ModifyPswActivity through
     * readyGo, and the back icon acts like the system back key. Any other id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.minesetting_miv_modifypsw:
                readyGo(ModifyPswActivity.class);
                break;
            case R.id.back_img:
                onBackPressed();
                break;
        }
    }
}
