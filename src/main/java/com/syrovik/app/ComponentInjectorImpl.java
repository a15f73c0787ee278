/*
 * Wires dependencies into objects that callers have already constructed. Each public inject
 * overload takes one screen, presenter, view holder, listener or helper type and passes it to a
 * private populate method, except two overloads that do their work inline. The populate method
 * pulls values from the eight module objects held in fields through static provide calls and hands
 * each value to the instance through a static setter class. Builder.build fixes those eight
 * modules once: it requires a context holder and creates every other module itself. getImageLoader
 * combines three of the modules and is called by every populate method that needs an image loader.
 */
package com.syrovik.app;

import app.ads.AdBannerManager;
import app.ads.AdBannerSettingsSetter;
import app.ads.AdManager;
import app.ads.AdManagerWiring;
import app.ads.InterstitialManager;
import app.ads.InterstitialManagerWiring;
import api.request.ApiRequestPresenter;
import api.request.ApiRetrofitInjector;
import dagger.internal.Preconditions;
import context.ContextHolder;
import context.ContextProvider;
import app.di.ComponentInjector;
import dialogs.DialogHolder;
import dialogs.DialogModule;
import app.emojiinput.EmojiPresenter;
import app.emojiinput.EmojiPresenterBinder;
import eventbus.EventBusFactory;
import eventbus.EventBusModule;
import app.presenter.FavoritesPresenter;
import app.presenter.FavoritesPresenterInjector;
import app.presenter.PlayerListener;
import app.presenter.PlayerListenerInjector;
import app.home.HomePagerAdapter;
import app.home.HomePagerAdapterInjector;
import app.home.HomeFragment2;
import app.home.HomeFragment2Injector;
import image.ImageLoader;
import image.ImageLoaderFactory;
import image.ImageLoaderProvider;
import app.presenter.ItemListPresenter;
import app.presenter.PresenterInjector;
import app.items.ItemsPresenter;
import app.items.ItemsPresenterInjector;
import playerlist.PlayerClickListener;
import playerlist.PlayerClickListenerInjector;
import login.LoginPresenter;
import login.LoginPresenterInjector;
import app.navigation.NavigatorFactory;
import app.navigation.NavigatorHolder;
import app.navigation.NavigatorInjector;
import app.navigation.ScreenNavigator;
import app.fifa.ApiClientFactory;
import app.fifa.BooleanProvider;
import app.fifa.OkHttpClientProvider;
import app.fifa.RetrofitProvider;
import app.player3.PlayerPresenter;
import app.player3.PlayerPresenterInjector;
import app.playerlist.PlayerListPresenter;
import app.playerlist.PresenterBinder;
import app.playerlist.PlayerSubscriber;
import app.playerlist.PlayerSubscriberBinder;
import search2.PlayerSelectPresenter;
import search2.PlayerSelectPresenterInjector;
import app.prefs.AppRepository;
import app.prefs.BoolHolder;
import app.prefs.BoolHolderInjector;
import app.prefs.PrefsModule;
import app.prefs.PrefsStoreHolder;
import app.prefs.RepositoryFactory;
import app.prefs.RepositoryInjector;
import app.prefs.RepositoryProvider;
import base.BasePresenter;
import base.BasePresenterInjector;
import app.filter.saved.SavedFiltersBinder;
import app.filter.saved.SavedFiltersPresenter;
import search.SearchObserver;
import search.SearchObserverInjector;
import search.SearchPresenter;
import search.SearchPresenterInjector;
import similar.SimilarPlayerListener;
import similar.SimilarPlayerListenerInjector;
import similar.SimilarPlayersPresenter;
import similar.SimilarPlayersPresenterInjector;
import squad.SquadPresenter;
import squad.SquadPresenterInjector;
import app.squads2.SquadSubscriber;
import app.squads2.SquadSubscriberInjector;
import app.squads.SquadActionHandler;
import app.squads.SquadActionHandlerInjector;
import app.squads.SquadListPresenter;
import app.squads.SquadListPresenterInjector;
import app.search.TeamsListPresenter;
import app.search.TeamsListPresenterInjector;
import app.ui.updates.UpdatesPresenter;
import app.ui.updates.UpdatesPresenterInjector;
import app.comment.vote.CommentVotePresenter;
import app.comment.vote.CommentVotePresenterInjector;
import app.comment.vote.VotePresenter;
import app.comment.vote.VotePresenterInjector;
import com.syrovik.app.base.ads.AdsHolderSetters;
import com.syrovik.app.base.ads.AdsItemViewHolder;
import com.syrovik.app.common.images_scroller.ImageScrollerItemViewHolder;
import com.syrovik.app.common.images_scroller.ImageScrollerPresenterInjector;
import com.syrovik.app.common.player_card.CommonPlayerCard;
import com.syrovik.app.common.player_card.ComparePlayerCard;
import com.syrovik.app.common.player_card.ComparePlayerCardSetters;
import com.syrovik.app.common.player_card.PlayerCardInjector;
import com.syrovik.app.common.rpp.CommonRpp;
import com.syrovik.app.common.rpp.CommonRppAccess;
import com.syrovik.app.common.squad.CommonSquad;
import com.syrovik.app.common.squad.CommonSquadAccess;
import com.syrovik.app.common.ui.CommonPlayerStatWithImage;
import com.syrovik.app.common.ui.PlayerStatImageHelper;
import com.syrovik.app.mvp.calculator.CalculatorFragment;
import com.syrovik.app.mvp.calculator.CalculatorFragmentAccessor;
import com.syrovik.app.mvp.community_squads.CommunitySquadsFragment;
import com.syrovik.app.mvp.community_squads.CommunitySquadsFragmentInjector;
import com.syrovik.app.mvp.community_squads.CommunitySquadsHolderInjector;
import com.syrovik.app.mvp.community_squads.CommunitySquadsViewHolder;
import com.syrovik.app.mvp.compare.CompareFragment;
import com.syrovik.app.mvp.compare.CompareFragmentInjector;
import com.syrovik.app.mvp.favorites.FavoritePlayerViewHolder;
import com.syrovik.app.mvp.favorites.FavoritePlayerViewHolderInjector;
import com.syrovik.app.mvp.favorites.FavoritesPlayersFragment;
import com.syrovik.app.mvp.favorites.FavoritesPlayersFragmentInjector;
import com.syrovik.app.mvp.global.GlobalActivity;
import com.syrovik.app.mvp.global.GlobalActivityInjector;
import com.syrovik.app.mvp.global.GlobalPresenter;
import com.syrovik.app.mvp.global.GlobalPresenterInjector;
import com.syrovik.app.mvp.home.HomeFragment;
import com.syrovik.app.mvp.home.HomeFragmentInjector;
import com.syrovik.app.mvp.leagues.LeagueViewHolder;
import com.syrovik.app.mvp.leagues.LeagueViewHolderInjector;
import com.syrovik.app.mvp.leagues.LeaguesFragment;
import com.syrovik.app.mvp.leagues.LeaguesFragmentInjector;
import com.syrovik.app.mvp.login.LoginFragment;
import com.syrovik.app.mvp.login.LoginFragmentInjector;
import com.syrovik.app.mvp.my_squads.MySquadsFragment;
import com.syrovik.app.mvp.my_squads.MySquadsFragmentInjector;
import com.syrovik.app.mvp.my_squads.MySquadsViewHolder;
import com.syrovik.app.mvp.my_squads.MySquadsViewHolderInjector;
import com.syrovik.app.mvp.player.PlayerDetailsFragment;
import com.syrovik.app.mvp.player.PlayerDetailsFragmentSetters;
import com.syrovik.app.mvp.player.comments.CommentItemViewHolder;
import com.syrovik.app.mvp.player.comments.CommentItemViewHolderSetters;
import com.syrovik.app.mvp.player.comments.header.PlayerCommentsHeaderItemViewHolder;
import com.syrovik.app.mvp.player.comments.header.PlayerCommentsHeaderSetters;
import com.syrovik.app.mvp.player.comments.replays.ReplaysFragment;
import com.syrovik.app.mvp.player.comments.replays.ReplaysFragmentInjector;
import com.syrovik.app.mvp.player.irl.IrlEuroViewHolder;
import com.syrovik.app.mvp.player.irl.IrlEuroViewHolderInjector;
import com.syrovik.app.mvp.player.irl.IrlStandingDetailsViewHolder;
import com.syrovik.app.mvp.player.irl.IrlStandingDetailsViewHolderInjector;
import com.syrovik.app.mvp.player.irl.IrlUpcomingDetailsViewHolder;
import com.syrovik.app.mvp.player.irl.IrlUpcomingDetailsViewHolderInjector;
import com.syrovik.app.mvp.player.main_info_item.PlayerMainInfoItemFieldSetter;
import com.syrovik.app.mvp.player.main_info_item.PlayerMainInfoItemViewHolder;
import com.syrovik.app.mvp.player.similar.SimilarPlayerFieldSetter;
import com.syrovik.app.mvp.player.similar.SimilarPlayerViewHolder;
import com.syrovik.app.mvp.players.PlayerViewHolder;
import com.syrovik.app.mvp.players.PlayerViewHolderBinder;
import com.syrovik.app.mvp.players.PlayersFragment;
import com.syrovik.app.mvp.players.PlayersFragmentInjector;
import com.syrovik.app.mvp.premium.PremiumFragment;
import com.syrovik.app.mvp.premium.PremiumFragmentInjector;
import com.syrovik.app.mvp.search_and_filters.filter.FilterFragment;
import com.syrovik.app.mvp.search_and_filters.filter.FilterFragmentInjector;
import com.syrovik.app.mvp.search_and_filters.filter.chooser.club.FilterChooserClubItemViewHolder;
import com.syrovik.app.mvp.search_and_filters.filter.chooser.club.FilterChooserClubItemViewHolderBinder;
import com.syrovik.app.mvp.search_and_filters.filter.chooser.league.FilterChooserLeagueItemInjector;
import com.syrovik.app.mvp.search_and_filters.filter.chooser.league.FilterChooserLeagueItemViewHolder;
import com.syrovik.app.mvp.search_and_filters.filter.chooser.nation.FilterChooserNationItemInjector;
import com.syrovik.app.mvp.search_and_filters.filter.chooser.nation.FilterChooserNationItemViewHolder;
import com.syrovik.app.mvp.search_and_filters.filter.list.items.exclude.FilterExcludeItemHolderSetter;
import com.syrovik.app.mvp.search_and_filters.filter.list.items.exclude.FilterExcludeItemViewHolder;
import com.syrovik.app.mvp.search_and_filters.search.SearchViewHolder;
import com.syrovik.app.mvp.search_and_filters.search.SearchViewHolderInjector;
import com.syrovik.app.mvp.settings.SettingsFragment;
import com.syrovik.app.mvp.settings.SettingsFragmentInjector;
import com.syrovik.app.mvp.squad.BuilderFragment;
import com.syrovik.app.mvp.squad.BuilderFragmentInjector;
import com.syrovik.app.mvp.team.TeamDetailsFragment;
import com.syrovik.app.mvp.team.TeamDetailsFragmentInjector;
import com.syrovik.app.mvp.team.info.TeamInfoFragment;
import com.syrovik.app.mvp.team.info.TeamInfoFragmentInjector;
import com.syrovik.app.mvp.team.main.TeamMainFragment;
import com.syrovik.app.mvp.team.main.TeamMainFragmentInjector;
import com.syrovik.app.mvp.team.players.TeamPlayerViewHolder;
import com.syrovik.app.mvp.team.players.TeamPlayerViewHolderInjector;
import com.syrovik.app.mvp.teams.TableTeamViewHolder;
import com.syrovik.app.mvp.teams.TableTeamViewHolderBinder;
import com.syrovik.app.mvp.teams.TeamViewHolder;
import com.syrovik.app.mvp.teams.TeamViewHolderBinder;
import com.syrovik.app.mvp.teams.TeamsFragment;
import com.syrovik.app.mvp.teams.TeamsFragmentBinder;
import teamdetails.TeamDetailsPresenter;
import teamdetails.TeamDetailsPresenterInjector;
import teamplayers.TeamPlayersPresenter;
import app.filter.result.FilterResultPresenter;

