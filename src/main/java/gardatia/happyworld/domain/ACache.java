package gardatia.happyworld.domain;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Disk cache of Serializable objects, one file per key in the app's cache folder "ACache". Each
 * file holds the save time, the lifetime in seconds and the object. An entry past its lifetime is
 * still returned, flagged out of date.
 */
public class ACache {

    private static ACache instance;

    private final File mCacheDir;

    private ACache(File cacheDir) {
        mCacheDir = cacheDir;
        mCacheDir.mkdirs();
    }

    public static synchronized ACache get(Context context) {
        if (instance == null) {
            instance = new ACache(new File(context.getCacheDir(), "ACache"));
        }
        return instance;
    }

    /**
     * Stores value under key for saveTimeSeconds seconds; a value that cannot be written is not
     * stored.
     */
    public synchronized void put(String key, Serializable value, int saveTimeSeconds) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(fileFor(key)))) {
            out.writeLong(System.currentTimeMillis());
            out.writeInt(saveTimeSeconds);
            out.writeObject(value);
        } catch (IOException e) {
            fileFor(key).delete();
        }
    }

    /**
     * The entry stored under key, or null when there is none (or it cannot be read).
     */
    public synchronized CacheFeed getAsObject(String key) {
        File file = fileFor(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            long savedAt = in.readLong();
            int saveTimeSeconds = in.readInt();
            CacheFeed feed = new CacheFeed();
            feed.object = in.readObject();
            feed.outOfDate = System.currentTimeMillis() > savedAt + saveTimeSeconds * 1000L;
            return feed;
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    private File fileFor(String key) {
        try {
            StringBuilder name = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8))) {
                name.append(String.format("%02x", b));
            }
            return new File(mCacheDir, name.toString());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class CacheFeed {
        public Object object;
        public boolean outOfDate;
    }
}
