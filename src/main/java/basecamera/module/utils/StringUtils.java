package basecamera.module.utils;

/**
 * Text helpers of the camera module.
 */
public class StringUtils {

    /** The text without leading and trailing blanks; null stays null. */
    public static String trim(String text) {
        return text == null ? null : text.trim();
    }
}
