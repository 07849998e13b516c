/*
 * Callbacks VrPresenter uses to update the screen: frame bytes, camera switch and talk state, and
 * paths for pending, saved and captured pictures.
 */
package com.zaldefen.ulifeplus.ui.vr;

import com.zaldefen.ulifeplus.base.PresenterMarker;

interface VrView extends PresenterMarker {
    void showPicture(byte[] res);

    void setSwitchStatus(boolean platDevOnline, boolean b);

    void setTalking(boolean talking);

    void showSavedPicture(String path);

    void showPicturePath(String path);

    void showPendingPicturePath(String path);

    void hideTalking();

    void showTalking();
}
