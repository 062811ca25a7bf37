/*
 * Shows the user's phone number, taken from AppConfig, as a QR code bitmap sized to the screen
 * width, with a button that swaps this screen for the ticket list. initData only builds the code
 * when a phone number is stored; otherwise it shows a toast and the image stays empty. The button
 * and MyTicketActivity's matching button each start the other screen and finish themselves, so the
 * two replace each other rather than stacking.
 */
package gardatia.happyworld.ui.tickets;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.WriterException;

import gardatia.happyworld.AppConfig;
import gardatia.happyworld.R;
import gardatia.happyworld.util.BitmapUtils;
import gardatia.happyworld.widget.CommonTitleBar;
import gardatia.mylibrary.base.BaseActivity;
import gardatia.mylibrary.util.StringUtil;

public class MyQr2Activity extends BaseActivity {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.my_qr2_iv)
    ImageView myQr2Iv;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.btn_view_ticket)
    TextView btnViewTicket;
    @BindView(R.id.layout_center_ticket)
    RelativeLayout layoutCenterTicket;
    @BindView(R.id.root)
    LinearLayout root;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_my_qr2);
        setImmerseLayout(this, findViewById(R.id.root));
    }

    @Override
    public void initData() {
        super.initData();
        // With no phone number there is nothing to encode, so the image view is left untouched.
        if (!StringUtil.isEmpty(AppConfig.getPhone())) {
            Create2QR();
        } else {
            Toast.makeText(mContext, "您尚未登陆", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Reads the display metrics to size the code: on a 1080-pixel-wide screen, createQRCode gets
     * (phone, 1080). A null bitmap leaves the image view as it was. A WriterException is only
     * printed, so an encoding failure shows nothing to the user.
     */
    public void Create2QR() {

        String text = AppConfig.getPhone();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mScreenWidth = dm.widthPixels;
        try {
            Bitmap bitmap = BitmapUtils.createQRCode(text, mScreenWidth);
            if (bitmap != null) {
                myQr2Iv.setImageBitmap(bitmap);
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btn_view_ticket)
    public void onClick() {
        // finish() closes this screen after starting the list, so Back does not return here.
        startActivity(new Intent(this, MyTicketActivity.class));
        finish();
    }
}
