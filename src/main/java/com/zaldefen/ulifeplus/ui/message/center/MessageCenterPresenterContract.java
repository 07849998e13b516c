package com.zaldefen.ulifeplus.ui.message.center;

import com.zaldefen.ulifeplus.base.Presenter;

/**
 * 推送消息中心 MVP之Presenter层。
 */

interface MessageCenterPresenterContract extends Presenter<MessageCenterView> {

}
