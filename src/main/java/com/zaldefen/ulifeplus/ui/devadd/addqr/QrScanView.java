/*
 * Marker interface that fixes the Presenter base type's parameter to QrFrameCallback and adds no
 * members.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

import com.zaldefen.ulifeplus.base.Presenter;

interface QrScanView extends Presenter<QrFrameCallback> {}
