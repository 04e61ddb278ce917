/*
 * Runs a task that produces a value and hands that value back to the caller.
 */
package runner;

public interface Runner {
    <T> T run(CriticalSection<T> task);
    
    public interface CriticalSection<T> {
        T execute();
    }
}
