/*
 * Empty presenter contract that ties ShareFriendPresenter to ShareView.
 */
package com.zaldefen.ulifeplus.ui.setting.share;

import com.zaldefen.ulifeplus.base.Presenter;

interface ShareContract extends Presenter<ShareView> {
}
