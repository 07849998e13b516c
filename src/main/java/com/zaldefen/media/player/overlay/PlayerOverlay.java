/*
 * Builds a stack of status views on top of a video container and moves them between loading,
 * retry, play, add-device, recording and camera-closed states. updateStatus, setRecordBlink,
 * showAddDevice and setStatus post small runnables to the handler, and those runnables change the
 * package-private views. The other public setters touch views directly on the calling thread.
 * Button clicks and the camera switch are passed to abstract hooks that a subclass implements.
 * release() empties the container and drops the handler and container references, so nothing may
 * be posted afterwards.
 */
package com.zaldefen.media.player.overlay;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.zaldefen.ulifeplus.views.LSwitchButton;
import com.suke.widget.SwitchButton;
import ulife.zaldefen.com.loglib.Logger;

/**
 * Implements Runnable so that run() can hide the play button, and so setPlayButtonVisible can
 * cancel a pending post of it by passing this to removeCallbacks.
 */
public abstract class PlayerOverlay implements Runnable, SwitchButton.OnCheckedChangeListener {
    /**
     * Package-private, as are recordText, loadingLayout and retryButton, so the posted runnables
     * in this package can change them.
     */
    Button addDeviceButton;
    private ImageView coverImage;
    private RelativeLayout container;
    TextView recordText;
    private TextView titleText;
    private ImageView signalIcon;
    private ImageView statusIcon;
    private Context context;
    private Button playButton;
    private View background;
    private Handler handler;
    LinearLayout loadingLayout;
    Button retryButton;
    private RelativeLayout closedLayout;
    private SwitchButton cameraSwitch;

    /**
     * The cast holds because signalIcon sits in a LinearLayout, so its params are
     * LinearLayout.LayoutParams; the margin lifts the icon off the bottom edge.
     */
    public void setSignalMarginBottom(int bottomMargin) {
        ((LinearLayout.LayoutParams) this.signalIcon.getLayoutParams()).bottomMargin = bottomMargin;
    }

