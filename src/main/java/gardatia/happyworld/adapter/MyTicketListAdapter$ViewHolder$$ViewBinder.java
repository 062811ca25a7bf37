/*
 * Fills and clears the seven view fields of a MyTicketListAdapter.ViewHolder. bind hands off to
 * InnerUnbinder, whose constructor looks up each view by id in source and stores it on the holder.
 * The returned Unbinder later nulls those same fields. The ViewHolder constructor's
 * ButterKnife.bind call reaches this class, so every view id listed here must exist in the
 * inflated row layout.
 */
package gardatia.happyworld.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import gardatia.happyworld.R;
import gardatia.happyworld.widget.image.SmartImageView;

public class MyTicketListAdapter$ViewHolder$$ViewBinder<T extends MyTicketListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MyTicketListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails rather than returning null when the id is absent or the view
      // is not of the given class, and it uses the quoted field name in that failure message.
      target.ticketName = finder.findRequiredViewAsType(source, R.id.ticket_name, "field 'ticketName'", TextView.class);
      target.ticketTime1 = finder.findRequiredViewAsType(source, R.id.ticket_time_1, "field 'ticketTime1'", TextView.class);
      target.ticketTime = finder.findRequiredViewAsType(source, R.id.ticket_time, "field 'ticketTime'", TextView.class);
      target.layoutTicketTime = finder.findRequiredViewAsType(source, R.id.layout_ticket_time, "field 'layoutTicketTime'", LinearLayout.class);
      target.adultTicket = finder.findRequiredViewAsType(source, R.id.adult_ticket, "field 'adultTicket'", TextView.class);
      target.ticketType = finder.findRequiredViewAsType(source, R.id.ticket_type, "field 'ticketType'", LinearLayout.class);
      target.ticketPic = finder.findRequiredViewAsType(source, R.id.ticket_pic, "field 'ticketPic'", SmartImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target doubles as the bound flag, so a second unbind finds it null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ticketName = null;
      target.ticketTime1 = null;
      target.ticketTime = null;
      target.layoutTicketTime = null;
      target.adultTicket = null;
      target.ticketType = null;
      target.ticketPic = null;

      this.target = null;
    }
  }
}
