/*
 * Contract between the AP Wi-Fi setup presenter and ApConfigWifiActivity. The activity calls
 * initScan then startScan on creation, and stopScanLan then releaseScanLan on destroy. It
 * implements the View methods to show each setup stage.
 */
package com.zaldefen.ulifeplus.ui.setting.configwifi.ap;

public class ApConfigWifiContact {

	//presenter 处理UI的逻辑
	interface Presenter extends com.zaldefen.ulifeplus.base.Presenter<View> {
		void initScan();

		void startScan();

		void stopScanLan();

		void releaseScanLan();

	}

	//view UI交互
	interface View {
		void showDevStatusView(boolean isOver);

		void showErrorCodeView(int errorCode);

		void showScanDevTimeOut();

		void showSettingWifiView(String msg);

		void startConnectApView();

		void startSearchApView();

		void startSendWifiView();
	}
}