    /**
     * Child order sets z-order: background, cover, signal row, loading, button group, REC, title,
     * then closed layer on top. All views start hidden. The posted runnables touch views, so the
     * handler must run on the main looper.
     */
    public PlayerOverlay(Context context, RelativeLayout container, Handler handler) {
        this.handler = handler;
        this.context = context;
        this.container = container;
        this.background = new View(context);
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the background and cover fill the whole
        // container.
        this.background.setLayoutParams(new LayoutParams(-1, -1));
        this.background.setBackgroundResource(R.drawable.shape_player_screen_bg);
        container.addView(this.background);
        // 8 is GONE and 4 is INVISIBLE: the background takes no space while hidden, but the other
        // views keep theirs.
        this.background.setVisibility(8);
        this.coverImage = new ImageView(context);
        this.coverImage.setLayoutParams(new LayoutParams(-1, -1));
        container.addView(this.coverImage);
        this.coverImage.setVisibility(4);
        // Row in the bottom-end corner (ALIGN_PARENT_BOTTOM, ALIGN_PARENT_END) holding the signal
        // icon and then the status icon, side by side.
        LinearLayout l = new LinearLayout(context);
        LayoutParams layoutParams = new LayoutParams(-2, -2);
        layoutParams.addRule(12);
        layoutParams.addRule(21);
        layoutParams.bottomMargin = 15;
        layoutParams.rightMargin = 10;
        l.setLayoutParams(layoutParams);
        container.addView(l);
        this.signalIcon = new ImageView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
        params.setMarginStart(10);
        params.bottomMargin = 30;
        this.signalIcon.setLayoutParams(params);
        l.addView(this.signalIcon);
        this.signalIcon.setVisibility(4);
        this.statusIcon = new ImageView(context);
        params = new LinearLayout.LayoutParams(-2, -2);
        params.setMarginStart(10);
        params.bottomMargin = 30;
        this.statusIcon.setLayoutParams(params);
        l.addView(this.statusIcon);
        // The status icon starts GONE, so the signal icon alone occupies the row.
        this.statusIcon.setVisibility(8);
        // Centered vertical column of a spinner above a single-line white loading caption.
        this.loadingLayout = new LinearLayout(context);
        this.loadingLayout.setOrientation(LinearLayout.VERTICAL);
        LayoutParams logLayoutParams = new LayoutParams(-2, -2);
        logLayoutParams.addRule(13);
        this.loadingLayout.setLayoutParams(logLayoutParams);
        ProgressBar pb = new ProgressBar(context);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(-2, -2);
        lp2.gravity = 17;
        pb.setLayoutParams(lp2);
        TextView tv = new TextView(context);
        tv.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        tv.setGravity(17);
        tv.setTextColor(-1);
        tv.setSingleLine();
        tv.setText(context.getString(R.string.play_load_ing));
        this.loadingLayout.addView(pb);
        this.loadingLayout.addView(tv);
        container.addView(this.loadingLayout);
        this.loadingLayout.setVisibility(4);
        // Centered wrapper for the retry, play and add-device buttons; each is centered inside it
        // too, so they share one spot and overlap if more than one is visible.
        RelativeLayout rl = new RelativeLayout(context);
        LayoutParams lp = new LayoutParams(-2, -2);
        lp.addRule(13);
        container.addView(rl);
        rl.setLayoutParams(lp);
        this.retryButton = new Button(context);
        lp = new LayoutParams(-2, -2);
        lp.addRule(13);
        this.retryButton.setLayoutParams(lp);
        this.retryButton.setText(R.string.qr_add_retry);
        this.retryButton.setTextColor(context.getResources().getColor(R.color.color_main_add_txt));
        this.retryButton.setBackgroundResource(R.drawable.main_button_selector);
        this.retryButton.setOnClickListener(new RetryClickListener(this));
        rl.addView(this.retryButton);
        this.retryButton.setVisibility(4);
        this.playButton = new Button(context);
        lp = new LayoutParams(-2, -2);
        lp.addRule(13);
        this.playButton.setLayoutParams(lp);
        this.playButton.setTextColor(context.getResources().getColor(R.color.color_main_add_txt));
        this.playButton.setBackgroundResource(R.drawable.main_button_selector);
        this.playButton.setOnClickListener(new PlayClickListener(this));
        rl.addView(this.playButton);
        this.playButton.setVisibility(4);
        this.addDeviceButton = new Button(context);
        lp = new LayoutParams(-2, -2);
        lp.addRule(13);
        this.addDeviceButton.setLayoutParams(lp);
        this.addDeviceButton.setText(R.string.add_device);
        this.addDeviceButton.setTextColor(context.getResources().getColor(R.color.color_main_add_txt));
        this.addDeviceButton.setBackgroundResource(R.drawable.main_button_selector);
        this.addDeviceButton.setOnClickListener(new AddDeviceClickListener(this));
        rl.addView(this.addDeviceButton);
        this.addDeviceButton.setVisibility(4);
        // REC label pinned top-right in red, with a record-dot drawable at its start;
        // RecordBlinkRunnable blinks it.
        this.recordText = new TextView(context);
        lp = new LayoutParams(-2, -2);
        lp.topMargin = 5;
        lp.rightMargin = 5;
        lp.addRule(11);
        this.recordText.setLayoutParams(lp);
        this.recordText.setTextColor(-65536);
        this.recordText.setText(" REC");
        this.recordText.setCompoundDrawablesWithIntrinsicBounds(this.recordText.getResources().getDrawable(R.drawable.shape_record_rec), null, null, null);
        container.addView(this.recordText);
        this.recordText.setVisibility(4);
        this.titleText = new TextView(context);
        lp = new LayoutParams(-2, -2);
        lp.topMargin = 5;
        lp.leftMargin = 10;
        this.titleText.setLayoutParams(lp);
        this.titleText.setTextColor(-1);
        container.addView(this.titleText);
        this.titleText.setVisibility(4);
        // Closed-camera layer: full-size and black, with a 500 by 1 anchor view at its centre, the
        // message placed ABOVE the anchor and the switch BELOW it.
        this.closedLayout = new RelativeLayout(context);
        lp = new LayoutParams(-1, -1);
        lp.addRule(13);
        View view = new View(context);
        LayoutParams vlp = new LayoutParams(500, 1);
        vlp.addRule(13);
        view.setLayoutParams(vlp);
        view.setPadding(0, 15, 0, 15);
        // The anchor needs an id so the relative rules on the message and the switch can refer to
        // it.
        view.setId(R.id.id_dev_switch_sb);
        TextView textView = new TextView(this.context);
        textView.setText(R.string.dev_camera_already_close);
        textView.setTextColor(context.getResources().getColor(R.color.white));
        this.closedLayout.setBackgroundColor(context.getResources().getColor(R.color.black));
        this.closedLayout.setOnClickListener(new ClosedLayoutClickListener(this));
        this.closedLayout.setLayoutParams(lp);
        container.addView(this.closedLayout);
        this.closedLayout.addView(view);
        this.closedLayout.addView(textView);
        // Read only after addView, because RelativeLayout assigns default
        // RelativeLayout.LayoutParams on add; before that, getLayoutParams returns null and the
        // rules could not be set.
        LayoutParams tlp = (LayoutParams) textView.getLayoutParams();
        tlp.addRule(13);
        tlp.addRule(2, R.id.id_dev_switch_sb);
        textView.setLayoutParams(tlp);
        this.cameraSwitch = new LSwitchButton(this.context);
        this.cameraSwitch.setOnCheckedChangeListener(this);
        LayoutParams sLp = new LayoutParams(-2, -2);
        sLp.addRule(3, R.id.id_dev_switch_sb);
        sLp.addRule(13);
        this.cameraSwitch.setLayoutParams(sLp);
        this.closedLayout.addView(this.cameraSwitch);
        this.closedLayout.setVisibility(4);
    }

    /**
     * Subclass hook, run when the add-device button is clicked.
     */
    public abstract void onAddDevice();

