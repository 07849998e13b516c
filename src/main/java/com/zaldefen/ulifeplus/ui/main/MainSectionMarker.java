/*
 * Empty package-private interface; it declares no methods.
 */
package com.zaldefen.ulifeplus.ui.main;

interface MainSectionMarker {
}
