/*
 * Lists the sections of one inspection and opens the chosen one for editing. The host sets the
 * inspection and the listener before the view is created; after the system recreates the fragment,
 * onCreate restores them from the saved state and the activity. The adapter reports taps through
 * SectionListener, and sectionOpened swaps in an InspectionsQuantityFragment for that section on
 * the back stack, while Next asks the listener for the next section.
 */
package com.renvetor.workman.ui.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvetor.workman.R;
import com.renvetor.workman.adapter.InspectionSectionsAdapter;
import com.renvetor.workman.api.TaskDAO;
import com.renvetor.workman.utils.listeners.InspectionListener;
import com.renvetor.workman.utils.listeners.SectionListener;

public class InspectionsSectionsFragment extends Fragment implements SectionListener{
    private String TAG = "InspectionsSectionsFragment";

    @BindView(R.id.inspection_name) TextView inspectionName;
    @BindView(R.id.inspection_description) TextView inspectionDescription;
    @BindView(R.id.address) TextView address;
    @BindView(R.id.list) RecyclerView list;
    @BindView(R.id.next_button) ImageView nextButton;

    private InspectionListener listener;
    /**
     * Kept across recreation under the key "inspection" in the saved state.
     */
    private TaskDAO inspection;
    private int currentSection = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mainLayout = inflater.inflate(R.layout.fragment_inspections_sections, container, false);
        ButterKnife.bind(this, mainLayout);
        return mainLayout;
    }

    //calling the setup of RecyclerView and his adapter
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        list.setLayoutManager(mLayoutManager);
        list.setItemAnimator(new DefaultItemAnimator());
        // This fragment is the adapter's SectionListener, and the position it reports indexes this
        // same sections list.
        InspectionSectionsAdapter adapter = new InspectionSectionsAdapter(getActivity(), this, inspection.getSections());
        list.setAdapter(adapter);

        //Inspection description
        String description = "";
        // Any failure, such as no sections or a section without a template, leaves the description
        // empty.
        try{
            description = inspection.getSections().get(0).getTemplate().getName();
        }catch (Exception e){ }
        inspectionDescription.setText(description);
        address.setText(inspection.getBuildingLocation());

        setFonts();
        setListeners();
    }

    public void setListener(InspectionListener listener){
        this.listener = listener;
    }

    public void setInspection(TaskDAO inspection){
        this.inspection = inspection;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system recreates this fragment without the setters: the inspection comes back from
        // the saved state, and the listener is the activity, as it always is.
        if (savedInstanceState != null) {
            // onCreate runs before onCreateView and onViewCreated, so the restored inspection is
            // in place when the list is built.
            inspection = savedInstanceState.getParcelable("inspection");
            listener = (InspectionListener) getActivity();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written on every save so that onCreate can find it after recreation.
        outState.putParcelable("inspection", inspection);
    }

    private void setFonts(){
        Typeface mainFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/HelveticaNeue.ttf");
        inspectionDescription.setTypeface(mainFont);
        address.setTypeface(mainFont);
    }

    private void setListeners(){
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener decides which section comes next.
                listener.openNextSection();
            }
        });
    }

    /**
     * Opens the quantity screen for the tapped section, giving it the listener, that section, the
     * task id and the building location.
     */
    @Override
    public void sectionOpened(int position) {
        Log.i(TAG, "open subsection");

        InspectionsQuantityFragment inspectionsQuantityFragment = new InspectionsQuantityFragment();
        inspectionsQuantityFragment.setListener(listener);
        inspectionsQuantityFragment.setSection(inspection.getSections().get(position), inspection.getTaskID(), inspection.getBuildingLocation());

        // The host activity must hold checkout_container; the transaction replaces whatever it
        // shows and goes on the back stack, so Back returns to this list.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.checkout_container, inspectionsQuantityFragment);
        transaction.addToBackStack(null);
        // Commit the transaction
        transaction.commit();

        // Runs the committed transaction now rather than on a later pass of the main thread.
        getActivity().getSupportFragmentManager().executePendingTransactions();
    }
}
