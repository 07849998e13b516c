// Stand-in for the camera SDK's concrete device connection: every BaseDevice command goes to the device through DevSession.
package app.device.session;

import com.google.gson.Gson;
import com.obravia.platform.device.jni.DevSession;
import com.obravia.platform.device.result.DevResult;

import java.util.List;

import app.core.sdk.device.model.NtpConfig;
import app.device.session.cmd.DevCommand;
import app.device.session.listener.StreamListener;
import app.device.session.type.ConnType;

/**
 * Made by Device.getConnection() with the device id, the account and the platform's connection
 * type. The generic command forms are the SDK's names for device commands: each one sends the
 * command named in its body, with its int first argument as the channel unless noted.
 */
public class DeviceConnectionImpl extends DeviceConnection {
    private static final Gson GSON = new Gson();

    public DeviceConnectionImpl(String devId, String userName, String password, ConnType connType,
                                boolean isPushEnabled) {
        super(devId, userName, password, connType, isPushEnabled);
    }

    /**
     * Queues cmd for the device, behind a pending connect; offline with no connect pending, a
     * command that has a reply fails at once with -1.
     */
    private boolean send(final String cmd, final int chn, Object... args) {
        final String json = GSON.toJson(args);
        if (!isConnected() && !isConnecting) {
            try {
                onEventCallback(chn, DevResult.DevCmd.valueOf(cmd).code, -1, connType.getValue(), null);
            } catch (IllegalArgumentException noReply) {
                DevSession.answerAsPlatform(cmd, -1);
            }
            return true;
        }
        submit(new DevCommand(null, connType) {
            @Override
            public void execute() {
                session.NativeTransmit(chn, cmd, json);
            }
        });
        return true;
    }

    @Override
    public void setActive(boolean active) {
        pauseRecvStream(0, !active);
    }

    @Override
    public boolean hasStream(int channel, int streamType) {
        return session.hasStream(channel, streamType);
    }

    /** Asks the device to send its next frame at once. */
    @Override
    public void requestStream(int channel) {
        send("requestStream", channel);
    }

    @Override
    public void refreshStatus(int channel) {
        send("getDevSwitch", channel);
    }

    @Override
    public void playTfRecord(int channel, int startTime, int play, int speed, String subId) {
        send("playbackControl", channel, startTime, play, speed, subId);
    }

    @Override
    public void stopTfRecPlay(int channel) {
        send("stopPlayback", channel);
    }

    @Override
    public void startAudio(int channel) {
        send("startAudio", channel);
    }

    @Override
    public void stopAudio(int channel) {
        send("stopAudio", channel);
    }

    @Override
    public void getDevCapability(int channel) {
        send("getDevCapability", channel);
    }

    @Override
    public void getDevSwitch(int channel) {
        send("getDevSwitch", channel);
    }

    @Override
    public void setDevSwitch(int channel, int on) {
        send("setDevSwitch", channel, on);
    }

    @Override
    public void getDevTemperature(int channel) {
        send("getDevTemperature", channel);
    }

    @Override
    public void getBatteryLevel(int channel) {
        send("getBatteryLevel", channel);
    }

    @Override
    public void getNetlinkSignal(int channel) {
        send("getNetlinkSignal", channel);
    }

    @Override
    public void getSoundLightStatus(int channel) {
        send("getSoundLightAlarm", channel);
    }

    @Override
    public void ptzControl(int channel, int direction) {
        send("ptzControl", channel, direction);
    }

    @Override
    public void playLullaby(int channel, int ringNo) {
        send("playDevRing", channel, ringNo);
    }

    @Override
    public void stopLullaby(int channel) {
        send("stopDevRing", channel);
    }

    @Override
    public void startUpgrade(int channel, String version, String url) {
        send("setUpdate", channel, version, url);
    }

    @Override
    public boolean sendSimpleCommand(int chn) {
        return send("getDevSwitch", chn);
    }

    /** First argument: the sensor slot. */
    @Override
    public boolean sendCommandWithIndex(int slot, int sensorType) {
        return send("setPrepareNewIotSensor", 0, slot, sensorType);
    }

    @Override
    public boolean sendCommandWithTwoIndexes(int chn, int enable, int level) {
        return send("setAudioDetect", chn, enable, level);
    }

    @Override
    public boolean sendCommandWithCoordinates(int chn, int mode, int unit, double upper, double lower) {
        return send("setDevTemperature", chn, mode, unit, upper, lower);
    }

    @Override
    public boolean sendCommandWithFourInts(int chn, int sound, int light, int seconds) {
        return send("setSoundLightAlarm", chn, sound, light, seconds);
    }

