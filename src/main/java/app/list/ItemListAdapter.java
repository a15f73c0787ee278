/*
 * Feeds a RecyclerView from one in-memory list of ListItem objects, using each item's layout
 * resource id as its view type and mapping that id to a concrete ItemViewHolder when a row is
 * created. Binding hands the item, its position and the optional click listener to the holder.
 * Contents change in one of two ways. Full replacement is either diffed through DiffUtil when an
 * ItemDiffer is set or redrawn wholesale. Single inserts, removals and appends each send matching
 * fine-grained notifications. Inserts and removals also rebind the row above the changed position,
 * and the deferred variants post work to a Handler, so they need a thread with a Looper.
 */
package app.list;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fcm.R;
import com.syrovik.app.base.ads.AdsItemViewHolder;
import com.syrovik.app.common.dialog.common_list.CommonListViewHolder;
import com.syrovik.app.common.dialog.emoji.grid_fragment.EmojiItemViewHolder;
import com.syrovik.app.common.dialog.list.FormationViewHolder;
import com.syrovik.app.common.images_scroller.ImageScrollerItemViewHolder;
import com.syrovik.app.mvp.community_squads.CommunitySquadsViewHolder;
import com.syrovik.app.mvp.compare.CompareInfoViewHolder;
import com.syrovik.app.mvp.compare.CompareRppViewHolder;
import com.syrovik.app.mvp.favorites.FavoritePlayerViewHolder;
import com.syrovik.app.mvp.leagues.LeagueViewHolder;
import com.syrovik.app.mvp.my_squads.MySquadsViewHolder;
import com.syrovik.app.mvp.player.changelog.ChangeLogInfoViewHolder;
import com.syrovik.app.mvp.player.changelog.ChangeLogStatViewHolder;
import com.syrovik.app.mvp.player.changelog.ChangeLogVersionViewHolder;
import com.syrovik.app.mvp.player.comments.CommentItemViewHolder;
import com.syrovik.app.mvp.player.comments.header.PlayerCommentsHeaderItemViewHolder;
import com.syrovik.app.mvp.player.irl.IrlEuroViewHolder;
import com.syrovik.app.mvp.player.irl.IrlSeasonalViewHolder;
import com.syrovik.app.mvp.player.irl.IrlStandingDetailsViewHolder;
import com.syrovik.app.mvp.player.irl.IrlStandingViewHolder;
import com.syrovik.app.mvp.player.irl.IrlUpcomingDetailsViewHolder;
import com.syrovik.app.mvp.player.irl.IrlUpcomingViewHolder;
import com.syrovik.app.mvp.player.main_info_item.PlayerMainInfoItemViewHolder;
import com.syrovik.app.mvp.player.rpp.PlayerRppItemViewHolder;
import com.syrovik.app.mvp.player.similar.SimilarPlayerViewHolder;
import com.syrovik.app.mvp.player.stats_item.PlayerStatsItemViewHolder;
import com.syrovik.app.mvp.players.PlayerGroupViewHolder;
import com.syrovik.app.mvp.players.PlayerViewHolder;
import com.syrovik.app.mvp.search_and_filters.favorites.FavoriteFilterItemViewHolder;
import com.syrovik.app.mvp.search_and_filters.filter.chooser.body_type.FilterChooserBodyTypeItemViewHolder;
import com.syrovik.app.mvp.search_and_filters.filter.chooser.club.FilterChooserClubItemViewHolder;
import com.syrovik.app.mvp.search_and_filters.filter.chooser.league.FilterChooserLeagueItemViewHolder;
import com.syrovik.app.mvp.search_and_filters.filter.chooser.nation.FilterChooserNationItemViewHolder;
import com.syrovik.app.mvp.search_and_filters.filter.chooser.playstyles.FilterChooserPlaystylesItemViewHolder;
import com.syrovik.app.mvp.search_and_filters.filter.chooser.roles.FilterChooserRolesItemViewHolder;
import com.syrovik.app.mvp.search_and_filters.filter.chooser.stat_columns.FilterChooserStatColumnsItemViewHolder;
import com.syrovik.app.mvp.search_and_filters.filter.chooser.traits.FilterChooserTraitsItemViewHolder;
import com.syrovik.app.mvp.search_and_filters.filter.list.group.FilterGroupItemViewHolder;
import com.syrovik.app.mvp.search_and_filters.filter.list.items.age.FilterAgeViewHolder;
import com.syrovik.app.mvp.search_and_filters.filter.list.items.contract.FilterContractItemViewHolder;
import com.syrovik.app.mvp.search_and_filters.filter.list.items.exclude.FilterExcludeItemViewHolder;
import com.syrovik.app.mvp.search_and_filters.filter.list.items.foot.FilterFootItemViewHolder;
import com.syrovik.app.mvp.search_and_filters.filter.list.items.gender.FilterGenderItemViewHolder;
import com.syrovik.app.mvp.search_and_filters.filter.list.items.growth.FilterGrowthViewHolder;
import com.syrovik.app.mvp.search_and_filters.filter.list.items.hair_color.FilterHairColorItemViewHolder;
import com.syrovik.app.mvp.search_and_filters.filter.list.items.height_weight.FilterHeightWeightItemViewHolder;
import com.syrovik.app.mvp.search_and_filters.filter.list.items.intl_reputation.FilterIntlReputationItemViewHolder;
import com.syrovik.app.mvp.search_and_filters.filter.list.items.positions.FilterPositionItemViewHolder;
import com.syrovik.app.mvp.search_and_filters.filter.list.items.potential.FilterPotentialViewHolder;
import com.syrovik.app.mvp.search_and_filters.filter.list.items.rating.FilterRatingRangeViewHolder;
import com.syrovik.app.mvp.search_and_filters.filter.list.items.real_face.FilterRealFaceViewHolder;
import com.syrovik.app.mvp.search_and_filters.filter.list.items.release_clause.FilterReleaseClauseItemViewHolder;
import com.syrovik.app.mvp.search_and_filters.filter.list.items.retiring.FilterRetiringViewHolder;
import com.syrovik.app.mvp.search_and_filters.filter.list.items.rpp.FilterRppItemViewHolder;
import com.syrovik.app.mvp.search_and_filters.filter.list.items.skills_weak_foot.FilterSkillsWeakFootItemViewHolder;
import com.syrovik.app.mvp.search_and_filters.filter.list.items.sorting.FilterSortingItemViewHolder;
import com.syrovik.app.mvp.search_and_filters.filter.list.items.stats.FilterStatsItemViewHolder;
import com.syrovik.app.mvp.search_and_filters.filter.list.items.stats.GenericListFilterStatItemViewHolder;
import com.syrovik.app.mvp.search_and_filters.filter.list.items.title.FilterTitleItemViewHolder;
import com.syrovik.app.mvp.search_and_filters.filter.list.items.value.FilterValueItemViewHolder;
import com.syrovik.app.mvp.search_and_filters.filter.list.items.wage.FilterWageItemViewHolder;
import com.syrovik.app.mvp.search_and_filters.filter.list.items.work_rates.FilterWorkRatesItemViewHolder;
import com.syrovik.app.mvp.search_and_filters.recent.RecentFilterItemViewHolder;
import com.syrovik.app.mvp.search_and_filters.search.SearchViewHolder;
import com.syrovik.app.mvp.team.players.TeamPlayerViewHolder;
import com.syrovik.app.mvp.teams.TableTeamViewHolder;
import com.syrovik.app.mvp.teams.TeamViewHolder;

