/*
 * Wires the select-ticket screen's view fields to the views in its layout, and clears them again
 * later. bind hands the work to InnerUnbinder, whose constructor looks up each view by resource id
 * through the Finder and stores it in the target's field. unbind later nulls those same fields and
 * drops the target, so each binding can be cleared once.
 */
package gardatia.happyworld.ui.buyticket;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import gardatia.happyworld.R;
import gardatia.happyworld.widget.CommonTitleBar;

public class SelectTicketActivity$$ViewBinder<T extends SelectTicketActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // A new unbinder is made on each call, and the views are assigned while it is built, so every
    // listed field is set by the time bind returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SelectTicketActivity> implements Unbinder {
    protected T target;

    /**
     * Every lookup is a required one: the Finder gets the field's description so a missing view
     * can be reported by name. Each view is cast to the declared class of its field.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
      target.selectedDateFloat = finder.findRequiredViewAsType(source, R.id.selected_date_float, "field 'selectedDateFloat'", TextView.class);
      target.invis = finder.findRequiredViewAsType(source, R.id.invis, "field 'invis'", LinearLayout.class);
      target.ticketListview = finder.findRequiredViewAsType(source, R.id.ticket_listview, "field 'ticketListview'", ListView.class);
      target.settleAccountsTv = finder.findRequiredViewAsType(source, R.id.settle_accounts_tv, "field 'settleAccountsTv'", TextView.class);
      target.totalLeftTv = finder.findRequiredViewAsType(source, R.id.total_left_tv, "field 'totalLeftTv'", TextView.class);
      target.totalRightTv = finder.findRequiredViewAsType(source, R.id.total_right_tv, "field 'totalRightTv'", TextView.class);
      target.ticketNumTv = finder.findRequiredViewAsType(source, R.id.ticket_num_tv, "field 'ticketNumTv'", TextView.class);
      target.layoutBottom = finder.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", RelativeLayout.class);
      // The divider field is declared as a plain View, so it is fetched without a type cast.
      target.divider = finder.findRequiredView(source, R.id.divider, "field 'divider'");
      target.root = finder.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind on the same unbinder fails here, because the first call set target to null
      // at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleBar = null;
      target.selectedDateFloat = null;
      target.invis = null;
      target.ticketListview = null;
      target.settleAccountsTv = null;
      target.totalLeftTv = null;
      target.totalRightTv = null;
      target.ticketNumTv = null;
      target.layoutBottom = null;
      target.divider = null;
      target.root = null;

      // Clearing the reference stops the unbinder from holding the activity, and it is what the
      // check above uses to detect a repeated unbind.
      this.target = null;
    }
  }
}
