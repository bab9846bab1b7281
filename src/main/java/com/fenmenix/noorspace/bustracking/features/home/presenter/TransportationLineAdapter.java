/*
 * Lists route names for the transportation line dialog and tracks a single selected row. Each row
 * is bound by its holder, which highlights the row at selectedPosition; a click moves the
 * selection and redraws the old and the new row. HomePresenter reads getSelectedPosition on
 * confirm and uses it to index the same list it passed in.
 */
package com.fenmenix.noorspace.bustracking.features.home.presenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.c.a.a.a.b.Route;

import butterknife.ButterKnife;

import com.fenmenix.noorspace.bustracking.R;

import java.util.ArrayList;

public class TransportationLineAdapter extends RecyclerView.Adapter<TransportationLineAdapter.ViewHolder> {

    private final String logTag = TransportationLineAdapter.class.getSimpleName();
    private Activity activity;
    private ArrayList<Route> lines;
    /**
     * Changes only when a row is clicked, and is then always a row index.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;



    // Constructor
    public TransportationLineAdapter(Activity activity, ArrayList<Route> bus_lines) {
        this.activity = activity;
        this.lines = bus_lines;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return lines != null ? lines.size() : 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, because RecyclerView attaches the
        // row view itself.
        View view = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.item_dialog_transportation_line, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Still NO_POSITION until the first click, which HomePresenter checks before indexing the
     * list.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }


    /* ------------- ViewHolder Class ------------- */

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout mTransportationLineLinearLayout;
        TextView mTransportationLineTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void bind(int position) {
            // The values of this item
            Route line = lines.get(position);
            mTransportationLineTextView.setText(line.getName().trim());
            // Background
            mTransportationLineLinearLayout.setBackground(selectedPosition == position ? activity.getResources().getDrawable(R.drawable.custom_selected_item_border) : null);

            mTransportationLineLinearLayout.setOnClickListener(view -> {
                // The position is read at click time instead of using the bound position, which
                // may be stale. For example, clicking row 2 and then row 0 redraws row 2 without
                // the border and row 0 with it.
                int clickedPosition = getAdapterPosition();
                // A click is ignored when getAdapterPosition() yields NO_POSITION, so a click never sets
                // selectedPosition back to -1.
                if (clickedPosition == RecyclerView.NO_POSITION) return;
                // Refresh the previously and the newly selected items
                TransportationLineAdapter.this.notifyItemChanged(selectedPosition);
                selectedPosition = clickedPosition;
                TransportationLineAdapter.this.notifyItemChanged(selectedPosition);
            });
        }

    }
}
