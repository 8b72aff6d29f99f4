/*
 * Empty marker interface; BaseTask.releaseFactory accepts any implementation.
 */
package com.selrevo.task;

public interface BaseFactory {
}
