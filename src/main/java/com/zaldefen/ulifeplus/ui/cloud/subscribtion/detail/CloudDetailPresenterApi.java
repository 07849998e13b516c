/*
 * Presenter contract for the cloud detail screen, bound to its view.
 */
package com.zaldefen.ulifeplus.ui.cloud.subscribtion.detail;

import com.zaldefen.ulifeplus.base.Presenter;

interface CloudDetailPresenterApi extends Presenter<CloudDetailView> {

}
