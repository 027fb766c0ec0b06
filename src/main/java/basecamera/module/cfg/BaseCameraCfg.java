package basecamera.module.cfg;

/**
 * Settings of the camera module. photoDir is the folder, relative to the external storage root,
 * that photos are saved in; CfgHelper sets it at start-up.
 */
public class BaseCameraCfg {

    public static String photoDir = "DCIM/Camera";
}
