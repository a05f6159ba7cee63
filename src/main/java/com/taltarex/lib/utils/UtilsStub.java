/*
 * An empty final class with no fields, methods or explicit constructor.
 */
package com.taltarex.lib.utils;

public final class UtilsStub {
}
