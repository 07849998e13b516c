/*
 * Drives the stream-password screen. initPswView reads the launch type and picks a layout,
 * submitPsw checks that the repeated password matches and sends the device command, and onDevEvent
 * handles replies for this presenter's device. The new password waits in pendingPsw until a
 * success reply arrives; a delayed runnable then writes it to the device record and leaves the
 * screen.
 */
package com.zaldefen.ulifeplus.ui.devadd.streampsw;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BasePresenter;
import com.zaldefen.ulifeplus.util.ErrorMessages;

public class StreamPswPresenter extends BasePresenter<StreamPswView> implements StreamPswPresenterContract {

    protected int pswType ;
    /**
     * Set in submitPsw before the command is sent; read only by the delayed runnables after a
     * success reply.
     */
    protected String pendingPsw;

    @Override
    public void OnPlatformEvent(PlatResult result) {
        if( result.getPlatCmd() == result.getPlatCmd()){
            dismissLoading();
        }
    }

    public void submitPsw(String psw1, String psw2, String psw3) {
        //修改直播预览密码
        if (1002 == pswType) {
            if (TextUtils.equals(psw2, psw3)) {
                showLoaing();
                //psw2是新密码
                pendingPsw =psw2;
                // Sends the old password psw1 and the new password psw2, after psw2 has matched
                // the confirmation psw3.
                mDevModule.sendStringCommandWithTwoStrings(0,psw1, psw2);
            } else {
                showToast(mActivity.getString(R.string.psw_bu_yi_zhi));
            }
        }
        //设置直播预览密码
        else if (1001 == pswType) {
            if (TextUtils.equals(psw1, psw2)) {
                showLoaing();
                pendingPsw =psw1;
                mDevModule.sendStringCommand(0, psw1);
            } else {
                showToast(mActivity.getString(R.string.psw_bu_yi_zhi));
            }
        }
    }

    public void initPswView() {
        Intent intent = mActivity.getIntent();
        // A missing extra defaults to 1002, the modify layout. Any other value shows neither
        // layout and leaves submitPsw doing nothing.
        pswType = intent.getIntExtra("TYPE_ST_PSW", 1002);
        if (1002 == pswType) {
            mView.showModifyPswLayout();

        } else if (1001 == pswType) {
            mView.showSetPswLayout();
        }

    }

    @Override
    public void onDevEvent(String deviceId, DevResult mesg) {
        // Events for other devices are ignored.
        if (!TextUtils.equals(deviceId, mDeviceId)) {
            return;
        }
        DevResult.DevCmd type = mesg.getDevCmd();
        int errorcode = mesg.getResponseCode();

        switch (type) {
            case modifyStreamPsw:
                dismissLoading();
                if (errorcode ==0){
                    showToast(mActivity.getString(R.string.modify_success));

                    // The 1.5 s delay keeps the toast visible before the password is stored and
                    // the screen closes.
                    new Handler().postDelayed(new FinishPswRunnable(this), 1500);

                } else if(errorcode == -1){
                    showToast(mActivity.getString(R.string.old_psw_error));
                }else {
                    showToast(ErrorMessages.getErrorMessage(errorcode));
                }
                break;
            case  setStreamPsw:
                dismissLoading();
                if (errorcode ==0){
                    showToast(mActivity.getString(R.string.set_success));
                    new Handler().postDelayed(new GoMainRunnable(this), 1500);
                } else{
                    showToast(ErrorMessages.getErrorMessage(errorcode));
                }
                break;
        }
    }


}
