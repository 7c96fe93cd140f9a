/*
 * Shows notes in a RecyclerView, one row per note with its text and a line made of the author name
 * and the date. The adapter owns its note list. loadNotes puts a batch at the front and addNote
 * appends one note, and each sends a change notice so the list redraws. Binding reads the note at
 * the row's position, and each new holder binds its views and sets fonts from the activity's
 * assets.
 */
package com.renvetor.workman.adapter;

import android.graphics.Typeface;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvetor.workman.R;
import com.renvetor.workman.api.NoteItemDAO;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.CustomViewHolder> {
    private String TAG = NotesAdapter.class.getSimpleName();

    private FragmentActivity context;
    private ArrayList<NoteItemDAO> notes;
    /**
     * Pads day and month to two digits, so 5 prints as "05".
     */
    private DecimalFormat mFormat;

    public NotesAdapter(FragmentActivity context) {
        super();
        this.context = context;
        this.notes = new ArrayList<>();

        mFormat = new DecimalFormat("00");
    }

    public void loadNotes(ArrayList<NoteItemDAO> notes){
        // The batch goes before the existing notes, so loaded notes appear above any added
        // earlier. A full refresh follows because every existing position shifts.
        this.notes.addAll(0,notes);
        notifyDataSetChanged();
    }

    public void addNote(NoteItemDAO note){
        notes.add(note);
        // The new note is last, at index size - 1, so only that one row is announced.
        notifyItemInserted(notes.size() - 1);
    }

    @Override
    public NotesAdapter.CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_note, parent, false);
        return new CustomViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, final int position) {
        final NoteItemDAO noteItem = notes.get(position);
        holder.noteText.setText(noteItem.getText());

        Calendar calendar = Calendar.getInstance();
        // Note dates are in seconds. Multiplying by 1000L gives the milliseconds Calendar needs,
        // and the long operand keeps the product from wrapping in int.
        calendar.setTimeInMillis(noteItem.getDate() * 1000L);
        // Calendar.MONTH counts from 0, hence the + 1. Day 5 of month index 2 gives "05.03."
        // followed by the year.
        String noteInfo = mFormat.format(new Double(calendar.get(Calendar.DAY_OF_MONTH))) + "." +
                mFormat.format(new Double(calendar.get(Calendar.MONTH) + 1)) + "." +
                calendar.get(Calendar.YEAR);
        String userName = "";
        // If reading the user's name throws, the name stays empty and the line starts with " - ".
        try {
            userName = noteItem.getUser().getUserName();
        } catch (Exception e){
            Log.d("username_crash", e.getMessage());
        }

        noteInfo = userName + " - " + noteInfo;
        holder.noteInfo.setText(noteInfo);

    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.note_text)
        TextView noteText;

        @BindView(R.id.note_info)
        TextView noteInfo;

        public CustomViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Both typefaces are loaded from the activity's assets again for every holder created.
            Typeface fontNormal = Typeface.createFromAsset(context.getAssets(), "fonts/SF-UI-Regular.otf");
            Typeface fontMedium = Typeface.createFromAsset(context.getAssets(), "fonts/SF-UI-Medium.otf");

            noteText.setTypeface(fontNormal);
            noteInfo.setTypeface(fontMedium);
        }
    }
}
