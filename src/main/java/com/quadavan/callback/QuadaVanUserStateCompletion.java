/*
 * Reports, by one success flag, that a user-state operation finished.
 */
package com.quadavan.callback;

public interface QuadaVanUserStateCompletion {
    void userStateCompletion(boolean success);
}
