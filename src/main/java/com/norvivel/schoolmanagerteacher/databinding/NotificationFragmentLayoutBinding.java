/*
 * Binds the notification_fragment_layout resource, a LinearLayout root with a TabLayout and a
 * ViewPager2, to public fields. inflate creates the view tree and delegates to bind, which finds
 * both children by id in that order. If either is absent, bind throws a NullPointerException whose
 * message carries the missing id's resource name, and the binding is never built.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.norvivel.schoolmanagerteacher.R;

public final class NotificationFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayoutNotificactions;

  @NonNull
  public final ViewPager2 viewPagerNotifications;

  private NotificationFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayoutNotificactions,
      @NonNull ViewPager2 viewPagerNotifications) {
    this.rootView = rootView;
    this.tabLayoutNotificactions = tabLayoutNotificactions;
    this.viewPagerNotifications = viewPagerNotifications;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; parent is only used for layout params. The
    // explicit addView below requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.notification_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tabLayoutNotificactions;
      TabLayout tabLayoutNotificactions = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutNotificactions == null) {
        break missingId;
      }
      id = R.id.viewPagerNotifications;
      ViewPager2 viewPagerNotifications = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerNotifications == null) {
        break missingId;
      }
      // The root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException even with both children present.
      return new NotificationFragmentLayoutBinding((LinearLayout) rootView, tabLayoutNotificactions, viewPagerNotifications);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
