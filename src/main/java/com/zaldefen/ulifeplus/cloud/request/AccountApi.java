package com.zaldefen.ulifeplus.cloud.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.obravia.platform.api.result.PlatResult;
import com.zaldefen.ulifeplus.cloud.request.result.CloudStoreServiceResult;
import com.zaldefen.ulifeplus.cloud.request.result.CreateOrderResult;
import com.zaldefen.ulifeplus.cloud.request.result.FreeOrderResult;
import com.zaldefen.ulifeplus.cloud.request.result.FreePlanResult;
import com.zaldefen.ulifeplus.cloud.request.result.PlanListResult;
import com.zaldefen.ulifeplus.cloud.request.result.PlatGetStreamUrlListResult;
import com.zaldefen.ulifeplus.entity.Device;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.platform.session.AppConfig;
import app.platform.session.listener.PlatformEventListener;

/**
 * Client of the cloud service (plans, orders, payments, cloud recordings, file store), which is
 * the server of type 0 in the server list. Every request is posted with its parameters as a form;
 * its callback turns the reply into a PlatResult for every listener, on the main thread. Each
 * method returns true once the request is queued.
 */
public class AccountApi {

    private static AccountApi instance;
    private final List<PlatformEventListener> listeners = new CopyOnWriteArrayList<>();

    public static synchronized AccountApi getInstance() {
        if (instance == null) {
            instance = new AccountApi();
        }
        return instance;
    }

    public void addListener(PlatformEventListener listener) {
        listeners.add(listener);
    }

    static void deliver(AccountApi owner, PlatResult result) {
        for (PlatformEventListener listener : owner.listeners) {
            listener.OnPlatformEvent(result);
        }
    }

