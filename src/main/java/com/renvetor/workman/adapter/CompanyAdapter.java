/*
 * Lists companies by name for a single choice, starting from a company ID given by the caller. The
 * adapter keeps the chosen ID. A tap on a different company stores it, rebinds all rows so only
 * that one shows blue, and then reports the ID through CompanyListener.companySelected. Each
 * holder applies a font that the constructor loads from assets once.
 */
package com.renvetor.workman.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvetor.workman.R;
import com.renvetor.workman.api.CompanyDAO;
import com.renvetor.workman.utils.listeners.CompanyListener;

import java.util.ArrayList;

public class CompanyAdapter extends RecyclerView.Adapter<CompanyAdapter.CustomViewHolder> {

    private String TAG = CompanyAdapter.class.getSimpleName();
    private Context context;
    private ArrayList<CompanyDAO> companies;
    private int companyID;
    private CompanyListener listener;
    private Typeface helvetica;

    public CompanyAdapter(Context context, ArrayList<CompanyDAO> companies, int companyID, CompanyListener listener) {
        this.context = context;
        this.companies = companies;
        this.listener = listener;
        // The caller's ID preselects a row, and an ID that matches no company leaves every row
        // grey.
        this.companyID = companyID;
        helvetica = Typeface.createFromAsset(context.getAssets(), "fonts/HelveticaNeue.ttf");
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company, parent, false);
        return new CustomViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {

        holder.companyName.setText(companies.get(position).getName());

        if (companies.get(position).getCompanyID() == companyID)
            holder.companyName.setTextColor(context.getResources().getColor(R.color.blue_travtus));
        else
            holder.companyName.setTextColor(context.getResources().getColor(R.color.grey_text));

    }

    @Override
    public int getItemCount() {
        return companies.size();
    }


    public class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.company_name)
        TextView companyName;

        public CustomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            companyName.setTypeface(helvetica);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // This local variable shadows the field, so the field is reached through
            // CompanyAdapter.this.
            int companyID = companies.get(getAdapterPosition()).getCompanyID();
            // Tapping the company that is already selected does nothing, so the listener is not
            // told twice about the same choice.
            if (CompanyAdapter.this.companyID != companyID) {
                CompanyAdapter.this.companyID = companyID;
                notifyDataSetChanged();
                // The listener runs after the rows are told to refresh, and it must be non-null
                // since it is called whenever the selection changes.
                listener.companySelected(CompanyAdapter.this.companyID);
            }
        }
    }
}
