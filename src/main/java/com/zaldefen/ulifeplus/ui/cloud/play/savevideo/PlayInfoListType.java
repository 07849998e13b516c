/*
 * Gson type token for a list of cloud play records, which the presenter uses to parse the stored
 * JSON play list.
 */
package com.zaldefen.ulifeplus.ui.cloud.play.savevideo;

import com.google.gson.reflect.TypeToken;
import com.zaldefen.ulifeplus.data.cloud.entity.CloudPlayInfo;

import java.util.List;

class PlayInfoListType extends TypeToken<List<CloudPlayInfo>> {
    final SaveVideoPresenter presenter;

    PlayInfoListType(SaveVideoPresenter saveVideoPresenter) {
        this.presenter = saveVideoPresenter;
    }
}
