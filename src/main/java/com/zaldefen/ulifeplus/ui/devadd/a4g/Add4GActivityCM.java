/*
 * Subclasses Add4GActivity with an empty body, so it behaves identically.
 */
package com.zaldefen.ulifeplus.ui.devadd.a4g;

public class Add4GActivityCM extends Add4GActivity {
}
