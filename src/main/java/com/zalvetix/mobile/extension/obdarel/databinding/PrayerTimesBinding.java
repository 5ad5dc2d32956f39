/*
 * Wraps one inflated prayer_times layout, keeping its ConstraintLayout root and seven descendants
 * as public fields. These are four text views, a Spinner, a ThemeableRecyclerView and a
 * LinearLayout. The inflate overloads inflate the layout and delegate to bind, so bind alone
 * builds instances. bind finds each view by id in constructor order, returns a binding only when
 * all seven exist, and otherwise throws a NullPointerException carrying the first missing id's
 * resource name.
 */
package com.zalvetix.mobile.extension.obdarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvetix.mobile.extension.obdarel.R;

import se.obnetor.iap.theme.view.ThemeableRecyclerView;
import se.obnetor.iap.theme.view.ThemeableTextView;

public final class PrayerTimesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThemeableTextView currentTime;

  @NonNull
  public final Spinner locationMenu;

  @NonNull
  public final ThemeableRecyclerView prayerTimes;

  @NonNull
  public final ThemeableTextView selectText;

  @NonNull
  public final LinearLayout timeHolder;

  @NonNull
  public final ThemeableTextView todayGregorian;

  @NonNull
  public final ThemeableTextView todayUmmalqura;

  private PrayerTimesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThemeableTextView currentTime, @NonNull Spinner locationMenu,
      @NonNull ThemeableRecyclerView prayerTimes, @NonNull ThemeableTextView selectText,
      @NonNull LinearLayout timeHolder, @NonNull ThemeableTextView todayGregorian,
      @NonNull ThemeableTextView todayUmmalqura) {
    this.rootView = rootView;
    this.currentTime = currentTime;
    this.locationMenu = locationMenu;
    this.prayerTimes = prayerTimes;
    this.selectText = selectText;
    this.timeHolder = timeHolder;
    this.todayGregorian = todayGregorian;
    this.todayUmmalqura = todayUmmalqura;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrayerTimesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without parent-specific layout params until it is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrayerTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; a true attachToParent
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.prayer_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrayerTimesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // Each null check breaks to the shared error path, so later ids are never looked up once one
    // is missing; id always names the view that failed.
    missingId: {
      id = R.id.currentTime;
      ThemeableTextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.location_menu;
      // locationMenu and timeHolder are plain platform widgets while the others are Themeable
      // views; each declared type must match the view class in the layout, or the assignment
      // throws ClassCastException.
      Spinner locationMenu = ViewBindings.findChildViewById(rootView, id);
      if (locationMenu == null) {
        break missingId;
      }

      id = R.id.prayer_times;
      ThemeableRecyclerView prayerTimes = ViewBindings.findChildViewById(rootView, id);
      if (prayerTimes == null) {
        break missingId;
      }

      id = R.id.select_text;
      ThemeableTextView selectText = ViewBindings.findChildViewById(rootView, id);
      if (selectText == null) {
        break missingId;
      }

      id = R.id.time_holder;
      LinearLayout timeHolder = ViewBindings.findChildViewById(rootView, id);
      if (timeHolder == null) {
        break missingId;
      }

      id = R.id.todayGregorian;
      ThemeableTextView todayGregorian = ViewBindings.findChildViewById(rootView, id);
      if (todayGregorian == null) {
        break missingId;
      }

      id = R.id.todayUmmalqura;
      ThemeableTextView todayUmmalqura = ViewBindings.findChildViewById(rootView, id);
      if (todayUmmalqura == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast after all seven lookups have
      // succeeded.
      return new PrayerTimesBinding((ConstraintLayout) rootView, currentTime, locationMenu,
          prayerTimes, selectText, timeHolder, todayGregorian, todayUmmalqura);
    }
    // getResourceName returns the package:type/entry form, so a missing time_holder appears as the
    // package name followed by id/time_holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
