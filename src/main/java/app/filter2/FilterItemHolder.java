/*
 * Wraps one FilterItem in a field typed to its concrete class and hands it back as a plain
 * FilterItem. The constructor tests the item's runtime type against each filter class and stores
 * it in the matching field, leaving the other fields null. getActiveFilter then walks the fields
 * in a fixed order and returns the first one that is set. The holder keeps no other state, so what
 * getActiveFilter returns is decided by the item given to the constructor.
 */
package app.filter2;

/**
 * Has one field per filter class and no setter for any of them, so the set of non-null fields is
 * fixed once construction ends.
 */
public class FilterItemHolder {
    /**
     * Although this field is declared first, getActiveFilter checks it late, after hairColorFilter
     * and before statColumnsFilter, so declaration order here says nothing about lookup priority.
     */
    private RetiringFilter retiringFilter;
    private AwrFilter awrFilter;
    private TeamFilter teamFilter;
    private DefensiveWorkRateFilter defensiveWorkRateFilter;
    private FootFilter footFilter;
    private LeagueFilter leagueFilter;
    private NationFilter nationFilter;
    private PositionFilter positionFilter;
    private RatingRangeFilter ratingRangeFilter;
    private SortFilter sortFilter;
    private RatioFilter ratioFilter;
    private BodyTypeFilter bodyTypeFilter;
    private HeightFilter heightFilter;
    private WeightFilter weightFilter;
    private TraitFilter traitFilter;
    private MinRppFilter minRppFilter;
    private RealFaceFilter realFaceFilter;
    private MinSkillsFilter minSkillsFilter;
    private MinWeakFootFilter minWeakFootFilter;
    private IntlReputationFilter intlReputationFilter;
    private ExcludedNationsFilter excludedNationsFilter;
    private ExcludedLeaguesFilter excludedLeaguesFilter;
    private ExcludedClubsFilter excludedClubsFilter;
    private SkillsFilter skillsFilter;
    private WeakFootFilter weakFootFilter;
    private PlayerAgeFilter playerAgeFilter;
    private ContractFilter contractFilter;
    private GroupNameFilter groupNameFilter;
    private HairColorFilter hairColorFilter;
    private StatColumnsFilter statColumnsFilter;
    private ValueRangeFilter valueRangeFilter;
    private WageRangeFilter wageRangeFilter;
    private PlayerPotentialFilter playerPotentialFilter;
    private PlayerGrowthFilter playerGrowthFilter;
    /**
     * Held and tested like the filter fields, after playerGrowthFilter in both the constructor and
     * getActiveFilter.
     */
    private NordaVo nordaVo;
    private GenderFilter genderFilter;
    private PlayStylesFilter playStylesFilter;
    private PlayStylesPlusFilter playStylesPlusFilter;
    private RolesFilter rolesFilter;

