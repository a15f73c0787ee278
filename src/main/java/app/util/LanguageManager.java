/*
 * Holds the app's current language as a code such as EN, maps it to and from the stored preference
 * value, and applies it as the default Locale and to Contexts. getLanguageCode reads the code
 * lazily from PrefsStore and caches it in a static field. setLanguage overwrites that field and
 * derives the Locale that wrapContext and getLocale use. codeFromValue and valueFromCode treat the
 * language_codes and language_values arrays as parallel lists matched by index. translateStatName
 * maps English stat labels to localized strings, and all state is static and shared across the
 * process.
 */
package app.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import app.prefs.PrefsStore;

import com.fcm.R;
import com.syrovik.app.App;

import java.util.Locale;

public class LanguageManager {
   /**
    * Null until setLanguage runs, or after it runs with an empty code. getLocale then answers
    * English, and createLocalizedContext leaves contexts unchanged.
    */
   private static Locale locale;

   private static String[] regionCodes = "FR,IT,DE,ES,NL,PL,RU,TR,BR".split(",");
   private static String[] fallbackCodes = "EN,DE".split(",");

   /**
    * Cache for getLanguageCode; once it is set, PrefsStore is not read again.
    */
   private static String languageCode;

   /**
    * Finds the first index where language_values equals the given value and returns language_codes
    * at that index, so a match at index 3 returns codes[3]. No match, a null value, or a codes
    * array too short for that index all yield EN.
    */
   public static String codeFromValue(String langValue){
      String[] codes = App.getInstance().getResources().getStringArray(R.array.language_codes);
      String[] values = App.getInstance().getResources().getStringArray(R.array.language_values);

      for (int i = 0; i < values.length; i++) {
         if(values[i].equals(langValue)){
            if(codes.length > i){
               return codes[i];
            } else {
               break;
            }
         }
      }
      return "EN";
   }

   /**
    * Mirror of codeFromValue: looks the code up in language_codes and returns the value at the
    * same index. It returns the string 0 when nothing matches or the values array is too short.
    */
   public static String valueFromCode(String langCode) {
      String[] codes = App.getInstance().getResources().getStringArray(R.array.language_codes);
      String[] values = App.getInstance().getResources().getStringArray(R.array.language_values);

      for (int i = 0; i < codes.length; i++) {
         if(codes[i].equals(langCode)){
            if(values.length > i){
               return values[i];
            } else {
               break;
            }
         }
      }

      return "0";
   }

   public static void applyDefaultLanguage(){
      String currentCode = getLanguageCode();
      // A stored code that is null or empty is replaced by the device's language before it is
      // applied.
      if(currentCode == null || currentCode.length() == 0){
         currentCode = detectSystemLanguage();
      }
      LanguageManager.setLanguage(currentCode);
   }

   public static boolean isRightToLeft(){
      String lc = getLanguageCode();
      // Compared exactly, so only the uppercase codes AR and IW count as right-to-left.
      if(lc.length() == 0){
         return false;
      }

      boolean res = (lc.equals("AR") || lc.equals("IW"));

      return res;
   }

   public static String getLanguageCode() {
      if(languageCode == null){
         // The first call reads the stored value, converts it with codeFromValue, and writes the
         // same value back through saveLanguage.
         String value = PrefsStore.getDeviceLanguage();
         languageCode = LanguageManager.codeFromValue(value);
         PrefsStore.saveLanguage(value);
      }
      return languageCode;
   }

   public static void setLanguage(String languageCode) {
      // The field is assigned before getLanguageCode is called below, so that call returns this
      // argument instead of reading preferences. The argument must not be null, since length() is
      // called on it.
      LanguageManager.languageCode = languageCode;
      if(languageCode.length() != 0) {
         // Locale gets the lowercase form, so DE becomes a Locale for de.
         Locale loc = new Locale(getLanguageCode().toLowerCase(Locale.ROOT));
         setLocale(loc);
      } else {
         setLocale(null);
      }
   }

