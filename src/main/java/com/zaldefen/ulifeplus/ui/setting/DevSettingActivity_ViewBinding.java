/*
 * Connects DevSettingActivity's view fields and click handling to its inflated layout, and later
 * disconnects them. The constructor looks up each required view under source, casts it to its
 * declared type and stores it on the target. The sixteen clickable views also get a debouncing
 * listener that forwards to target.onClick, and they are kept here so unbind can detach them.
 * unbind clears the target's fields, removes every listener and drops the kept views. The binding
 * is single-use: after unbind the target reference is null, and a further unbind call throws.
 */
package com.zaldefen.ulifeplus.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.views.ItemView;

public class DevSettingActivity_ViewBinding implements Unbinder {
    /**
     * Activity being populated; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private DevSettingActivity target;

    /**
     * Raw views that received click listeners, held only so unbind can clear those listeners; for
     * back_img and item_ap these are the only references, because the activity has no field for
     * them.
     */
    private View rightTextView;
    private View devNameView;
    private View playMusicView;
    private View voiceDetectionView;
    private View tempView;
    private View pushTimeView;
    private View recordTimeView;
    private View netInfoView;
    private View shareView;
    private View modifyPswView;
    private View wifiView;
    private View wifiFastView;
    private View albumView;
    private View infoView;
    private View backView;
    private View apView;

