// Stand-in for the camera SDK's per-device connection, as Device.getConnection() hands it out.
package app.sdk.device.session.connection;

import java.util.List;

import app.core.sdk.device.model.NtpConfig;
import app.device.session.listener.EventListener;
import app.device.session.listener.StreamListener;
import app.device.session.type.ConnType;

/**
 * Every command answers later as a DevResult on the event listeners; the boolean only says the
 * command was queued. The int first argument of the generic command forms is the channel unless
 * DeviceConnectionImpl says otherwise.
 */
public interface BaseDevice {
    String getDeviceId();

    void setPlatDevOnline(boolean online);

    boolean isConnected();

    boolean reconnect(int streamChn);

    void disconnect();

    void release();

    void setActive(boolean active);

    void setConnType(ConnType connType);

    void setConnectStatus(int connStatus);

    void setPushEnabled(boolean isPushEnabled);

    void onCleared();

    void addEventListener(EventListener listener);

    void removeEventListener(EventListener listener);

    void removeStreamListener(StreamListener listener);

    boolean startVideo(int channelId, int streamType, String password, int volume, int resetBuf, StreamListener listener);

    boolean startStream(int channelId, String password, int volume, int resetBuf, StreamListener listener);

    boolean stopVideo(int channelId, StreamListener listener);

    boolean stopStream(int channelId, int streamType, StreamListener listener);

    boolean pauseRecvStream(int chnId, boolean isPause);

    boolean setStreamQuality(int streamChn, int quality);

    boolean hasStream(int channel, int streamType);

    void requestStream(int channel);

    void refreshStatus(int channel);

    void playTfRecord(int channel, int startTime, int play, int speed, String subId);

    void stopTfRecPlay(int channel);

    void startAudio(int channel);

    void stopAudio(int channel);

    boolean startTalk(int chnId);

    boolean stopTalk(int chnId);

    boolean pauseTalk(int chnId);

    boolean resumeTalk(int chnId);

    boolean sendTalkData(int streamId, byte[] bytes, int len);

    boolean sendSpeakFileDefault(int id, String filePath);

    boolean sendLocalStoreCfg(int storeMode, int reserved, int timeZone, int storeTime, String deviceId);

    boolean stopLocalStore(int streamChn);

    boolean downloadFile(int streamId, String sourcePath, String localPath);

    boolean cancelDownload(int id);

    void getDevCapability(int channel);

    void getDevSwitch(int channel);

    void setDevSwitch(int channel, int on);

    void getDevTemperature(int channel);

    void getBatteryLevel(int channel);

    void getNetlinkSignal(int channel);

    void getSoundLightStatus(int channel);

    void ptzControl(int channel, int direction);

    void playLullaby(int channel, int ringNo);

    void stopLullaby(int channel);

    void startUpgrade(int channel, String version, String url);

    boolean sendSimpleCommand(int cmdCode);

    boolean sendCommandWithIndex(int cmdCode, int index);

    boolean sendCommandWithTwoIndexes(int cmdCode, int index1, int index2);

    boolean sendCommandWithCoordinates(int cmdCode, int index, int millisecond, double x, double y);

    boolean sendCommandWithFourInts(int cmdCode, int index1, int index2, int milliseconds);

    boolean sendCommandWithFlags(int cmdCode, int index1, int index2, int index3, int milliseconds, boolean[] flags);

    boolean sendCommandWithText(int cmdCode, int index1, int index2, int milliseconds, String text);

    boolean sendCommandWithDefaultName(int cmdCode, int index);

    boolean sendCommandWithName(int cmdCode, int index, String name);

    boolean sendCommandWithNameAndValue(int cmdCode, int index, String name, int value);

    boolean sendCommandWithNameAndRange(int cmdCode, int index, String name, int start, int end);

    boolean sendCommandWithNamePair(int cmdCode, int index1, String name1, int index2, String name2, int index3);

    boolean sendCommandWithString(int cmdCode, int index, String string);

    boolean sendCommandWithTwoStrings(int cmdCode, int index, String string1, String string2);

    boolean sendCommandWithStringPair(int cmdCode, int index, String string1, String string2);

    boolean sendCommandWithStringTriple(int cmdCode, int index, String string1, String string2, String string3);

    boolean sendTimeZoneCommand(int cmdCode, long timestamp, NtpConfig ntpConfig);

    boolean sendStringCommand(int cmdCode, String string1);

    boolean sendStringCommandWithValue(int cmdCode, String string1, int value);

    boolean sendStringCommandWithRange(int cmdCode, String string1, int start, int end, int index);

    boolean sendStringCommandWithTwoStrings(int cmdCode, String string1, String string2);

    boolean sendStringCommandWithPairAndRange(int cmdCode, String string1, String string2, int start, int end);

    boolean sendLongStringCommand(int cmdCode, String string1, String string2, String string3, int start, int end, int milliseconds, int count);

    boolean sendListCommand(int cmdCode, List<String> stringList);

    boolean sendLongArrayCommand(int cmdCode, long[] longArray);

    boolean stopSimpleCommand(int cmdCode);

    boolean stopCommandWithIndex(int cmdCode, int index);

    boolean stopCommandWithTwoIndexes(int cmdCode, int index1, int index2);

    boolean stopCommandWithFlags(int cmdCode, int index1, int index2, int index3, int milliseconds, boolean[] flags);

    boolean stopCommandWithName(int cmdCode, int index, String name);

    boolean stopCommandWithSingleName(int cmdCode, int index, String name);

    boolean stopCommandWithNamePair(int cmdCode, int index, String name1, String name2);

    boolean stopCommandWithStringPair(int cmdCode, int index, String string1, String string2);

    boolean stopCommandWithStringTriple(int cmdCode, int index, String string1, String string2, String string3);

    boolean stopStringCommand(int cmdCode, String string);

    boolean stopStringCommandWithValue(int cmdCode, String string, int value);

    boolean stopStringCommandWithTwoStrings(int cmdCode, String string1, String string2);

    boolean queryCommand(int cmdCode);

    boolean queryCommandWithIndex(int cmdCode, int index);

    boolean queryCommandWithDefaultName(int cmdCode, int index);

    boolean queryCommandWithName(int cmdCode, int index, String name);

    boolean queryStringCommandWithValue(int cmdCode, String string, int value);

    boolean enableCommand(int cmdCode);

    boolean enableCommandWithIndex(int cmdCode, int index);

    boolean toggleCommand(int cmdCode);

    boolean toggleCommandWithIndex(int cmdCode, int index);

    boolean resetCommand(int cmdCode);

    boolean resetCommandWithIndex(int cmdCode, int index);

    boolean pauseCommand(int cmdCode);

    boolean pauseCommandWithIndex(int cmdCode, int index);

    boolean startCommand(int cmdCode);

    boolean stopAllCommand(int cmdCode);

    boolean updateCommand(int cmdCode);

    boolean fetchCommand(int cmdCode);

    boolean configureCommand(int cmdCode);

    boolean saveCommand(int cmdCode);

    boolean loadCommand(int cmdCode);

    boolean deleteCommand(int cmdCode);

    boolean renameCommand(int cmdCode);

    boolean scanCommand(int cmdCode);

    boolean upgradeCommand(int cmdCode);

    boolean rebootCommand(int cmdCode);

    boolean formatCommand(int cmdCode);

    boolean calibrateCommand(int cmdCode);

    boolean testCommand(int cmdCode);

    boolean syncCommand(int cmdCode);
}
