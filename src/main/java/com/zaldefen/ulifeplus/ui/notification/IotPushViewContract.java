/*
 * View-side callback that signals push data was updated; one method.
 */
package com.zaldefen.ulifeplus.ui.notification;

interface IotPushViewContract{

    void onPushUpdated();
}
