/*
 * Binds a GuideDetailActivity's views to its fields and sends taps on its back and attention views
 * to the shared onClick(View). It undoes both on request. bind returns an InnerUnbinder, whose
 * constructor looks up every view in source through the Finder. Its unbind later nulls the same
 * fields and removes both listeners. Each binding can be cleared once, and a second unbind throws.
 */
package gardatia.happyworld.ui.guide;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import gardatia.happyworld.R;
import gardatia.happyworld.widget.image.SmartImageView;

public class GuideDetailActivity$$ViewBinder<T extends GuideDetailActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Keeps the target and both clickable views so unbind can still reach them after binding.
     */
    protected static class InnerUnbinder<T extends GuideDetailActivity>
            implements Unbinder {
        protected T target;

        /**
         * Holds the back view so its listener can be removed on unbind.
         */
        private View view2131624069;

        /**
         * Holds the attention view for the same reason.
         */
        private View view2131624128;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // A missing view, or one of the wrong type, makes the lookup fail with a message built
            // from the quoted field text, so the layout must contain every id used here.
            target.mWalletTitle = finder.findRequiredViewAsType(source, R.id.wallet_title, "field 'mWalletTitle'", TextView.class);
            // The back view is fetched once and reused for the field cast and the listener.
            view = finder.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onClick'");
            target.mBtnBack = finder.castView(view, R.id.btn_back, "field 'mBtnBack'");
            view2131624069 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // The clicked view is passed on so onClick can tell the back view from the
                    // attention view by id.
                    target.onClick(p0);
                }
            });
            target.mRightText = finder.findRequiredViewAsType(source, R.id.right_text, "field 'mRightText'", TextView.class);
            target.mHeadImage = finder.findRequiredViewAsType(source, R.id.head_image, "field 'mHeadImage'", SmartImageView.class);
            target.mName = finder.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
            target.mGallery = finder.findRequiredViewAsType(source, R.id.gallery, "field 'mGallery'", LinearLayout.class);
            target.mTime = finder.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
            target.mAge = finder.findRequiredViewAsType(source, R.id.age, "field 'mAge'", TextView.class);
            // The second clickable view is wired the same way, to the same onClick.
            view = finder.findRequiredView(source, R.id.attention_btn, "field 'mAttentionBtn' and method 'onClick'");
            target.mAttentionBtn = finder.castView(view, R.id.attention_btn, "field 'mAttentionBtn'");
            view2131624128 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            target.mAttentionContent = finder.findRequiredViewAsType(source, R.id.attention_content, "field 'mAttentionContent'", TextView.class);
            target.mInfo = finder.findRequiredViewAsType(source, R.id.info, "field 'mInfo'", TextView.class);
            target.mRoot = finder.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", LinearLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Clearing twice is refused, because target is null after the first call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mWalletTitle = null;
            target.mBtnBack = null;
            target.mRightText = null;
            target.mHeadImage = null;
            target.mName = null;
            target.mGallery = null;
            target.mTime = null;
            target.mAge = null;
            target.mAttentionBtn = null;
            target.mAttentionContent = null;
            target.mInfo = null;
            target.mRoot = null;

            // Both listeners are removed so neither view keeps the target reachable.
            view2131624069.setOnClickListener(null);
            view2131624069 = null;
            view2131624128.setOnClickListener(null);
            view2131624128 = null;

            this.target = null;
        }
    }
}
