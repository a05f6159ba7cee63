/*
 * Declares an empty final class with no fields or methods.
 */
package com.networkbench.agent.impl.anrblock;

public final class CollectHelper {
}
