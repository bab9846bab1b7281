package com.fenmenix.noorspace.bustracking.features.tripDetail.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenmenix.noorspace.bustracking.R;

public class TripDetailActivity_ViewBinding implements Unbinder {
  private TripDetailActivity target;

  public TripDetailActivity_ViewBinding(TripDetailActivity target, View source) {
    this.target = target;

    target.mBackImageView = butterknife.a.a_2.b(source, R.id.imageView_back, "field 'mBackImageView'", ImageView.class);
    target.mDayTextView = butterknife.a.a_2.b(source, R.id.textView_trip_day, "field 'mDayTextView'", TextView.class);
    target.mDateTextView = butterknife.a.a_2.b(source, R.id.textView_trip_date, "field 'mDateTextView'", TextView.class);
    target.mStudentsRecyclerView = butterknife.a.a_2.b(source, R.id.recyclerView_students, "field 'mStudentsRecyclerView'", RecyclerView.class);
    target.mCloseTripButton = butterknife.a.a_2.b(source, R.id.button_close_trip, "field 'mCloseTripButton'", Button.class);
  }
}
