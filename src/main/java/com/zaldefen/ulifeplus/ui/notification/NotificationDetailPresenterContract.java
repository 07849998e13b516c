/*
 * Pairs the detail presenter with its view contract and declares nothing else.
 */
package com.zaldefen.ulifeplus.ui.notification;

import com.zaldefen.ulifeplus.base.Presenter;

public interface NotificationDetailPresenterContract extends Presenter<NotificationDetailViewContract> {
}