    /**
     * Posts a StatusUpdateRunnable carrying the code; this needs a handler, so it cannot be called
     * after release.
     */
    public void updateStatus(int status) {
        this.handler.post(new StatusUpdateRunnable(this, status));
    }

    /**
     * Posts a RecordBlinkRunnable: true raises REC and starts it blinking, false stops and hides
     * it; in both cases the add-device button is hidden.
     */
    public void setRecordBlink(long startTime, boolean isBlink) {
        this.handler.post(new RecordBlinkRunnable(this, isBlink));
    }

    /** Shows the title in the top-start corner, in red (-65536) when outOfRange, else white. */
    public void setTitle(String title, boolean outOfRange) {
        // Runs on the calling thread rather than being posted, so it must be called on the main
        // thread.
        this.titleText.setText(title);
        this.titleText.setTextColor(outOfRange ? -65536 : -1);
        this.titleText.setVisibility(0);
    }

    /**
     * Same as applyCameraOpen with no lock, so the switch is still hidden for user types that are
     * not allowed.
     */
    public void setCameraOpen(boolean isOpen) {
        applyCameraOpen(isOpen, false);
    }

    /**
     * Closed (isOpen false) shows the black layer with the switch enabled and unchecked, and
     * disables the three buttons; open hides the layer, disables and checks the switch, and
     * enables the buttons.
     */
    public void applyCameraOpen(boolean isOpen, boolean isLock) {
        // Raised first because StatusRunnable and RecordBlinkRunnable bring other views to the
        // front, and those views could otherwise cover the layer.
        this.closedLayout.bringToFront();
        this.closedLayout.setVisibility(isOpen ? 4 : 0);
        // A lock or a disallowed user type hides the switch, so the camera cannot be switched on
        // from the overlay; when the user_type resource is 16 the layer is hidden as well, even
        // when the camera is closed.
        if (isLock || !AppUtils.isUserTypeAllowed()) {
            this.cameraSwitch.setVisibility(8);
            if (UlifeplusApp.instance.getResources().getInteger(R.integer.user_type) == 16) {
                this.closedLayout.setVisibility(4);
            }
        } else {
            this.cameraSwitch.setVisibility(0);
        }
        this.cameraSwitch.setEnabled(!isOpen);
        this.cameraSwitch.setClickable(!isOpen);
        this.cameraSwitch.setChecked(isOpen);
        this.retryButton.setClickable(isOpen);
        this.retryButton.setEnabled(isOpen);
        this.addDeviceButton.setClickable(isOpen);
        this.addDeviceButton.setEnabled(isOpen);
        this.playButton.setClickable(isOpen);
        this.playButton.setEnabled(isOpen);
    }

    public abstract void onPlay();

    /**
     * Any level below 25, negatives included, shows level_4; 25 to 49 shows level_3; 50 to 74
     * shows level_2; 75 and above shows level_1. For example, 60 fails the first test, passes the
     * second and shows level_2.
     */
    public void setSignalLevel(int level) {
        // The first call also reveals the icon, which starts INVISIBLE.
        if (this.signalIcon.getVisibility() != 0) {
            this.signalIcon.setVisibility(0);
        }
        int id = R.drawable.ic_dev_netlink_level_4;
        if (level >= 25 && level < 50) {
            id = R.drawable.ic_dev_netlink_level_3;
        } else if (level >= 50 && level < 75) {
            id = R.drawable.ic_dev_netlink_level_2;
        } else if (level >= 75) {
            id = R.drawable.ic_dev_netlink_level_1;
        }
        this.signalIcon.setImageResource(id);
    }

    /**
     * removeCallbacks(this) drops a pending run(), so a hide queued earlier cannot override this
     * call; the button then shows or hides immediately.
     */
    public void setPlayButtonVisible(boolean visible) {
        this.handler.removeCallbacks(this);
        this.playButton.setVisibility(visible ? 0 : 4);
    }

    public void showAddDevice() {
        this.handler.post(new ShowAddDeviceRunnable(this));
    }

    /**
     * Logs the code, then posts a StatusRunnable that switches the loading and retry views.
     */
    public void setStatus(int status) {
        Logger.log("s_play", "status="+status);
        this.handler.post(new StatusRunnable(this, status));
    }

    /**
     * Subclass hook, called when the camera switch becomes checked.
     */
    public abstract void onSwitchedOn();

    /**
     * Removes every overlay view from the container; after this the posting methods must not be
     * called, because handler is null, and any runnables already queued still act on the detached
     * views.
     */
    public void release() {
        this.container.removeAllViews();
        this.handler = null;
        this.container = null;
    }

    /**
     * Subclass hook, run when the retry button is clicked.
     */
    public abstract void onRetry();

    @Override
    public void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
        Logger.log("dev_switch", "onCheckedChanged 2::" + isChecked);
        // Only a change to checked reaches onSwitchedOn; unchecking is only logged.
        if (isChecked) {
            onSwitchedOn();
        }
    }

    @Override
    public void run() {
        // Hides the play button but keeps its layout space, since 4 is INVISIBLE.
        if (this.playButton != null) {
            this.playButton.setVisibility(4);
        }
    }
}
