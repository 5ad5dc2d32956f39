/*
 * Wraps one inflated prayer_time layout, keeping its ThemeableLinearLayout root and eight
 * descendants as public fields. The descendants are four text views, an image view and three
 * container layouts. Both inflate overloads inflate the layout and pass the result to bind, which
 * is the only place an instance is made. bind finds each descendant by id in a fixed order and
 * builds the binding only if all eight are present; otherwise it throws a NullPointerException
 * naming the first id it could not find. Keeping these ids and view classes in step with the
 * layout is what keeps bind from failing.
 */
package com.zalvetix.mobile.extension.obdarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvetix.mobile.extension.obdarel.R;

import se.obnetor.iap.theme.view.ThemeableConstraintLayout;
import se.obnetor.iap.theme.view.ThemeableImageView;
import se.obnetor.iap.theme.view.ThemeableLinearLayout;
import se.obnetor.iap.theme.view.ThemeableTextView;

public final class PrayerTimeBinding implements ViewBinding {
  @NonNull
  private final ThemeableLinearLayout rootView;

  @NonNull
  public final ThemeableTextView countdown;

  @NonNull
  public final ThemeableImageView icon;

  @NonNull
  public final ThemeableLinearLayout itemContainer;

  @NonNull
  public final ThemeableTextView name;

  @NonNull
  public final ThemeableTextView period;

  @NonNull
  public final ThemeableConstraintLayout prayerTimeContainer;

  @NonNull
  public final ThemeableLinearLayout subItem;

  @NonNull
  public final ThemeableTextView time;

  private PrayerTimeBinding(@NonNull ThemeableLinearLayout rootView,
      @NonNull ThemeableTextView countdown, @NonNull ThemeableImageView icon,
      @NonNull ThemeableLinearLayout itemContainer, @NonNull ThemeableTextView name,
      @NonNull ThemeableTextView period,
      @NonNull ThemeableConstraintLayout prayerTimeContainer,
      @NonNull ThemeableLinearLayout subItem, @NonNull ThemeableTextView time) {
    this.rootView = rootView;
    this.countdown = countdown;
    this.icon = icon;
    this.itemContainer = itemContainer;
    this.name = name;
    this.period = period;
    this.prayerTimeContainer = prayerTimeContainer;
    this.subItem = subItem;
    this.time = time;
  }

  @Override
  @NonNull
  public ThemeableLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrayerTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no parent-specific layout params until
    // a caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrayerTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params here, because attachToRoot is false; attaching is done
    // by hand, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.prayer_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrayerTimeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // Eight lookups run in constructor order; the first null breaks out with id left on that view,
    // so for a layout lacking both name and time only R.id.name is reported.
    missingId: {
      id = R.id.countdown;
      ThemeableTextView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.icon;
      ThemeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item_container;
      ThemeableLinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.name;
      ThemeableTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.period;
      ThemeableTextView period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      id = R.id.prayer_time_container;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; if
      // the view under prayer_time_container is not a ThemeableConstraintLayout, this line throws
      // ClassCastException, not the missing-view error.
      ThemeableConstraintLayout prayerTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (prayerTimeContainer == null) {
        break missingId;
      }

      id = R.id.sub_item;
      ThemeableLinearLayout subItem = ViewBindings.findChildViewById(rootView, id);
      if (subItem == null) {
        break missingId;
      }

      id = R.id.time;
      ThemeableTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root itself must be a ThemeableLinearLayout; it is cast only after every child lookup
      // has passed.
      return new PrayerTimeBinding((ThemeableLinearLayout) rootView, countdown, icon, itemContainer,
          name, period, prayerTimeContainer, subItem, time);
    }
    // The message carries the full resource name, package prefix included, which maps straight
    // back to the id in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
