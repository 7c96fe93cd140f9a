/*
 * Shows the languages from a string array as rows with a flag image, and keeps one row highlighted
 * as the current choice. A tap records the row's position in languageSelected and rebinds every
 * row, so the old highlight is cleared and the new one drawn. getSelectedLanguage turns that
 * position into a two-letter code, so the row order, the image order and the codes all line up by
 * index.
 */
package com.renvetor.workman.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvetor.workman.R;

public class LanguageSelectionAdapter extends RecyclerView.Adapter<LanguageSelectionAdapter.CustomViewHolder> {
    private Context context;
    private String[] languages;
    private Integer[] languageImages;
    /**
     * -1 means no row is chosen: no row gets the highlight, and getSelectedLanguage returns an
     * empty string.
     */
    private int languageSelected = -1;

    public LanguageSelectionAdapter(Context context) {
        this.context = context;
        languages = this.context.getResources().getStringArray(R.array.language_options);
        // This order must match language_options and the codes in getSelectedLanguage. The row count
        // comes from the string array, so more than four entries would index past this array.
        languageImages = new Integer[]{R.drawable.english_lang, R.drawable.spanish_lang, R.drawable.german_lang, R.drawable.france_lang};
        languageSelected = -1;
    }

    @NonNull
    @Override
    public LanguageSelectionAdapter.CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.language_selection_item, parent, false);
        return new CustomViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageSelectionAdapter.CustomViewHolder viewHolder, int i) {
        viewHolder.countryName.setText(languages[i]);
        viewHolder.countryImage.setImageResource(languageImages[i]);
        // Both branches set a background, so a recycled row that was once highlighted is reset.
        if (languageSelected == i) {
            viewHolder.languageLayout.setBackgroundResource(R.color.blue_transparent);
        } else {
            viewHolder.languageLayout.setBackgroundResource(R.color.white_background);
        }
    }

    @Override
    public int getItemCount() {
        return languages.length;
    }

    public String getSelectedLanguage() {
        String res = "";
        // For example, a tap on the third row stores 2, which gives "de"; any value outside 0 to 3
        // leaves res empty.
        switch (languageSelected) {
            case 0:
                res = "en";
                break;
            case 1:
                res = "es";
                break;
            case 2:
                res = "de";
                break;
            case 3:
                res = "fr";
                break;
        }
        return res;
    }


    public class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.country_image) ImageView countryImage;
        @BindView(R.id.country_name) TextView countryName;
        @BindView(R.id.language_layout) TableRow languageLayout;

        public CustomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            languageSelected = getAdapterPosition();
            // A full refresh is needed because the previously highlighted row can be anywhere and
            // must be redrawn with the plain background.
            notifyDataSetChanged();
        }
    }
}
