/*
 * Wraps the connection of one device, looked up by UID in DeviceManager when the wrapper is built,
 * and forwards send, stop, query and other requests to it, returning the connection's boolean
 * result. Some methods choose a different connection call or argument order when an optional
 * string is empty, and sendTimeZoneCommand fills in the NTP zone from the phone's clock. The named
 * methods further down map onto the generic ones. attach registers this object with the connection
 * and relays device events to a single listener until detach removes it and drops both the
 * listener and the device.
 */
package com.zaldefen.ulifeplus.push;

import android.text.TextUtils;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.device.DeviceManager;
import com.zaldefen.ulifeplus.entity.Device;

import app.core.sdk.device.model.NtpConfig;
import app.device.session.listener.EventListener;

import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class DeviceCommandWrapper implements DeviceCommand<EventListener>, EventListener {
    /**
     * The single listener that onDevEvent forwards to; it is null before attach and after detach.
     */
    private EventListener listener;
    private String deviceUid;
    /**
     * Set once in the constructor; every command method dereferences it and its connection, so
     * each one needs a device that was found and not yet detached.
     */
    private Device device;

    public DeviceCommandWrapper(String deviceUid) {
        this.deviceUid = deviceUid;
        device = DeviceManager.getInstance().findDevice(deviceUid);
    }

    /**
     * Checks the device and its connection for null before removing itself, so it can run before
     * attach or more than once; it then clears both fields.
     */
    public void detach() {
        if ((device != null) && (device.getConnection() != null)) {
            device.getConnection().removeEventListener(this);
        }
        listener = null;
        device = null;
    }

    /**
     * Registers this wrapper, not the given listener, so events reach the listener through
     * onDevEvent; calling attach again replaces the listener.
     */
    public void attach(EventListener listener) {
        this.listener = listener;

        device.getConnection().addEventListener(this);
    }

    /**
     * This method and the index, coordinate and flag variants below pass their arguments through
     * unchanged and return whatever the connection reports.
     */
    public boolean sendSimpleCommand(int cmdCode) {
        return device.getConnection().sendSimpleCommand(cmdCode);
    }

    public boolean sendCommandWithIndex(int cmdCode, int index) {
        return device.getConnection().sendCommandWithIndex(cmdCode, index);
    }

    public boolean sendCommandWithTwoIndexes(int cmdCode, int index1, int index2) {
        return device.getConnection().sendCommandWithTwoIndexes(cmdCode, index1, index2);
    }

    public boolean sendCommandWithCoordinates(int cmdCode, int index, int millisecond, double x, double y) {
        return device.getConnection().sendCommandWithCoordinates(cmdCode, index, millisecond, x, y);
    }

    public boolean sendCommandWithFourInts(int cmdCode, int index1, int index2, int milliseconds) {
        return device.getConnection().sendCommandWithFourInts(cmdCode, index1, index2, milliseconds);
    }

    public boolean sendCommandWithFlags(int cmdCode, int index1, int index2, int index3, int milliseconds, boolean[] flags) {
        return device.getConnection().sendCommandWithFlags(cmdCode, index1, index2, index3, milliseconds, flags);
    }

    /**
     * Null or empty text is sent as an empty string, so the connection never receives null here.
     */
    public boolean sendCommandWithText(int cmdCode, int index1, int index2, int milliseconds, String text) {
        if (TextUtils.isEmpty(text)) {
            return device.getConnection().sendCommandWithText(cmdCode, index1, index2, milliseconds, "");
        }
        return device.getConnection().sendCommandWithText(cmdCode, index1, index2, milliseconds, text);
    }

    /**
     * A null or empty name switches to the default-name call, which takes no name argument.
     */
    public boolean sendCommandWithName(int cmdCode, int index, String name) {
        if (TextUtils.isEmpty(name)) {
            return device.getConnection().sendCommandWithDefaultName(cmdCode, index);
        }
        return device.getConnection().sendCommandWithName(cmdCode, index, name);
    }

    public boolean sendCommandWithNameAndValue(int cmdCode, int index, String name, int value) {
        return device.getConnection().sendCommandWithNameAndValue(cmdCode, index, name, value);
    }

    public boolean sendCommandWithNameAndRange(int cmdCode, int index, String name, int start, int end) {
        return device.getConnection().sendCommandWithNameAndRange(cmdCode, index, name, start, end);
    }

    public boolean sendCommandWithNamePair(int cmdCode, int index1, String name1, int index2, String name2, int index3) {
        return device.getConnection().sendCommandWithNamePair(cmdCode, index1, name1, index2, name2, index3);
    }

    /**
     * When string2 is empty, only string1 is sent; otherwise string2 goes first, so ("a", "b")
     * reaches the connection as ("b", "a").
     */
    public boolean sendCommandWithTwoStrings(int cmdCode, int index, String string1, String string2) {
        if (TextUtils.isEmpty(string2)) {
            return device.getConnection().sendCommandWithString(cmdCode, index, string1);
        } else {
            return device.getConnection().sendCommandWithTwoStrings(cmdCode, index, string2, string1);
        }
    }

    /**
     * Same pattern: an empty string3 sends string1 and string2 as a pair; otherwise string3 leads,
     * so (a, b, c) is sent as (c, a, b).
     */
    public boolean sendCommandWithStringTriple(int cmdCode, int index, String string1, String string2, String string3) {
        if (TextUtils.isEmpty(string3)) {
            return device.getConnection().sendCommandWithStringPair(cmdCode, index, string1, string2);
        }
        return device.getConnection().sendCommandWithStringTriple(cmdCode, index, string3, string1, string2);
    }

    /**
     * Overwrites timeZone on the caller's ntpConfig before sending, so any zone already set on it
     * is replaced.
     */
    public boolean sendTimeZoneCommand(int cmdCode, long timestamp, NtpConfig ntpConfig) {
        // Whole hours of the standard offset; integer division truncates toward zero, so GMT+5:30
        // gives 5 and GMT-3:30 gives -3.
        int offset = TimeZone.getDefault().getRawOffset() / (60 * 60 * 1000);
        // Adds an hour while daylight saving is in effect right now, so GMT+1 in summer time
        // becomes 2.
        if (TimeZone.getDefault().inDaylightTime(new Date())) {
            offset++;
        }

        // Zones west of GMT-12 are raised to -12.
        if (offset < -12) {
            offset = -12;
        }

        /** 时区取值范围为 -12 -- 11，对应 GMT-12 -- GMT+11 */
        if (offset > 11) {
            // GMT+12, or GMT+11 during daylight saving, ends up as 11.
            offset = 11;
        }

        ntpConfig.timeZone = offset;

        return device.getConnection().sendTimeZoneCommand(cmdCode, timestamp, ntpConfig);
    }

    /**
     * The string-command family takes no channel index, unlike the name variants above, and
     * forwards its arguments unchanged.
     */
    public boolean sendStringCommand(int cmdCode, String string1) {
        return device.getConnection().sendStringCommand(cmdCode, string1);
    }

    public boolean sendStringCommandWithValue(int cmdCode, String string1, int value) {
        return device.getConnection().sendStringCommandWithValue(cmdCode, string1, value);
    }

    public boolean sendStringCommandWithRange(int cmdCode, String string1, int start, int end, int index) {
        return device.getConnection().sendStringCommandWithRange(cmdCode, string1, start, end, index);
    }

    public boolean sendStringCommandWithTwoStrings(int cmdCode, String string1, String string2) {
        return device.getConnection().sendStringCommandWithTwoStrings(cmdCode, string1, string2);
    }

    public boolean sendStringCommandWithPairAndRange(int cmdCode, String string1, String string2, int start, int end) {
        return device.getConnection().sendStringCommandWithPairAndRange(cmdCode, string1, string2, start, end);
    }

    public boolean sendLongStringCommand(int cmdCode, String string1, String string2, String string3, int start, int end, int milliseconds, int count) {
        return device.getConnection().sendLongStringCommand(cmdCode, string1, string2, string3, start, end, milliseconds, count);
    }

    public boolean sendListCommand(int cmdCode, List<String> stringList) {
        return device.getConnection().sendListCommand(cmdCode, stringList);
    }

    public boolean sendLongArrayCommand(int cmdCode, long[] longArray) {
        return device.getConnection().sendLongArrayCommand(cmdCode, longArray);
    }

    /**
     * The stop variants mirror the send variants and forward unchanged unless a note below says
     * otherwise.
     */
    public boolean stopSimpleCommand(int cmdCode) {
        return device.getConnection().stopSimpleCommand(cmdCode);
    }

    public boolean stopCommandWithIndex(int cmdCode, int index) {
        return device.getConnection().stopCommandWithIndex(cmdCode, index);
    }

    public boolean stopCommandWithTwoIndexes(int cmdCode, int index1, int index2) {
        return device.getConnection().stopCommandWithTwoIndexes(cmdCode, index1, index2);
    }

    public boolean stopCommandWithFlags(int cmdCode, int index1, int index2, int index3, int milliseconds, boolean[] flags) {
        return device.getConnection().stopCommandWithFlags(cmdCode, index1, index2, index3, milliseconds, flags);
    }

    public boolean stopCommandWithName(int cmdCode, int index, String name) {
        return device.getConnection().stopCommandWithName(cmdCode, index, name);
    }

    /**
     * An empty name2 stops with name1 alone; otherwise name2 goes first, so (n1, n2) reaches the
     * connection as (n2, n1).
     */
    public boolean stopCommandWithNamePair(int cmdCode, int index, String name1, String name2) {
        if (TextUtils.isEmpty(name2)) {
            return device.getConnection().stopCommandWithSingleName(cmdCode, index, name1);
        }
        return device.getConnection().stopCommandWithNamePair(cmdCode, index, name2, name1);
    }

    /**
     * Same as the send form: an empty string3 falls back to the pair call; otherwise string3
     * leads.
     */
    public boolean stopCommandWithStringTriple(int cmdCode, int index, String string1, String string2, String string3) {
        if (TextUtils.isEmpty(string3)) {
            return device.getConnection().stopCommandWithStringPair(cmdCode, index, string1, string2);
        }
        return device.getConnection().stopCommandWithStringTriple(cmdCode, index, string3, string1, string2);
    }

    public boolean stopStringCommand(int cmdCode, String string) {
        return device.getConnection().stopStringCommand(cmdCode, string);
    }

    public boolean stopStringCommandWithValue(int cmdCode, String string, int value) {
        return device.getConnection().stopStringCommandWithValue(cmdCode, string, value);
    }

    public boolean stopStringCommandWithTwoStrings(int cmdCode, String string1, String string2) {
        return device.getConnection().stopStringCommandWithTwoStrings(cmdCode, string1, string2);
    }

    public boolean queryCommand(int cmdCode) {
        return device.getConnection().queryCommand(cmdCode);
    }

    public boolean queryCommandWithIndex(int cmdCode, int index) {
        return device.getConnection().queryCommandWithIndex(cmdCode, index);
    }

    /**
     * A null or empty name uses the default-name query, the same way sendCommandWithName does.
     */
    public boolean queryCommandWithName(int cmdCode, int index, String name) {
        if (TextUtils.isEmpty(name)) {
            return device.getConnection().queryCommandWithDefaultName(cmdCode, index);
        }
        return device.getConnection().queryCommandWithName(cmdCode, index, name);
    }

    public boolean queryStringCommandWithValue(int cmdCode, String string, int value) {
        return device.getConnection().queryStringCommandWithValue(cmdCode, string, value);
    }

    /**
     * Each single-verb method from here on calls the connection method with the same verb, passing
     * the code and, for the WithIndex forms, the index.
     */
    public boolean enableCommand(int cmdCode) {
        return device.getConnection().enableCommand(cmdCode);
    }

    public boolean enableCommandWithIndex(int cmdCode, int index) {
        return device.getConnection().enableCommandWithIndex(cmdCode, index);
    }

    public boolean toggleCommand(int cmdCode) {
        return device.getConnection().toggleCommand(cmdCode);
    }

    public boolean toggleCommandWithIndex(int cmdCode, int index) {
        return device.getConnection().toggleCommandWithIndex(cmdCode, index);
    }

    public boolean resetCommand(int cmdCode) {
        return device.getConnection().resetCommand(cmdCode);
    }

    public boolean resetCommandWithIndex(int cmdCode, int index) {
        return device.getConnection().resetCommandWithIndex(cmdCode, index);
    }

    public boolean pauseCommand(int cmdCode) {
        return device.getConnection().pauseCommand(cmdCode);
    }

    public boolean pauseCommandWithIndex(int cmdCode, int index) {
        return device.getConnection().pauseCommandWithIndex(cmdCode, index);
    }

    public boolean startCommand(int cmdCode) {
        return device.getConnection().startCommand(cmdCode);
    }

    public boolean stopAllCommand(int cmdCode) {
        return device.getConnection().stopAllCommand(cmdCode);
    }

    public boolean updateCommand(int cmdCode) {
        return device.getConnection().updateCommand(cmdCode);
    }

    public boolean fetchCommand(int cmdCode) {
        return device.getConnection().fetchCommand(cmdCode);
    }

    public boolean configureCommand(int cmdCode) {
        return device.getConnection().configureCommand(cmdCode);
    }

    public boolean saveCommand(int cmdCode) {
        return device.getConnection().saveCommand(cmdCode);
    }

    public boolean loadCommand(int cmdCode) {
        return device.getConnection().loadCommand(cmdCode);
    }

    public boolean deleteCommand(int cmdCode) {
        return device.getConnection().deleteCommand(cmdCode);
    }

    public boolean renameCommand(int cmdCode) {
        return device.getConnection().renameCommand(cmdCode);
    }

    public boolean scanCommand(int cmdCode) {
        return device.getConnection().scanCommand(cmdCode);
    }

    public boolean upgradeCommand(int cmdCode) {
        return device.getConnection().upgradeCommand(cmdCode);
    }

    public boolean rebootCommand(int cmdCode) {
        return device.getConnection().rebootCommand(cmdCode);
    }

    public boolean formatCommand(int cmdCode) {
        return device.getConnection().formatCommand(cmdCode);
    }

    public boolean calibrateCommand(int cmdCode) {
        return device.getConnection().calibrateCommand(cmdCode);
    }

    public boolean testCommand(int cmdCode) {
        return device.getConnection().testCommand(cmdCode);
    }

    public boolean syncCommand(int cmdCode) {
        return device.getConnection().syncCommand(cmdCode);
    }

    /*
     * Named commands, each sent through the generic form that carries it.
     */
    public boolean prepare(int chn) {
        // The channel value goes in the cmdCode slot of the generic method, so prepare(2) is
        // sendSimpleCommand(2).
        return sendSimpleCommand(chn);
    }

    public boolean stopRecordPlay(int chn) {
        return stopSimpleCommand(chn);
    }

    public boolean aiGetRelationList(int chn) {
        return startCommand(chn);
    }

    /**
     * These getters go out through verb methods whose names differ from theirs; getDevTemperature
     * uses updateCommand and getDevRing uses saveCommand, and these bodies fix the mapping.
     */
    public boolean getDevTemperature(int chn) {
        return updateCommand(chn);
    }

    public boolean getAudioDetect(int chn) {
        return fetchCommand(chn);
    }

    public boolean getDevNightSwitch(int chn) {
        return configureCommand(chn);
    }

    public boolean getDevRing(int chn) {
        return saveCommand(chn);
    }

    public boolean getSoundLightAlarm(int chn) {
        return loadCommand(chn);
    }

    /**
     * Sent as deleteCommand(chn).
     */
    public boolean stopDevRing(int chn) {
        return deleteCommand(chn);
    }

    public boolean getLightTimeInfo(int chn) {
        return formatCommand(chn);
    }

    public boolean getMotionDetect(int chn) {
        return calibrateCommand(chn);
    }

    public boolean getTimeInfo(int chn) {
        return syncCommand(chn);
    }

    /**
     * The status itself is the command code handed to testCommand.
     */
    public boolean setSpeakerStatus(int status) {
        return testCommand(status);
    }

    /**
     * The ring number is sent as the index, so setDevRing(1, 3) becomes enableCommandWithIndex(1,
     * 3).
     */
    public boolean setDevRing(int chn, int ringNo) {
        return enableCommandWithIndex(chn, ringNo);
    }

    /**
     * loop is sent as the index of toggleCommandWithIndex.
     */
    public boolean playDevRing(int chn, int loop) {
        return toggleCommandWithIndex(chn, loop);
    }

    /**
     * state is sent as the index of pauseCommandWithIndex.
     */
    public boolean setSceneTaskState(int chn, int state) {
        return pauseCommandWithIndex(chn, state);
    }

    /** The strobe siren's state (the sound sensor's switch), reported back as strobeSirenState. */
    public boolean deleteIotSensor(int chn, int state) {
        // Only state is forwarded, through setSpeakerStatus, so the request goes out as
        // testCommand(state).
        return setSpeakerStatus(state);
    }

    /** Deletes this sensor from the camera; the reply is deleteIotSensor. */
    public boolean getIotSensorState(int chn, String sensorId) {
        // Sent as stopStringCommand with chn as the code and sensorId as the string.
        return stopStringCommand(chn, sensorId);
    }

    /** State 0 stops this device's alarm pushes, 1 restores them. */
    public boolean setState(int state) {
        // Any value other than 1 disables pushes, so 2 behaves like 0; the method returns true
        // regardless.
        device.getConnection().setPushEnabled(state == 1);
        return true;
    }

    public boolean download(int chn, String localPath, String fileName) {
        // The connection call takes the file name before the local path, the reverse of this
        // method's parameters.
        return device.getConnection().downloadFile(chn, fileName, localPath);
    }

    public boolean stopDownload(int chn) {
        return device.getConnection().cancelDownload(chn);
    }

    /**
     * The connection calls this for each device event; once detach has cleared the listener,
     * events are dropped.
     */
    @Override
    public void onDevEvent(String s, DevResult dr) {
        if (listener != null) {
            listener.onDevEvent(s, dr);
        }
    }
}
