package gardatia.happyworld.ui.main;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;

import backendstub.BackendServer;
import gardatia.happyworld.AppConfig;
import gardatia.happyworld.AppTestSupport;
import gardatia.happyworld.domain.main.HomepageResponse;

/**
 * The start example (not part of the suite): starts the backend stand-in, launches the manifest's launcher
 * activity (or the activity named by -Dscreen=...) under Robolectric, prints what the screen shows and saves
 * a PNG of it under target/. -Dphone=... stores that phone as the user's; -Dopenid=... (with -Dmethod=wechat or
 * weibo, wechat when not given) stores that sign-in, as an earlier run's login would, so the start loads its user.
 * Run: mvn test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dscreen=gardatia.happyworld.ui.guide.GuideListActivity]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1100dp-mdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer.start();
        AppConfig.setPhone(System.getProperty("phone", ""));
        AppConfig.setLoginId(System.getProperty("openid", ""));
        AppConfig.setLoginMethod(System.getProperty("method", "wechat"));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        String screen = System.getProperty("screen", "");
        Class<? extends Activity> type = screen.isEmpty()
                ? AppTestSupport.launcherActivity() : Class.forName(screen).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type).setup().get();
        long end = System.currentTimeMillis() + 4000;
        while (System.currentTimeMillis() < end) {
            AppTestSupport.waitFor("the main looper", () -> true);
            Thread.sleep(50);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + type.getSimpleName() + " shows:");
        print(root);
        if (activity instanceof MainActivity) {
            for (HomepageResponse.FunctionsBean function : ((MainActivity) activity).mFunctions) {
                System.out.println("tile " + function.getFunid() + ": " + function.getFunname());
            }
            System.out.println("signed-in user: " + AppConfig.getInstance().getmCurrentUserInfo().getName());
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target", "screen-" + type.getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + png.getAbsolutePath());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            System.out.println("  [picture " + view.getWidth() + "x" + view.getHeight() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
