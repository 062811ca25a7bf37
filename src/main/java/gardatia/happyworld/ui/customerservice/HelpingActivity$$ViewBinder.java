/*
 * Binds a HelpingActivity's views to its fields and sends taps on its online-service view to
 * onClick. It undoes both on request. bind hands the work to an InnerUnbinder. The InnerUnbinder's
 * constructor looks up each view in source through the Finder, and its unbind clears the same
 * fields later. Each binding can be cleared once; a second unbind throws because the target is
 * gone by then.
 */
package gardatia.happyworld.ui.customerservice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import gardatia.happyworld.R;
import gardatia.happyworld.widget.CommonTitleBar;
import gardatia.happyworld.widget.ListViewForScrollView;

public class HelpingActivity$$ViewBinder<T extends HelpingActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the target and its one clickable view from construction until unbind, so unbind can
     * null the fields and detach the listener.
     */
    protected static class InnerUnbinder<T extends HelpingActivity>
            implements Unbinder {
        protected T target;

        /**
         * Remembers the online-service view so unbind can remove the click listener set on it.
         */
        private View view2131624101;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // Each findRequired lookup fails when its view is missing or has the wrong type. The
            // quoted text names the field in that failure, so the layout must contain every id
            // used here.
            target.mTitleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", CommonTitleBar.class);
            target.mQuestionTitle = finder.findRequiredViewAsType(source, R.id.question_title, "field 'mQuestionTitle'", TextView.class);
            target.mQuestionContent = finder.findRequiredViewAsType(source, R.id.question_content, "field 'mQuestionContent'", TextView.class);
            target.mAnswerTitle = finder.findRequiredViewAsType(source, R.id.answer_title, "field 'mAnswerTitle'", TextView.class);
            target.mAnswerContent = finder.findRequiredViewAsType(source, R.id.answer_content, "field 'mAnswerContent'", TextView.class);
            // The online-service view is looked up once and then serves both the field cast and
            // the listener, so the description names both.
            view = finder.findRequiredView(source, R.id.online_service, "field 'mOnlineService' and method 'onClick'");
            target.mOnlineService = finder.castView(view, R.id.online_service, "field 'mOnlineService'");
            view2131624101 = view;
            // The debouncing listener forwards taps to doClick. target.onClick takes no view
            // because only this one view calls it.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick();
                }
            });
            target.mRoot = finder.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", LinearLayout.class);
            target.mListView = finder.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListViewForScrollView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // After the first unbind, target is null, so a second call throws instead of clearing
            // twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mTitleBar = null;
            target.mQuestionTitle = null;
            target.mQuestionContent = null;
            target.mAnswerTitle = null;
            target.mAnswerContent = null;
            target.mOnlineService = null;
            target.mRoot = null;
            target.mListView = null;

            // Detaching the listener drops the link from the view back to the target that the
            // anonymous listener holds.
            view2131624101.setOnClickListener(null);
            view2131624101 = null;

            this.target = null;
        }
    }
}
