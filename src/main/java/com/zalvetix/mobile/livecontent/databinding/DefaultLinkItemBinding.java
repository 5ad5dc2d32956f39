/*
 * Typed view holder for the default_link_item layout: an icon and a text line inside a themeable
 * linear layout. bind looks the children up by the framework ids android.R.id.icon and
 * android.R.id.text1, not by app ids, and fails on the first one that is missing.
 */
package com.zalvetix.mobile.livecontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvetix.mobile.livecontent.R;

import se.obnetor.iap.theme.view.ThemeableImageView;
import se.obnetor.iap.theme.view.ThemeableLinearLayout;
import se.obnetor.iap.theme.view.ThemeableTextView;

public final class DefaultLinkItemBinding implements ViewBinding {
  @NonNull
  private final ThemeableLinearLayout rootView;

  @NonNull
  public final ThemeableImageView icon;

  @NonNull
  public final ThemeableTextView text1;

  /**
   * Holds the same object as rootView; bind assigns the root to both fields.
   */
  @NonNull
  public final ThemeableLinearLayout themeableLinearLayout2;

  private DefaultLinkItemBinding(@NonNull ThemeableLinearLayout rootView,
      @NonNull ThemeableImageView icon, @NonNull ThemeableTextView text1,
      @NonNull ThemeableLinearLayout themeableLinearLayout2) {
    this.rootView = rootView;
    this.icon = icon;
    this.text1 = text1;
    this.themeableLinearLayout2 = themeableLinearLayout2;
  }

  @Override
  @NonNull
  public ThemeableLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultLinkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultLinkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true; otherwise it only supplies layout
    // params during inflation.
    View root = inflater.inflate(R.layout.default_link_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultLinkItemBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below, which names its id.
    int id;
    missingId: {
      id = android.R.id.icon;
      ThemeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in order, so when both children are missing the error names icon, the first
      // one checked.
      if (icon == null) {
        break missingId;
      }

      id = android.R.id.text1;
      ThemeableTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // The root is cast once for each field; a root that is not a ThemeableLinearLayout throws
      // ClassCastException here, before the constructor runs.
      ThemeableLinearLayout themeableLinearLayout2 = (ThemeableLinearLayout) rootView;

      return new DefaultLinkItemBinding((ThemeableLinearLayout) rootView, icon, text1,
          themeableLinearLayout2);
    }
    // For a framework id, getResourceName yields a name in the android package, such as
    // android:id/text1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
