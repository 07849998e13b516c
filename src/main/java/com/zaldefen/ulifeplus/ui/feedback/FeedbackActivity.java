/*
 * Feedback entry screen. A FeedbackLimitWatcher keeps feedbackLimit showing the typed length out
 * of 500 and cuts input above that. Submit opens FeedResultActivityCM and empties the field. Views
 * come from FeedbackActivity_ViewBinding, and clicks arrive through BackClickListener and
 * SubmitClickListener.
 */
package com.zaldefen.ulifeplus.ui.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;

public class FeedbackActivity extends BaseActivity<FeedbackPresenter> {
    ImageView backImg;
    TextView textTitle;
    EditText feedbackEditText;
    Button feedbackSubmit;
    TextView feedbackLimit;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

        textTitle.setText(R.string.feedback_page_title);
        addTextLimitWatcher(500);
        // The watcher only fires on later edits, so the starting counter is set here: an empty
        // field gives "0/500", and 12 characters give "12/500".
        feedbackLimit.setText(TextUtils.isEmpty(feedbackEditText.getText().toString()) ? "0/500" : feedbackEditText.getText().length() + "/500");

    }

    private void addTextLimitWatcher(int limit) {
        feedbackEditText.addTextChangedListener(new FeedbackLimitWatcher(this, limit));
    }

    @Override
    protected void getIntentExtras(Intent intent) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.feedback_submit:
                readyGo(FeedResultActivityCM.class);
                // Setting null text fires the watcher, which rewrites the counter to "0/500" for
                // the emptied field.
                feedbackEditText.setText(null);
                break;
        }
    }



}
