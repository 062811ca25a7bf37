/*
 * Binds the views of a QueueDetailActivity layout to its fields and wires its two buttons, using
 * ButterKnife's binder contract. bind hands off to InnerUnbinder, whose constructor does every
 * lookup at once and keeps the target and both clickable views. unbind later reverses that work
 * and may run only once.
 */
package gardatia.happyworld.ui.queue;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import gardatia.happyworld.R;
import gardatia.happyworld.widget.GridViewInScrollView;
import gardatia.happyworld.widget.image.SmartImageView;

public class QueueDetailActivity$$ViewBinder<T extends QueueDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends QueueDetailActivity> implements Unbinder {
    /**
     * Nulled as the last step of unbind, so a null value marks a second unbind call.
     */
    protected T target;

    /**
     * Kept apart from target.mBtnBack because unbind nulls the target's fields before it removes
     * listeners.
     */
    private View btnBackView;

    private View confirmBtnView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // A required lookup throws when the id is missing or the view has another type; the quoted
      // text only names the field in that error.
      target.mWalletTitle = finder.findRequiredViewAsType(source, R.id.wallet_title, "field 'mWalletTitle'", TextView.class);
      View view;
      // Found as a plain View so the one instance can be cast into the field, saved for unbind and
      // given a listener.
      view = finder.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onClick'");
      target.mBtnBack = (ImageView) finder.castView(view, R.id.btn_back, "field 'mBtnBack'");
      btnBackView = view;
      // DebouncingOnClickListener drops a repeat click that lands before its re-enable post runs,
      // so a fast double tap reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mRightText = finder.findRequiredViewAsType(source, R.id.right_text, "field 'mRightText'", TextView.class);
      target.mHeadImage = finder.findRequiredViewAsType(source, R.id.head_image, "field 'mHeadImage'", SmartImageView.class);
      target.mThumbImg = finder.findRequiredViewAsType(source, R.id.thumb_img, "field 'mThumbImg'", SmartImageView.class);
      target.mName = finder.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
      target.mTime = finder.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
      target.mAge = finder.findRequiredViewAsType(source, R.id.age, "field 'mAge'", TextView.class);
      target.mLayoutDetail = finder.findRequiredViewAsType(source, R.id.layout_detail, "field 'mLayoutDetail'", LinearLayout.class);
      target.mContent = finder.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
      // Both listeners forward to the same onClick, which tells the buttons apart by view id.
      view = finder.findRequiredView(source, R.id.confirm_btn, "field 'mConfirmBtn' and method 'onClick'");
      target.mConfirmBtn = (TextView) finder.castView(view, R.id.confirm_btn, "field 'mConfirmBtn'");
      confirmBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mRoot = finder.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", LinearLayout.class);
      target.mTimeGridView = finder.findRequiredViewAsType(source, R.id.time_grid_view, "field 'mTimeGridView'", GridViewInScrollView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");


      target.mWalletTitle = null;
      target.mBtnBack = null;
      target.mRightText = null;
      target.mHeadImage = null;
      target.mThumbImg = null;
      target.mName = null;
      target.mTime = null;
      target.mAge = null;
      target.mLayoutDetail = null;
      target.mContent = null;
      target.mConfirmBtn = null;
      target.mRoot = null;
      target.mTimeGridView = null;

      // This works after the fields are cleared because these saved references are separate from
      // them.
      btnBackView.setOnClickListener(null);
      btnBackView = null;
      confirmBtnView.setOnClickListener(null);
      confirmBtnView = null;

      this.target = null;
    }
  }
}
