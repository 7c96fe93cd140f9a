/*
 * Lists company names, each taken from the company inside a CompanyUserDAO entry, and lets the
 * user pick one by tapping its row. The adapter keeps the selected company ID. A tap stores it and
 * rebinds every row, and binding colors the matching row blue and the rest grey. Callers read the
 * choice through getSelectedCompanyID.
 */
package com.renvetor.workman.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvetor.workman.R;
import com.renvetor.workman.api.CompanyDAO;
import com.renvetor.workman.api.CompanyUserDAO;

import java.util.ArrayList;

public class CompaniesAdapter extends RecyclerView.Adapter<CompaniesAdapter.CustomViewHolder> {

    private String TAG = CompaniesAdapter.class.getSimpleName();
    private Context context;
    private ArrayList<CompanyUserDAO> companies;
    private int companyID;

    public CompaniesAdapter(Context context, ArrayList<CompanyUserDAO> companies) {
        this.context = context;
        this.companies = companies;
        // -1 marks no selection, so every row starts grey until a tap.
        this.companyID = -1;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_companies, parent, false);
        return new CustomViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {

        CompanyDAO element = companies.get(position).getCompany();
        holder.companyName.setText(element.getName());

        // Rows are compared by company ID, not by position.
        if (element.getCompanyID() == companyID)
            holder.companyName.setTextColor(context.getResources().getColor(R.color.blue_travtus));
        else
            holder.companyName.setTextColor(context.getResources().getColor(R.color.grey_text));

    }

    @Override
    public int getItemCount() {
        return companies.size();
    }

    /**
     * Returns -1 until a row has been tapped.
     */
    public int getSelectedCompanyID(){
        return companyID;
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.company_name)
        TextView companyName;

        public CustomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Example: tapping the row whose company has ID 17 stores 17. The full refresh then
            // turns that row blue and the row selected before grey.
            companyID = companies.get(getAdapterPosition()).getCompany().getCompanyID();
            notifyDataSetChanged();
        }
    }
}
