/*
 * Binds the nine view fields of HotelTicketListAdapter.ViewHolder to views found by id and later
 * clears them. bind hands off to an InnerUnbinder that does each lookup in its constructor; unbind
 * nulls the fields and then its own target, so a second unbind throws.
 */
package gardatia.happyworld.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import gardatia.happyworld.R;
import gardatia.happyworld.widget.image.SmartImageView;

public class HotelTicketListAdapter$ViewHolder$$ViewBinder<T extends gardatia.happyworld.adapter.HotelTicketListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Lookups happen inside the InnerUnbinder constructor, so the fields are ready when this
    // returns.
    return new HotelTicketListAdapter$ViewHolder$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends gardatia.happyworld.adapter.HotelTicketListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup throws if the id is missing from source or the view is not of the given class,
      // naming the quoted field in the message.
      target.ticketPic = finder.findRequiredViewAsType(source, R.id.ticket_pic, "field 'ticketPic'", SmartImageView.class);
      target.ticketName = finder.findRequiredViewAsType(source, R.id.ticket_name, "field 'ticketName'", TextView.class);
      target.ticketLocation = finder.findRequiredViewAsType(source, R.id.ticket_location, "field 'ticketLocation'", TextView.class);
      target.layoutTicketTime = finder.findRequiredViewAsType(source, R.id.layout_ticket_time, "field 'layoutTicketTime'", LinearLayout.class);
      target.ticketDesc1 = finder.findRequiredViewAsType(source, R.id.ticket_desc1, "field 'ticketDesc1'", TextView.class);
      target.ticketDesc2 = finder.findRequiredViewAsType(source, R.id.ticket_desc2, "field 'ticketDesc2'", TextView.class);
      target.ticketDesc3 = finder.findRequiredViewAsType(source, R.id.ticket_desc3, "field 'ticketDesc3'", TextView.class);
      target.ticketPrice = finder.findRequiredViewAsType(source, R.id.ticket_price, "field 'ticketPrice'", TextView.class);
      target.layoutItem = finder.findRequiredViewAsType(source, R.id.layout_item, "field 'layoutItem'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means an earlier unbind has already cleared the bindings.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ticketPic = null;
      target.ticketName = null;
      target.ticketLocation = null;
      target.layoutTicketTime = null;
      target.ticketDesc1 = null;
      target.ticketDesc2 = null;
      target.ticketDesc3 = null;
      target.ticketPrice = null;
      target.layoutItem = null;

      // Cleared after the fields so a repeated unbind fails at the check above.
      this.target = null;
    }
  }
}
