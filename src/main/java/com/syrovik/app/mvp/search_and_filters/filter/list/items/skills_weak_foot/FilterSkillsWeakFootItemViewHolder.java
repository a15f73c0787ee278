/*
 * Renders four rows of five numbered options: specific skills, specific weak foot, minimum skills
 * and minimum weak foot. A tap reads the digit from the tapped view's text and wraps it in the
 * matching filter type: SkillsFilter, WeakFootFilter, MinSkillsFilter or MinWeakFootFilter.
 * dispatchAction then passes that filter to the ProxyPresenter. updateSelections is the public way
 * to restyle all four rows from numeric values. weakFootState is tied to this holder in the
 * constructor and gets the presenter's delegate in bind.
 */
package com.syrovik.app.mvp.search_and_filters.filter.list.items.skills_weak_foot;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import app.ui.base.BaseViewHolder;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.mvp.global.GlobalActivity;

import filter.skills.SkillsWeakFootPresenter;
import filter.skills.SkillsWeakFootLayoutProvider;

import app.listener.ProxyPresenter;

import app.list.ItemClickListener;

import app.util.PlayerViewHelper;

import app.filter2.FilterItem;
import app.filter2.MinSkillsFilter;
import app.filter2.MinWeakFootFilter;
import app.filter2.SkillsFilter;
import app.filter2.WeakFootFilter;

public class FilterSkillsWeakFootItemViewHolder extends BaseViewHolder<SkillsWeakFootLayoutProvider> {

    @BindView(R.id.filter_item_expanded)
    ViewGroup layoutMain;
    @BindView(R.id.filter_item_specific_skills_1)
    TextView specificSkills1TextView;
    @BindView(R.id.filter_item_specific_skills_2)
    TextView specificSkills2TextView;
    @BindView(R.id.filter_item_specific_skills_3)
    TextView specificSkills3TextView;
    @BindView(R.id.filter_item_specific_skills_4)
    TextView specificSkills4TextView;
    @BindView(R.id.filter_item_specific_skills_5)
    TextView specificSkills5TextView;
    @BindView(R.id.filter_item_specific_weak_foot_1)
    TextView specificWeakFoot1TextView;
    @BindView(R.id.filter_item_specific_weak_foot_2)
    TextView specificWeakFoot2TextView;
    @BindView(R.id.filter_item_specific_weak_foot_3)
    TextView specificWeakFoot3TextView;
    @BindView(R.id.filter_item_specific_weak_foot_4)
    TextView specificWeakFoot4TextView;
    @BindView(R.id.filter_item_specific_weak_foot_5)
    TextView specificWeakFoot5TextView;
    @BindView(R.id.filter_item_skills_min_1)
    TextView skillsMin1TextView;
    @BindView(R.id.filter_item_skills_min_2)
    TextView skillsMin2TextView;
    @BindView(R.id.filter_item_skills_min_3)
    TextView skillsMin3TextView;
    @BindView(R.id.filter_item_skills_min_4)
    TextView skillsMin4TextView;
    @BindView(R.id.filter_item_skills_min_5)
    TextView skillsMin5TextView;
    @BindView(R.id.filter_item_weak_foot_min_1)
    TextView weakFootMin1TextView;
    @BindView(R.id.filter_item_weak_foot_min_2)
    TextView weakFootMin2TextView;
    @BindView(R.id.filter_item_weak_foot_min_3)
    TextView weakFootMin3TextView;
    @BindView(R.id.filter_item_weak_foot_min_4)
    TextView weakFootMin4TextView;
    @BindView(R.id.filter_item_weak_foot_min_5)
    TextView weakFootMin5TextView;

    /**
     * Assigned only in bind when the ItemClickListener is a ProxyPresenter. While it is null,
     * dispatchAction drops every filter.
     */
    private ProxyPresenter listener;

    /**
     * One state object per holder, created with the holder and linked back to it in the
     * constructor.
     */
    SkillsWeakFootPresenter weakFootState = new SkillsWeakFootPresenter();

    public FilterSkillsWeakFootItemViewHolder(View view) {
        super(view);
        weakFootState.setViewHolder(this);
    }


