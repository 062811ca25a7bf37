package gardatia.happyworld.widget.payradiobutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Holds PayRadioPurified children of which one at most is checked. A click on a child checks it
 * and tells the OnCheckedChangeListener.
 */
public class PayRadioGroup extends LinearLayout {

    private int mCheckedId = View.NO_ID;
    private OnCheckedChangeListener mListener;

    public PayRadioGroup(Context context) {
        super(context);
    }

    public PayRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        final PayRadioPurified button = (PayRadioPurified) child;
        if (button.isChecked()) {
            mCheckedId = button.getId();
            for (int i = 0; i < getChildCount(); i++) {
                ((PayRadioPurified) getChildAt(i)).setChangeImg(mCheckedId);
            }
        }
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                check(button.getId());
            }
        });
        super.addView(child, index, params);
    }

    public int getCheckedRadioButtonId() {
        return mCheckedId;
    }

    /**
     * Checks the child with that id, unchecks the others and tells the listener.
     */
    public void check(int id) {
        if (id == mCheckedId) {
            return;
        }
        mCheckedId = id;
        for (int i = 0; i < getChildCount(); i++) {
            ((PayRadioPurified) getChildAt(i)).setChangeImg(id);
        }
        if (mListener != null) {
            mListener.onCheckedChanged(this, id);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(PayRadioGroup group, int checkedId);
    }
}
