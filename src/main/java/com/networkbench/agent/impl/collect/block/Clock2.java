/*
 * Millisecond time source, passed through constructors to the block-detection classes.
 */
package com.networkbench.agent.impl.collect.block;

public interface Clock2 {
    public long now();
}
