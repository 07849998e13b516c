/*
 * Renders each recording day as a row whose only bound text is its date. The date is parsed from
 * yyyyMMdd and shown as yyyy/MM/dd.
 */
package com.zaldefen.ulifeplus.ui.backplay.date;

import app.device.session.record.data.FileForMonth.CloudRecordInfo;

import android.content.Context;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.recycler.CommonViewHolder;
import com.zaldefen.ulifeplus.recycler.SingleTypeAdapter;
import com.zaldefen.ulifeplus.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.List;

class DateListAdapter extends SingleTypeAdapter<CloudRecordInfo> {
  final BackPlayDatesActivity activity;

  DateListAdapter(BackPlayDatesActivity activity, Context context, int layoutId, List datas) {
    super(context,layoutId,datas);
    this.activity=activity;
  }

  @Override
  protected void convert(CommonViewHolder holder, CloudRecordInfo item, int pos) {
    // A yyyyMMdd value gains a slash after the year and after the month, so its eight digits
    // become ten characters in tv_date.
    holder.setText2(R.id.tv_date, DateUtils.formatDate(DateUtils.parseDate(item.date, new SimpleDateFormat("yyyyMMdd")),new SimpleDateFormat("yyyy/MM/dd")));
  }
}