import java.util.ArrayList;
import java.util.List;

import divider.DividerViewHolder;

/**
 * The raw ItemViewHolder type lets one adapter hold rows of many item classes at once, but nothing
 * at compile time checks that an item matches the holder built for its layout.
 */
public class ItemListAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    /**
     * Backing list owned by the adapter; each mutation method below changes it first and then
     * sends the matching notification.
     */
    protected final List<ListItem> items = new ArrayList<>();
    /**
     * Passed unchanged to every bind call; it is null after the no-argument constructor, and
     * holders then receive that null.
     */
    @Nullable
    protected final ItemClickListener clickListener;
    /**
     * Not final, and null unless given to the two-argument constructor; while it is null,
     * updateItems falls back to notifyDataSetChanged instead of a computed diff.
     */
    protected ItemDiffer differ;

    /**
     * Builds an adapter with neither a click listener nor a differ.
     */
    public ItemListAdapter() {
        this(null);
    }

    public ItemListAdapter(@Nullable ItemClickListener clickListener) {
        this.differ = null;
        this.clickListener = clickListener;
    }

    /**
     * With a differ, updateItems dispatches only the inserts, removals, moves and changes that
     * DiffUtil computes rather than rebinding every row.
     */
    public ItemListAdapter(@Nullable ItemClickListener clickListener, ItemDiffer differ) {
        this.clickListener = clickListener;
        this.differ = differ;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // The view type is the item's layout resource, inflated in onCreateViewHolder
    @Override
    public int getItemViewType(int position) {
        return getItem(position).getLayoutId();
    }

    /**
     * No range check here, so an index outside 0 to size - 1 throws just as List.get does.
     */
    public ListItem getItem(int index) {
        return items.get(index);
    }

    /**
     * Returns the live backing list rather than a copy, so edits made through it reach the adapter
     * without any notification.
     */
    public List<ListItem> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.bind(getItem(position), position, clickListener);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int layout) {
        View view;
        try {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(layout, parent, false);
        } catch (OutOfMemoryError error) {
            return null;
        }

        // Several layouts share one holder class, so such a holder has to cope with each of its
        // layouts; a new item layout needs its own case here.
        switch (layout) {
            case R.layout.item_recent_filter:
                return new RecentFilterItemViewHolder(view);
            // Popular-player and search-player rows share SearchViewHolder.
            case R.layout.item_popular_player:
            case R.layout.item_search_player:
                return new SearchViewHolder(view);
            case R.layout.item_formation:
                return new FormationViewHolder(view);
            case R.layout.item_ads:
                return new AdsItemViewHolder(view);
            case R.layout.item_player_comments_header:
                return new PlayerCommentsHeaderItemViewHolder(view);
            // Comments and replies share CommentItemViewHolder.
            case R.layout.item_comment:
            case R.layout.item_reply:
                return new CommentItemViewHolder(view);
            case R.layout.item_emoji:
                return new EmojiItemViewHolder(view);
            case R.layout.item_players:
                return new PlayerViewHolder(view);
            case R.layout.item_players_group:
                return new PlayerGroupViewHolder(view);
            case R.layout.item_team_info_player:
                return new TeamPlayerViewHolder(view);
            case R.layout.item_irl_seasonal_stats:
                return new IrlSeasonalViewHolder(view);
            case R.layout.item_league:
                return new LeagueViewHolder(view);
            case R.layout.item_irl_euro_stats:
                return new IrlEuroViewHolder(view);
            case R.layout.item_irl_upcoming_details:
                return new IrlUpcomingDetailsViewHolder(view);
            case R.layout.item_irl_upcoming:
                return new IrlUpcomingViewHolder(view);
            case R.layout.item_table_team:
                return new TableTeamViewHolder(view);
            case R.layout.item_irl_standing_details:
                return new IrlStandingDetailsViewHolder(view);
            case R.layout.item_irl_standing:
                return new IrlStandingViewHolder(view);
            case R.layout.item_favorite_player:
                return new FavoritePlayerViewHolder(view);
            case R.layout.item_favorite_filter:
                return new FavoriteFilterItemViewHolder(view);
            case R.layout.item_divider:
                return new DividerViewHolder(view);
            case R.layout.item_team:
                return new TeamViewHolder(view);
            case R.layout.item_community_squad:
                return new CommunitySquadsViewHolder(view);
            case R.layout.item_my_squad:
                return new MySquadsViewHolder(view);
            case R.layout.item_similar_player:
                return new SimilarPlayerViewHolder(view);
            case R.layout.item_compare_info:
                return new CompareInfoViewHolder(view);
            case R.layout.item_compare_rpp:
                return new CompareRppViewHolder(view);
            case R.layout.item_filter_potential:
                return new FilterPotentialViewHolder(view);
            case R.layout.item_filter_height_weight:
                return new FilterHeightWeightItemViewHolder(view);
            case R.layout.item_filter_position:
                return new FilterPositionItemViewHolder(view);
            case R.layout.item_changelog_info:
                return new ChangeLogInfoViewHolder(view);
            case R.layout.item_changelog_stat:
                return new ChangeLogStatViewHolder(view);
            case R.layout.item_changelog_version:
                return new ChangeLogVersionViewHolder(view);
            case R.layout.item_filter_chooser_role:
                return new FilterChooserRolesItemViewHolder(view);
            case R.layout.item_filter_chooser_club:
                return new FilterChooserClubItemViewHolder(view);
            case R.layout.item_filter_chooser_league:
                return new FilterChooserLeagueItemViewHolder(view);
            case R.layout.item_filter_foot:
                return new FilterFootItemViewHolder(view);
            case R.layout.item_filter_rating_range:
                return new FilterRatingRangeViewHolder(view);
            case R.layout.item_filter_intl_reputation:
                return new FilterIntlReputationItemViewHolder(view);
            case R.layout.item_filter_real_face:
                return new FilterRealFaceViewHolder(view);
            case R.layout.item_filter_sorting:
                return new FilterSortingItemViewHolder(view);
            case R.layout.item_filter_chooser_nation:
                return new FilterChooserNationItemViewHolder(view);
            // Stat title rows and stat rows share the generic filter stat holder.
            case R.layout.item_filter_stat_title:
            case R.layout.item_filter_stat:
                return new GenericListFilterStatItemViewHolder(view);
            case R.layout.item_filter_group:
                return new FilterGroupItemViewHolder(view);
            case R.layout.item_filter_skills_weak_foot:
                return new FilterSkillsWeakFootItemViewHolder(view);
            case R.layout.item_filter_work_rates:
                return new FilterWorkRatesItemViewHolder(view);
            case R.layout.item_filter_title:
                return new FilterTitleItemViewHolder(view);
            case R.layout.item_filter_chooser_body_type:
                return new FilterChooserBodyTypeItemViewHolder(view);
            case R.layout.item_filter_chooser_traits:
                return new FilterChooserTraitsItemViewHolder(view);
            case R.layout.item_filter_chooser_playstyle:
                return new FilterChooserPlaystylesItemViewHolder(view);
            case R.layout.item_filter_chooser_stat_column:
                return new FilterChooserStatColumnsItemViewHolder(view);
            case R.layout.item_filter_age:
                return new FilterAgeViewHolder(view);
            case R.layout.item_filter_retiring:
                return new FilterRetiringViewHolder(view);
            case R.layout.item_filter_rpp:
                return new FilterRppItemViewHolder(view);
            case R.layout.item_filter_value:
                return new FilterValueItemViewHolder(view);
            case R.layout.item_filter_wage:
                return new FilterWageItemViewHolder(view);
            case R.layout.item_filter_contract:
                return new FilterContractItemViewHolder(view);
            case R.layout.item_filter_release_clause:
                return new FilterReleaseClauseItemViewHolder(view);
            case R.layout.item_filter_hair_color:
                return new FilterHairColorItemViewHolder(view);
            case R.layout.item_filter_growth_range:
                return new FilterGrowthViewHolder(view);
            case R.layout.item_filter_gender:
                return new FilterGenderItemViewHolder(view);
            case R.layout.item_filter_stats:
                return new FilterStatsItemViewHolder(view);
            case R.layout.item_filter_exclude:
                return new FilterExcludeItemViewHolder(view);
            case R.layout.item_image:
                return new ImageScrollerItemViewHolder(view);
            case R.layout.item_common_list:
                return new CommonListViewHolder(view);
            case R.layout.item_player_main_info:
                return new PlayerMainInfoItemViewHolder(view);
            case R.layout.item_player_rpp:
                return new PlayerRppItemViewHolder(view);
            // All five player stats layouts, career or category and goalkeeper or not, are bound
            // by PlayerStatsItemViewHolder.
            case R.layout.item_player_stats_fut:
            case R.layout.item_player_stats_career_gk:
            case R.layout.item_player_stats_career:
            case R.layout.item_player_stats_category_gk:
            case R.layout.item_player_stats_category:
                return new PlayerStatsItemViewHolder(view);
        }

        return null;
    }

    /**
     * Replaces the whole contents; a differ gives fine-grained notifications, otherwise every row
     * is redrawn.
     */
    public void updateItems(List<? extends ListItem> newItems) {
        // A null argument is treated as an empty list, so the adapter empties instead of failing.
        if (newItems == null) {
            newItems = new ArrayList<>();
        }

        if (differ != null) {
            // The differ gets the backing list itself together with the incoming list, and
            // DiffUtil then queries it as its callback.
            differ.setLists(items, newItems);
            // calculateDiff runs synchronously on the calling thread and completes before items is
            // cleared, so the comparison sees the old contents against newItems.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(differ);
            items.clear();
            items.addAll(newItems);
            // Dispatched only once items holds the new contents, so getItemCount agrees with the
            // notified positions; for example, 3 old items and 5 new ones whose first three the
            // differ reports as the same items yield an insert of 2 at position 3.
            diffResult.dispatchUpdatesTo(this);
        } else {
            // Without a differ no per-row change is known, so the data-set-changed notification
            // makes every visible row rebind.
            items.clear();
            items.addAll(newItems);
            notifyDataSetChanged();
        }
    }

    /**
     * Empties the list and rebinds everything; unlike updateItems(null) it never consults the
     * differ, even when one is set.
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void removeItemAt(final int index) {
        // Out-of-range indexes are ignored: with 4 items, 4 and -1 do nothing, while 0 to 3 remove
        // a row.
        if (items.size() > index && index >= 0) {
            items.remove(index);
            // The removal is notified immediately after the list shrinks, so the count and the
            // notification agree.
            notifyItemRemoved(index);
            // The row above is rebound because the row below it is now a different one; index 0
            // has no row above.
            if(index > 0) {
                notifyItemChanged(index - 1);
            }
        }
    }

    /**
     * The item leaves the list and its removal is notified at once, so getItemCount already reports
     * the smaller size. Only the rebind of the row before it is posted to the Handler. A Handler
     * built with no arguments uses the current thread's Looper, so this must run on a thread that
     * has one, normally the main thread.
     */
    public void removeItemDeferred(final int index) {
        if (items.size() > index && index >= 0) {
            items.remove(index);
            notifyItemRemoved(index);
            // The posted runnable uses the index from the call, so it rebinds whatever row sits at
            // index - 1 when it runs, which can differ if the list changes meanwhile.
            new Handler().post(new Runnable() {
                @Override
                public void run() {

                    if (index > 0) {
                        notifyItemChanged(index - 1);
                    }
                }
            });
        }
    }

    /**
     * Null or empty input does nothing. The addAll itself is posted, so until the Handler runs,
     * items and getItemCount still show the old size and newItems is read only then; as with
     * removeItemDeferred, the calling thread needs a Looper.
     */
    public void appendItems(final List<? extends ListItem> newItems) {
        if (newItems != null && newItems.isEmpty() == false) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    items.addAll(newItems);
                    // The range starts where the new block begins: 5 existing items plus 3
                    // appended give size 8, so the insert covers positions 5 to 7.
                    notifyItemRangeInserted(items.size() - newItems.size(), newItems.size());
                }
            });
        }
    }

    /**
     * Valid indexes run from 0 to the current size inclusive; any other index returns without
     * change or notification.
     */
    public void insertItem(int index, ListItem item) {
        if (index < 0) {
            return;
        }
        if (index > items.size()) {
            return;
        }
        // An index equal to the size appends: with 3 items, index 3 adds at the end while index 4
        // was already rejected above.
        if (index == items.size()) {
            items.add(item);
        } else {
            items.add(index, item);
        }
        notifyItemInserted(index);
        // The neighbor above is rebound as after a removal, since the row below it changed;
        // inserting at 0 has no neighbor above.
        if (index > 0) {
            notifyItemChanged(index - 1);
        }
    }

}
