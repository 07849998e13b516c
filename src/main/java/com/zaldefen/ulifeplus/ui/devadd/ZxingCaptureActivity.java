/*
 * Scans a device QR code, either live through a ZXing CaptureFragment or from a gallery image, and
 * moves the add-device flow forward from the platform's replies. Both sources report to one
 * CaptureResultCallback, which passes the decoded text to handleScannedCode; that method checks
 * the code with AppUtils.checkDeviceQrCode and sends a user request through PlatModule. The
 * activity registers as a PlatModule listener in initEventAndData and unregisters in onDestroy.
 * OnPlatformEvent turns bind-status and bind replies into the next screen, or into a toast and
 * finish. Device details are shared through AddDeviceInfo's static state.
 */
package com.zaldefen.ulifeplus.ui.devadd;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obravia.platform.api.result.CheckDevcieBindStatusResult;
import com.obravia.platform.api.result.PlatResult;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.push.PlatModule;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.util.ImageUtils;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.ui.devadd.a4g.Add4GActivityCM;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import sdk.platform.core.api.bean.BindStatusInfo;
import app.platform.session.listener.PlatformEventListener;
import ulife.zaldefen.com.loglib.Logger;

/**
 * 二维码扫描界面
 */
public class ZxingCaptureActivity extends BaseActivity implements PlatformEventListener {

    /**
     * These views are set by ZxingCaptureActivity_ViewBinding, which throws if any of them is
     * missing from the layout.
     */
    FrameLayout mFlMyContainer;
    ImageView mBackImg;
    TextView mTextTitle;
    TextView mRightText;

    /**
     * Set to true when the gallery picker is launched and back to false when a result with request
     * code 112 returns.
     */
    boolean isPickingImage = false;
    /**
     * Type filter for the pick intent, which offers images of any format.
     */
    private final String imageMimeType = "image/*";

    /**
     * Package-private so that CaptureResultCallback can detach its callback from the fragment once
     * a result arrives.
     */
    CaptureFragment scanFragment;

    /**
     * One instance serves both camera decoding and gallery-image decoding, so both paths end in
     * the same success and failure handling.
     */
    CodeUtils.AnalyzeCallback captureCallback = new CaptureResultCallback(this);

    @Override
    protected int getLayoutId() {

        return R.layout.activity_zx_capture;
    }

    @Override
    protected void getIntentExtras(Intent intent) {

    }

    @Override
    protected void initEventAndData(Bundle saveInstanceState) {
        // AddDeviceInfo is released before any code is scanned; handleScannedCode and
        // OnPlatformEvent read it afterwards.
        AddDeviceInfo.release();
        AppUtils.setScreenBrightness(ZxingCaptureActivity.this, 255);
        mBackImg.setImageResource(R.drawable.slt_tool_bar_back_arrow_bg);

        mRightText.setText(R.string.gallery_page_title);
        mTextTitle.setText(R.string.scan_dev_info_title);

        // The fragment gets its camera layout and its callback before it is added, so even the
        // first decode has a receiver.
        scanFragment = new CaptureFragment();
        CodeUtils.setFragmentArgs(scanFragment, R.layout.zxing_camera);
        scanFragment.setAnalyzeCallback(captureCallback);

        // Using replace rather than add keeps a single scan fragment in fl_my_container.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, scanFragment).commit();

        // Paired with removeCallback in onDestroy, so platform events stop reaching this activity
        // once it is destroyed.
        PlatModule.getInstance().addCallback(this);
    }

    /**
     * Handles only the right title text, which opens the gallery; clicks from any other view id do
     * nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_text://图库
                isPickingImage = true;
                // The loading indicator is shown before the picker opens. It is dismissed in
                // onActivityResult when nothing is returned, or by CaptureResultCallback after the
                // decode.
                showLoaing();
                final Intent intent = new Intent();
                intent.setAction(Intent.ACTION_PICK);
                intent.setType(imageMimeType);
                // Request code 112 is the value onActivityResult checks to recognise the picker's
                // answer.
                startActivityForResult(intent, 112);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results for any other request code are left to the base class call above.
        if (requestCode != 112) {
            return;
        }
        isPickingImage = false;
        // A null intent, as when the picker is closed without a choice, only hides the loading
        // indicator, and the camera scan keeps running.
        if (data == null) {
            dismissLoading();
            return;
        }
        // The content URI is turned into a file path because analyzeBitmap takes a path string;
        // the decoded text then goes through captureCallback exactly as a camera scan does.
        String imgPath = ImageUtils.getImagePath(this, data.getData());

        CodeUtils.analyzeBitmap(imgPath, captureCallback);

    }

    /**
     * Validates the decoded text and starts the platform request. It returns false after a toast
     * and finish when the code is rejected, and true once the request has been sent.
     */
    final boolean handleScannedCode(String result) {

        // Zero means the code was accepted; any other value is passed to getString as a resource
        // id, so checkDeviceQrCode must return 0 or a valid string id.
        int errorCode = AppUtils.checkDeviceQrCode(result);

        if (errorCode != 0) {
            showToast(getString(errorCode));
            finish();
            return false;
        }

        // The indicator stays visible until OnPlatformEvent receives a bind-status reply or, for a
        // shared code, a bind reply.
        showLoaing();
        // A factory code asks for the bind status first with a generated device name; a shared
        // device's code binds at once with an empty name.
        if (!AddDeviceInfo.getInfo().isShareAdd) {
            PlatModule.getInstance().sendUserRequest(AddDeviceInfo.getInfo().devUid, true, AppUtils.generateDeviceName(), 1);
        } else {
            PlatModule.getInstance().sendUserRequest(AddDeviceInfo.getInfo().devUid, false, "", 1);
        }

        return true;
    }

