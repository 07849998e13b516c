/*
 * Display operations the message center presenter calls on its screen: showing messages or an
 * empty state, updating or removing single rows, and reflecting edit mode, selection count and
 * select-all state.
 */
package com.zaldefen.ulifeplus.ui.message.center;

import com.zaldefen.ulifeplus.entity.MessageData;

import java.util.List;

/**
 * 推送消息中心 MVP之View层。
 */

interface MessageCenterView {

    void quitEditMode();

    void showEmpty();

    void setDeleteEnabled(boolean deleteEnabled);

    void showMessages(List<MessageData> messages);

    void setEditMode(boolean editMode);

    void removeItem(int pos);

    void updateItem(int pos, Object arg);

    void showSelectedCount(int selectedCount);

    void setSelectAllChecked(boolean checked);
}
