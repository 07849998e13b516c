// Stand-in for the camera SDK's device result: one reply from a device, built by ResultFactory from the event's JSON body.
package com.obravia.platform.device.result;

public class DevResult {

    /** Device commands; code is the event type (resType) the device session reports for the reply. */
    public enum DevCmd {
        connect(1, ConnectResult.class), startVideo(2), stopVideo(3), closeConnect(4), startTalk(9), sendSpeakFile(10),
        stopTalk(11), sendTalkData(12), setStreamQuality(13), setClientType(14), download(15, DownloadResult.class),
        cancelDownloadFile(16), getAlarm(17, GetAlarmResult.class), getDevCapability(18, GetDevCapabilityResult.class),
        getDevInfo(19, GetDevInfoResult.class), getDevSwitch(20, GetDevSwitchResult.class), setDevSwitch(21),
        getDevTemperature(22, GetTempResult.class), setDevTemperature(23, SetTemperatureResult.class),
        getBatteryLevel(24, GetBatteryLevelResult.class), getNetlinkSignal(25, GetNetlinkSignalResult.class),
        getSoundLightAlarm(26, GetSoundLightAlarmResult.class), setSoundLightAlarm(27),
        getDevNightSwitch(28, GetDevNightSwitchResult.class), setDevNightSwitch(29),
        getAudioDetect(30, GetAudioDetectResult.class), setAudioDetect(31),
        getMotionDetect(32, GetMotionDetectResult.class), setMotionDetect(33),
        getLightTimeInfo(34, GetLightTimeInfoResult.class), setLightTimeInfo(35), getLightTime(36), getLightState(37),
        getDevRing(38, GetDevRingResult.class), setDevRing(39), getCryAlarmInfo(40, GetCryAlarmInfoResult.class),
        setCryAlarmInfo(41), getPushAlarmInterval(42, GetPushAlarmIntervalResult.class), setPushAlarmInterval(43),
        getTimeInfo(44, GetTimeInfoResult.class), resetDevTime(45, ResetDevTimeResult.class),
        getDevWifiList(46, GetDevWifiListResult.class), setWifiInfo(47), setStreamPsw(48), modifyStreamPsw(49),
        setDevNtscPal(50), setUpdate(51, SetUpdateResult.class), cancelUpdate(52),
        formatDevSdCard(53, FormatDevSdResult.class), getDevParamInfo(54, GetDevParamInfoResult.class),
        setPirDetect(55), setDevMicSwitch(56), setDevLedSwitch(57), setVideoMode(58), setDevRecord(59),
        getFileForMonth(60, GetFileForMonthResult.class), getFileForDay(61, GetFileForDayResult.class),
        deleteFileFromDev(62), getAllRecordList(63, GetAllRecordListResult.class),
        getAllAlarmList(64, GetAllAlarmListResult.class), getRefreshRecordList(65, GetRefreshRecordListResult.class),
        getRefreshAlarmRecordList(66, GetRefreshAlarmRecordListResult.class),
        getRefreshOldestTime(67, GetRefreshOldestTimeResult.class), deleteDeviceRecordFileByTime(68),
        setLocalStoreStop(69), getIotSensorState(70, GetIotSensorStateResult.class), setIotSensorState(71),
        setPrepareNewIotSensor(72), setCheckNewIotSensor(73, SetCheckNewIotSensorResult.class),
        addNewIotSensor(74, AddNewIotSensorResult.class), deleteIotSensor(75),
        pairIotStrobeSiren(76, PairIotStrobeSirenResult.class), aiGetRelationList(77, AiGetRelationListResult.class),
        aiGetEveryBody(78, AiGetEveryBodyResult.class), aiDeleteFace(79),
        setLocalStoreCfg(135, SetLocalStoreCfgResult.class);

        public final int code;
        final Class<? extends DevResult> resultClass;

        DevCmd(int code) {
            this(code, DevResult.class);
        }

        DevCmd(int code, Class<? extends DevResult> resultClass) {
            this.code = code;
            this.resultClass = resultClass;
        }

        public static DevCmd fromCode(int code) {
            for (DevCmd cmd : values()) {
                if (cmd.code == code) {
                    return cmd;
                }
            }
            return null;
        }

        public Class<? extends DevResult> getResultClass() {
            return resultClass;
        }
    }

    protected transient DevCmd devCmd;
    protected transient int streamChn;
    protected transient int responseCode;
    protected transient int eventType;

    /** Sets what every result carries besides its body. */
    public DevResult init(DevCmd devCmd, int streamChn, int responseCode) {
        this.devCmd = devCmd;
        this.streamChn = streamChn;
        this.responseCode = responseCode;
        this.eventType = devCmd.code;
        return this;
    }

    public DevCmd getDevCmd() {
        return devCmd;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public int getEventType() {
        return eventType;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{cmd=" + devCmd + ", chn=" + streamChn + ", code=" + responseCode + "}";
    }
}
