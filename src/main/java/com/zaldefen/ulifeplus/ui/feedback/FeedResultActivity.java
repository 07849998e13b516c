/*
 * Screen that inflates activity_feed_result and shows the feedback title. Its back image closes it
 * through onViewClicked. Its view fields are filled when ButterKnife.bind runs
 * FeedResultActivity_ViewBinding, so textTitle is null until that binding has run.
 */
package com.zaldefen.ulifeplus.ui.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;

public class FeedResultActivity extends BaseActivity {

    ImageView backImg;
    TextView textTitle;



    @Override
    protected void getIntentExtras(Intent intent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife locates the generated FeedResultActivity_ViewBinding for this class and runs
        // its constructor, which fills backImg and textTitle and attaches the back listener.
        ButterKnife.bind(this);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        textTitle.setText(getString(R.string.feedback_page_title));
    }

    /**
     * Reached from FeedResultClickListener. Only back_img has a case, so clicks from any other id
     * do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;

        }
    }
}
