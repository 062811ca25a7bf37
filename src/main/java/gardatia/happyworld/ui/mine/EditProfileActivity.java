/*
 * Shows the signed-in user's profile, lets the user edit it, and sends the changes to the backend.
 * fillUI copies the current UserInfo from AppConfig into the form. Tapping the avatar row opens
 * the gallery picker, and onActivityResult turns the chosen image into mImagePath and shows a
 * preview. The title bar's right action calls submitUserInfo, which posts the form with a Base64
 * thumbnail of mImagePath. On a non-null reply it stores the returned user in AppConfig and closes
 * the screen.
 */
package gardatia.happyworld.ui.mine;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import gardatia.happyworld.AppConfig;
import gardatia.happyworld.R;
import gardatia.happyworld.domain.mine.UserInfo;
import gardatia.happyworld.http.CommonDataLoader;
import gardatia.happyworld.http.CommonRequest;
import gardatia.happyworld.http.Feed;
import gardatia.happyworld.ui.start.LoginActivity;
import gardatia.happyworld.util.BitmapUtils;
import gardatia.happyworld.util.ImageUtils;
import gardatia.happyworld.widget.CommonTitleBar;
import gardatia.mylibrary.base.BaseActivity;

public class EditProfileActivity extends BaseActivity {
    /**
     * Request code passed to the gallery picker in pickPhoto.
     */
    public static final int PICTURE_FROM_ALBUM = 100;
    public static final int PICTURE_FROM_CAMERA = 200;
    public static final int SELECT_IMAGE_RESULT_CODE = 300;

