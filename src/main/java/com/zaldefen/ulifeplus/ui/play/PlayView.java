/*
 * View-side callback the play presenter drives; only the network connection state is pushed
 * through it.
 */
package com.zaldefen.ulifeplus.ui.play;

interface PlayView {

    //设置网络连接状态
    void setNetConnectState(int state);

}
