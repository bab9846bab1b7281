package com.fenmenix.noorspace.bustracking.features.shared;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.fenmenix.noorspace.bustracking.R;
import com.fenmenix.noorspace.bustracking.utils.AppSharedMethods;

/**
 * <h1>NoNetworkFragment</h1>
 * <h3>Bus Tracking</h3>
 * This dialog lets the user retry to connect with network.
 *
 */

public class NoNetworkFragment extends DialogFragment implements View.OnClickListener {

    private final String TAG = NoNetworkFragment.class.getSimpleName();
    /**
     * Request code passed back to the activity on retry
     */
    private int requestCode = 0;
    TextView mNoNetworkTitleTextView;
    TextView mNoNetworkSubtitleTextView;
    Button mTryAgainButton;

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume:Called");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart:Called");
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Without a window no background can be set, so the method stops here.
            if (dialog.getWindow() == null) {
                return;
            }
            AppSharedMethods.setFullscreenBackground(dialog.getWindow(),
                    getResources().getColor(R.color.colorWhite));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Touching outside the dialog never closes it; it closes only on retry while online or on
        // the back key.
        getDialog().setCanceledOnTouchOutside(false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * This method used to show fragment,when network not connected
     *
     * @param fragmentManager fragment manager reference of fragment
     * @param tag             class name of fragment
     */
    public void showDialog(FragmentManager fragmentManager, String tag) {
        // An IllegalStateException from the transaction is logged and swallowed, so in that case
        // the dialog is simply not shown.
        try {
            Log.d(TAG, "show:");
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(this, tag);
            fragmentTransaction.commit();
        } catch (IllegalStateException e) {
            Log.d(TAG, "Exception",e);
        }
    }

    /**
     * used to set request code when activity request
     *
     * @param requestCode request code when model put for request
     */
    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        /* Added Button explicitly */
        if (getActivity() != null) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), 0);
            LayoutInflater inflater = LayoutInflater.from(getActivity());

            // The layout is inflated with a null parent, and ButterKnife binds this fragment's
            // fields to it. mTryAgainButton stays null until that binding is done.
            View view = inflater.inflate(R.layout.dialog_no_network_connection, null, false);

            ButterKnife.bind(this, view);

            mTryAgainButton.setOnClickListener(this);

            alertDialogBuilder.setView(view);
            // The dialog is not cancelable, so the back key is handled by BackKeyDismissListener
            // instead.
            alertDialogBuilder.setCancelable(false);
            AlertDialog dialog = alertDialogBuilder.create();

            /* Dismiss the dialog on back key */
            dialog.setOnKeyListener(new BackKeyDismissListener(this, dialog));
            /* To remove extra space on top that is taken for title */
            if (dialog.getWindow() != null) {
                // Removes the title area. requestFeature must be called before the dialog's
                // content is installed, so it runs before the dialog is returned and shown.
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            }
            return dialog;
        }
        // With no host, the default dialog is used, without the custom layout or the Try Again
        // listener.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onClick(View v) {
        if (v == mTryAgainButton) {
            // The host activity must implement RetryListener, or the cast below throws. onRetry
            // runs before the dialog is closed. When still offline, the dialog stays open and a
            // toast is shown.
            if (getActivity() != null) {
                /*Check network i.e. Mobile data or WiFi is enable or not*/
                if (AppSharedMethods.isNetworkAvailable(getActivity())) {
                    ((RetryListener) getActivity()).onRetry(requestCode);
                    getDialog().dismiss();
                } else {
                    Toast.makeText(getActivity().getApplicationContext(), getString(R.string.msg_check_network_status), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Implemented by activities that show this dialog; the host is cast to it when the user
     * retries.
     */
    public interface RetryListener {
        /**
         * This interface is used retry to connect with network.
         *
         * @param requestCode Request Code of Activity when activity need
         *                    results.
         */
        void onRetry(int requestCode);
    }
}
