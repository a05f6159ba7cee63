/*
 * Declares a final class that has no fields, methods or constructors of its own.
 */
package com.telvezo.cckf.webView;

public final class EmptyPlaceholder {
}
