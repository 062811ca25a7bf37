/*
 * Binds the views of DepositActivity's layout into the activity's fields and sends taps on both
 * the back button and the confirm button to the activity's single onClick(View). bind creates an
 * InnerUnbinder whose constructor does every lookup through the Finder, in the order shown. Every
 * id must be present in the layout. The clicked view is passed through, so the activity tells the
 * buttons apart by id. unbind nulls all nine fields and removes both listeners, and it can run
 * only once.
 */
package gardatia.happyworld.ui.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import gardatia.happyworld.R;
import gardatia.happyworld.widget.payradiobutton.PayRadioGroup;
import gardatia.happyworld.widget.payradiobutton.PayRadioPurified;

public class DepositActivity$$ViewBinder<T extends DepositActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DepositActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the back button so unbind can remove its listener after the field is nulled.
     */
    private View view2131624069;

    /**
     * Holds the confirm button for the same reason.
     */
    private View view2131624103;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.walletTitle = finder.findRequiredViewAsType(source, R.id.wallet_title, "field 'walletTitle'", TextView.class);
      // Fetched as a plain View because it feeds both the btnBack field and the click listener.
      View view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
      target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
      view2131624069 = view;
      // The debouncing listener ignores repeated taps in quick succession. p0 is the tapped view,
      // so onClick can switch on its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.p1 = finder.findRequiredViewAsType(source, R.id.p1, "field 'p1'", PayRadioPurified.class);
      target.p2 = finder.findRequiredViewAsType(source, R.id.p2, "field 'p2'", PayRadioPurified.class);
      target.p3 = finder.findRequiredViewAsType(source, R.id.p3, "field 'p3'", PayRadioPurified.class);
      target.payGroup = finder.findRequiredViewAsType(source, R.id.pay_group, "field 'payGroup'", PayRadioGroup.class);
      // The local view variable is reused for the second clickable view; its earlier value is
      // already kept in the field above.
      view = finder.findRequiredView(source, R.id.confirm_deposit, "field 'confirmDeposit' and method 'onClick'");
      target.confirmDeposit = finder.castView(view, R.id.confirm_deposit, "field 'confirmDeposit'");
      view2131624103 = view;
      // Passes the tapped view through, so onClick can switch on its id; quick repeated taps are
      // dropped, so one double tap starts one deposit request.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.root = finder.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
      target.depositSum = finder.findRequiredViewAsType(source, R.id.deposit_sum, "field 'depositSum'", EditText.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The first unbind nulls target, so calling it again throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.walletTitle = null;
      target.btnBack = null;
      target.p1 = null;
      target.p2 = null;
      target.p3 = null;
      target.payGroup = null;
      target.confirmDeposit = null;
      target.root = null;
      target.depositSum = null;

      // Both listeners capture target, so they are removed before the references are dropped.
      view2131624069.setOnClickListener(null);
      view2131624069 = null;
      view2131624103.setOnClickListener(null);
      view2131624103 = null;

      this.target = null;
    }
  }
}
