// Stand-in for the npLog library's mail sender (not served): instead of an SMTP server, send() hands the mail to
// OUTBOX, a plain stand-in server that keeps every accepted mail for callers to read. It accepts a mail when the
// sender address and password are set and the recipient is not empty, and reports the result on a worker thread.
package npLog.nopointer.mail;

import android.text.TextUtils;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SendMailUtil {
    private static String fromAdd;
    private static String fromPsw;

    /** The stand-in SMTP server: mails it accepted, oldest first. */
    public static final List<Mail> OUTBOX = new CopyOnWriteArrayList<>();

    public static class Mail {
        public final String from, to, subject, content;
        public final File attachment;

        Mail(String from, String to, String subject, String content, File attachment) {
            this.from = from;
            this.to = to;
            this.subject = subject;
            this.content = content;
            this.attachment = attachment;
        }
    }

    public interface SendMailCallback {
        void onSend(boolean success);
    }

    public static void setFromAdd(String address) {
        fromAdd = address;
    }

    public static void setFromPsw(String password) {
        fromPsw = password;
    }

    /** Mails file (attached when it exists) to toAdd, off the calling thread. */
    public static void send(final File file, final String toAdd, final String title, final String content,
                            final SendMailCallback callback) {
        new Thread(() -> {
            boolean ok = !TextUtils.isEmpty(fromAdd) && !TextUtils.isEmpty(fromPsw) && !TextUtils.isEmpty(toAdd);
            if (ok) {
                OUTBOX.add(new Mail(fromAdd, toAdd, title, content, file != null && file.exists() ? file : null));
            }
            if (callback != null) callback.onSend(ok);
        }, "SendMailUtil").start();
    }
}
