// Stand-in for DSBridge's CompletionHandler (wendu.dsbridge): the answer a Java method gives to an
// asynchronous call from the page.
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);
}
