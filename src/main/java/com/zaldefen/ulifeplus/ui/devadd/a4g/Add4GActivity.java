/*
 * Screen for adding a device over a mobile data link. It shows an animated guide, and a tap on the
 * step button asks the presenter to start binding. The presenter answers through onBindResult and
 * onAddFailed. On success the screen shows a toast and runs FinishAfterBindRunnable one second
 * later. On failure it opens a reusable dialog whose button leads to the network check screen. The
 * view fields are filled in by the generated binding class before initEventAndData runs.
 */
package com.zaldefen.ulifeplus.ui.devadd.a4g;

import com.bumptech.glide.GifTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.util.ToastUtil;

public class Add4GActivity extends BaseActivity<Add4GPresenter> implements Add4GView {
    ImageView backImg;
    TextView textTitle;
    ImageView ivAdd4g;
    Dialog dialog;

    @Override
    protected void getIntentExtras(Intent intent) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add4_g;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        backImg.setImageResource(R.drawable.slt_tool_bar_back_arrow_bg);
        textTitle.setText(R.string.add_dev_4g_smart);
        // Glide loads the drawable resource id as an animated GIF instead of a still image.
        GifTypeRequest<Integer> req = Glide.with(this).load(Integer.valueOf(R.drawable.link_4g)).asGif();
        // RESULT keeps only the decoded, transformed result in the disk cache.
        req.diskCacheStrategy(DiskCacheStrategy.RESULT);
        req.into(ivAdd4g);
    }

    private void showAddFailedDialog() {
        // The dialog is built once and kept in the field, so every later failure only shows the
        // same instance again.
        if (dialog == null) {
            dialog = new Dialog(this, R.style.Dialog_FS);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            View view = View.inflate(this, R.layout.dialog_4g_qr_add_dev_failed, null);
            dialog.setContentView(view);
            view.findViewById(R.id.btn_add4g_confirm).setOnClickListener(new OpenNetCheckListener(this));
        }
        dialog.show();
    }

    @Override
    public void onAddFailed() {
        ToastUtil.showToast(this, getString(R.string.dev_add_fail), 0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The presenter removes its pending timeout and clears its binding flag, so a late
        // platform reply starts no further step.
        mPresenter.cancelBind();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.btn_step_link:
                mPresenter.startBind();
                break;
        }
    }

    @Override
    public void onBindResult(int result) {
        // Only code 0 counts as success. Any other code shows the failure dialog plus the text
        // ErrorMessages gives for that code.
        if (result == 0) {
            showToast(getString(R.string.bind_dev_success));
            // The finish step runs on the activity's handler 1000 ms later, not at once.
            mHandler.postDelayed(new FinishAfterBindRunnable(this), 1000);
        } else {
            showAddFailedDialog();
            showToast(ErrorMessages.getMessage(result));
        }
    }
}
