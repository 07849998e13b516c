/*
 * Adapter for the message center list, drawing each push message as a swipeable row with name,
 * time, alarm label and type icon. The activity switches modes with enterEditMode and
 * exitEditMode, which set a flag and rebind every row: in edit mode swiping is off, open menus
 * close and a selection checkbox mirrors each message's selected flag. Partial updates arrive as
 * payloads, where a Boolean sets only the checkbox and an Integer leaves the row untouched. Row
 * clicks go through a ViewHolderClickListener attached when each holder is created. The message
 * list is held by reference and locked on while it is read.
 */
package com.zaldefen.ulifeplus.ui.message.center;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.recycler.BaseRecyclerAdapter;
import com.zaldefen.ulifeplus.recycler.CommonViewHolder;
import com.zaldefen.ulifeplus.entity.MessageData;
import com.zaldefen.ulifeplus.util.SharedPrefs;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import java.util.List;

import ulife.zaldefen.com.loglib.Logger;

public class MessageCenterAdapter extends SwipeMenuAdapter<CommonViewHolder> {

    private final String logTag = "CenterRecyclerViewAdapter";

    /**
     * Held by reference, not copied; setMessages swaps it, and changes the owner makes to it show
     * up after a refresh.
     */
    private List<MessageData> messages;
    private boolean editMode = false;


    public MessageCenterAdapter(List<MessageData> messages) {
        this.messages = messages;

    }

    /**
     * Returns null when the list is empty; otherwise it indexes directly, so position must lie
     * within the list's size.
     */
    public MessageData getMessageData(int position) {
        synchronized (messages) {
            if (messages != null && !messages.isEmpty())
                return messages.get(position);
            else
                return null;
        }
    }

    // 报警类型编号转为显示文字
    private String getAlarmTypeText(int type) {

        // Maps numeric alarm codes to display labels: 0 and 1 share one label, 2 and 3 share
        // another, and 5 or any unlisted code gives an empty string, which leaves the alarm-type
        // text blank.
        switch (type) {
            case 0:
            case 1:
                return "移动侦测";
            case 2:
            case 3:
                return "发生声音警报";
            case 4:
                return "声音侦测";
            case 6:
                return "低温警报";
            case 7:
                return "高温警报";
            case 22:
                return "门铃被按了";
            default:
                return "";
        }

    }


    public void exitEditMode(){
        editMode = false;
        refresh();
    }

    public boolean isEditMode() {
        return editMode;
    }

    public synchronized void refresh() {
        notifyDataSetChanged();
    }

    /**
     * The flag is set before refresh because onBindViewHolder reads it while rebinding the rows.
     */
    public void enterEditMode(){
        editMode = true;
        refresh();
    }

    public void setMessages(List<MessageData> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }

    /**
     * 点击事件监听
     */
    protected void attachClickListener(final CommonViewHolder holder) {
        // Attached once when the holder is created rather than on each bind, so a recycled holder
        // keeps a single listener.
        holder.getItemView().setOnClickListener(new ViewHolderClickListener(this, holder));

    }

    /**
     * Package-visible field set through setSelectionListener, so other classes in this package can
     * read it directly.
     */
    BaseRecyclerAdapter.OnItemClickListener selectionListener;

    public void setSelectionListener(BaseRecyclerAdapter.OnItemClickListener selectionListener) {
        this.selectionListener = selectionListener;
    }


    @Override
    public int getItemCount() {
        // The field is read once into a local, so the null check and the lock use the same list
        // even if setMessages swaps it meanwhile.
        List<MessageData> list = messages;
        if (list == null)
            return 0;
        synchronized (list) {
            return list.size();
        }

    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout
                .layout_message_item, parent, false);
    }

    @Override
    public CommonViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        CommonViewHolder holder = CommonViewHolder.wrap(realContentView.getContext(),
                realContentView);
        attachClickListener(holder);
        return holder;
    }

    @Override
    public void onCompatBindViewHolder(CommonViewHolder holder, int position, List<Object>
            payloads) {
        Logger.log(logTag, "onCompatBindViewHolder >>> position=" + position + " >>> payloads" +
                ".isEmpty()=" + payloads.isEmpty());

        // An empty payload list means a full bind, so the work is handed back to the base class.
        if (payloads.isEmpty()) {
            super.onCompatBindViewHolder(holder, position, payloads);
            return;
        }

        // Only the first payload is examined; any further payloads in the same update are ignored.
        Object obj = payloads.get(0);
        Logger.log(logTag, "onCompatBindViewHolder >>> obj=" + obj);

        if (obj instanceof Integer) {
            return;
        }

        // A Boolean payload touches only the checkbox; for example, false unchecks it without
        // redrawing the name, time or icon.
        if (obj instanceof Boolean) {
            if ((Boolean) obj) {
                ((CheckBox) holder.getView(R.id.cbox_select)).setChecked(true);
            } else {
                ((CheckBox) holder.getView(R.id.cbox_select)).setChecked(false);
            }

        }
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {


        // itemView is the swipe layout that wraps the content; in edit mode an open menu is closed
        // and swiping is turned off, so a row cannot be swiped while items are being selected.
        if (holder.itemView instanceof SwipeMenuLayout) {
            SwipeMenuLayout mContentView = (SwipeMenuLayout) holder.itemView;
            if (isEditMode()) {
                if (mContentView.isMenuOpen())
                    mContentView.smoothCloseMenu();
                mContentView.setSwipeEnable(false);
            } else {
                mContentView.setSwipeEnable(true);
            }
        }

        // Only positions below getItemCount are bound, so the list is non-empty here and message
        // is not null.
        MessageData message = getMessageData(position);
        String id = message.getPushMessage().uid;
        String group = String.valueOf(message.getPushMessage().channel);
        // The name lookup falls back in two steps: first a per-channel key built from uid and
        // channel (uid "abc" with channel 2 gives "abc_subDevChn=2_subDevName"), then a key of the
        // uid alone; if both are empty, the name carried in the push message is shown.
        String name = SharedPrefs.getString(id + "_subDevChn=" + group + "_subDevName", "");
        if(TextUtils.isEmpty(name))
        {
            name = SharedPrefs.getString(id, "");
        }

        boolean deviceNameExist = !TextUtils.isEmpty(name);

        //设备名称
        holder.setText2(R.id.tv_name, deviceNameExist ? name : message.getPushMessage().name);

        // 推送时间
        holder.setText2(R.id.tv_time, message.getTimestamp());

        // 报警类型
        holder.setText2(R.id.tv_alarm_type, getAlarmTypeText(message.getPushMessage().alarmType));

        // 报警类型

        holder.setImageResource2(R.id.iv_type, message.getMessageTypeDrawableId());

        // Outside edit mode the checkbox is hidden with GONE so it takes no space; in edit mode it
        // is reset from the message's flag on every bind, so a recycled row cannot keep an old
        // check.
        if (isEditMode()) {
            holder.setVisibility2(R.id.cbox_select, View.VISIBLE);
            ((CheckBox) holder.getView(R.id.cbox_select)).setChecked(message.isSelected());
        } else {
            holder.setVisibility2(R.id.cbox_select, View.GONE);
        }
    }
}
