package com.syrovik.app.mvp.search_and_filters.filter.list.items.skills_weak_foot;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;

import app.binding.c_2;

/**
 * Binds the twenty option views and layoutMain by id. The id given to each field here must match
 * the arrays in updateSelections; for example, skills_3 is read there as value 3 of the
 * exact-skills group.
 */
public class FilterSkillsWeakFootItemViewHolder_ViewBinding implements Unbinder {
  private FilterSkillsWeakFootItemViewHolder target;

  @UiThread
  public FilterSkillsWeakFootItemViewHolder_ViewBinding(FilterSkillsWeakFootItemViewHolder target,
                                                        View source) {
    this.target = target;

    // Group order follows the holder: exact skills, exact weak foot, minimum skills, then minimum
    // weak foot, with five ids each numbered 1 to 5.
    target.specificSkills1TextView = c_2.d(source, R.id.filter_item_specific_skills_1, "field 'specificSkills1TextView'", TextView.class);
    target.specificSkills2TextView = c_2.d(source, R.id.filter_item_specific_skills_2, "field 'specificSkills2TextView'", TextView.class);
    target.specificSkills3TextView = c_2.d(source, R.id.filter_item_specific_skills_3, "field 'specificSkills3TextView'", TextView.class);
    target.specificSkills4TextView = c_2.d(source, R.id.filter_item_specific_skills_4, "field 'specificSkills4TextView'", TextView.class);
    target.specificSkills5TextView = c_2.d(source, R.id.filter_item_specific_skills_5, "field 'specificSkills5TextView'", TextView.class);
    target.specificWeakFoot1TextView = c_2.d(source, R.id.filter_item_specific_weak_foot_1, "field 'specificWeakFoot1TextView'", TextView.class);
    target.specificWeakFoot2TextView = c_2.d(source, R.id.filter_item_specific_weak_foot_2, "field 'specificWeakFoot2TextView'", TextView.class);
    target.specificWeakFoot3TextView = c_2.d(source, R.id.filter_item_specific_weak_foot_3, "field 'specificWeakFoot3TextView'", TextView.class);
    target.specificWeakFoot4TextView = c_2.d(source, R.id.filter_item_specific_weak_foot_4, "field 'specificWeakFoot4TextView'", TextView.class);
    target.specificWeakFoot5TextView = c_2.d(source, R.id.filter_item_specific_weak_foot_5, "field 'specificWeakFoot5TextView'", TextView.class);
    target.skillsMin1TextView = c_2.d(source, R.id.filter_item_skills_min_1, "field 'skillsMin1TextView'", TextView.class);
    target.skillsMin2TextView = c_2.d(source, R.id.filter_item_skills_min_2, "field 'skillsMin2TextView'", TextView.class);
    target.skillsMin3TextView = c_2.d(source, R.id.filter_item_skills_min_3, "field 'skillsMin3TextView'", TextView.class);
    target.skillsMin4TextView = c_2.d(source, R.id.filter_item_skills_min_4, "field 'skillsMin4TextView'", TextView.class);
    target.skillsMin5TextView = c_2.d(source, R.id.filter_item_skills_min_5, "field 'skillsMin5TextView'", TextView.class);
    target.weakFootMin1TextView = c_2.d(source, R.id.filter_item_weak_foot_min_1, "field 'weakFootMin1TextView'", TextView.class);
    target.weakFootMin2TextView = c_2.d(source, R.id.filter_item_weak_foot_min_2, "field 'weakFootMin2TextView'", TextView.class);
    target.weakFootMin3TextView = c_2.d(source, R.id.filter_item_weak_foot_min_3, "field 'weakFootMin3TextView'", TextView.class);
    target.weakFootMin4TextView = c_2.d(source, R.id.filter_item_weak_foot_min_4, "field 'weakFootMin4TextView'", TextView.class);
    target.weakFootMin5TextView = c_2.d(source, R.id.filter_item_weak_foot_min_5, "field 'weakFootMin5TextView'", TextView.class);
    // Every style call looks views up through layoutMain, so it must be bound before
    // updateSelections runs.
    target.layoutMain = c_2.d(source, R.id.filter_item_expanded, "field 'layoutMain'", ViewGroup.class);
  }

}
