package gardatia.mylibrary.util;

import android.os.Environment;

import java.io.File;

public class FileUtils {

    /**
     * The folder of that name under external storage, created when missing.
     */
    public static File getSaveFolder(String name) {
        File folder = new File(Environment.getExternalStorageDirectory(), name);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder;
    }
}
