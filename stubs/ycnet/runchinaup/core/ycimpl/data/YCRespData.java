// Stand-in for the ycnet library (not served): one answer of the backend, {errorCode, message, data} with a single data object.
package ycnet.runchinaup.core.ycimpl.data;

public class YCRespData<T> {
    private int errorCode;
    private String message;
    private T data;

    public T getData() {
        return data;
    }
}