    /**
     * A null item passes no instanceof test, so every field stays null and getActiveFilter later
     * returns null; the same happens for any FilterItem class not tested here.
     */
    public FilterItemHolder(FilterItem filterItem) {
        // The first nine checks return as soon as one matches, so an item that is an AwrFilter,
        // TeamFilter and so on through SortFilter fills exactly one field and no later test runs.
        if (filterItem instanceof AwrFilter) {
            this.awrFilter = ((AwrFilter) filterItem);
            return;
        }
        if (filterItem instanceof TeamFilter) {
            this.teamFilter = ((TeamFilter) filterItem);
            return;
        }
        if (filterItem instanceof DefensiveWorkRateFilter) {
            this.defensiveWorkRateFilter = ((DefensiveWorkRateFilter) filterItem);
            return;
        }
        if (filterItem instanceof FootFilter) {
            this.footFilter = ((FootFilter) filterItem);
            return;
        }
        if (filterItem instanceof LeagueFilter) {
            this.leagueFilter = ((LeagueFilter) filterItem);
            return;
        }
        if (filterItem instanceof NationFilter) {
            this.nationFilter = ((NationFilter) filterItem);
            return;
        }
        if (filterItem instanceof PositionFilter) {
            this.positionFilter = ((PositionFilter) filterItem);
            return;
        }
        if (filterItem instanceof RatingRangeFilter) {
            this.ratingRangeFilter = ((RatingRangeFilter) filterItem);
            return;
        }
        if (filterItem instanceof SortFilter) {
            this.sortFilter = ((SortFilter) filterItem);
            return;
        }
        // Only items that are none of the first nine types reach this point. From here on no check
        // returns, so every remaining test runs even after a match. An item that is an instance of
        // several of these classes fills each matching field, and getActiveFilter settles that by
        // returning the one it reaches first.
        if (filterItem instanceof RatioFilter) {
            this.ratioFilter = ((RatioFilter) filterItem);
        }
        if (filterItem instanceof BodyTypeFilter) {
            this.bodyTypeFilter = ((BodyTypeFilter) filterItem);
        }
        if (filterItem instanceof HeightFilter) {
            this.heightFilter = ((HeightFilter) filterItem);
        }
        if (filterItem instanceof WeightFilter) {
            this.weightFilter = ((WeightFilter) filterItem);
        }
        if (filterItem instanceof TraitFilter) {
            this.traitFilter = ((TraitFilter) filterItem);
        }
        if (filterItem instanceof MinRppFilter) {
            this.minRppFilter = ((MinRppFilter) filterItem);
        }
        if (filterItem instanceof RealFaceFilter) {
            this.realFaceFilter = ((RealFaceFilter) filterItem);
        }
        if (filterItem instanceof MinSkillsFilter) {
            this.minSkillsFilter = ((MinSkillsFilter) filterItem);
        }
        if (filterItem instanceof MinWeakFootFilter) {
            this.minWeakFootFilter = ((MinWeakFootFilter) filterItem);
        }
        if (filterItem instanceof IntlReputationFilter) {
            this.intlReputationFilter = ((IntlReputationFilter) filterItem);
        }
        if (filterItem instanceof ExcludedNationsFilter) {
            this.excludedNationsFilter = ((ExcludedNationsFilter) filterItem);
        }
        if (filterItem instanceof ExcludedLeaguesFilter) {
            this.excludedLeaguesFilter = ((ExcludedLeaguesFilter) filterItem);
        }
        if (filterItem instanceof ExcludedClubsFilter) {
            this.excludedClubsFilter = ((ExcludedClubsFilter) filterItem);
        }
        if (filterItem instanceof SkillsFilter) {
            this.skillsFilter = ((SkillsFilter) filterItem);
        }
        if (filterItem instanceof WeakFootFilter) {
            this.weakFootFilter = ((WeakFootFilter) filterItem);
        }
        if (filterItem instanceof PlayerAgeFilter) {
            this.playerAgeFilter = ((PlayerAgeFilter) filterItem);
        }
        if (filterItem instanceof ContractFilter) {
            this.contractFilter = ((ContractFilter) filterItem);
        }
        if (filterItem instanceof GroupNameFilter) {
            this.groupNameFilter = ((GroupNameFilter) filterItem);
        }
        if (filterItem instanceof HairColorFilter) {
            this.hairColorFilter = ((HairColorFilter) filterItem);
        }
        if (filterItem instanceof StatColumnsFilter) {
            this.statColumnsFilter = ((StatColumnsFilter) filterItem);
        }
        if (filterItem instanceof ValueRangeFilter) {
            this.valueRangeFilter = ((ValueRangeFilter) filterItem);
        }
        if (filterItem instanceof WageRangeFilter) {
            this.wageRangeFilter = ((WageRangeFilter) filterItem);
        }
        if (filterItem instanceof PlayerPotentialFilter) {
            this.playerPotentialFilter = ((PlayerPotentialFilter) filterItem);
        }
        if (filterItem instanceof PlayerGrowthFilter) {
            this.playerGrowthFilter = ((PlayerGrowthFilter) filterItem);
        }
        if (filterItem instanceof NordaVo) {
            this.nordaVo = ((NordaVo) filterItem);
        }
        if (filterItem instanceof RetiringFilter) {
            this.retiringFilter = ((RetiringFilter) filterItem);
        }
        if (filterItem instanceof GenderFilter) {
            this.genderFilter = ((GenderFilter) filterItem);
        }
        if (filterItem instanceof PlayStylesFilter) {
            this.playStylesFilter = ((PlayStylesFilter) filterItem);
        }
        if (filterItem instanceof PlayStylesPlusFilter) {
            this.playStylesPlusFilter = ((PlayStylesPlusFilter) filterItem);
        }
        // RolesFilter is the last test here and the last check in getActiveFilter, so it has the
        // lowest priority when read back.
        if (filterItem instanceof RolesFilter) {
            this.rolesFilter = ((RolesFilter) filterItem);
        }
    }

