/*
 * Renders each TextColorItem as a text row whose color comes from the item, falling back to the
 * default black text color.
 */
package com.dorsalia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dorsalia.data.TextColorItem;
import com.iime.mobile.R;

import java.util.ArrayList;

public class TextColorAdapter extends ArrayAdapter<TextColorItem> {

    Context context;
    ArrayList<TextColorItem> textColorItems = new ArrayList<TextColorItem>();

    //Constructor to initialize values
    public TextColorAdapter(Context context, int resource, ArrayList<TextColorItem> objects) {
        super(context, resource, objects);

        this.context = context;
        // getView reads items from this list, while the row count comes from the ArrayAdapter,
        // which was given the same objects list.
        this.textColorItems = objects;
    }

    // Returns the number of items in the adapter
    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.text_color_item, null);

        // The row layout must contain a TextView with id android.R.id.text1; otherwise title is
        // null and setText throws.
        TextView title = view.findViewById(android.R.id.text1);

        title.setText(textColorItems.get(position).getText());
        int colorRes = context.getResources().getColor(R.color.black_text);
        // A color of -1 keeps the default black. Any other value is treated as a color resource id
        // and resolved through getResources().getColor.
        if (textColorItems.get(position).getColor() != -1)
            colorRes = context.getResources().getColor(textColorItems.get(position).getColor());

        title.setTextColor(colorRes);

        return view;
    }
}
