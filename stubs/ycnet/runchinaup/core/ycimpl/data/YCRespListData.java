// Stand-in for the ycnet library (not served): one answer of the backend, {errorCode, message, data} with a list as data.
package ycnet.runchinaup.core.ycimpl.data;

import java.util.List;

public class YCRespListData<T> {
    private int errorCode;
    private String message;
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
