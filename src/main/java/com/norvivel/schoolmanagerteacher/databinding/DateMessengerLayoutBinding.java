/*
 * Binds the date separator layout, whose root is a ConstraintLayout and whose single looked-up
 * child is the date text. bind finds textDate under the root and fails if it is absent, and both
 * inflate methods end in bind.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvivel.schoolmanagerteacher.R;

public final class DateMessengerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintGroupDate;

  @NonNull
  public final TextView textDate;

  private DateMessengerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintGroupDate,
      @NonNull TextView textDate) {
    this.rootView = rootView;
    this.constraintGroupDate = constraintGroupDate;
    this.textDate = textDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateMessengerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateMessengerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the view detached and adds it by hand afterwards; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.date_messenger_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateMessengerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }
      // There is no lookup here: the root view itself is cast and reused, so constraintGroupDate
      // and getRoot return the same ConstraintLayout. A root of any other type fails the cast.
      ConstraintLayout constraintGroupDate = (ConstraintLayout) rootView;
      return new DateMessengerLayoutBinding((ConstraintLayout) rootView, constraintGroupDate, textDate);
    }
    // Reached only when textDate is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
