/*
 * Holds the full list of verbs and a filtered copy that the ListView shows. set_words replaces the
 * full list and reapplies the last search text. filter rebuilds the visible rows and notifies the
 * view. Row positions and ids all come from the filtered list.
 */
package com.cytetra.conjugaison_francais;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Rows of verbs (word objects): the infinitive and a star for a favourite. filter keeps the
 * verbs whose infinitive contains the typed text.
 */
public class ListViewAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final ArrayList<word> all_words = new ArrayList<word>();
    private final ArrayList<word> words = new ArrayList<word>();
    /**
     * Kept lower-cased so a reload can repeat the last search; an empty text matches every verb.
     */
    private String text = "";

    public ListViewAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void set_words(ArrayList<word> list) {
        all_words.clear();
        all_words.addAll(list);
        filter(text);
    }

    public void filter(String text) {
        // Both sides are lower-cased with the French locale, so the match ignores case: IR becomes
        // ir and keeps choisir, finir and venir.
        this.text = text.toLowerCase(Locale.FRENCH);
        words.clear();
        for (word w : all_words) {
            if (w.getName().toLowerCase(Locale.FRENCH).contains(this.text))
                words.add(w);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return words.size();
    }

    @Override
    public word getItem(int position) {
        return words.get(position);
    }

    @Override
    public long getItemId(int position) {
        return words.get(position).getId();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled row view is reused; a new one is inflated only when none is offered.
        if (view == null)
            view = inflater.inflate(R.layout.list_item_verbe, parent, false);
        // The star is empty for a verb whose fav text is empty and filled otherwise.
        word w = words.get(position);
        ((TextView) view.findViewById(R.id.txt_verbe_name)).setText(w.getName());
        ((TextView) view.findViewById(R.id.txt_verbe_fav)).setText(w.getIn_fav().equals("") ? "☆" : "★");
        return view;
    }
}
