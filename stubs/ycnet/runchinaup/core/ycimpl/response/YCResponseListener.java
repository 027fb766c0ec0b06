// Stand-in for the ycnet library (not served): the callback of one backend request. T is the answer type
// (YCRespData<X> or YCRespListData<X>); getRespType() reads it from the subclass so the answer can be parsed into it.
package ycnet.runchinaup.core.ycimpl.response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import ycnet.runchinaup.core.ycimpl.data.YCRespData;
import ycnet.runchinaup.log.ycNetLog;

public abstract class YCResponseListener<T> {

    /** The answer, parsed into T, when its errorCode is 0. */
    public abstract void onSuccess(T data);

    /** A failed request: code -1 when the server was not reached, else the server's errorCode and message. */
    public void onError(int code, String msg) {
        ycNetLog.e("onError " + code + " " + msg);
    }

    /** The raw answer text, handed over before onSuccess/onError. */
    public void onResultWithJson(String json) {
    }

    /** The T the subclass was declared with (YCRespData when it names none). */
    public Type getRespType() {
        for (Class<?> c = getClass(); c != null && c != YCResponseListener.class; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == YCResponseListener.class) {
                return ((ParameterizedType) t).getActualTypeArguments()[0];
            }
        }
        return YCRespData.class;
    }
}
