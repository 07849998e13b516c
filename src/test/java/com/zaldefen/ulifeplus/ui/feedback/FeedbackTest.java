/*
 * Opens the feedback screen from the network check screen and checks the character counter against
 * its 500 limit. It then submits and walks the result screen back out. Started screens are read
 * with shadowOf(...).getNextStartedActivity and opened with Flows.open.
 */
package com.zaldefen.ulifeplus.ui.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.zaldefen.ulifeplus.Accounts;
import com.zaldefen.ulifeplus.Flows;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.ui.devadd.NetCheckActivity;
import com.zaldefen.ulifeplus.util.AppManager;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** K1, K2: feedback is written within its limit from the network check, submitted, and its result shown. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void writeAndSubmitFeedbackFromTheNetworkCheck() throws Exception {
        AppManager.getInstance().setMode(1); // as the splash leaves it
        // The network check screen is built directly with Robolectric instead of being reached
        // through login.
        NetCheckActivity check = Robolectric.buildActivity(NetCheckActivity.class).setup().get();
        Flows.tap(check.findViewById(R.id.tv_feedback));
        FeedbackActivity feedback = Flows.open(shadowOf(check).getNextStartedActivity(), FeedbackActivity.class);
        TextView counter = feedback.findViewById(R.id.feedback_limit);
        assertEquals("0/500", counter.getText().toString());

        EditText box = feedback.findViewById(R.id.feedback_editText);
        box.setText("The picture freezes at night");
        // The sentence is 28 characters long, so the counter reads 28/500.
        assertEquals("28/500", counter.getText().toString());
        // typing past the limit takes back the character just typed
        char[] full = new char[500];
        // 500 'a' characters fill the box, and the cursor goes to the end. The appended b then
        // lands past the limit and is removed, leaving 500.
        Arrays.fill(full, 'a');
        box.setText(new String(full));
        box.setSelection(500);
        box.getText().append('b');
        assertEquals(500, box.getText().length());
        assertEquals("500/500", counter.getText().toString());

        // Submitting starts the result screen and empties the box, so the counter drops back to
        // 0/500.
        Accounts.click(feedback, R.id.feedback_submit);
        Intent result = shadowOf(feedback).getNextStartedActivity();
        assertEquals(FeedResultActivityCM.class.getName(), result.getComponent().getClassName());
        assertEquals("0/500", counter.getText().toString());

        FeedResultActivityCM done = Flows.open(result, FeedResultActivityCM.class);
        assertEquals(done.getString(R.string.feedback_page_title),
                ((TextView) done.findViewById(R.id.text_title)).getText().toString());
        // The result screen's back image finishes it.
        Accounts.click(done, R.id.back_img);
        assertTrue(done.isFinishing());
    }
}
