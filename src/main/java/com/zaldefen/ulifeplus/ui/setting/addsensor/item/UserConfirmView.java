/*
 * Callbacks the confirm screen's view receives: an error message, or confirmation success.
 */
package com.zaldefen.ulifeplus.ui.setting.addsensor.item;

interface UserConfirmView {

    void showError(String info);
    void onConfirmSuccess();

}
