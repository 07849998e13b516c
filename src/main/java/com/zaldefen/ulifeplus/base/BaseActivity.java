/*
 * Base for the app's MVP activities. When AppManager reports mode -1, onCreate resets the app and
 * routes to the splash screen. Otherwise it builds the screen in a fixed order: status bar,
 * layout, presenter, view binding, then the subclass hooks. It then registers the activity with
 * AppManager and, for some user types, with PushModule. onDestroy undoes those registrations,
 * onResume and onPause are forwarded to the presenter, and the other members are helpers for
 * toasts, loading dialogs, titles, navigation and status-bar styling.
 */
package com.zaldefen.ulifeplus.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.push.PlatModule;
import com.zaldefen.ulifeplus.push.PushModule;
import com.zaldefen.ulifeplus.push.event.PushMsgEvent;
import com.zaldefen.ulifeplus.push.event.PushMsgListener;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.ui.splash.SplashActivityCM;
import com.zaldefen.ulifeplus.util.AppManager;
import com.zaldefen.ulifeplus.util.LoadingDialog;
import com.zaldefen.ulifeplus.util.PresenterFactory;
import com.zaldefen.ulifeplus.util.StatusBarUtil;
import com.zaldefen.ulifeplus.util.ToastUtil;

import ulife.zaldefen.com.loglib.Logger;

import java.util.List;

