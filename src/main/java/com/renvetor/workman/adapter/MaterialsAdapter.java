/*
 * Lists suggested materials by name and, on a tap, passes the tapped material's image file to the
 * MaterialListener. Each holder finds its TextView by id, sets a light font from assets, and
 * registers itself as its row's click handler.
 */
package com.renvetor.workman.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvetor.workman.R;
import com.renvetor.workman.api.SuggestedMaterialDAO;
import com.renvetor.workman.utils.listeners.MaterialListener;

import java.util.ArrayList;

public class MaterialsAdapter extends RecyclerView.Adapter<MaterialsAdapter.CustomViewHolder>{
    private String TAG = MaterialsAdapter.class.getSimpleName();

    Context context;
    private ArrayList<SuggestedMaterialDAO> materials;
    private MaterialListener listener;

    public MaterialsAdapter(Context context, ArrayList<SuggestedMaterialDAO> materials, MaterialListener listener){
        this.context = context;
        this.materials = materials;
        this.listener = listener;
    }


    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_material, viewGroup, false);
        return new CustomViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder viewHolder, int i) {
        viewHolder.materialName.setText(materials.get(i).getName());
    }

    @Override
    public int getItemCount() {
        return materials.size();
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        protected TextView materialName;

        public CustomViewHolder(View view) {
            super(view);

            this.materialName = view.findViewById(R.id.material_name);

            Typeface typeFace = Typeface.createFromAsset(context.getAssets(),"fonts/Roboto-Light.ttf");
            materialName.setTypeface(typeFace);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at click time, so it indexes the current materials list; the
            // listener receives only the image file, not the material itself.
            SuggestedMaterialDAO selectedMaterial = materials.get(getAdapterPosition());
            listener.materialSelected(selectedMaterial.getImageFile());
        }
    }
}
