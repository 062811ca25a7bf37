/*
 * Binds QueueActivity's title, back button, both queue lists and root layout, and routes
 * back-button clicks to target.onClick. The constructor looks up each view by id. The back view is
 * also kept in btnBackView, so unbind can remove its listener after nulling the fields and before
 * dropping the target.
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
import gardatia.happyworld.widget.ListViewForScrollView;

public class QueueActivity$$ViewBinder<T extends QueueActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends QueueActivity> implements Unbinder {
    protected T target;

    private View btnBackView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mWalletTitle = finder.findRequiredViewAsType(source, R.id.wallet_title, "field 'mWalletTitle'", TextView.class);
      View view;
      // The description names both the field and the method, so a missing btn_back id reports both
      // uses; castView then casts that same view to the field's ImageView type.
      view = finder.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onClick'");
      target.mBtnBack = finder.castView(view, R.id.btn_back, "field 'mBtnBack'");
      btnBackView = view;
      // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap calls onClick
      // once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
      target.mListViewInLine = finder.findRequiredViewAsType(source, R.id.list_view_in_line, "field 'mListViewInLine'", ListViewForScrollView.class);
      target.mListViewNotInLine = finder.findRequiredViewAsType(source, R.id.list_view_not_in_line, "field 'mListViewNotInLine'", ListViewForScrollView.class);
      target.mRoot = finder.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mWalletTitle = null;
      target.mBtnBack = null;
      target.mListViewInLine = null;
      target.mListViewNotInLine = null;
      target.mRoot = null;

      // Clearing the listener drops the anonymous listener's reference to the target.
      btnBackView.setOnClickListener(null);
      btnBackView = null;

      this.target = null;
    }
  }
}
