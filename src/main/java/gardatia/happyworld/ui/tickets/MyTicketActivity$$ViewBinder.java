/*
 * Binds the views of MyTicketActivity's layout into the activity's fields and routes taps on the
 * view-ticket button to its onClick(), then undoes all of it in unbind. bind only creates an
 * InnerUnbinder, whose constructor does every lookup through the Finder. Each lookup is a required
 * one, so the layout must contain the title bar, list view, button, centre layout and root ids.
 * After a single unbind, the activity's fields are null and the button's listener is removed.
 */
package gardatia.happyworld.ui.tickets;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import gardatia.happyworld.R;
import gardatia.happyworld.widget.CommonTitleBar;

public class MyTicketActivity$$ViewBinder<T extends MyTicketActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MyTicketActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the button view so unbind can detach its listener even after the activity's field is
     * nulled.
     */
    private View view2131624167;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
      target.myTicketListview = finder.findRequiredViewAsType(source, R.id.my_ticket_listview, "field 'myTicketListview'", ListView.class);
      // Looked up once as a View because it serves both the field cast and the click listener.
      View view = finder.findRequiredView(source, R.id.btn_view_ticket, "field 'btnViewTicket' and method 'onClick'");
      target.btnViewTicket = finder.castView(view, R.id.btn_view_ticket, "field 'btnViewTicket'");
      view2131624167 = view;
      // The debouncing listener ignores repeated clicks in quick succession, so one fast double
      // tap starts MyQr2Activity once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
      target.layoutCenterTicket = finder.findRequiredViewAsType(source, R.id.layout_center_ticket, "field 'layoutCenterTicket'", RelativeLayout.class);
      target.root = finder.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws here because the first one nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleBar = null;
      target.myTicketListview = null;
      target.btnViewTicket = null;
      target.layoutCenterTicket = null;
      target.root = null;

      // Removing the listener releases the anonymous listener, which captures target.
      view2131624167.setOnClickListener(null);
      view2131624167 = null;

      this.target = null;
    }
  }
}
