/*
 * Shows a trip's students in a RecyclerView and lets the user toggle each present student between
 * pick-up and attended. bindStudent styles a row from the Student's absent, leave and attendant
 * flags. onClick flips attendant on the Student object itself, so whoever holds the list passed to
 * the constructor sees the change. checkedStates mirrors attendant per adapter position, and the
 * info icon forwards its position to the StudentClickListener.
 */
package com.fenmenix.noorspace.bustracking.features.tripDetail.presenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.c.a.a.a.b.Student;

import butterknife.ButterKnife;

import com.fenmenix.noorspace.bustracking.R;
import com.fenmenix.noorspace.bustracking.utils.AppSharedMethods;
import com.fenmenix.noorspace.bustracking.utils.GlideHelper;
import com.fenmenix.noorspace.bustracking.utils.listeners.StudentClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;

public class StudentsAdapter extends RecyclerView.Adapter<StudentsAdapter.ViewHolder> {

    private final String tag = StudentsAdapter.class.getSimpleName();
    private Activity activity;
    /**
     * Held by reference, not copied: setAttendant in onClick writes into the caller's list.
     */
    private ArrayList<Student> students;
    private StudentClickListener listener;
    /**
     * Maps adapter position to whether the row currently counts as attended; bindStudent writes it
     * and a row click reads it to choose the toggle direction.
     */
    private HashMap<Integer, Boolean> checkedStates = new HashMap<>();

