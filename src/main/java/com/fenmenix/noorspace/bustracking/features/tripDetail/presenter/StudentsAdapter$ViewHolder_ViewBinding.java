/*
 * Resolves the seven views of one item_student row into the fields of StudentsAdapter.ViewHolder
 * when the holder's constructor calls ButterKnife.bind. unbind nulls all of them and drops the
 * target.
 */
package com.fenmenix.noorspace.bustracking.features.tripDetail.presenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmenix.noorspace.bustracking.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class StudentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StudentsAdapter.ViewHolder target;

  /**
   * Every lookup is required: a row layout that lacks one of these ids, or holds a different view
   * type, fails here instead of leaving a null field.
   */
  public StudentsAdapter$ViewHolder_ViewBinding(StudentsAdapter.ViewHolder target, View source) {
    this.target = target;

    // The ViewHolder constructor sets click listeners on mStudentRelativeLayout and
    // mStudentInfoImageView right after binding, so these two fields must be filled before that
    // constructor continues.
    target.mStudentRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout_student, "field 'mStudentRelativeLayout'", RelativeLayout.class);
    target.mStudentPicCircleImageView = Utils.findRequiredViewAsType(source, R.id.circleImageView_student_pic, "field 'mStudentPicCircleImageView'", CircleImageView.class);
    target.mLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_loading, "field 'mLoadingProgressBar'", ProgressBar.class);
    target.mStudentNameTextView = Utils.findRequiredViewAsType(source, R.id.textView_student_name, "field 'mStudentNameTextView'", TextView.class);
    target.mStudentStatusTextView = Utils.findRequiredViewAsType(source, R.id.textView_student_status, "field 'mStudentStatusTextView'", TextView.class);
    target.mStudentStatusCircleImageView = Utils.findRequiredViewAsType(source, R.id.circleImageView_student_status, "field 'mStudentStatusCircleImageView'", CircleImageView.class);
    target.mStudentInfoImageView = Utils.findRequiredViewAsType(source, R.id.imageView_student_info, "field 'mStudentInfoImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    StudentsAdapter.ViewHolder target = this.target;
    // Because target is set to null just below, a repeated unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field lets the views be released even if the holder object itself is kept.
    target.mStudentRelativeLayout = null;
    target.mStudentPicCircleImageView = null;
    target.mLoadingProgressBar = null;
    target.mStudentNameTextView = null;
    target.mStudentStatusTextView = null;
    target.mStudentStatusCircleImageView = null;
    target.mStudentInfoImageView = null;
  }
}
