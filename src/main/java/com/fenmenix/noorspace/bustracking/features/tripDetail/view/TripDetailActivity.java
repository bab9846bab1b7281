/*
 * Shows the students of one bus trip in a grid and lets the user close the trip or open one
 * student's details. onCreate reads the intent extras, then either restores the student list from
 * saved state or, on an offline first start, shows NoNetworkFragment and stops before any view is
 * built. initActivity sets the layout, builds the presenter and binds the views. It then either
 * asks the presenter for the route or fills the grid at once, and the presenter answers through
 * the TripDetailView callbacks. The students field is shared with StudentItemClickListener and
 * feeds the close-trip call and the saved state.
 */
package com.fenmenix.noorspace.bustracking.features.tripDetail.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import b.c.a.a.a.b.InfoResponse;
import b.c.a.a.a.b.Student;
import b.c.a.a.a.b.StudentList;

import butterknife.ButterKnife;

import com.fenmenix.noorspace.bustracking.R;
import com.fenmenix.noorspace.bustracking.features.shared.NoNetworkFragment;
import com.fenmenix.noorspace.bustracking.features.tripDetail.presenter.StudentsAdapter;
import com.fenmenix.noorspace.bustracking.features.tripDetail.presenter.TripDetailPresenter;
import com.fenmenix.noorspace.bustracking.utils.AppSharedMethods;
import com.fenmenix.noorspace.bustracking.utils.LocaleHelper;

