/*
 * Orders messages by push-message id in descending order, so a sorted list has the highest id
 * first.
 */
package com.zaldefen.ulifeplus.ui.message.center;

import com.zaldefen.ulifeplus.entity.MessageData;

import java.util.Comparator;

class MessageIdComparator implements Comparator<MessageData> {
    final MessageCenterPresenter presenter;

    MessageIdComparator(MessageCenterPresenter messageCenterPresenter) {
        presenter = messageCenterPresenter;
    }

    @Override
    public int compare(MessageData o1, MessageData o2) {
        // Returns 1 when o1's id is smaller so that o1 sorts after o2; for example, ids 5 and 9
        // give 1 and put 9 first.
        if (o1.getPushMessage().id < o2.getPushMessage().id)
            return 1;
        if (o1.getPushMessage().id > o2.getPushMessage().id)
            return -1;
        return 0;
    }
}
