/*
 * Fills a MessageActivity's list view, root layout and title bar fields from a source, and clears
 * them again. bind hands the work to InnerUnbinder, whose constructor looks up each id and assigns
 * the typed view. unbind nulls the same three fields and then its own target, so it works once per
 * bind.
 */
package gardatia.happyworld.ui.notification;

import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import gardatia.happyworld.R;
import gardatia.happyworld.widget.CommonTitleBar;

public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MessageActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.listView = finder.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
      target.root = finder.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
      target.mCommonTitlebar = finder.findRequiredViewAsType(source, R.id.common_titlebar, "field 'mCommonTitlebar'", CommonTitleBar.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds the target already nulled and fails here rather than doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.listView = null;
      target.root = null;
      target.mCommonTitlebar = null;

      this.target = null;
    }
  }
}
