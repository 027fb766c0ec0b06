// Stand-in for the npble library (not served): firmware families the OTA helper can flash.
package npble.nopointer.ota;

public enum NpFirmType {
    XR
}
