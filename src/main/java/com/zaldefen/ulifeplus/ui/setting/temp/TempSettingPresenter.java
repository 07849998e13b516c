/*
 * Presenter that holds the temperature limits for TempSettingActivity and exchanges them with the
 * device through mDevModule. Built-in defaults are used until a getDevTemperature reply with code
 * 0 fills currentSettings. Unit changes convert the displayed texts and push them back through
 * setTempLimits. Saving parses the texts, fills both unit fields of the chosen settings object and
 * sends it. Replies arrive in onDevEvent, which dismisses the loading shown by requestTemp and
 * saveTempSettings.
 */
package com.zaldefen.ulifeplus.ui.setting.temp;

import app.device.session.config.ConfigProvider;
import app.device.session.core.model.DeviceTempInfo;

import android.text.TextUtils;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetTempResult;
import com.obravia.platform.device.result.SetTemperatureResult;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class TempSettingPresenter extends BasePresenter<TempSettingView> implements TempSettingViewContract {
   List<String> unitLabels = new ArrayList<>();
   /**
    * Stays null until a successful device read. saveTempSettings edits whichever object it picks
    * in place, including the defaults.
    */
   private DeviceTempInfo currentSettings;
   private DeviceTempInfo defaultSettings = new DeviceTempInfo();

   /**
    * 50 °C pairs with 122 °F (50 × 1.8 + 32), and −10 °C pairs with 14 °F (−18 + 32).
    */
   public TempSettingPresenter() {
      defaultSettings.mode = 0;
      defaultSettings.unit = 0;
      defaultSettings.upperCelsius = 50;
      defaultSettings.upperFahrenheit = 122;
      defaultSettings.lowerCelsius = -10;
      defaultSettings.lowerFahrenheit = 14;
      defaultSettings.upperRaw = 50.0;
      defaultSettings.lowerRaw = -10.0;

   }

   /**
    * Inclusive at both ends: for example, (1, 3, "C") gives "1C", "2C", "3C". The list is empty
    * when start exceeds end.
    */
   final List<String> buildRange(int start, int end, String suffix) {
      List<String> list = new ArrayList<>();

      for (int value = start; value <= end; value++) {
         list.add(String.valueOf(value) + suffix);
      }

      return list;
   }

   /**
    * Null or empty text gives 0. Otherwise every character except digits and '-' is dropped, so
    * "-10°C" becomes -10. Text left with no digit, or with '-' after a digit, makes
    * Integer.parseInt throw NumberFormatException.
    */
   int parseTemp(String str) {
      if (TextUtils.isEmpty(str))
         return 0;
      String number = Pattern
            .compile("[^-0-9]")
            .matcher(str).replaceAll("")
            .trim();
      return Integer.parseInt(number);
   }

   /**
    * Math.round rounds half up: for example, 77 gives 45 / 1.8 = 25, and 75 gives 23.9, returned
    * as 24.
    */
   private long toCelsius(double fahrenheit) {
      return Math.round((fahrenheit - 32.0) / 1.8);
   }

   private long toFahrenheit(double celsius) {
      return Math.round(celsius * 1.8 + 32.0);
   }

   /**
    * Callers pass the unit radio id first and the limit radio id second, but TempListBuildTask
    * receives them in the opposite order, limit id first.
    */
   public void submitTempLimit(int checkedId, int checkedId2, String text) {
      ConfigProvider.getConfig().execute(new TempListBuildTask(this, checkedId2, checkedId, text));
   }

   /**
    * The texts are treated as being in the other unit, so switching to Celsius turns "122°F" into
    * 50 plus the centigrade string. Empty text falls back to the default in the new unit, and any
    * id other than the Celsius button takes the Fahrenheit branch.
    */
   public void updateDisplayedLimits(int unitId, String upperText, String lowerText) {
      String displayUpper;
      String displayLower;
      String unit;
      if (unitId == R.id.radioBtn_temp_c) {
         unit = mActivity.getString(R.string.temp_setting_centigrade);
         String upperC = TextUtils.isEmpty(upperText)
                 ? String.valueOf(defaultSettings.upperCelsius)
                 : String.valueOf(Math.round(toCelsius(parseTemp(upperText))));
         String lowerC = TextUtils.isEmpty(lowerText)
                 ? String.valueOf(defaultSettings.lowerCelsius)
                 : String.valueOf(Math.round(toCelsius(parseTemp(lowerText))));
         displayUpper = upperC + unit;
         displayLower = lowerC + unit;
      } else {
         unit = mActivity.getString(R.string.temp_setting_degrees_F);
         String upperF = TextUtils.isEmpty(upperText)
                 ? String.valueOf(defaultSettings.upperFahrenheit)
                 : String.valueOf(Math.round(toFahrenheit(parseTemp(upperText))));
         String lowerF = TextUtils.isEmpty(lowerText)
                 ? String.valueOf(defaultSettings.lowerFahrenheit)
                 : String.valueOf(Math.round(toFahrenheit(parseTemp(lowerText))));
         displayUpper = upperF + unit;
         displayLower = lowerF + unit;
      }
      mView.setTempLimits(displayUpper, displayLower);
   }

   /**
    * Raw values keep the numbers as typed in the chosen unit, and the other unit is derived; for
    * example, 95 °F stores 35 °C. An id matching neither button leaves unit and per-unit values
    * unchanged but still updates raw values and mode. The send's boolean is returned, and the
    * outcome arrives in onDevEvent.
    */
   public boolean saveTempSettings(int unitId, boolean isUpperEnabled, boolean isLowerEnabled, String upperText, String lowerText) {
      showLoaing();
      DeviceTempInfo tempInfo = currentSettings != null ? currentSettings : defaultSettings;
      // Mode: 3 = both limits, 1 = upper only, 2 = lower only, 0 = none
      int mode = isUpperEnabled && isLowerEnabled ? 3 : (isUpperEnabled && !isLowerEnabled ? 1 : (!isUpperEnabled && isLowerEnabled ? 2 : 0));
      int upperValue = parseTemp(upperText);
      int lowerValue = parseTemp(lowerText);
      tempInfo.upperRaw = upperValue;
      tempInfo.lowerRaw = lowerValue;
      switch (unitId) {
         case R.id.radioBtn_temp_c:
            tempInfo.unit = 0;
            tempInfo.upperCelsius = upperValue;
            tempInfo.lowerCelsius = lowerValue;
            tempInfo.upperFahrenheit = (int) toFahrenheit((double) upperValue);
            tempInfo.lowerFahrenheit = (int) toFahrenheit((double) lowerValue);
            break;
         case R.id.radioBtn_temp_f:
            tempInfo.unit = 1;
            tempInfo.upperFahrenheit = upperValue;
            tempInfo.lowerFahrenheit = lowerValue;
            tempInfo.upperCelsius = (int) toCelsius((double) upperValue);
            tempInfo.lowerCelsius = (int) toCelsius((double) lowerValue);
            break;
      }
      tempInfo.mode = mode;

      return mDevModule.sendCommandWithCoordinates(0, tempInfo.mode, tempInfo.unit, tempInfo.upperRaw, tempInfo.lowerRaw);
   }

   @Override
   public void OnPlatformEvent(PlatResult result) {

   }


   /**
    * Only starts the request; the reply is handled in onDevEvent.
    */
   public boolean requestTemp() {
      showLoaing();
      return mDevModule.getDevTemperature(0);
   }

   public void showCurrentSettings() {
      DeviceTempInfo info = this.currentSettings != null ? this.currentSettings : this.defaultSettings;
      this.mView.showTempInfo(info);
   }

   @Override
   public void onDevEvent(String devId, DevResult devResult) {
      // Loading is dismissed for every reply, including commands not handled below. A read with
      // code 0 replaces currentSettings and redraws. A write succeeds only when both the response
      // code and the result's own code are 0, and only then is delayedFinishAct called.
      dismissLoading();
      DevResult.DevCmd cmd = devResult.getDevCmd();
      int resultCode = devResult.getResponseCode();
      if (DevResult.DevCmd.getDevTemperature == cmd) {
         GetTempResult tempInfo = (GetTempResult) devResult;
         showToast("请求发送成功");
         if (resultCode == 0) {
            showToast("获取温度成功");
            currentSettings = tempInfo.getTempInfo();
            mView.showTempInfo(this.currentSettings);
         }
      } else if (DevResult.DevCmd.setDevTemperature == cmd) {
         SetTemperatureResult result = (SetTemperatureResult) devResult;
         showToast("设置温度请求发送成功");
         if (resultCode == 0 && result.getResultCode() == 0) {
            showToast("设置成功");
            delayedFinishAct();
         } else {
            showToast("设置失败");
         }
      }

   }
}