    /**
     * Returns the first non-null field in the order below, or null when the constructor matched
     * nothing. For example, a holder built from a SortFilter has only sortFilter set, so every
     * check above it fails and that same SortFilter instance comes back.
     */
    public FilterItem getActiveFilter() {
        // The first nine checks follow the constructor's early-return order, and for those types
        // only one field can be set, so their order here has no effect.
        if (awrFilter != null) {
            return awrFilter;
        } else if (teamFilter != null) {
            return teamFilter;
        } else if (defensiveWorkRateFilter != null) {
            return defensiveWorkRateFilter;
        } else if (footFilter != null) {
            return footFilter;
        } else if (leagueFilter != null) {
            return leagueFilter;
        } else if (nationFilter != null) {
            return nationFilter;
        } else if (positionFilter != null) {
            return positionFilter;
        } else if (ratingRangeFilter != null) {
            return ratingRangeFilter;
        } else if (sortFilter != null) {
            return sortFilter;
        } else if (ratioFilter != null) {
            // From ratioFilter onward the lookup follows the constructor's non-returning tests. If
            // several of these fields are set, the earlier check here wins; for example,
            // ratioFilter is returned over bodyTypeFilter.
            return ratioFilter;
        } else if (bodyTypeFilter != null) {
            return bodyTypeFilter;
        } else if (heightFilter != null) {
            return heightFilter;
        } else if (weightFilter != null) {
            return weightFilter;
        } else if (traitFilter != null) {
            return traitFilter;
        } else if (minRppFilter != null) {
            return minRppFilter;
        } else if (realFaceFilter != null) {
            return realFaceFilter;
        } else if (minSkillsFilter != null) {
            return minSkillsFilter;
        } else if (minWeakFootFilter != null) {
            return minWeakFootFilter;
        } else if (intlReputationFilter != null) {
            return intlReputationFilter;
        } else if (excludedNationsFilter != null) {
            return excludedNationsFilter;
        } else if (excludedLeaguesFilter != null) {
            return excludedLeaguesFilter;
        } else if (excludedClubsFilter != null) {
            return excludedClubsFilter;
        } else if (skillsFilter != null) {
            return skillsFilter;
        } else if (weakFootFilter != null) {
            return weakFootFilter;
        } else if (playerAgeFilter != null) {
            return playerAgeFilter;
        } else if (contractFilter != null) {
            return contractFilter;
        } else if (groupNameFilter != null) {
            return groupNameFilter;
        } else if (hairColorFilter != null) {
            // Here retiringFilter comes before statColumnsFilter, whereas the constructor tests it
            // after nordaVo.
            return hairColorFilter;
        } else if (retiringFilter != null) {
            return retiringFilter;
        } else if (statColumnsFilter != null) {
            return statColumnsFilter;
        } else if (valueRangeFilter != null) {
            return valueRangeFilter;
        } else if (wageRangeFilter != null) {
            return wageRangeFilter;
        } else if (playerPotentialFilter != null) {
            return playerPotentialFilter;
        } else if (playerGrowthFilter != null) {
            return playerGrowthFilter;
        } else if (nordaVo != null) {
            return nordaVo;
        } else if (genderFilter != null) {
            return genderFilter;
        } else if (playStylesFilter != null) {
            return playStylesFilter;
        } else if (playStylesPlusFilter != null) {
            return playStylesPlusFilter;
        } else if (rolesFilter != null) {
            return rolesFilter;
        } else {
            return null;
        }
    }
}
