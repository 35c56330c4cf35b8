/*
 * Generic single-method callback that hands one value of type T to its caller.
 */
package com.fenvanex.rainbowcity.listener;

public interface OnCommonListener<T> {
    void execute(T obj);
}
