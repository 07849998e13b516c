/*
 * Display callbacks for a presenter; AddLanBindObserver calls showBindingProgress before its
 * online query.
 */
package com.zaldefen.ulifeplus.ui.devadd.addlan;

interface AddLanView {
    void showScanning();

    void stopScanning();

    void showNoDeviceFound();

    void showDeviceFound();

    void showBindingProgress();

    void showScanDevTimeOut();
}
