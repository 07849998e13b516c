/*
 * Callbacks for refreshing the shared-user list and clearing the typed id.
 */
package com.zaldefen.ulifeplus.ui.setting.share;

import java.util.List;

interface ShareView {
    void showFriendList(List<String> friendIds);

    void clearInputField();
}
