/*
 * Tests the TaskQueue instance, which setUp resets before each test, using Step tasks that append
 * their names to a shared log when run. The log's order shows which tasks ran and when the finish
 * callback fired.
 */
package com.pelvivel.lw.task.queue;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class TaskQueueTest {

    private final List<String> log = new ArrayList<>();
    private final TaskQueue queue = TaskQueue.getInstance();

    private class Step implements Task {
        final String name;
        boolean ready;

        Step(String name, boolean ready) {
            this.name = name;
            this.ready = ready;
        }

        @Override
        public boolean isReady() {
            return ready;
        }

        @Override
        public void execute() {
            log.add(name);
        }
    }

    @Before
    public void setUp() {
        queue.reset();
    }

    @Test
    public void runsQueuedTasksOneAtATimeThenFinishesOnce() {
        Step login = new Step("login", false);
        Step done = new Step("done", true);
        Step play = new Step("play", false);
        queue.setFinishCallback(() -> log.add("finish")).addTask(login).addTask(done).addTask(play);

        // The second runNext must not start done or play while login is running and not ready.
        queue.runNext();
        queue.runNext();
        assertEquals("a running task that is not ready blocks the queue", List.of("login"), log);

        login.ready = true;
        // Once login is ready, runNext skips done, which was ready when added, and runs play.
        // After play is ready, the next runNext ends with finish.
        queue.runNext();
        play.ready = true;
        queue.runNext();
        queue.runNext();
        assertEquals("the ready task is never queued", List.of("login", "play", "finish"), log);
    }

    @Test
    public void queueResetsAfterTheFinishCallback() {
        queue.setFinishCallback(() -> log.add("finish"));
        // Two runNext calls on an empty queue log finish only once, and a task added afterwards
        // still runs.
        queue.runNext();
        queue.runNext();
        queue.addTask(new Step("later", false));
        queue.runNext();
        assertEquals(List.of("finish", "later"), log);
    }
}
