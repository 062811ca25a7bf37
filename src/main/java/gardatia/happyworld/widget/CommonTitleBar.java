/*
 * Builds a title bar in code. The constructor reads the titleText and rightText attributes, paints
 * a green background at least 48 dp tall, and adds four children: a back image, a back label laid
 * over it, a centred title and a right text view. Clicks go through mListener, which
 * setTitleBarListener may set at any time because the handlers read it only when a click happens.
 * The two shorter constructors chain to the three-argument one, so bars made in code and bars
 * inflated from XML get the same children.
 */
package gardatia.happyworld.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import gardatia.happyworld.R;

/**
 * Title bar: a back control on the left, the title (attribute titleText) in the middle and an
 * optional right text (attribute rightText, hidden when absent). Clicks go to the
 * TitleBarListener; without one, back finishes the activity.
 */
public class CommonTitleBar extends RelativeLayout {

    /**
     * Null until setTitleBarListener is called; each click handler checks it when the click
     * happens.
     */
    private TitleBarListener mListener;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attrs is null when the bar is built from code. Both strings then stay null: the title
        // shows nothing and the right text is hidden.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        String titleText = a.getString(R.styleable.CommonTitleBar_titleText);
        String rightText = a.getString(R.styleable.CommonTitleBar_rightText);
        // Recycled right after reading, since the TypedArray is not needed once both strings are
        // held.
        a.recycle();

        setBackgroundColor(Color.parseColor("#2E7D32"));
        setMinimumHeight(dp(48));

        ImageView back = new ImageView(context);
        // The id lets the back label's alignment rules below refer to this view.
        back.setId(R.id.title_bar_back);
        back.setImageResource(R.drawable.core_back);
        back.setContentDescription("返回");
        back.setScaleType(ImageView.ScaleType.FIT_XY);
        // A 64 x 48 dp box anchored at the left edge and centred vertically; the label below
        // covers exactly this box.
        LayoutParams backParams = new LayoutParams(dp(64), dp(48));
        backParams.addRule(ALIGN_PARENT_LEFT);
        backParams.addRule(CENTER_VERTICAL);
        addView(back, backParams);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a listener is set, back is handled only by it and the activity is not
                // finished here. Without one, the bar finishes its host only if the context is an
                // Activity.
                if (mListener != null) {
                    mListener.onClickBack();
                } else if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });

        // The word laid over the back control; it takes no touches, so they reach the control.
        TextView backWord = new TextView(context);
        backWord.setText("返回");
        backWord.setTextColor(Color.WHITE);
        backWord.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        backWord.setGravity(Gravity.CENTER);
        LayoutParams backWordParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Aligning all four edges to the back view makes the label cover its box exactly, and
        // CENTER gravity places the word in the middle of it.
        backWordParams.addRule(ALIGN_LEFT, R.id.title_bar_back);
        backWordParams.addRule(ALIGN_TOP, R.id.title_bar_back);
        backWordParams.addRule(ALIGN_RIGHT, R.id.title_bar_back);
        backWordParams.addRule(ALIGN_BOTTOM, R.id.title_bar_back);
        addView(backWord, backWordParams);

        TextView title = new TextView(context);
        title.setId(R.id.title_bar_title);
        title.setText(titleText);
        title.setTextColor(Color.WHITE);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The title is centred in the whole bar, not between the side views, so a long title can
        // run under them. setSingleLine keeps it to one line.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(title, titleParams);

        TextView right = new TextView(context);
        right.setId(R.id.title_bar_right);
        right.setText(rightText);
        right.setTextColor(Color.WHITE);
        right.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        right.setGravity(Gravity.CENTER);
        right.setPadding(dp(12), 0, dp(12), 0);
        // A missing or empty rightText hides the view with GONE, so it takes no space and cannot
        // be tapped.
        right.setVisibility(rightText == null || rightText.isEmpty() ? GONE : VISIBLE);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(right, rightParams);
        right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, a tap on the right text does nothing.
                if (mListener != null) {
                    mListener.onClickRight();
                }
            }
        });
    }

    private int dp(int value) {
        // Adding 0.5 before the cast rounds to the nearest pixel. 12 dp at density 2.625 is 31.5,
        // which becomes 32 here, where plain truncation would give 31.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTitleBarListener(TitleBarListener listener) {
        mListener = listener;
    }

    /**
     * Callbacks for the bar's controls; onClickBack replaces the default finish of the host
     * activity.
     */
    public interface TitleBarListener {
        void onClickBack();

        void onClickAvator();

        void onClickRight();
    }
}
