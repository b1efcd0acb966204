/*
 * Mutable state of TaskQueue: the finish callback, the running task and a FIFO of pending tasks.
 * getTasks returns the live queue, which TaskQueue polls and clears directly.
 */
package com.pelvivel.lw.task.queue;

import java.util.ArrayDeque;
import java.util.Queue;

public class TaskState {
    private TaskCallback finishCallback;
    private Task currentTask;
    /**
     * ArrayDeque rejects null, so adding a null task throws.
     */
    private Queue<Task> tasks = new ArrayDeque<>();

    public TaskState() {
    }

    public TaskCallback getFinishCallback() {
        return finishCallback;
    }

    public Task getCurrentTask() {
        return currentTask;
    }

    public Queue<Task> getTasks() {
        return tasks;
    }

    public void setFinishCallback(TaskCallback finishCallback) {
        this.finishCallback = finishCallback;
    }

    public void setCurrentTask(Task currentTask) {
        this.currentTask = currentTask;
    }

    public TaskState addTask(Task task) {
        tasks.add(task);
        return this;
    }
}
