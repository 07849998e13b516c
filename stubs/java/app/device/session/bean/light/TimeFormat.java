// Stand-in for the camera SDK's light schedule: on and off time and the weekdays it runs.
package app.device.session.bean.light;

public class TimeFormat {
    public int startHour;
    public int startMinute;
    public int endHour;
    public int endMinute;
    public boolean[] days;

    @Override
    public String toString() {
        return startHour + ":" + startMinute + "-" + endHour + ":" + endMinute;
    }
}
