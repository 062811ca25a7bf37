/*
 * Sets up process-wide services when the app starts and exposes itself and the screen size through
 * static getters. onCreate runs its steps in order: it records the instance, loads the app config,
 * configures the image loader, reads the display size, registers social platform keys, then starts
 * the Unicorn SDK with options built here.
 */
package gardatia.happyworld.app;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.view.WindowManager;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.qiyukf.unicorn.api.SavePowerConfig;
import com.qiyukf.unicorn.api.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;

import java.util.Map;

import gardatia.happyworld.AppConfig;
import gardatia.happyworld.ui.customerservice.UILImageLoader;

public class MyApplication extends Application {
	private final static String TAG = MyApplication.class.getSimpleName();
	/**
	 * Both stay 0 until onCreate has run, so callers that read them earlier get zero.
	 */
	private static int screenWidth = 0;
	private static int screenHeight = 0;
	private static MyApplication instance = null;

	/**
	 * Not set here; it stays null until other code assigns it.
	 */
	public Map<String, String> userInfo;

	@Override
	public void onCreate() {
		super.onCreate();
		// Set first so that getInstance already returns this object during the init calls that
		// follow.
		instance = this;

		initConfig();
		initImageLoader(this);

		try {
			WindowManager windowMgr = (WindowManager) this
					.getSystemService(Context.WINDOW_SERVICE);
			screenWidth = windowMgr.getDefaultDisplay().getWidth();
			screenHeight = windowMgr.getDefaultDisplay().getHeight();
		} catch (Exception ex) {
			ex.printStackTrace();
			Log.d(TAG, ex.toString());
			// If reading the display fails, a fixed 720 by 1280 size is used so the getters do not
			// return zero.
			screenWidth = 720;
			screenHeight = 1280;
		}

		initUMeng();

		Unicorn.init(this, "YOUR_UNICORN_APP_KEY", options(), new UILImageLoader());
	}


	/**
	 * 友盟社会化组件
	 */
	private void initUMeng() {
		//微信
		PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
		//微博
		PlatformConfig.setSinaWeibo("YOUR_SINA_WEIBO_APP_KEY", "YOUR_SINA_WEIBO_APP_SECRET");
		Config.REDIRECT_URL = "http://sns.whalecloud.com/sina2/callback";
		//支付宝
		PlatformConfig.setAlipay("YOUR_ALIPAY_APP_ID");
	}

	/**
	 * 程序初始化
	 */
	private void initConfig() {
		AppConfig.getInstance().initConfig(getApplicationContext());
	}

	/**
	 * 初始化图片加载组件
	 */
	public static void initImageLoader(Context context) {
		// This configuration tuning is custom. You can tune every option, you
		// can tune some of them,
		// or you can create default configuration by
		// ImageLoaderConfiguration.createDefault(this);
		// method.
		ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(
				context);
		// NORM_PRIORITY is 5, so loader threads run at priority 3, below ordinary threads.
		config.threadPriority(Thread.NORM_PRIORITY - 2);
		config.denyCacheImageMultipleSizesInMemory();
		config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
		// 50 * 1024 * 1024 = 52428800 bytes of disk cache, with each file named by the MD5 hash of
		// its image URI.
		config.diskCacheSize(50 * 1024 * 1024); // 50 Mb
		// LIFO serves the most recently queued image first, which favours rows just scrolled into
		// view.
		config.tasksProcessingOrder(QueueProcessingType.LIFO);
		config.writeDebugLogs();
		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config.build());
	}


	@Override
	public void onTerminate() {
		// 程序终止的时候执行
		super.onTerminate();
	}

	public static int getScreenWidth() {
		return screenWidth;
	}

	public static int getScreenHeight() {
		return screenHeight;
	}

	public static MyApplication getInstance() {
		return instance;
	}

	/**
	 * Builds default notification and power-saving configs and customizes only the avatar shape
	 * and the tips text size of the Unicorn UI.
	 */
	private YSFOptions options() {
		YSFOptions options = new YSFOptions();
		options.statusBarNotificationConfig = new StatusBarNotificationConfig();
		options.savePowerConfig = new SavePowerConfig();
		options.uiCustomization = new UICustomization();
		options.uiCustomization.avatarShape = 1;
		options.uiCustomization.tipsTextSize = 16;
		return options;
	}
}
