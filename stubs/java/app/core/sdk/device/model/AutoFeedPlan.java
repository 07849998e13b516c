// Stand-in for the camera SDK's feeder plan entry.
package app.core.sdk.device.model;

import java.util.List;

import app.core.sdk.device.type.Weekday;

public class AutoFeedPlan {
    public int hour;
    public int minute;
    public int weight;
    public boolean enabled;
    public List<Weekday> repeatDays;
}
