/*
 * Subclass of VrPlayActivity that adds nothing and inherits all its behaviour.
 */
package com.zaldefen.ulifeplus.ui.vr;

public class VrPlayActivityCM extends VrPlayActivity {
}
