/*
 * Device information screen. It shows the name, id, model, versions, the 50/60 Hz setting and
 * memory card space, and it runs firmware updates and card formatting. initEventAndData sets
 * defaults and calls loadDeviceInfo, and the presenter then pushes values back through the
 * DevInfoView show methods. Clicks on bound rows open other screens or dialogs, whose listeners
 * receive this activity. Update progress arrives through showStatus, which creates one
 * DownloadProgressDialog and one finish dialog on first need and reuses them afterwards.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.entity.DevCap;
import com.zaldefen.ulifeplus.ui.devadd.streampsw.StreamPswActivity;
import com.zaldefen.ulifeplus.views.DownloadProgressDialog;
import com.zaldefen.ulifeplus.views.SettingItemView;

public class DevInfoActivity extends BaseActivity<DevInfoPresenter> implements DevInfoView, View.OnClickListener {
    ImageView backImg;
    SettingItemView devinfoDeviceName;
    TextView devinfoStreamPassword;
    SettingItemView devinfoUpdatePassword;
    SettingItemView devinfoXtSoft;
    SettingItemView devinfoYySoft;
    LinearLayout devinfoLlCameraInfo;
    SettingItemView devinfoDeviceType;
    SettingItemView devinfoDeviceId;
    SettingItemView devinfoSivShan;
    SettingItemView devinfoWifiName;
    SettingItemView sivUsedSpace;
    SettingItemView sivUnUseedSpace;
    Button btnFormatSd;
    TextView textTitle;
    TextView devinfoInfoTf;
    /**
     * The message sent with a 3000 ms delay in showStatus. Messages go to the
     * DevInfoHandlerCallback built with this activity.
     */
    private final int MSG_DISMISS_PROGRESS = 100;
    final int UPDATE_START = 0;
    final int FREQUENCY_60HZ = 60;

    Dialog downloadDialog;
    DownloadProgressDialog progressDialog;

    Handler handler = new Handler(new DevInfoHandlerCallback(this));

    /**
     * Opens DevInfoActivityCM, not this class, and passes the device id under EXTRA_DEVICE_ID.
     * This class's getIntentExtras reads nothing.
     */
    public static void start(Activity from, String deviceId) {
        Intent intent = new Intent(from, DevInfoActivityCM.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        from.startActivity(intent);
    }

    /**
     * 进度条是否可见
     */
    boolean progressVisible = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dev_info;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        textTitle.setText(getString(R.string.devinfo_device_message));

        // The device type text is fixed until showDevModel writes the reported model.
        devinfoDeviceType.setRightText("8215KJ");
        // setEnabled(true) happens only in showSignal, and only for a non-zero frequency.
        devinfoSivShan.setEnabled(false);
        // Hidden until showChannelInfo reports a status of zero or more.
        btnFormatSd.setVisibility(View.INVISIBLE);

        // Must run before the isMultiSplit check, because loadDeviceInfo assigns
        // mPresenter.device, which is read on the next line.
        mPresenter.loadDeviceInfo();

        if (mPresenter.device.isMultiSplit) {
            devinfoLlCameraInfo.setVisibility(View.GONE);
        }

    }

    @Override
    protected void getIntentExtras(Intent intent) {

    }

    @Override
    public void showDevCap(String deviceId, DevCap devCap) {
        // loadDeviceInfo passes the device's uid here, so the id row shows the uid.
        devinfoDeviceId.setRightText(deviceId);

        // The password rows are only made visible here, never hidden. A null devCap leaves them as
        // the layout has them.
        if (devCap != null) {
            if (devCap.isSupportStreamPsw) {
                devinfoStreamPassword.setVisibility(View.VISIBLE);
                devinfoUpdatePassword.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showDevModel(String model) {
        devinfoDeviceType.setRightText(model);
    }

    @Override
    public void showDevName(String devName) {
        devinfoDeviceName.setLeftText(devName);
    }

    @Override
    public void showDevVersion(String devVersion) {
        devinfoWifiName.setRightText(devVersion);
    }

    @Override
    public void showDevUid(String devUid) {

    }

    @Override
    public void showSignal(int signal) {
        // Zero shows the night_auto text and disables the row. For example, 50 shows "50Hz" and
        // enables the row so the picker in onClick can open.
        if (signal == 0) {
            devinfoSivShan.setRightText(getString(R.string.night_auto));
            devinfoSivShan.setEnabled(false);
        } else {
            devinfoSivShan.setRightText(signal + "Hz");
            devinfoSivShan.setEnabled(true);
        }
    }

    @Override
    public void showChannelInfo(int sdStatus, String used, String remain) {
        // A negative sdStatus means no card. Zero or above shows the sizes and the format button.
        if (sdStatus >= 0) {
            devinfoInfoTf.setText(R.string.devinfo_TF_card);
            btnFormatSd.setVisibility(View.VISIBLE);
            sivUsedSpace.setRightText(used);
            sivUnUseedSpace.setRightText(remain);
        } else {
            devinfoInfoTf.setText(R.string.devinfo_not_TFcard);
            btnFormatSd.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showDevProperty(String xtSoft, String yySoft) {
        devinfoXtSoft.setRightText(xtSoft);
        devinfoYySoft.setRightText(yySoft);
    }

    @Override
    public void showFlag(boolean needUpdate) {
        // The click listener is added only when needUpdate is true. A later false hides the
        // indicator but does not clear the listener.
        devinfoYySoft.setIndicatorVisibility(needUpdate ? View.VISIBLE : View.GONE);
        if (needUpdate) {
            devinfoYySoft.setOnClickListener(this);
        }
    }

    @Override
    public void showStatus(int status) {
        // Status 0 and values of 100 or more are progress; any other value is a result. Progress
        // at 100 or above carries an offset of 100, so 150 is shown as 50 of 100.
        if (status == 0 || status >= 100) {
            if (progressDialog == null) {
                progressDialog = new DownloadProgressDialog(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
                progressDialog.setOnDismissListener(new DevInfoDismissListener(this));
                progressDialog.setCancelListener(new DevInfoRetryClickListener(this));
            }
            if (progressVisible) {
                progressDialog.show();
                // Each shown update also queues MSG_DISMISS_PROGRESS to arrive 3000 ms later.
                handler.sendEmptyMessageDelayed(MSG_DISMISS_PROGRESS, 3000);
            }
            if (status == 0) {
                progressDialog.updateProgress(status, 100);
            } else {
                // 下载进度对转换
                if (status == 130) {
                    int progress = progressDialog.getProgress();
                    if (progress >= 30) {
                        status = progress + 105;
                    }
                    if (status >= 200) status = 198;
                }
                progressDialog.updateProgress(status - 100, 100);
            }
            return;
        }
        // Any result status first closes an open progress dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        String errorMsg = null;
        // 1 to 3 show an error toast. 4 and 5 show the finish dialog. Any other value, such as 6
        // to 99 or a negative one, only closes the progress dialog.
        switch (status) {
            case 1:
                errorMsg = getString(R.string.update_dev_soft_param_error);
                break;
            case 2:
                errorMsg = getString(R.string.update_dev_soft_thread_error);
                break;
            case 3:
                errorMsg = getString(R.string.update_dev_soft_check_error);
                break;
            case 4:
            case 5:
                // Clears the cached capabilities, then shows a dialog that back and outside
                // touches cannot cancel. Its btn_sure uses DevInfoExitClickListener.
                mPresenter.clearDevCap();
                if (downloadDialog == null) {
                    downloadDialog = new Dialog(this, R.style.loading_dialog);
                    downloadDialog.setContentView(R.layout.item_down_load_success_dialog);
                    downloadDialog.setCancelable(false);
                    downloadDialog.setCanceledOnTouchOutside(false);
                    downloadDialog.findViewById(R.id.btn_sure).setOnClickListener(new DevInfoExitClickListener(this));
                }
                downloadDialog.show();
                break;
        }
        if (errorMsg != null) {
            showToast(errorMsg);
            return;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the name every time the screen resumes, for example after ModifyDevNameActivity.
        // The call is skipped while mPresenter is null.
        if (mPresenter!=null)
            mPresenter.refreshDeviceName();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.devinfo_update_password:
                // 1002 is the request code passed to StreamPswActivity.launch.
                StreamPswActivity.launch(this, 1002, mPresenter.mDeviceId);
                break;
            case R.id.devinfo_yy_soft:
                showUpdateDialog();
                break;
            case R.id.devinfo_siv_shan:
                int choosedIndex;
                // Only exactly 60 preselects the first item, "60HZ". Any other value, including 0,
                // preselects "50HZ". DevInfoChoiceListener also receives the preselected index.
                if (mPresenter.frequency == 60) {
                    choosedIndex = 0;
                } else {
                    choosedIndex = 1;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setSingleChoiceItems(new String[]{"60HZ", "50HZ"}, choosedIndex, new DevInfoChoiceListener(this, choosedIndex));
                builder.show();
                break;
            case R.id.devinfo_device_name:
                ModifyDevNameActivity.launch(this, mPresenter.mDeviceId);
                break;
            case R.id.btn_format_sd:
                // Confirm dialog for formatting. Both button listeners receive this dialog
                // instance.
                final Dialog dialog = new Dialog(this, R.style.loading_dialog);
                dialog.setContentView(R.layout.item_confirm_cancel_dialog);
                ((TextView) dialog.findViewById(R.id.tv_msg)).setText(R.string.confirm_format_tf_card);
                dialog.findViewById(R.id.btn_sure).setOnClickListener(new DevInfoConfirmClickListener(this, dialog));
                dialog.findViewById(R.id.btn_cancel).setOnClickListener(new DevInfoDialogDismissListener(this, dialog));
                dialog.show();
                break;
        }
    }

    /**
     * 显示更新对话框
     */
    private void showUpdateDialog() {
        Dialog dialog = new Dialog(this, R.style.loading_dialog);
        dialog.setContentView(R.layout.activity_update);
        // Back and outside touches cannot cancel it, so the user has to press btn_update or
        // btn_nextTime.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        StringBuilder sb = new StringBuilder();
        // newerVersionInfo is read without a null check. The click that leads here is registered
        // only by showFlag(true), which the presenter calls right after assigning
        // newerVersionInfo.
        if (!TextUtils.isEmpty(mPresenter.newerVersionInfo.updateDescription)) {
            // A newline follows the description only when one is present. For example, description
            // A and notes B give A, a line break, then B; notes alone give just the notes.
            sb.append(mPresenter.newerVersionInfo.updateDescription + "\n");
        }
        if (!TextUtils.isEmpty(mPresenter.newerVersionInfo.updateNotes)) {
            sb.append(mPresenter.newerVersionInfo.updateNotes);
        }
        TextView tvContend = ((TextView) dialog.findViewById(R.id.tv_updateContent));
        tvContend.setText(sb.toString());

        dialog.findViewById(R.id.btn_update).setOnClickListener(new DevInfoConnectClickListener(this, dialog));
        dialog.findViewById(R.id.btn_nextTime).setOnClickListener(new DevInfoCancelClickListener(this, dialog));
        dialog.show();
    }


}
