/*
 * Shows a list of rules, with one row per card giving its card title, rule title and rule text,
 * taken from three parallel arrays by row position. The row count comes only from cardTitles, so
 * the other two arrays must be at least as long or getView throws ArrayIndexOutOfBoundsException.
 * getView reuses the recycled row when one is passed and inflates a new cell otherwise. It then
 * overwrites all three texts, so a reused row never keeps the old row's text.
 */
package com.drasanor.kingscupdrinkinggame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class CustomRulesAdapter extends BaseAdapter {
    private LayoutInflater inflater;

    private String[] cardTitles;
    private String[] ruleTitles;
    private String[] ruleTexts;

    public CustomRulesAdapter(Context context, String[] cardTitles, String[] ruleTitles, String[] ruleTexts) {
        // Cache the LayoutInflater to avoid asking for a new one each time.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.cardTitles = cardTitles;
        this.ruleTitles = ruleTitles;
        this.ruleTexts = ruleTexts;
    }

    @Override
    public int getCount() {
        return cardTitles.length;
    }

    @Override
    public Object getItem(int i) {
        // No object is exposed per row; code that needs a row's data must index the arrays with
        // the position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The position is also the id, so row 3 has id 3.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;

        if (convertView == null) {
            // If convertView is a null object, the cell is created using the inflater
            view = inflater.inflate(R.layout.custom_rules_listview_cell, parent, false);
        } else {
            view = convertView;
        }

        TextView cardTitleText = (TextView) view.findViewById(R.id.customRulesCardTitle);
        TextView ruleTitleText = (TextView) view.findViewById(R.id.customRulesRuleTitle);
        TextView ruleText = (TextView) view.findViewById(R.id.customRulesRuleText);

        cardTitleText.setText(cardTitles[position]);
        ruleTitleText.setText(ruleTitles[position]);
        ruleText.setText(ruleTexts[position]);

        return view;
    }
}
