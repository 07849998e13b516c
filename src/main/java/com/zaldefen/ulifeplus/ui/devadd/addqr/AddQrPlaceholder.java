/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

class AddQrPlaceholder {}
