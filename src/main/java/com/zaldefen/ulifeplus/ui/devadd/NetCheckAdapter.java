/*
 * Fills each row of the network-check list from a NetCheckItem: a one-based number, the server
 * host with its first three characters masked, the port and the probe status. A type-0 entry whose
 * host is not a literal IP also gets a second line showing its resolved label, masked the same
 * way.
 */
package com.zaldefen.ulifeplus.ui.devadd;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.recycler.CommonViewHolder;
import com.zaldefen.ulifeplus.recycler.SingleTypeAdapter;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.zaldefen.ulifeplus.views.NetCheckStatusView;

import java.util.List;

import app.platform.session.model.ServerAddress;

class NetCheckAdapter extends SingleTypeAdapter<NetCheckActivity.NetCheckItem> {
    final NetCheckActivity activity;

    NetCheckAdapter(NetCheckActivity activity, Context context, int layoutId, List<NetCheckActivity.NetCheckItem> data) {
        super(context, layoutId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(CommonViewHolder holder, NetCheckActivity.NetCheckItem item, int position) {
        NetCheckStatusView vNetCheckStatusView = (NetCheckStatusView) holder.getView(R.id.netChechView);
        TextView vTextView = (TextView) holder.getView(R.id.tv_ip);
        ServerAddress server = item.netInfo;
        StringBuilder address = new StringBuilder(server.host);
        String extraMessage = address.replace(0, 3, "***").toString();
        int port = server.port;
        vNetCheckStatusView.setAddress(String.format(activity.getResources().getString(R.string.ip_and_port), position + 1, extraMessage, port));
        vNetCheckStatusView.setCheckStatus(item.status);

        // a host name entry also shows the address it resolved to
        if (server.type == 0 && !AppUtils.isValidIp(server.host)) {
            // The label holds the address that NetCheckIpSubscriber resolved, and it stays empty
            // until that has run.
            String ip = item.label;
            vTextView.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(ip)) {
                ip = "0.0.0.0";
            } else {
                address = new StringBuilder(ip);
                ip = address.replace(0, 3, "***").toString();
            }
            vTextView.setText(ip + ":" + port);
        } else {
            // Rows are recycled, so the second line must be hidden explicitly here, or it could
            // keep text from an earlier row.
            vTextView.setVisibility(View.GONE);
        }
    }
}
