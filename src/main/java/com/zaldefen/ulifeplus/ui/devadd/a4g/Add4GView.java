/*
 * Callbacks the presenter uses to report a bind result code, or a bind timeout, to the screen.
 */
package com.zaldefen.ulifeplus.ui.devadd.a4g;

interface Add4GView {
    void onBindResult(int result);

    void onAddFailed();
}
