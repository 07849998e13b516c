/*
 * Subclasses MainActivity with no members, inheriting all its behaviour unchanged.
 */
package com.zaldefen.ulifeplus.ui.main;

public class MainActivityCM extends MainActivity {
}
