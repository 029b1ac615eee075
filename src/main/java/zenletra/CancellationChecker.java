/*
 * Namespace for the Condition callback, a single no-argument boolean check() method that callers
 * implement.
 */
package zenletra;

public class CancellationChecker
{
    public interface Condition
    {
        boolean check();
    }
}
