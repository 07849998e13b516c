/*
 * Presenter contract typed to StreamPswView, adding no methods of its own.
 */
package com.zaldefen.ulifeplus.ui.devadd.streampsw;

import com.zaldefen.ulifeplus.base.Presenter;

interface StreamPswPresenterContract extends Presenter<StreamPswView> {
}
