/*
 * RecyclerView adapter over a list it shares with the activity, showing each network's SSID and a
 * signal icon level. Each bound row gets a WifiItemClickForwarder holding its position, which
 * calls itemClickCallback, so setItemClickCallback must run before rows are tapped.
 */
package com.zaldefen.ulifeplus.ui.setting.configwifi.onlineConfig;

import app.device.session.wifi.model.WifiInfo2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

public class WifiListAdapter extends RecyclerView.Adapter<WifiListAdapter.WifiViewHolder> {

    private Context context;
    /**
     * Kept as the caller's list, not a copy: the activity edits it and calls notifyDataSetChanged.
     */
    private List<WifiInfo2> wifiList;
    WifiItemClickCallback itemClickCallback;

    WifiListAdapter(Context context, List<WifiInfo2> wifiInfoList) {
        this.context = context;
        this.wifiList = wifiInfoList;
    }

    @Override
    public void onBindViewHolder(WifiViewHolder wifiViewHolder, int position) {
        wifiViewHolder.ssidText.setText(wifiList.get(position).ssid);
        // Integer division by 25, then made positive: a signal of -60 gives -2 and level 2, and 80
        // gives 3.
        wifiViewHolder.signalIcon.setImageLevel(Math.abs(wifiList.get(position).signal / 25));
        // A new forwarder is made on every bind, so a recycled row reports the position it was
        // last bound to.
        wifiViewHolder.itemLayout.setOnClickListener(new WifiItemClickForwarder(this, position));
    }

    public void setItemClickCallback(WifiItemClickCallback wifiItemClickCallback) {
        this.itemClickCallback = wifiItemClickCallback;
    }

    @Override
    public int getItemCount() {
        return wifiList.size();
    }

    @Override
    public WifiViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(this.context).inflate(com.zaldefen.ulifeplus.R.layout.item_config_setting_online, viewGroup, false);
        return new WifiViewHolder(inflate);
    }

    public interface WifiItemClickCallback {
        void onItemClick(int i);
    }

    /**
     * Holds the row's three views, looked up once when the row is created, so binding does not
     * search the layout again.
     */
    class WifiViewHolder extends RecyclerView.ViewHolder {
        ImageView signalIcon;

        TextView ssidText;

        RelativeLayout itemLayout;

        public WifiViewHolder(View itemView) {
            super(itemView);
            this.ssidText = (TextView) itemView.findViewById(com.zaldefen.ulifeplus.R.id.txt_wifi_name);
            this.signalIcon = (ImageView) itemView.findViewById(com.zaldefen.ulifeplus.R.id.img_wifi_level);
            this.itemLayout = (RelativeLayout) itemView.findViewById(com.zaldefen.ulifeplus.R.id.item_wifi);
        }
    }

}
