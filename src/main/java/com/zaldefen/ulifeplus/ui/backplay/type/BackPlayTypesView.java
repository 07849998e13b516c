/*
 * View contract for the playback type screen; it declares no methods.
 */
package com.zaldefen.ulifeplus.ui.backplay.type;

interface BackPlayTypesView {
}
