/*
 * Empty package-private class with no fields or methods.
 */
package com.zaldefen.ulifeplus.device;

class DeviceStub {
}
