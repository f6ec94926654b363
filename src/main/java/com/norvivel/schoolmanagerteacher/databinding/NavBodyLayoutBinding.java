/*
 * Binds the nav_body_layout resource, whose DrawerLayout root holds a navigation view, a log-out
 * group, a floating action button and an included app bar. bind looks up each child by id and
 * wraps the included view in a NavBarNavigationBinding, so its bottom navigation and pager are
 * reachable through appBarNavigation. It throws a NullPointerException naming the first missing
 * id. inflate only creates the tree and delegates to bind.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.norvivel.schoolmanagerteacher.R;

public final class NavBodyLayoutBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * This is the same object as the root returned by getRoot(), exposed a second time as a field.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavBarNavigationBinding appBarNavigation;

  @NonNull
  public final LinearLayout grpLogOut;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final FloatingActionButton whatsappButton;

  private NavBodyLayoutBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout,
      @NonNull NavBarNavigationBinding appBarNavigation,
      @NonNull LinearLayout grpLogOut,
      @NonNull NavigationView navView,
      @NonNull FloatingActionButton whatsappButton) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.appBarNavigation = appBarNavigation;
    this.grpLogOut = grpLogOut;
    this.navView = navView;
    this.whatsappButton = whatsappButton;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavBodyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavBodyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only; attaching is left to the next step and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.nav_body_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavBodyLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarNavigation;
      View appBarNavigation = ViewBindings.findChildViewById(rootView, id);
      if (appBarNavigation == null) {
        break missingId;
      }
      // NavBarNavigationBinding.bind runs right away. A missing bottom_navigation or viewPager
      // inside the include therefore throws from there, naming that inner id, before grpLogOut and
      // the later ids are checked.
      NavBarNavigationBinding binding_appBarNavigation = NavBarNavigationBinding.bind(appBarNavigation);
      id = R.id.grpLogOut;
      LinearLayout grpLogOut = ViewBindings.findChildViewById(rootView, id);
      if (grpLogOut == null) {
        break missingId;
      }
      // The resource id nav_view becomes the field navView.
      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }
      id = R.id.whatsappButton;
      FloatingActionButton whatsappButton = ViewBindings.findChildViewById(rootView, id);
      if (whatsappButton == null) {
        break missingId;
      }
      // No lookup is needed for drawerLayout: it is the root itself, cast once more, so it and
      // getRoot() are the same view.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;
      return new NavBodyLayoutBinding((DrawerLayout) rootView, drawerLayout, binding_appBarNavigation, grpLogOut, navView, whatsappButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
