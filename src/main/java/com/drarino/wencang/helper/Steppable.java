package com.drarino.wencang.helper;

/**
 * Object can step
 */
public interface Steppable {
    /**
     * Do one step
     * @return true if function succeed, otherwise false
     */
    boolean step();
}
