/*
 * Shows a player's score for each RPP position. bind() reads the position list from DataRepository
 * and has PlayerViewHelper map the player's stat groups onto those position names. It then builds
 * one PagedQuery per position, carrying three team colors, the position name and the formatted
 * score, and hands the list to the CommonRpp view. It also sets the star progress from
 * getMAttr3(). The constructor binds both view fields through ButterKnife, so they are set before
 * any bind() call.
 */
package com.syrovik.app.mvp.player.rpp;

import android.graphics.Color;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fcm.R;
import com.syrovik.app.common.progress.CommonStarsProgress;
import com.syrovik.app.common.rpp.CommonRpp;
import com.syrovik.app.model.squad.SquadPosition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.items2.PlayerRppItem;

import app.model.squad.TeamColors;

import app.list.ItemClickListener;
import app.list.ItemViewHolder;

import app.util.DataRepository;
import app.util.PlayerViewHelper;

import app.paging.PagedQuery;

public class PlayerRppItemViewHolder extends ItemViewHolder<PlayerRppItem> {

  @BindView(R.id.common_rpp)
  CommonRpp commonRpp;

  @BindView(R.id.star_progress)
  CommonStarsProgress starsProgress;

  public PlayerRppItemViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  /**
   * Returns black when there are no TeamColors, and replaces each null channel with 0; for
   * example, R=200, G=null, B=50 gives Color.rgb(200, 0, 50).
   */
  private int primaryColor(TeamColors r) {
    return r == null ? Color.rgb(0, 0, 0) : Color.rgb(
      r.getTeamColorPrimR() != null ? r.getTeamColorPrimR() : 0,
      r.getTeamColorPrimG() != null ? r.getTeamColorPrimG() : 0,
      r.getTeamColorPrimB() != null ? r.getTeamColorPrimB() : 0);
  }

  /**
   * Same null handling as primaryColor, but reading the secondary team color channels.
   */
  private int secondaryColor(TeamColors r) {
    return r == null ? Color.rgb(0, 0, 0) : Color.rgb(
      r.getTeamColorSecR() != null ? r.getTeamColorSecR() : 0,
      r.getTeamColorSecG() != null ? r.getTeamColorSecG() : 0,
      r.getTeamColorSecB() != null ? r.getTeamColorSecB() : 0);
  }

  /**
   * Same null handling again, but the channels come from the primary jersey number color.
   */
  private int tertiaryColor(TeamColors r) {
    return r == null ? Color.rgb(0, 0, 0) : Color.rgb(
      r.getJerseyNumberColorPrimR() != null ? r.getJerseyNumberColorPrimR() : 0,
      r.getJerseyNumberColorPrimG() != null ? r.getJerseyNumberColorPrimG() : 0,
      r.getJerseyNumberColorPrimB() != null ? r.getJerseyNumberColorPrimB() : 0);
  }

  @Override
  public void bind(PlayerRppItem item, int position, ItemClickListener listener) {
    // Without player info or its getStatGroups value nothing is rebound, so the views keep
    // whatever they showed before.
    if (item.getPlayerInfo() == null || item.getPlayerInfo().getStatGroups() == null) {
      return;
    }

    // Collect the RPP position names and the player's score for each
    List<SquadPosition> rppPositions = DataRepository.getRppPositions();
    // positionNames keeps the order of rppPositions, and that order decides the order of the
    // queries given to commonRpp.
    ArrayList<String> positionNames = new ArrayList<>();
    for (SquadPosition p : rppPositions) {
      positionNames.add(p.getPosition());
    }

    // The lookups below use the same strings that were passed here, so a position missing from the
    // returned map gives null.
    HashMap<String, Integer> scores = PlayerViewHelper.mapAndNormalize(
        item.getPlayerInfo().getStatGroups(), positionNames);

    ArrayList<PagedQuery> queries = new ArrayList<>();
    for (String pos : positionNames) {
      // The colors are recomputed for every position from the same getRpp() value, so every query
      // carries identical colors; only the position and score vary.
      queries.add(new PagedQuery(
        primaryColor(item.getRpp()),
        secondaryColor(item.getRpp()),
        tertiaryColor(item.getRpp()),
        pos,
        PlayerViewHelper.formatIdOrDash(scores.get(pos))
      ));
    }

    commonRpp.setRppData(queries);
    starsProgress.setValue(item.getPlayerInfo().getMAttr3());
  }
}
