// Stand-in for the camera SDK's reply parser: makes the PlatResult subclass of the reply's command and fills it from the body.
package app.platform.session;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.obravia.platform.api.response.BaseResponse;
import com.obravia.platform.api.result.*;
import com.obravia.platform.api.result.PlatResult.PlatCmd;

public final class ResultParser {
	private ResultParser() {
	}

	public static PlatResult parse(Context context, int sessionId, int aa, String uid, int msgId, BaseResponse response) {
		PlatCmd cmd;
		try {
			cmd = PlatCmd.valueOf(response.MessageType);
		} catch (IllegalArgumentException e) {
			return null;
		}
		final PlatResult result = create(cmd, response.ResultCode);
		if (response.body != null) {
			new GsonBuilder().registerTypeAdapter(result.getClass(), (InstanceCreator<PlatResult>) type -> result)
					.create().fromJson(response.body, result.getClass());
		}
		return result;
	}

	private static PlatResult create(PlatCmd cmd, int code) {
		switch (cmd) {
			case netConnect: return new NetConnectResult(cmd, code);
			case login: return new LoginResult(cmd, code);
			case appGetBSAddress: return new AppGetBsAddressResult(cmd, code);
			case getDeviceList: return new GetDeviceListResult(cmd, code);
			case appGetSubDeviceList: return new AppGetSubDeviceListResult(cmd, code);
			case bindSmartDevice: return new BindSmartDeviceResult(cmd, code);
			case checkAppVersion: return new CheckAppVersionResult(cmd, code);
			case checkDevcieBindStatus: return new CheckDevcieBindStatusResult(cmd, code);
			case checkDeviceRegister: return new CheckDeviceRegisterResult(cmd, code);
			case queryDeviceNetOnline: return new QueryDeviceNetOnlineResult(cmd, code);
			case getDevPushStatus: return new GetDevPushStatusResult(cmd, code);
			case getDevSensorList: return new GetDevSensorListResult(cmd, code);
			case getPinPortStatus: return new GetPinPortStatusResult(cmd, code);
			case NotifyDeviceStatus: return new NotifyDeviceStatusResult(cmd, code);
			case queryNewerVersion: return new QueryNewerVersionResult(cmd, code);
			case getSceneTaskList: return new GetSceneTaskListResult(cmd, code);
			case getSceneIfExeList: return new GetSceneIfExeListResult(cmd, code);
			case getShareUserList: return new GetShareUserListResult(cmd, code);
			case getSubDevListRecord: return new GetSubDevListRecordResult(cmd, code);
			case getUserForceDev: return new GetUserForceDevResult(cmd, code);
			case getEveryBody: return new GetEveryBodyResult(cmd, code);
			case getRelationList: return new GetRelationListResult(cmd, code);
			default: return new PlatResult(cmd, 0, code, null);
		}
	}
}