    /**
     * Pairs are name, value; a null value is left out.
     */
    private PostRequest<String> post(String path, String... pairs) {
        PostRequest<String> request = OkGo.<String>post("http://" + AppConfig.getInstance().getServer(0).address + "/" + path).tag(this);
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                request.params(pairs[i], pairs[i + 1]);
            }
        }
        return request;
    }

    /** getPlan: the plans on offer. */
    public boolean syncAccount(String token, String userName) {
        post("cloud/plan/list", "token", token, "userName", userName).execute(new MakerCallback(this, PlanListResult::new));
        return true;
    }

    /** freePlan: the free plan a device may claim. */
    public boolean setTimes(String deviceId, String token, String userName) {
        post("cloud/plan/free", "deviceId", deviceId, "token", token, "userName", userName).execute(new MakerCallback(this, FreePlanResult::new));
        return true;
    }

    /** getCloudstoreService: every service of a device. */
    public boolean setUserLevel(String deviceId, String token, String userName) {
        post("cloud/service/store", "deviceId", deviceId, "token", token, "userName", userName).execute(new MakerCallback(this, CloudStoreServiceResult::new));
        return true;
    }

    /** getCloudCurrentService: the current service of a device. */
    public boolean setPlatformOption(String deviceId, String token, String userName) {
        post("cloud/service/current", "deviceId", deviceId, "token", token, "userName", userName).execute(new InfoCallback(this));
        return true;
    }

    /** getAllDevicesSetMenuInfo: the services of these devices and of the user's removed ones. */
    public boolean sendOperationRequest(List<Device> devices, String token, String userName) {
        StringBuilder ids = new StringBuilder();
        for (Device device : devices) {
            ids.append(ids.length() == 0 ? "" : ",").append(device.deviceUid);
        }
        post("cloud/service/all", "deviceIds", ids.toString(), "token", token, "userName", userName).execute(new ListResultCallback(this, devices));
        return true;
    }

    /** getCloudSetMenuInfo: the service a device's recordings are played under. */
    public boolean sendIntRequest(String deviceId, String token, String userName, int seq) {
        post("cloud/service/menu", "deviceId", deviceId, "token", token, "userName", userName).execute(new KeyedResultCallback(this, deviceId, seq));
        return true;
    }

    /** transferCloudService: moves a device's service to another of the user's devices. */
    public boolean setUserPair(String deviceId, String targetDeviceId, String token, String userName) {
        post("cloud/service/transfer", "deviceId", deviceId, "targetDeviceId", targetDeviceId, "token", token, "userName", userName).execute(new PlatResultCallback(this));
        return true;
    }

    /** getCloudOssInfo: credentials for downloading a device's clips. */
    public boolean setDeviceIntOption(String deviceId, String token, String userName, int seq) {
        post("cloud/oss/info", "deviceId", deviceId, "token", token, "userName", userName).execute(new OssInfoCallback(this, deviceId, seq));
        return true;
    }

    /** getCloudStreamUrlList: up to count clips from startTime on. */
    public boolean sendTimedRequest(final String devicePath, final int playMode, final long startTime, int count, String token, String userName, final int seq) {
        post("cloud/video/list", "deviceId", devicePath, "startTime", String.valueOf(startTime), "count", String.valueOf(count), "token", token, "userName", userName)
                .execute(new MakerCallback(this, (code, body) -> new PlatGetStreamUrlListResult(code, body, seq, playMode, startTime, -1)));
        return true;
    }

    /** getCloudStreamUrlList: the clips between startTime and endTime. */
    public boolean sendTimedRangeRequest(final String devicePath, final int playMode, final long startTime, final long endTime, String token, String userName, final int seq) {
        post("cloud/video/list", "deviceId", devicePath, "startTime", String.valueOf(startTime), "endTime", String.valueOf(endTime), "token", token, "userName", userName)
                .execute(new MakerCallback(this, (code, body) -> new PlatGetStreamUrlListResult(code, body, seq, playMode, startTime, endTime)));
        return true;
    }

    /** getCloudAlarmVideoListByTime: the alarm clips between startTime and endTime. */
    public boolean sendBoundedRequest(String devicePath, long startTime, long endTime, String token, String userName, int seq) {
        post("cloud/alarm/list", "deviceId", devicePath, "startTime", String.valueOf(startTime), "endTime", String.valueOf(endTime), "token", token, "userName", userName)
                .execute(new AlarmVideoListByTimeCallback(this, seq));
        return true;
    }

    /** getAllCloudAlarmVideoList: the alarm clips between startTime and endTime. */
    public boolean sendRangeRequest(String devicePath, long startTime, long endTime, String token, String userName, int seq) {
        post("cloud/alarm/list", "deviceId", devicePath, "startTime", String.valueOf(startTime), "endTime", String.valueOf(endTime), "token", token, "userName", userName)
                .execute(new AllAlarmVideoListCallback(this, seq));
        return true;
    }

    /** getFaceAllCloudAlarmVideoList: the clips between startTime and endTime in which the face was seen. */
    public boolean sendLongRequest(String faceId, String tag, String devicePath, long startTime, long endTime, String token, String userName, int seq) {
        post("cloud/alarm/face", "faceId", faceId, "deviceId", devicePath, "startTime", String.valueOf(startTime), "endTime", String.valueOf(endTime), "token", token, "userName", userName)
                .execute(new FaceAlarmVideoListCallback(this, seq));
        return true;
    }

    /** createOrder: an unpaid order for quantity terms of a plan. */
    public boolean sendTokenRequest(String deviceId, String planId, String quantity, String amount, String token, String userName) {
        post("pay/order/create", "deviceId", deviceId, "planId", planId, "quantity", quantity, "amount", amount, "token", token, "userName", userName)
                .execute(new MakerCallback(this, CreateOrderResult::new));
        return true;
    }

    /** freeOrderCreate: an order for the free plan. */
    public boolean sendPairAccount(String planId, String deviceId, String token, String userName) {
        post("pay/order/free", "planId", planId, "deviceId", deviceId, "token", token, "userName", userName).execute(new MakerCallback(this, FreeOrderResult::new));
        return true;
    }

    /** queryOrder: whether an order is paid. */
    public boolean setSecureOption(String orderNo, String token, String userName) {
        post("pay/order/query", "orderNo", orderNo, "token", token, "userName", userName).execute(new ResultCallback(this));
        return true;
    }

    /** paymentFree: settles an order for the free plan. */
    public boolean setSteps(String orderNo, String token, String userName) {
        post("pay/free", "orderNo", orderNo, "token", token, "userName", userName).execute(new FaceListCallback(this));
        return true;
    }

    /** createWeixinOrder for a store order. */
    public boolean updateDeviceName(String orderNo, String token, String payVersion) {
        post("pay/weixin", "orderNo", orderNo, "payVersion", payVersion, "token", token).execute(new DataCallback(this));
        return true;
    }

    /** createWeixinOrder for a cloud order. */
    public boolean sendPairRequest(String orderNo, String token, String userName, String payVersion) {
        post("pay/weixin", "orderNo", orderNo, "payVersion", payVersion, "token", token, "userName", userName).execute(new DataRetryCallback(this));
        return true;
    }

    /** getPaypalToken for an order. */
    public boolean setExtra(String orderNo, String token, String userName) {
        post("pay/paypal/token", "orderNo", orderNo, "token", token, "userName", userName).execute(new ContentCallback(this));
        return true;
    }

    /** paypalServerPay: pays an order with a PayPal nonce. */
    public boolean sendStringRequest(String nonce, String amount, String orderNo, String token, String userName) {
        post("pay/paypal/pay", "nonce", nonce, "amount", amount, "orderNo", orderNo, "token", token, "userName", userName).execute(new ContentRetryCallback(this));
        return true;
    }

    /** getAliOrderInfo for a store order. */
    public boolean setDeviceFlag(String orderNo, String token) {
        post("pay/alipay/info", "orderNo", orderNo, "token", token).execute(new PlainResultCallback(this));
        return true;
    }

    /** getAliOrderInfo for a cloud order. */
    public boolean setAccountStatus(String orderNo, String token, String userName) {
        post("pay/alipay/info", "orderNo", orderNo, "token", token, "userName", userName).execute(new PlainResultCallback(this));
        return true;
    }

    /** verifyAliOrder for a store order. */
    public boolean sendTripleRequest(String orderNo, String sign, String data, String token) {
        post("pay/alipay/verify", "orderNo", orderNo, "sign", sign, "data", data, "token", token).execute(new StatusCallback(this));
        return true;
    }

    /** verifyAliOrder for a cloud order. */
    public boolean setUserStatus(String orderNo, String sign, String data, String userName, String token) {
        post("pay/alipay/verify", "orderNo", orderNo, "sign", sign, "data", data, "token", token, "userName", userName).execute(new StatusRetryCallback(this));
        return true;
    }
}
