/*
 * Shows the activity_face_add layout through BaseActivity; its setup and intent-extra hooks have
 * empty bodies, so it handles no data or events.
 */
package com.zaldefen.ulifeplus.ui.FaceRecognition;

import android.content.Intent;
import android.os.Bundle;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;

public class FaceAddActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_add;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }

    @Override
    protected void getIntentExtras(Intent intent) {

    }
}
