/*
 * Subclasses VrDemoActivity with no members, inheriting all its behaviour unchanged.
 */
package com.zaldefen.ulifeplus.ui.experience;

public class VrDemoActivityCM extends VrDemoActivity {
}
