/*
 * Base presenter for MVP screens, tying a view and its activity to the push, platform and device
 * modules and to connectivity changes. attachView stores the view and activity, subscribes this
 * presenter to PushModule and PlatModule, makes a DeviceCommandWrapper when the intent names a
 * known device, and registers a connectivity receiver. detachView undoes all of this and then
 * clears mView and mActivity. The navigation, loading and toast helpers all use mActivity, so they
 * belong between those two calls. Subclasses react by overriding onDataEvent, onNetConnectChanged,
 * onResume and onPause, which do nothing here.
 */
package com.zaldefen.ulifeplus.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import app.device.session.listener.EventListener;
import app.platform.session.listener.PlatformEventListener;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.device.DeviceManager;
import com.zaldefen.ulifeplus.push.DeviceCommandWrapper;
import com.zaldefen.ulifeplus.push.PlatModule;
import com.zaldefen.ulifeplus.push.PushModule;
import com.zaldefen.ulifeplus.push.event.PushMsgEvent;
import com.zaldefen.ulifeplus.push.event.PushMsgListener;
import com.zaldefen.ulifeplus.util.LoadingDialog;
import com.zaldefen.ulifeplus.util.NetUtil;
import com.zaldefen.ulifeplus.util.ToastUtil;
import ulife.zaldefen.com.loglib.Logger;

public abstract class BasePresenter<T> implements Presenter<T>, EventListener, PlatformEventListener, PushMsgListener {
    /**
     * Static, so one Handler is shared by every presenter; the no-argument constructor binds it to
     * the Looper of the thread that initializes this class.
     */
    protected static Handler mHandler = new Handler();
    public Activity mActivity;
    public T mView;
    public PushModule mDataModule;
    public PlatModule mPlatModule;
    public DeviceCommandWrapper mDevModule;
    public String mDeviceId;
    public int mDevChn;

    /**
     * Non-null only between registration and unregistration; the null check in
     * unregisterNetBroadCastReceiver relies on this, so a second detach does not unregister twice.
     */
    protected BroadcastReceiver mReceiver;

    private void registerNetBroadCastReceiver() {
        IntentFilter netFilter = new IntentFilter();
        netFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);//网络连接变化广播
        mReceiver = new NetConnectReceiver();
        // The receiver is registered on the activity, so it has to be unregistered while mActivity
        // is still set, which detachView does first.
        mActivity.registerReceiver(mReceiver, netFilter);
    }

    private void unregisterNetBroadCastReceiver() {
        if (mReceiver != null) {
            mActivity.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    @Override
    public void attachView(T view, Activity activity) {
        mView = view;
        mActivity = activity;
        // getModule can return null here, and then no push events reach onDataEvent.
        mDataModule = PushModule.getModule();
        if (mDataModule != null) {
            mDataModule.addListener(this);
        }


        // The device id and channel come from the launching intent; a missing channel extra gives
        // 0.
        mDeviceId = activity.getIntent().getStringExtra("EXTRA_DEVICE_ID");
        mDevChn = activity.getIntent().getIntExtra("EXTRA_DEC_CHN", 0);
        // The wrapper is only built when the id is non-empty and DeviceManager knows the device;
        // otherwise mDevModule is left as it was, so on a fresh presenter device commands stay
        // unavailable.
        if (!TextUtils.isEmpty(mDeviceId) && DeviceManager.getInstance().findDevice(mDeviceId) != null) {
            mDevModule = new DeviceCommandWrapper(mDeviceId);
            mDevModule.attach(this);
        }
        // PlatModule is used without a null check here and in detachView.
        mPlatModule = PlatModule.getInstance();
        mPlatModule.addCallback(this);

        // Registration comes last because it needs mActivity, which is set above.
        registerNetBroadCastReceiver();
    }

    /**
     * 延迟1s关闭当前界面
     */
    protected void delayedFinishAct() {
        // 1 * 1000 gives a 1000 ms delay; the pending ActivityFinisher holds this presenter until
        // the shared handler runs it.
        mHandler.postDelayed(new ActivityFinisher(BasePresenter.this), 1 * 1000);
    }

    @Override
    public void detachView() {
        // This must run before mActivity is cleared below, because unregistering goes through
        // mActivity.
        unregisterNetBroadCastReceiver();
        if (mDataModule != null) {
            mDataModule.removeListener(this);
        }
        if (mDevModule != null) {
            mDevModule.detach();
        }
        mPlatModule.removeCallback(this);
        dismissLoading();
        // After this, showToast and showLongToast return early, because they check mActivity for
        // null.
        mView = null;
        mActivity = null;
    }

    public void dismissLoading() {
        LoadingDialog.dismiss();
    }

    @Override
    public void onDataEvent(PushMsgEvent event) {
    }

    /**
     * Called by NetConnectReceiver with the type from NetUtil.getNetType on each connectivity
     * broadcast.
     */
    public void onNetConnectChanged(int netType) {
    }

    /**
     * A non-static inner class, so onReceive can call the enclosing presenter's
     * onNetConnectChanged.
     */
    class NetConnectReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.i("onReceive", "NET_ACTION::APP::" + intent.getAction());
            // Only connectivity broadcasts pass; getAction is assumed to be non-null.
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                int netType = NetUtil.getNetType(context);
                onNetConnectChanged(netType);
            }
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }


    /**
     * startActivity
     */
    protected void readyGo(Class<?> clz) {
        Intent intent = new Intent(mActivity, clz);
        mActivity.startActivity(intent);
        // Replaces the default activity transition with the app's fade-in and fade-out animations.
        mActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }


    /**
     * StartActivity and finish current Activity
     */
    public void readyGoFinish(Class<?> clz) {
        Intent intent = new Intent(mActivity, clz);
        mActivity.startActivity(intent);
        mActivity.finish();
        mActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * 加载等待框
     */
    public void showLoading(boolean cancelable) {
        LoadingDialog.show(mActivity, "", cancelable);
    }

    /**
     * 加载等待框
     */
    public void showLoaing() {
        // Dismissing first means a dialog that is already open is replaced rather than left behind
        // the new one.
        LoadingDialog.dismiss();
        LoadingDialog.show(mActivity);
    }

    /**
     * 加载等待框
     */
    public void showLoaing(String text) {
        LoadingDialog.show(mActivity, text, true);
    }

    /**
     * showToast
     */
    public void showToast(CharSequence content) {
        // Guards against calls after detachView, when the toast would have no context.
        if (mActivity == null) return;
        ToastUtil.showToast(mActivity, content, Toast.LENGTH_SHORT);
    }

    /**
     * showLongToast
     */
    public void showLongToast(CharSequence content) {
        if (mActivity == null) return;
        ToastUtil.showToast(mActivity, content, Toast.LENGTH_LONG);
    }

}
