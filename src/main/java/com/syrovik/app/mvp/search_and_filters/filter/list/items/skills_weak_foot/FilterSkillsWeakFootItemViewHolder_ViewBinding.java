/*
 * Binds the 20 numbered TextView fields and layoutMain of a FilterSkillsWeakFootItemViewHolder to
 * views in the source view, and sets them all back to null on unbind. The holder's style methods
 * look up their views inside layoutMain, and its click wiring uses the numbered fields, so both
 * kinds must be bound before bind runs. Once unbind has run, the holder's fields are null until a
 * new binding is made.
 */
package com.syrovik.app.mvp.search_and_filters.filter.list.items.skills_weak_foot;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;

import butterknife.internal.Utils;

public class FilterSkillsWeakFootItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses it to check whether bindings
   * are still in place.
   */
  private FilterSkillsWeakFootItemViewHolder target;

  @UiThread
  public FilterSkillsWeakFootItemViewHolder_ViewBinding(FilterSkillsWeakFootItemViewHolder target,
                                                        View source) {
    this.target = target;

    // Each lookup throws with the quoted field description if the id is missing from source or the
    // view is not a TextView. So a layout lacking any of the 20 cells fails at construction, not
    // on the first tap.
    target.specificSkills1TextView = Utils.findRequiredViewAsType(source, R.id.filter_item_specific_skills_1, "field 'specificSkills1TextView'", TextView.class);
    target.specificSkills2TextView = Utils.findRequiredViewAsType(source, R.id.filter_item_specific_skills_2, "field 'specificSkills2TextView'", TextView.class);
    target.specificSkills3TextView = Utils.findRequiredViewAsType(source, R.id.filter_item_specific_skills_3, "field 'specificSkills3TextView'", TextView.class);
    target.specificSkills4TextView = Utils.findRequiredViewAsType(source, R.id.filter_item_specific_skills_4, "field 'specificSkills4TextView'", TextView.class);
    target.specificSkills5TextView = Utils.findRequiredViewAsType(source, R.id.filter_item_specific_skills_5, "field 'specificSkills5TextView'", TextView.class);
    target.specificWeakFoot1TextView = Utils.findRequiredViewAsType(source, R.id.filter_item_specific_weak_foot_1, "field 'specificWeakFoot1TextView'", TextView.class);
    target.specificWeakFoot2TextView = Utils.findRequiredViewAsType(source, R.id.filter_item_specific_weak_foot_2, "field 'specificWeakFoot2TextView'", TextView.class);
    target.specificWeakFoot3TextView = Utils.findRequiredViewAsType(source, R.id.filter_item_specific_weak_foot_3, "field 'specificWeakFoot3TextView'", TextView.class);
    target.specificWeakFoot4TextView = Utils.findRequiredViewAsType(source, R.id.filter_item_specific_weak_foot_4, "field 'specificWeakFoot4TextView'", TextView.class);
    target.specificWeakFoot5TextView = Utils.findRequiredViewAsType(source, R.id.filter_item_specific_weak_foot_5, "field 'specificWeakFoot5TextView'", TextView.class);
    target.skillsMin1TextView = Utils.findRequiredViewAsType(source, R.id.filter_item_skills_min_1, "field 'skillsMin1TextView'", TextView.class);
    target.skillsMin2TextView = Utils.findRequiredViewAsType(source, R.id.filter_item_skills_min_2, "field 'skillsMin2TextView'", TextView.class);
    target.skillsMin3TextView = Utils.findRequiredViewAsType(source, R.id.filter_item_skills_min_3, "field 'skillsMin3TextView'", TextView.class);
    target.skillsMin4TextView = Utils.findRequiredViewAsType(source, R.id.filter_item_skills_min_4, "field 'skillsMin4TextView'", TextView.class);
    target.skillsMin5TextView = Utils.findRequiredViewAsType(source, R.id.filter_item_skills_min_5, "field 'skillsMin5TextView'", TextView.class);
    target.weakFootMin1TextView = Utils.findRequiredViewAsType(source, R.id.filter_item_weak_foot_min_1, "field 'weakFootMin1TextView'", TextView.class);
    target.weakFootMin2TextView = Utils.findRequiredViewAsType(source, R.id.filter_item_weak_foot_min_2, "field 'weakFootMin2TextView'", TextView.class);
    target.weakFootMin3TextView = Utils.findRequiredViewAsType(source, R.id.filter_item_weak_foot_min_3, "field 'weakFootMin3TextView'", TextView.class);
    target.weakFootMin4TextView = Utils.findRequiredViewAsType(source, R.id.filter_item_weak_foot_min_4, "field 'weakFootMin4TextView'", TextView.class);
    target.weakFootMin5TextView = Utils.findRequiredViewAsType(source, R.id.filter_item_weak_foot_min_5, "field 'weakFootMin5TextView'", TextView.class);
    // layoutMain is looked up last, after every numbered cell, and must be a ViewGroup.
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.filter_item_expanded, "field 'layoutMain'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    FilterSkillsWeakFootItemViewHolder target = this.target;
    // A second unbind throws instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were bound; any later use of the holder's views
    // would meet null references.
    target.specificSkills1TextView = null;
    target.specificSkills2TextView = null;
    target.specificSkills3TextView = null;
    target.specificSkills4TextView = null;
    target.specificSkills5TextView = null;
    target.specificWeakFoot1TextView = null;
    target.specificWeakFoot2TextView = null;
    target.specificWeakFoot3TextView = null;
    target.specificWeakFoot4TextView = null;
    target.specificWeakFoot5TextView = null;
    target.skillsMin1TextView = null;
    target.skillsMin2TextView = null;
    target.skillsMin3TextView = null;
    target.skillsMin4TextView = null;
    target.skillsMin5TextView = null;
    target.weakFootMin1TextView = null;
    target.weakFootMin2TextView = null;
    target.weakFootMin3TextView = null;
    target.weakFootMin4TextView = null;
    target.weakFootMin5TextView = null;
    target.layoutMain = null;
  }
}