    public StudentsAdapter(Activity activity, ArrayList<Student> students, StudentClickListener listener) {
        this.activity = activity;
        this.students = students;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        // A null list shows an empty RecyclerView instead of throwing.
        return students != null ? students.size() : 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindStudent(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_student, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder 
            implements View.OnClickListener{
        CircleImageView mStudentPicCircleImageView;
        ProgressBar mLoadingProgressBar;
        TextView mStudentNameTextView;
        TextView mStudentStatusTextView;
        CircleImageView mStudentStatusCircleImageView;
        RelativeLayout mStudentRelativeLayout;
        ImageView mStudentInfoImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding must come before the listeners, because the fields are null until bind fills
            // them.
            ButterKnife.bind(this, itemView);
            // The row listener set here is later removed or restored on every bind, depending on
            // the student's status.
            mStudentRelativeLayout.setOnClickListener(this);
            mStudentInfoImageView.setOnClickListener(this);
        }

        private void bindStudent(int position) {
            Student student = students.get(position);
            // isArabic chooses which of the two stored names is shown.
            String name = AppSharedMethods.isArabic(activity) ? student.getArabicFullName() : student.getEnglishFullName();

            String imageUrl = "https://" + student.getImage();
            AppSharedMethods.loadImage(activity, imageUrl, mStudentPicCircleImageView, mLoadingProgressBar, R.drawable.ic_icon);
            mStudentNameTextView.setText(name);


            // Absent or on leave: the row can't be toggled
            if (student.getAbsent() == 1 || student.getLeave() == 1) {
                mStudentStatusCircleImageView.setVisibility(View.VISIBLE);
                mStudentRelativeLayout.setBackgroundColor(activity.getResources().getColor(R.color.colorListAbsent));
                // With no listener the row cannot be toggled; since holders are recycled, the else
                // branch below must set the listener again.
                mStudentRelativeLayout.setOnClickListener(null);
                mStudentStatusTextView.setTextColor(activity.getResources().getColor(R.color.colorStudentStatusAbsent));
                GlideHelper.getGlideRequests(activity).loadDrawable(activity.getResources().getDrawable(R.drawable.circle_student_absent_status))
                        .into(mStudentStatusCircleImageView);

                // When both flags are 1, absent is shown rather than leave.
                if (student.getAbsent() == 1)
                    mStudentStatusTextView.setText(activity.getResources().getString(R.string.text_absent));
                else
                    mStudentStatusTextView.setText(activity.getResources().getString(R.string.text_leave));
            }

            // Pick up or attended: the row toggles on click
            else {
                // Restores the listener that an earlier absent or leave binding of this recycled
                // holder may have removed.
                mStudentRelativeLayout.setOnClickListener(this);

                // Only attendant 0 shows pick-up; every other value gets the attended styling.
                if (student.getAttendant() == 0) {
                    // INVISIBLE rather than GONE, so the status dot keeps its layout space.
                    mStudentStatusCircleImageView.setVisibility(View.INVISIBLE);
                    mStudentStatusTextView.setText(activity.getResources().getString(R.string.text_pickup));
                    mStudentStatusTextView.setTextColor(activity.getResources().getColor(R.color.colorStudentStatusPickUp));
                    mStudentRelativeLayout.setBackgroundColor(activity.getResources().getColor(R.color.colorListPickUp));

                } else {
                    mStudentStatusCircleImageView.setVisibility(View.VISIBLE);
                    GlideHelper.getGlideRequests(activity).loadDrawable(activity.getResources().getDrawable(R.drawable.circle_student_attend_status))
                            .into(mStudentStatusCircleImageView);

                    mStudentStatusTextView.setText(activity.getResources().getString(R.string.text_attend));
                    mStudentStatusTextView.setTextColor(activity.getResources().getColor(R.color.colorStudentStatusAttend));
                    mStudentRelativeLayout.setBackgroundColor(activity.getResources().getColor(R.color.colorListAttend));
                    GlideHelper.getGlideRequests(activity).loadDrawable(activity.getResources().getDrawable(R.drawable.circle_student_attend_status))
                            .into(mStudentStatusCircleImageView);
                }
            }

            // Stored for every row, absent ones included, as true only when attendant is 1.
            // Example: attendant 1 stores true, so the next row click takes the first branch of
            // onClick, shows pick-up and sets attendant 0.
            checkedStates.put(position, student.getAttendant() == 1);
        }

        @Override
        public void onClick(View view) {
            // Rows of absent or leave students never reach this branch, because bindStudent
            // removed their row listener.
            if (view == mStudentRelativeLayout) {
                Student student = students.get(getAdapterPosition());
                if (checkedStates.get(getAdapterPosition())) {
                    checkedStates.put(getAdapterPosition(), false);
                    mStudentStatusCircleImageView.setVisibility(View.INVISIBLE);
                    mStudentStatusTextView.setText(activity.getResources().getString(R.string.text_pickup));
                    mStudentStatusTextView.setTextColor(activity.getResources().getColor(R.color.colorStudentStatusPickUp));
                    mStudentRelativeLayout.setBackgroundColor(activity.getResources().getColor(R.color.colorListPickUp));
                    // Changes the shared Student so the new value goes out with the list; the row
                    // is restyled directly here, without a notifyItemChanged call.
                    student.setAttendant(0);
                } else {
                    // Mirror of the branch above: stores true, shows the attend dot and colors,
                    // and sets attendant 1 on the Student.
                    checkedStates.put(getAdapterPosition(), true);
                    mStudentStatusCircleImageView.setVisibility(View.VISIBLE);
                    GlideHelper.getGlideRequests(activity).loadDrawable(activity.getResources().getDrawable(R.drawable.circle_student_attend_status))
                            .into(mStudentStatusCircleImageView);

                    mStudentStatusTextView.setText(activity.getResources().getString(R.string.text_attend));
                    mStudentStatusTextView.setTextColor(activity.getResources().getColor(R.color.colorStudentStatusAttend));
                    mStudentRelativeLayout.setBackgroundColor(activity.getResources().getColor(R.color.colorListAttend));
                    student.setAttendant(1);
                }
            }

            if (view == mStudentInfoImageView) {
                // Only the position is reported; the listener decides what to fetch or show for
                // that student.
                listener.onStudentInfoClicked(getAdapterPosition());
            }
        }
    }
}