   private static void setLocale(Locale locale) {
      LanguageManager.locale = locale;
      // A null locale leaves the JVM default Locale as it was.
      if (locale != null) {
         Locale.setDefault(locale);
      }
   }

   public static Locale getLocale(){
      if(locale != null) {
         return locale;
      }
      return Locale.ENGLISH;
   }

   public static Context wrapContext(Context ac) {
      return createLocalizedContext(ac);
   }

   private static String detectSystemLanguage(){
      String result = "EN";
      String[] langList = App.getInstance().getResources().getStringArray(R.array.language_codes);

      // The device language comes from Locale.getDefault(), uppercased for comparison, and DK is
      // rewritten to DA before the lookup.
      String lang = Locale.getDefault().getLanguage().toUpperCase();
      if(lang.equals("DK")){
         lang = "DA";
      }
      for (String s : langList) {
         // Matching ignores case and returns the array's own spelling; when nothing matches, EN
         // stays the result.
         if (s.equalsIgnoreCase(lang)) {
            result = s;
            break;
         }
      }

      return result;
   }

   private static Context createLocalizedContext(Context context) {
      if (locale == null) {
         return context;
      }

      Resources res = context.getResources();
      // Works on a copy of the current configuration, so the passed context's resources are not
      // modified. The returned Context carries the chosen locale.
      Configuration configuration = new Configuration(res.getConfiguration());
      configuration.setLocale(locale);

      return context.createConfigurationContext(configuration);
   }