/**
 * Holds exactly one object of each module type for its whole life. The fields are final and
 * assigned once in the private constructor, so every injection made through one
 * ComponentInjectorImpl draws from the same module objects. Whether the values they provide are
 * shared between instances is decided by the provide methods, not here.
 */
public final class ComponentInjectorImpl implements ComponentInjector {
    /**
     * Read in two places only: getImageLoader and populateHomePagerAdapter. It is the one module
     * that a caller must supply through the Builder.
     */
    private final ContextHolder contextHolder;
    /**
     * Used only inside getImageLoader, as the first argument to
     * ImageLoaderFactory.provideImageLoader.
     */
    private final ImageLoaderProvider imageLoaderProvider;
    /**
     * Source of DialogModule.provideDialogManager. The resulting dialog manager is passed under
     * many setter names, including setTracker, setDialogs, injectRepository and
     * bindPickerLauncher.
     */
    private final DialogHolder dialogHolder;
    /**
     * Source of RepositoryFactory.provideRepository. The repository is handed to presenters,
     * fragments, view holders and the ad types, often under setter names such as
     * setFavoritesManager or setAdConfig.
     */
    private final RepositoryProvider repositoryProvider;
    /**
     * Source of PrefsModule.providePrefsStore. The store reaches login, squad, vote, comment and
     * settings code, usually through setters named as session or user storage.
     */
    private final PrefsStoreHolder prefsStoreHolder;
    /**
     * Source of EventBusFactory.provideEventBus. It is used in every
     * BasePresenterInjector.injectEventBus call, and also for non-presenter targets such as
     * AdManager, App, SettingsFragment and GlobalActivity.
     */
    private final EventBusModule eventBusModule;
    /**
     * Source of NavigatorFactory.provideNavigator. The navigator is given to listeners, fragments
     * and presenters, often through setters named as presenters or views.
     */
    private final NavigatorHolder navigatorHolder;
  /**
   * Feeds three kinds of value: the Retrofit instance through RetrofitProvider, the HTTP client
   * through OkHttpClientProvider inside getImageLoader, and the init flag through BooleanProvider
   * for BoolHolder.
   */
  private final ApiClientFactory appModule;

  /**
   * Private, so Builder.build is the only caller. By the time build calls it, every argument
   * except contextHolder has been replaced with a new instance if it was null. contextHolder has
   * passed the builder requirement check, so no field here ends up null. The parameters are all of
   * distinct types, so swapping two arguments fails to compile rather than miswiring silently.
   */
  private ComponentInjectorImpl(ApiClientFactory appModuleParam,
      ContextHolder contextHolderParam,
      ImageLoaderProvider imageLoaderProviderParam, DialogHolder dialogHolderParam,
      RepositoryProvider repositoryProviderParam, PrefsStoreHolder prefsStoreHolderParam,
      EventBusModule eventBusModuleParam, NavigatorHolder navigatorHolderParam) {
    // The assignments follow a different order from the parameters. Each one is independent, so
    // their order has no effect.
    this.appModule = appModuleParam;
    this.contextHolder = contextHolderParam;
    this.imageLoaderProvider = imageLoaderProviderParam;
    this.dialogHolder = dialogHolderParam;
    this.eventBusModule = eventBusModuleParam;
    this.prefsStoreHolder = prefsStoreHolderParam;
    this.navigatorHolder = navigatorHolderParam;
    this.repositoryProvider = repositoryProviderParam;

  }

  /**
   * Returns a new Builder on every call. Builder's own constructor is private, so this is the only
   * way to obtain one.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * This overload and those below forward to one populate method each and discard its return
   * value. That value is always the same instance that was passed in, so nothing is lost.
   */
  @Override
  public void inject(SimilarPlayerListener similarPlayerListener) {
    populateSimilarPlayerListener(similarPlayerListener);
  }

  /**
   * ItemListPresenter gets the event bus, Retrofit and the repository through
   * populateItemListPresenter.
   */
  @Override
  public void inject(ItemListPresenter itemListPresenter) {
    populateItemListPresenter(itemListPresenter);
  }

  @Override
  public void inject(UpdatesPresenter updatesPresenter) {
    populateUpdatesPresenter(updatesPresenter);
  }

  @Override
  public void inject(CommonRpp commonRpp) {
    populateCommonRpp(commonRpp);
  }

  @Override
  public void inject(CompareFragment compareFragment) {
    populateCompareFragment(compareFragment);
  }

  @Override
  public void inject(CommonSquad commonSquad) {
    populateCommonSquad(commonSquad);
  }

  @Override
  public void inject(SearchObserver searchObserver) {
    populateSearchObserver(searchObserver);
  }

  /**
   * GlobalPresenter and GlobalActivity have separate overloads and separate populate methods.
   * Injecting one does not inject the other.
   */
  @Override
  public void inject(GlobalPresenter globalPresenter) {
    populateGlobalPresenter(globalPresenter);
  }

  @Override
  public void inject(LeaguesFragment leaguesFragment) {
    populateLeaguesFragment(leaguesFragment);
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    populateHomeFragment(homeFragment);
  }

  /**
   * ScreenNavigator is itself an injection target here. Its only value is the repository, set by
   * populateScreenNavigator.
   */
  @Override
  public void inject(ScreenNavigator screenNavigator) {
    populateScreenNavigator(screenNavigator);
  }

