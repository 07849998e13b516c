/*
 * A themed dialog showing download progress as a bar, an "x/y" counter and a cancel button. The
 * caller feeds it through updateProgress and registers the cancel handler with setCancelListener.
 * dismiss resets the bar to zero, so a reused dialog starts empty.
 */
package com.zaldefen.ulifeplus.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;

public class DownloadProgressDialog extends Dialog {
    private ProgressBar progressBar;
    private TextView progressText;
    private Button cancelButton;

    public DownloadProgressDialog(Context context, int theme) {
        super(context, theme);
        initViews(context);
    }

    private void initViews(Context context) {
        setContentView(R.layout.item_down_load_dialog);

        progressBar = (ProgressBar) findViewById(R.id.pb_load_progress);
        progressText = (TextView) findViewById(R.id.tv_update_progress);
        cancelButton = (Button) findViewById(R.id.btn_cancel_update);

        // Taps outside the dialog leave it open, so closing is left to code such as the cancel
        // listener.
        setCanceledOnTouchOutside(false);
    }

    public int getProgress() {
        return progressBar.getProgress();
    }

    public void updateProgress(int currentProgress, int maxProgress) {
        progressBar.setProgress(currentProgress);
        progressBar.setMax(maxProgress);
        // For example, 30 of 120 displays "30/120".
        String progress = String.valueOf(currentProgress) + "/" + String.valueOf(maxProgress);
        progressText.setText(progress);
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        // The click only reaches this listener, and the dialog does not dismiss itself here.
        cancelButton.setOnClickListener(cancelListener);
    }

        @Override
        public void dismiss() {
            progressBar.setProgress(0);
            super.dismiss();
        }
}
