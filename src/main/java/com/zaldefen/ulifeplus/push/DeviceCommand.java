/*
 * A marker interface with a type parameter and no methods.
 */
package com.zaldefen.ulifeplus.push;

public interface DeviceCommand<T> {

}
