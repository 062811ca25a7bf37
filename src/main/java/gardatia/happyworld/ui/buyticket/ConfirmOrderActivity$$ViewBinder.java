/*
 * Connects a ConfirmOrderActivity to the views in its layout, and later disconnects it. bind
 * creates an InnerUnbinder. Its constructor looks up each required view by id and stores it in the
 * matching field of the target. It also gives four of those views a debounced click listener that
 * forwards to target.onClick. The returned Unbinder keeps the target and those four views, so that
 * unbind can clear every field and remove the listeners.
 */
package gardatia.happyworld.ui.buyticket;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import gardatia.happyworld.R;
import gardatia.happyworld.widget.CommonTitleBar;
import gardatia.happyworld.widget.payradiobutton.PayRadioGroup;
import gardatia.happyworld.widget.payradiobutton.PayRadioPurified;

public class ConfirmOrderActivity$$ViewBinder<T extends ConfirmOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All lookups happen inside the constructor, so a missing or wrongly typed view fails at bind
    // time rather than later, when a field is first read.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Owns the binding state. target stays non-null from construction until unbind, and it doubles
   * as the flag that rejects a second unbind.
   */
  protected static class InnerUnbinder<T extends ConfirmOrderActivity> implements Unbinder {
    protected T target;

    /**
     * The four view fields keep the clickable views, so unbind can still detach their listeners
     * after the target's own fields have been nulled.
     */
    private View view2131624083;

    private View view2131624084;

    private View view2131624085;

    private View view2131624090;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
      target.selectedTicketListview = finder.findRequiredViewAsType(source, R.id.selected_ticket_listview, "field 'selectedTicketListview'", ListView.class);
      // findRequiredView followed by castView is used here instead of findRequiredViewAsType
      // because the raw View is needed again, to store it and attach the listener. The description
      // names both the field and the method, so a lookup failure reports both.
      View view = finder.findRequiredView(source, R.id.layout_back_rules, "field 'layoutBackRules' and method 'onClick'");
      target.layoutBackRules = finder.castView(view, R.id.layout_back_rules, "field 'layoutBackRules'");
      view2131624083 = view;
      // DebouncingOnClickListener drops clicks that arrive while a previous click is still being
      // handled, so a fast double tap calls onClick once. Each of the four listeners passes on the
      // tapped view, which lets onClick switch on its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
      view = finder.findRequiredView(source, R.id.layout_promotion_rule, "field 'layoutPromotionRule' and method 'onClick'");
      target.layoutPromotionRule = finder.castView(view, R.id.layout_promotion_rule, "field 'layoutPromotionRule'");
      view2131624084 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
      view = finder.findRequiredView(source, R.id.layout_bill, "field 'layoutBill' and method 'onClick'");
      target.layoutBill = finder.castView(view, R.id.layout_bill, "field 'layoutBill'");
      view2131624085 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
      view = finder.findRequiredView(source, R.id.settle_accounts_tv, "field 'settleAccountsTv' and method 'onClick'");
      target.settleAccountsTv = finder.castView(view, R.id.settle_accounts_tv, "field 'settleAccountsTv'");
      view2131624090 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
      target.totalLeftTv = finder.findRequiredViewAsType(source, R.id.total_left_tv, "field 'totalLeftTv'", TextView.class);
      target.totalRightTv = finder.findRequiredViewAsType(source, R.id.total_right_tv, "field 'totalRightTv'", TextView.class);
      target.ticketNumTv = finder.findRequiredViewAsType(source, R.id.ticket_num_tv, "field 'ticketNumTv'", TextView.class);
      target.layoutBottom = finder.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", RelativeLayout.class);
      // divider is bound as a plain View, so no cast is done for it.
      target.divider = finder.findRequiredView(source, R.id.divider, "field 'divider'");
      target.root = finder.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
      target.p1 = finder.findRequiredViewAsType(source, R.id.p1, "field 'p1'", PayRadioPurified.class);
      target.p2 = finder.findRequiredViewAsType(source, R.id.p2, "field 'p2'", PayRadioPurified.class);
      target.p3 = finder.findRequiredViewAsType(source, R.id.p3, "field 'p3'", PayRadioPurified.class);
      target.payGroup = finder.findRequiredViewAsType(source, R.id.pay_group, "field 'payGroup'", PayRadioGroup.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call finds target null and throws, so unbind pairs with exactly one bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fields drops the activity's references to its view tree once it is unbound.
      target.titleBar = null;
      target.selectedTicketListview = null;
      target.layoutBackRules = null;
      target.layoutPromotionRule = null;
      target.layoutBill = null;
      target.settleAccountsTv = null;
      target.totalLeftTv = null;
      target.totalRightTv = null;
      target.ticketNumTv = null;
      target.layoutBottom = null;
      target.divider = null;
      target.root = null;
      target.p1 = null;
      target.p2 = null;
      target.p3 = null;
      target.payGroup = null;

      // Listeners are removed through the stored views because the target's matching fields were
      // already cleared above.
      view2131624083.setOnClickListener(null);
      view2131624083 = null;
      view2131624084.setOnClickListener(null);
      view2131624084 = null;
      view2131624085.setOnClickListener(null);
      view2131624085 = null;
      view2131624090.setOnClickListener(null);
      view2131624090 = null;

      this.target = null;
    }
  }
}
