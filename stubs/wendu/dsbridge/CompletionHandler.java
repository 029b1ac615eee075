/*
 * Stand-in for DSBridge's CompletionHandler (wendu.dsbridge, not served): how a Java method that
 * the page called asynchronously hands back its result.
 */
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T result);
}
