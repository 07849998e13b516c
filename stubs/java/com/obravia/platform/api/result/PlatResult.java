// Stand-in for the camera SDK's platform result: command, index and response code (0 = success) of one reply.
package com.obravia.platform.api.result;

public class PlatResult {

	public enum PlatCmd {
		netConnect, appHeart, appGetBSAddress, login, regist, getVerifyCode, modifyPasswordByVerify, modifyUserPassword,
		getDeviceList, appGetSubDeviceList, modifySubDeviceName, bindSmartDevice, shareSmartDevice, unbindSmartDevice,
		unbindSharedSmartDevice, forceUnbindDevice, queryDeviceNetOnline, checkDeviceRegister, checkDevcieBindStatus,
		modifyDeviceAttr, getShareUserList, getUserForceDev, getSubDevListRecord, getPinPortStatus, NotifyDeviceStatus,
		registPush, unRegistPush, getDevPushStatus, setDevPushStatus, getDevSensorList, addDeviceSensor,
		modifyDevSensorInfo, deleteDeviceSensor, addSceneTask, modifySceneTask, deleteSceneTask, getSceneTaskList,
		getSceneIfExeList, queryNewerVersion, checkAppVersion, deleteFace, getEveryBody, getRelationList, setFaceBack,
		storeFaceImage, createOrder, createWeixinOrder, freeOrderCreate, freePlan, getAliOrderInfo, verifyAliOrder,
		getAllCloudAlarmVideoList, getAllDevicesSetMenuInfo, getCloudAlarmVideoListByTime, getCloudCurrentService,
		getCloudOssInfo, getCloudSetMenuInfo, getCloudStreamUrlList, getCloudstoreService,
		getFaceAllCloudAlarmVideoList, getPaypalToken, getPlan, paymentFree, paypalServerPay, queryOrder,
		transferCloudService
	}

	protected PlatCmd platCmd;
	protected int cmdIndex;
	protected int responseCode;

	public PlatResult(PlatCmd platCmd, int cmdIndex, int responseCode, String msg) {
		this.platCmd = platCmd;
		this.cmdIndex = cmdIndex;
		this.responseCode = responseCode;
		response(msg);
	}

	/** Hook for subclasses that read more from the reply text. */
	protected void response(String msg) {
	}

	public PlatCmd getPlatCmd() {
		return platCmd;
	}

	public int getResponseCode() {
		return responseCode;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "{" + platCmd + ", code=" + responseCode + "}";
	}
}
