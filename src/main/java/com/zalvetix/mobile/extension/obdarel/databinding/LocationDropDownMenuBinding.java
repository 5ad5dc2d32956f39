/*
 * Binds location_drop_down_menu, a layout made of one TextView, so the binding holds only that
 * root and bind has no child lookups. Both inflate overloads inflate the layout and pass the view
 * straight to bind.
 */
package com.zalvetix.mobile.extension.obdarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvetix.mobile.extension.obdarel.R;

public final class LocationDropDownMenuBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LocationDropDownMenuBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationDropDownMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationDropDownMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.location_drop_down_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationDropDownMenuBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so a null rootView is rejected here with
    // a NullPointerException naming the parameter; a non-TextView root fails the cast below
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LocationDropDownMenuBinding((TextView) rootView);
  }
}
