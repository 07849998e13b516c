/*
 * Builds a command-2068 request holding a device's automatic feeding schedule. Each AutoFeedPlan
 * becomes one AutoFeed entry, in input order, with its enabled flag and repeat days packed into a
 * single week value.
 */
package com.obravia.platform.device.ulife.request;

import app.core.sdk.device.type.Weekday;
import app.core.sdk.device.model.AutoFeedPlan;

import java.util.ArrayList;
import java.util.List;

public class SetAutoFeedPlanRequest extends UlifeDevRequest {

    public SetAutoFeedPlanRequest(String deviceId, List<AutoFeedPlan> autoFeedPlans) {
        super(deviceId, 2068);
        Param param = (Param) ((RequestBody) this.Body).DeviceParam;

        // Always assigned, so a null or empty plan list sends an empty auto_feed list rather than
        // none.
        param.auto_feed = new ArrayList<>();

        for (int i = 0; autoFeedPlans != null && i < autoFeedPlans.size(); i++) {
            // A null element in the plan list would throw NullPointerException here.
            AutoFeedPlan autoFeedPlan = autoFeedPlans.get(i);
            AutoFeed feed = new AutoFeed();
            // hour, minute and weight are copied unchanged, with no range check.
            feed.hour = autoFeedPlan.hour;
            feed.minute = autoFeedPlan.minute;
            feed.weight = autoFeedPlan.weight;
            int week = 0;
            if (autoFeedPlan.enabled) {
                week |= 0x80; //Enable
            }

            //Repeat
            if (autoFeedPlan.repeatDays != null) {
                // Bits are ORed in, so duplicate days are harmless, and a null day matches no
                // constant and is skipped. Example: an enabled plan repeating on Monday and Friday
                // gives 0x80 | 0x10 | 0x01 = 0x91 (145).
                for (Weekday day : autoFeedPlan.repeatDays) {
                    if (Weekday.SUNDAY.equals(day)) {
                        week |= 0x40;
                    }
                    if (Weekday.SATURDAY.equals(day)) {
                        week |= 0x20;
                    }
                    if (Weekday.FRIDAY.equals(day)) {
                        week |= 0x10;
                    }
                    if (Weekday.THURSDAY.equals(day)) {
                        week |= 0x8;
                    }
                    if (Weekday.WEDNESDAY.equals(day)) {
                        week |= 0x4;
                    }
                    if (Weekday.TUESDAY.equals(day)) {
                        week |= 0x2;
                    }
                    if (Weekday.MONDAY.equals(day)) {
                        week |= 0x1;
                    }
                }
            }

            feed.week = week;
            param.auto_feed.add(feed);
        }

    }

    @Override
    public RequestDeviceParam getRequestDeviceParam() {
        return new Param();
    }

    class Param extends RequestDeviceParam {
        public List<AutoFeed> auto_feed;
    }

    class AutoFeed {
        public int hour;
        public int minute;
        public int weight;
        public int week; //bit 7: enabled, bits 6..0: Sunday..Monday
    }


}
