/*
 * Shows the two VR demo entries as circular thumbnails that spin slowly, and launches the demo for
 * whichever entry is tapped. Thumbnails come from the same snapshot paths that
 * CheckDownloadRunnable writes during a demo, so a demo that has run once supplies its own
 * picture. The two animators are the only shared state: startRotation creates them, pauseRotation
 * freezes them at their current angle when leaving for a demo, onRestart resumes them, and
 * onDestroy ends and drops them.
 */
package com.zaldefen.ulifeplus.ui.experience;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.goscam.imageloader.ImageLoader;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.entity.UserInfo;
import com.zaldefen.ulifeplus.util.PathUtils;

public class ExperienceActivity extends BaseActivity {

    TextView    textTitle;
    ImageView   mItemImage;
    ImageView   mItemImageTwo;
    RelativeLayout mItemOne;
    RelativeLayout mItemTwo;
    private ObjectAnimator firstAnimator;
    private ObjectAnimator secondAnimator;

    /**
     * Cancel stops each animator where it is, and the range is then rebased to start there. When
     * onRestart calls start() again, the spin continues from the same angle instead of snapping
     * back to 0: an image paused at 90 degrees resumes over 90 to 450. Only running animators are
     * touched.
     */
    private void pauseRotation() {
        if (firstAnimator != null && firstAnimator.isRunning()) {
            firstAnimator.cancel();
            float value = (float) firstAnimator.getAnimatedValue();
            firstAnimator.setFloatValues(value, value + 360);
        }
        if (secondAnimator != null && secondAnimator.isRunning()) {
            secondAnimator.cancel();
            float value = (float) secondAnimator.getAnimatedValue();
            secondAnimator.setFloatValues(value, value + 360);
        }
    }

    private void startRotation() {
        // One turn every 10000 ms with a linear interpolator gives a steady 36 degrees per second.
        // INFINITE repeat keeps it spinning until stopRotation or pauseRotation.
        firstAnimator = ObjectAnimator.ofFloat(mItemImage, "rotation", 0.0f, 360.0f);
        firstAnimator.setDuration(10000);
        firstAnimator.setRepeatCount(ValueAnimator.INFINITE);
        firstAnimator.setInterpolator(new LinearInterpolator());
        firstAnimator.start();

        secondAnimator = ObjectAnimator.ofFloat(mItemImageTwo, "rotation", 0.0f, 360.0f);
        secondAnimator.setDuration(10000);
        secondAnimator.setRepeatCount(ValueAnimator.INFINITE);
        secondAnimator.setInterpolator(new LinearInterpolator());
        secondAnimator.start();
    }

    private void stopRotation(){
        // end() jumps to the final value. Nulling the fields makes the null checks in onRestart
        // and pauseRotation skip them afterwards.
        if (firstAnimator != null) {
            firstAnimator.end();
            firstAnimator = null;
        }
        if (secondAnimator != null) {
            secondAnimator.end();
            secondAnimator = null;
        }
    }

    @Override
    protected void getIntentExtras(Intent data) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_experience;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        textTitle.setText(R.string.string_experience);

        UserInfo userInfo = UlifeplusApp.instance.userInfo;
        // A missing user falls back to "demouser", the same fallback CheckDownloadRunnable uses,
        // so both sides build identical snapshot paths.
        String email = userInfo == null ? "demouser" : userInfo.userName;
        String url360 = PathUtils.getSnapshotPath(email, "v360");
        String url180 = PathUtils.getSnapshotPath(email, "v180");
        ImageLoader.getmInstance().loadCircleImage(url360, R.drawable.circle_bg, mItemImage);
        ImageLoader.getmInstance().loadCircleImage(url180, R.drawable.circle_bg, mItemImageTwo);
        startRotation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopRotation();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Restarts only animators that exist and are stopped, which after pauseRotation means
        // those that were paused when a demo was opened.
        if (firstAnimator != null && !firstAnimator.isRunning()) {
            firstAnimator.start();
        }
        if (secondAnimator != null && !secondAnimator.isRunning()) {
            secondAnimator.start();
        }
    }

    public void onViewClicked(View view) {
        int type;
        // item_one maps to type 1, the 360 demo, and item_two to type 2, the 180 demo. Any other
        // id returns without launching anything or pausing the rotation.
        switch (view.getId()) {
            case R.id.item_one:
                type = 1;
                break;
            case R.id.item_two:
                type = 2;
                break;
            default:
                return;
        }
        VrDemoActivity.startVrDemo(this, type);
        pauseRotation();
    }
}
