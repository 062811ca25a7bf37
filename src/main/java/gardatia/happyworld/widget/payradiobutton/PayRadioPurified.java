package gardatia.happyworld.widget.payradiobutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import gardatia.happyworld.R;

/**
 * One pay choice inside a PayRadioGroup: its title (attribute payTitle) on the left and a
 * checked/unchecked mark on the right (attribute payChecked gives the first state).
 */
public class PayRadioPurified extends RelativeLayout {

    private TextView mTitle;
    private ImageView mMark;
    private boolean mChecked;

    public PayRadioPurified(Context context) {
        this(context, null);
    }

    public PayRadioPurified(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayRadioPurified(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PayRadioPurified);
        String title = a.getString(R.styleable.PayRadioPurified_payTitle);
        boolean checked = a.getBoolean(R.styleable.PayRadioPurified_payChecked, false);
        a.recycle();

        setClickable(true);

        mTitle = new TextView(context);
        mTitle.setId(R.id.pay_radio_title);
        mTitle.setText(title);
        mTitle.setTextColor(Color.parseColor("#333333"));
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(ALIGN_PARENT_LEFT);
        titleParams.addRule(CENTER_VERTICAL);
        addView(mTitle, titleParams);

        mMark = new ImageView(context);
        mMark.setId(R.id.pay_radio_check);
        LayoutParams markParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        markParams.addRule(ALIGN_PARENT_RIGHT);
        markParams.addRule(CENTER_VERTICAL);
        addView(mMark, markParams);

        setChecked(checked);
    }

    private void setChecked(boolean checked) {
        mChecked = checked;
        mMark.setImageResource(checked ? R.drawable.core_pay_checked : R.drawable.core_pay_unchecked);
        mMark.setContentDescription(checked ? "已选" : "未选");
    }

    /**
     * Shows the checked state when checkedId is this view's id, the unchecked state otherwise.
     */
    public void setChangeImg(int checkedId) {
        setChecked(checkedId == getId());
    }

    public String getTextTitle() {
        return mTitle.getText().toString();
    }

    public boolean isChecked() {
        return mChecked;
    }
}