    @Override
    public boolean sendCommandWithFlags(int chn, int startHour, int startMinute, int endHour, int endMinute, boolean[] days) {
        return send("setLightTimeInfo", chn, startHour, startMinute, endHour, endMinute, days);
    }

    @Override
    public boolean sendCommandWithText(int chn, int time, int mode, int length, String subId) {
        return send("playbackControl", chn, time, mode, length, subId);
    }

    @Override
    public boolean sendCommandWithDefaultName(int chn, int seq) {
        return send("getFileForMonth", chn, seq);
    }

    @Override
    public boolean sendCommandWithName(int chn, int seq, String subId) {
        return send("getFileForMonth", chn, seq);
    }

    @Override
    public boolean sendCommandWithNameAndValue(int chn, int faceId, String path, int status) {
        return send("setFaceBack", chn, faceId, path, status);
    }

    /** First two arguments: sensor slot and pairing mode (or task flag and sensor type). */
    @Override
    public boolean sendCommandWithNameAndRange(int slot, int mode, String sensorId, int sensorType, int state) {
        return send("setIotSensorState", 0, slot, mode, sensorId, sensorType, state);
    }

    @Override
    public boolean sendCommandWithNamePair(int chn, int fileType, String day, int count, String lastName, int direction) {
        return send("getFileForDay", chn, fileType, day, count, lastName, direction);
    }

    @Override
    public boolean sendCommandWithString(int chn, int seq, String time) {
        return send("getRefreshRecordList", chn, seq, time);
    }

    @Override
    public boolean sendCommandWithTwoStrings(int chn, int seq, String subId, String time) {
        return send("getRefreshRecordList", chn, seq, time);
    }

    @Override
    public boolean sendCommandWithStringPair(int chn, int seq, String start, String end) {
        return send("getAllRecordList", chn, seq, start, end);
    }

    @Override
    public boolean sendCommandWithStringTriple(int chn, int seq, String subId, String start, String end) {
        return send("getAllRecordList", chn, seq, start, end);
    }

    @Override
    public boolean sendTimeZoneCommand(int chn, long timestamp, NtpConfig ntpConfig) {
        return send("resetDevTime", chn, timestamp, ntpConfig);
    }

    @Override
    public boolean sendStringCommand(int chn, String password) {
        return send("setStreamPsw", chn, password);
    }

    /** First argument: the sensor slot. */
    @Override
    public boolean sendStringCommandWithValue(int slot, String sensorId, int sensorType) {
        return send("addNewIotSensor", 0, slot, sensorId, sensorType);
    }

    @Override
    public boolean sendStringCommandWithRange(int chn, String relation, int day, int skip, int limit) {
        return send("aiGetEveryBody", chn, relation, day, skip, limit);
    }

    @Override
    public boolean sendStringCommandWithTwoStrings(int chn, String oldPassword, String newPassword) {
        return send("modifyStreamPsw", chn, oldPassword, newPassword);
    }

    @Override
    public boolean sendStringCommandWithPairAndRange(int chn, String ssid, String password, int start, int end) {
        return send("setWifiInfo", chn, ssid, password);
    }

    @Override
    public boolean sendLongStringCommand(int chn, String url, String name, String relation, int age, int faceId,
                                         int sex, int family) {
        return send("storeFaceImage", chn, url, name, relation, age, faceId, sex, family);
    }

    @Override
    public boolean sendListCommand(int chn, List<String> fileNames) {
        return send("deleteFileFromDev", chn, fileNames);
    }

    @Override
    public boolean sendLongArrayCommand(int chn, long[] times) {
        return send("deleteDeviceRecordFileByTime", chn, times);
    }

    @Override
    public boolean stopSimpleCommand(int chn) {
        return send("stopPlayback", chn);
    }

    @Override
    public boolean stopCommandWithIndex(int chn, int on) {
        return send("setCryAlarmInfo", chn, on);
    }

    @Override
    public boolean stopCommandWithTwoIndexes(int chn, int auto, int dayNight) {
        return send("setDevNightSwitch", chn, auto, dayNight);
    }

    @Override
    public boolean stopCommandWithFlags(int chn, int enable, int sensitivity, int detectType, int rows, boolean[] areas) {
        return send("setMotionDetect", chn, enable, sensitivity, areas);
    }

    /** Asks the camera to report all its sensors again; the reply is getIotSensorState. */
    @Override
    public boolean stopCommandWithName(int slot, int number, String name) {
        return send("getIotSensorState", 0, 0, "");
    }

    @Override
    public boolean stopCommandWithSingleName(int chn, int seq, String time) {
        return send("getRefreshOldestTime", chn, seq, time);
    }

