/*
 * Fills and clears the eight view fields of a PerformanceTicketListAdapter.ViewHolder. bind
 * returns an InnerUnbinder whose constructor finds each view by id in source and assigns it to the
 * holder, and whose unbind sets them all back to null. The holder's ButterKnife.bind call reaches
 * this class, so the row layout must contain every id listed.
 */
package gardatia.happyworld.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import gardatia.happyworld.R;
import gardatia.happyworld.widget.image.SmartImageView;

public class PerformanceTicketListAdapter$ViewHolder$$ViewBinder<T extends PerformanceTicketListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PerformanceTicketListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails instead of yielding null when the id is missing or the view has another
      // type, so one absent view stops the whole bind.
      target.ticketPic = finder.findRequiredViewAsType(source, R.id.ticket_pic, "field 'ticketPic'", SmartImageView.class);
      target.ticketName = finder.findRequiredViewAsType(source, R.id.ticket_name, "field 'ticketName'", TextView.class);
      target.ticketDesc = finder.findRequiredViewAsType(source, R.id.ticket_desc, "field 'ticketDesc'", TextView.class);
      target.layoutTicketTime = finder.findRequiredViewAsType(source, R.id.layout_ticket_time, "field 'layoutTicketTime'", LinearLayout.class);
      target.label = finder.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
      target.ticketType = finder.findRequiredViewAsType(source, R.id.ticket_type, "field 'ticketType'", LinearLayout.class);
      target.ticketPrice = finder.findRequiredViewAsType(source, R.id.ticket_price, "field 'ticketPrice'", TextView.class);
      target.layoutItem = finder.findRequiredViewAsType(source, R.id.layout_item, "field 'layoutItem'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A cleared target marks an already-unbound holder, so calling unbind twice throws rather
      // than passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ticketPic = null;
      target.ticketName = null;
      target.ticketDesc = null;
      target.layoutTicketTime = null;
      target.label = null;
      target.ticketType = null;
      target.ticketPrice = null;
      target.layoutItem = null;

      this.target = null;
    }
  }
}
