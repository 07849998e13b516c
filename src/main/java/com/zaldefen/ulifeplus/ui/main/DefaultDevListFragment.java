/*
 * Concrete subclass that adds nothing and inherits all its behavior from DevListFragment.
 */
package com.zaldefen.ulifeplus.ui.main;

public class DefaultDevListFragment extends DevListFragment {
}