    /**
     * Finds the view inside layoutMain, so layoutMain must already be bound. In the dark theme the
     * unselected style uses the text_primary_lt colour and the dark empty star; in the light theme
     * it uses text_primary_dk and the light empty star.
     */
    private void applyUnselectedStyle(int id) {
        TextView textView = layoutMain.findViewById(id);
        if (GlobalActivity.getInstance().isDarkTheme()) {
            textView.setTextColor(App.getColorOrTransparent(R.color.text_primary_lt));
            PlayerViewHelper.setDrawableEnd(textView, R.drawable.ic_filter_star_not_selected_dark);
        } else {
            textView.setTextColor(App.getColorOrTransparent(R.color.text_primary_dk));
            PlayerViewHelper.setDrawableEnd(textView, R.drawable.ic_filter_star_not_selected_light);
        }
        textView.setTypeface(null, Typeface.NORMAL);
    }

    /**
     * Mirror of applyUnselectedStyle with the selection colours, filled star icons and bold text.
     */
    private void applySelectedStyle(int id) {
        TextView textView = layoutMain.findViewById(id);
        if (GlobalActivity.getInstance().isDarkTheme()) {
            textView.setTextColor(App.getColorOrTransparent(R.color.filter_selection_lt));
            PlayerViewHelper.setDrawableEnd(textView, R.drawable.ic_filter_star_selected_dark);
        } else {
            textView.setTextColor(App.getColorOrTransparent(R.color.filter_selection_dk));
            PlayerViewHelper.setDrawableEnd(textView, R.drawable.ic_filter_star_selected_light);
        }
        textView.setTypeface(null, Typeface.BOLD);
    }

    @Override
    public void bind(SkillsWeakFootLayoutProvider item, int position, ItemClickListener listener) {
        super.bind(item, position, listener);

        // The delegate goes to weakFootState only when a ProxyPresenter is given; other listener
        // types leave the previous attachment in place.
        if (listener instanceof ProxyPresenter) {
            this.listener = ((ProxyPresenter) listener);
            weakFootState.attach(this.listener.getDelegate());
        }
        // Every view in a row shares one listener, which tells the five values apart by the view's
        // text and not by its id.
        specificSkills1TextView.setOnClickListener(specificSkillsClickListener);
        specificSkills2TextView.setOnClickListener(specificSkillsClickListener);
        specificSkills3TextView.setOnClickListener(specificSkillsClickListener);
        specificSkills4TextView.setOnClickListener(specificSkillsClickListener);
        specificSkills5TextView.setOnClickListener(specificSkillsClickListener);

        specificWeakFoot1TextView.setOnClickListener(specificWeakFootClickListener);
        specificWeakFoot2TextView.setOnClickListener(specificWeakFootClickListener);
        specificWeakFoot3TextView.setOnClickListener(specificWeakFootClickListener);
        specificWeakFoot4TextView.setOnClickListener(specificWeakFootClickListener);
        specificWeakFoot5TextView.setOnClickListener(specificWeakFootClickListener);

        skillsMin1TextView.setOnClickListener(skillsMinClickListener);
        skillsMin2TextView.setOnClickListener(skillsMinClickListener);
        skillsMin3TextView.setOnClickListener(skillsMinClickListener);
        skillsMin4TextView.setOnClickListener(skillsMinClickListener);
        skillsMin5TextView.setOnClickListener(skillsMinClickListener);

        weakFootMin1TextView.setOnClickListener(weakFootMinClickListener);
        weakFootMin2TextView.setOnClickListener(weakFootMinClickListener);
        weakFootMin3TextView.setOnClickListener(weakFootMinClickListener);
        weakFootMin4TextView.setOnClickListener(weakFootMinClickListener);
        weakFootMin5TextView.setOnClickListener(weakFootMinClickListener);

        // Runs after the attach and after all 20 listeners are set.
        weakFootState.bindData();
    }

