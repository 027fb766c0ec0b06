// Stand-in for the npNotificationListener library (not served): the callback that NpNotificationUtilHelper hands
// each posted app notification, call notification, phone call state and SMS to. Methods do nothing by default.
package npNotificationListener.nopointer.core.callback;

public abstract class MsgCallback {

    /** A notification of the call category (e.g. a VoIP call): its title, text and priority. */
    public void onNotificationInCall(String nickname, String event, int priority) {
    }

    /** Any other posted notification: the posting package, its title and text. */
    public void onAppMsgReceive(String packName, String title, String content) {
    }

    /** Phone state: code 0 ringing, 1 answered (off hook), 2 idle (hung up); nickName is the contact's name or null. */
    public void onPhoneInComing(String phone, String nickName, int code) {
    }

    /** A received SMS: the sender's address, contact name (or the address) and the text. */
    public void onMessageReceive(String fromAddress, String name, String content) {
    }
}
