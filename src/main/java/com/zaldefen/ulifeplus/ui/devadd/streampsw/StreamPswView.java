/*
 * Lets the presenter switch the screen between set and modify layouts.
 */
package com.zaldefen.ulifeplus.ui.devadd.streampsw;

interface StreamPswView {
    void showSetPswLayout();

    void showModifyPswLayout();
}
