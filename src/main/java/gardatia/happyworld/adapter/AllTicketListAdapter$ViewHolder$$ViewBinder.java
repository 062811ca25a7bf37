/*
 * Binds and unbinds the thirteen view fields of AllTicketListAdapter.ViewHolder. bind hands off to
 * an InnerUnbinder whose constructor looks up each field's view by id in source through the Finder
 * and assigns it; unbind later sets the same fields to null and then drops its own target, so it
 * can run only once.
 */
package gardatia.happyworld.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import gardatia.happyworld.R;
import gardatia.happyworld.widget.image.SmartImageView;

public class AllTicketListAdapter$ViewHolder$$ViewBinder<T extends gardatia.happyworld.adapter.AllTicketListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups run inside the InnerUnbinder constructor, so the fields are set before this
    // returns and the result is needed only to unbind later.
    return new AllTicketListAdapter$ViewHolder$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends gardatia.happyworld.adapter.AllTicketListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws if the id is absent from source or the view is not of the
      // given class, putting the quoted field name into the error message.
      target.icViewDetail = finder.findRequiredViewAsType(source, R.id.ic_view_detail, "field 'icViewDetail'", ImageView.class);
      target.ticketIv = finder.findRequiredViewAsType(source, R.id.ticket_iv, "field 'ticketIv'", SmartImageView.class);
      target.ticketPrice = finder.findRequiredViewAsType(source, R.id.ticket_price, "field 'ticketPrice'", TextView.class);
      target.ticketName = finder.findRequiredViewAsType(source, R.id.ticket_name, "field 'ticketName'", TextView.class);
      target.ticketContent = finder.findRequiredViewAsType(source, R.id.ticket_content, "field 'ticketContent'", TextView.class);
      target.ticketTime = finder.findRequiredViewAsType(source, R.id.ticket_time, "field 'ticketTime'", TextView.class);
      // The divider field is a plain View, so this lookup needs no cast.
      target.divider = finder.findRequiredView(source, R.id.divider, "field 'divider'");
      target.icTianzhushan = finder.findRequiredViewAsType(source, R.id.ic_tianzhushan, "field 'icTianzhushan'", ImageView.class);
      target.icHot = finder.findRequiredViewAsType(source, R.id.ic_hot, "field 'icHot'", ImageView.class);
      target.icTodayAvailable = finder.findRequiredViewAsType(source, R.id.ic_today_available, "field 'icTodayAvailable'", ImageView.class);
      target.addNum = finder.findRequiredViewAsType(source, R.id.add_num, "field 'addNum'", ImageView.class);
      target.buyNum = finder.findRequiredViewAsType(source, R.id.buy_num, "field 'buyNum'", TextView.class);
      target.substactNum = finder.findRequiredViewAsType(source, R.id.subtract_num, "field 'substactNum'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a second call fails loudly instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.icViewDetail = null;
      target.ticketIv = null;
      target.ticketPrice = null;
      target.ticketName = null;
      target.ticketContent = null;
      target.ticketTime = null;
      target.divider = null;
      target.icTianzhushan = null;
      target.icHot = null;
      target.icTodayAvailable = null;
      target.addNum = null;
      target.buyNum = null;
      target.substactNum = null;

      // Cleared last, after the fields, which is what lets the check above catch a repeated
      // unbind.
      this.target = null;
    }
  }
}
