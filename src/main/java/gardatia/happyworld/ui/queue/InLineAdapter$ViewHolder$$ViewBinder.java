/*
 * Attaches the ten views of one in-line queue row to an InLineAdapter.ViewHolder and detaches
 * them. The ViewHolder constructor reaches this code through ButterKnife.bind. The constructor
 * here looks up each id in the row view and stores it with its field's type. unbind sets all ten
 * fields back to null before dropping the holder.
 */
package gardatia.happyworld.ui.queue;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.iwgang.countdownview.CountdownView;

import com.github.glomadrian.dashedcircularprogress.DashedCircularProgress;

import gardatia.happyworld.R;
import gardatia.happyworld.widget.image.SmartImageView;

public class InLineAdapter$ViewHolder$$ViewBinder<T extends InLineAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends InLineAdapter.ViewHolder> implements Unbinder {
    protected T target;

    /**
     * findRequiredViewAsType throws an exception naming the quoted field when an id is missing or
     * the view has another type, so the item_in_line row layout must carry all ten ids with these
     * types.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mQr2Img = finder.findRequiredViewAsType(source, R.id.qr2_img, "field 'mQr2Img'", SmartImageView.class);
      target.mCancelBook = finder.findRequiredViewAsType(source, R.id.cancel_book, "field 'mCancelBook'", ImageView.class);
      target.mLive = finder.findRequiredViewAsType(source, R.id.live, "field 'mLive'", ImageView.class);
      target.mLayoutRight = finder.findRequiredViewAsType(source, R.id.layout_right, "field 'mLayoutRight'", LinearLayout.class);
      target.mPictureAfter = finder.findRequiredViewAsType(source, R.id.picture_after, "field 'mPictureAfter'", SmartImageView.class);
      target.mCountdownView = finder.findRequiredViewAsType(source, R.id.countdown_view, "field 'mCountdownView'", CountdownView.class);
      target.mCircularProgress = finder.findRequiredViewAsType(source, R.id.circular_progress, "field 'mCircularProgress'", DashedCircularProgress.class);
      target.mNameAfter = finder.findRequiredViewAsType(source, R.id.name_after, "field 'mNameAfter'", TextView.class);
      target.mTimeAfter = finder.findRequiredViewAsType(source, R.id.time_after, "field 'mTimeAfter'", TextView.class);
      target.mDescAfter = finder.findRequiredViewAsType(source, R.id.desc_after, "field 'mDescAfter'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target is nulled at the end of unbind, so a repeat call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mQr2Img = null;
      target.mCancelBook = null;
      target.mLive = null;
      target.mLayoutRight = null;
      target.mPictureAfter = null;
      target.mCountdownView = null;
      target.mCircularProgress = null;
      target.mNameAfter = null;
      target.mTimeAfter = null;
      target.mDescAfter = null;

      this.target = null;
    }
  }
}
