/*
 * Presenter contract for the update screen, bound to UpdateView and adding no methods.
 */
package com.zaldefen.ulifeplus.ui.update;

import com.zaldefen.ulifeplus.base.Presenter;

public interface UpdateContract extends Presenter<UpdateView> {
}
