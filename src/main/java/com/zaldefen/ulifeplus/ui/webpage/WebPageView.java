/*
 * View contract for the web page screen; it declares no methods.
 */
package com.zaldefen.ulifeplus.ui.webpage;

interface WebPageView {

}
