/*
 * Presenter contract that ties the QR scan presenter to AddQrScanView.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

import com.zaldefen.ulifeplus.base.Presenter;

interface AddQrScanPresenterApi extends Presenter<AddQrScanView> {
}