  @Override
  public void inject(FilterChooserNationItemViewHolder filterChooserNationItemViewHolder) {
    populateFilterChooserNationItemViewHolder(filterChooserNationItemViewHolder);
  }

  @Override
  public void inject(EmojiPresenter emojiPresenter) {
    populateEmojiPresenter(emojiPresenter);
  }

  /**
   * Written out in full because the bare name SearchPresenter is imported from package search.
   * This overload, for the app.search type, routes to populateTeamsSearchPresenter.
   */
  @Override
  public void inject(app.search.SearchPresenter teamsSearchPresenter) {
    populateTeamsSearchPresenter(teamsSearchPresenter);
  }

  @Override
  public void inject(LoginPresenter loginPresenter) {
    populateLoginPresenter(loginPresenter);
  }

  @Override
  public void inject(SquadSubscriber squadSubscriber) {
    populateSquadSubscriber(squadSubscriber);
  }

  @Override
  public void inject(SquadPresenter squadPresenter) {
    populateSquadPresenter(squadPresenter);
  }

  @Override
  public void inject(IrlEuroViewHolder irlEuroViewHolder) {
    populateIrlEuroViewHolder(irlEuroViewHolder);
  }

  @Override
  public void inject(SavedFiltersPresenter savedFiltersPresenter) {
    populateSavedFiltersPresenter(savedFiltersPresenter);
  }

  @Override
  public void inject(CommentItemViewHolder commentItemViewHolder) {
    populateCommentItemViewHolder(commentItemViewHolder);
  }

  @Override
  public void inject(HomePagerAdapter homePagerAdapter) {
    populateHomePagerAdapter(homePagerAdapter);
  }

  @Override
  public void inject(PlayerSelectPresenter playerSelectPresenter) {
    populatePlayerSelectPresenter(playerSelectPresenter);
  }

  /**
   * search2.SearchPresenter is a third type with the same simple name. It goes to
   * populatePlayerSearchPresenter, which gives it the event bus, Retrofit and the repository.
   */
  @Override
  public void inject(search2.SearchPresenter searchPresenter) {
    populatePlayerSearchPresenter(searchPresenter);
  }

  @Override
  public void inject(MySquadsViewHolder mySquadsViewHolder) {
    populateMySquadsViewHolder(mySquadsViewHolder);
  }

  @Override
  public void inject(FilterChooserLeagueItemViewHolder filterChooserLeagueItemViewHolder) {
    populateFilterChooserLeagueItemViewHolder(filterChooserLeagueItemViewHolder);
  }

  @Override
  public void inject(PlayersFragment playersFragment) {
    populatePlayersFragment(playersFragment);
  }

  @Override
  public void inject(CommonPlayerStatWithImage commonPlayerStatWithImage) {
    populateCommonPlayerStatWithImage(commonPlayerStatWithImage);
  }

  @Override
  public void inject(ComparePlayerCard comparePlayerCard) {
    populateComparePlayerCard(comparePlayerCard);
  }

  @Override
  public void inject(PlayerDetailsFragment playerDetailsFragment) {
    populatePlayerDetailsFragment(playerDetailsFragment);
  }

  /**
   * The app.squads2 variant is named in full because the bare SquadListPresenter is imported from
   * app.squads. The two variants are populated by different methods with different sets of values.
   */
  @Override
  public void inject(app.squads2.SquadListPresenter squadListPresenter) {
    populateSquadListPresenterAlt(squadListPresenter);
  }

  @Override
  public void inject(ApiRequestPresenter apiRequestPresenter) {
    populateApiRequestPresenter(apiRequestPresenter);
  }

  @Override
  public void inject(PlayerViewHolder playerViewHolder) {
    populatePlayerViewHolder(playerViewHolder);
  }

  @Override
  public void inject(TeamPlayerViewHolder teamPlayerViewHolder) {
    populateTeamPlayerViewHolder(teamPlayerViewHolder);
  }

  @Override
  public void inject(TeamDetailsPresenter teamDetailsPresenter) {
    populateTeamDetailsPresenter(teamDetailsPresenter);
  }

  /**
   * Handled inline, with no populate method. The only value this presenter receives is the event
   * bus, the same single call that populateBasePresenter makes.
   */
  @Override
  public void inject(TeamPlayersPresenter teamPlayersPresenter) {
    BasePresenterInjector.injectEventBus(teamPlayersPresenter, EventBusFactory.provideEventBus(eventBusModule));
  }

  /**
   * Same inline, event-bus-only injection as the TeamPlayersPresenter overload above.
   */
  @Override
  public void inject(FilterResultPresenter filterResultPresenter) {
    BasePresenterInjector.injectEventBus(filterResultPresenter, EventBusFactory.provideEventBus(eventBusModule));
  }

  @Override
  public void inject(BuilderFragment builderFragment) {
    populateBuilderFragment(builderFragment);
  }

  /**
   * The bare SearchPresenter here is search.SearchPresenter from the imports. The two fully
   * qualified variants have their own overloads.
   */
  @Override
  public void inject(SearchPresenter searchPresenter) {
    populateSearchPresenter(searchPresenter);
  }

  @Override
  public void inject(FavoritesPresenter favoritesPresenter) {
    populateFavoritesPresenter(favoritesPresenter);
  }

  @Override
  public void inject(ReplaysFragment replaysFragment) {
    populateReplaysFragment(replaysFragment);
  }

  @Override
  public void inject(LoginFragment loginFragment) {
    populateLoginFragment(loginFragment);
  }

  @Override
  public void inject(FavoritesPlayersFragment favoritesPlayersFragment) {
    populateFavoritesPlayersFragment(favoritesPlayersFragment);
  }

  @Override
  public void inject(IrlUpcomingDetailsViewHolder irlUpcomingDetailsViewHolder) {
    populateIrlUpcomingDetailsViewHolder(irlUpcomingDetailsViewHolder);
  }

  @Override
  public void inject(AdManager adManager) {
    populateAdManager(adManager);
  }

  @Override
  public void inject(CommentVotePresenter commentVotePresenter) {
    populateCommentVotePresenter(commentVotePresenter);
  }

  @Override
  public void inject(PremiumFragment premiumFragment) {
    populatePremiumFragment(premiumFragment);
  }

  @Override
  public void inject(CalculatorFragment calculatorFragment) {
    populateCalculatorFragment(calculatorFragment);
  }

  @Override
  public void inject(PlayerPresenter playerPresenter) {
    populatePlayerPresenter(playerPresenter);
  }

  @Override
  public void inject(TeamsListPresenter teamsListPresenter) {
    populateTeamsListPresenter(teamsListPresenter);
  }

  @Override
  public void inject(PlayerListener playerListener) {
    populatePlayerListener(playerListener);
  }

  @Override
  public void inject(PlayerListPresenter playerListPresenter) {
    populatePlayerListPresenter(playerListPresenter);
  }

  /**
   * HomeFragment2 is routed to a method named populateHomePresenter. It receives the event bus
   * through BasePresenterInjector, as the presenters do, plus Retrofit.
   */
  @Override
  public void inject(HomeFragment2 homePresenter) {
    populateHomePresenter(homePresenter);
  }

  @Override
  public void inject(TeamsFragment teamsFragment) {
    populateTeamsFragment(teamsFragment);
  }

  @Override
  public void inject(CommonPlayerCard commonPlayerCard) {
    populateCommonPlayerCard(commonPlayerCard);
  }

  @Override
  public void inject(AdBannerManager adBannerManager) {
    populateAdBannerManager(adBannerManager);
  }

  @Override
  public void inject(FilterExcludeItemViewHolder filterExcludeItemViewHolder) {
    populateFilterExcludeItemViewHolder(filterExcludeItemViewHolder);
  }

  @Override
  public void inject(FilterChooserClubItemViewHolder filterChooserClubItemViewHolder) {
    populateFilterChooserClubItemViewHolder(filterChooserClubItemViewHolder);
  }

  @Override
  public void inject(MySquadsFragment mySquadsFragment) {
    populateMySquadsFragment(mySquadsFragment);
  }

  @Override
  public void inject(TeamInfoFragment teamInfoFragment) {
    populateTeamInfoFragment(teamInfoFragment);
  }

  @Override
  public void inject(AppRepository appRepository) {
    populateAppRepository(appRepository);
  }

  @Override
  public void inject(PlayerSubscriber playerSubscriber) {
    populatePlayerSubscriber(playerSubscriber);
  }

  @Override
  public void inject(
      FavoritePlayerViewHolder favoritePlayerViewHolder) {
    populateFavoritePlayerViewHolder(favoritePlayerViewHolder);
  }

