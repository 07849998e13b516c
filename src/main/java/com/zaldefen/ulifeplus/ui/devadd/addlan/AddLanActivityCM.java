/*
 * Subclasses AddLanActivity with no members, inheriting all its behaviour unchanged.
 */
package com.zaldefen.ulifeplus.ui.devadd.addlan;

public class AddLanActivityCM extends AddLanActivity {
}
