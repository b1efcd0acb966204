/*
 * Runs tasks one at a time from a shared singleton. addTask enqueues tasks that are not yet ready,
 * runNext starts the next one only once the current task reports ready, and the finish callback
 * fires when the queue is empty. Nothing polls, so runNext must be called again after each task
 * becomes ready.
 */
package com.pelvivel.lw.task.queue;

public class TaskQueue {

    TaskState state = new TaskState();

    public static TaskQueue getInstance() {
        return TaskQueue.InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static TaskQueue instance = new TaskQueue();
    }

    /**
     * Resets first, which discards pending tasks, so set the callback before adding tasks.
     */
    public TaskQueue setFinishCallback(TaskCallback finishCallback) {
        reset();
        this.state.setFinishCallback(finishCallback);
        return this;
    }

    public void runNext() {
        if (state.getCurrentTask() != null
                && !state.getCurrentTask().isReady()) {
            return;
        }
        if (state.getTasks().size() == 0) {
            //调用回调
            // The queue is reset before the callback fires, so a run the callback starts is kept.
            TaskCallback finishCallback = state.getFinishCallback();
            reset();
            if (finishCallback != null) {
                finishCallback.call();
            }
        } else {
            Task poll = state.getTasks().poll();
            state.setCurrentTask(poll);
            poll.execute();
        }
    }

    public TaskQueue addTask(Task task) {
        // A task that is already ready would never hold the queue, so it is dropped.
        if (task.isReady()) {
            return this;
        }
        state.addTask(task);
        return this;
    }

    public void reset(){
        state.getTasks().clear();
        state.setFinishCallback(null);
        state.setCurrentTask(null);
    }

}
