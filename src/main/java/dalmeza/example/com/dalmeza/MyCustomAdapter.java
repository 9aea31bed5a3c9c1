/*
 * Feeds a list view from a list of strings, one row per element. Each row is inflated from
 * lresultelist, or reused when a recycled view is offered, and the string is placed in its
 * resultxt text view.
 */
package dalmeza.example.com.dalmeza;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class MyCustomAdapter extends BaseAdapter {
    public CharSequence text= "stringItem";
    private LayoutInflater mLayoutInflater;
    private ArrayList<String> mListItems;

    public MyCustomAdapter(Context context,ArrayList<String> items)
    {
        mListItems = items;
        // Keeps the caller's list reference rather than a copy, so later changes to that list
        // appear once the view refreshes.
        mLayoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount()
    {
        return mListItems.size();
    }

    public Object getItem(int position)
    {
        // Items are not exposed through the adapter, since getItem is null and getItemId is 0 for
        // every row. Callers must map clicks by position.
        return null;
    }

    public long getItemId(int position)
    {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            // Inflates only when no recycled view is offered; otherwise the old row view is
            // refilled.
            convertView = mLayoutInflater.inflate(R.layout.lresultelist, null);
        }

        String listItem = mListItems.get(position);

        // A null element leaves whatever text the reused view already held.
        if (listItem != null)
        {
            TextView c1 = convertView.findViewById(R.id.resultxt);

            if(c1 != null)
            {
                c1.setText(listItem);
            }
        }

        return convertView;
    }
}
