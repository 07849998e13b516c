/*
 * Keeps the ordered list of music entries for one device, tracks which entry is selected and uses
 * the device module to read, save, play and stop its ring. loadMusicList builds the list from
 * three parallel resource arrays, shows it, then asks the device for its current ring. onDevEvent
 * handles that reply and the replies to later saves. selectedIndex is the row marked Selected on
 * screen, and ringIndex is the row the device last reported or accepted. Both are positions in
 * musicList and start at 0.
 */
package com.zaldefen.ulifeplus.ui.setting.music;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetDevRingResult;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BasePresenter;
import com.zaldefen.ulifeplus.device.DeviceManager;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ulife.zaldefen.com.loglib.Logger;

public class SoothingMusicPresenter extends BasePresenter<SoothingMusicView> implements SoothingMusicPresenterContract {
    public Device device;

    /**
     * Keys of each entry map: the display name, the selected flag, the raw resource id and the
     * device ring number.
     */
    public enum PlayItemKey {
        MusicName, Selected, PlayRawId, RingNo
    }


    /**
     * Position of the device's ring in musicList. It stays 0 until a getDevRing reply matches an
     * entry or a save completes.
     */
    private int ringIndex = 0;
    private int selectedIndex = 0;
    private List<Map<PlayItemKey, Object>> musicList = new ArrayList<>();

    @Override
    public void OnPlatformEvent(PlatResult result) {

    }


    /**
     * Only logs the name of the music at the given position.
     *
     * @param rawPosition position in musicList
     */
    public void playMusic(int rawPosition) {
        String musicName = (String) musicList.get(rawPosition).get(PlayItemKey.MusicName);
        Logger.log("SoothingMusicPresenter", "playMusic >>> musicName=" + musicName);
    }


    public void startLoopPlay(int loopplay) {
        mDevModule.playDevRing(0, loopplay);
    }

    public List<Map<PlayItemKey, Object>> getMusicList() {
        return musicList;
    }

    /**
     * Moves the single Selected flag. With selectedIndex 0 and a tap on row 2, row 0 is cleared,
     * row 2 is set, both rows are redrawn and selectedIndex becomes 2. Tapping the current row
     * changes nothing. Both positions must be valid indexes in the list.
     */
    public void selectMusic(int selectedPosition) {
        if (selectedIndex == selectedPosition)
            return;


        musicList.get(selectedIndex).put(PlayItemKey.Selected, false);
        musicList.get(selectedPosition).put(PlayItemKey.Selected, true);

        mView.refreshItem(selectedIndex);
        mView.refreshItem(selectedPosition);

        selectedIndex = selectedPosition;
    }


    public void loadMusicList() {
        device = DeviceManager.getInstance().findDevice(mDeviceId);
        // The three arrays are read together by index. The loop runs over the ring numbers, so the
        // other two arrays must be at least as long. getIdentifier returns 0 when no raw resource
        // has the given name.
        int[] ADusrCmdType = mActivity.getResources().getIntArray(R.array.soothing_music_ring_no);
        String[] strAry1 = mActivity.getResources().getStringArray(R.array.soothing_music_play_raw_id);
        String[] strAry2 = mActivity.getResources().getStringArray(R.array.soothing_music_list);
        for (int i = 0; ADusrCmdType != null && i < ADusrCmdType.length; i++) {
            int ringNo = ADusrCmdType[i];
            int playRawId = mActivity.getResources().getIdentifier(strAry1[i], "raw", mActivity.getPackageName());
            String musicName = strAry2[i];
            Logger.log("SoothingMusicPresenter", "loadDataList >>> musicName=" + musicName + "  >>> playRawId=" + playRawId + "  >>> ringNo=" + ringNo);
            Map<PlayItemKey, Object> map = new HashMap<>();
            map.put(PlayItemKey.MusicName, musicName);
            map.put(PlayItemKey.RingNo, ringNo);
            map.put(PlayItemKey.Selected, false);
            map.put(PlayItemKey.PlayRawId, playRawId);
            // Entries are appended, so each call adds to any entries already loaded.
            musicList.add(map);
        }
        mView.showMusicList(musicList);
        // No entry is selected yet; the selection comes from the getDevRing reply handled in
        // onDevEvent.
        mDevModule.getDevRing(0);

    }


    public void release() {

    }



    /**
     * 将选择的闹铃编号保存到机器上
     */
    public void saveSelectedMusic() {
        showLoaing();
        // Reads the ring number of the current selection, so selectMusic must come first. The
        // reply arrives in onDevEvent as setDevRing, which dismisses the loading indicator.
        int ringNo = (int) musicList.get(selectedIndex).get(PlayItemKey.RingNo);
        Logger.log("SoothingMusicPresenter", "saveData >>> ringNo=" + ringNo);
        mDevModule.setDevRing(0, ringNo);
    }


    public void stopMusic() {
        mDevModule.stopDevRing(0);
    }

    @Override
    public void onDevEvent(String uDID, DevResult result) {
        if (result.getDevCmd() == DevResult.DevCmd.getDevRing) {
            dismissLoading();
            int code = result.getResponseCode();
            if (code == 0) {
                GetDevRingResult getDevRingResult = (GetDevRingResult) result;
                Logger.log("SoothingMusicPresenter", "onDevEvent >>> result.getRingSrcNo()=" + getDevRingResult.getRingSrcNo());
                // Takes the first entry whose ring number matches. Ring numbers 5, 7, 9 and a
                // reported 7 give ringIndex 1. With no match, ringIndex keeps its value.
                for (int i = 0; i < musicList.size(); i++) {
                    int ringNo = (int) musicList.get(i).get(PlayItemKey.RingNo);
                    if (ringNo == getDevRingResult.getRingSrcNo()) {
                        ringIndex = i;
                        break;
                    }
                }
            } else {
                ToastUtil.showIconToast(mActivity, R.drawable.ic_set_failed, ErrorMessages.getMessage(code), R.dimen.w_22px);
            }
            // Runs after both success and failure, moving the Selected flag from selectedIndex to
            // ringIndex and redrawing both rows.
            musicList.get(selectedIndex).put(PlayItemKey.Selected, false);
            mView.refreshItem(selectedIndex);
            musicList.get(ringIndex).put(PlayItemKey.Selected, true);
            selectedIndex = ringIndex;
            mView.refreshItem(selectedIndex);
        } else if (result.getDevCmd() == DevResult.DevCmd.setDevRing) {
            dismissLoading();
            // ringIndex takes the current selection even when the save fails; on success, loop
            // play is started with 0.
            ringIndex = selectedIndex;
            if (result.getResponseCode() == 0) {
                ToastUtil.showIconToast(mActivity, R.drawable.ic_set_success, mActivity.getString(R.string.save_success), R.dimen.w_22px);
                startLoopPlay(0);
            } else {
                ToastUtil.showIconToast(mActivity, R.drawable.ic_set_failed, mActivity.getString(R.string.set_failed), R.dimen.w_22px);
            }

        }
    }


}
