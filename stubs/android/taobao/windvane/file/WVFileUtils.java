// Replacement for WindVane's file helpers: the FileProvider authority through which pages' files are shared.
package android.taobao.windvane.file;

public class WVFileUtils {

    private static volatile String authority;

    public static void setAuthority(String value) {
        authority = value;
    }

}
