/*
 * Resolves a layout resource id and a root view's tag into the matching binding object for this
 * module's layouts, and converts ids and names both ways. getDataBinder maps the R.layout id to a
 * local id through INTERNAL_LAYOUT_ID_LOOKUP. The switch then checks that the view's tag equals
 * "layout/<name>_0" before constructing the binding; unknown layouts give null. getLayoutId and
 * convertBrIdToString read two lazily built nested tables. Four pieces must stay in step for each
 * layout: its LAYOUT_ constant, its put into INTERNAL_LAYOUT_ID_LOOKUP, its switch case, and its
 * tag entry in InnerLayoutIdLookup.
 */
package nl.vi;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import nl.vi.databinding.ActivityDetailBindingImpl;
import nl.vi.databinding.ActivityFullScreenLiveStreamBindingImpl;
import nl.vi.databinding.ActivityIntroBindingImpl;
import nl.vi.databinding.ActivityMainBindingImpl;
import nl.vi.databinding.ActivityPrivacyBindingImpl;
import nl.vi.databinding.ActivitySplashBindingImpl;
import nl.vi.databinding.ActivityTokenRetrievalBindingImpl;
import nl.vi.databinding.DialogCalendarBindingImpl;
import nl.vi.databinding.FragmentBookmarkListBindingImpl;
import nl.vi.databinding.FragmentCalendarMonthBindingImpl;
import nl.vi.databinding.FragmentCompetitionDetailBindingImpl;
import nl.vi.databinding.FragmentCompetitionMatchesBindingImpl;
import nl.vi.databinding.FragmentCompetitionNewsBindingImpl;
import nl.vi.databinding.FragmentCompetitionRankingsBindingImpl;
import nl.vi.databinding.FragmentCompetitionStandingsBindingImpl;
import nl.vi.databinding.FragmentDialogCenterSheetBindingImpl;
import nl.vi.databinding.FragmentFavoritesBindingImpl;
import nl.vi.databinding.FragmentInterestsBindingImpl;
import nl.vi.databinding.FragmentKickoffBindingImpl;
import nl.vi.databinding.FragmentLiveStreamBindingImpl;
import nl.vi.databinding.FragmentLoadingBindingImpl;
import nl.vi.databinding.FragmentMatchDetailBindingImpl;
import nl.vi.databinding.FragmentMatchesPagerBindingImpl;
import nl.vi.databinding.FragmentMediaListBindingImpl;
import nl.vi.databinding.FragmentMediaPagerBindingImpl;
import nl.vi.databinding.FragmentMoreMenuBindingImpl;
import nl.vi.databinding.FragmentMyCompetitionsListBindingImpl;
import nl.vi.databinding.FragmentMyMatchesBindingImpl;
import nl.vi.databinding.FragmentMyTeamsListBindingImpl;
import nl.vi.databinding.FragmentMyViPagerBindingImpl;
import nl.vi.databinding.FragmentNewsDetailBindingImpl;
import nl.vi.databinding.FragmentNewsListBindingImpl;
import nl.vi.databinding.FragmentNewsPagerBindingImpl;
import nl.vi.databinding.FragmentNewsSelectionBindingImpl;
import nl.vi.databinding.FragmentPlayerCareerBindingImpl;
import nl.vi.databinding.FragmentPlayerDetailBindingImpl;
import nl.vi.databinding.FragmentPlayerNewsBindingImpl;
import nl.vi.databinding.FragmentPlayerPassportBindingImpl;
import nl.vi.databinding.FragmentPrivacyBindingImpl;
import nl.vi.databinding.FragmentPrivacyEditBindingImpl;
import nl.vi.databinding.FragmentPrivacyIntroBindingImpl;
import nl.vi.databinding.FragmentPrivacySettingsBindingImpl;
import nl.vi.databinding.FragmentProAllBindingImpl;
import nl.vi.databinding.FragmentProCategoryBindingImpl;
import nl.vi.databinding.FragmentProListBindingImpl;
import nl.vi.databinding.FragmentProOnboardingBindingImpl;
import nl.vi.databinding.FragmentProOnboardingPageBindingImpl;
import nl.vi.databinding.FragmentProSelectionBindingImpl;
import nl.vi.databinding.FragmentProSelectionPagerBindingImpl;
import nl.vi.databinding.FragmentSettingsBindingImpl;
import nl.vi.databinding.FragmentSettingsPagerBindingImpl;
import nl.vi.databinding.FragmentSettingsPrivacyBindingImpl;
import nl.vi.databinding.FragmentStatsCompetitionListBindingImpl;
import nl.vi.databinding.FragmentStatsMatchListBindingImpl;
import nl.vi.databinding.FragmentStatsPagerBindingImpl;
import nl.vi.databinding.FragmentTeamDetailBindingImpl;
import nl.vi.databinding.FragmentTeamInfoBindingImpl;
import nl.vi.databinding.FragmentTeamMatchesBindingImpl;
import nl.vi.databinding.FragmentTeamNewsBindingImpl;
import nl.vi.databinding.FragmentTeamSelectionBindingImpl;
import nl.vi.databinding.FragmentWebBindingImpl;
import nl.vi.databinding.FragmentWhatsNewBindingImpl;
import nl.vi.databinding.FragmentWhatsNewPagerBindingImpl;
import nl.vi.databinding.HolderAdSquareBindingImpl;
import nl.vi.databinding.HolderArchiveReadMoreBindingImpl;
import nl.vi.databinding.HolderArticleDateHeaderBindingImpl;
import nl.vi.databinding.HolderArticleGridItemBindingImpl;
import nl.vi.databinding.HolderArticleHighlightBindingImpl;
import nl.vi.databinding.HolderArticleListItemBindingImpl;
import nl.vi.databinding.HolderArticleSelectionGridItemBindingImpl;
import nl.vi.databinding.HolderArticleVideoHighlightBindingImpl;
import nl.vi.databinding.HolderArticleVideoListItemBindingImpl;
import nl.vi.databinding.HolderElriFenNewsSelectionBindingImpl;
import nl.vi.databinding.HolderCalendarMonthBindingImpl;
import nl.vi.databinding.HolderCalendarMonthHeaderBindingImpl;
import nl.vi.databinding.HolderCompetitionDateHeaderBindingImpl;
import nl.vi.databinding.HolderCompetitionFaseHeaderBindingImpl;
import nl.vi.databinding.HolderCompetitionListItemBindingImpl;
import nl.vi.databinding.HolderCompetitionSubheaderBindingImpl;
import nl.vi.databinding.HolderDividerBindingImpl;
import nl.vi.databinding.HolderEmptyBindingImpl;
import nl.vi.databinding.HolderEmptyCompetitionsBindingImpl;
import nl.vi.databinding.HolderEmptyFavoritesBindingImpl;
import nl.vi.databinding.HolderEmptyListBindingImpl;
import nl.vi.databinding.HolderEmptyMyMatchesBindingImpl;
import nl.vi.databinding.HolderEmptyTeamPlaceholderBindingImpl;
import nl.vi.databinding.HolderEmptyTeamsBindingImpl;
import nl.vi.databinding.HolderFavoriteCompetitionListItemBindingImpl;
import nl.vi.databinding.HolderFavoriteHeaderListItemBindingImpl;
import nl.vi.databinding.HolderFavoriteTeamListItemBindingImpl;
import nl.vi.databinding.HolderFavoritesTitleHeaderBindingImpl;
import nl.vi.databinding.HolderGridAdBindingImpl;
import nl.vi.databinding.HolderGridHighlightDefaultBindingImpl;
import nl.vi.databinding.HolderGridHighlightStyledBindingImpl;
import nl.vi.databinding.HolderGridHighlightTextOnlyBindingImpl;
import nl.vi.databinding.HolderGridHighlightTopicCompactBindingImpl;
import nl.vi.databinding.HolderGridHighlightTopicDefaultBindingImpl;
import nl.vi.databinding.HolderGridHighlightTopicGroupBindingImpl;
import nl.vi.databinding.HolderGridHighlightTopicSmallBindingImpl;
import nl.vi.databinding.HolderGridLiveStreamBindingImpl;
import nl.vi.databinding.HolderGridLiveStreamStickyBindingImpl;
import nl.vi.databinding.HolderGridMatchListBindingImpl;
import nl.vi.databinding.HolderGridSingleTopicListBindingImpl;
import nl.vi.databinding.HolderGridTopicListBindingImpl;
import nl.vi.databinding.HolderGridTwoHighlightsListBindingImpl;
import nl.vi.databinding.HolderGridWidgetNewsListBindingImpl;
import nl.vi.databinding.HolderHeadToHeadBarBindingImpl;
import nl.vi.databinding.HolderLoadMoreBindingImpl;
import nl.vi.databinding.HolderLoadingListBindingImpl;
import nl.vi.databinding.HolderMatchCompetitionHeaderBindingImpl;
import nl.vi.databinding.HolderMatchDateHeaderBindingImpl;
import nl.vi.databinding.HolderMatchDetailBindingImpl;
import nl.vi.databinding.HolderMatchDetailEndPeriodBindingImpl;
import nl.vi.databinding.HolderMatchDetailEventAwayBindingImpl;
import nl.vi.databinding.HolderMatchDetailEventEndMatchBindingImpl;
import nl.vi.databinding.HolderMatchDetailEventHomeBindingImpl;
import nl.vi.databinding.HolderMatchDetailEventNoEventsBindingImpl;
import nl.vi.databinding.HolderMatchDetailEventPenaltyAwayBindingImpl;
import nl.vi.databinding.HolderMatchDetailEventPenaltyHomeBindingImpl;
import nl.vi.databinding.HolderMatchDetailEventPeriodBindingImpl;
import nl.vi.databinding.HolderMatchDetailEventSubAwayBindingImpl;
import nl.vi.databinding.HolderMatchDetailEventSubHomeBindingImpl;
import nl.vi.databinding.HolderMatchDetailFormationHeaderBindingImpl;
import nl.vi.databinding.HolderMatchDetailGoalAwayBindingImpl;
import nl.vi.databinding.HolderMatchDetailGoalEmptyBindingImpl;
import nl.vi.databinding.HolderMatchDetailGoalHomeBindingImpl;
import nl.vi.databinding.HolderMatchDetailHeaderCancelledBindingImpl;
import nl.vi.databinding.HolderMatchDetailHeaderFixtureBindingImpl;
import nl.vi.databinding.HolderMatchDetailHeaderLiveBindingImpl;
import nl.vi.databinding.HolderMatchDetailHeaderLoadingBindingImpl;
import nl.vi.databinding.HolderMatchDetailHeaderPlayedBindingImpl;
import nl.vi.databinding.HolderMatchDetailHeaderPostponedBindingImpl;
import nl.vi.databinding.HolderMatchDetailHeaderSuspendedBindingImpl;
import nl.vi.databinding.HolderMatchDetailLineupAwayBindingImpl;
import nl.vi.databinding.HolderMatchDetailLineupEmptyBindingImpl;
import nl.vi.databinding.HolderMatchDetailLineupHomeBindingImpl;
import nl.vi.databinding.HolderMatchListItemBindingImpl;
import nl.vi.databinding.HolderMatchListItemClBindingImpl;
import nl.vi.databinding.HolderMoreMenuHeaderBindingImpl;
import nl.vi.databinding.HolderMoreMenuItemBindingImpl;
import nl.vi.databinding.HolderMyCompetitionListItemBindingImpl;
import nl.vi.databinding.HolderMyMatchListItemBindingImpl;
import nl.vi.databinding.HolderMyMatchesFooterBindingImpl;
import nl.vi.databinding.HolderMyTeamListItemBindingImpl;
import nl.vi.databinding.HolderOfflineBindingImpl;
import nl.vi.databinding.HolderPlayerAttributeBindingImpl;
import nl.vi.databinding.HolderPlayerCareerClubHeaderBindingImpl;
import nl.vi.databinding.HolderPlayerCareerItemBindingImpl;
import nl.vi.databinding.HolderPlayerDetailHistoryHeaderBindingImpl;
import nl.vi.databinding.HolderPlayerDetailHistoryRowBindingImpl;
import nl.vi.databinding.HolderPlayerIconAttributeBindingImpl;
import nl.vi.databinding.HolderPlayerPassportCompetitionAttributeBindingImpl;
import nl.vi.databinding.HolderPlayerPassportNameBindingImpl;
import nl.vi.databinding.HolderPlayerPassportTeamAttributeBindingImpl;
import nl.vi.databinding.HolderProArticleHighlightFirstBindingImpl;
import nl.vi.databinding.HolderProArticleHighlightSecondBindingImpl;
import nl.vi.databinding.HolderProArticleHighlightThirdBindingImpl;
import nl.vi.databinding.HolderProArticleRegularBindingImpl;
import nl.vi.databinding.HolderProArticleRegularFirstBindingImpl;
import nl.vi.databinding.HolderProCategoriesHeaderBindingImpl;
import nl.vi.databinding.HolderProCategoryButtonBindingImpl;
import nl.vi.databinding.HolderProCategoryLabelBindingImpl;
import nl.vi.databinding.HolderRankingHeaderBindingImpl;
import nl.vi.databinding.HolderRankingListItemBindingImpl;
import nl.vi.databinding.HolderRefreshViewBindingImpl;
import nl.vi.databinding.HolderSeasonListItemBindingImpl;
import nl.vi.databinding.HolderSelectionCoachListItemBindingImpl;
import nl.vi.databinding.HolderSelectionListHeaderBindingImpl;
import nl.vi.databinding.HolderSelectionListItemBindingImpl;
import nl.vi.databinding.HolderSettingsHeaderBindingImpl;
import nl.vi.databinding.HolderSettingsMasterSwitchBindingImpl;
import nl.vi.databinding.HolderSettingsSubheaderBindingImpl;
import nl.vi.databinding.HolderSettingsSwitchBindingImpl;
import nl.vi.databinding.HolderSettingsTeamSwitchBindingImpl;
import nl.vi.databinding.HolderSpotlightInformationBindingImpl;
import nl.vi.databinding.HolderStandingHeaderBindingImpl;
import nl.vi.databinding.HolderStandingKnockoutListItemBindingImpl;
import nl.vi.databinding.HolderStandingListItemBindingImpl;
import nl.vi.databinding.HolderStatsMatchCompetitionHeaderBindingImpl;
import nl.vi.databinding.HolderStatsMatchListItemBindingImpl;
import nl.vi.databinding.HolderStatsMatchListItemClBindingImpl;
import nl.vi.databinding.HolderTeamHeaderBindingImpl;
import nl.vi.databinding.HolderTeamInfoListItemBindingImpl;
import nl.vi.databinding.HolderTeamMatchCompetitionHeaderBindingImpl;
import nl.vi.databinding.HolderTeamMatchDateHeaderBindingImpl;
import nl.vi.databinding.HolderTitleHeaderBindingImpl;
import nl.vi.databinding.HolderVerticalDividerBindingImpl;
import nl.vi.databinding.HolderVideoCategoryListItemBindingImpl;
import nl.vi.databinding.LoadingLayoutBindingImpl;
import nl.vi.databinding.SheetAddCompetitionBindingImpl;
import nl.vi.databinding.SheetAddMatchBindingImpl;
import nl.vi.databinding.SheetAddTeamBindingImpl;
import nl.vi.databinding.SheetCalendarBindingImpl;
import nl.vi.databinding.SheetElrifenBindingImpl;
import nl.vi.databinding.SheetLiveMatchesBindingImpl;
import nl.vi.databinding.ViewCalendarDayHeaderBindingImpl;
import nl.vi.databinding.ViewCalendarDayItemBindingImpl;