    @BindView(R.id.avatar_img)
    ImageView avatarImg;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.nickname)
    EditText nickname;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.phone_number)
    TextView phoneNumber;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.radioMale)
    RadioButton radioMale;
    @BindView(R.id.radioFemale)
    RadioButton radioFemale;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.birthday)
    EditText mBirthday;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.habitat)
    EditText mHabitat;
    @BindView(R.id.layout_logout)
    RelativeLayout layoutLogout;
    @BindView(R.id.root)
    LinearLayout root;

    /**
     * Starts as an empty object. fillUI replaces it with AppConfig's current user, and a
     * successful submit replaces it with the server's reply.
     */
    UserInfo userInfo = new UserInfo();
    @BindView(R.id.layout_nickname)
    RelativeLayout layoutNickname;
    @BindView(R.id.layout_gender)
    RelativeLayout layoutGender;
    @BindView(R.id.layout_birthday)
    RelativeLayout layoutBirthday;
    @BindView(R.id.layout_residence)
    RelativeLayout layoutResidence;
    @BindView(R.id.title_bar)
    CommonTitleBar mTitleBar;
    @BindView(R.id.layout_avatar)
    RelativeLayout layoutAvatar;
    @BindView(R.id.tv1)
    TextView tv1;

    /**
     * Projection for the MediaStore query in onActivityResult. The cursor is only used to test
     * whether the content resolver can resolve the picked URI.
     */
    String[] proj = {MediaStore.Images.Media.DATA};

    /**
     * Empty until an image is picked. submitUserInfo builds the upload thumbnail from this path
     * and sends an empty pic when that thumbnail is null.
     */
    public String mImagePath = "";

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_edit_profile);
        setImmerseLayout(this, findViewById(R.id.root));

    }

    @Override
    public void initWidget() {
        super.initWidget();
        initTitleBar();
    }

    /**
     * Back closes the screen without saving. The right button submits the form, and the avatar
     * callback does nothing.
     */
    private void initTitleBar() {
        mTitleBar.setTitleBarListener(new CommonTitleBar.TitleBarListener() {

            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickAvator() {

            }

            public void onClickRight() {
                submitUserInfo();
            }

        });
    }

    @Override
    public void initData() {
        super.initData();
        fillUI();
    }

    /**
     * Fields are filled from AppConfig's current user rather than from a fresh request. An empty
     * birthday leaves the birthday field unchanged.
     */
    private void fillUI() {
        userInfo = AppConfig.getInstance().getmCurrentUserInfo();
        ImageLoader.getInstance().displayImage(userInfo.getPic(),
                avatarImg);

        nickname.setText(userInfo.getName());

        String phone = userInfo.getPhone();
        mHabitat.setText(userInfo.getHabitat());
        if (!userInfo.getBirthday().isEmpty()){
            mBirthday.setText(userInfo.getBirthday());

        }

        // With no phone on record, the phone field becomes a link to BindPhoneActivity with
        // request code 1. Otherwise it shows the number and gets no listener.
        if (phone == null || phone.isEmpty()) {
            phoneNumber.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, BindPhoneActivity.class);
                            startActivityForResult(intent, 1);
                        }
                    }
            );
        } else {
            phoneNumber.setText(phone);
        }

    }

    private void pickPhoto() {
        Intent intent = new Intent();
        /* 开启Pictures画面Type设定为image */
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        /* 取得相片后返回本画面 */
        startActivityForResult(intent, PICTURE_FROM_ALBUM);
    }


    /**
     * Only the avatar and logout rows act. Taps on the birthday and residence rows fall through to
     * default and do nothing.
     */
    @OnClick({R.id.layout_avatar, R.id.layout_birthday, R.id.layout_residence, R.id.layout_logout})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_avatar:
                pickPhoto();
                break;
            case R.id.layout_logout:
                // Closes this screen and opens LoginActivity. No stored login or user data is
                // cleared here.
                finish();
                Intent intent = new Intent(EditProfileActivity.this, LoginActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    /**
     * Builds the form sent to the backend. The login id and method come from AppConfig. sex is
     * male only when radioMale is checked, so an unchecked group is sent as female. The pic value
     * is the 100x100 thumbnail of mImagePath as a Base64 JPEG, or an empty string if there is no
     * thumbnail.
     */
    private void submitUserInfo() {
        Map<String, String> params = new HashMap<>();

        params.put("openid", AppConfig.getLoginId());
        params.put("method", AppConfig.getLoginMethod());
        params.put("name", nickname.getText().toString());
        params.put("mobile", "Android");
        params.put("sex", radioMale.isChecked() ? "male" : "female");
        params.put("birthday", mBirthday.getText().toString());
        params.put("habitat", mHabitat.getText().toString());
        Bitmap bitmap = ImageUtils.getImageThumbnail(mImagePath, 100, 100);
        params.put("pic", bitmap == null ? "" : Bitmap2StrByBase64(bitmap));

        // The POST reply is parsed into Feed<UserInfo> through the fastjson TypeReference, which
        // keeps the generic type.
        CommonRequest<Feed<UserInfo>> request =
                new CommonRequest<Feed<UserInfo>>(
                        Request.Method.POST,
                        "http://203.0.113.10/happyworld/happy_Backend/index.php/home/InterfaceUserMess/index",
                        params,
                        new TypeReference<Feed<UserInfo>>() {
                        }.getType(),
                        new Response.Listener<Feed<UserInfo>>() {

                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onResponse(Feed<UserInfo> response) {
                                // A null reply does nothing, and the screen stays open. Otherwise
                                // the returned user replaces the shared user info and phone before
                                // the screen closes.
                                if (response != null) {
                                    userInfo = response.result;
                                    Log.d("EditProfileActivity", "userInfo:" + userInfo);
                                    AppConfig.getInstance().setmCurrentUserInfo(userInfo);
                                    AppConfig.setPhone(userInfo.getPhone());
                                    finish();
                                }
                            }

                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // On a network or server error, a short toast asks the user to
                                // retry, and the form is kept.
                                Toast.makeText(mContext, "数据请求错误，请重试", Toast.LENGTH_SHORT).show();
                            }

                        });

        CommonDataLoader.getInstance(this).request(request);

    }


    /**
     * Encodes the bitmap as JPEG at quality 100 and then as Base64. Base64.DEFAULT wraps its
     * output with line breaks, so the string holds newlines.
     */
    public String Bitmap2StrByBase64(Bitmap bit) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bit.compress(Bitmap.CompressFormat.JPEG, 100, bos);//参数100表示不压缩
        byte[] bytes = bos.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap;
        Uri uri;

        // The switch tests the result code. RESULT_OK with a data URI resolves a file path. If the
        // MediaStore query returns no cursor, the URI is rebuilt through ImageUtils.getUri first,
        // and a returned cursor is closed at once.
        switch (resultCode) {
            case RESULT_OK:
                if (data != null && data.getData() != null) {
                    uri = data.getData();
                    Cursor cursor = this.getContentResolver().query(uri, proj, null, null, null);
                    if (cursor == null) {
                        uri = ImageUtils.getUri(this, data);
                    } else {
                        cursor.close();
                    }
                    mImagePath = ImageUtils.getFilePathByFileUri(this, uri);
                }
                // Runs even when data carries no URI, in which case the preview is reloaded from
                // the previous mImagePath.
                bitmap = BitmapUtils.getLoacalBitmap(mImagePath);
                avatarImg.setImageBitmap(bitmap);
                break;
            // A result code of 1001 refreshes the phone field from AppConfig's current user.
            case 1001:
                phoneNumber.setText(AppConfig.getInstance().getmCurrentUserInfo().getPhone());
                break;
        }

    }
}
