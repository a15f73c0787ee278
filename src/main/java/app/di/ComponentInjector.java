/*
 * Declares member-injection entry points: each inject overload accepts one object of a single
 * concrete type and hands it to the implementation of this interface. Targets include the
 * application object, the main activity, fragments, presenters, list view holders, custom views,
 * ad managers and preference holders. Java chooses an overload at compile time from the argument's
 * static type. An object held through a wider type reaches the overload for that wider type, or
 * fails to compile if none fits. Several target classes share a simple name, so some parameters
 * are written fully qualified.
 */
package app.di;

import app.ads.AdBannerManager;
import app.ads.AdManager;
import app.ads.InterstitialManager;

import app.prefs.AppRepository;
import app.prefs.BoolHolder;

import base.BasePresenter;

import playerlist.PlayerClickListener;
import teamdetails.TeamDetailsPresenter;
import teamplayers.TeamPlayersPresenter;
import app.filter.result.FilterResultPresenter;
import api.request.ApiRequestPresenter;

import com.syrovik.app.App;
import com.syrovik.app.base.ads.AdsItemViewHolder;
import com.syrovik.app.common.images_scroller.ImageScrollerItemViewHolder;
import com.syrovik.app.common.player_card.CommonPlayerCard;
import com.syrovik.app.common.player_card.ComparePlayerCard;
import com.syrovik.app.common.rpp.CommonRpp;
import com.syrovik.app.common.squad.CommonSquad;
import com.syrovik.app.common.ui.CommonPlayerStatWithImage;
import com.syrovik.app.mvp.calculator.CalculatorFragment;
import com.syrovik.app.mvp.community_squads.CommunitySquadsFragment;
import com.syrovik.app.mvp.community_squads.CommunitySquadsViewHolder;
import com.syrovik.app.mvp.compare.CompareFragment;
import com.syrovik.app.mvp.favorites.FavoritePlayerViewHolder;
import com.syrovik.app.mvp.favorites.FavoritesPlayersFragment;
import com.syrovik.app.mvp.global.GlobalActivity;
import com.syrovik.app.mvp.global.GlobalPresenter;
import com.syrovik.app.mvp.home.HomeFragment;
import com.syrovik.app.mvp.leagues.LeagueViewHolder;
import com.syrovik.app.mvp.leagues.LeaguesFragment;
import com.syrovik.app.mvp.login.LoginFragment;
import com.syrovik.app.mvp.my_squads.MySquadsFragment;
import com.syrovik.app.mvp.my_squads.MySquadsViewHolder;
import com.syrovik.app.mvp.player.PlayerDetailsFragment;
import com.syrovik.app.mvp.player.comments.CommentItemViewHolder;
import com.syrovik.app.mvp.player.comments.header.PlayerCommentsHeaderItemViewHolder;
import com.syrovik.app.mvp.player.comments.replays.ReplaysFragment;
import com.syrovik.app.mvp.player.irl.IrlEuroViewHolder;
import com.syrovik.app.mvp.player.irl.IrlStandingDetailsViewHolder;
import com.syrovik.app.mvp.player.irl.IrlUpcomingDetailsViewHolder;
import com.syrovik.app.mvp.player.main_info_item.PlayerMainInfoItemViewHolder;
import com.syrovik.app.mvp.player.similar.SimilarPlayerViewHolder;
import com.syrovik.app.mvp.players.PlayerViewHolder;
import com.syrovik.app.mvp.players.PlayersFragment;
import com.syrovik.app.mvp.premium.PremiumFragment;
import com.syrovik.app.mvp.search_and_filters.filter.FilterFragment;
import com.syrovik.app.mvp.search_and_filters.filter.chooser.club.FilterChooserClubItemViewHolder;
import com.syrovik.app.mvp.search_and_filters.filter.chooser.league.FilterChooserLeagueItemViewHolder;
import com.syrovik.app.mvp.search_and_filters.filter.chooser.nation.FilterChooserNationItemViewHolder;
import com.syrovik.app.mvp.search_and_filters.filter.list.items.exclude.FilterExcludeItemViewHolder;
import com.syrovik.app.mvp.search_and_filters.search.SearchViewHolder;
import com.syrovik.app.mvp.settings.SettingsFragment;
import com.syrovik.app.mvp.squad.BuilderFragment;
import com.syrovik.app.mvp.team.TeamDetailsFragment;
import com.syrovik.app.mvp.team.info.TeamInfoFragment;
import com.syrovik.app.mvp.team.main.TeamMainFragment;
import com.syrovik.app.mvp.team.players.TeamPlayerViewHolder;
import com.syrovik.app.mvp.teams.TableTeamViewHolder;
import com.syrovik.app.mvp.teams.TeamViewHolder;
import com.syrovik.app.mvp.teams.TeamsFragment;

