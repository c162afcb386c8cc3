/*
 * Creates threads named from a fixed prefix plus a counter, so prefix "io" yields "io-0", "io-1"
 * and so on, with AtomicInteger keeping numbers unique across callers.
 */
package com.quadavan.utils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A thread factory that creates named threads.
 */
public class NamedThreadFactory implements ThreadFactory {
    public final String namePrefix;
    public final AtomicInteger threadNumber;

    public NamedThreadFactory(String namePrefix) {
        this.namePrefix = namePrefix;
        this.threadNumber = new AtomicInteger(0);
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, namePrefix + "-" + threadNumber.getAndIncrement());
    }
}
