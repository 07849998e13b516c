/*
 * Contract tying the presenter type to CloudStatusListView; it adds no methods of its own.
 */
package com.zaldefen.ulifeplus.ui.cloud.subscribtion;

import com.zaldefen.ulifeplus.base.Presenter;

interface CloudStatusPresenterContract extends Presenter<CloudStatusListView>{
}
