/*
 * Shows a list of suggested materials next to a large image of one of them. The image starts as
 * the first material's and changes to whichever one the list reports. The fragment is its own
 * MaterialListener: it hands itself to MaterialsAdapter, and materialSelected loads the given URL
 * into the large image with Picasso. The back button pops the fragment manager's back stack.
 */
package com.renvetor.workman.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.renvetor.workman.R;
import com.renvetor.workman.adapter.MaterialsAdapter;
import com.renvetor.workman.api.SuggestedMaterialDAO;
import com.renvetor.workman.utils.listeners.MaterialListener;

import java.util.ArrayList;

public class SuggestedMaterialsFragment extends Fragment implements MaterialListener {

    /**
     * Must be set, and hold at least one entry, before onViewCreated, which reads index 0 straight
     * away.
     */
    private ArrayList<SuggestedMaterialDAO> suggestedMaterialsList;
    private String TAG = "SuggestedMaterialsFragment";

    @BindView(R.id.material_image) ImageView materialImage;
    @BindView(R.id.materials_list) RecyclerView materialsList;
    @BindView(R.id.back_button) ImageView backButton;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_suggested_materials, container, false);

        ButterKnife.bind(this, view);

        return view;
    }

    public void setSuggestedMaterialsList(ArrayList<SuggestedMaterialDAO> suggestedMaterialsList) {
        this.suggestedMaterialsList = suggestedMaterialsList;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shows the first material's image before the list is built, so the screen has an image
        // before any choice is made.
        materialSelected(suggestedMaterialsList.get(0).getImageFile());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        materialsList.setLayoutManager(layoutManager);
        materialsList.setItemAnimator(new DefaultItemAnimator());
        MaterialsAdapter adapter = new MaterialsAdapter(getContext(), suggestedMaterialsList, this);
        materialsList.setAdapter(adapter);

        setListeners();
    }

    private void setListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops synchronously instead of queuing the pop, removing this fragment if it was
                // added with addToBackStack.
                getFragmentManager().popBackStackImmediate();
            }
        });
    }

    @Override
    public void materialSelected(String imageURL) {
        // fit() sizes the image to materialImage's measured bounds and waits for layout if needed;
        // centerCrop then fills those bounds and trims the overflow.
        Picasso.with(getActivity()).load(imageURL).fit().centerCrop().into(materialImage);
    }
}
