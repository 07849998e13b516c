/*
 * Empty class in the Wi-Fi add package that declares no members.
 */
package com.zaldefen.ulifeplus.ui.devadd.addwifi;

class Placeholder
{
}
