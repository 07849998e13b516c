// Stand-in for the camera SDK's app configuration: server area and the server list from the appGetBSAddress reply.
package app.platform.session;

import app.platform.session.constant.ServerType;
import app.platform.session.model.ServerAddress;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AppConfig {
	public static boolean appReady;
	public static boolean encryptionEnabled;
	public static int serverType = ServerType.DEFAULT;
	public static int userType;
	public static int lastRecordHandleCode;
	public static int region;
	private static final AppConfig instance = new AppConfig();
	private final Map<Integer, List<ServerAddress>> servers = new ConcurrentHashMap<>();

	public static AppConfig getInstance() {
		return instance;
	}

	public static AppConfig getServerInfo() {
		return instance;
	}

	public List<ServerAddress> getServerList(int type) {
		List<ServerAddress> list = servers.get(type);
		return list == null ? new ArrayList<ServerAddress>() : list;
	}

	public ServerAddress getServer(int type) {
		List<ServerAddress> list = getServerList(type);
		return list.isEmpty() ? null : list.get(0);
	}

	public void setServers(List<ServerAddress> list) {
		for (ServerAddress address : list) {
			List<ServerAddress> typed = servers.get(address.type);
			if (typed == null) {
				typed = new ArrayList<>();
				servers.put(address.type, typed);
			}
			typed.add(address);
		}
	}

	public void reset() {
		servers.clear();
	}

	/** Name of the selected server area: "CN_URL" for 102, else "EN_URL". */
	public String getName() {
		return serverType == 102 ? "CN_URL" : "EN_URL";
	}

	public String getServerName() {
		return getName();
	}

	public String getServerType() {
		return getName();
	}

	public String getTransportProtocol() {
		return getName();
	}

	public String getAccountTag() {
		return getName();
	}
}
