// Stand-in for the ycnet library's log switch (ycnet is not served): CfgHelper turns error logging off through allowE.
package ycnet.runchinaup.log;

public class ycNetLog {
    /** When false, the ycnet stand-ins write no error lines. */
    public static boolean allowE = true;

    public static void e(String msg) {
        if (allowE) System.err.println("ycNet: " + msg);
    }
}
