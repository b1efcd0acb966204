/*
 * No-argument callback that TaskQueue fires after its queue has drained.
 */
package com.pelvivel.lw.task.queue;

public interface TaskCallback {
    void call();
}
