/*
 * Dialog-style screen that offers an app update. start launches it with an UpdateInfo extra, and
 * getIntentExtras hands that extra to the presenter. The presenter then calls setVersionName and
 * setUpdateContent to fill the text views. Both buttons lead to onViewClicked, which either starts
 * the download and then closes the screen, or only closes it.
 */
package com.zaldefen.ulifeplus.ui.update;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.entity.UpdateInfo;

public class UpdateActivity extends BaseActivity<UpdatePresenter> implements UpdateView{
    TextView mTvVersionName;
    TextView mTvUpdateContent;
    Button mBtnUpdate;
    Button mBtnNextTime;


    public static void start(Activity activity, UpdateInfo updateInfo) {
        // The intent names UpdateActivityCM, not this class, so that class is the one the system
        // starts.
        Intent intent = new Intent(activity, UpdateActivityCM.class);
        intent.putExtra("EXTRA_UPDATE_INFO", updateInfo);
        activity.startActivity(intent);

    }

    @Override
    protected void getIntentExtras(Intent intent) {
        mPresenter.setUpdateInfo((UpdateInfo) intent.getSerializableExtra("EXTRA_UPDATE_INFO"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // A touch outside the window does not dismiss the screen; only a button or Back closes it.
        setFinishOnTouchOutside(false);
    }

    @Override
    public void setVersionName(String versionName) {
        // append puts the name after any text the layout already holds, such as a label.
        mTvVersionName.append(versionName);
    }

    @Override
    public void setUpdateContent(String content) {
        mTvUpdateContent.setText(content);
    }

    public void onViewClicked(View view) {
        // Ids other than the two buttons match no case and are ignored.
        switch (view.getId()) {
            case R.id.btn_update:
                mPresenter.checkAndDownload();
                // falls through: the screen closes after starting the update
            case R.id.btn_nextTime:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) { // no orientation request on API 26
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
    }
}