/**
 * Overrides the DataBinderMapper methods. Its three lookup tables are written only in static
 * initializers and afterwards only read. The outer table is filled when this class initializes,
 * while the two nested tables are built on the first call that touches them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids begin at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * reads 0 as "not one of these layouts". Were this constant 0, activity_detail would look
   * unknown and getDataBinder would return null for it.
   */
  private static final int LAYOUT_ACTIVITYDETAIL = 1;

  /**
   * The ids run without gaps, in alphabetical order of layout name, from 1 up to 197. They must
   * stay distinct, since two equal values would be duplicate case labels in getDataBinder's switch
   * and fail to compile.
   */
  private static final int LAYOUT_ACTIVITYFULLSCREENLIVESTREAM = 2;

  private static final int LAYOUT_ACTIVITYINTRO = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYPRIVACY = 5;

  private static final int LAYOUT_ACTIVITYSPLASH = 6;

  private static final int LAYOUT_ACTIVITYTOKENRETRIEVAL = 7;

  private static final int LAYOUT_DIALOGCALENDAR = 8;

  /**
   * Fragment layouts take ids 9 through 63, in the same order as their puts in the static
   * initializer and their cases in the switch.
   */
  private static final int LAYOUT_FRAGMENTBOOKMARKLIST = 9;

  private static final int LAYOUT_FRAGMENTCALENDARMONTH = 10;

  private static final int LAYOUT_FRAGMENTCOMPETITIONDETAIL = 11;

  private static final int LAYOUT_FRAGMENTCOMPETITIONMATCHES = 12;

  private static final int LAYOUT_FRAGMENTCOMPETITIONNEWS = 13;

  private static final int LAYOUT_FRAGMENTCOMPETITIONRANKINGS = 14;

  private static final int LAYOUT_FRAGMENTCOMPETITIONSTANDINGS = 15;

  private static final int LAYOUT_FRAGMENTDIALOGCENTERSHEET = 16;

  private static final int LAYOUT_FRAGMENTFAVORITES = 17;

  private static final int LAYOUT_FRAGMENTINTERESTS = 18;

  private static final int LAYOUT_FRAGMENTKICKOFF = 19;

  private static final int LAYOUT_FRAGMENTLIVESTREAM = 20;

  private static final int LAYOUT_FRAGMENTLOADING = 21;

  private static final int LAYOUT_FRAGMENTMATCHDETAIL = 22;

  private static final int LAYOUT_FRAGMENTMATCHESPAGER = 23;

  private static final int LAYOUT_FRAGMENTMEDIALIST = 24;

  private static final int LAYOUT_FRAGMENTMEDIAPAGER = 25;

  private static final int LAYOUT_FRAGMENTMOREMENU = 26;

  private static final int LAYOUT_FRAGMENTMYCOMPETITIONSLIST = 27;

  private static final int LAYOUT_FRAGMENTMYMATCHES = 28;

  private static final int LAYOUT_FRAGMENTMYTEAMSLIST = 29;

  private static final int LAYOUT_FRAGMENTMYVIPAGER = 30;

  private static final int LAYOUT_FRAGMENTNEWSDETAIL = 31;

  private static final int LAYOUT_FRAGMENTNEWSLIST = 32;

  private static final int LAYOUT_FRAGMENTNEWSPAGER = 33;

  private static final int LAYOUT_FRAGMENTNEWSSELECTION = 34;

  private static final int LAYOUT_FRAGMENTPLAYERCAREER = 35;

  private static final int LAYOUT_FRAGMENTPLAYERDETAIL = 36;

  private static final int LAYOUT_FRAGMENTPLAYERNEWS = 37;

  private static final int LAYOUT_FRAGMENTPLAYERPASSPORT = 38;

  private static final int LAYOUT_FRAGMENTPRIVACY = 39;

  private static final int LAYOUT_FRAGMENTPRIVACYEDIT = 40;

  private static final int LAYOUT_FRAGMENTPRIVACYINTRO = 41;

  private static final int LAYOUT_FRAGMENTPRIVACYSETTINGS = 42;

  private static final int LAYOUT_FRAGMENTPROALL = 43;

  private static final int LAYOUT_FRAGMENTPROCATEGORY = 44;

  private static final int LAYOUT_FRAGMENTPROLIST = 45;

  private static final int LAYOUT_FRAGMENTPROONBOARDING = 46;

  private static final int LAYOUT_FRAGMENTPROONBOARDINGPAGE = 47;

  private static final int LAYOUT_FRAGMENTPROSELECTION = 48;

  private static final int LAYOUT_FRAGMENTPROSELECTIONPAGER = 49;

  private static final int LAYOUT_FRAGMENTSETTINGS = 50;

  private static final int LAYOUT_FRAGMENTSETTINGSPAGER = 51;

  private static final int LAYOUT_FRAGMENTSETTINGSPRIVACY = 52;

  private static final int LAYOUT_FRAGMENTSTATSCOMPETITIONLIST = 53;

  private static final int LAYOUT_FRAGMENTSTATSMATCHLIST = 54;

  private static final int LAYOUT_FRAGMENTSTATSPAGER = 55;

  private static final int LAYOUT_FRAGMENTTEAMDETAIL = 56;

  private static final int LAYOUT_FRAGMENTTEAMINFO = 57;

  private static final int LAYOUT_FRAGMENTTEAMMATCHES = 58;

  private static final int LAYOUT_FRAGMENTTEAMNEWS = 59;

  private static final int LAYOUT_FRAGMENTTEAMSELECTION = 60;

  private static final int LAYOUT_FRAGMENTWEB = 61;

  private static final int LAYOUT_FRAGMENTWHATSNEW = 62;

  private static final int LAYOUT_FRAGMENTWHATSNEWPAGER = 63;

  /**
   * Holder layouts take 64 through 188, the largest block. Like the rest, each value only needs to
   * be unique and positive; it is unrelated to the R.layout id it is paired with.
   */
  private static final int LAYOUT_HOLDERADSQUARE = 64;

  private static final int LAYOUT_HOLDERARCHIVEREADMORE = 65;

  private static final int LAYOUT_HOLDERARTICLEDATEHEADER = 66;

  private static final int LAYOUT_HOLDERARTICLEGRIDITEM = 67;

  private static final int LAYOUT_HOLDERARTICLEHIGHLIGHT = 68;

  private static final int LAYOUT_HOLDERARTICLELISTITEM = 69;

  private static final int LAYOUT_HOLDERARTICLESELECTIONGRIDITEM = 70;

  private static final int LAYOUT_HOLDERARTICLEVIDEOHIGHLIGHT = 71;

  private static final int LAYOUT_HOLDERARTICLEVIDEOLISTITEM = 72;

  /**
   * Constant 73's binding class, HolderElriFenNewsSelectionBindingImpl, is named differently from
   * its layout file, so a text search from the class name will not lead to this constant.
   */
  private static final int LAYOUT_HOLDERBLUECONICNEWSSELECTION = 73;

  private static final int LAYOUT_HOLDERCALENDARMONTH = 74;

  private static final int LAYOUT_HOLDERCALENDARMONTHHEADER = 75;

  private static final int LAYOUT_HOLDERCOMPETITIONDATEHEADER = 76;

  private static final int LAYOUT_HOLDERCOMPETITIONFASEHEADER = 77;

  private static final int LAYOUT_HOLDERCOMPETITIONLISTITEM = 78;

  private static final int LAYOUT_HOLDERCOMPETITIONSUBHEADER = 79;

  private static final int LAYOUT_HOLDERDIVIDER = 80;

  private static final int LAYOUT_HOLDEREMPTY = 81;

  private static final int LAYOUT_HOLDEREMPTYCOMPETITIONS = 82;

  private static final int LAYOUT_HOLDEREMPTYFAVORITES = 83;

  private static final int LAYOUT_HOLDEREMPTYLIST = 84;

  private static final int LAYOUT_HOLDEREMPTYMYMATCHES = 85;

  private static final int LAYOUT_HOLDEREMPTYTEAMPLACEHOLDER = 86;

  private static final int LAYOUT_HOLDEREMPTYTEAMS = 87;

  private static final int LAYOUT_HOLDERFAVORITECOMPETITIONLISTITEM = 88;

  private static final int LAYOUT_HOLDERFAVORITEHEADERLISTITEM = 89;

  private static final int LAYOUT_HOLDERFAVORITETEAMLISTITEM = 90;

  private static final int LAYOUT_HOLDERFAVORITESTITLEHEADER = 91;

  private static final int LAYOUT_HOLDERGRIDAD = 92;

  private static final int LAYOUT_HOLDERGRIDHIGHLIGHTDEFAULT = 93;

  private static final int LAYOUT_HOLDERGRIDHIGHLIGHTSTYLED = 94;

  private static final int LAYOUT_HOLDERGRIDHIGHLIGHTTEXTONLY = 95;

  private static final int LAYOUT_HOLDERGRIDHIGHLIGHTTOPICCOMPACT = 96;

  private static final int LAYOUT_HOLDERGRIDHIGHLIGHTTOPICDEFAULT = 97;

  private static final int LAYOUT_HOLDERGRIDHIGHLIGHTTOPICGROUP = 98;

  private static final int LAYOUT_HOLDERGRIDHIGHLIGHTTOPICSMALL = 99;

  private static final int LAYOUT_HOLDERGRIDLIVESTREAM = 100;

  private static final int LAYOUT_HOLDERGRIDLIVESTREAMSTICKY = 101;

  private static final int LAYOUT_HOLDERGRIDMATCHLIST = 102;

  private static final int LAYOUT_HOLDERGRIDSINGLETOPICLIST = 103;

  private static final int LAYOUT_HOLDERGRIDTOPICLIST = 104;

  private static final int LAYOUT_HOLDERGRIDTWOHIGHLIGHTSLIST = 105;

  private static final int LAYOUT_HOLDERGRIDWIDGETNEWSLIST = 106;

  private static final int LAYOUT_HOLDERHEADTOHEADBAR = 107;

  private static final int LAYOUT_HOLDERLOADMORE = 108;

  private static final int LAYOUT_HOLDERLOADINGLIST = 109;

  private static final int LAYOUT_HOLDERMATCHCOMPETITIONHEADER = 110;

  private static final int LAYOUT_HOLDERMATCHDATEHEADER = 111;

  private static final int LAYOUT_HOLDERMATCHDETAIL = 112;

  private static final int LAYOUT_HOLDERMATCHDETAILENDPERIOD = 113;

  private static final int LAYOUT_HOLDERMATCHDETAILEVENTAWAY = 114;

  private static final int LAYOUT_HOLDERMATCHDETAILEVENTENDMATCH = 115;

  private static final int LAYOUT_HOLDERMATCHDETAILEVENTHOME = 116;

  private static final int LAYOUT_HOLDERMATCHDETAILEVENTNOEVENTS = 117;

  private static final int LAYOUT_HOLDERMATCHDETAILEVENTPENALTYAWAY = 118;

  private static final int LAYOUT_HOLDERMATCHDETAILEVENTPENALTYHOME = 119;

  private static final int LAYOUT_HOLDERMATCHDETAILEVENTPERIOD = 120;

  private static final int LAYOUT_HOLDERMATCHDETAILEVENTSUBAWAY = 121;

  private static final int LAYOUT_HOLDERMATCHDETAILEVENTSUBHOME = 122;

  private static final int LAYOUT_HOLDERMATCHDETAILFORMATIONHEADER = 123;

  private static final int LAYOUT_HOLDERMATCHDETAILGOALAWAY = 124;

  private static final int LAYOUT_HOLDERMATCHDETAILGOALEMPTY = 125;

  private static final int LAYOUT_HOLDERMATCHDETAILGOALHOME = 126;

  private static final int LAYOUT_HOLDERMATCHDETAILHEADERCANCELLED = 127;

  private static final int LAYOUT_HOLDERMATCHDETAILHEADERFIXTURE = 128;

  private static final int LAYOUT_HOLDERMATCHDETAILHEADERLIVE = 129;

  private static final int LAYOUT_HOLDERMATCHDETAILHEADERLOADING = 130;

  private static final int LAYOUT_HOLDERMATCHDETAILHEADERPLAYED = 131;

  private static final int LAYOUT_HOLDERMATCHDETAILHEADERPOSTPONED = 132;

  private static final int LAYOUT_HOLDERMATCHDETAILHEADERSUSPENDED = 133;

  private static final int LAYOUT_HOLDERMATCHDETAILLINEUPAWAY = 134;

  private static final int LAYOUT_HOLDERMATCHDETAILLINEUPEMPTY = 135;

  private static final int LAYOUT_HOLDERMATCHDETAILLINEUPHOME = 136;

  private static final int LAYOUT_HOLDERMATCHLISTITEM = 137;

  private static final int LAYOUT_HOLDERMATCHLISTITEMCL = 138;

  private static final int LAYOUT_HOLDERMOREMENUHEADER = 139;

  private static final int LAYOUT_HOLDERMOREMENUITEM = 140;

  private static final int LAYOUT_HOLDERMYCOMPETITIONLISTITEM = 141;

  private static final int LAYOUT_HOLDERMYMATCHLISTITEM = 142;

  private static final int LAYOUT_HOLDERMYMATCHESFOOTER = 143;

  private static final int LAYOUT_HOLDERMYTEAMLISTITEM = 144;

  private static final int LAYOUT_HOLDEROFFLINE = 145;

  private static final int LAYOUT_HOLDERPLAYERATTRIBUTE = 146;

  private static final int LAYOUT_HOLDERPLAYERCAREERCLUBHEADER = 147;

  private static final int LAYOUT_HOLDERPLAYERCAREERITEM = 148;

  private static final int LAYOUT_HOLDERPLAYERDETAILHISTORYHEADER = 149;

  private static final int LAYOUT_HOLDERPLAYERDETAILHISTORYROW = 150;

  /**
   * The binding class for this layout is HolderPlayerIconAttributeBindingImpl, whose name does not
   * follow the layout's flag name, so trace it through its switch case.
   */
  private static final int LAYOUT_HOLDERPLAYERFLAGATTRIBUTE = 151;

  private static final int LAYOUT_HOLDERPLAYERPASSPORTCOMPETITIONATTRIBUTE = 152;

  private static final int LAYOUT_HOLDERPLAYERPASSPORTNAME = 153;

  private static final int LAYOUT_HOLDERPLAYERPASSPORTTEAMATTRIBUTE = 154;

  private static final int LAYOUT_HOLDERPROARTICLEHIGHLIGHTFIRST = 155;

  private static final int LAYOUT_HOLDERPROARTICLEHIGHLIGHTSECOND = 156;

  private static final int LAYOUT_HOLDERPROARTICLEHIGHLIGHTTHIRD = 157;

  private static final int LAYOUT_HOLDERPROARTICLEREGULAR = 158;

  private static final int LAYOUT_HOLDERPROARTICLEREGULARFIRST = 159;

  private static final int LAYOUT_HOLDERPROCATEGORIESHEADER = 160;

  private static final int LAYOUT_HOLDERPROCATEGORYBUTTON = 161;

  private static final int LAYOUT_HOLDERPROCATEGORYLABEL = 162;

  private static final int LAYOUT_HOLDERRANKINGHEADER = 163;

  private static final int LAYOUT_HOLDERRANKINGLISTITEM = 164;

  private static final int LAYOUT_HOLDERREFRESHVIEW = 165;

  private static final int LAYOUT_HOLDERSEASONLISTITEM = 166;

  private static final int LAYOUT_HOLDERSELECTIONCOACHLISTITEM = 167;

  private static final int LAYOUT_HOLDERSELECTIONLISTHEADER = 168;

  private static final int LAYOUT_HOLDERSELECTIONLISTITEM = 169;

  private static final int LAYOUT_HOLDERSETTINGSHEADER = 170;

  private static final int LAYOUT_HOLDERSETTINGSMASTERSWITCH = 171;

  private static final int LAYOUT_HOLDERSETTINGSSUBHEADER = 172;

  private static final int LAYOUT_HOLDERSETTINGSSWITCH = 173;

  private static final int LAYOUT_HOLDERSETTINGSTEAMSWITCH = 174;

  private static final int LAYOUT_HOLDERSPOTLIGHTINFORMATION = 175;

  private static final int LAYOUT_HOLDERSTANDINGHEADER = 176;

  private static final int LAYOUT_HOLDERSTANDINGKNOCKOUTLISTITEM = 177;

  private static final int LAYOUT_HOLDERSTANDINGLISTITEM = 178;

  private static final int LAYOUT_HOLDERSTATSMATCHCOMPETITIONHEADER = 179;

  private static final int LAYOUT_HOLDERSTATSMATCHLISTITEM = 180;

  private static final int LAYOUT_HOLDERSTATSMATCHLISTITEMCL = 181;

  private static final int LAYOUT_HOLDERTEAMHEADER = 182;

  private static final int LAYOUT_HOLDERTEAMINFOLISTITEM = 183;

  private static final int LAYOUT_HOLDERTEAMMATCHCOMPETITIONHEADER = 184;

  private static final int LAYOUT_HOLDERTEAMMATCHDATEHEADER = 185;

  private static final int LAYOUT_HOLDERTITLEHEADER = 186;

  private static final int LAYOUT_HOLDERVERTICALDIVIDER = 187;

  private static final int LAYOUT_HOLDERVIDEOCATEGORYLISTITEM = 188;

  /**
   * loading_layout is the one layout here without an activity, dialog, fragment, holder, sheet or
   * view prefix, which is why it sorts between the holders and the sheets.
   */
  private static final int LAYOUT_LOADINGLAYOUT = 189;

  /**
   * Sheet layouts take 190 through 195, and the two view layouts take 196 and 197.
   */
  private static final int LAYOUT_SHEETADDCOMPETITION = 190;

  private static final int LAYOUT_SHEETADDMATCH = 191;

  private static final int LAYOUT_SHEETADDTEAM = 192;

  private static final int LAYOUT_SHEETCALENDAR = 193;

  private static final int LAYOUT_SHEETELRIFEN = 194;

  private static final int LAYOUT_SHEETLIVEMATCHES = 195;

  private static final int LAYOUT_VIEWCALENDARDAYHEADER = 196;

  /**
   * 197 is the highest id and also the number of layouts. It is the figure given as initial
   * capacity to both INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. Both tables grow
   * past it if more layouts are added, so it sizes them rather than limiting them.
   */
  private static final int LAYOUT_VIEWCALENDARDAYITEM = 197;

  /**
   * Maps R.layout resource ids to the local ids above. SparseIntArray keeps its keys sorted and
   * finds them by binary search, so a lookup among 197 entries needs about eight comparisons, and
   * a missing key yields 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(197);

  static {
    // Runs once when the class initializes, before any method can read the table. Trace:
    // R.layout.activity_detail is stored with value 1, so getDataBinder later turns that resource
    // id into LAYOUT_ACTIVITYDETAIL and picks its case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail, LAYOUT_ACTIVITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_screen_live_stream, LAYOUT_ACTIVITYFULLSCREENLIVESTREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_token_retrieval, LAYOUT_ACTIVITYTOKENRETRIEVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_calendar, LAYOUT_DIALOGCALENDAR);
    // A layout whose put is left out here is never bound by this mapper, even with a matching case
    // below. The lookup returns 0, the > 0 test fails, and getDataBinder returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bookmark_list, LAYOUT_FRAGMENTBOOKMARKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calendar_month, LAYOUT_FRAGMENTCALENDARMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_competition_detail, LAYOUT_FRAGMENTCOMPETITIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_competition_matches, LAYOUT_FRAGMENTCOMPETITIONMATCHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_competition_news, LAYOUT_FRAGMENTCOMPETITIONNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_competition_rankings, LAYOUT_FRAGMENTCOMPETITIONRANKINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_competition_standings, LAYOUT_FRAGMENTCOMPETITIONSTANDINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_center_sheet, LAYOUT_FRAGMENTDIALOGCENTERSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorites, LAYOUT_FRAGMENTFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_interests, LAYOUT_FRAGMENTINTERESTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_kickoff, LAYOUT_FRAGMENTKICKOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_stream, LAYOUT_FRAGMENTLIVESTREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loading, LAYOUT_FRAGMENTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_match_detail, LAYOUT_FRAGMENTMATCHDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_matches_pager, LAYOUT_FRAGMENTMATCHESPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_media_list, LAYOUT_FRAGMENTMEDIALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_media_pager, LAYOUT_FRAGMENTMEDIAPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more_menu, LAYOUT_FRAGMENTMOREMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_competitions_list, LAYOUT_FRAGMENTMYCOMPETITIONSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_matches, LAYOUT_FRAGMENTMYMATCHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_teams_list, LAYOUT_FRAGMENTMYTEAMSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_vi_pager, LAYOUT_FRAGMENTMYVIPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_detail, LAYOUT_FRAGMENTNEWSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_list, LAYOUT_FRAGMENTNEWSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_pager, LAYOUT_FRAGMENTNEWSPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_selection, LAYOUT_FRAGMENTNEWSSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player_career, LAYOUT_FRAGMENTPLAYERCAREER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player_detail, LAYOUT_FRAGMENTPLAYERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player_news, LAYOUT_FRAGMENTPLAYERNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player_passport, LAYOUT_FRAGMENTPLAYERPASSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy, LAYOUT_FRAGMENTPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy_edit, LAYOUT_FRAGMENTPRIVACYEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy_intro, LAYOUT_FRAGMENTPRIVACYINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy_settings, LAYOUT_FRAGMENTPRIVACYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pro_all, LAYOUT_FRAGMENTPROALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pro_category, LAYOUT_FRAGMENTPROCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pro_list, LAYOUT_FRAGMENTPROLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pro_onboarding, LAYOUT_FRAGMENTPROONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pro_onboarding_page, LAYOUT_FRAGMENTPROONBOARDINGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pro_selection, LAYOUT_FRAGMENTPROSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pro_selection_pager, LAYOUT_FRAGMENTPROSELECTIONPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_pager, LAYOUT_FRAGMENTSETTINGSPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_privacy, LAYOUT_FRAGMENTSETTINGSPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stats_competition_list, LAYOUT_FRAGMENTSTATSCOMPETITIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stats_match_list, LAYOUT_FRAGMENTSTATSMATCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stats_pager, LAYOUT_FRAGMENTSTATSPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_team_detail, LAYOUT_FRAGMENTTEAMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_team_info, LAYOUT_FRAGMENTTEAMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_team_matches, LAYOUT_FRAGMENTTEAMMATCHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_team_news, LAYOUT_FRAGMENTTEAMNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_team_selection, LAYOUT_FRAGMENTTEAMSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_whats_new, LAYOUT_FRAGMENTWHATSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_whats_new_pager, LAYOUT_FRAGMENTWHATSNEWPAGER);
    // The holder puts start here with value 64. The order of puts does not matter for lookups,
    // since SparseIntArray inserts each key into its sorted position.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_ad_square, LAYOUT_HOLDERADSQUARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_archive_read_more, LAYOUT_HOLDERARCHIVEREADMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_article_date_header, LAYOUT_HOLDERARTICLEDATEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_article_grid_item, LAYOUT_HOLDERARTICLEGRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_article_highlight, LAYOUT_HOLDERARTICLEHIGHLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_article_list_item, LAYOUT_HOLDERARTICLELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_article_selection_grid_item, LAYOUT_HOLDERARTICLESELECTIONGRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_article_video_highlight, LAYOUT_HOLDERARTICLEVIDEOHIGHLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_article_video_list_item, LAYOUT_HOLDERARTICLEVIDEOLISTITEM);
    // This put links the resource id to 73; the case for 73 later builds
    // HolderElriFenNewsSelectionBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_blue_conic_news_selection, LAYOUT_HOLDERBLUECONICNEWSSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_calendar_month, LAYOUT_HOLDERCALENDARMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_calendar_month_header, LAYOUT_HOLDERCALENDARMONTHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_competition_date_header, LAYOUT_HOLDERCOMPETITIONDATEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_competition_fase_header, LAYOUT_HOLDERCOMPETITIONFASEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_competition_list_item, LAYOUT_HOLDERCOMPETITIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_competition_subheader, LAYOUT_HOLDERCOMPETITIONSUBHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_divider, LAYOUT_HOLDERDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_empty, LAYOUT_HOLDEREMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_empty_competitions, LAYOUT_HOLDEREMPTYCOMPETITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_empty_favorites, LAYOUT_HOLDEREMPTYFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_empty_list, LAYOUT_HOLDEREMPTYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_empty_my_matches, LAYOUT_HOLDEREMPTYMYMATCHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_empty_team_placeholder, LAYOUT_HOLDEREMPTYTEAMPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_empty_teams, LAYOUT_HOLDEREMPTYTEAMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_favorite_competition_list_item, LAYOUT_HOLDERFAVORITECOMPETITIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_favorite_header_list_item, LAYOUT_HOLDERFAVORITEHEADERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_favorite_team_list_item, LAYOUT_HOLDERFAVORITETEAMLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_favorites_title_header, LAYOUT_HOLDERFAVORITESTITLEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_grid_ad, LAYOUT_HOLDERGRIDAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_grid_highlight_default, LAYOUT_HOLDERGRIDHIGHLIGHTDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_grid_highlight_styled, LAYOUT_HOLDERGRIDHIGHLIGHTSTYLED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_grid_highlight_text_only, LAYOUT_HOLDERGRIDHIGHLIGHTTEXTONLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_grid_highlight_topic_compact, LAYOUT_HOLDERGRIDHIGHLIGHTTOPICCOMPACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_grid_highlight_topic_default, LAYOUT_HOLDERGRIDHIGHLIGHTTOPICDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_grid_highlight_topic_group, LAYOUT_HOLDERGRIDHIGHLIGHTTOPICGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_grid_highlight_topic_small, LAYOUT_HOLDERGRIDHIGHLIGHTTOPICSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_grid_live_stream, LAYOUT_HOLDERGRIDLIVESTREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_grid_live_stream_sticky, LAYOUT_HOLDERGRIDLIVESTREAMSTICKY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_grid_match_list, LAYOUT_HOLDERGRIDMATCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_grid_single_topic_list, LAYOUT_HOLDERGRIDSINGLETOPICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_grid_topic_list, LAYOUT_HOLDERGRIDTOPICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_grid_two_highlights_list, LAYOUT_HOLDERGRIDTWOHIGHLIGHTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_grid_widget_news_list, LAYOUT_HOLDERGRIDWIDGETNEWSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_head_to_head_bar, LAYOUT_HOLDERHEADTOHEADBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_load_more, LAYOUT_HOLDERLOADMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_loading_list, LAYOUT_HOLDERLOADINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_match_competition_header, LAYOUT_HOLDERMATCHCOMPETITIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_match_date_header, LAYOUT_HOLDERMATCHDATEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_match_detail, LAYOUT_HOLDERMATCHDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_match_detail_end_period, LAYOUT_HOLDERMATCHDETAILENDPERIOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_match_detail_event_away, LAYOUT_HOLDERMATCHDETAILEVENTAWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_match_detail_event_end_match, LAYOUT_HOLDERMATCHDETAILEVENTENDMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_match_detail_event_home, LAYOUT_HOLDERMATCHDETAILEVENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_match_detail_event_no_events, LAYOUT_HOLDERMATCHDETAILEVENTNOEVENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_match_detail_event_penalty_away, LAYOUT_HOLDERMATCHDETAILEVENTPENALTYAWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_match_detail_event_penalty_home, LAYOUT_HOLDERMATCHDETAILEVENTPENALTYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_match_detail_event_period, LAYOUT_HOLDERMATCHDETAILEVENTPERIOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_match_detail_event_sub_away, LAYOUT_HOLDERMATCHDETAILEVENTSUBAWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_match_detail_event_sub_home, LAYOUT_HOLDERMATCHDETAILEVENTSUBHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_match_detail_formation_header, LAYOUT_HOLDERMATCHDETAILFORMATIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_match_detail_goal_away, LAYOUT_HOLDERMATCHDETAILGOALAWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_match_detail_goal_empty, LAYOUT_HOLDERMATCHDETAILGOALEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_match_detail_goal_home, LAYOUT_HOLDERMATCHDETAILGOALHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_match_detail_header_cancelled, LAYOUT_HOLDERMATCHDETAILHEADERCANCELLED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_match_detail_header_fixture, LAYOUT_HOLDERMATCHDETAILHEADERFIXTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_match_detail_header_live, LAYOUT_HOLDERMATCHDETAILHEADERLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_match_detail_header_loading, LAYOUT_HOLDERMATCHDETAILHEADERLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_match_detail_header_played, LAYOUT_HOLDERMATCHDETAILHEADERPLAYED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_match_detail_header_postponed, LAYOUT_HOLDERMATCHDETAILHEADERPOSTPONED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_match_detail_header_suspended, LAYOUT_HOLDERMATCHDETAILHEADERSUSPENDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_match_detail_lineup_away, LAYOUT_HOLDERMATCHDETAILLINEUPAWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_match_detail_lineup_empty, LAYOUT_HOLDERMATCHDETAILLINEUPEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_match_detail_lineup_home, LAYOUT_HOLDERMATCHDETAILLINEUPHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_match_list_item, LAYOUT_HOLDERMATCHLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_match_list_item_cl, LAYOUT_HOLDERMATCHLISTITEMCL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_more_menu_header, LAYOUT_HOLDERMOREMENUHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_more_menu_item, LAYOUT_HOLDERMOREMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_my_competition_list_item, LAYOUT_HOLDERMYCOMPETITIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_my_match_list_item, LAYOUT_HOLDERMYMATCHLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_my_matches_footer, LAYOUT_HOLDERMYMATCHESFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_my_team_list_item, LAYOUT_HOLDERMYTEAMLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_offline, LAYOUT_HOLDEROFFLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_player_attribute, LAYOUT_HOLDERPLAYERATTRIBUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_player_career_club_header, LAYOUT_HOLDERPLAYERCAREERCLUBHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_player_career_item, LAYOUT_HOLDERPLAYERCAREERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_player_detail_history_header, LAYOUT_HOLDERPLAYERDETAILHISTORYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_player_detail_history_row, LAYOUT_HOLDERPLAYERDETAILHISTORYROW);
    // Value 151 routes this layout's resource id to the case that builds
    // HolderPlayerIconAttributeBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_player_flag_attribute, LAYOUT_HOLDERPLAYERFLAGATTRIBUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_player_passport_competition_attribute, LAYOUT_HOLDERPLAYERPASSPORTCOMPETITIONATTRIBUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_player_passport_name, LAYOUT_HOLDERPLAYERPASSPORTNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_player_passport_team_attribute, LAYOUT_HOLDERPLAYERPASSPORTTEAMATTRIBUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_pro_article_highlight_first, LAYOUT_HOLDERPROARTICLEHIGHLIGHTFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_pro_article_highlight_second, LAYOUT_HOLDERPROARTICLEHIGHLIGHTSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_pro_article_highlight_third, LAYOUT_HOLDERPROARTICLEHIGHLIGHTTHIRD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_pro_article_regular, LAYOUT_HOLDERPROARTICLEREGULAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_pro_article_regular_first, LAYOUT_HOLDERPROARTICLEREGULARFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_pro_categories_header, LAYOUT_HOLDERPROCATEGORIESHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_pro_category_button, LAYOUT_HOLDERPROCATEGORYBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_pro_category_label, LAYOUT_HOLDERPROCATEGORYLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_ranking_header, LAYOUT_HOLDERRANKINGHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_ranking_list_item, LAYOUT_HOLDERRANKINGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_refresh_view, LAYOUT_HOLDERREFRESHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_season_list_item, LAYOUT_HOLDERSEASONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_selection_coach_list_item, LAYOUT_HOLDERSELECTIONCOACHLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_selection_list_header, LAYOUT_HOLDERSELECTIONLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_selection_list_item, LAYOUT_HOLDERSELECTIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_settings_header, LAYOUT_HOLDERSETTINGSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_settings_master_switch, LAYOUT_HOLDERSETTINGSMASTERSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_settings_subheader, LAYOUT_HOLDERSETTINGSSUBHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_settings_switch, LAYOUT_HOLDERSETTINGSSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_settings_team_switch, LAYOUT_HOLDERSETTINGSTEAMSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_spotlight_information, LAYOUT_HOLDERSPOTLIGHTINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_standing_header, LAYOUT_HOLDERSTANDINGHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_standing_knockout_list_item, LAYOUT_HOLDERSTANDINGKNOCKOUTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_standing_list_item, LAYOUT_HOLDERSTANDINGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_stats_match_competition_header, LAYOUT_HOLDERSTATSMATCHCOMPETITIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_stats_match_list_item, LAYOUT_HOLDERSTATSMATCHLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_stats_match_list_item_cl, LAYOUT_HOLDERSTATSMATCHLISTITEMCL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_team_header, LAYOUT_HOLDERTEAMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_team_info_list_item, LAYOUT_HOLDERTEAMINFOLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_team_match_competition_header, LAYOUT_HOLDERTEAMMATCHCOMPETITIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_team_match_date_header, LAYOUT_HOLDERTEAMMATCHDATEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_title_header, LAYOUT_HOLDERTITLEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_vertical_divider, LAYOUT_HOLDERVERTICALDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_video_category_list_item, LAYOUT_HOLDERVIDEOCATEGORYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_layout, LAYOUT_LOADINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_add_competition, LAYOUT_SHEETADDCOMPETITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_add_match, LAYOUT_SHEETADDMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_add_team, LAYOUT_SHEETADDTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_calendar, LAYOUT_SHEETCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_elrifen, LAYOUT_SHEETELRIFEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_live_matches, LAYOUT_SHEETLIVEMATCHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_calendar_day_header, LAYOUT_VIEWCALENDARDAYHEADER);
    // Last of the 197 puts; after it, the table holds one entry per LAYOUT_ constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_calendar_day_item, LAYOUT_VIEWCALENDARDAYITEM);
  }

  /**
   * Builds the binding for one root view. It resolves layoutId to a local id, requires a tag on
   * the view, and then lets the case for that layout compare the tag and construct the binding.
   * The outcomes are a new binding, null when the layout is not in INTERNAL_LAYOUT_ID_LOOKUP, or
   * an exception when the tag is missing or does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a resource id the table does not hold, the lookup returns 0 rather than throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive local ids reach the tag check, so an unknown layout with a null tag returns
    // null instead of throwing.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view passed in. The cases below accept it only when it is
      // the exact string "layout/<name>_0".
      final Object tag = view.getTag();
      // Checked once here, so a missing tag fails with one message for any known layout. Without
      // this check, each case's equals would return false and throw IllegalArgumentException with
      // "Received: null" instead.
      if(tag == null) {
        // RuntimeException is unchecked, so callers are not forced to catch it, and it propagates
        // out of the binding call.
        throw new RuntimeException("view must have a tag");
      }
      // Dispatches on the local id. A local id with no case leaves the switch and reaches the
      // final return null.
      switch(localizedLayoutId) {
        // Trace: getDataBinder(component, view, R.layout.activity_detail) gets local id 1 and
        // lands here. It returns new ActivityDetailBindingImpl(component, view) only if the tag is
        // exactly "layout/activity_detail_0".
        case  LAYOUT_ACTIVITYDETAIL: {
          // The literal sits on the left of equals, so a tag of another type, such as an Integer,
          // simply compares unequal and reaches the throw instead of raising a ClassCastException
          // or NullPointerException.
          if ("layout/activity_detail_0".equals(tag)) {
            return new ActivityDetailBindingImpl(component, view);
          }
          // For example, a tag of "layout/activity_detail_1" fails here, and that text appears in
          // the message; only the _0 form is accepted.
          throw new IllegalArgumentException("The tag for activity_detail is invalid. Received: " + tag);
        }
        // The braces give each case its own block, and both branches end in return or throw, so
        // control never falls through into the next case even without break.
        case  LAYOUT_ACTIVITYFULLSCREENLIVESTREAM: {
          if ("layout/activity_full_screen_live_stream_0".equals(tag)) {
            return new ActivityFullScreenLiveStreamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_full_screen_live_stream is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTRO: {
          if ("layout/activity_intro_0".equals(tag)) {
            return new ActivityIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACY: {
          if ("layout/activity_privacy_0".equals(tag)) {
            return new ActivityPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOKENRETRIEVAL: {
          if ("layout/activity_token_retrieval_0".equals(tag)) {
            return new ActivityTokenRetrievalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_token_retrieval is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCALENDAR: {
          if ("layout/dialog_calendar_0".equals(tag)) {
            return new DialogCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_calendar is invalid. Received: " + tag);
        }
        // Fragment cases begin here at id 9. They all read the same tag variable, which was
        // fetched once before the switch.
        case  LAYOUT_FRAGMENTBOOKMARKLIST: {
          if ("layout/fragment_bookmark_list_0".equals(tag)) {
            return new FragmentBookmarkListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bookmark_list is invalid. Received: " + tag);
        }
        // Local id 10 is reached only through R.layout.fragment_calendar_month. Passing the id of
        // holder_calendar_month instead leads to case 74, which expects
        // "layout/holder_calendar_month_0", so a view whose tag doesn't match the id passed always
        // throws.
        case  LAYOUT_FRAGMENTCALENDARMONTH: {
          if ("layout/fragment_calendar_month_0".equals(tag)) {
            return new FragmentCalendarMonthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calendar_month is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPETITIONDETAIL: {
          if ("layout/fragment_competition_detail_0".equals(tag)) {
            return new FragmentCompetitionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_competition_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPETITIONMATCHES: {
          if ("layout/fragment_competition_matches_0".equals(tag)) {
            return new FragmentCompetitionMatchesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_competition_matches is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPETITIONNEWS: {
          if ("layout/fragment_competition_news_0".equals(tag)) {
            return new FragmentCompetitionNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_competition_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPETITIONRANKINGS: {
          if ("layout/fragment_competition_rankings_0".equals(tag)) {
            return new FragmentCompetitionRankingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_competition_rankings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPETITIONSTANDINGS: {
          if ("layout/fragment_competition_standings_0".equals(tag)) {
            return new FragmentCompetitionStandingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_competition_standings is invalid. Received: " + tag);
        }
        // The binding class name is the layout name in camel case, here
        // fragment_dialog_center_sheet becoming FragmentDialogCenterSheetBindingImpl. The cases
        // for ids 73 and 151 depart from that pattern.
        case  LAYOUT_FRAGMENTDIALOGCENTERSHEET: {
          if ("layout/fragment_dialog_center_sheet_0".equals(tag)) {
            return new FragmentDialogCenterSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_center_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVORITES: {
          if ("layout/fragment_favorites_0".equals(tag)) {
            return new FragmentFavoritesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorites is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTERESTS: {
          if ("layout/fragment_interests_0".equals(tag)) {
            return new FragmentInterestsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_interests is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKICKOFF: {
          if ("layout/fragment_kickoff_0".equals(tag)) {
            return new FragmentKickoffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_kickoff is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVESTREAM: {
          if ("layout/fragment_live_stream_0".equals(tag)) {
            return new FragmentLiveStreamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_stream is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOADING: {
          if ("layout/fragment_loading_0".equals(tag)) {
            return new FragmentLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMATCHDETAIL: {
          if ("layout/fragment_match_detail_0".equals(tag)) {
            return new FragmentMatchDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_match_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMATCHESPAGER: {
          if ("layout/fragment_matches_pager_0".equals(tag)) {
            return new FragmentMatchesPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_matches_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDIALIST: {
          if ("layout/fragment_media_list_0".equals(tag)) {
            return new FragmentMediaListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_media_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDIAPAGER: {
          if ("layout/fragment_media_pager_0".equals(tag)) {
            return new FragmentMediaPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_media_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOREMENU: {
          if ("layout/fragment_more_menu_0".equals(tag)) {
            return new FragmentMoreMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYCOMPETITIONSLIST: {
          if ("layout/fragment_my_competitions_list_0".equals(tag)) {
            return new FragmentMyCompetitionsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_competitions_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYMATCHES: {
          if ("layout/fragment_my_matches_0".equals(tag)) {
            return new FragmentMyMatchesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_matches is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYTEAMSLIST: {
          if ("layout/fragment_my_teams_list_0".equals(tag)) {
            return new FragmentMyTeamsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_teams_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYVIPAGER: {
          if ("layout/fragment_my_vi_pager_0".equals(tag)) {
            return new FragmentMyViPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_vi_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSDETAIL: {
          if ("layout/fragment_news_detail_0".equals(tag)) {
            return new FragmentNewsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSLIST: {
          if ("layout/fragment_news_list_0".equals(tag)) {
            return new FragmentNewsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSPAGER: {
          if ("layout/fragment_news_pager_0".equals(tag)) {
            return new FragmentNewsPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSSELECTION: {
          if ("layout/fragment_news_selection_0".equals(tag)) {
            return new FragmentNewsSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYERCAREER: {
          if ("layout/fragment_player_career_0".equals(tag)) {
            return new FragmentPlayerCareerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player_career is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYERDETAIL: {
          if ("layout/fragment_player_detail_0".equals(tag)) {
            return new FragmentPlayerDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYERNEWS: {
          if ("layout/fragment_player_news_0".equals(tag)) {
            return new FragmentPlayerNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYERPASSPORT: {
          if ("layout/fragment_player_passport_0".equals(tag)) {
            return new FragmentPlayerPassportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player_passport is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRIVACY: {
          if ("layout/fragment_privacy_0".equals(tag)) {
            return new FragmentPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRIVACYEDIT: {
          if ("layout/fragment_privacy_edit_0".equals(tag)) {
            return new FragmentPrivacyEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_privacy_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRIVACYINTRO: {
          if ("layout/fragment_privacy_intro_0".equals(tag)) {
            return new FragmentPrivacyIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_privacy_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRIVACYSETTINGS: {
          if ("layout/fragment_privacy_settings_0".equals(tag)) {
            return new FragmentPrivacySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_privacy_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROALL: {
          if ("layout/fragment_pro_all_0".equals(tag)) {
            return new FragmentProAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pro_all is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROCATEGORY: {
          if ("layout/fragment_pro_category_0".equals(tag)) {
            return new FragmentProCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pro_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROLIST: {
          if ("layout/fragment_pro_list_0".equals(tag)) {
            return new FragmentProListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pro_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROONBOARDING: {
          if ("layout/fragment_pro_onboarding_0".equals(tag)) {
            return new FragmentProOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pro_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROONBOARDINGPAGE: {
          if ("layout/fragment_pro_onboarding_page_0".equals(tag)) {
            return new FragmentProOnboardingPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pro_onboarding_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROSELECTION: {
          if ("layout/fragment_pro_selection_0".equals(tag)) {
            return new FragmentProSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pro_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROSELECTIONPAGER: {
          if ("layout/fragment_pro_selection_pager_0".equals(tag)) {
            return new FragmentProSelectionPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pro_selection_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSPAGER: {
          if ("layout/fragment_settings_pager_0".equals(tag)) {
            return new FragmentSettingsPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSPRIVACY: {
          if ("layout/fragment_settings_privacy_0".equals(tag)) {
            return new FragmentSettingsPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATSCOMPETITIONLIST: {
          if ("layout/fragment_stats_competition_list_0".equals(tag)) {
            return new FragmentStatsCompetitionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stats_competition_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATSMATCHLIST: {
          if ("layout/fragment_stats_match_list_0".equals(tag)) {
            return new FragmentStatsMatchListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stats_match_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATSPAGER: {
          if ("layout/fragment_stats_pager_0".equals(tag)) {
            return new FragmentStatsPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stats_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEAMDETAIL: {
          if ("layout/fragment_team_detail_0".equals(tag)) {
            return new FragmentTeamDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_team_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEAMINFO: {
          if ("layout/fragment_team_info_0".equals(tag)) {
            return new FragmentTeamInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_team_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEAMMATCHES: {
          if ("layout/fragment_team_matches_0".equals(tag)) {
            return new FragmentTeamMatchesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_team_matches is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEAMNEWS: {
          if ("layout/fragment_team_news_0".equals(tag)) {
            return new FragmentTeamNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_team_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEAMSELECTION: {
          if ("layout/fragment_team_selection_0".equals(tag)) {
            return new FragmentTeamSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_team_selection is invalid. Received: " + tag);
        }
        // Trace for a wrong tag: with layoutId R.layout.fragment_web and a view tagged
        // "layout/fragment_news_list_0", the lookup gives 61. This case compares against
        // "layout/fragment_web_0", and the call throws IllegalArgumentException rather than
        // building a binding for the other layout.
        case  LAYOUT_FRAGMENTWEB: {
          if ("layout/fragment_web_0".equals(tag)) {
            return new FragmentWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWHATSNEW: {
          if ("layout/fragment_whats_new_0".equals(tag)) {
            return new FragmentWhatsNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_whats_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWHATSNEWPAGER: {
          if ("layout/fragment_whats_new_pager_0".equals(tag)) {
            return new FragmentWhatsNewPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_whats_new_pager is invalid. Received: " + tag);
        }
        // Holder cases start at id 64 and run to 188, in the same order as their constants.
        case  LAYOUT_HOLDERADSQUARE: {
          if ("layout/holder_ad_square_0".equals(tag)) {
            return new HolderAdSquareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_ad_square is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERARCHIVEREADMORE: {
          if ("layout/holder_archive_read_more_0".equals(tag)) {
            return new HolderArchiveReadMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_archive_read_more is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERARTICLEDATEHEADER: {
          if ("layout/holder_article_date_header_0".equals(tag)) {
            return new HolderArticleDateHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_article_date_header is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERARTICLEGRIDITEM: {
          if ("layout/holder_article_grid_item_0".equals(tag)) {
            return new HolderArticleGridItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_article_grid_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERARTICLEHIGHLIGHT: {
          if ("layout/holder_article_highlight_0".equals(tag)) {
            return new HolderArticleHighlightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_article_highlight is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERARTICLELISTITEM: {
          if ("layout/holder_article_list_item_0".equals(tag)) {
            return new HolderArticleListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_article_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERARTICLESELECTIONGRIDITEM: {
          if ("layout/holder_article_selection_grid_item_0".equals(tag)) {
            return new HolderArticleSelectionGridItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_article_selection_grid_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERARTICLEVIDEOHIGHLIGHT: {
          if ("layout/holder_article_video_highlight_0".equals(tag)) {
            return new HolderArticleVideoHighlightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_article_video_highlight is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERARTICLEVIDEOLISTITEM: {
          if ("layout/holder_article_video_list_item_0".equals(tag)) {
            return new HolderArticleVideoListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_article_video_list_item is invalid. Received: " + tag);
        }
        // The tag checked here is the layout's own name with _0, while the object built is
        // HolderElriFenNewsSelectionBindingImpl. Renaming either the layout or the class has to be
        // carried into this case, its put and its tag entry.
        case  LAYOUT_HOLDERBLUECONICNEWSSELECTION: {
          if ("layout/holder_blue_conic_news_selection_0".equals(tag)) {
            return new HolderElriFenNewsSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_blue_conic_news_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERCALENDARMONTH: {
          if ("layout/holder_calendar_month_0".equals(tag)) {
            return new HolderCalendarMonthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_calendar_month is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERCALENDARMONTHHEADER: {
          if ("layout/holder_calendar_month_header_0".equals(tag)) {
            return new HolderCalendarMonthHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_calendar_month_header is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERCOMPETITIONDATEHEADER: {
          if ("layout/holder_competition_date_header_0".equals(tag)) {
            return new HolderCompetitionDateHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_competition_date_header is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERCOMPETITIONFASEHEADER: {
          if ("layout/holder_competition_fase_header_0".equals(tag)) {
            return new HolderCompetitionFaseHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_competition_fase_header is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERCOMPETITIONLISTITEM: {
          if ("layout/holder_competition_list_item_0".equals(tag)) {
            return new HolderCompetitionListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_competition_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERCOMPETITIONSUBHEADER: {
          if ("layout/holder_competition_subheader_0".equals(tag)) {
            return new HolderCompetitionSubheaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_competition_subheader is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERDIVIDER: {
          if ("layout/holder_divider_0".equals(tag)) {
            return new HolderDividerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_divider is invalid. Received: " + tag);
        }
        // Tags are compared whole, so "layout/holder_empty_0" does not match the longer
        // holder_empty_list or holder_empty_teams tags. Layout names that share a prefix cannot be
        // confused between cases.
        case  LAYOUT_HOLDEREMPTY: {
          if ("layout/holder_empty_0".equals(tag)) {
            return new HolderEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDEREMPTYCOMPETITIONS: {
          if ("layout/holder_empty_competitions_0".equals(tag)) {
            return new HolderEmptyCompetitionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_empty_competitions is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDEREMPTYFAVORITES: {
          if ("layout/holder_empty_favorites_0".equals(tag)) {
            return new HolderEmptyFavoritesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_empty_favorites is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDEREMPTYLIST: {
          if ("layout/holder_empty_list_0".equals(tag)) {
            return new HolderEmptyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_empty_list is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDEREMPTYMYMATCHES: {
          if ("layout/holder_empty_my_matches_0".equals(tag)) {
            return new HolderEmptyMyMatchesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_empty_my_matches is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDEREMPTYTEAMPLACEHOLDER: {
          if ("layout/holder_empty_team_placeholder_0".equals(tag)) {
            return new HolderEmptyTeamPlaceholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_empty_team_placeholder is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDEREMPTYTEAMS: {
          if ("layout/holder_empty_teams_0".equals(tag)) {
            return new HolderEmptyTeamsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_empty_teams is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERFAVORITECOMPETITIONLISTITEM: {
          if ("layout/holder_favorite_competition_list_item_0".equals(tag)) {
            return new HolderFavoriteCompetitionListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_favorite_competition_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERFAVORITEHEADERLISTITEM: {
          if ("layout/holder_favorite_header_list_item_0".equals(tag)) {
            return new HolderFavoriteHeaderListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_favorite_header_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERFAVORITETEAMLISTITEM: {
          if ("layout/holder_favorite_team_list_item_0".equals(tag)) {
            return new HolderFavoriteTeamListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_favorite_team_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERFAVORITESTITLEHEADER: {
          if ("layout/holder_favorites_title_header_0".equals(tag)) {
            return new HolderFavoritesTitleHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_favorites_title_header is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERGRIDAD: {
          if ("layout/holder_grid_ad_0".equals(tag)) {
            return new HolderGridAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_grid_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERGRIDHIGHLIGHTDEFAULT: {
          if ("layout/holder_grid_highlight_default_0".equals(tag)) {
            return new HolderGridHighlightDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_grid_highlight_default is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERGRIDHIGHLIGHTSTYLED: {
          if ("layout/holder_grid_highlight_styled_0".equals(tag)) {
            return new HolderGridHighlightStyledBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_grid_highlight_styled is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERGRIDHIGHLIGHTTEXTONLY: {
          if ("layout/holder_grid_highlight_text_only_0".equals(tag)) {
            return new HolderGridHighlightTextOnlyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_grid_highlight_text_only is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERGRIDHIGHLIGHTTOPICCOMPACT: {
          if ("layout/holder_grid_highlight_topic_compact_0".equals(tag)) {
            return new HolderGridHighlightTopicCompactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_grid_highlight_topic_compact is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERGRIDHIGHLIGHTTOPICDEFAULT: {
          if ("layout/holder_grid_highlight_topic_default_0".equals(tag)) {
            return new HolderGridHighlightTopicDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_grid_highlight_topic_default is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERGRIDHIGHLIGHTTOPICGROUP: {
          if ("layout/holder_grid_highlight_topic_group_0".equals(tag)) {
            return new HolderGridHighlightTopicGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_grid_highlight_topic_group is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERGRIDHIGHLIGHTTOPICSMALL: {
          if ("layout/holder_grid_highlight_topic_small_0".equals(tag)) {
            return new HolderGridHighlightTopicSmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_grid_highlight_topic_small is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERGRIDLIVESTREAM: {
          if ("layout/holder_grid_live_stream_0".equals(tag)) {
            return new HolderGridLiveStreamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_grid_live_stream is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERGRIDLIVESTREAMSTICKY: {
          if ("layout/holder_grid_live_stream_sticky_0".equals(tag)) {
            return new HolderGridLiveStreamStickyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_grid_live_stream_sticky is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERGRIDMATCHLIST: {
          if ("layout/holder_grid_match_list_0".equals(tag)) {
            return new HolderGridMatchListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_grid_match_list is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERGRIDSINGLETOPICLIST: {
          if ("layout/holder_grid_single_topic_list_0".equals(tag)) {
            return new HolderGridSingleTopicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_grid_single_topic_list is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERGRIDTOPICLIST: {
          if ("layout/holder_grid_topic_list_0".equals(tag)) {
            return new HolderGridTopicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_grid_topic_list is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERGRIDTWOHIGHLIGHTSLIST: {
          if ("layout/holder_grid_two_highlights_list_0".equals(tag)) {
            return new HolderGridTwoHighlightsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_grid_two_highlights_list is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERGRIDWIDGETNEWSLIST: {
          if ("layout/holder_grid_widget_news_list_0".equals(tag)) {
            return new HolderGridWidgetNewsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_grid_widget_news_list is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERHEADTOHEADBAR: {
          if ("layout/holder_head_to_head_bar_0".equals(tag)) {
            return new HolderHeadToHeadBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_head_to_head_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERLOADMORE: {
          if ("layout/holder_load_more_0".equals(tag)) {
            return new HolderLoadMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_load_more is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERLOADINGLIST: {
          if ("layout/holder_loading_list_0".equals(tag)) {
            return new HolderLoadingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_loading_list is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERMATCHCOMPETITIONHEADER: {
          if ("layout/holder_match_competition_header_0".equals(tag)) {
            return new HolderMatchCompetitionHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_match_competition_header is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERMATCHDATEHEADER: {
          if ("layout/holder_match_date_header_0".equals(tag)) {
            return new HolderMatchDateHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_match_date_header is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERMATCHDETAIL: {
          if ("layout/holder_match_detail_0".equals(tag)) {
            return new HolderMatchDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_match_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERMATCHDETAILENDPERIOD: {
          if ("layout/holder_match_detail_end_period_0".equals(tag)) {
            return new HolderMatchDetailEndPeriodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_match_detail_end_period is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERMATCHDETAILEVENTAWAY: {
          if ("layout/holder_match_detail_event_away_0".equals(tag)) {
            return new HolderMatchDetailEventAwayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_match_detail_event_away is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERMATCHDETAILEVENTENDMATCH: {
          if ("layout/holder_match_detail_event_end_match_0".equals(tag)) {
            return new HolderMatchDetailEventEndMatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_match_detail_event_end_match is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERMATCHDETAILEVENTHOME: {
          if ("layout/holder_match_detail_event_home_0".equals(tag)) {
            return new HolderMatchDetailEventHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_match_detail_event_home is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERMATCHDETAILEVENTNOEVENTS: {
          if ("layout/holder_match_detail_event_no_events_0".equals(tag)) {
            return new HolderMatchDetailEventNoEventsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_match_detail_event_no_events is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERMATCHDETAILEVENTPENALTYAWAY: {
          if ("layout/holder_match_detail_event_penalty_away_0".equals(tag)) {
            return new HolderMatchDetailEventPenaltyAwayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_match_detail_event_penalty_away is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERMATCHDETAILEVENTPENALTYHOME: {
          if ("layout/holder_match_detail_event_penalty_home_0".equals(tag)) {
            return new HolderMatchDetailEventPenaltyHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_match_detail_event_penalty_home is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERMATCHDETAILEVENTPERIOD: {
          if ("layout/holder_match_detail_event_period_0".equals(tag)) {
            return new HolderMatchDetailEventPeriodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_match_detail_event_period is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERMATCHDETAILEVENTSUBAWAY: {
          if ("layout/holder_match_detail_event_sub_away_0".equals(tag)) {
            return new HolderMatchDetailEventSubAwayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_match_detail_event_sub_away is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERMATCHDETAILEVENTSUBHOME: {
          if ("layout/holder_match_detail_event_sub_home_0".equals(tag)) {
            return new HolderMatchDetailEventSubHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_match_detail_event_sub_home is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERMATCHDETAILFORMATIONHEADER: {
          if ("layout/holder_match_detail_formation_header_0".equals(tag)) {
            return new HolderMatchDetailFormationHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_match_detail_formation_header is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERMATCHDETAILGOALAWAY: {
          if ("layout/holder_match_detail_goal_away_0".equals(tag)) {
            return new HolderMatchDetailGoalAwayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_match_detail_goal_away is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERMATCHDETAILGOALEMPTY: {
          if ("layout/holder_match_detail_goal_empty_0".equals(tag)) {
            return new HolderMatchDetailGoalEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_match_detail_goal_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERMATCHDETAILGOALHOME: {
          if ("layout/holder_match_detail_goal_home_0".equals(tag)) {
            return new HolderMatchDetailGoalHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_match_detail_goal_home is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERMATCHDETAILHEADERCANCELLED: {
          if ("layout/holder_match_detail_header_cancelled_0".equals(tag)) {
            return new HolderMatchDetailHeaderCancelledBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_match_detail_header_cancelled is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERMATCHDETAILHEADERFIXTURE: {
          if ("layout/holder_match_detail_header_fixture_0".equals(tag)) {
            return new HolderMatchDetailHeaderFixtureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_match_detail_header_fixture is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERMATCHDETAILHEADERLIVE: {
          if ("layout/holder_match_detail_header_live_0".equals(tag)) {
            return new HolderMatchDetailHeaderLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_match_detail_header_live is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERMATCHDETAILHEADERLOADING: {
          if ("layout/holder_match_detail_header_loading_0".equals(tag)) {
            return new HolderMatchDetailHeaderLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_match_detail_header_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERMATCHDETAILHEADERPLAYED: {
          if ("layout/holder_match_detail_header_played_0".equals(tag)) {
            return new HolderMatchDetailHeaderPlayedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_match_detail_header_played is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERMATCHDETAILHEADERPOSTPONED: {
          if ("layout/holder_match_detail_header_postponed_0".equals(tag)) {
            return new HolderMatchDetailHeaderPostponedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_match_detail_header_postponed is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERMATCHDETAILHEADERSUSPENDED: {
          if ("layout/holder_match_detail_header_suspended_0".equals(tag)) {
            return new HolderMatchDetailHeaderSuspendedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_match_detail_header_suspended is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERMATCHDETAILLINEUPAWAY: {
          if ("layout/holder_match_detail_lineup_away_0".equals(tag)) {
            return new HolderMatchDetailLineupAwayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_match_detail_lineup_away is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERMATCHDETAILLINEUPEMPTY: {
          if ("layout/holder_match_detail_lineup_empty_0".equals(tag)) {
            return new HolderMatchDetailLineupEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_match_detail_lineup_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERMATCHDETAILLINEUPHOME: {
          if ("layout/holder_match_detail_lineup_home_0".equals(tag)) {
            return new HolderMatchDetailLineupHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_match_detail_lineup_home is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERMATCHLISTITEM: {
          if ("layout/holder_match_list_item_0".equals(tag)) {
            return new HolderMatchListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_match_list_item is invalid. Received: " + tag);
        }
        // The _cl suffix is part of the layout name, so the tag is
        // "layout/holder_match_list_item_cl_0", with _0 after the suffix.
        case  LAYOUT_HOLDERMATCHLISTITEMCL: {
          if ("layout/holder_match_list_item_cl_0".equals(tag)) {
            return new HolderMatchListItemClBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_match_list_item_cl is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERMOREMENUHEADER: {
          if ("layout/holder_more_menu_header_0".equals(tag)) {
            return new HolderMoreMenuHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_more_menu_header is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERMOREMENUITEM: {
          if ("layout/holder_more_menu_item_0".equals(tag)) {
            return new HolderMoreMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_more_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERMYCOMPETITIONLISTITEM: {
          if ("layout/holder_my_competition_list_item_0".equals(tag)) {
            return new HolderMyCompetitionListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_my_competition_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERMYMATCHLISTITEM: {
          if ("layout/holder_my_match_list_item_0".equals(tag)) {
            return new HolderMyMatchListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_my_match_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERMYMATCHESFOOTER: {
          if ("layout/holder_my_matches_footer_0".equals(tag)) {
            return new HolderMyMatchesFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_my_matches_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERMYTEAMLISTITEM: {
          if ("layout/holder_my_team_list_item_0".equals(tag)) {
            return new HolderMyTeamListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_my_team_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDEROFFLINE: {
          if ("layout/holder_offline_0".equals(tag)) {
            return new HolderOfflineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_offline is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERPLAYERATTRIBUTE: {
          if ("layout/holder_player_attribute_0".equals(tag)) {
            return new HolderPlayerAttributeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_player_attribute is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERPLAYERCAREERCLUBHEADER: {
          if ("layout/holder_player_career_club_header_0".equals(tag)) {
            return new HolderPlayerCareerClubHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_player_career_club_header is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERPLAYERCAREERITEM: {
          if ("layout/holder_player_career_item_0".equals(tag)) {
            return new HolderPlayerCareerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_player_career_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERPLAYERDETAILHISTORYHEADER: {
          if ("layout/holder_player_detail_history_header_0".equals(tag)) {
            return new HolderPlayerDetailHistoryHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_player_detail_history_header is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERPLAYERDETAILHISTORYROW: {
          if ("layout/holder_player_detail_history_row_0".equals(tag)) {
            return new HolderPlayerDetailHistoryRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_player_detail_history_row is invalid. Received: " + tag);
        }
        // Same shape, with a class name that differs from the layout: the flag-attribute tag
        // produces HolderPlayerIconAttributeBindingImpl.
        case  LAYOUT_HOLDERPLAYERFLAGATTRIBUTE: {
          if ("layout/holder_player_flag_attribute_0".equals(tag)) {
            return new HolderPlayerIconAttributeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_player_flag_attribute is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERPLAYERPASSPORTCOMPETITIONATTRIBUTE: {
          if ("layout/holder_player_passport_competition_attribute_0".equals(tag)) {
            return new HolderPlayerPassportCompetitionAttributeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_player_passport_competition_attribute is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERPLAYERPASSPORTNAME: {
          if ("layout/holder_player_passport_name_0".equals(tag)) {
            return new HolderPlayerPassportNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_player_passport_name is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERPLAYERPASSPORTTEAMATTRIBUTE: {
          if ("layout/holder_player_passport_team_attribute_0".equals(tag)) {
            return new HolderPlayerPassportTeamAttributeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_player_passport_team_attribute is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERPROARTICLEHIGHLIGHTFIRST: {
          if ("layout/holder_pro_article_highlight_first_0".equals(tag)) {
            return new HolderProArticleHighlightFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_pro_article_highlight_first is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERPROARTICLEHIGHLIGHTSECOND: {
          if ("layout/holder_pro_article_highlight_second_0".equals(tag)) {
            return new HolderProArticleHighlightSecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_pro_article_highlight_second is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERPROARTICLEHIGHLIGHTTHIRD: {
          if ("layout/holder_pro_article_highlight_third_0".equals(tag)) {
            return new HolderProArticleHighlightThirdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_pro_article_highlight_third is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERPROARTICLEREGULAR: {
          if ("layout/holder_pro_article_regular_0".equals(tag)) {
            return new HolderProArticleRegularBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_pro_article_regular is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERPROARTICLEREGULARFIRST: {
          if ("layout/holder_pro_article_regular_first_0".equals(tag)) {
            return new HolderProArticleRegularFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_pro_article_regular_first is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERPROCATEGORIESHEADER: {
          if ("layout/holder_pro_categories_header_0".equals(tag)) {
            return new HolderProCategoriesHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_pro_categories_header is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERPROCATEGORYBUTTON: {
          if ("layout/holder_pro_category_button_0".equals(tag)) {
            return new HolderProCategoryButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_pro_category_button is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERPROCATEGORYLABEL: {
          if ("layout/holder_pro_category_label_0".equals(tag)) {
            return new HolderProCategoryLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_pro_category_label is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERRANKINGHEADER: {
          if ("layout/holder_ranking_header_0".equals(tag)) {
            return new HolderRankingHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_ranking_header is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERRANKINGLISTITEM: {
          if ("layout/holder_ranking_list_item_0".equals(tag)) {
            return new HolderRankingListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_ranking_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERREFRESHVIEW: {
          if ("layout/holder_refresh_view_0".equals(tag)) {
            return new HolderRefreshViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_refresh_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERSEASONLISTITEM: {
          if ("layout/holder_season_list_item_0".equals(tag)) {
            return new HolderSeasonListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_season_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERSELECTIONCOACHLISTITEM: {
          if ("layout/holder_selection_coach_list_item_0".equals(tag)) {
            return new HolderSelectionCoachListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_selection_coach_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERSELECTIONLISTHEADER: {
          if ("layout/holder_selection_list_header_0".equals(tag)) {
            return new HolderSelectionListHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_selection_list_header is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERSELECTIONLISTITEM: {
          if ("layout/holder_selection_list_item_0".equals(tag)) {
            return new HolderSelectionListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_selection_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERSETTINGSHEADER: {
          if ("layout/holder_settings_header_0".equals(tag)) {
            return new HolderSettingsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_settings_header is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERSETTINGSMASTERSWITCH: {
          if ("layout/holder_settings_master_switch_0".equals(tag)) {
            return new HolderSettingsMasterSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_settings_master_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERSETTINGSSUBHEADER: {
          if ("layout/holder_settings_subheader_0".equals(tag)) {
            return new HolderSettingsSubheaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_settings_subheader is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERSETTINGSSWITCH: {
          if ("layout/holder_settings_switch_0".equals(tag)) {
            return new HolderSettingsSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_settings_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERSETTINGSTEAMSWITCH: {
          if ("layout/holder_settings_team_switch_0".equals(tag)) {
            return new HolderSettingsTeamSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_settings_team_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERSPOTLIGHTINFORMATION: {
          if ("layout/holder_spotlight_information_0".equals(tag)) {
            return new HolderSpotlightInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_spotlight_information is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERSTANDINGHEADER: {
          if ("layout/holder_standing_header_0".equals(tag)) {
            return new HolderStandingHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_standing_header is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERSTANDINGKNOCKOUTLISTITEM: {
          if ("layout/holder_standing_knockout_list_item_0".equals(tag)) {
            return new HolderStandingKnockoutListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_standing_knockout_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERSTANDINGLISTITEM: {
          if ("layout/holder_standing_list_item_0".equals(tag)) {
            return new HolderStandingListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_standing_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERSTATSMATCHCOMPETITIONHEADER: {
          if ("layout/holder_stats_match_competition_header_0".equals(tag)) {
            return new HolderStatsMatchCompetitionHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_stats_match_competition_header is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERSTATSMATCHLISTITEM: {
          if ("layout/holder_stats_match_list_item_0".equals(tag)) {
            return new HolderStatsMatchListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_stats_match_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERSTATSMATCHLISTITEMCL: {
          if ("layout/holder_stats_match_list_item_cl_0".equals(tag)) {
            return new HolderStatsMatchListItemClBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_stats_match_list_item_cl is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERTEAMHEADER: {
          if ("layout/holder_team_header_0".equals(tag)) {
            return new HolderTeamHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_team_header is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERTEAMINFOLISTITEM: {
          if ("layout/holder_team_info_list_item_0".equals(tag)) {
            return new HolderTeamInfoListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_team_info_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERTEAMMATCHCOMPETITIONHEADER: {
          if ("layout/holder_team_match_competition_header_0".equals(tag)) {
            return new HolderTeamMatchCompetitionHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_team_match_competition_header is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERTEAMMATCHDATEHEADER: {
          if ("layout/holder_team_match_date_header_0".equals(tag)) {
            return new HolderTeamMatchDateHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_team_match_date_header is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERTITLEHEADER: {
          if ("layout/holder_title_header_0".equals(tag)) {
            return new HolderTitleHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_title_header is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERVERTICALDIVIDER: {
          if ("layout/holder_vertical_divider_0".equals(tag)) {
            return new HolderVerticalDividerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_vertical_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERVIDEOCATEGORYLISTITEM: {
          if ("layout/holder_video_category_list_item_0".equals(tag)) {
            return new HolderVideoCategoryListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_video_category_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGLAYOUT: {
          if ("layout/loading_layout_0".equals(tag)) {
            return new LoadingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SHEETADDCOMPETITION: {
          if ("layout/sheet_add_competition_0".equals(tag)) {
            return new SheetAddCompetitionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sheet_add_competition is invalid. Received: " + tag);
        }
        case  LAYOUT_SHEETADDMATCH: {
          if ("layout/sheet_add_match_0".equals(tag)) {
            return new SheetAddMatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sheet_add_match is invalid. Received: " + tag);
        }
        case  LAYOUT_SHEETADDTEAM: {
          if ("layout/sheet_add_team_0".equals(tag)) {
            return new SheetAddTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sheet_add_team is invalid. Received: " + tag);
        }
        case  LAYOUT_SHEETCALENDAR: {
          if ("layout/sheet_calendar_0".equals(tag)) {
            return new SheetCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sheet_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_SHEETELRIFEN: {
          if ("layout/sheet_elrifen_0".equals(tag)) {
            return new SheetElrifenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sheet_elrifen is invalid. Received: " + tag);
        }
        case  LAYOUT_SHEETLIVEMATCHES: {
          if ("layout/sheet_live_matches_0".equals(tag)) {
            return new SheetLiveMatchesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sheet_live_matches is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCALENDARDAYHEADER: {
          if ("layout/view_calendar_day_header_0".equals(tag)) {
            return new ViewCalendarDayHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_calendar_day_header is invalid. Received: " + tag);
        }
        // Last case, id 197. A layout added after it also needs a LAYOUT_ constant, a put into
        // INTERNAL_LAYOUT_ID_LOOKUP and a tag entry in InnerLayoutIdLookup, or one of the lookups
        // will miss it.
        case  LAYOUT_VIEWCALENDARDAYITEM: {
          if ("layout/view_calendar_day_item_0".equals(tag)) {
            return new ViewCalendarDayItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_calendar_day_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, or when a positive local id has
    // no case. Null tells the caller that this mapper has no binding for the layout.
    return null;
  }

  /**
   * Variant for a binding that spans several root views. It returns null for a null or empty array
   * and checks only the first view's tag for known layouts. It then returns null in all remaining
   * cases, because it has no per-layout cases.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guarding the array first keeps views[0] below from throwing an
    // ArrayIndexOutOfBoundsException or NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same resource-id-to-local-id lookup as the single-view method, giving 0 for layouts the
    // table does not hold.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; tags on the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Throws for a known layout whose first view has no tag. With a tag present, control falls
        // through to return null.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this overload never returns a binding.
    return null;
  }

  /**
   * Maps a tag string such as "layout/activity_main_0" back to R.layout.activity_main through
   * InnerLayoutIdLookup, with 0 meaning unknown. It is the reverse of the tag check in
   * getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before the map access means a null tag neither reaches the HashMap nor triggers
    // initialization of InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys initializes InnerLayoutIdLookup and fills its map. The first call
    // therefore pays for all 197 puts, and later calls only for a hash lookup.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // get returns null for an unknown tag, e.g. "layout/activity_main_1". Unboxing that null
    // directly would throw NullPointerException, so it becomes 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR property id back into its name; e.g. 11 gives "match" and 0 gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids with no entry, so 19, which has no name, or any id
    // above 22 yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // Returned as is, so callers receive null for unnamed ids rather than an exception.
    return tmpVal;
  }

  /**
   * Reports the other mappers to consult alongside this one: a single base-adapters mapper, newly
   * created on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the one element added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table in a nested class, so it is built only when convertBrIdToString
   * first reads sKeys. Java runs a class's static initializer on the first use of its static
   * field.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 22 matches the number of entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(22);

    static {
      // Each entry mirrors a BR constant. The id here must equal that constant's value, or
      // convertBrIdToString returns the wrong name for it.
      sKeys.put(0, "_all");
      sKeys.put(1, "availabilityManager");
      sKeys.put(2, "competition");
      sKeys.put(3, "day");
      sKeys.put(4, "factor");
      sKeys.put(5, "fragment");
      sKeys.put(6, "holder");
      sKeys.put(7, "image");
      sKeys.put(8, "isInitialised");
      sKeys.put(9, "item");
      sKeys.put(10, "label");
      sKeys.put(11, "match");
      sKeys.put(12, "presenter");
      sKeys.put(13, "pro");
      sKeys.put(14, "selectedCategory");
      sKeys.put(15, "sheet");
      sKeys.put(16, "showDay");
      sKeys.put(17, "team");
      // The ids jump from 18 to 20 here, as they do in BR, so there is no entry for 19.
      sKeys.put(18, "title");
      sKeys.put(20, "user");
      sKeys.put(21, "view");
      // 22 is the highest BR id. A BR property added later needs its own put here to be named by
      // convertBrIdToString.
      sKeys.put(22, "wrapper");
    }
  }

  /**
   * Tag-to-layout table for getLayoutId, built on first access like InnerBrLookup. Because it
   * matches whole tag strings with equals, "layout/activity_main_0" and "layout/activity_main_1"
   * are different keys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested 197 up to a 256-slot table whose resize threshold is 256 × 0.75
     * = 192. The 193rd put below therefore grows it once, to 512 slots.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(197);

    static {
      // Keys are the same strings the switch in getDataBinder compares against, and values are the
      // resource ids that INTERNAL_LAYOUT_ID_LOOKUP maps from. So getLayoutId(tag), followed by
      // getDataBinder with a view carrying that tag, rebuilds the same binding.
      sKeys.put("layout/activity_detail_0", R.layout.activity_detail);
      sKeys.put("layout/activity_full_screen_live_stream_0", R.layout.activity_full_screen_live_stream);
      sKeys.put("layout/activity_intro_0", R.layout.activity_intro);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_privacy_0", R.layout.activity_privacy);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_token_retrieval_0", R.layout.activity_token_retrieval);
      sKeys.put("layout/dialog_calendar_0", R.layout.dialog_calendar);
      sKeys.put("layout/fragment_bookmark_list_0", R.layout.fragment_bookmark_list);
      sKeys.put("layout/fragment_calendar_month_0", R.layout.fragment_calendar_month);
      sKeys.put("layout/fragment_competition_detail_0", R.layout.fragment_competition_detail);
      sKeys.put("layout/fragment_competition_matches_0", R.layout.fragment_competition_matches);
      sKeys.put("layout/fragment_competition_news_0", R.layout.fragment_competition_news);
      sKeys.put("layout/fragment_competition_rankings_0", R.layout.fragment_competition_rankings);
      sKeys.put("layout/fragment_competition_standings_0", R.layout.fragment_competition_standings);
      sKeys.put("layout/fragment_dialog_center_sheet_0", R.layout.fragment_dialog_center_sheet);
      sKeys.put("layout/fragment_favorites_0", R.layout.fragment_favorites);
      sKeys.put("layout/fragment_interests_0", R.layout.fragment_interests);
      sKeys.put("layout/fragment_kickoff_0", R.layout.fragment_kickoff);
      sKeys.put("layout/fragment_live_stream_0", R.layout.fragment_live_stream);
      sKeys.put("layout/fragment_loading_0", R.layout.fragment_loading);
      sKeys.put("layout/fragment_match_detail_0", R.layout.fragment_match_detail);
      sKeys.put("layout/fragment_matches_pager_0", R.layout.fragment_matches_pager);
      sKeys.put("layout/fragment_media_list_0", R.layout.fragment_media_list);
      sKeys.put("layout/fragment_media_pager_0", R.layout.fragment_media_pager);
      sKeys.put("layout/fragment_more_menu_0", R.layout.fragment_more_menu);
      sKeys.put("layout/fragment_my_competitions_list_0", R.layout.fragment_my_competitions_list);
      sKeys.put("layout/fragment_my_matches_0", R.layout.fragment_my_matches);
      sKeys.put("layout/fragment_my_teams_list_0", R.layout.fragment_my_teams_list);
      sKeys.put("layout/fragment_my_vi_pager_0", R.layout.fragment_my_vi_pager);
      sKeys.put("layout/fragment_news_detail_0", R.layout.fragment_news_detail);
      sKeys.put("layout/fragment_news_list_0", R.layout.fragment_news_list);
      sKeys.put("layout/fragment_news_pager_0", R.layout.fragment_news_pager);
      sKeys.put("layout/fragment_news_selection_0", R.layout.fragment_news_selection);
      sKeys.put("layout/fragment_player_career_0", R.layout.fragment_player_career);
      sKeys.put("layout/fragment_player_detail_0", R.layout.fragment_player_detail);
      sKeys.put("layout/fragment_player_news_0", R.layout.fragment_player_news);
      sKeys.put("layout/fragment_player_passport_0", R.layout.fragment_player_passport);
      sKeys.put("layout/fragment_privacy_0", R.layout.fragment_privacy);
      sKeys.put("layout/fragment_privacy_edit_0", R.layout.fragment_privacy_edit);
      sKeys.put("layout/fragment_privacy_intro_0", R.layout.fragment_privacy_intro);
      sKeys.put("layout/fragment_privacy_settings_0", R.layout.fragment_privacy_settings);
      sKeys.put("layout/fragment_pro_all_0", R.layout.fragment_pro_all);
      sKeys.put("layout/fragment_pro_category_0", R.layout.fragment_pro_category);
      sKeys.put("layout/fragment_pro_list_0", R.layout.fragment_pro_list);
      sKeys.put("layout/fragment_pro_onboarding_0", R.layout.fragment_pro_onboarding);
      sKeys.put("layout/fragment_pro_onboarding_page_0", R.layout.fragment_pro_onboarding_page);
      sKeys.put("layout/fragment_pro_selection_0", R.layout.fragment_pro_selection);
      sKeys.put("layout/fragment_pro_selection_pager_0", R.layout.fragment_pro_selection_pager);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_settings_pager_0", R.layout.fragment_settings_pager);
      sKeys.put("layout/fragment_settings_privacy_0", R.layout.fragment_settings_privacy);
      sKeys.put("layout/fragment_stats_competition_list_0", R.layout.fragment_stats_competition_list);
      sKeys.put("layout/fragment_stats_match_list_0", R.layout.fragment_stats_match_list);
      sKeys.put("layout/fragment_stats_pager_0", R.layout.fragment_stats_pager);
      sKeys.put("layout/fragment_team_detail_0", R.layout.fragment_team_detail);
      sKeys.put("layout/fragment_team_info_0", R.layout.fragment_team_info);
      sKeys.put("layout/fragment_team_matches_0", R.layout.fragment_team_matches);
      sKeys.put("layout/fragment_team_news_0", R.layout.fragment_team_news);
      sKeys.put("layout/fragment_team_selection_0", R.layout.fragment_team_selection);
      sKeys.put("layout/fragment_web_0", R.layout.fragment_web);
      sKeys.put("layout/fragment_whats_new_0", R.layout.fragment_whats_new);
      sKeys.put("layout/fragment_whats_new_pager_0", R.layout.fragment_whats_new_pager);
      sKeys.put("layout/holder_ad_square_0", R.layout.holder_ad_square);
      sKeys.put("layout/holder_archive_read_more_0", R.layout.holder_archive_read_more);
      sKeys.put("layout/holder_article_date_header_0", R.layout.holder_article_date_header);
      sKeys.put("layout/holder_article_grid_item_0", R.layout.holder_article_grid_item);
      sKeys.put("layout/holder_article_highlight_0", R.layout.holder_article_highlight);
      sKeys.put("layout/holder_article_list_item_0", R.layout.holder_article_list_item);
      sKeys.put("layout/holder_article_selection_grid_item_0", R.layout.holder_article_selection_grid_item);
      sKeys.put("layout/holder_article_video_highlight_0", R.layout.holder_article_video_highlight);
      sKeys.put("layout/holder_article_video_list_item_0", R.layout.holder_article_video_list_item);
      // This tag and resource id belong to the layout whose case builds
      // HolderElriFenNewsSelectionBindingImpl.
      sKeys.put("layout/holder_blue_conic_news_selection_0", R.layout.holder_blue_conic_news_selection);
      sKeys.put("layout/holder_calendar_month_0", R.layout.holder_calendar_month);
      sKeys.put("layout/holder_calendar_month_header_0", R.layout.holder_calendar_month_header);
      sKeys.put("layout/holder_competition_date_header_0", R.layout.holder_competition_date_header);
      sKeys.put("layout/holder_competition_fase_header_0", R.layout.holder_competition_fase_header);
      sKeys.put("layout/holder_competition_list_item_0", R.layout.holder_competition_list_item);
      sKeys.put("layout/holder_competition_subheader_0", R.layout.holder_competition_subheader);
      sKeys.put("layout/holder_divider_0", R.layout.holder_divider);
      sKeys.put("layout/holder_empty_0", R.layout.holder_empty);
      sKeys.put("layout/holder_empty_competitions_0", R.layout.holder_empty_competitions);
      sKeys.put("layout/holder_empty_favorites_0", R.layout.holder_empty_favorites);
      sKeys.put("layout/holder_empty_list_0", R.layout.holder_empty_list);
      sKeys.put("layout/holder_empty_my_matches_0", R.layout.holder_empty_my_matches);
      sKeys.put("layout/holder_empty_team_placeholder_0", R.layout.holder_empty_team_placeholder);
      sKeys.put("layout/holder_empty_teams_0", R.layout.holder_empty_teams);
      sKeys.put("layout/holder_favorite_competition_list_item_0", R.layout.holder_favorite_competition_list_item);
      sKeys.put("layout/holder_favorite_header_list_item_0", R.layout.holder_favorite_header_list_item);
      sKeys.put("layout/holder_favorite_team_list_item_0", R.layout.holder_favorite_team_list_item);
      sKeys.put("layout/holder_favorites_title_header_0", R.layout.holder_favorites_title_header);
      sKeys.put("layout/holder_grid_ad_0", R.layout.holder_grid_ad);
      sKeys.put("layout/holder_grid_highlight_default_0", R.layout.holder_grid_highlight_default);
      sKeys.put("layout/holder_grid_highlight_styled_0", R.layout.holder_grid_highlight_styled);
      sKeys.put("layout/holder_grid_highlight_text_only_0", R.layout.holder_grid_highlight_text_only);
      sKeys.put("layout/holder_grid_highlight_topic_compact_0", R.layout.holder_grid_highlight_topic_compact);
      sKeys.put("layout/holder_grid_highlight_topic_default_0", R.layout.holder_grid_highlight_topic_default);
      sKeys.put("layout/holder_grid_highlight_topic_group_0", R.layout.holder_grid_highlight_topic_group);
      sKeys.put("layout/holder_grid_highlight_topic_small_0", R.layout.holder_grid_highlight_topic_small);
      sKeys.put("layout/holder_grid_live_stream_0", R.layout.holder_grid_live_stream);
      sKeys.put("layout/holder_grid_live_stream_sticky_0", R.layout.holder_grid_live_stream_sticky);
      sKeys.put("layout/holder_grid_match_list_0", R.layout.holder_grid_match_list);
      sKeys.put("layout/holder_grid_single_topic_list_0", R.layout.holder_grid_single_topic_list);
      sKeys.put("layout/holder_grid_topic_list_0", R.layout.holder_grid_topic_list);
      sKeys.put("layout/holder_grid_two_highlights_list_0", R.layout.holder_grid_two_highlights_list);
      sKeys.put("layout/holder_grid_widget_news_list_0", R.layout.holder_grid_widget_news_list);
      sKeys.put("layout/holder_head_to_head_bar_0", R.layout.holder_head_to_head_bar);
      sKeys.put("layout/holder_load_more_0", R.layout.holder_load_more);
      sKeys.put("layout/holder_loading_list_0", R.layout.holder_loading_list);
      sKeys.put("layout/holder_match_competition_header_0", R.layout.holder_match_competition_header);
      sKeys.put("layout/holder_match_date_header_0", R.layout.holder_match_date_header);
      sKeys.put("layout/holder_match_detail_0", R.layout.holder_match_detail);
      sKeys.put("layout/holder_match_detail_end_period_0", R.layout.holder_match_detail_end_period);
      sKeys.put("layout/holder_match_detail_event_away_0", R.layout.holder_match_detail_event_away);
      sKeys.put("layout/holder_match_detail_event_end_match_0", R.layout.holder_match_detail_event_end_match);
      sKeys.put("layout/holder_match_detail_event_home_0", R.layout.holder_match_detail_event_home);
      sKeys.put("layout/holder_match_detail_event_no_events_0", R.layout.holder_match_detail_event_no_events);
      sKeys.put("layout/holder_match_detail_event_penalty_away_0", R.layout.holder_match_detail_event_penalty_away);
      sKeys.put("layout/holder_match_detail_event_penalty_home_0", R.layout.holder_match_detail_event_penalty_home);
      sKeys.put("layout/holder_match_detail_event_period_0", R.layout.holder_match_detail_event_period);
      sKeys.put("layout/holder_match_detail_event_sub_away_0", R.layout.holder_match_detail_event_sub_away);
      sKeys.put("layout/holder_match_detail_event_sub_home_0", R.layout.holder_match_detail_event_sub_home);
      sKeys.put("layout/holder_match_detail_formation_header_0", R.layout.holder_match_detail_formation_header);
      sKeys.put("layout/holder_match_detail_goal_away_0", R.layout.holder_match_detail_goal_away);
      sKeys.put("layout/holder_match_detail_goal_empty_0", R.layout.holder_match_detail_goal_empty);
      sKeys.put("layout/holder_match_detail_goal_home_0", R.layout.holder_match_detail_goal_home);
      sKeys.put("layout/holder_match_detail_header_cancelled_0", R.layout.holder_match_detail_header_cancelled);
      sKeys.put("layout/holder_match_detail_header_fixture_0", R.layout.holder_match_detail_header_fixture);
      sKeys.put("layout/holder_match_detail_header_live_0", R.layout.holder_match_detail_header_live);
      sKeys.put("layout/holder_match_detail_header_loading_0", R.layout.holder_match_detail_header_loading);
      sKeys.put("layout/holder_match_detail_header_played_0", R.layout.holder_match_detail_header_played);
      sKeys.put("layout/holder_match_detail_header_postponed_0", R.layout.holder_match_detail_header_postponed);
      sKeys.put("layout/holder_match_detail_header_suspended_0", R.layout.holder_match_detail_header_suspended);
      sKeys.put("layout/holder_match_detail_lineup_away_0", R.layout.holder_match_detail_lineup_away);
      sKeys.put("layout/holder_match_detail_lineup_empty_0", R.layout.holder_match_detail_lineup_empty);
      sKeys.put("layout/holder_match_detail_lineup_home_0", R.layout.holder_match_detail_lineup_home);
      sKeys.put("layout/holder_match_list_item_0", R.layout.holder_match_list_item);
      sKeys.put("layout/holder_match_list_item_cl_0", R.layout.holder_match_list_item_cl);
      sKeys.put("layout/holder_more_menu_header_0", R.layout.holder_more_menu_header);
      sKeys.put("layout/holder_more_menu_item_0", R.layout.holder_more_menu_item);
      sKeys.put("layout/holder_my_competition_list_item_0", R.layout.holder_my_competition_list_item);
      sKeys.put("layout/holder_my_match_list_item_0", R.layout.holder_my_match_list_item);
      sKeys.put("layout/holder_my_matches_footer_0", R.layout.holder_my_matches_footer);
      sKeys.put("layout/holder_my_team_list_item_0", R.layout.holder_my_team_list_item);
      sKeys.put("layout/holder_offline_0", R.layout.holder_offline);
      sKeys.put("layout/holder_player_attribute_0", R.layout.holder_player_attribute);
      sKeys.put("layout/holder_player_career_club_header_0", R.layout.holder_player_career_club_header);
      sKeys.put("layout/holder_player_career_item_0", R.layout.holder_player_career_item);
      sKeys.put("layout/holder_player_detail_history_header_0", R.layout.holder_player_detail_history_header);
      sKeys.put("layout/holder_player_detail_history_row_0", R.layout.holder_player_detail_history_row);
      // The flag-attribute tag maps to its own resource id; its binding class is
      // HolderPlayerIconAttributeBindingImpl.
      sKeys.put("layout/holder_player_flag_attribute_0", R.layout.holder_player_flag_attribute);
      sKeys.put("layout/holder_player_passport_competition_attribute_0", R.layout.holder_player_passport_competition_attribute);
      sKeys.put("layout/holder_player_passport_name_0", R.layout.holder_player_passport_name);
      sKeys.put("layout/holder_player_passport_team_attribute_0", R.layout.holder_player_passport_team_attribute);
      sKeys.put("layout/holder_pro_article_highlight_first_0", R.layout.holder_pro_article_highlight_first);
      sKeys.put("layout/holder_pro_article_highlight_second_0", R.layout.holder_pro_article_highlight_second);
      sKeys.put("layout/holder_pro_article_highlight_third_0", R.layout.holder_pro_article_highlight_third);
      sKeys.put("layout/holder_pro_article_regular_0", R.layout.holder_pro_article_regular);
      sKeys.put("layout/holder_pro_article_regular_first_0", R.layout.holder_pro_article_regular_first);
      sKeys.put("layout/holder_pro_categories_header_0", R.layout.holder_pro_categories_header);
      sKeys.put("layout/holder_pro_category_button_0", R.layout.holder_pro_category_button);
      sKeys.put("layout/holder_pro_category_label_0", R.layout.holder_pro_category_label);
      sKeys.put("layout/holder_ranking_header_0", R.layout.holder_ranking_header);
      sKeys.put("layout/holder_ranking_list_item_0", R.layout.holder_ranking_list_item);
      sKeys.put("layout/holder_refresh_view_0", R.layout.holder_refresh_view);
      sKeys.put("layout/holder_season_list_item_0", R.layout.holder_season_list_item);
      sKeys.put("layout/holder_selection_coach_list_item_0", R.layout.holder_selection_coach_list_item);
      sKeys.put("layout/holder_selection_list_header_0", R.layout.holder_selection_list_header);
      sKeys.put("layout/holder_selection_list_item_0", R.layout.holder_selection_list_item);
      sKeys.put("layout/holder_settings_header_0", R.layout.holder_settings_header);
      sKeys.put("layout/holder_settings_master_switch_0", R.layout.holder_settings_master_switch);
      sKeys.put("layout/holder_settings_subheader_0", R.layout.holder_settings_subheader);
      sKeys.put("layout/holder_settings_switch_0", R.layout.holder_settings_switch);
      sKeys.put("layout/holder_settings_team_switch_0", R.layout.holder_settings_team_switch);
      sKeys.put("layout/holder_spotlight_information_0", R.layout.holder_spotlight_information);
      sKeys.put("layout/holder_standing_header_0", R.layout.holder_standing_header);
      sKeys.put("layout/holder_standing_knockout_list_item_0", R.layout.holder_standing_knockout_list_item);
      sKeys.put("layout/holder_standing_list_item_0", R.layout.holder_standing_list_item);
      sKeys.put("layout/holder_stats_match_competition_header_0", R.layout.holder_stats_match_competition_header);
      sKeys.put("layout/holder_stats_match_list_item_0", R.layout.holder_stats_match_list_item);
      sKeys.put("layout/holder_stats_match_list_item_cl_0", R.layout.holder_stats_match_list_item_cl);
      sKeys.put("layout/holder_team_header_0", R.layout.holder_team_header);
      sKeys.put("layout/holder_team_info_list_item_0", R.layout.holder_team_info_list_item);
      sKeys.put("layout/holder_team_match_competition_header_0", R.layout.holder_team_match_competition_header);
      sKeys.put("layout/holder_team_match_date_header_0", R.layout.holder_team_match_date_header);
      sKeys.put("layout/holder_title_header_0", R.layout.holder_title_header);
      sKeys.put("layout/holder_vertical_divider_0", R.layout.holder_vertical_divider);
      sKeys.put("layout/holder_video_category_list_item_0", R.layout.holder_video_category_list_item);
      sKeys.put("layout/loading_layout_0", R.layout.loading_layout);
      sKeys.put("layout/sheet_add_competition_0", R.layout.sheet_add_competition);
      sKeys.put("layout/sheet_add_match_0", R.layout.sheet_add_match);
      sKeys.put("layout/sheet_add_team_0", R.layout.sheet_add_team);
      sKeys.put("layout/sheet_calendar_0", R.layout.sheet_calendar);
      sKeys.put("layout/sheet_elrifen_0", R.layout.sheet_elrifen);
      sKeys.put("layout/sheet_live_matches_0", R.layout.sheet_live_matches);
      sKeys.put("layout/view_calendar_day_header_0", R.layout.view_calendar_day_header);
      // Last of 197 entries, one per layout, matching the count in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/view_calendar_day_item_0", R.layout.view_calendar_day_item);
    }
  }
}