    /**
     * Must run on the UI thread; a missing id or a wrong view type fails here, and the description
     * string names the field or method in the error.
     */
    @UiThread
    public DevSettingActivity_ViewBinding(final DevSettingActivity target, View source) {
        this.target = target;

        // Reused for each clickable view, which needs both the typed field and the untyped View
        // for its listener.
        View view;
        // Display-only views are found and cast in one call because no listener is attached.
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
        // Clickable views are found untyped first, so the same object can be cast into the field,
        // remembered for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.right_text, "field 'mRightText' and method 'onClick'");
        target.mRightText = Utils.castView(view, R.id.right_text, "field 'mRightText'", TextView.class);
        rightTextView = view;
        // Each listener is a separate instance, yet all of them call the same target.onClick, so
        // the clicked View is what tells the sources apart.
        view.setOnClickListener(new RightTextClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_dev_name, "field 'mTvDevName' and method 'onClick'");
        target.mTvDevName = Utils.castView(view, R.id.tv_dev_name, "field 'mTvDevName'", TextView.class);
        devNameView = view;
        view.setOnClickListener(new DevNameClickListener(this, target));
        // The device id and status text views get fields only, with no click handling.
        target.mTvDevId = Utils.findRequiredViewAsType(source, R.id.tv_dev_id, "field 'mTvDevId'", TextView.class);
        target.mTvDevStatus = Utils.findRequiredViewAsType(source, R.id.tv_dev_status, "field 'mTvDevStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.item_play_music, "field 'mItemPlayMusic' and method 'onClick'");
        target.mItemPlayMusic = Utils.castView(view, R.id.item_play_music, "field 'mItemPlayMusic'", ItemView.class);
        playMusicView = view;
        view.setOnClickListener(new PlayMusicClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.item_voice_detection, "field 'mItemVoiceDetection' and method 'onClick'");
        target.mItemVoiceDetection = Utils.castView(view, R.id.item_voice_detection, "field 'mItemVoiceDetection'", ItemView.class);
        voiceDetectionView = view;
        view.setOnClickListener(new VoiceDetectionClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.item_temp, "field 'mItemTemp' and method 'onClick'");
        target.mItemTemp = Utils.castView(view, R.id.item_temp, "field 'mItemTemp'", ItemView.class);
        tempView = view;
        view.setOnClickListener(new TempClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.item_push_time, "field 'mItemPushTime' and method 'onClick'");
        target.mItemPushTime = Utils.castView(view, R.id.item_push_time, "field 'mItemPushTime'", ItemView.class);
        pushTimeView = view;
        view.setOnClickListener(new PushTimeClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.item_record_time, "field 'mItemRecordTime' and method 'onClick'");
        target.mItemRecordTime = Utils.castView(view, R.id.item_record_time, "field 'mItemRecordTime'", ItemView.class);
        recordTimeView = view;
        view.setOnClickListener(new RecordTimeClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.item_net_info, "field 'mItemNetInfo' and method 'onClick'");
        target.mItemNetInfo = Utils.castView(view, R.id.item_net_info, "field 'mItemNetInfo'", ItemView.class);
        netInfoView = view;
        view.setOnClickListener(new NetInfoClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.item_share, "field 'mItemShare' and method 'onClick'");
        target.mItemShare = Utils.castView(view, R.id.item_share, "field 'mItemShare'", ItemView.class);
        shareView = view;
        view.setOnClickListener(new ShareClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.item_modify_psw, "field 'mItemModifyPsw' and method 'onClick'");
        target.mItemModifyPsw = Utils.castView(view, R.id.item_modify_psw, "field 'mItemModifyPsw'", ItemView.class);
        modifyPswView = view;
        view.setOnClickListener(new ModifyPswClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.item_wifi, "field 'mItemWifi' and method 'onClick'");
        target.mItemWifi = Utils.castView(view, R.id.item_wifi, "field 'mItemWifi'", ItemView.class);
        wifiView = view;
        view.setOnClickListener(new WifiClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.item_wifi_fast, "field 'mItemWifiFast' and method 'onClick'");
        target.mItemWifiFast = Utils.castView(view, R.id.item_wifi_fast, "field 'mItemWifiFast'", ItemView.class);
        wifiFastView = view;
        view.setOnClickListener(new WifiFastClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.item_album, "field 'mItemAlbum' and method 'onClick'");
        target.mItemAlbum = Utils.castView(view, R.id.item_album, "field 'mItemAlbum'", ItemView.class);
        albumView = view;
        view.setOnClickListener(new AlbumClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.item_info, "field 'mItemInfo' and method 'onClick'");
        target.mItemInfo = Utils.castView(view, R.id.item_info, "field 'mItemInfo'", ItemView.class);
        infoView = view;
        view.setOnClickListener(new InfoClickListener(this, target));
        // back_img and item_ap are bound for clicks only, so unbind only needs to detach their
        // listeners.
        view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new BackClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.item_ap, "method 'onClick'");
        apView = view;
        view.setOnClickListener(new ApClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is copied and nulled before any cleanup, so a second call fails fast with
        // IllegalStateException instead of touching views that were already cleared.
        DevSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Clears all seventeen view fields on the activity so it no longer references views from
        // this layout after unbinding.
        target.mTextTitle = null;
        target.mRightText = null;
        target.mTvDevName = null;
        target.mTvDevId = null;
        target.mTvDevStatus = null;
        target.mItemPlayMusic = null;
        target.mItemVoiceDetection = null;
        target.mItemTemp = null;
        target.mItemPushTime = null;
        target.mItemRecordTime = null;
        target.mItemNetInfo = null;
        target.mItemShare = null;
        target.mItemModifyPsw = null;
        target.mItemWifi = null;
        target.mItemWifiFast = null;
        target.mItemAlbum = null;
        target.mItemInfo = null;

        // Removing each listener breaks the reference from the view to the activity that the
        // listener holds; each kept view is then nulled so this binding drops it as well.
        rightTextView.setOnClickListener(null);
        rightTextView = null;
        devNameView.setOnClickListener(null);
        devNameView = null;
        playMusicView.setOnClickListener(null);
        playMusicView = null;
        voiceDetectionView.setOnClickListener(null);
        voiceDetectionView = null;
        tempView.setOnClickListener(null);
        tempView = null;
        pushTimeView.setOnClickListener(null);
        pushTimeView = null;
        recordTimeView.setOnClickListener(null);
        recordTimeView = null;
        netInfoView.setOnClickListener(null);
        netInfoView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        modifyPswView.setOnClickListener(null);
        modifyPswView = null;
        wifiView.setOnClickListener(null);
        wifiView = null;
        wifiFastView.setOnClickListener(null);
        wifiFastView = null;
        albumView.setOnClickListener(null);
        albumView = null;
        infoView.setOnClickListener(null);
        infoView = null;
        backView.setOnClickListener(null);
        backView = null;
        apView.setOnClickListener(null);
        apView = null;
    }
}
