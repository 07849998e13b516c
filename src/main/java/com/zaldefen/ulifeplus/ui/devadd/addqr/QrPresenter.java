/*
 * Produces the QR bitmap for QrActivity: it encodes the device id, SSID and Wi-Fi password from
 * AddDeviceInfo into QR text, asks QrCodeGenerator for a square image sized to the screen, and
 * forwards a successful result to the view.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

import android.content.Context;
import android.goscam.qrcode.QRCodec;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.WindowManager;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.base.BasePresenter;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.util.QrCodeGenerator;

public class QrPresenter extends BasePresenter<QrFrameCallback> implements QrScanView, QrCodeGenerator.ResultCallback {

    /**
     * The loading indicator stays visible until onGenerated runs.
     */
    public void generateQrCode() {
        showLoaing();
        String qr = QRCodec.getSmartCfgQRTextV1(AddDeviceInfo.getInfo().devUid, AddDeviceInfo.getInfo().ssid, AddDeviceInfo.getInfo().wifiPsw);
        WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        wm.getDefaultDisplay().getSize(size);
        int width = size.x;
        int height = size.y;
        // The side is the shorter screen dimension, e.g. 1080 x 1920 gives a 1080 x 1080 code, so
        // it fits either orientation.
        int length = Math.min(width, height);
        new QrCodeGenerator(qr, length, length, this).start();
    }

    /**
     * A failed or null result only dismisses the loading indicator; the view is not told, so
     * QrActivity keeps its button disabled.
     */
    @Override
    public void onGenerated(Bitmap bitmap, boolean success) {
        dismissLoading();
        if (success && bitmap != null) {
            mView.showQrBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap);
        }
    }

    @Override
    public void OnPlatformEvent(PlatResult platResult) {

    }

    @Override
    public void onDevEvent(String s, DevResult devResult) {

    }
}