  @Override
  public void inject(PlayerCommentsHeaderItemViewHolder playerCommentsHeaderItemViewHolder) {
    populatePlayerCommentsHeaderItemViewHolder(playerCommentsHeaderItemViewHolder);
  }

  @Override
  public void inject(TeamDetailsFragment teamDetailsFragment) {
    populateTeamDetailsFragment(teamDetailsFragment);
  }

  @Override
  public void inject(TeamViewHolder teamViewHolder) {
    populateTeamViewHolder(teamViewHolder);
  }

  /**
   * This is app.squads.SquadListPresenter from the imports. It additionally receives the prefs
   * store, which the app.squads2 variant above does not.
   */
  @Override
  public void inject(SquadListPresenter squadListPresenter) {
    populateSquadListPresenter(squadListPresenter);
  }

  @Override
  public void inject(ItemsPresenter itemsPresenter) {
    populateItemsPresenter(itemsPresenter);
  }

  @Override
  public void inject(SimilarPlayersPresenter similarPlayersPresenter) {
    populateSimilarPlayersPresenter(similarPlayersPresenter);
  }

  @Override
  public void inject(LeagueViewHolder leagueViewHolder) {
    populateLeagueViewHolder(leagueViewHolder);
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {
    populateSettingsFragment(settingsFragment);
  }

  @Override
  public void inject(CommunitySquadsFragment communitySquadsFragment) {
    populateCommunitySquadsFragment(communitySquadsFragment);
  }

  /**
   * Java picks an inject overload from the declared type of the argument at the call site. An
   * object held in a variable typed BasePresenter therefore lands here and receives only the event
   * bus, even if its class has its own overload.
   */
  @Override
  public void inject(BasePresenter basePresenter) {
    populateBasePresenter(basePresenter);
  }

  @Override
  public void inject(CommunitySquadsViewHolder communitySquadsViewHolder) {
    populateCommunitySquadsViewHolder(communitySquadsViewHolder);
  }

  @Override
  public void inject(PlayerMainInfoItemViewHolder playerMainInfoItemViewHolder) {
    populatePlayerMainInfoItemViewHolder(playerMainInfoItemViewHolder);
  }

  @Override
  public void inject(BoolHolder boolHolder) {
    populateBoolHolder(boolHolder);
  }

  @Override
  public void inject(SquadActionHandler squadActionHandler) {
    populateSquadActionHandler(squadActionHandler);
  }

  /**
   * GlobalActivity receives values from all eight modules; see populateGlobalActivity.
   */
  @Override
  public void inject(GlobalActivity globalActivity) {
    populateGlobalActivity(globalActivity);
  }

  /**
   * Neither App nor AppSetters is imported, so both resolve to this package, com.syrovik.app.
   */
  @Override
  public void inject(App app) {
    populateApp(app);
  }

  @Override
  public void inject(InterstitialManager interstitialManager) {
    populateInterstitialManager(interstitialManager);
  }

  @Override
  public void inject(PlayerClickListener playerClickListener) {
    populatePlayerClickListener(playerClickListener);
  }

  @Override
  public void inject(VotePresenter votePresenter) {
    populateVotePresenter(votePresenter);
  }

  @Override
  public void inject(SimilarPlayerViewHolder similarPlayerViewHolder) {
    populateSimilarPlayerViewHolder(similarPlayerViewHolder);
  }

  @Override
  public void inject(FilterFragment filterFragment) {
    populateFilterFragment(filterFragment);
  }

  @Override
  public void inject(AdsItemViewHolder adsItemViewHolder) {
    populateAdsItemViewHolder(adsItemViewHolder);
  }

  @Override
  public void inject(IrlStandingDetailsViewHolder irlStandingDetailsViewHolder) {
    populateIrlStandingDetailsViewHolder(irlStandingDetailsViewHolder);
  }

  @Override
  public void inject(TableTeamViewHolder tableTeamViewHolder) {
    populateTableTeamViewHolder(tableTeamViewHolder);
  }

  @Override
  public void inject(TeamMainFragment teamMainFragment) {
    populateTeamMainFragment(teamMainFragment);
  }

  @Override
  public void inject(ImageScrollerItemViewHolder imageScrollerItemViewHolder) {
    populateImageScrollerItemViewHolder(imageScrollerItemViewHolder);
  }

  @Override
  public void inject(SearchViewHolder searchViewHolder) {
    populateSearchViewHolder(searchViewHolder);
  }

  /**
   * Presenters that take an event bus get it first, through BasePresenterInjector, and then their
   * type-specific values through the presenter's own injector class. Here Retrofit comes from
   * appModule and the repository from repositoryProvider. Each value is requested anew on every
   * call to this method.
   */
  private UpdatesPresenter populateUpdatesPresenter(UpdatesPresenter instance) {
    BasePresenterInjector.injectEventBus(instance, EventBusFactory.provideEventBus(eventBusModule));
    UpdatesPresenterInjector.injectRetrofit(instance, RetrofitProvider.provideRetrofit(appModule));
    UpdatesPresenterInjector.injectDataManager(instance, RepositoryFactory.provideRepository(repositoryProvider));
    return instance;
  }

  /**
   * This is search.SearchPresenter. It follows the same pattern as populateUpdatesPresenter,
   * except that injectHistory is what receives the repository from repositoryProvider.
   */
  private SearchPresenter populateSearchPresenter(SearchPresenter instance) {
      BasePresenterInjector.injectEventBus(instance, EventBusFactory.provideEventBus(eventBusModule));
    SearchPresenterInjector.injectRetrofit(instance, RetrofitProvider.provideRetrofit(appModule));
    SearchPresenterInjector.injectHistory(instance, RepositoryFactory.provideRepository(repositoryProvider));
    return instance;
  }

  /**
   * Two values go in: an image loader built by getImageLoader, and the navigator from
   * navigatorHolder through a setter named setUserPresenter. The fragment gets no event bus and no
   * Retrofit.
   */
  private LoginFragment populateLoginFragment(LoginFragment instance) {
    LoginFragmentInjector.setImageLoader(instance, getImageLoader());
    LoginFragmentInjector.setUserPresenter(instance, NavigatorFactory.provideNavigator(navigatorHolder));
    return instance;
  }

  /**
   * injectUserStorage receives the prefs store from prefsStoreHolder. The same store reaches the
   * squad list, vote, builder and settings code as a session or user session.
   */
  private LoginPresenter populateLoginPresenter(LoginPresenter instance) {
      BasePresenterInjector.injectEventBus(instance, EventBusFactory.provideEventBus(eventBusModule));
    LoginPresenterInjector.injectRetrofit(instance, RetrofitProvider.provideRetrofit(appModule));
    LoginPresenterInjector.injectUserStorage(instance, PrefsModule.providePrefsStore(prefsStoreHolder));
    return instance;
  }

  /**
   * This is not a presenter, so it gets no event bus. The navigator goes in through setSquadView
   * and the dialog manager through setDialogs.
   */
  private SquadActionHandler populateSquadActionHandler(SquadActionHandler instance) {
      SquadActionHandlerInjector.setSquadView(instance, NavigatorFactory.provideNavigator(navigatorHolder));
    SquadActionHandlerInjector.setDialogs(instance, DialogModule.provideDialogManager(dialogHolder));
    return instance;
  }

  /**
   * Wired through AdManagerWiring rather than BasePresenterInjector. The event bus becomes its
   * dispatcher and the repository its settings. AdManager is the only ad type here that receives
   * the event bus.
   */
  private AdManager populateAdManager(AdManager instance) {
      AdManagerWiring.setDispatcher(instance, EventBusFactory.provideEventBus(eventBusModule));
    AdManagerWiring.setSettings(instance, RepositoryFactory.provideRepository(repositoryProvider));
    return instance;
  }

  /**
   * app.squads.SquadListPresenter gets the event bus, Retrofit, and the prefs store through
   * setSession.
   */
  private SquadListPresenter populateSquadListPresenter(SquadListPresenter instance) {
      BasePresenterInjector.injectEventBus(instance, EventBusFactory.provideEventBus(
        eventBusModule));
    SquadListPresenterInjector.setRetrofit(instance, RetrofitProvider.provideRetrofit(appModule));
    SquadListPresenterInjector.setSession(instance, PrefsModule.providePrefsStore(prefsStoreHolder));
    return instance;
  }

  /**
   * AppRepository is the injection target here, not a value drawn from repositoryProvider. It gets
   * Retrofit, the prefs store as server config, the dialog manager and the event bus. The bus is
   * set last, after the three other setters.
   */
  private AppRepository populateAppRepository(AppRepository instance) {
    RepositoryInjector.setRetrofit(instance, RetrofitProvider.provideRetrofit(appModule));
    RepositoryInjector.setServerConfig(instance, PrefsModule.providePrefsStore(prefsStoreHolder));
    RepositoryInjector.setDialogs(instance, DialogModule.provideDialogManager(dialogHolder));
    RepositoryInjector.setEvents(instance, EventBusFactory.provideEventBus(eventBusModule));
    return instance;
  }

  /**
   * Three setters: the image loader, the repository, and the navigator under
   * injectScreenNavigator.
   */
  private PlayerDetailsFragment populatePlayerDetailsFragment(PlayerDetailsFragment instance) {
      PlayerDetailsFragmentSetters.injectImageLoader(instance, getImageLoader());
    PlayerDetailsFragmentSetters.injectAppRepository(instance, RepositoryFactory.provideRepository(repositoryProvider));
    PlayerDetailsFragmentSetters.injectScreenNavigator(instance, NavigatorFactory.provideNavigator(navigatorHolder));
    return instance;
  }

  /**
   * setSquadPresenter is handed the image loader from getImageLoader. The dialog manager follows
   * through setDialogView and the prefs store through setUserSession.
   */
  private BuilderFragment populateBuilderFragment(BuilderFragment instance) {
      BuilderFragmentInjector.setSquadPresenter(instance, getImageLoader());
    BuilderFragmentInjector.setDialogView(instance, DialogModule.provideDialogManager(dialogHolder));
    BuilderFragmentInjector.setUserSession(instance, PrefsModule.providePrefsStore(prefsStoreHolder));
    return instance;
  }

  /**
   * After the event bus, three values go in through SimilarPlayersPresenterInjector: Retrofit, the
   * dialog manager and the prefs store. The repository from repositoryProvider is not among them.
   */
  private SimilarPlayersPresenter populateSimilarPlayersPresenter(
      SimilarPlayersPresenter instance) {

    BasePresenterInjector.injectEventBus(instance, EventBusFactory.provideEventBus(
        eventBusModule));
    SimilarPlayersPresenterInjector.injectRetrofit(instance, RetrofitProvider.provideRetrofit(appModule));
    SimilarPlayersPresenterInjector.injectDialogs(instance, DialogModule.provideDialogManager(dialogHolder));
    SimilarPlayersPresenterInjector.injectPrefs(instance, PrefsModule.providePrefsStore(prefsStoreHolder));
    return instance;
  }

  /**
   * injectListener takes the navigator and injectSquadRepo takes the prefs store, after the event
   * bus and Retrofit.
   */
  private SquadPresenter populateSquadPresenter(SquadPresenter instance) {
      BasePresenterInjector.injectEventBus(instance, EventBusFactory.provideEventBus(eventBusModule));
    SquadPresenterInjector.injectRetrofit(instance, RetrofitProvider.provideRetrofit(appModule));
    SquadPresenterInjector.injectListener(instance, NavigatorFactory.provideNavigator(navigatorHolder));
    SquadPresenterInjector.injectSquadRepo(instance, PrefsModule.providePrefsStore(prefsStoreHolder));
    return instance;
  }

  /**
   * Receives four values: an image loader, the navigator, the repository through
   * setFavoritesManager, and the event bus through setEventBus. This view holder takes the event
   * bus directly rather than through BasePresenterInjector.
   */
  private PlayerMainInfoItemViewHolder populatePlayerMainInfoItemViewHolder(
      PlayerMainInfoItemViewHolder instance) {
    PlayerMainInfoItemFieldSetter.setImageLoader(instance, getImageLoader());
    PlayerMainInfoItemFieldSetter.setNavigator(instance, NavigatorFactory.provideNavigator(navigatorHolder));
    PlayerMainInfoItemFieldSetter.setFavoritesManager(instance, RepositoryFactory.provideRepository(repositoryProvider));
    PlayerMainInfoItemFieldSetter.setEventBus(instance, EventBusFactory.provideEventBus(eventBusModule));
    return instance;
  }

  /**
   * setFifaVersionSource receives the repository from repositoryProvider, and setDialogController
   * the dialog manager.
   */
  private CalculatorFragment populateCalculatorFragment(CalculatorFragment instance) {
    CalculatorFragmentAccessor.setImageLoader(instance, getImageLoader());
    CalculatorFragmentAccessor.setFifaVersionSource(instance, RepositoryFactory.provideRepository(repositoryProvider));
    CalculatorFragmentAccessor.setDialogController(instance, DialogModule.provideDialogManager(dialogHolder));
    return instance;
  }

  /**
   * Retrofit goes in through ApiRetrofitInjector, after the event bus. Nothing else is set.
   */
  private ApiRequestPresenter populateApiRequestPresenter(ApiRequestPresenter instance) {
      BasePresenterInjector.injectEventBus(instance, EventBusFactory.provideEventBus(eventBusModule));
    ApiRetrofitInjector.injectRetrofit(instance, RetrofitProvider.provideRetrofit(appModule));
    return instance;
  }

  /**
   * setUserManager gets the prefs store, setTracker the dialog manager and setSettings the
   * repository, all after the image loader.
   */
  private CommentItemViewHolder populateCommentItemViewHolder(CommentItemViewHolder instance) {
    CommentItemViewHolderSetters.setImageLoader(instance, getImageLoader());
    CommentItemViewHolderSetters.setUserManager(instance, PrefsModule.providePrefsStore(prefsStoreHolder));
    CommentItemViewHolderSetters.setTracker(instance, DialogModule.provideDialogManager(dialogHolder));
    CommentItemViewHolderSetters.setSettings(instance, RepositoryFactory.provideRepository(repositoryProvider));
    return instance;
  }

  /**
   * PresenterBinder supplies Retrofit and, through bindFilterState, the repository from
   * repositoryProvider.
   */
  private PlayerListPresenter populatePlayerListPresenter(PlayerListPresenter instance) {
      BasePresenterInjector.injectEventBus(instance, EventBusFactory.provideEventBus(
        eventBusModule));
    PresenterBinder.bindRetrofit(instance, RetrofitProvider.provideRetrofit(appModule));
    PresenterBinder.bindFilterState(instance, RepositoryFactory.provideRepository(repositoryProvider));
    return instance;
  }

  /**
   * injectRepository here receives the dialog manager, not the repository from repositoryProvider.
   * injectSession receives the prefs store.
   */
  private VotePresenter populateVotePresenter(VotePresenter instance) {
      BasePresenterInjector.injectEventBus(instance, EventBusFactory.provideEventBus(eventBusModule));
    VotePresenterInjector.injectRetrofit(instance, RetrofitProvider.provideRetrofit(appModule));
    VotePresenterInjector.injectSession(instance, PrefsModule.providePrefsStore(prefsStoreHolder));
    VotePresenterInjector.injectRepository(instance, DialogModule.provideDialogManager(dialogHolder));
    return instance;
  }

  /**
   * Uses PresenterInjector, a different class from the PresenterBinder used by
   * populatePlayerListPresenter. The values are the same kinds: Retrofit and the repository.
   */
  private ItemListPresenter populateItemListPresenter(ItemListPresenter instance) {
      BasePresenterInjector.injectEventBus(instance, EventBusFactory.provideEventBus(eventBusModule));
    PresenterInjector.injectRetrofit(instance, RetrofitProvider.provideRetrofit(appModule));
    PresenterInjector.injectSettings(instance, RepositoryFactory.provideRepository(repositoryProvider));
    return instance;
  }

  /**
   * Gets an image loader, the navigator and, through setAppSettings, the repository.
   * ComparePlayerCard, below, receives only the first two.
   */
  private CommonPlayerCard populateCommonPlayerCard(CommonPlayerCard instance) {
    PlayerCardInjector.setImageLoader(instance, getImageLoader());
    PlayerCardInjector.setNavigator(instance, NavigatorFactory.provideNavigator(navigatorHolder));
    PlayerCardInjector.setAppSettings(instance, RepositoryFactory.provideRepository(repositoryProvider));
    return instance;
  }

  /**
   * injectPresenter is given the navigator from navigatorHolder.
   */
  private PremiumFragment populatePremiumFragment(PremiumFragment instance) {
      PremiumFragmentInjector.injectImageLoader(instance, getImageLoader());
    PremiumFragmentInjector.injectPresenter(instance, NavigatorFactory.provideNavigator(navigatorHolder));
    return instance;
  }

  /**
   * After the event bus, SavedFiltersBinder sets the repository and then the dialog manager.
   */
  private SavedFiltersPresenter populateSavedFiltersPresenter(SavedFiltersPresenter instance) {
      BasePresenterInjector.injectEventBus(instance, EventBusFactory.provideEventBus(eventBusModule));
    SavedFiltersBinder.setRepository(instance, RepositoryFactory.provideRepository(repositoryProvider));
    SavedFiltersBinder.setDialogs(instance, DialogModule.provideDialogManager(dialogHolder));
    return instance;
  }

  /**
   * The only type-specific value is the repository, passed through injectDataSource.
   */
  private ItemsPresenter populateItemsPresenter(ItemsPresenter instance) {
      BasePresenterInjector.injectEventBus(instance, EventBusFactory.provideEventBus(eventBusModule));
    ItemsPresenterInjector.injectDataSource(instance, RepositoryFactory.provideRepository(repositoryProvider));
    return instance;
  }

  /**
   * injectAdapter receives the image loader, and injectPresenter the dialog manager.
   */
  private CommunitySquadsFragment populateCommunitySquadsFragment(
      CommunitySquadsFragment instance) {

    CommunitySquadsFragmentInjector.injectAdapter(instance, getImageLoader());
    CommunitySquadsFragmentInjector.injectPresenter(instance, DialogModule.provideDialogManager(dialogHolder));
    return instance;
  }

  /**
   * This presenter does receive the event bus, but it is set last and through
   * PlayerSelectPresenterInjector rather than BasePresenterInjector. The repository and navigator
   * are set before it.
   */
  private PlayerSelectPresenter populatePlayerSelectPresenter(PlayerSelectPresenter instance) {
      PlayerSelectPresenterInjector.injectDataManager(instance, RepositoryFactory.provideRepository(repositoryProvider));
    PlayerSelectPresenterInjector.injectScreenNavigator(instance, NavigatorFactory.provideNavigator(navigatorHolder));
    PlayerSelectPresenterInjector.injectEventBus(instance, EventBusFactory.provideEventBus(eventBusModule));
    return instance;
  }

  /**
   * The fully qualified search2.SearchPresenterInjector is needed because the simple name
   * SearchPresenterInjector is imported from package search.
   */
  private search2.SearchPresenter populatePlayerSearchPresenter(search2.SearchPresenter instance) {
      BasePresenterInjector.injectEventBus(instance, EventBusFactory.provideEventBus(eventBusModule));
    search2.SearchPresenterInjector.injectRetrofit(instance, RetrofitProvider.provideRetrofit(appModule));
    search2.SearchPresenterInjector.injectDataManager(instance, RepositoryFactory.provideRepository(repositoryProvider));
    return instance;
  }

  /**
   * Gets only the event bus and Retrofit.
   */
  private app.squads2.SquadListPresenter populateSquadListPresenterAlt(
      app.squads2.SquadListPresenter instance) {

    // This is the app.squads2.SquadListPresenter variant. Its Retrofit goes through
    // app.squads2.SquadListPresenterInjector.
    BasePresenterInjector.injectEventBus(instance, EventBusFactory.provideEventBus(
        eventBusModule));
    app.squads2.SquadListPresenterInjector.injectRetrofit(instance, RetrofitProvider.provideRetrofit(appModule));
    return instance;
  }

  /**
   * Five values from five modules: the event bus through setCurrencyPresenter, the navigator
   * through setLanguagePresenter, the dialog manager, the prefs store, and finally Retrofit.
   */
  private SettingsFragment populateSettingsFragment(SettingsFragment instance) {
      SettingsFragmentInjector.setCurrencyPresenter(instance, EventBusFactory.provideEventBus(eventBusModule));
    SettingsFragmentInjector.setLanguagePresenter(instance, NavigatorFactory.provideNavigator(navigatorHolder));
    SettingsFragmentInjector.setDialogView(instance, DialogModule.provideDialogManager(dialogHolder));
    SettingsFragmentInjector.setUserSession(instance, PrefsModule.providePrefsStore(prefsStoreHolder));
    SettingsFragmentInjector.setRetrofit(instance, RetrofitProvider.provideRetrofit(appModule));
    return instance;
  }

  /**
   * Receives an image loader and the navigator, but not the repository that CommonPlayerCard also
   * gets.
   */
  private ComparePlayerCard populateComparePlayerCard(ComparePlayerCard instance) {
      ComparePlayerCardSetters.setImageLoader(instance, getImageLoader());
    ComparePlayerCardSetters.setNavigator(instance, NavigatorFactory.provideNavigator(navigatorHolder));
    return instance;
  }

  /**
   * setFragment receives the navigator from navigatorHolder, after the event bus and Retrofit.
   */
  private PlayerPresenter populatePlayerPresenter(PlayerPresenter instance) {
      BasePresenterInjector.injectEventBus(instance, EventBusFactory.provideEventBus(eventBusModule));
    PlayerPresenterInjector.setRetrofit(instance, RetrofitProvider.provideRetrofit(appModule));
    PlayerPresenterInjector.setFragment(instance, NavigatorFactory.provideNavigator(navigatorHolder));
    return instance;
  }

  /**
   * bindSearchHandler is given the dialog manager, after the event bus.
   */
  private EmojiPresenter populateEmojiPresenter(EmojiPresenter instance) {
      BasePresenterInjector.injectEventBus(instance, EventBusFactory.provideEventBus(eventBusModule));
    EmojiPresenterBinder.bindSearchHandler(instance, DialogModule.provideDialogManager(dialogHolder));
    return instance;
  }

  /**
   * setVersionRepository receives the repository from repositoryProvider, after the image loader.
   */
  private FavoritePlayerViewHolder populateFavoritePlayerViewHolder(
      FavoritePlayerViewHolder instance) {

    FavoritePlayerViewHolderInjector.setImageLoader(instance, getImageLoader());
    FavoritePlayerViewHolderInjector.setVersionRepository(instance, RepositoryFactory.provideRepository(repositoryProvider));
    return instance;
  }

  /**
   * setAdConfig receives the repository from repositoryProvider.
   */
  private TeamInfoFragment populateTeamInfoFragment(TeamInfoFragment instance) {
      TeamInfoFragmentInjector.setImageLoader(instance, getImageLoader());
    TeamInfoFragmentInjector.setAdConfig(instance, RepositoryFactory.provideRepository(repositoryProvider));
    return instance;
  }

  /**
   * injectPresenter receives the image loader and injectRouter the repository.
   */
  private TeamMainFragment populateTeamMainFragment(TeamMainFragment instance) {
      TeamMainFragmentInjector.injectPresenter(instance, getImageLoader());
    TeamMainFragmentInjector.injectRouter(instance, RepositoryFactory.provideRepository(repositoryProvider));
    return instance;
  }

  /**
   * The only type-specific value is the repository, set after the event bus.
   */
  private FavoritesPresenter populateFavoritesPresenter(FavoritesPresenter instance) {
      BasePresenterInjector.injectEventBus(instance, EventBusFactory.provideEventBus(eventBusModule));
    FavoritesPresenterInjector.injectRepository(instance, RepositoryFactory.provideRepository(repositoryProvider));
    return instance;
  }

  /**
   * injectDialogHelper gets the dialog manager and injectFavoritesPresenter the repository. There
   * is no event bus or image loader.
   */
  private FilterFragment populateFilterFragment(FilterFragment instance) {
      FilterFragmentInjector.injectDialogHelper(instance, DialogModule.provideDialogManager(dialogHolder));
    FilterFragmentInjector.injectFavoritesPresenter(instance, RepositoryFactory.provideRepository(repositoryProvider));
    return instance;
  }

  /**
   * After the event bus, Retrofit and then the repository through setSettings.
   */
  private TeamsListPresenter populateTeamsListPresenter(TeamsListPresenter instance) {
      BasePresenterInjector.injectEventBus(instance, EventBusFactory.provideEventBus(eventBusModule));
    TeamsListPresenterInjector.setRetrofit(instance, RetrofitProvider.provideRetrofit(appModule));
    TeamsListPresenterInjector.setSettings(instance, RepositoryFactory.provideRepository(repositoryProvider));
    return instance;
  }

  /**
   * Draws on all eight modules. The image loader alone brings in imageLoaderProvider,
   * contextHolder and appModule; the others are the dialog manager, the repository, the prefs
   * store, the event bus through injectListController, and the navigator through
   * injectContentPresenter.
   */
  private GlobalActivity populateGlobalActivity(GlobalActivity instance) {
      GlobalActivityInjector.injectDialogs(instance, DialogModule.provideDialogManager(dialogHolder));
    GlobalActivityInjector.injectImageLoader(instance, getImageLoader());
    GlobalActivityInjector.injectDataManager(instance, RepositoryFactory.provideRepository(repositoryProvider));
    GlobalActivityInjector.injectPreferences(instance, PrefsModule.providePrefsStore(prefsStoreHolder));
    GlobalActivityInjector.injectListController(instance, EventBusFactory.provideEventBus(eventBusModule));
    GlobalActivityInjector.injectContentPresenter(instance, NavigatorFactory.provideNavigator(navigatorHolder));
    return instance;
  }

  /**
   * After the event bus come Retrofit, the prefs store and the navigator, each through
   * GlobalPresenterInjector.
   */
  private GlobalPresenter populateGlobalPresenter(GlobalPresenter instance) {
    BasePresenterInjector.injectEventBus(instance, EventBusFactory.provideEventBus(eventBusModule));
    GlobalPresenterInjector.injectRetrofit(instance, RetrofitProvider.provideRetrofit(appModule));
    GlobalPresenterInjector.injectPrefs(instance, PrefsModule.providePrefsStore(prefsStoreHolder));
    GlobalPresenterInjector.injectNavigator(instance, NavigatorFactory.provideNavigator(navigatorHolder));

    return instance;
  }

  /**
   * Sets the event bus and then Retrofit.
   */
  private HomeFragment2 populateHomePresenter(HomeFragment2 instance) {
      BasePresenterInjector.injectEventBus(instance, EventBusFactory.provideEventBus(eventBusModule));
    HomeFragment2Injector.injectRetrofit(instance, RetrofitProvider.provideRetrofit(appModule));
    return instance;
  }

  /**
   * The three Irl view holders each take only an image loader. Each injection of one of them
   * therefore triggers exactly one getImageLoader call.
   */
  private IrlEuroViewHolder populateIrlEuroViewHolder(IrlEuroViewHolder instance) {
      IrlEuroViewHolderInjector.injectImageLoader(instance, getImageLoader());
    return instance;
  }

  private IrlStandingDetailsViewHolder populateIrlStandingDetailsViewHolder(
      IrlStandingDetailsViewHolder instance) {

    IrlStandingDetailsViewHolderInjector.injectImageLoader(instance, getImageLoader());
    return instance;
  }

  private IrlUpcomingDetailsViewHolder populateIrlUpcomingDetailsViewHolder(
      IrlUpcomingDetailsViewHolder instance) {

    IrlUpcomingDetailsViewHolderInjector.injectImageLoader(instance, getImageLoader());
    return instance;
  }

  /**
   * setPresenter receives the image loader from getImageLoader. TableTeamViewHolder,
   * TeamViewHolder and TeamsFragment below use the same arrangement.
   */
  private LeagueViewHolder populateLeagueViewHolder(LeagueViewHolder instance) {
      LeagueViewHolderInjector.setPresenter(instance, getImageLoader());
    return instance;
  }

  /**
   * setPresenter is given the image loader, the only value this fragment receives.
   */
  private LeaguesFragment populateLeaguesFragment(LeaguesFragment instance) {
      LeaguesFragmentInjector.setPresenter(instance, getImageLoader());
    return instance;
  }

  /**
   * injectPresenter receives the navigator from navigatorHolder.
   */
  private SearchObserver populateSearchObserver(SearchObserver instance) {
      SearchObserverInjector.injectPresenter(instance, NavigatorFactory.provideNavigator(navigatorHolder));
    return instance;
  }

  private MySquadsFragment populateMySquadsFragment(MySquadsFragment instance) {
      MySquadsFragmentInjector.setImageLoader(instance, getImageLoader());
    return instance;
  }

  /**
   * injectSession gets the repository from repositoryProvider, the only value this type receives
   * here.
   */
  private ScreenNavigator populateScreenNavigator(ScreenNavigator instance) {
      NavigatorInjector.injectSession(instance, RepositoryFactory.provideRepository(repositoryProvider));
    return instance;
  }

  /**
   * The ad types other than AdManager take only the repository. AdBannerManager, AdsItemViewHolder
   * and InterstitialManager each receive it through their own setter class.
   */
  private AdBannerManager populateAdBannerManager(AdBannerManager instance) {
      AdBannerSettingsSetter.setSettings(instance, RepositoryFactory.provideRepository(repositoryProvider));
    return instance;
  }

  private AdsItemViewHolder populateAdsItemViewHolder(AdsItemViewHolder instance) {
      AdsHolderSetters.setAdsConfig(instance, RepositoryFactory.provideRepository(repositoryProvider));
    return instance;
  }

  private MySquadsViewHolder populateMySquadsViewHolder(MySquadsViewHolder instance) {
      MySquadsViewHolderInjector.setImageLoader(instance, getImageLoader());
    return instance;
  }

  /**
   * setAdLoader is given the event bus, the only value App receives.
   */
  private App populateApp(App instance) {
      AppSetters.setAdLoader(instance, EventBusFactory.provideEventBus(eventBusModule));
    return instance;
  }

  private PlayerCommentsHeaderItemViewHolder populatePlayerCommentsHeaderItemViewHolder(
      PlayerCommentsHeaderItemViewHolder instance) {

    // setMediaPicker receives the prefs store from prefsStoreHolder.
    PlayerCommentsHeaderSetters.setMediaPicker(instance, PrefsModule.providePrefsStore(prefsStoreHolder));
    return instance;
  }

  /**
   * Also reached for any object passed under the declared type BasePresenter, whatever its runtime
   * class.
   */
  private BasePresenter populateBasePresenter(BasePresenter instance) {
      BasePresenterInjector.injectEventBus(instance, EventBusFactory.provideEventBus(eventBusModule));
    return instance;
  }

  private PlayerViewHolder populatePlayerViewHolder(PlayerViewHolder instance) {
      PlayerViewHolderBinder.setImageLoader(instance, getImageLoader());
    return instance;
  }

  private PlayersFragment populatePlayersFragment(PlayersFragment instance) {
      PlayersFragmentInjector.setImageLoader(instance, getImageLoader());
    return instance;
  }

  /**
   * Unlike VotePresenter, this presenter gets no event bus. Its only value is the dialog manager,
   * passed through injectRepository.
   */
  private CommentVotePresenter populateCommentVotePresenter(CommentVotePresenter instance) {
    CommentVotePresenterInjector.injectRepository(instance, DialogModule.provideDialogManager(dialogHolder));
    return instance;
  }

  /**
   * bindAdapter is given the navigator from navigatorHolder.
   */
  private PlayerSubscriber populatePlayerSubscriber(PlayerSubscriber instance) {
      PlayerSubscriberBinder.bindAdapter(instance, NavigatorFactory.provideNavigator(navigatorHolder));
    return instance;
  }

  private CommonPlayerStatWithImage populateCommonPlayerStatWithImage(
      CommonPlayerStatWithImage instance) {

    // setImageListener receives the image loader from getImageLoader.
    PlayerStatImageHelper.setImageListener(instance, getImageLoader());
    return instance;
  }

  /**
   * injectPresenter receives the navigator, the only value this fragment gets.
   */
  private ReplaysFragment populateReplaysFragment(ReplaysFragment instance) {
      ReplaysFragmentInjector.injectPresenter(instance, NavigatorFactory.provideNavigator(navigatorHolder));
    return instance;
  }

  /**
   * CommonRpp and CommonSquad, below, each take only an image loader, through their own Access
   * classes.
   */
  private CommonRpp populateCommonRpp(CommonRpp instance) {
      CommonRppAccess.injectImageLoader(instance, getImageLoader());
    return instance;
  }

  private CommonSquad populateCommonSquad(CommonSquad instance) {
      CommonSquadAccess.injectImageLoader(instance, getImageLoader());
    return instance;
  }

  /**
   * injectView is given the navigator from navigatorHolder.
   */
  private SquadSubscriber populateSquadSubscriber(SquadSubscriber instance) {
      SquadSubscriberInjector.injectView(instance, NavigatorFactory.provideNavigator(navigatorHolder));
    return instance;
  }

  private SearchViewHolder populateSearchViewHolder(SearchViewHolder instance) {
      SearchViewHolderInjector.setImageLoader(instance, getImageLoader());
    return instance;
  }

  private CommunitySquadsViewHolder populateCommunitySquadsViewHolder(
      CommunitySquadsViewHolder instance) {

    // setHolderModel receives the image loader, the only value this view holder gets.
    CommunitySquadsHolderInjector.setHolderModel(instance, getImageLoader());
    return instance;
  }

  private CompareFragment populateCompareFragment(CompareFragment instance) {
      // injectPresenter receives the image loader from getImageLoader.
      CompareFragmentInjector.injectPresenter(instance, getImageLoader());
    return instance;
  }

  /**
   * SimilarPlayerListener, PlayerListener and PlayerClickListener each receive only the navigator,
   * through their own injector classes.
   */
  private SimilarPlayerListener populateSimilarPlayerListener(SimilarPlayerListener instance) {
      SimilarPlayerListenerInjector.injectNavigator(instance, NavigatorFactory.provideNavigator(navigatorHolder));
    return instance;
  }

  /**
   * Only an image loader, set through SimilarPlayerFieldSetter.
   */
  private SimilarPlayerViewHolder populateSimilarPlayerViewHolder(SimilarPlayerViewHolder instance) {
      SimilarPlayerFieldSetter.setImageLoader(instance, getImageLoader());
    return instance;
  }

  private TableTeamViewHolder populateTableTeamViewHolder(TableTeamViewHolder instance) {
      TableTeamViewHolderBinder.setPresenter(instance, getImageLoader());
    return instance;
  }

  /**
   * Only an image loader, even though the matching presenter, TeamDetailsPresenter, receives
   * Retrofit and the repository.
   */
  private TeamDetailsFragment populateTeamDetailsFragment(TeamDetailsFragment instance) {
      TeamDetailsFragmentInjector.setImageLoader(instance, getImageLoader());
    return instance;
  }

  private PlayerListener populatePlayerListener(PlayerListener instance) {
      PlayerListenerInjector.injectNavigator(instance, NavigatorFactory.provideNavigator(navigatorHolder));
    return instance;
  }

  private FavoritesPlayersFragment populateFavoritesPlayersFragment(
      FavoritesPlayersFragment instance) {

    FavoritesPlayersFragmentInjector.setImageLoader(instance, getImageLoader());
    return instance;
  }

  private TeamPlayerViewHolder populateTeamPlayerViewHolder(TeamPlayerViewHolder instance) {
    TeamPlayerViewHolderInjector.injectImageLoader(instance, getImageLoader());
    return instance;
  }

  /**
   * After the event bus, Retrofit and then the repository through TeamDetailsPresenterInjector.
   */
  private TeamDetailsPresenter populateTeamDetailsPresenter(TeamDetailsPresenter instance) {
    BasePresenterInjector.injectEventBus(instance, EventBusFactory.provideEventBus(eventBusModule));
    TeamDetailsPresenterInjector.injectRetrofit(instance, RetrofitProvider.provideRetrofit(appModule));
    TeamDetailsPresenterInjector.injectRepository(instance, RepositoryFactory.provideRepository(repositoryProvider));
    return instance;
  }

  /**
   * The FilterChooser view holders for club, league and nation each receive only an image loader.
   */
  private FilterChooserClubItemViewHolder populateFilterChooserClubItemViewHolder(
      FilterChooserClubItemViewHolder instance) {

    FilterChooserClubItemViewHolderBinder.setImageLoader(instance, getImageLoader());
    return instance;
  }

  private PlayerClickListener populatePlayerClickListener(PlayerClickListener instance) {
      PlayerClickListenerInjector.injectNavigator(instance, NavigatorFactory.provideNavigator(navigatorHolder));
    return instance;
  }

  private FilterChooserLeagueItemViewHolder populateFilterChooserLeagueItemViewHolder(
      FilterChooserLeagueItemViewHolder instance) {

    FilterChooserLeagueItemInjector.setImageLoader(instance, getImageLoader());
    return instance;
  }

  private TeamViewHolder populateTeamViewHolder(TeamViewHolder instance) {
      TeamViewHolderBinder.setPresenter(instance, getImageLoader());
    return instance;
  }

  private FilterChooserNationItemViewHolder populateFilterChooserNationItemViewHolder(
      FilterChooserNationItemViewHolder instance) {

    FilterChooserNationItemInjector.setImageLoader(instance, getImageLoader());
    return instance;
  }

  private TeamsFragment populateTeamsFragment(TeamsFragment instance) {
      TeamsFragmentBinder.setPresenter(instance, getImageLoader());
    return instance;
  }

  private FilterExcludeItemViewHolder populateFilterExcludeItemViewHolder(
      FilterExcludeItemViewHolder instance) {

    // bindPickerLauncher is given the dialog manager, the only value this view holder receives.
    FilterExcludeItemHolderSetter.bindPickerLauncher(instance, DialogModule.provideDialogManager(dialogHolder));
    return instance;
  }

  private app.search.SearchPresenter populateTeamsSearchPresenter(app.search.SearchPresenter instance) {
      // injectRepository here receives the navigator from navigatorHolder, not the repository from
      // repositoryProvider.
      app.search.SearchPresenterInjector.injectRepository(instance, NavigatorFactory.provideNavigator(navigatorHolder));
    return instance;
  }

  private BoolHolder populateBoolHolder(BoolHolder instance) {
      // Of all the populate methods, this is the only one that uses BooleanProvider. The flag is taken
      // from appModule, which defaults to a new ApiClientFactory in build.
      BoolHolderInjector.setFlag(instance, BooleanProvider.provideInitFlag(appModule));
    return instance;
  }

  private HomeFragment populateHomeFragment(HomeFragment instance) {
      HomeFragmentInjector.injectImageLoader(instance, getImageLoader());
    return instance;
  }

  private HomePagerAdapter populateHomePagerAdapter(HomePagerAdapter instance) {
      // The only populate method that reads contextHolder directly. The context is handed over on
      // its own, with no image loader built around it.
      HomePagerAdapterInjector.injectContext(instance, ContextProvider.provideContext(contextHolder));
    return instance;
  }

  private ImageScrollerItemViewHolder populateImageScrollerItemViewHolder(
      ImageScrollerItemViewHolder instance) {

    // injectPresenter receives the image loader from getImageLoader.
    ImageScrollerPresenterInjector.injectPresenter(instance, getImageLoader());
    return instance;
  }

  /**
   * The only value is the repository, through InterstitialManagerWiring.
   */
  private InterstitialManager populateInterstitialManager(InterstitialManager instance) {
      InterstitialManagerWiring.setSettings(instance, RepositoryFactory.provideRepository(repositoryProvider));
    return instance;
  }

  /**
   * Combines three sources: imageLoaderProvider, the context from contextHolder, and the OkHttp
   * client derived from appModule. Nothing here caches the result. Every populate method that
   * needs an image loader calls this again, so whether two views share one loader is decided by
   * ImageLoaderFactory and OkHttpClientProvider. Being public, this is also reachable outside the
   * populate methods.
   */
  public ImageLoader getImageLoader() {
    return ImageLoaderFactory.provideImageLoader(imageLoaderProvider, ContextProvider.provideContext(contextHolder), OkHttpClientProvider.provideHttpClient(appModule));
  }

  /**
   * Collects modules until build is called. Only contextHolder has a setter, so the other seven
   * fields are always null when build starts, and build always fills them with new instances.
   */
  public static final class Builder {
    private ApiClientFactory appModule;
    private ContextHolder contextHolder;
    private ImageLoaderProvider imageLoaderProvider;
    private DialogHolder dialogHolder;
    private RepositoryProvider repositoryProvider;
    private PrefsStoreHolder prefsStoreHolder;
    private EventBusModule eventBusModule;
    private NavigatorHolder navigatorHolder;

    private Builder() {
    }

    /**
     * build writes its defaults back into the Builder's fields. A second build on the same Builder
     * therefore finds them non-null, and the second component shares every module object with the
     * first. For example, two calls return two ComponentInjectorImpl objects that use the same
     * EventBusModule.
     */
    public ComponentInjector build() {
      if (appModule == null) {
        // This default runs before the contextHolder check. If the check then fails, this Builder
        // still keeps the new ApiClientFactory, and a later build reuses it.
        this.appModule = new ApiClientFactory();
      }
      // The context holder has no default and must be supplied
      Preconditions.checkBuilderRequirement(contextHolder, ContextHolder.class);
      // Reached only once contextHolder has passed the check, so the remaining defaults are never
      // created for a build that fails.
      if (imageLoaderProvider == null) {
        this.imageLoaderProvider = new ImageLoaderProvider();
      }
      if (dialogHolder == null) {
        this.dialogHolder = new DialogHolder();
      }
      if (repositoryProvider == null) {
        this.repositoryProvider = new RepositoryProvider();
      }
      if (prefsStoreHolder == null) {
        this.prefsStoreHolder = new PrefsStoreHolder();
      }
      if (eventBusModule == null) {
        this.eventBusModule = new EventBusModule();
      }
      if (navigatorHolder == null) {
        this.navigatorHolder = new NavigatorHolder();
      }
      // Arguments follow the constructor's parameter order, which differs from the order of the
      // field declarations.
      return new ComponentInjectorImpl(appModule, contextHolder, imageLoaderProvider, dialogHolder, repositoryProvider, prefsStoreHolder, eventBusModule, navigatorHolder);
    }

    /**
     * Rejects null at once through Preconditions.checkNotNull, so a missing holder fails at this
     * call rather than later in build. Calling it again replaces the earlier holder. Returns this
     * so the call can be chained before build.
     */
    public Builder contextHolder(ContextHolder contextHolder) {
      this.contextHolder = Preconditions.checkNotNull(contextHolder);
      return this;
    }
  }
}
