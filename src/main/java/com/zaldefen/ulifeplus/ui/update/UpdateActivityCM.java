/*
 * Subclass of UpdateActivity that adds nothing and inherits all its behaviour.
 */
package com.zaldefen.ulifeplus.ui.update;

public class UpdateActivityCM extends UpdateActivity {
}
