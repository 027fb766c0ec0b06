// Stand-in for the npble library (not served): stages of a firmware update.
package npble.nopointer.ota;

public enum NpOtaState {
    START, TRANSFER, FINISH, FAILURE
}