    /**
     * Each row counts from one: a value n from 1 to 5 selects the n-th view, and any other value,
     * such as 0, leaves the whole row unselected. For example, specificSkills = 3 makes
     * filter_item_specific_skills_3 (index 2) bold with a filled star and resets the other four.
     */
    public void updateSelections(int specificSkills, int weakFootSpecific,
                                 int skillsMin, int skillsMax, int weakFootMin, int weakFootMax) {
        // Each id array follows the order of the numbered fields, so index i is value i + 1.
        int[] specificSkillsIds = new int[]{R.id.filter_item_specific_skills_1,
                R.id.filter_item_specific_skills_2,
                R.id.filter_item_specific_skills_3,
                R.id.filter_item_specific_skills_4,
                R.id.filter_item_specific_skills_5};

        int[] weakFootSpecificIds = new int[]{R.id.filter_item_specific_weak_foot_1,
                R.id.filter_item_specific_weak_foot_2,
                R.id.filter_item_specific_weak_foot_3,
                R.id.filter_item_specific_weak_foot_4,
                R.id.filter_item_specific_weak_foot_5};

        int[] skillsMinIds = new int[]{R.id.filter_item_skills_min_1,
                R.id.filter_item_skills_min_2,
                R.id.filter_item_skills_min_3,
                R.id.filter_item_skills_min_4,
                R.id.filter_item_skills_min_5};

        int[] weakFootMinIds = new int[]{R.id.filter_item_weak_foot_min_1,
                R.id.filter_item_weak_foot_min_2,
                R.id.filter_item_weak_foot_min_3,
                R.id.filter_item_weak_foot_min_4,
                R.id.filter_item_weak_foot_min_5};

        // Every view is restyled, not only the chosen one, so a cell selected earlier is reset.
        for (int i = 0; i < 5; i++) {
            if (i + 1 == specificSkills) {
                applySelectedStyle(specificSkillsIds[i]);
            } else {
                applyUnselectedStyle(specificSkillsIds[i]);
            }
        }

        for (int i = 0; i < 5; i++) {
            if (i + 1 == weakFootSpecific) {
                applySelectedStyle(weakFootSpecificIds[i]);
            } else {
                applyUnselectedStyle(weakFootSpecificIds[i]);
            }
        }

        for (int i = 0; i < 5; i++) {
            if (i + 1 == skillsMin) {
                applySelectedStyle(skillsMinIds[i]);
            } else {
                applyUnselectedStyle(skillsMinIds[i]);
            }
        }

        for (int i = 0; i < 5; i++) {
            if (i + 1 == weakFootMin) {
                applySelectedStyle(weakFootMinIds[i]);
            } else {
                applyUnselectedStyle(weakFootMinIds[i]);
            }
        }
    }

    private View.OnClickListener specificSkillsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Only the texts "1" to "5" pass the check, so Integer.parseInt cannot throw here. Any
            // other text makes the tap do nothing.
            String valueString = ((TextView) view).getText().toString();

            if (valueString.equals("1")
                    || valueString.equals("2")
                    || valueString.equals("3")
                    || valueString.equals("4")
                    || valueString.equals("5")) {
                emitSpecificSkills(Integer.parseInt(valueString));
            }
        }
    };

    private View.OnClickListener specificWeakFootClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Same digit check as the skills row; the value becomes a WeakFootFilter.
            String valueString = ((TextView) view).getText().toString();

            if (valueString.equals("1")
                    || valueString.equals("2")
                    || valueString.equals("3")
                    || valueString.equals("4")
                    || valueString.equals("5")) {
                emitSpecificWeakFoot(Integer.parseInt(valueString));
            }
        }
    };
    private View.OnClickListener skillsMinClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Same digit check; the value becomes a MinSkillsFilter.
            String valueString = ((TextView) view).getText().toString();

            if (valueString.equals("1")
                    || valueString.equals("2")
                    || valueString.equals("3")
                    || valueString.equals("4")
                    || valueString.equals("5")) {
                emitSkillsMin(Integer.parseInt(valueString));
            }
        }
    };
    private View.OnClickListener weakFootMinClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Same digit check; the value becomes a MinWeakFootFilter.
            String valueString = ((TextView) view).getText().toString();

            if (valueString.equals("1")
                    || valueString.equals("2")
                    || valueString.equals("3")
                    || valueString.equals("4")
                    || valueString.equals("5")) {
                emitWeakFootMin(Integer.parseInt(valueString));
            }
        }
    };

    /**
     * Each emit method only wraps the value in its filter type; none of them restyles the views.
     */
    private void emitSpecificSkills(int skills) {
        dispatchAction(new SkillsFilter(skills));
    }

    private void emitSpecificWeakFoot(int weakFoot) {
        dispatchAction(new WeakFootFilter(weakFoot));
    }

    private void emitSkillsMin(int skills) {
        dispatchAction(new MinSkillsFilter(skills));
    }

    private void emitWeakFootMin(int weakFoot) {
        dispatchAction(new MinWeakFootFilter(weakFoot));
    }

    /**
     * Funnels all four rows into the single listener.addItem call.
     */
    private void dispatchAction(FilterItem filterItem) {
        if (listener != null) {
            listener.addItem(filterItem);
        }
    }
}
