/*
 * RecyclerView adapter that draws one row per MessagePushStatus. convert sets the device name and
 * the switch state, and setClickListeners wires each row's switch to a SwitchItemListener, which
 * reports toggles to the one registered OnSwitchChangeListener.
 */
package com.zaldefen.ulifeplus.ui.message.settings;

import android.content.Context;
import android.view.ViewGroup;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.recycler.CommonViewHolder;
import com.zaldefen.ulifeplus.recycler.SingleTypeAdapter;
import com.zaldefen.ulifeplus.device.DeviceManager;
import com.zaldefen.ulifeplus.entity.MessagePushStatus;
import com.zaldefen.ulifeplus.views.LSwitchButton;
import com.suke.widget.SwitchButton;

import java.util.List;

public class MessageSettingsAdapter extends SingleTypeAdapter<MessagePushStatus> {

    /**
     * Read directly by SwitchItemListener; while it is null, toggles are dropped.
     */
    OnSwitchChangeListener switchListener;

    public MessageSettingsAdapter(Context context, int layoutId, List<MessagePushStatus> items) {
        super(context, layoutId, items);
    }

    public interface OnSwitchChangeListener{
        void onSwitchChanged(SwitchButton view,int position,boolean isChecked);
    }

    /**
     * Despite its name this sets the switch listener; a later call replaces the earlier one.
     */
    public void setOnItemClickListener(OnSwitchChangeListener listener){
        this.switchListener =  listener;
    }

    @Override
    protected void setClickListeners(ViewGroup parent, final CommonViewHolder viewHolder, int viewType) {
        LSwitchButton switchButton = (LSwitchButton) viewHolder.getView(R.id.switch_button);
        switchButton.setOnCheckedChangeListener(new SwitchItemListener(this,viewHolder));
    }

    @Override
    protected void convert(CommonViewHolder viewHolder, MessagePushStatus item, int position) {
        // The name comes from the DeviceManager's Device for the entry's id; the presenter only
        // builds entries whose device was found at load time.
        viewHolder.setText2(R.id.tv_name, DeviceManager.getInstance().findDevice(item.getDeviceId()).deviceName);
        LSwitchButton switchButton = (LSwitchButton) viewHolder.getView(R.id.switch_button);
        // The state is read from items2 at position, not from item.
        switchButton.setChecked(items2.get(position).isStatus());
    }
}