   public static String translateStatName(String statName){
      if(statName == null || statName.length() == 0){
         return statName;
      }

      // capitalize is true when the first character equals its own uppercase form, so Pace and 9
      // both give true while pace gives false.
      boolean capitalize = statName.substring(0,1).equals(statName.substring(0,1).toUpperCase());


      String result = statName;
      // Each check runs in turn with no else, but the labels are all distinct, so at most one
      // matches, ignoring case. A label not listed is returned unchanged apart from the
      // capitalization step.
      if(statName.equalsIgnoreCase("Pace")){
         result = App.getStringById(R.string.player_pace);
      }
      if(statName.equalsIgnoreCase("Acceleration")) {
         result = App.getStringById(R.string.stat_acceleration);
      }
      if(statName.equalsIgnoreCase("Sprint Speed")) {
         result = App.getStringById(R.string.stat_sprint_speed);
      }

      if(statName.equalsIgnoreCase("Shooting")) {
         result = App.getStringById(R.string.player_shooting);
      }
      if(statName.equalsIgnoreCase("Positioning")) {
         result = App.getStringById(R.string.stat_att_position);
      }
      if(statName.equalsIgnoreCase("Finishing")) {
         result = App.getStringById(R.string.stat_finishing);
      }
      if(statName.equalsIgnoreCase("Shot Power")) {
         result = App.getStringById(R.string.stat_shot_power);
      }
      if(statName.equalsIgnoreCase("Long Shots")) {
         result = App.getStringById(R.string.stat_long_shots);
      }
      if(statName.equalsIgnoreCase("Volleys")) {
         result = App.getStringById(R.string.stat_volleys);
      }
      if(statName.equalsIgnoreCase("Penalties")) {
         result = App.getStringById(R.string.stat_penalties);
      }

      if(statName.equalsIgnoreCase("Dribbling")) {
         result = App.getStringById(R.string.player_dribbling);
      }
      if(statName.equalsIgnoreCase("Agility")) {
         result = App.getStringById(R.string.stat_agility);
      }
      if(statName.equalsIgnoreCase("Balance")) {
         result = App.getStringById(R.string.stat_balance);
      }
      if(statName.equalsIgnoreCase("Reactions")) {
         result = App.getStringById(R.string.stat_reactions);
      }
      if(statName.equalsIgnoreCase("Ball Control")) {
         result = App.getStringById(R.string.stat_ball_control);
      }

      if(statName.equalsIgnoreCase("Defending")) {
         result = App.getStringById(R.string.player_defending);
      }
      if(statName.equalsIgnoreCase("Interceptions")) {
         result = App.getStringById(R.string.stat_interceptions);
      }
      if(statName.equalsIgnoreCase("Heading Accuracy")) {
         result = App.getStringById(R.string.stat_heading_acc);
      }
      if(statName.equalsIgnoreCase("Marking")) {
         result = App.getStringById(R.string.stat_def_aware);
      }
      if(statName.equalsIgnoreCase("Standing Tackle")) {
         result = App.getStringById(R.string.stat_stand_tackle);
      }
      if(statName.equalsIgnoreCase("Sliding Tackle")) {
         result = App.getStringById(R.string.stat_slide_tackle);
      }

      if(statName.equalsIgnoreCase("Passing")) {
         result = App.getStringById(R.string.player_passing);
      }
      if(statName.equalsIgnoreCase("Vision")) {
         result = App.getStringById(R.string.stat_vision);
      }
      if(statName.equalsIgnoreCase("Crossing")) {
         result = App.getStringById(R.string.stat_crossing);
      }
      if(statName.equalsIgnoreCase("FK Accuracy")) {
         result = App.getStringById(R.string.stat_fk_acc);
      }
      if(statName.equalsIgnoreCase("Short Passing")) {
         result = App.getStringById(R.string.stat_short_pass);
      }
      if(statName.equalsIgnoreCase("Long Passing")) {
         result = App.getStringById(R.string.stat_long_pass);
      }
      if(statName.equalsIgnoreCase("Curve")) {
         result = App.getStringById(R.string.stat_curve);
      }

      if(statName.equalsIgnoreCase("Physicality")) {
         result = App.getStringById(R.string.player_physical);
      }
      if(statName.equalsIgnoreCase("Jumping")) {
         result = App.getStringById(R.string.stat_jumping);
      }
      if(statName.equalsIgnoreCase("Stamina")) {
         result = App.getStringById(R.string.stat_stamina);
      }
      if(statName.equalsIgnoreCase("Strength")) {
         result = App.getStringById(R.string.stat_strength);
      }
      if(statName.equalsIgnoreCase("Aggression")) {
         result = App.getStringById(R.string.stat_aggression);
      }
      if(statName.equalsIgnoreCase("Composure")) {
         result = App.getStringById(R.string.stat_composure);
      }
      if(statName.equalsIgnoreCase("Age")) {
         result = App.getStringById(R.string.player_age_title);
      }
      if(statName.equalsIgnoreCase("Position")) {
         result = App.getStringById(R.string.player_position_title);
      }
      if(statName.equalsIgnoreCase("Potential")) {
         result = App.getStringById(R.string.player_potential_title);
      }
      if(statName.equalsIgnoreCase("Value")) {
         result = App.getStringById(R.string.player_value_title);
      }
      if(statName.equalsIgnoreCase("Wage")) {
         result = App.getStringById(R.string.player_wage_title);
      }
      if(statName.equalsIgnoreCase("Rel. Clause")) {
         result = App.getStringById(R.string.player_rel_clause_title);
      }
      if(statName.equalsIgnoreCase("Body Type")) {
         result = App.getStringById(R.string.player_body_type_title);
      }
      if(statName.equalsIgnoreCase("Real Face")) {
         result = App.getStringById(R.string.player_real_face_title);
      }
      if(statName.equalsIgnoreCase("Skill Moves")){
         result = App.getStringById(R.string.player_skill_moves);
      }
      if(statName.equalsIgnoreCase("Attacking Work Rate")){
         result = App.getStringById(R.string.player_attacking_work_rate);
      }
      if(statName.equalsIgnoreCase("Weak Foot")){
         result = App.getStringById(R.string.player_weak_foot);
      }
      if(statName.equalsIgnoreCase("Defensive Work Rate")){
         result = App.getStringById(R.string.player_defensive_work_rate);
      }

      if(capitalize){
         // Only raises the first letter. A lowercase input leaves the localized text exactly as
         // the resource gives it, while an input such as Pace turns a lowercase first letter in
         // the resource text into uppercase.
         result = result.substring(0,1).toUpperCase() + result.substring(1);
      }

      return result;
   }
}
