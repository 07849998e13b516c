/*
 * Fixes the Presenter type parameter to AddLanView and adds no methods.
 */
package com.zaldefen.ulifeplus.ui.devadd.addlan;

import com.zaldefen.ulifeplus.base.Presenter;

interface AddLanPresenterContract extends Presenter<AddLanView> {
}
