/*
 * Runs the splash screen and leaves navigation decisions to SplashPresenter through the SplashView
 * callbacks. Each onStart checks permissions and plays a two-second fade on the splash image; when
 * the fade ends and the check has passed, the presenter requests the BS address. A fully granted
 * result for permission request code 5 makes the same request, while a denial shows a dialog with
 * exit and settings buttons. The presenter then calls goToGuide, goToLogin or goToLoginWithCode.
 */
package com.zaldefen.ulifeplus.ui.splash;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.ui.login.LoginActivityCM;
import com.zaldefen.ulifeplus.util.ActivityUtils;
import com.zaldefen.ulifeplus.util.AppManager;
import com.zaldefen.ulifeplus.util.DialogUtils;

public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashView {

    ImageView mIvSplash;

    /**
     * Result of the permission check in onStart, which SplashAnimationListener reads when the fade
     * ends.
     */
    boolean autoLogin;

    /**
     * Go to guide activity
     */
    @Override
    public void goToGuide() {
        readyGoFinishByTransition(GuideActivityCM.class);
    }

    @Override
    protected void getIntentExtras(Intent intent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Mode 1 is set only when this activity is the root of its task.
        if (isTaskRoot()) {
            AppManager.getInstance().setMode(1);
        }
        // Runs before super.onCreate, so it comes ahead of the base class's own setup.
        hideNavigationBarAndFullScreen();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 5 is handled; results for any other code are ignored.
        if (5 == requestCode) {
            boolean isAllGranted = true;
            // 判断是否所有的权限都已经授予了
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }
            if (isAllGranted) {
                mPresenter.requestBsAddress();
            } else {
                // On a denial the BS address is not requested. SplashDialogListener finishes the
                // activity, and SplashSettingsListener handles the settings button.
                DialogUtils.showDialog(this, R.string.help, R.string.permission_notice, false, R.string.message_exit_edit, new SplashDialogListener(this),
                        -1, null, R.string.string_setting, new SplashSettingsListener(this),
                        android.R.style.Theme_DeviceDefault_Light_Dialog);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-checked on every onStart, so returning to this screen picks up the current permission
        // state.
        autoLogin = ActivityUtils.checkPermissions(this);
        // Fades alpha from 0.9 to 1.0 over 2000 ms; the listener acts only when the animation
        // ends.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.9f, 1.0f);
        alphaAnimation.setDuration(2000);
        alphaAnimation.setAnimationListener(new SplashAnimationListener(this));

        mIvSplash.startAnimation(alphaAnimation);
    }

    @Override
    public void goToLoginWithCode(int code) {
        Intent intent = new Intent(this, LoginActivityCM.class);
        // The response code reaches the login screen as EXTRA_CODE. After the fade transition,
        // finish removes the splash from the back stack.
        intent.putExtra("EXTRA_CODE", code);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    @Override
    public void goToLogin() {
        readyGoFinish(LoginActivityCM.class);
    }
}
