/*
 * Gives typed access to the home screen layout, whose root is a ScrollView, and exposes its seven
 * included sections as their own binding objects rather than as raw views. Callers get an instance
 * from inflate, which builds the tree from R.layout.home_fragment_layout and hands it to bind, or
 * they call bind directly on a tree inflated elsewhere. bind finds each section by id and wraps it
 * in that section's binding type. Only then does it construct the object, so every public field is
 * set once and is never null afterwards. A missing id stops construction with a
 * NullPointerException that names the resource.
 */
package com.norvivel.schoolmanagerteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvivel.schoolmanagerteacher.R;

public final class HomeFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ItemWorkscheduleWitgetLayoutBinding itemCalendar;

  /**
   * Three sections share CardItemConfigurationBinding and two share
   * CardItemLtoConfigurationBinding, yet each field is a separate instance bound to its own
   * subtree, so changing one section leaves the others with the same type untouched.
   */
  @NonNull
  public final CardItemConfigurationBinding itemConfigurationAcademic;

  @NonNull
  public final CardItemLtoConfigurationBinding itemConfigurationAvatar;

  @NonNull
  public final CardItemConfigurationBinding itemConfigurationDoor;

  @NonNull
  public final CardItemConfigurationBinding itemConfigurationSchedule;

  @NonNull
  public final CardMenuItemNotificationLayoutBinding itemNotification;

  @NonNull
  public final CardItemLtoConfigurationBinding itemPlayVideo;

  private HomeFragmentLayoutBinding(@NonNull ScrollView rootView,
      @NonNull ItemWorkscheduleWitgetLayoutBinding itemCalendar,
      @NonNull CardItemConfigurationBinding itemConfigurationAcademic,
      @NonNull CardItemLtoConfigurationBinding itemConfigurationAvatar,
      @NonNull CardItemConfigurationBinding itemConfigurationDoor,
      @NonNull CardItemConfigurationBinding itemConfigurationSchedule,
      @NonNull CardMenuItemNotificationLayoutBinding itemNotification,
      @NonNull CardItemLtoConfigurationBinding itemPlayVideo) {
    this.rootView = rootView;
    this.itemCalendar = itemCalendar;
    this.itemConfigurationAcademic = itemConfigurationAcademic;
    this.itemConfigurationAvatar = itemConfigurationAvatar;
    this.itemConfigurationDoor = itemConfigurationDoor;
    this.itemConfigurationSchedule = itemConfigurationSchedule;
    this.itemNotification = itemNotification;
    this.itemPlayVideo = itemPlayVideo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false leaves the new tree detached and without parent layout
    // params, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false even when attachToParent is true, because attaching here
    // would make inflate return the parent instead of the layout's own root, which bind needs.
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.home_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump past the constructor straight to the error
    // path. id is assigned before each lookup, so after a break it still holds the id that was not
    // found.
    missingId: {
      id = R.id.itemCalendar;
      View itemCalendar = ViewBindings.findChildViewById(rootView, id);
      if (itemCalendar == null) {
        break missingId;
      }
      // The found view is wrapped in the section's own binding type, so callers reach that
      // section's children through this field instead of searching the tree again.
      ItemWorkscheduleWitgetLayoutBinding binding_itemCalendar = ItemWorkscheduleWitgetLayoutBinding.bind(itemCalendar);

      id = R.id.itemConfigurationAcademic;
      View itemConfigurationAcademic = ViewBindings.findChildViewById(rootView, id);
      if (itemConfigurationAcademic == null) {
        break missingId;
      }
      CardItemConfigurationBinding binding_itemConfigurationAcademic = CardItemConfigurationBinding.bind(itemConfigurationAcademic);

      id = R.id.itemConfigurationAvatar;
      View itemConfigurationAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemConfigurationAvatar == null) {
        break missingId;
      }
      CardItemLtoConfigurationBinding binding_itemConfigurationAvatar = CardItemLtoConfigurationBinding.bind(itemConfigurationAvatar);

      id = R.id.itemConfigurationDoor;
      View itemConfigurationDoor = ViewBindings.findChildViewById(rootView, id);
      if (itemConfigurationDoor == null) {
        break missingId;
      }
      CardItemConfigurationBinding binding_itemConfigurationDoor = CardItemConfigurationBinding.bind(itemConfigurationDoor);

      id = R.id.itemConfigurationSchedule;
      View itemConfigurationSchedule = ViewBindings.findChildViewById(rootView, id);
      if (itemConfigurationSchedule == null) {
        break missingId;
      }
      CardItemConfigurationBinding binding_itemConfigurationSchedule = CardItemConfigurationBinding.bind(itemConfigurationSchedule);

      id = R.id.itemNotification;
      View itemNotification = ViewBindings.findChildViewById(rootView, id);
      if (itemNotification == null) {
        break missingId;
      }
      CardMenuItemNotificationLayoutBinding binding_itemNotification = CardMenuItemNotificationLayoutBinding.bind(itemNotification);

      id = R.id.itemPlayVideo;
      View itemPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (itemPlayVideo == null) {
        break missingId;
      }
      CardItemLtoConfigurationBinding binding_itemPlayVideo = CardItemLtoConfigurationBinding.bind(itemPlayVideo);

      // The cast expects the layout's top element to be a ScrollView; a root of any other type
      // fails here with ClassCastException rather than the missing-id error.
      return new HomeFragmentLayoutBinding((ScrollView) rootView, binding_itemCalendar,
          binding_itemConfigurationAcademic, binding_itemConfigurationAvatar,
          binding_itemConfigurationDoor, binding_itemConfigurationSchedule,
          binding_itemNotification, binding_itemPlayVideo);
    }
    // Lookups run in the order above, so when several ids are absent only the first is named. For
    // example, if itemCalendar is found but itemConfigurationAcademic is not, id still holds
    // R.id.itemConfigurationAcademic and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