    @Override
    public boolean stopCommandWithNamePair(int chn, int seq, String subId, String time) {
        return send("getRefreshOldestTime", chn, seq, time);
    }

    @Override
    public boolean stopCommandWithStringPair(int chn, int seq, String start, String end) {
        return send("getAllAlarmList", chn, seq, start, end);
    }

    @Override
    public boolean stopCommandWithStringTriple(int chn, int seq, String subId, String start, String end) {
        return send("getAllAlarmList", chn, seq, start, end);
    }

    /** First argument: the sensor slot. */
    @Override
    public boolean stopStringCommand(int slot, String sensorId) {
        return send("deleteIotSensor", 0, sensorId);
    }

    /** Sends the switch command named by name (setPirDetect ... setDevRecord) with its value. */
    @Override
    public boolean stopStringCommandWithValue(int chn, String name, int value) {
        return send(name, chn, value);
    }

    @Override
    public boolean stopStringCommandWithTwoStrings(int chn, String version, String url) {
        return send("setUpdate", chn, version, url);
    }

    @Override
    public boolean queryCommand(int chn) {
        return send("formatDevSdCard", chn);
    }

    @Override
    public boolean queryCommandWithIndex(int chn, int frequency) {
        return send("setDevNtscPal", chn, frequency);
    }

    /** First argument: the scene task flag. */
    @Override
    public boolean queryCommandWithDefaultName(int taskFlag, int sensorType) {
        return send("getIotSensorState", 0, sensorType, "");
    }

    @Override
    public boolean queryCommandWithName(int taskFlag, int sensorType, String sensorId) {
        return send("getIotSensorState", 0, sensorType, sensorId);
    }

    @Override
    public boolean queryStringCommandWithValue(int chn, String name, int value) {
        return send("queryStringCommandWithValue", chn, name, value);
    }

    /** Argument: the sensor slot; pairing a sensor of any type (0). */
    @Override
    public boolean enableCommand(int slot) {
        return send("setPrepareNewIotSensor", 0, slot, 0);
    }

    @Override
    public boolean enableCommandWithIndex(int chn, int ringNo) {
        return send("setDevRing", chn, ringNo);
    }

    @Override
    public boolean toggleCommand(int chn) {
        return send("getCryAlarmInfo", chn);
    }

    @Override
    public boolean toggleCommandWithIndex(int chn, int loop) {
        return send("playDevRing", chn, loop);
    }

    @Override
    public boolean resetCommand(int chn) {
        return send("getDevParamInfo", chn);
    }

    @Override
    public boolean resetCommandWithIndex(int chn, int seconds) {
        return send("setPushAlarmInterval", chn, seconds);
    }

    @Override
    public boolean pauseCommand(int chn) {
        return send("getDevInfo", chn);
    }

    @Override
    public boolean pauseCommandWithIndex(int chn, int state) {
        return send("setSceneTaskState", chn, state);
    }

    @Override
    public boolean startCommand(int chn) {
        return send("aiGetRelationList", chn);
    }

    @Override
    public boolean stopAllCommand(int chn) {
        return send("cancelUpdate", chn);
    }

    @Override
    public boolean updateCommand(int chn) {
        return send("getDevTemperature", chn);
    }

    @Override
    public boolean fetchCommand(int chn) {
        return send("getAudioDetect", chn);
    }

    @Override
    public boolean configureCommand(int chn) {
        return send("getDevNightSwitch", chn);
    }

    @Override
    public boolean saveCommand(int chn) {
        return send("getDevRing", chn);
    }

    @Override
    public boolean loadCommand(int chn) {
        return send("getSoundLightAlarm", chn);
    }

    @Override
    public boolean deleteCommand(int chn) {
        return send("stopDevRing", chn);
    }

    @Override
    public boolean renameCommand(int chn) {
        return send("getPushAlarmInterval", chn);
    }

    @Override
    public boolean scanCommand(int chn) {
        return send("getDevWifiList", chn);
    }

    /** Argument: the sensor slot being paired. */
    @Override
    public boolean upgradeCommand(int slot) {
        return send("setCheckNewIotSensor", 0, slot);
    }

    @Override
    public boolean rebootCommand(int chn) {
        return send("reboot", chn);
    }

    @Override
    public boolean formatCommand(int chn) {
        return send("getLightTimeInfo", chn);
    }

    @Override
    public boolean calibrateCommand(int chn) {
        return send("getMotionDetect", chn);
    }

    /** Argument: the siren state (0 silences it). */
    @Override
    public boolean testCommand(int state) {
        return send("setSpeakerStatus", 0, state);
    }

    @Override
    public boolean syncCommand(int chn) {
        return send("getTimeInfo", chn);
    }
}
