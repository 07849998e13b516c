/*
 * Ties the push presenter to its view contract and adds no methods.
 */
package com.zaldefen.ulifeplus.ui.notification;

import com.zaldefen.ulifeplus.base.Presenter;

interface IotPushPresenterContract extends Presenter<IotPushViewContract>{}