/**
 * Description: 所有Activity的基类
 * MVP（Model（数据层）、View（视图层）、Presenter（逻辑处理层））
 * <p>
 */
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements PushMsgListener {

    /**
     * The field is static, so every subclass instance shares this one Handler.
     */
    public static Handler mHandler = new Handler();
    /**
     * Cached platform status-bar background view, filled lazily by initStatusBar.
     */
    public View statusBarView;
    /**
     * Built by PresenterFactory in onCreate; it is null before that, after onDestroy, and whenever
     * the factory returns null, so every use here checks it first.
     */
    public T mPresenter;

    /**
     * 加载提示
     */
    public Dialog dialog;

    /**
     * Convenience overload that checks whether the given activity's own class is the top activity
     * of the most recent task.
     */
    public static boolean isForeground(Activity act) {
        return isForeground(act, act.getClass().getName());
    }

    /**
     * Asks ActivityManager for only the most recent running task and compares its top activity's
     * class name with className. A null context, an empty name or an empty task list gives false.
     * Example: with the SplashActivityCM class name, it returns true only while that screen is the
     * top activity of that task.
     */
    public static boolean isForeground(Context context, String className) {
        if (context == null || TextUtils.isEmpty(className)) {
            return false;
        }

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            ComponentName cpn = list.get(0).topActivity;
            if (className.equals(cpn.getClassName())) {
                return true;
            }
        }

        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String appVer = AppManager.getInstance().appVersion;
        //APP状态异常时，关闭所有页面并重新打开启动页
        boolean isAppbaned = (AppManager.getInstance().getMode() == -1);
        Logger.info("AppStatus", "act:" + this.getClass().getName() + " ,act_stack:" + AppManager.activityStack + ",status:"
                + AppManager.getInstance().getMode() + ",lan=" + appVer);
        if (isAppbaned) {
            // Tracked activities are finished before the AppManager singleton is discarded and
            // replaced.
            AppManager.getInstance().finishAllActivities();
            AppManager.clearInstance();
            AppManager.getInstance();   // 重新初始化新实例
            // Clears PlatModule's address-ready flag and starts asynchronous token registration
            // again, with this activity as context.
            PlatModule.bsAddressReady = false;
            PlatModule.getInstance().completeTokenRegAsyn(this, true, null);

            // Only the root of its task launches the splash screen, so an activity stacked above
            // others does not start a second one, and the splash activity never relaunches itself.
            if ((this.isTaskRoot() && this.getClass() != SplashActivityCM.class)) {
                this.startActivity(new Intent(this, SplashActivityCM.class));
            }
            // Finishing inside onCreate and returning skips all normal setup, so this activity is
            // never shown.
            finish();
            return;
        }

        // Styled before setContentView; subclasses override setStatusBar to change the default
        // white.
        setStatusBar();

        // Inflated without a parent so the root background can be forced to rootLayoutBgColor
        // before the view is attached.
        View inflate = View.inflate(this, getLayoutId(), null);
        inflate.setBackgroundColor(getResources().getColor(R.color.rootLayoutBgColor));

        int currentapiVersion = android.os.Build.VERSION.SDK_INT;

        setContentView(inflate);
        // The factory result is cast to T without a check.
        mPresenter = (T) PresenterFactory.create(this, 0);
        // Views are bound before attachView and the subclass hooks, so both can use
        // ButterKnife-injected fields.
        ButterKnife.bind(this);

        if (null != mPresenter) {
            mPresenter.attachView(this, this);
        }

        // Intent extras are read before initEventAndData so the setup code can use them.
        getIntentExtras(getIntent());
        initEventAndData(savedInstanceState);   //由子类实现业务逻辑

        //记录当前资源Activity
        AppManager.getInstance().pushActivity(this);

        Logger.info("AppStatus", "act 1111:" + this.getClass().getName());

        //推送消息监听
        int userType = getResources().getInteger(R.integer.user_type);
        // Only user types 12 and 16 listen for push events, and only when PushModule has a module
        // instance. onDestroy repeats the same test to remove the listener.
        if ((userType == 12 || userType == 16) && PushModule.getModule() != null) {
            PushModule.getModule().addListener(this);
        }
    }

    protected int SetStatusBarColor() {
        // Applies the app_color resource to the status bar and returns whatever StatusBarUtil
        // reports.
        return StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, R.color.app_color));
    }

    protected void SetStatusBarColor(int color) {
        StatusBarUtil.setStatusBarColor(this, color);
    }

    protected void SetTranslanteBar() {
        StatusBarUtil.setTranslucent(this, true);
    }

    /**
     * Toast提示
     *
     * @param resId
     */
    protected void showToast(int resId) {
        ToastUtil.showToastResId(this, resId, Toast.LENGTH_SHORT);
    }

    /**
     * Toast提示
     *
     * @param value
     */
    public void showToast(CharSequence value) {
        ToastUtil.showToast(this, value, Toast.LENGTH_SHORT);
    }

    /**
     * 加载提示
     */
    public void showLoaing() {
        LoadingDialog.show(this);
    }

    public void showLoaing(String value) {
        // The one-argument form always passes true for showMsg.
        LoadingDialog.showWithMessage(this, value, true);
    }

    public void showLoaing(String value, boolean showMsg) {
        LoadingDialog.showWithMessage(this, value, showMsg);
    }

    /**
     * 加载提示隐藏
     */
    public void dismissLoading() {
        LoadingDialog.dismiss();
    }

    /**
     * Needs a TextView with id text_title in the current layout; the cast and setText run on
     * whatever findById returns.
     */
    public void setTitles(int titles) {
        ((TextView) ButterKnife.findById(this, R.id.text_title)).setText(titles);
    }

    public void setTitles(String titles) {
        ((TextView) ButterKnife.findById(this, R.id.text_title)).setText(titles);
    }

    @Override
    protected void onResume() {
        Logger.info("AppStatus", "act onResume:" + this.getClass().getName());
        // The presenter hears onResume only after the framework's own onResume has completed.
        super.onResume();
        if (mPresenter != null) mPresenter.onResume();
    }

    @Override
    protected void onPause() {
        Logger.info("AppStatus", "act onPause:" + this.getClass().getName());
        super.onPause();
        if (mPresenter != null) mPresenter.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Logger.info("AppStatus", "act onSaveInstanceState_2:" + this.getClass().getName());
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        Logger.info("AppStatus", "act onSaveInstanceState_1:" + this.getClass().getName());
    }

    @Override
    protected void onStop() {
        Logger.info("AppStatus", "act onStop:" + this.getClass().getName());
        super.onStop();
    }

    @Override
    protected void onDestroy() {

        // Teardown reverses onCreate. The presenter is detached and dropped, the activity leaves
        // AppManager's stack, and the push listener is removed under the same user-type test.
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
        //销毁该activity
        AppManager.getInstance().popActivity(this);

        //取消推送消息监听
        int userType = getResources().getInteger(R.integer.user_type);
        if ((userType == 12 || userType == 16) && PushModule.getModule() != null) {
            PushModule.getModule().removeListener(this);
        }

        super.onDestroy();
        Logger.info("AppStatus", "act onDestroy:" + this.getClass().getName());
        //回收内存
        System.gc();
    }


    //回退按钮
    public void backClick(View view) {
        // Handler for a back button view; it only finishes this activity.
        finish();
    }

    /**
     * to easily call startActivity(new Intent(...))
     *
     * @param tClss 跳转的Activity
     */
    public void readyGo(Class<?> tClss) {
        Intent intent = new Intent(this, tClss);
        startActivity(intent);
    }

    /**
     * to easily call startActivity(new Intent(...))
     *
     * @param tClss 跳转的Activity
     */
    public void readyGoFinish(Class<?> tClss) {
        // Starts the target and then finishes this activity, so going back from the target skips
        // this screen.
        Intent intent = new Intent(this, tClss);
        startActivity(intent);
        finish();
    }

    /**
     * to easily call startActivity(new Intent(...))
     *
     * @param tClss 跳转的Activity
     */
    protected void readyGoFinishByTransition(Class<?> tClss) {
        Intent intent = new Intent(this, tClss);
        startActivity(intent);
        finish();
        // Called right after startActivity and finish, this replaces the default transition with a
        // fade in and fade out.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * get intent values
     *
     * @param intent Don't forget to check if null == intent
     */
    protected abstract void getIntentExtras(Intent intent);

    protected abstract int getLayoutId();

    protected abstract void initEventAndData(Bundle savedInstanceState);

    public void bindSuccessGoTo() {
        // Opens MainActivityCM with EXTRA_NEW_INTENT_TYPE set to 1001, without finishing this
        // activity.
        Intent intent = new Intent(this, MainActivityCM.class);
        intent.putExtra("EXTRA_NEW_INTENT_TYPE", 1001);
        startActivity(intent);
    }

    protected boolean isStatusBar() {
        return true;
    }

    /**
     * 设置状态栏颜色
     */
    protected void setStatusBar() {

        // Default used by onCreate: a white status bar with dark icons on API 23 and above.
        setStatusBar(R.color.white);

    }

    protected void setStatusBar(int colorResId) {
        // Does nothing below API 23 (M), the level that SYSTEM_UI_FLAG_LIGHT_STATUS_BAR requires.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            Window window = getWindow();
            //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            if (colorResId == R.color.white || colorResId == R.color.transparent) {
                // White and transparent bars get the light-status-bar flag, which gives dark
                // icons. Any other color resets system UI visibility to 0, giving light icons and
                // also clearing any visibility flags set earlier.
                window.setStatusBarColor(getResources().getColor(colorResId));
                //设置状态栏字体变色
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                //设置状态栏颜色
                window.setStatusBarColor(getResources().getColor(colorResId));
                //设置状态栏字体变色
                getWindow().getDecorView().setSystemUiVisibility(0);
            }

        }
    }


    /**
     * 设置渐变色状态栏
     */
    protected void initStatusBar() {
        Logger.debug("dev1121", "initStatusBar: 渐变色状态栏~ ");

        // The platform view with id statusBarBackground is looked up and cached. If the window has
        // none, the gradient is skipped and the lookup is tried again on the next call.
        if (statusBarView == null) {
            int statusBarViewId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(statusBarViewId);
        }
        if (statusBarView != null) statusBarView.setBackgroundResource(R.drawable.toolbar_gradientcolor);
    }

    /**
     * 隐藏虚拟按键，并且全屏
     */
    protected void hideNavigationBarAndFullScreen() {
        // Below KitKat only the navigation bar is hidden. From KitKat on, both bars are made
        // translucent and the full-screen layout flags are added, so content is laid out behind
        // both bars.
        int uiFlags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

            uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // With IMMERSIVE, touches do not clear HIDE_NAVIGATION; the bars come back only on
                // an edge swipe.
                uiFlags |= View.SYSTEM_UI_FLAG_IMMERSIVE;
            }
        }
        getWindow().getDecorView().setSystemUiVisibility(uiFlags);
    }

    /**
     * 隐藏虚拟按键
     */
    protected void hideNavigationBar() {
        // Like the full-screen variant but leaves the status bar alone: only the navigation bar is
        // made translucent and hidden.
        int uiFlags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        getWindow().getDecorView().setSystemUiVisibility(uiFlags);
    }

    /**
     * Empty default; a subclass registered with PushModule overrides it to react to push-message
     * events.
     */
    @Override
    public void onDataEvent(PushMsgEvent evt) {

    }
}