import app.emojiinput.EmojiPresenter;

import app.presenter.FavoritesPresenter;
import app.presenter.PlayerListener;

import app.filter.saved.SavedFiltersPresenter;

import app.items.ItemsPresenter;

import app.presenter.ItemListPresenter;

import login.LoginPresenter;

import app.home.HomePagerAdapter;
import app.home.HomeFragment2;

import app.navigation.ScreenNavigator;

import app.player3.PlayerPresenter;

import app.playerlist.PlayerListPresenter;
import app.playerlist.PlayerSubscriber;

import search.SearchObserver;

import search2.PlayerSelectPresenter;
import search.SearchPresenter;

import app.squads2.SquadSubscriber;

import similar.SimilarPlayersPresenter;
import similar.SimilarPlayerListener;

import squad.SquadPresenter;

import app.squads.SquadActionHandler;
import app.squads.SquadListPresenter;


import app.search.TeamsListPresenter;

import app.ui.updates.UpdatesPresenter;

import app.comment.vote.CommentVotePresenter;
import app.comment.vote.VotePresenter;

/**
 * A new target class needs its own overload here. Otherwise a call with it either resolves to an
 * overload for one of its supertypes or does not compile.
 */
public interface ComponentInjector {
    /**
     * SimilarPlayerListener, SimilarPlayersPresenter and SimilarPlayerViewHolder each have their own
     * overload. Keep the argument's static type exact when injecting any of them.
     */
    void inject(SimilarPlayerListener listener);

    void inject(ItemListPresenter presenter);

    void inject(UpdatesPresenter presenter);

    void inject(CommonRpp commonRpp);

    void inject(CompareFragment fragment);

    void inject(CommonSquad commonSquad);

    void inject(SearchObserver observer);

    void inject(GlobalPresenter presenter);

    void inject(LeaguesFragment fragment);

    /**
     * The imported HomeFragment from the mvp.home package; app.home.HomeFragment2 has a separate
     * overload further down.
     */
    void inject(HomeFragment fragment);

    void inject(PlayerClickListener listener);

    void inject(ScreenNavigator navigator);

    void inject(FilterChooserNationItemViewHolder viewHolder);

    void inject(EmojiPresenter presenter);

    void inject(CommentVotePresenter presenter);

    void inject(LoginPresenter presenter);

    void inject(PlayerListPresenter presenter);

    void inject(SquadPresenter presenter);

    void inject(IrlEuroViewHolder viewHolder);

    void inject(SavedFiltersPresenter presenter);

    void inject(CommentItemViewHolder viewHolder);

    void inject(SquadActionHandler handler);

    void inject(PlayerSelectPresenter presenter);

    /**
     * Resolves to the imported search.SearchPresenter. app.search.SearchPresenter and
     * search2.SearchPresenter are three different classes with this simple name, so those two are
     * written fully qualified below.
     */
    void inject(SearchPresenter presenter);

    void inject(MySquadsViewHolder viewHolder);

    void inject(FilterChooserLeagueItemViewHolder viewHolder);

    void inject(PlayersFragment fragment);

    void inject(CommonPlayerStatWithImage view);

    void inject(ComparePlayerCard card);

    void inject(PlayerDetailsFragment fragment);

