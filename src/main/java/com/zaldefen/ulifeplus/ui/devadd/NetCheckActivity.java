/*
 * Runs a network check. It builds one item per server address from AppConfig lists 0, 3 and 4,
 * shows them in a RecyclerView, and starts two RxJava jobs on the io scheduler whose results come
 * back on the main thread through NetCheckObserver and NetCheckSpeedObserver. checkSuccess is set
 * to true at the start of each run, and showResult reads it to switch between the success and
 * failure panels. When fromType is 2, a successful run turns the button into a return to
 * AddWayActivity. resolveHost and probe are helpers for resolving a host name and opening a TCP
 * connection.
 */
package com.zaldefen.ulifeplus.ui.devadd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.platform.session.AppConfig;
import app.platform.session.model.ServerAddress;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.ui.feedback.FeedbackActivity;
import com.zaldefen.ulifeplus.recycler.SingleTypeAdapter;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.util.NetUtil;
import com.zaldefen.ulifeplus.util.ToastUtil;
import com.zaldefen.ulifeplus.util.TrafficMonitor;
import com.zaldefen.ulifeplus.views.CheckVeiw;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import ulife.zaldefen.com.loglib.Logger;

/**
 * 网络检测
 */
public class NetCheckActivity extends BaseActivity implements View.OnClickListener {

    TextView mTextTitle;
    TextView mTxtCurrNet;

    RecyclerView mRecyclerView;

    CheckVeiw mCheckView;

    ImageView mResultImg;
    TextView mTxtCheck;

    Button mBtnCheckAgain;

    RelativeLayout mRlCheckTip1;
    LinearLayout mRlCheckSuccess;
    RelativeLayout mRlCheckFail;

    TextView mDownloadSpeed;
    TextView mUpdateSpeed;
    TextView mTvFeedback;

    TextView mCheckTip1;
    TextView mCheckTip2;
    TextView mCheckFailTip1;
    TextView mCheckFailTip2;
    TextView mCheckFailTip3;
    TextView mCheckFailTip4;

    /**
     * fromType defaults to 1 when the TYPE_FROM extra is missing; only 2 changes the button's
     * behaviour.
     */
    private int fromType;
    SingleTypeAdapter adapter;
    /**
     * The adapter receives this same list, so status changes show after notifyDataSetChanged.
     */
    List<NetCheckItem> checkItems = new ArrayList<>();

    //速度获取
    TrafficMonitor speedTester;
    net.probe.core.socket.client.TcpProbeClient netChecker;
    Disposable speedDisposable, checkDisposable;
    /**
     * Set to true by startCheck and read by showResult to pick the panels, icon, button text and
     * whether speeds are shown.
     */
    boolean checkSuccess = true;


    public static void start(Context context, int fromType) {
        Intent starter = new Intent(context, NetCheckActivity.class);
        // The caller's fromType travels under the TYPE_FROM key that getIntentExtras reads.
        starter.putExtra("TYPE_FROM", fromType);
        context.startActivity(starter);
    }


    public static class NetCheckItem {
        public String label;
        public ServerAddress netInfo;
        /**
         * Each item starts at 100, and startCheck resets every item back to 100 before a run.
         */
        public int status = 100;
        /**
         * index is the position in the combined server list, not within one AppConfig list.
         */
        public int index;

        public NetCheckItem(ServerAddress netInfo, int index) {
            this.netInfo = netInfo;
            this.index = index;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_check;
    }

