/*
 * Binds one CloudSetMenuInfo into the cloud detail record row. The name text is the plan's date
 * life followed by a notice string, and the detail text is a validity label followed by a
 * start–end date range formatted as yyyy/MM/dd.
 */
package com.zaldefen.ulifeplus.ui.cloud.subscribtion.detail;

import android.text.format.DateFormat;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.recycler.CommonViewHolder;
import com.zaldefen.ulifeplus.recycler.ItemViewDelegate;
import com.zaldefen.ulifeplus.data.cloud.entity.CloudSetMenuInfo;

public class CloudRecordItem implements ItemViewDelegate<CloudSetMenuInfo>{
    private final String datePattern="yyyy/MM/dd";
    @Override
    public int getItemViewType() {
        // The layout id doubles as the view type, so rows of this delegate share that id.
        return R.layout.item_cloud_detai_record;
    }

    @Override
    public void convert(CommonViewHolder viewHolder, CloudSetMenuInfo cloudServiceInfo, int position) {
        TextView name =(TextView) viewHolder.getView(R.id.item_record_name);
        TextView detail=(TextView) viewHolder.getView(R.id.item_record_detail);
        name.setText(new StringBuilder().append(cloudServiceInfo.getDateLife()).append(name.getResources().getString(R.string.loop_record_notice)));
        // Start and preinvalid times are strings of epoch seconds. Each is parsed and multiplied
        // by 1000 to get the milliseconds DateFormat expects, so "1600000000" becomes
        // 1600000000000. A non-numeric string makes Long.parseLong throw NumberFormatException.
        detail.setText(new StringBuilder().append(detail.getResources().getString(R.string.term_of_validity_of_cloud_service))
                .append(DateFormat.format(datePattern,Long.parseLong(cloudServiceInfo.getStartTime())*1000)).append("-")
                .append(DateFormat.format(datePattern,Long.parseLong(cloudServiceInfo.getPreinvalidTime())*1000)));
    }

    @Override
    public boolean isForViewType(CloudSetMenuInfo cloudSetMenuInfo, int position) {
        // Claims every item, so this delegate renders all rows of its list.
        return true;
    }
}
