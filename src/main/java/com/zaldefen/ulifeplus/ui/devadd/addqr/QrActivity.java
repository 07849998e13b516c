/*
 * Screen that shows a QR code built from the device id, SSID and Wi-Fi password of the device
 * being added. On creation it sets the title, passes 255 to AppUtils.setScreenBrightness, disables
 * the confirm button, builds the tip dialog and asks QrPresenter to generate the code;
 * showQrBitmap then displays the bitmap, enables the button and may show the tip. The confirm
 * button opens AddQrScanActivityCM, and the no-sound tip opens a dialog closed by its confirm
 * button.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.GifTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.zaldefen.ulifeplus.util.SharedPrefs;

public class QrActivity extends BaseActivity<QrPresenter> implements QrFrameCallback {

    /**
     * 标题
     */
    TextView mTextTitle;

    /**
     *  二维码控件
     */
    ImageView mQrImage;

    /**
     * 无声音按钮
     */
    TextView mNoNoticeTip;

    /**
     *  已经听见按钮
     */
    Button mHasNoticeBtn;

    /**
     * 提示框
     */
    Dialog tipDialog;

    /**
     * 添加方式
     */
    int addType;

    /**
     * 提示弹框
     */
    private void showTipDialog() {
        // Builds the tip dialog once and does not show it; showQrBitmap shows it after the QR code
        // is ready. The animated GIF is loaded with Glide and cached on disk as its final result,
        // and the OK listener receives the checkbox.
        if (tipDialog == null) {
            tipDialog = new Dialog(QrActivity.this, R.style.Dialog_FS);
            tipDialog.setCancelable(false);
            View dialogView = View.inflate(QrActivity.this, R.layout.dialog_qr_tip, null);
            ImageView tipImage = (ImageView) dialogView.findViewById(R.id.dialog_qr_scan);
            CheckBox tipCheck = (CheckBox) dialogView.findViewById(R.id.qr_dialog_check);
            tipDialog.setContentView(dialogView);
            GifTypeRequest<Integer> request = Glide.with(QrActivity.this).load(Integer.valueOf(R.drawable.qr_scan)).asGif();
            request.diskCacheStrategy(DiskCacheStrategy.RESULT);
            request.into(tipImage);
            dialogView.findViewById(R.id.dialog_ok).setOnClickListener(new QrDialogCheckListener(this, tipCheck));
        }
    }

    /**
     * A new dialog is created on each call; its confirm button is wired to QrDismissListener with
     * this dialog.
     */
    private void showNoSoundDialog() {
        Dialog noSoundDialog = new Dialog(QrActivity.this, R.style.Dialog_FS);
        noSoundDialog.setCancelable(false);
        View dialogView = View.inflate(QrActivity.this, R.layout.dialog_no_sound, null);
        dialogView.findViewById(R.id.no_sound_confirm).setOnClickListener(new QrDismissListener(this, noSoundDialog));
        noSoundDialog.setContentView(dialogView);
        noSoundDialog.show();
    }

    @Override
    protected void getIntentExtras(Intent intent) {
        addType = AddDeviceInfo.getInfo().addType;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qr;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mTextTitle.setText(R.string.scan_dev_info_title);
        AppUtils.setScreenBrightness(this, 255);
        // The button stays disabled until showQrBitmap receives a generated bitmap, so it cannot
        // be pressed while the code is missing.
        mHasNoticeBtn.setEnabled(false);
        showTipDialog();
        mPresenter.generateQrCode();

        if (addType == 5) {
            mHasNoticeBtn.setText(R.string.heard);
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.no_notice_tip:
                showNoSoundDialog();
                break;
            case R.id.has_notice_btn:
                // Reads addType afresh from AddDeviceInfo: 2 opens AddQrScanActivityCM plainly, 5
                // also passes the device id as EXTRA_DEVICE_ID, and any other value does nothing.
                switch (AddDeviceInfo.getInfo().addType) {
                    case 2:
                        readyGo(AddQrScanActivityCM.class);
                        break;
                    case 5:
                        Intent intent = new Intent(this, AddQrScanActivityCM.class);
                        intent.putExtra("EXTRA_DEVICE_ID", AddDeviceInfo.getInfo().devUid);
                        startActivity(intent);
                        break;
                }
                break;
        }
    }

    @Override
    public void showQrBitmap(int with, int height, Bitmap bitmap) {
        mQrImage.setImageBitmap(bitmap);
        mHasNoticeBtn.setEnabled(true);
        // The tip appears only if the isShowDialog preference is true, defaulting to true, and
        // showTipDialog has built the dialog.
        if (SharedPrefs.getBoolean("isShowDialog", true) && tipDialog != null) {
            tipDialog.show();
        }
    }
}