    @Override
    protected void getIntentExtras(Intent intent) {
        fromType = intent.getIntExtra("TYPE_FROM", 1);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mTextTitle.setText(R.string.net_check);
        List<ServerAddress> servers0 = AppConfig.getInstance().getServerList(0);
        List<ServerAddress> servers3 = AppConfig.getInstance().getServerList(3);
        List<ServerAddress> servers4 = AppConfig.getInstance().getServerList(4);
        // The lists are joined in the order 0, 3, 4, which fixes the row order. Each list must be
        // non-null, because addAll throws NullPointerException on null.
        List<ServerAddress> servers = new ArrayList<>();
        servers.addAll(servers0);
        servers.addAll(servers3);
        servers.addAll(servers4);

        addCheckItems(servers);
        setupRecyclerView();
        int networkType = NetUtil.getNetworkType(this);
        // With no network (type -1) only a toast is shown; the check still starts below.
        if (networkType == -1) {
            ToastUtil.showToastResId(this, R.string.netcheck_nonet, Toast.LENGTH_SHORT);
        }
        mBtnCheckAgain.setOnClickListener(this);
        mTvFeedback.setOnClickListener(this);
        startCheck();
        // The monitor is created after startCheck has already queued the jobs, and receives
        // mHandler.
        speedTester = TrafficMonitor.getInstance(this, mHandler);
        speedTester.updateBaseline();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_check_again:
                //重新检测
                if (checkSuccess && fromType == 2) {
                    //添加设备的网络检测
                    readyGoFinish(AddWayActivity.class);
                } else {
                    adapter.notifyDataSetChanged();
                    startCheck();
                }

                break;
            case R.id.tv_feedback:
                readyGo(FeedbackActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Calling showResult here is what closes netChecker and disposes both subscriptions before
        // the activity is torn down.
        showResult();
        super.onDestroy();
    }

    void showResult() {
        // Switches the screen from the in-progress state to the result state and re-enables the
        // button.
        mCheckView.setVisibility(View.INVISIBLE);
        mTxtCheck.setVisibility(View.INVISIBLE);
        mResultImg.setImageResource(checkSuccess ? R.drawable.check_success : R.drawable.check_fail);
        mResultImg.setVisibility(View.VISIBLE);
        mRlCheckTip1.setVisibility(View.GONE);
        mBtnCheckAgain.setVisibility(View.VISIBLE);
        mBtnCheckAgain.setText(checkSuccess && fromType == 2 ? R.string.netcheck_add_again : R.string.netcheck_check_again);
        mBtnCheckAgain.setEnabled(true);
        mRlCheckSuccess.setVisibility(checkSuccess ? View.VISIBLE : View.GONE);
        mRlCheckFail.setVisibility(checkSuccess ? View.GONE : View.VISIBLE);

        mTxtCurrNet.setVisibility(View.VISIBLE);
        if (checkSuccess) {
            // The raw double is printed with a "kb/s" suffix, so 12.5 shows as "12.5kb/s".
            double rxSpeed = speedTester.getRxSpeed();
            mDownloadSpeed.setText(rxSpeed + "kb/s");
            double txSpeed = speedTester.getTxSpeed();
            mUpdateSpeed.setText(txSpeed + "kb/s");
        }
        // A failure to close is only printed; disposal of the subscriptions still runs after it.
        if (netChecker != null) {
            try {
                netChecker.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (speedDisposable != null) {
            speedDisposable.dispose();
        }
        if (checkDisposable != null) {
            checkDisposable.dispose();
        }
    }


    /**
     * Returns the resolved address text, or null when the name cannot be resolved.
     * InetAddress.getByName may do a blocking DNS lookup, so this must run off the main thread.
     */
    final String resolveHost(String host) {
        String ip = null;
        try {
            ip = InetAddress.getByName(host).getHostAddress();
            Logger.log("NetCheck", "ip=" + ip);
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        return ip;
    }

    /**
     * Returns false for a null checker and for any exception; otherwise it returns isConnected()
     * after connect(host, port).
     */
    final boolean probe(net.probe.core.socket.client.TcpProbeClient netChecker, String host, int port) {
        if (netChecker == null)
            return false;
        boolean isOk = false;
        try {
            netChecker.connect(host, port);
            isOk = netChecker.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isOk;
    }

    private void setupRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given checkItems itself, not a copy, so status updates made during a
        // check reach the rows.
        adapter = new NetCheckAdapter(this, NetCheckActivity.this, R.layout.item_netcheck_list, checkItems);

        mRecyclerView.setAdapter(adapter);
    }

    private void addCheckItems(List<ServerAddress> addressList) {
        // A null list adds nothing. Indices run across the combined list: with two addresses from
        // list 0, the first address of list 3 gets index 2.
        for (int i = 0; addressList != null && i < addressList.size(); i++) {
            ServerAddress serverAddress = addressList.get(i);
            NetCheckItem item = new NetCheckItem(serverAddress, i);
            checkItems.add(item);
        }
    }

    private void startCheck() {
        // checkSuccess is set to true first, so only a failure reported during this run can switch
        // the result to the fail panel.
        checkSuccess = true;
        startSpeedTest();
        for (int i = 0; i < checkItems.size(); i++) {
            // Every status is reset to 100 so rows from a previous run do not show old results.
            checkItems.get(i).status = 100;
            adapter.notifyDataSetChanged();
        }
        mCheckView.setVisibility(View.VISIBLE);
        mTxtCheck.setVisibility(View.VISIBLE);
        mResultImg.setVisibility(View.INVISIBLE);
        mBtnCheckAgain.setVisibility(View.GONE);
        mRlCheckTip1.setVisibility(View.VISIBLE);

        mRlCheckFail.setVisibility(View.GONE);
        mRlCheckSuccess.setVisibility(View.GONE);


        // NetCheckPingSubscriber does the per-server work on the io scheduler, and
        // NetCheckObserver handles its events on the main thread.
        final Observable netCheckObservable = Observable.create(new NetCheckPingSubscriber(this));

        netCheckObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetCheckObserver(this));
    }

    private void startSpeedTest() {
        // The speed job runs the same way: NetCheckIpSubscriber works on io, and
        // NetCheckSpeedObserver receives on the main thread.
        Observable.create(new NetCheckIpSubscriber(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetCheckSpeedObserver(this));
    }


}
