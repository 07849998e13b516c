/*
 * Alarm-detail screen that can show over the lock screen. The intent's show type and PushMessage
 * go to the presenter, both on creation and on each new intent. The view methods here fill the
 * three text fields and load the picture with Glide. Camera clicks go to the presenter, and the
 * alarm is released on finish and again on destroy.
 */
package com.zaldefen.ulifeplus.ui.notification;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.StringSignature;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.entity.PushMessage;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.util.AppManager;
import com.zaldefen.ulifeplus.util.AppUtils;

import ulife.zaldefen.com.loglib.Logger;

public class NotificationDetailActivity extends BaseActivity<NotificationDetailPresenter> implements NotificationDetailViewContract {
    ImageView mIvPicture;
    ImageButton mIBtnCamera;
    ImageButton mIBtnExit;
    TextView mTvMsgType;
    TextView mTvMsgTime;
    TextView mTvMsgFrom;
    TextView mTvHumitureValue;

    /**
     * Always false, so onPlayClicked always receives false.
     */
    public boolean isCameraEnabled() {
        return false;
    }

    @Override
    public void setHumitureValue(double op, int status) {
    }

    @Override
    public void showPicture(Uri uri, boolean isInBase64, long op) {
        Logger.log("PUSH_URL", "url=" + uri);
        showLoaing();
        DrawableTypeRequest<Uri> builder = Glide.with(this).load(uri);
        // For base64 pictures the view shifts up by the w_40px dimension, and op becomes the
        // request signature. For example, op 7 gives "7", so requests that differ only in op count
        // as different images.
        if (isInBase64) {
            mIvPicture.setTranslationY(-getResources().getDimensionPixelSize(R.dimen.w_40px));
            String type = "" + op;
            builder.signature(new StringSignature(type));
        }
        builder.listener(new NotificationImageLoadListener(this));
        builder.dontAnimate();
        // The width is the screen width and the height is the w_480px dimension, whatever the
        // source size.
        builder.override(AppUtils.getScreenSize(this).x, getResources().getDimensionPixelSize(R.dimen.w_480px));
        // With both memory and disk caching off, each call loads the picture from its source
        // again.
        builder.skipMemoryCache(true);
        builder.diskCacheStrategy(DiskCacheStrategy.NONE);
        builder.into(mIvPicture);
    }

    @Override
    public void showMessageInfo(String msgType, String msgTime, String msgFrom) {
        mTvMsgType.setText(msgType);
        mTvMsgTime.setText(msgTime);
        mTvMsgFrom.setText(msgFrom);
    }

    @Override
    public void openDevice(Device device) {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iBtn_camera:
                mPresenter.onPlayClicked(isCameraEnabled());
                break;
            case R.id.iBtn_exit:
                finish();
                break;
        }
    }

    @Override
    public void finish() {
        // releaseAlarm runs here and again in onDestroy, so it must tolerate a second call.
        if (mPresenter != null) {
            mPresenter.releaseAlarm();
        }
        super.finish();
    }

    @Override
    protected void getIntentExtras(Intent intent) {
        // 10 is used when the extra is absent.
        int showType = intent.getIntExtra("EXTRA_PUSH_SHOW_TYPE", 10);
        PushMessage message = (PushMessage) intent.getSerializableExtra("EXTRA_PUSH_MSG");
        mPresenter.showAlarmMessage(showType, message);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notification_detail;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
    }

    @Override
    public void showFilePath(String filePath) {
        // Glide loads through the application context, so the request isn't tied to this
        // activity's lifecycle. The current picture stays as the placeholder until the file loads,
        // and on error the device-item icon is shown.
        DrawableTypeRequest<String> builder = Glide.with(UlifeplusApp.instance).load(filePath);
        builder.placeholder(mIvPicture.getDrawable());
        builder.dontAnimate();
        builder.error(R.drawable.ic_fg_device_item);
        builder.into(mIvPicture);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        AppManager.getInstance().setMode(1);
        // The flags are added before super.onCreate runs, and together they let the screen appear
        // over the keyguard and dismiss it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        super.onCreate(bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.releaseAlarm();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Repeats the getIntentExtras steps for a new alarm without recreating the screen.
        int showType = intent.getIntExtra("EXTRA_PUSH_SHOW_TYPE", 10);
        PushMessage message = (PushMessage) intent.getSerializableExtra("EXTRA_PUSH_MSG");
        mPresenter.showAlarmMessage(showType, message);
    }
}
