package tasks;

/**
 * Stand-in for the Play core task library (not served here): the executor that listeners use when
 * their caller names none.
 */
public final class Tasks {
    public static final TaskExecutor defaultExecutor = new TaskExecutor();
}
