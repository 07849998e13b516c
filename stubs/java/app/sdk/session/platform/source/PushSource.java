// Stand-in for the camera SDK's alarm source (Firebase push or the local device connection).
package app.sdk.session.platform.source;

public enum PushSource {
	FCM, LOCAL
}
