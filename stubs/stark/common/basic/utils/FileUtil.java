/* Stand-in for the stark common library's FileUtil (not served by any registry). */
package stark.common.basic.utils;

import com.blankj.utilcode.util.PathUtils;

public class FileUtil {

    /**
     * A new file path, named by the current time, in folder dir of the app's own files.
     */
    public static String generateFilePath(String dir, String ext) {
        return PathUtils.getInternalAppFilesPath() + dir + "/" + System.currentTimeMillis() + ext;
    }
}
