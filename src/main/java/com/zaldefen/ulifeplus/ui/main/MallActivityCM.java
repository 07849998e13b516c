/*
 * Subclasses MallActivity without adding anything, so all behaviour is inherited.
 */
package com.zaldefen.ulifeplus.ui.main;

public class MallActivityCM extends MallActivity {
}