    /**
     * Called for every platform event while the activity is registered; only bind-status and bind
     * replies are handled, and every other command is ignored.
     */
    @Override
    public void OnPlatformEvent(PlatResult result) {
        PlatResult.PlatCmd cmd = result.getPlatCmd();
        final int code = result.getResponseCode();
        String message;
        switch (cmd) {
            // Three checks run in this order: 4G with hard unbind, then AP with hard unbind, then
            // every other device. The first one that matches decides the outcome and returns.
            case checkDevcieBindStatus:
                dismissLoading();
                Logger.log("checkDevcieBindStatus", "checkDevcieBindStatus>>>>");
                CheckDevcieBindStatusResult statusResult = (CheckDevcieBindStatusResult) result;

                // For a 4G hard-unbind device, status 1 only shows a toast and keeps this screen
                // open; any other status, or a failed request, still opens Add4GActivityCM.
                // Example: response 0 with status 2 sets isUnbind to false and opens
                // Add4GActivityCM.
                if (AddDeviceInfo.getInfo().isSupport4G && AddDeviceInfo.getInfo().isSupportHardUnbind) {
                    if (result.getResponseCode() == 0) {
                        BindStatusInfo bindStatusInfo = statusResult.getBindStatusInfo();
                        if (bindStatusInfo.bindStatus == 1) {
                            showToast(getString(R.string.dev_already_bind_yourself));
                            return;
                        }
                        // isUnbind becomes true only for status 0; when the response code is
                        // non-zero, it keeps whatever value it already had.
                        AddDeviceInfo.getInfo().isUnbind = (bindStatusInfo.bindStatus == 0);
                    }
                    readyGoFinish(Add4GActivityCM.class);

                    return;
                }

                // Follows the same rules as the 4G branch, except that the next screen is
                // AddWayActivity.
                if (AddDeviceInfo.getInfo().isSupportAP && AddDeviceInfo.getInfo().isSupportHardUnbind) {
                    if (result.getResponseCode() == 0) {
                        BindStatusInfo bindStatusInfo = statusResult.getBindStatusInfo();
                        if (bindStatusInfo.bindStatus == 1) {
                            showToast(getString(R.string.dev_already_bind_yourself));
                            return;
                        }
                        AddDeviceInfo.getInfo().isUnbind = (bindStatusInfo.bindStatus == 0);
                        Logger.log("checkDevcieBindStatus", "checkDevcieBindStatus>>>>+" +AddDeviceInfo.getInfo().isUnbind );

                    }
                    readyGoFinish(AddWayActivity.class);
                    return;
                }

                // For every other device, status 0 opens AddWayActivity. Status 1 or 2 shows
                // dev_already_bind_yourself and finishes, status 3 shows dev_already_bind and
                // finishes, and any other status only hides the loading indicator.
                if (result.getResponseCode() == 0) {
                    BindStatusInfo bindStatusInfo = statusResult.getBindStatusInfo();
                    switch (bindStatusInfo.bindStatus) {
                        case 0:
                            readyGoFinish(AddWayActivity.class);
                            break;
                        case 1:
                        case 2:
                            message = getString(R.string.dev_already_bind_yourself);
                            showToast(message);
                            finish();

                            break;
                        case 3:
                            message = getString(R.string.dev_already_bind);
                            showToast(message);
                            finish();
                            break;
                    }
                    return;
                }
                // A failed status request shows the message that ErrorMessages maps from the
                // response code, then closes the screen.
                message = ErrorMessages.getMessage(result.getResponseCode());
                showToast(message);
                finish();

                break;
            // A bind reply for a code that is not shared returns without hiding the loading
            // indicator.
            case bindSmartDevice:
                // Acted on only for a shared device's code (isShareAdd from checkDeviceQrCode).
                if (!AddDeviceInfo.getInfo().isShareAdd) {
                    return;
                }
                dismissLoading();
                // Code 0 shows the success toast at once, and BindSuccessRunnable runs one second
                // later to call bindSuccessGoTo and finish.
                if (code == 0) {
                     message = getString(R.string.bind_dev_success);
                    showToast(message);

                    // A Handler created with no arguments uses the looper of the thread that
                    // delivers this event, so the delayed runnable runs on that thread.
                    Handler handler = new Handler();
                    handler.postDelayed(new BindSuccessRunnable(this), 1000);

                } else if (code == -10101) {
                    // Code -10101 gets the dev_already_bind toast; any other non-zero code falls
                    // through to ErrorMessages.
                    message = getString(R.string.dev_already_bind);
                    showToast(message);

                    finish();

                } else {
                    message = ErrorMessages.getMessage(result.getResponseCode());
                    showToast(message);
                    finish();
                }

                break;
        }

    }

    /**
     * Unregisters from PlatModule, matching the addCallback call in initEventAndData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        PlatModule.getInstance().removeCallback(this);
    }
}
