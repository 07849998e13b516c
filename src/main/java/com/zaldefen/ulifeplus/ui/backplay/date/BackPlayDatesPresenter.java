/*
 * Loads the recording days of one device and hands them to BackPlayDatesView. loadDates shows a
 * loading state and sends the device command. The reply arrives later in onDevEvent, which ends
 * the loading state and turns the response code into a date list, a toast or the no-card view.
 * mDevModule, mView and mActivity are inherited from BasePresenter.
 */
package com.zaldefen.ulifeplus.ui.backplay.date;

import app.device.session.record.data.FileForMonth.CloudRecordInfo;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetFileForMonthResult;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BasePresenter;
import com.zaldefen.ulifeplus.util.DateUtils;
import com.zaldefen.ulifeplus.util.ErrorMessages;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class BackPlayDatesPresenter extends BasePresenter<BackPlayDatesView> implements BackPlayDatesPresenterContract {

    @Override
    public void OnPlatformEvent(PlatResult result) {
    }

    /**
     * 加载日期
     */
    public void loadDates() {
        showLoaing();
        // Without a device module no request can be sent, so the screen shows a message and
        // closes.
        if (null != mDevModule) {
            mDevModule.sendCommandWithName(0, 0, "");
        } else {
            showToast("no this device");
            mActivity.finish();
        }
    }

    @Override
    public void onDevEvent(String deviceId, DevResult result) {
        // Only getFileForMonth replies are handled, and other commands leave the loading state as
        // it is.
        switch (result.getDevCmd()) {
            case getFileForMonth:
                dismissLoading();
                handleFileForMonthResult(result);
                break;
            default:
                break;
        }
    }

    private void handleFileForMonthResult(DevResult result) {
        if (result == null) return;
        switch (result.getResponseCode()) {
            case 0:
                GetFileForMonthResult getFileForMonthResult = (GetFileForMonthResult) result;
                if (getFileForMonthResult == null) return;
                final List<CloudRecordInfo> fileOfAllDates = getFileForMonthResult.fileForMoth.days;
                // Sorting and filtering both change the result's own list in place, and that same
                // list becomes the adapter's data.
                Collections.sort(fileOfAllDates, new DescendingDateComparator());
                // drop dates without any file
                Iterator<CloudRecordInfo> it = fileOfAllDates.iterator();
                while (it.hasNext()) {
                    CloudRecordInfo itItem = it.next();
                    if (itItem.fileCount < 1) {
                        it.remove();
                    }
                }

                mView.showDates(fileOfAllDates);
                break;
            // Code 1 shows the raw result text. Codes 2 and 3 have fixed handling, and any other
            // code looks up its message in ErrorMessages.
            case 1:
                showToast(result.toString());
                break;
            case 2: // no data
                showToast(mActivity.getString(R.string.no_data));
                break;
            case 3: // no tf
                mView.showNoTf();
                break;
            default:
                showToast(ErrorMessages.getMessage(result.getResponseCode()));
                break;
        }
    }

    /**
     * Orders days newest first by parsing each date as yyyyMMdd. It returns -1 when the first day
     * is later and 1 in every other case, including equal days.
     */
    class DescendingDateComparator implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            CloudRecordInfo detailsInfo1 = (CloudRecordInfo) o1;
            CloudRecordInfo detailsInfo2 = (CloudRecordInfo) o2;
            Date date1 = DateUtils.parseDate(detailsInfo1.date, new SimpleDateFormat("yyyyMMdd"));
            Date date2 = DateUtils.parseDate(detailsInfo2.date, new SimpleDateFormat("yyyyMMdd"));
            if (date1.after(date2)) {
                return -1;
            } else {
                return 1;
            }
        }
    }
}
