package com.zaldefen.gl;

/**
 * Has no members. It is package-private, so only com.zaldefen.gl can use it.
 */
class EmptyHolder {
}
