/*
 * Binds the profile screen's views into the activity's fields and routes taps on four rows to the
 * activity's onClick. Calling bind builds an InnerUnbinder, whose constructor looks up each view
 * by id and fills the matching field. Four row views are also kept privately, so unbind can remove
 * their click listeners. unbind must be called once, after the bindings are made and before the
 * activity is dropped.
 */
package gardatia.happyworld.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import gardatia.happyworld.R;
import gardatia.happyworld.widget.CommonTitleBar;

/**
 * Every lookup happens at once inside the InnerUnbinder constructor. The returned Unbinder is the
 * only handle that can clear these bindings later.
 */
public class EditProfileActivity$$ViewBinder<T extends EditProfileActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target until unbind. The four View fields point at the same objects as the target's
   * row fields, so listeners can still be detached after the target's fields are nulled.
   */
  protected static class InnerUnbinder<T extends EditProfileActivity> implements Unbinder {
    protected T target;

    private View layoutAvatarView;

    private View layoutBirthdayView;

    private View layoutResidenceView;

    private View layoutLogoutView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // A required lookup fails if the id is missing from source or the view is not of the given
      // class. The quoted text names the field in that failure message.
      target.mTitleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", CommonTitleBar.class);
      target.tv1 = finder.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
      target.avatarImg = finder.findRequiredViewAsType(source, R.id.avatar_img, "field 'avatarImg'", ImageView.class);
      // Clickable rows are found untyped and then cast separately. The same View object is then
      // stored for later cleanup and given the click listener.
      View view = finder.findRequiredView(source, R.id.layout_avatar, "field 'layoutAvatar' and method 'onClick'");
      target.layoutAvatar = (RelativeLayout) finder.castView(view, R.id.layout_avatar, "field 'layoutAvatar'");
      layoutAvatarView = view;
      // A debouncing listener ignores a tap that arrives while an earlier one is still pending. It
      // passes the tapped view to target.onClick, which chooses what to do by the view's id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
      target.tv2 = finder.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
      target.nickname = finder.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", EditText.class);
      target.layoutNickname = finder.findRequiredViewAsType(source, R.id.layout_nickname, "field 'layoutNickname'", RelativeLayout.class);
      target.tv3 = finder.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
      target.phoneNumber = finder.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", TextView.class);
      target.tv4 = finder.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
      target.radioMale = finder.findRequiredViewAsType(source, R.id.radioMale, "field 'radioMale'", RadioButton.class);
      target.radioFemale = finder.findRequiredViewAsType(source, R.id.radioFemale, "field 'radioFemale'", RadioButton.class);
      target.radioGroup = finder.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
      target.layoutGender = finder.findRequiredViewAsType(source, R.id.layout_gender, "field 'layoutGender'", RelativeLayout.class);
      target.tv5 = finder.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
      view = finder.findRequiredView(source, R.id.layout_birthday, "field 'layoutBirthday' and method 'onClick'");
      target.layoutBirthday = (RelativeLayout) finder.castView(view, R.id.layout_birthday, "field 'layoutBirthday'");
      layoutBirthdayView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
      target.tv6 = finder.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
      view = finder.findRequiredView(source, R.id.layout_residence, "field 'layoutResidence' and method 'onClick'");
      target.layoutResidence = (RelativeLayout) finder.castView(view, R.id.layout_residence, "field 'layoutResidence'");
      layoutResidenceView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
      view = finder.findRequiredView(source, R.id.layout_logout, "field 'layoutLogout' and method 'onClick'");
      target.layoutLogout = (RelativeLayout) finder.castView(view, R.id.layout_logout, "field 'layoutLogout'");
      layoutLogoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
      // root, mBirthday and mHabitat get no click handling, so binding them only assigns the
      // field.
      target.root = finder.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
      target.mBirthday = finder.findRequiredViewAsType(source, R.id.birthday, "field 'mBirthday'", EditText.class);
      target.mHabitat = finder.findRequiredViewAsType(source, R.id.habitat, "field 'mHabitat'", EditText.class);
    }

    /**
     * Nulls every bound field, detaches the four row listeners and finally clears target. A second
     * call finds target null and throws IllegalStateException.
     */
    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitleBar = null;
      target.tv1 = null;
      target.avatarImg = null;
      target.layoutAvatar = null;
      target.tv2 = null;
      target.nickname = null;
      target.layoutNickname = null;
      target.tv3 = null;
      target.phoneNumber = null;
      target.tv4 = null;
      target.radioMale = null;
      target.radioFemale = null;
      target.radioGroup = null;
      target.layoutGender = null;
      target.tv5 = null;
      target.layoutBirthday = null;
      target.tv6 = null;
      target.layoutResidence = null;
      target.layoutLogout = null;
      target.root = null;
      target.mBirthday = null;
      target.mHabitat = null;

      // The private view copies are still set at this point, so each listener can be removed.
      // Without this, a row would keep a listener that captures the target activity.
      layoutAvatarView.setOnClickListener(null);
      layoutAvatarView = null;
      layoutBirthdayView.setOnClickListener(null);
      layoutBirthdayView = null;
      layoutResidenceView.setOnClickListener(null);
      layoutResidenceView = null;
      layoutLogoutView.setOnClickListener(null);
      layoutLogoutView = null;

      this.target = null;
    }
  }
}
