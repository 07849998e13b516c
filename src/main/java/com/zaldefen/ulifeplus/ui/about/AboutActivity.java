/*
 * Shows the app info screen: the title and the installed version name are filled in, and taps on
 * the back icon or the user agreement row reach onViewClicked through listeners that
 * AboutActivity_ViewBinding attaches. That binding class fills the view fields when onCreate calls
 * ButterKnife.bind.
 */
package com.zaldefen.ulifeplus.ui.about;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.ui.webpage.WebPageActivity;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.zaldefen.ulifeplus.views.SettingItemView;

public class AboutActivity extends BaseActivity {
    /**
     * These fields are package-private so that AboutActivity_ViewBinding, which is in the same
     * package, can assign the views directly.
     */
    ImageView backImg;
    TextView textTitle;
    TextView aboutTvAppName;
    TextView aboutTvVersition;
    SettingItemView aboutSivUserAgreement;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void getIntentExtras(Intent intent) {

    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        textTitle.setText(getString(R.string.app_info));
        aboutTvVersition.setText(AppUtils.getVersionName(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Branches on the view id and ignores any id other than the two listed. The agreement row
     * opens WebPageActivity with a title, a remote URL and a local URI string.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_siv_userAgreement:
                WebPageActivity.start(this, getString(R.string.user_agreement), getString(R.string.user_agreement_url),getString(R.string.local_uri));
                break;
            case R.id.back_img:
                onBackPressed();
                break;

        }
    }

}
