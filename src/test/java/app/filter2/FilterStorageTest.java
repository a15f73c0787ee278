/*
 * Writes filter sets through AppRepository and reads them back through new repository and store
 * instances, which stand for an app restart. everyKind is called twice, so stored filters are
 * compared with fresh objects and not the same instances. assertSameFilters then checks class,
 * query key and value pairwise in list order. Robolectric gives each test a fresh application, so
 * each starts with empty storage.
 */
package app.filter2;

import static org.junit.Assert.assertEquals;

import com.syrovik.app.model.FilterClubModel;
import com.syrovik.app.model.FilterLeagueModel;
import com.syrovik.app.model.FilterNationModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.api.model.Player;
import app.api.model.SortOption;
import app.prefs.AppRepository;
import app.prefs.PrefsStore;
import com.syrovik.app.AppStart;

/**
 * The saved filter sets and the recent sets survive a restart with every filter kind they hold:
 * each comes back as the same kind with the same query key and value.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.WebApiApp.class)
public class FilterStorageTest {

    private static List<FilterItem> everyKind() {
        // One filter of each kind, in a fixed order that the index checks below depend on.
        // GroupNameFilter is given a null second value, so storage must keep a null.
        return Arrays.asList(
                new AwrFilter("High"), new DefensiveWorkRateFilter("Low"),
                new TeamFilter(new FilterClubModel("241", "Club A")),
                new FootFilter("Left"), new LeagueFilter(new FilterLeagueModel("53", "League A")),
                new NationFilter(new FilterNationModel("45", "Nation A")), new PositionFilter("ST,CF"),
                new RatingRangeFilter("80", "90"), new SortFilter("potential", "POT"),
                new RatioFilter("Finishing", "finishing", 70, 99), new BodyTypeFilter("2", "Normal", "Normal"),
                new HeightFilter(170, 190), new WeightFilter(70000, 80000),
                new TraitFilter(Arrays.asList("Flair", "Playmaker")), new MinRppFilter("ST", "80"),
                new RealFaceFilter("1"), new MinSkillsFilter(4), new MinWeakFootFilter(3),
                new IntlReputationFilter(3),
                new ExcludedNationsFilter(Collections.singletonList(new FilterNationModel("14", "Nation B"))),
                new ExcludedLeaguesFilter(Collections.singletonList(new FilterLeagueModel("13", "League B"))),
                new ExcludedClubsFilter(Collections.singletonList(new FilterClubModel("1", "Club B"))),
                new SkillsFilter(5), new WeakFootFilter(4), new PlayerAgeFilter("18", "21"),
                new ContractFilter("2026"), new GroupNameFilter("Age", null), new HairColorFilter("Black", "black"),
                new RetiringFilter("1"),
                new StatColumnsFilter(Collections.singletonList(new SortOption("Finishing", "FIN", "Finishing", true))),
                new ValueRangeFilter("1000000", "5000000"), new WageRangeFilter("1000", "50000"),
                new PlayerPotentialFilter("85", "99"), new PlayerGrowthFilter("5", "20"),
                new NordaVo("1000000", "9000000"), new GenderFilter("woman"),
                new PlayStylesFilter(Arrays.asList("Finesse Shot", "Flair")),
                new PlayStylesPlusFilter(Collections.singletonList("Power Header")),
                new RolesFilter(new Player("poacher", "Poacher", "+", "ST")));
    }

    private static void assertSameFilters(List<FilterItem> expected, List<FilterItem> actual) {
        assertEquals(expected.size(), actual.size());
        for (int i = 0; i < expected.size(); i++) {
            FilterItem want = expected.get(i), got = actual.get(i);
            // The class must match as well as key and value, since several kinds could produce the
            // same query pair.
            assertEquals(want.getClass(), got.getClass());
            assertEquals(want.getType(), got.getType());
            assertEquals(want.getValue(), got.getValue());
        }
    }

    @Test
    public void savedSetKeepsEveryKindAcrossARestart() {
        new AppRepository().addRecentEntry(new FilterGroup("every kind", new ArrayList<>(everyKind())));

        AppRepository restarted = new AppRepository();
        // A new repository must load from storage first, or it has no entries to return.
        restarted.loadFromStorage();
        FilterGroup stored = restarted.getRecentEntries().get(0);
        assertEquals("every kind", stored.getName());
        assertSameFilters(everyKind(), stored.getFilters());
        // Index 13 is the trait filter, whose list is stored as one comma-joined value.
        assertEquals("Flair,Playmaker", stored.getFilters().get(13).getValue());
        // Index 29 is the stat-columns filter, whose column keys must come back as a list and not
        // only as its value.
        assertEquals(Collections.singletonList("Finishing"),
                ((StatColumnsFilter) stored.getFilters().get(29)).getColumnKeys());
    }

    @Test
    public void recentSetsComeBackNewestFirstWithoutRepeats() {
        AppRepository repository = new AppRepository();
        List<FilterItem> first = Collections.<FilterItem>singletonList(new PlayerAgeFilter("18", "21"));
        List<FilterItem> second = Arrays.<FilterItem>asList(new GenderFilter("woman"), new FootFilter("Left"));
        repository.addHistory(new FilterSelection(first));
        repository.addHistory(new FilterSelection(second));
        // The same set applied again moves to the front instead of standing twice.
        repository.addHistory(new FilterSelection(new ArrayList<>(first)));

        // A fresh store reads straight from storage, showing the history was written and not only
        // kept in memory.
        List<FilterSelection> stored = new PrefsStore().getRecentFilters();
        assertEquals(2, stored.size());
        assertSameFilters(first, stored.get(0).getFilters());
        assertSameFilters(second, stored.get(1).getFilters());
    }
}
