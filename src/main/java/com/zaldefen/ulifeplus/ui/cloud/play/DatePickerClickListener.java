/*
 * Handles the date dialog's buttons: the negative button cancels the dialog, and the positive
 * button reads the picker and passes its date to the activity's date-set listener. Any other
 * button is ignored.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import android.content.DialogInterface;
import android.widget.DatePicker;

 class DatePickerClickListener implements DialogInterface.OnClickListener {
  final TFMessageActivityCM activity;

  DatePickerClickListener(TFMessageActivityCM activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (which == DialogInterface.BUTTON_NEGATIVE) {
      dialog.cancel();
    } else if (which == DialogInterface.BUTTON_POSITIVE) {
      DatePicker filterDatePicker = activity.datePickerDialog.getDatePicker();
      // clearFocus commits a value still being typed into the picker before its year, month and
      // day are read.
      filterDatePicker.clearFocus();
      activity.onDateSetListener.onDateSet(filterDatePicker, filterDatePicker.getYear(),
          filterDatePicker.getMonth(), filterDatePicker.getDayOfMonth());
    }
  }
}
