/*
 * Operations the presenter calls on the temperature settings screen: it reads both limit strings
 * and pushes the title, label list, selection and limits.
 */
package com.zaldefen.ulifeplus.ui.setting.temp;

import app.device.session.core.model.DeviceTempInfo;

import java.util.List;

interface TempSettingView {
    String getUpperTempLimit();

    void showTempInfo(DeviceTempInfo deviceTempInfo);

    void setTempLimits(String str, String str2);

    void showTempList(List<String> list);

    String getLowerTempLimit();

    void setSelectedIndex(int i);

    void setTitle(String str);
}