import org.parceler.Parcels;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class TripDetailActivity
        extends AppCompatActivity
        implements View.OnClickListener, TripDetailView, NoNetworkFragment.RetryListener {

    ImageView mBackImageView;
    TextView mDayTextView;
    TextView mDateTextView;
    RecyclerView mStudentsRecyclerView;
    Button mCloseTripButton;

    TripDetailPresenter presenter;
    /**
     * Starts empty and is replaced, not filled, by onRouteResultsLoaded and by the restore in
     * onCreate, which is why the grid gets a new adapter after each load.
     */
    ArrayList<Student> students = new ArrayList<>();
    private final String TAG = TripDetailActivity.class.getSimpleName();
    private String userId;
    private String busGroupTableId;
    private int busStatusId;
    private String busTableId;
    /**
     * Stays false unless the intent carries the mass-drop-off extra; it only picks the close
     * button's label.
     */
    private boolean massDropOff = false;
    /**
     * Bundle key for the saved student list; onSaveInstanceState writes it only when the list is
     * non-empty.
     */
    private static String routeResultKey = ".EXTRA_ROUTE_RESULT";

    /**
     * The intent carries no extras, so readIntentExtras gives null ids, a status of 0 and
     * massDropOff false unless extras are put on it.
     */
    public static Intent newIntent(Activity activity) {

        return new Intent(activity, TripDetailActivity.class);
    }

    private void showNoNetworkFragment(int requestCode) {

        android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
        NoNetworkFragment noNetworkFragment = new NoNetworkFragment();
        noNetworkFragment.setRequestCode(requestCode);
        noNetworkFragment.show(fragmentManager, NoNetworkFragment.class.getSimpleName());
    }

    private void hideCloseTripButton() {

        mCloseTripButton.setVisibility(View.INVISIBLE);
    }

    private void readIntentExtras() {

        Intent intent = getIntent();
        userId = intent.getStringExtra("com.fenmenix.noorspace.bustracking.EXTRA_USER_ID");
        busGroupTableId = intent.getStringExtra("com.fenmenix.noorspace.bustracking.EXTRA_BUS_GROUP_TABLE_ID");
        busTableId = intent.getStringExtra("com.fenmenix.noorspace.bustracking.EXTRA_BUS_TABLE_ID");
        busStatusId = intent.getIntExtra("com.fenmenix.noorspace.bustracking.EXTRA_BUS_STATUS_ID", 0);

        if (intent.hasExtra("com.fenmenix.noorspace.bustracking.EXTRA_MASS_DROP_OFF"))
            massDropOff = intent.getBooleanExtra("com.fenmenix.noorspace.bustracking.EXTRA_MASS_DROP_OFF", false);
    }

    private void setClickListeners() {

        mBackImageView.setOnClickListener(this);
        mCloseTripButton.setOnClickListener(this);
    }

    private void initPresenter() {

        presenter = new TripDetailPresenter(this, this);
    }

    private void initStudentsRecyclerView() {

        //Used to determine number of coloumns based on config
        boolean isTwoPane = getResources().getBoolean(R.bool.bool_two_pane);
        Log.d(TAG, "initStudentsRecyclerView:isTwoPane " + isTwoPane);

        boolean isLandScape = false;
        // Column count is 1 on a portrait phone and 2 in landscape; when bool_two_pane is set it
        // becomes 2 in portrait and 3 in landscape, so a two-pane screen held sideways gives 3.
        int columnsNumber = 1;

        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isLandScape = true;
            columnsNumber = 2;
        }

        if (isTwoPane) {

            if (isLandScape)
                columnsNumber = 3;
            else
                columnsNumber = 2;
        }

        Log.d(TAG, "initStudentsRecyclerView:columnSpan " + columnsNumber);
        Log.d(TAG, "initStudentsRecyclerView:isLandScape: " + isLandScape);
        // A new adapter is built on every call from the current students list, which matters after
        // onRouteResultsLoaded replaces that list.
        StudentsAdapter studentsAdapter = new StudentsAdapter(this, students, new StudentItemClickListener(this));
        RecyclerView.LayoutManager studentsLayoutManager = new GridLayoutManager(this, columnsNumber);
        mStudentsRecyclerView.setLayoutManager(studentsLayoutManager);
        mStudentsRecyclerView.setAdapter(studentsAdapter);
        mStudentsRecyclerView.setHasFixedSize(true);

        // The button and date header appear only when there is at least one student; the close
        // action reads students.get(0) and relies on this.
        if (students != null && students.size() > 0) {

            showCloseTripButton();
            // The header date is the text before the first space of the first student's date-time,
            // taken to stand for the whole list.
            String dateString = students.get(0).getStudentTime().getDateTime().split(" ")[0];
            mDateTextView.setText(dateString);

            String formatDateString = "yyyy-MM-dd";
            SimpleDateFormat formatDate = new SimpleDateFormat(formatDateString, AppSharedMethods.getCurrentLocale(this));
            Date date = null;
            try {
                date = formatDate.parse(dateString);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // If parsing as yyyy-MM-dd fails, the trace is printed and date stays null. The day
            // label then keeps its previous text, while the raw date string is still shown.
            if (date != null) {
                // EEEE gives the full weekday name.
                String day = (String) DateFormat.format("EEEE", date);
                mDayTextView.setText(day);
            }
        }
    }

    private void setupViews() {

        // Must run after setContentView, because binding needs the inflated layout. It also runs
        // before the button calls below, which use the bound fields.
        ButterKnife.bind(this);

        updateCloseTripButtonText();
        // Stays hidden until initStudentsRecyclerView finds students.
        hideCloseTripButton();

        // An empty list means nothing was restored, so the route is fetched; a restored list is
        // shown without a network call.
        if (students == null || students.size() == 0) {

            presenter.requestRouteDetail(userId, busGroupTableId, busTableId, busStatusId);
        } else

            initStudentsRecyclerView();
    }

    private void showCloseTripButton() {

        mCloseTripButton.setVisibility(View.VISIBLE);
    }

    private void initActivity() {

        setContentView(R.layout.activity_trip_detail);


        // The presenter is built before setupViews, which may call it. Listeners are set after
        // setupViews, which binds the views they attach to.
        initPresenter();
        setupViews();
        setClickListeners();

    }

    private void updateCloseTripButtonText() {

        mCloseTripButton.setText(massDropOff ? getString(R.string.text_mass_drop_off) : getString(R.string.text_close_trip));
    }

    @Override
    public void onRetry(int requestCode) {

        // Offline at start the screen was never built: building it now loads the trip.
        if (presenter == null && AppSharedMethods.isNetworkAvailable(this)) {
            initActivity();
            return;
        }
        // When the screen is already built, a retry just repeats the route request. If the device
        // is still offline in either case, the dialog is shown again with the same request code.
        if (AppSharedMethods.isNetworkAvailable(this))
            presenter.requestRouteDetail(userId, busGroupTableId, busTableId, busStatusId);
        else {
            showNoNetworkFragment(requestCode);
            Toast.makeText(getApplicationContext(), getString(R.string.text_no_network_message), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onRouteResultsLoaded(StudentList studentList) {

        // Replaces the list and rebuilds the grid, which also reveals the button and date when the
        // result is non-empty.
        students = studentList.getStudents();
        initStudentsRecyclerView();
    }

    @Override
    public void onStudentAction(InfoResponse infoResponse, Student student) {

        // The presenter shows the dialog; this callback only relays the fetched info together with
        // the tapped student.
        presenter.showStudentDetailsDialog(infoResponse, student);
    }

    @Override
    protected void attachBaseContext(Context newBase) {

        // An empty language makes LocaleHelper use the stored language (default en), so this
        // screen's resources follow the saved choice.
        super.attachBaseContext(LocaleHelper.wrapLocale(newBase, ""));
    }

    @Override
    public void onNoNetwork() {

        // Uses request code 0, the same one used on an offline first start.
        showNoNetworkFragment(0);
    }

    @Override
    public void onClick(View v) {

        if (v == mBackImageView)
            onBackPressed();

        if (v == mCloseTripButton) {

            if (AppSharedMethods.isNetworkAvailable(this)) {

                // Sends the whole list with the first student's route id. The button can be tapped
                // only while visible, that is, while the list is non-empty.
                presenter.requestUpdateStudents(students.get(0).getRouteId(), userId, students);

            } else
                Toast.makeText(getApplicationContext(), getString(R.string.msg_check_network_status), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        readIntentExtras();

        // On an offline first start this returns before initActivity, leaving no layout, presenter
        // or bindings; onRetry builds them later.
        if (savedInstanceState == null) {

            if (!AppSharedMethods.isNetworkAvailable(this)) {

                showNoNetworkFragment(0);

                return;
            }

        } else if (savedInstanceState.containsKey(routeResultKey)) {

            // After recreation the saved list is restored, so setupViews skips the network
            // request; if nothing was saved, the route is requested again.
            students = Parcels.unwrap(savedInstanceState.getParcelable(routeResultKey));
            Log.d(TAG, "onCreate:mRouteResultsStudentsModelArrayList " + students.size());
        }

        initActivity();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
        // An empty list is not saved, so recreation then refetches instead of restoring.
        if (students != null && students.size() > 0) {

            outState.putParcelable(routeResultKey, Parcels.wrap(students));
            Log.d(TAG, "onSaveInstanceState > " + students.size());
        }
    }
}