    /**
     * Subscribers have overloads of their own: PlayerSubscriber here and SquadSubscriber further
     * down.
     */
    void inject(PlayerSubscriber subscriber);

    void inject(TeamsListPresenter presenter);

    void inject(PlayerViewHolder viewHolder);

    void inject(TeamPlayerViewHolder viewHolder);

    void inject(BuilderFragment fragment);

    /**
     * Fully qualified to keep this app.squads2 type apart from the imported
     * app.squads.SquadListPresenter. Changing that import would change which class the short name
     * means.
     */
    void inject(app.squads2.SquadListPresenter presenter);

    void inject(FavoritesPresenter presenter);

    void inject(ReplaysFragment fragment);

    void inject(LoginFragment fragment);

    void inject(FavoritesPlayersFragment fragment);

    void inject(IrlUpcomingDetailsViewHolder viewHolder);

    void inject(AdManager adManager);

    void inject(PremiumFragment fragment);

    void inject(CalculatorFragment fragment);

    void inject(PlayerPresenter presenter);

    void inject(VotePresenter presenter);

    void inject(PlayerListener listener);

    /**
     * The app.search variant of SearchPresenter, distinct from the imported
     * search.SearchPresenter.
     */
    void inject(app.search.SearchPresenter presenter);

    /**
     * The short name resolves to app.squads.SquadListPresenter through its import.
     */
    void inject(SquadListPresenter presenter);

    void inject(TeamsFragment fragment);

    void inject(CommonPlayerCard card);

    void inject(AdBannerManager adBannerManager);

    void inject(FilterExcludeItemViewHolder viewHolder);

    void inject(FilterChooserClubItemViewHolder viewHolder);

    void inject(MySquadsFragment fragment);

    void inject(TeamInfoFragment fragment);

    void inject(AppRepository appRepository);

    /**
     * The search2 variant, living in the same package as PlayerSelectPresenter.
     */
    void inject(search2.SearchPresenter presenter);

    void inject(FavoritePlayerViewHolder viewHolder);

    void inject(PlayerCommentsHeaderItemViewHolder viewHolder);

    void inject(TeamDetailsFragment fragment);

    void inject(TeamViewHolder viewHolder);

    /**
     * Takes app.home.HomeFragment2 whatever the parameter name says, and is a separate overload
     * from HomeFragment.
     */
    void inject(HomeFragment2 presenter);

    void inject(ItemsPresenter presenter);

    void inject(SimilarPlayersPresenter presenter);

    void inject(LeagueViewHolder viewHolder);

    void inject(SettingsFragment fragment);

    void inject(CommunitySquadsFragment fragment);

    /**
     * Takes the base type. An argument whose static type is BasePresenter, or a subclass without
     * an overload of its own, lands here. A subclass that also has its own overload gets that more
     * specific one.
     */
    void inject(BasePresenter presenter);

    void inject(CommunitySquadsViewHolder viewHolder);

    void inject(PlayerMainInfoItemViewHolder viewHolder);

    void inject(BoolHolder boolHolder);

    void inject(HomePagerAdapter adapter);

    void inject(GlobalActivity activity);

    void inject(App app);

    void inject(InterstitialManager interstitialManager);

    void inject(ApiRequestPresenter presenter);

    void inject(SquadSubscriber subscriber);

    void inject(SimilarPlayerViewHolder viewHolder);

    void inject(FilterFragment fragment);

    void inject(AdsItemViewHolder viewHolder);

    void inject(IrlStandingDetailsViewHolder viewHolder);

    void inject(TableTeamViewHolder viewHolder);

    void inject(TeamMainFragment fragment);

    void inject(ImageScrollerItemViewHolder viewHolder);

    void inject(SearchViewHolder viewHolder);

    void inject(TeamDetailsPresenter presenter);

    void inject(TeamPlayersPresenter presenter);

    /**
     * Overload order carries no meaning, because Java resolves by parameter type. A second
     * overload for a type already listed would not compile.
     */
    void inject(FilterResultPresenter presenter);
}
