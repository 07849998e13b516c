/*
 * Shows the instructions and animation for adding one kind of sensor, chosen by the sensorType
 * intent extra, and starts the add when the button is pressed. For types other than 1, it asks
 * SensorItemPresenter to begin and opens a non-cancellable dialog with a 60-second countdown.
 * Either the presenter's showResult or the countdown's end (via TalkStatusListener) then closes
 * the dialog and returns result code 18 with an addStatus and the device id. Type 1 hands over to
 * UserConfimActivity instead. Views come from SensorItemActivity_ViewBinding, and clicks arrive
 * through ActivityClickListener.
 */
package com.zaldefen.ulifeplus.ui.setting.addsensor.item;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;

public class SensorItemActivity extends BaseActivity<SensorItemPresenter> implements SensorItemView {
    TextView mTvTitle;

    ImageView ivGif;

    Button btnAdd;

    TextView tvOne;


    TextView tvTwo;

    TextView tvThree;
    LinearLayout llThree;
    private String deviceId;

    /**
     * This is 0 when the extra is missing. That value falls to the default branch and leaves the
     * screen's title, texts and image untouched.
     */
    private int sensorType;

    private boolean isPending = false;
    private boolean isReady = false;
    private boolean isSos = false;
    /**
     * Non-null only after a non-sound add has started. showResult relies on this to ignore results
     * that come without an open dialog.
     */
    private AlertDialog statusDialog;




    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_sensor_goscomm;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }

    @Override
    protected void getIntentExtras(Intent intent) {

        // getIntentExtras writes straight into the bound views, so it relies on the view binding
        // having happened before it runs.
        sensorType = intent.getIntExtra("sensorType", 0);
        deviceId = intent.getStringExtra("EXTRA_DEVICE_ID");
        switch (sensorType) {
            case 1:  //声音感应器
                mTvTitle.setVisibility(View.VISIBLE);
                mTvTitle.setText(getResources().getText(R.string.sound_sensor));
                tvOne.setText(R.string.ti_shi_3_1);
                tvTwo.setText(R.string.ti_shi_3_2);
                tvThree.setText(R.string.ti_shi_3_3);
                // Each branch loads a local animation drawable into ivGif with disk caching turned
                // off.
                DrawableTypeRequest<Integer> b1 =  Glide.with(this).load(R.drawable.sound);
                b1.diskCacheStrategy(DiskCacheStrategy.NONE);
                b1.into(ivGif);
                break;
            case 2:  //门磁
                mTvTitle.setVisibility(View.VISIBLE);
                mTvTitle.setText(getResources().getText(R.string.add_door));
                tvOne.setText(R.string.ti_shi_1_1);
                tvTwo.setText(R.string.ti_shi_3_2);
                tvThree.setText(R.string.ti_shi_2_3);
                DrawableTypeRequest<Integer> b2 =  Glide.with(this).load(R.drawable.door);
                b2.diskCacheStrategy(DiskCacheStrategy.NONE);
                b2.into(ivGif);
                break;
            case 3:   //红外感应器
                mTvTitle.setVisibility(View.VISIBLE);
                mTvTitle.setText(getResources().getText(R.string.add_infrared));
                tvOne.setText(R.string.ti_shi_2_1);
                tvTwo.setText(R.string.ti_shi_3_2);
                tvThree.setText(R.string.ti_shi_2_3);
                DrawableTypeRequest<Integer> b3 =  Glide.with(this).load(R.drawable.infrared);
                b3.diskCacheStrategy(DiskCacheStrategy.NONE);
                b3.into(ivGif);
                break;
            case 4:    //SOS按钮
                mTvTitle.setVisibility(View.VISIBLE);
                mTvTitle.setText(getResources().getText(R.string.add_sos));
                // The SOS type has only two instruction steps, so its third row is hidden rather
                // than filled.
                llThree.setVisibility(View.GONE);
                tvOne.setText(R.string.ti_shi_4_1);
                tvTwo.setText(R.string.ti_shi_4_2);
                isSos = true;
                DrawableTypeRequest<Integer> b4 =  Glide.with(this).load(R.drawable.sos);
                b4.diskCacheStrategy(DiskCacheStrategy.NONE);
                b4.into(ivGif);
                break;
            default:
                break;
        }
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_add) {
            if (sensorType != 1) {   //不为声音传感器
                // The presenter receives 0 as the id. The dialog opens right after the request,
                // whatever boolean the presenter returns.
                mPresenter.startAddSensor(0,sensorType);
                statusDialog = new AlertDialog.Builder(this, R.style.loading_dialog).show();
                statusDialog.setCanceledOnTouchOutside(false);
                View root = LayoutInflater.from(this).inflate(R.layout.dialog_status_view, null);

                DialogStatusView cl = (DialogStatusView) root.findViewById(R.id.dialog_status_view);
                // The listener is set before show(), so the countdown branch runs. When time runs
                // out, it reports "fail" through showResult.
                cl.setOnTalkStatusListener(new TalkStatusListener(this));
                cl.show();
                statusDialog.setContentView(root);
            } else {
                Intent BtnSound = new Intent(this, UserConfimActivity.class);
                BtnSound.putExtra("EXTRA_DEVICE_ID", deviceId);
                startActivity(BtnSound);
                // Finishing here removes this screen from the back stack, so the confirm screen
                // returns past it.
                finish();
            }
        }
    }
    @Override
    public void showResult(String addStatus){
        // Without a dialog, no add has been started here, so the result is dropped and the screen
        // stays open.
        if (statusDialog != null) {
            statusDialog.dismiss();
        } else {
            return;
        }
        Intent intent=new Intent();
        intent.putExtra("addStatus",addStatus);
        intent.putExtra("EXTRA_DEVICE_ID",deviceId);
        // The caller gets result code 18. In the shown code, addStatus is "success", "addAgain" or
        // "fail".
        setResult(18, intent);
        finish();
    }


}
