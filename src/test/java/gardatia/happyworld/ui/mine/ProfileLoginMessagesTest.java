/*
 * Drives the sign-in, phone-binding, profile, logout and message screens under Robolectric against
 * a backend that is reset before each test, and checks what each screen stores in AppConfig and
 * which screen it starts next. The helpers build LoginActivity and tap a sign-in button, wait for
 * and take the next started intent, and run BindPhoneActivity from such an intent. Tests chain
 * screens by feeding one activity's result back into the activity that started it with
 * receiveResult. Tests that need a user call signInWechat first, since setUp clears the current
 * user.
 */
package gardatia.happyworld.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import backendstub.BackendServer;
import gardatia.happyworld.AppConfig;
import gardatia.happyworld.R;
import gardatia.happyworld.domain.mine.UserInfo;
import gardatia.happyworld.ui.main.MainActivity;
import gardatia.happyworld.ui.notification.MessageActivity;
import gardatia.happyworld.ui.start.LoginActivity;

import static gardatia.happyworld.AppTestSupport.freshBackend;
import static gardatia.happyworld.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileLoginMessagesTest {
    /**
     * Gives each test a fresh directory that is removed afterwards; it holds the PNG handed back
     * as the picked picture.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        freshBackend();
        // Clears the signed-in user so that one test's sign-in cannot fill the profile screens of
        // the next test.
        AppConfig.getInstance().setmCurrentUserInfo(null);
    }

    /**
     * peekNextStartedActivity leaves the intent queued while polling, and getNextStartedActivity
     * then removes it, so a second call waits for a later start instead of returning the same
     * intent again.
     */
    private static Intent waitStarted(Activity a) {
        waitFor("a started screen", () -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * setup() runs create, start and resume, so the button exists and has its listener before the
     * click.
     */
    private static LoginActivity login(int button) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(button).performClick();
        return login;
    }

    /** Signs in with the bound WeChat account; returns once MainActivity was started. */
    private static Intent signInWechat() {
        return waitStarted(login(R.id.login_wechat));
    }

    /** Runs BindPhoneActivity from the intent a screen started: empty phone refused, then the phone bound. */
    private static BindPhoneActivity bind(Intent started, String phone) {
        // Checks the target first, so a wrong screen fails here with a clear message instead of
        // later in findViewById.
        assertEquals(BindPhoneActivity.class.getName(), started.getComponent().getClassName());
        // Building from the started intent gives BindPhoneActivity the extras its caller put in.
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, started).setup().get();
        // Confirming with an empty field must be refused with this toast, and the activity must
        // stay open.
        bind.findViewById(R.id.bind_confirm).performClick();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) bind.findViewById(R.id.phone_edit)).setText(phone);
        bind.findViewById(R.id.bind_confirm).performClick();
        // Binding answers asynchronously, so this waits until the activity finishes itself.
        waitFor("phone bound", bind::isFinishing);
        // Callers pass this result code and the result intent back to the starting screen, which
        // then continues.
        assertEquals(1001, shadowOf(bind).getResultCode());
        return bind;
    }

    private static String text(Activity a, int id) {
        // The cast also covers EditText fields such as the nickname, because EditText extends
        // TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void wechatBoundAccountStoresUserAndOpensMain() {
        // The WeChat account is already bound to 13800000000, so sign-in goes straight to
        // MainActivity and stores both the phone and the user.
        assertEquals(MainActivity.class.getName(), signInWechat().getComponent().getClassName());
        assertEquals("13800000000", AppConfig.getPhone());
        assertEquals("小明", AppConfig.getInstance().getmCurrentUserInfo().getName());
    }

    @Test
    public void weiboUnboundAccountBindsPhoneThenOpensMain() {
        LoginActivity login = login(R.id.login_weibo);
        // The Weibo account has no phone yet, so the first screen it starts is BindPhoneActivity
        // and not MainActivity.
        Intent started = waitStarted(login);
        BindPhoneActivity bind = bind(started, "13700000000");
        assertEquals("13700000000", AppConfig.getPhone());
        // Delivering the bind result to the login screen is what makes it go on to MainActivity.
        shadowOf(login).receiveResult(started, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        assertEquals(MainActivity.class.getName(), waitStarted(login).getComponent().getClassName());
    }

    @Test
    public void profileShowsUserSavesPickedPictureAndNicknameAndKeepsThem() throws Exception {
        signInWechat();
        EditProfileActivity profile = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        assertEquals("小明", text(profile, R.id.nickname));
        assertEquals("13800000000", text(profile, R.id.phone_number));
        assertEquals("1995-06-18", text(profile, R.id.birthday));
        assertEquals("上海", text(profile, R.id.habitat));
        ImageView avatar = profile.findViewById(R.id.avatar_img);
        // The avatar loads asynchronously; it counts as loaded once the ImageView holds a
        // BitmapDrawable.
        waitFor("avatar from the stand-in", () -> avatar.getDrawable() instanceof BitmapDrawable);

        // Tapping the avatar row asks for a picture with ACTION_PICK, and the test answers it with
        // a 12×9 PNG file URI.
        profile.findViewById(R.id.layout_avatar).performClick();
        Intent pick = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File png = tmp.newFile("avatar.png");
        ImageIO.write(new BufferedImage(12, 9, BufferedImage.TYPE_INT_RGB), "png", png);
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // A width of 12 proves that the picked file is shown, not the previous avatar.
        assertEquals(12, ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth());

        ((EditText) profile.findViewById(R.id.nickname)).setText("大明");
        profile.findViewById(R.id.radioMale).performClick();
        // title_bar_right is the save action; the screen finishes once the backend has accepted
        // the profile.
        profile.findViewById(R.id.title_bar_right).performClick();
        waitFor("profile saved", profile::isFinishing);
        UserInfo saved = AppConfig.getInstance().getmCurrentUserInfo();
        assertEquals("大明", saved.getName());
        assertEquals("male", BackendServer.profile("13800000000").get("sex"));
        // The uploaded picture gets the "-1" suffix, while the next test, which saves without a
        // new picture, keeps the plain user-13800000000.png.
        assertTrue(saved.getPic(), saved.getPic().endsWith("/pic/user-13800000000-1.png"));

        // the stand-in kept it: a new sign-in brings it back, and the reopened profile shows it
        AppConfig.getInstance().setmCurrentUserInfo(null);
        // Clearing the user and signing in again reloads the profile from the backend, so the new
        // nickname proves it was stored there and not only in memory.
        signInWechat();
        EditProfileActivity again = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        assertEquals("大明", text(again, R.id.nickname));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // a real decoder: no picked file gives no bitmap
    public void profileSavedWithoutNewPictureKeepsTheAvatar() {
        signInWechat();
        EditProfileActivity profile = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        ((EditText) profile.findViewById(R.id.habitat)).setText("北京");
        profile.findViewById(R.id.title_bar_right).performClick();
        waitFor("profile saved", profile::isFinishing);
        assertEquals("北京", AppConfig.getInstance().getmCurrentUserInfo().getHabitat());
        // With no picture picked, the saved picture path keeps the name without the "-1" suffix.
        assertTrue(AppConfig.getInstance().getmCurrentUserInfo().getPic().endsWith("/pic/user-13800000000.png"));
    }

    @Test
    public void profileWithoutPhoneBindsOneAndShowsIt() {
        // Sets a Weibo login with no phone directly, without going through the login screen.
        AppConfig.setLoginId("standin-sina-user");
        AppConfig.setLoginMethod("weibo");
        EditProfileActivity profile = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        profile.findViewById(R.id.phone_number).performClick();
        // The bind screen starts on the tap itself, so no waiting is needed before taking the
        // intent.
        Intent started = shadowOf(profile).getNextStartedActivity();
        BindPhoneActivity bind = bind(started, "13900000000");
        shadowOf(profile).receiveResult(started, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        // After the bind result the profile shows the new phone and has loaded the user for it.
        assertEquals("13900000000", text(profile, R.id.phone_number));
        assertEquals("小红", AppConfig.getInstance().getmCurrentUserInfo().getName());
    }

    @Test
    public void logoutOpensLogin() {
        // Runs with no user signed in; logout must still work.
        EditProfileActivity profile = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        profile.findViewById(R.id.layout_logout).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        // Logout also finishes the profile, so going back does not return to it.
        assertTrue(profile.isFinishing());
    }

    @Test
    public void messagesOfTheUserAreListed() {
        AppConfig.setPhone("13800000000");
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        ListView list = messages.findViewById(R.id.list_view);
        // Messages are fetched for the phone asynchronously; that phone has three of them.
        waitFor("messages", () -> list.getAdapter().getCount() == 3);
        // Passing a null convertView makes the adapter inflate a fresh row, so the check does not
        // depend on the ListView's layout.
        TextView content = list.getAdapter().getView(0, null, list).findViewById(R.id.message_content);
        assertEquals("您的门票已出票，入园时请出示二维码。", content.getText().toString());
    }
}
