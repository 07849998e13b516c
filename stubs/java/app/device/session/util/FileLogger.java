// Stand-in for the camera SDK's FileLogger: keeps the SDK log level (the stand-in writes no log file).
package app.device.session.util;

public class FileLogger {
	public final int level;

	public FileLogger(int level) {
		this.level = level;
	}
}
