/*
 * Queued unit of work: TaskQueue calls execute and uses isReady to decide when to advance.
 */
package com.pelvivel.lw.task.queue;

public interface Task {
    boolean isReady();

    void execute();
}
