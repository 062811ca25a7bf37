/*
 * Binds a GuideListActivity's title, back, right text, overview image, list and root views to its
 * fields, and routes taps on the back and overview views to onClick(View). unbind undoes all of
 * this. bind returns an InnerUnbinder that does every lookup in its constructor. unbind works
 * once; a second call throws.
 */
package gardatia.happyworld.ui.guide;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import gardatia.happyworld.R;

public class GuideListActivity$$ViewBinder<T extends GuideListActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends GuideListActivity>
            implements Unbinder {
        protected T target;

        /**
         * The back and overview views are kept so their listeners can be removed when unbinding.
         */
        private View view2131624069;

        private View view2131624137;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            target.mWalletTitle = finder.findRequiredViewAsType(source, R.id.wallet_title, "field 'mWalletTitle'", TextView.class);
            // Fetched once and used for both the field cast and the click listener. A missing view
            // or one of the wrong type fails the lookup.
            view = finder.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onClick'");
            target.mBtnBack = finder.castView(view, R.id.btn_back, "field 'mBtnBack'");
            view2131624069 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            target.mRightText = finder.findRequiredViewAsType(source, R.id.right_text, "field 'mRightText'", TextView.class);
            // The overview image is wired the same way, to the same onClick, which tells the two
            // views apart by id.
            view = finder.findRequiredView(source, R.id.overview_img, "field 'mOverviewImg' and method 'onClick'");
            target.mOverviewImg = finder.castView(view, R.id.overview_img, "field 'mOverviewImg'");
            view2131624137 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            target.mListView = finder.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
            target.mRoot = finder.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", LinearLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // target was cleared by the first call, so a repeat call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mWalletTitle = null;
            target.mBtnBack = null;
            target.mRightText = null;
            target.mOverviewImg = null;
            target.mListView = null;
            target.mRoot = null;

            // Removing the listeners breaks the link from each view to the target that the
            // anonymous listeners hold.
            view2131624069.setOnClickListener(null);
            view2131624069 = null;
            view2131624137.setOnClickListener(null);
            view2131624137 = null;

            this.target = null;
        }
    }
}
