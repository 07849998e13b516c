/*
 * Empty marker interface with no members, so implementing it requires nothing.
 */
package com.zaldefen.ulifeplus.base;

public interface PresenterMarker {
}
