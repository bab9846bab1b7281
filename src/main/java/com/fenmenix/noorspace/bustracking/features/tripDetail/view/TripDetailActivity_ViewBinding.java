/*
 * Connects TripDetailActivity's view fields to the views in its layout. ButterKnife.bind in
 * setupViews creates it with the activity's window view, and the constructor fills each field by
 * id. unbind clears the fields again.
 */
package com.fenmenix.noorspace.bustracking.features.tripDetail.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmenix.noorspace.bustracking.R;

public class TripDetailActivity_ViewBinding implements Unbinder {
  private TripDetailActivity target;

  public TripDetailActivity_ViewBinding(TripDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the layout or the view has another type,
    // so a layout change breaks here rather than later at first use.
    target.mBackImageView = Utils.findRequiredViewAsType(source, R.id.imageView_back, "field 'mBackImageView'", ImageView.class);
    target.mDayTextView = Utils.findRequiredViewAsType(source, R.id.textView_trip_day, "field 'mDayTextView'", TextView.class);
    target.mDateTextView = Utils.findRequiredViewAsType(source, R.id.textView_trip_date, "field 'mDateTextView'", TextView.class);
    target.mStudentsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_students, "field 'mStudentsRecyclerView'", RecyclerView.class);
    target.mCloseTripButton = Utils.findRequiredViewAsType(source, R.id.button_close_trip, "field 'mCloseTripButton'", Button.class);
  }

  @Override
  public void unbind() {
    TripDetailActivity target = this.target;
    // A second unbind throws. The target is cleared before the fields, so this binding no longer
    // holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImageView = null;
    target.mDayTextView = null;
    target.mDateTextView = null;
    target.mStudentsRecyclerView = null;
    target.mCloseTripButton = null;
  }
}
