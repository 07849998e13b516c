// Stand-in for the camera SDK's weekday type.
package app.core.sdk.device.type;

public enum Weekday {
    MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY
}
