/*
 * Entry screen for third-party voice access, tied to one device. It looks the device up by the
 * intent's device id and shows only the sections that device supports. It then wires the back,
 * Amazon and Google buttons to their listeners. Status-bar styling is left to an idle handler that
 * runs after startup work.
 */
package com.zaldefen.ulifeplus.ui.setting.thirdaccess;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.device.DeviceManager;
import com.zaldefen.ulifeplus.entity.DevCap;
import com.zaldefen.ulifeplus.entity.Device;

public class ThirdAccess0Activity extends AppCompatActivity {
    private TextView titleText;
    private Button alexButton;
    private ImageView backImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_access0);
        // An unknown id or a device without capability data closes the screen before any view is
        // wired.
        Device mDevice = DeviceManager.getInstance().findDevice(getIntent().getStringExtra("EXTRA_DEVICE_ID"));
        if (mDevice == null || mDevice.getDevCap() == null) {
            finish();
            return;
        }
        DevCap cap = mDevice.getDevCap();
        // 0 is VISIBLE and 8 is GONE, so an unsupported section takes no space in the layout.
        findViewById(R.id.ll_alexa).setVisibility(cap.isSupportAlexaSkills ? 0 : 8);
        findViewById(R.id.ll_google).setVisibility(cap.isSupportGoogleHome ? 0 : 8);
        this.titleText = (TextView) findViewById(R.id.text_title);
        this.titleText.setText(R.string.ThirdAccess);
        this.titleText.setTextSize(15.0f);
        this.alexButton = (Button) findViewById(R.id.btn_act_alex);
        this.backImage = (ImageView) findViewById(R.id.back_img);
        this.backImage.setOnClickListener(new ThirdAccess0BackListener(this));
        this.alexButton.setOnClickListener(new ThirdAccess0AmazonListener(this));
        findViewById(R.id.btn_act_alex_jump_to_googlr_assisant).setOnClickListener(new ThirdAccess0GoogleListener(this));
        // The handler runs once the main queue first goes idle, after the initial layout work has
        // been queued.
        Looper.myQueue().addIdleHandler(new ThirdAccess0IdleHandler(this));
    }

    /**
     * Opens the skills list screen; no device id is passed along.
     */
    public void toSkills(View v) {
        startActivity(new Intent(this, ThirdAccess1Activity.class));
    }
}
