/*
 * Keeps one lazily created AppConfig holding the application Context, with static helpers that
 * read and write int, long, boolean and String values in one preference store, happy_world_config,
 * through PreferenceHelper. Every static helper reaches the context via getInstance().mContext, so
 * initConfig has to run before any of them. Login helpers built on these use literal keys, and
 * login state comes from the saved phone. Cache and download paths are built from the package
 * name, and the current UserInfo is kept in memory only.
 */
package gardatia.happyworld;

import android.content.Context;

import java.io.File;

import gardatia.happyworld.domain.mine.UserInfo;
import gardatia.happyworld.util.PreferenceHelper;
import gardatia.mylibrary.util.FileUtils;
import gardatia.mylibrary.util.StringUtil;

public class AppConfig {

    private static final String TAG = AppConfig.class.getSimpleName();

    private Context mContext;

    //config 名称标记
    public static final String SAVED_LOGIN_ACCOUNT = "saved_login_account";
    /**
     * Key constants for the helpers below; the login helpers in this class use their own literal
     * keys such as "login_id" and "phone" instead.
     */
    public static final String SAVED_LOGIN_PASSWORD = "saved_login_password";
    public static final String SAVED_VERSION_INFO = "SAVED_VERSION_INFO";
    public static final String CONFIG_ALL_DONE = "config_all_done";
    public static final String CONFIG_BINDING_ACCOUNT_DONE = "config_binding_account_done";
    public static final String FIRST_INSTALL = "first_install";
    public static final String CACHE_TIME_KEY = "cache_time_key";
    public static final String WEIXIN_OPENID = "weixin_openid";

    //app目录
    public static final String APP_FOLDER = AppConfig.class.getPackage().getName();
    /**
     * Folder names are built from the package name, e.g. "gardatia.happyworld" + separator + "cache"
     * gives "gardatia.happyworld/cache" where the separator is "/".
     */
    public static final String CACHE_PATH = APP_FOLDER + File.separator + "cache";
    /**
     * Same pattern as CACHE_PATH, ending in "download"; no method in this class reads it.
     */
    public static final String DOWNLOAD_PATH = APP_FOLDER + File.separator + "download";

    /**
     * Created on the first getInstance call; the private constructor leaves getInstance as the
     * only source.
     */
    private static AppConfig instance;

    public static AppConfig getInstance() {
        if (null == instance) {
            instance = new AppConfig();
        }
        return instance;
    }

    private AppConfig() {
    }

    /**
     * Call with a Context before any preference helper; a later call replaces the context that all
     * of them use.
     */
    public void initConfig(Context context) {
        this.mContext = context;
    }

    public Context getAppContext() {
        return mContext;
    }

    /**
     * 获取压缩图片，数据缓存存放路径
     */
    public String getDiskCacheDir() {
        // FileUtils.getSaveFolder decides the base directory and returns a File; only its absolute
        // path is handed back.
        return FileUtils.getSaveFolder(CACHE_PATH).getAbsolutePath();
    }

    //-------------------------------- preference---------------------------------
    private static final String PREFERENCE_NAME = "happy_world_config";

    /**
     * The write overloads differ only in value type, and Java picks one by the argument's static
     * type, e.g. write(key, 5) stores an int and write(key, 5L) a long.
     */
    public static void write(String key, int value) {
        PreferenceHelper.write(getInstance().mContext, PREFERENCE_NAME, key, value);
    }

    public static void write(String key, long value) {
        PreferenceHelper.write(getInstance().mContext, PREFERENCE_NAME, key, value);
    }

    public static void write(String key, boolean value) {
        PreferenceHelper.write(getInstance().mContext, PREFERENCE_NAME, key, value);
    }

    public static void write(String key, String value) {
        PreferenceHelper.write(getInstance().mContext, PREFERENCE_NAME, key, value);
    }

    /**
     * A missing key reads as 0, the same as a stored 0, so the two cannot be told apart here.
     */
    public static int readInt(String key) {
        return readInt(key, 0);
    }

    public static int readInt(String key, int defaultValue) {
        return PreferenceHelper.readInt(getInstance().mContext, PREFERENCE_NAME, key, defaultValue);
    }

    public static long readLong(String key, long defaultValue) {
        return PreferenceHelper.readLong(getInstance().mContext, PREFERENCE_NAME, key, defaultValue);
    }

    public static boolean readBoolean(String key) {
        return readBoolean(key, false);
    }

    public static boolean readBoolean(String key, boolean defaultValue) {
        return PreferenceHelper.readBoolean(getInstance().mContext, PREFERENCE_NAME, key, defaultValue);
    }

    /**
     * Passes "" as the default, which isLogin relies on when no phone was ever saved.
     */
    public static String readString(String key) {
        return readString(key, "");
    }

    public static String readString(String key, String defaultValue) {
        return PreferenceHelper.readString(getInstance().mContext, PREFERENCE_NAME, key, defaultValue);
    }

    //-------------------------------------- 常用操作 --------------------------------------
    public static String getLoginId() {
        return readString("login_id");
    }

    public static void setLoginId(String value) {
        write("login_id", value);
    }

    public static String getLoginMethod() {
        return readString("login_method");
    }

    public static void setLoginMethod(String value) {
        write("login_method", value);
    }

    public static boolean isLogin() {
        // Logged in only when the stored phone is non-empty per StringUtil.isEmpty; getPhone runs
        // twice, each a separate preference read.
        return !StringUtil.isEmpty(getPhone()) && getPhone() != null;
    }

    public static String getCurrentUserAvatar() {
        return readString("currentUserAvatar");
    }

    public static void setCurrentUserAvata(String url) {
        write("currentUserAvatar", url);
    }

    /**
     * The value stored here is exactly what isLogin tests.
     */
    public static void setPhone(String phone) {
        write("phone", phone);
    }

    public static String getPhone() {
        return readString("phone");
    }

    //--------------------------------------------------------------------------------
    private UserInfo mCurrentUserInfo = null;

    /**
     * Creates and keeps an empty UserInfo on first access, so it never returns null and callers
     * can edit the result in place; nothing here saves it to preferences.
     */
    public UserInfo getmCurrentUserInfo() {
        if (mCurrentUserInfo == null) {
            mCurrentUserInfo = new UserInfo();
        }
        return mCurrentUserInfo;
    }

    /**
     * Passing null makes the next getmCurrentUserInfo create a fresh empty one.
     */
    public void setmCurrentUserInfo(UserInfo mCurrentUserInfo) {
        this.mCurrentUserInfo = mCurrentUserInfo;
    }
}
