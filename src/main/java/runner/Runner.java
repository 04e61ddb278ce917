package runner;

/**
 * Runs the task once and hands back whatever the task returns.
 */
public interface Runner {
    <T> T run(Task2<T> task);
    
    public interface Task2<T> {
        T execute();
    }
}
