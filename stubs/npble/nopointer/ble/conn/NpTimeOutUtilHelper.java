// Stand-in for the npble library (not served): a command (as hex) with its reply timeout and retry limit.
package npble.nopointer.ble.conn;

public class NpTimeOutUtilHelper {
    private final String strData;
    private final long milliSecond;
    private int retryCount;

    public NpTimeOutUtilHelper(String strData, long milliSecond) {
        this.strData = strData;
        this.milliSecond = milliSecond;
    }

    public String getStrData() { return strData; }

    public long getMilliSecond() { return milliSecond; }

    public int getRetryCount() { return retryCount; }

    public void setRetryCount(int retryCount) { this.retryCount = retryCount; }
}
