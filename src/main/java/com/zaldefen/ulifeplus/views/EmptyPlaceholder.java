/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.zaldefen.ulifeplus.views;

class EmptyPlaceholder {
}
