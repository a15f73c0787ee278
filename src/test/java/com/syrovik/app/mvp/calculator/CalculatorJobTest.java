/*
 * Drives the calculator screen through its three modes, value, potential and wage. Each message
 * shown is checked against what the shared server itself returns for the same getCalc query, so
 * the expected text is never written into the test. Helpers type into fields, open and pick from
 * list dialogs, and read and dismiss the result dialog; each dialog step notes the latest dialog
 * first so that a new one can be told apart.
 */
package com.syrovik.app.mvp.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fcm.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.syrovik.app.App;
import com.syrovik.app.AppStart;
import com.syrovik.app.mvp.calculator.dialog.CalculatorDialog;
import com.syrovik.app.mvp.global.GlobalActivity;

import java.util.Collections;
import java.util.List;

import app.items2.FilterClubItem;
import app.items2.FilterLeagueItem;
import app.list.ItemListAdapter;
import app.list.ListItem;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.TlsVersion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.StartApp;
import org.robolectric.shadows.ShadowDialog;

import webapi.WebApiServer;

/** A14: value, potential and wage worked out by the server from what was typed on the calculator screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.WebApiApp.class)
public class CalculatorJobTest {

    /** The server's own answer to getCalc with that query. */
    private static JsonObject server(String query) throws Exception {
        Request request = new Request.Builder().url(WebApiServer.shared().url() + "/api/getCalc?" + query).build();
        ConnectionSpec tls12 = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).tlsVersions(TlsVersion.TLS_1_2).build();
        OkHttpClient client = new OkHttpClient.Builder().connectionSpecs(Collections.singletonList(tls12)).build();
        try (Response response = client.newCall(request).execute()) {
            // The body is read in full before the response closes at the end of the try block; a
            // body that is not a JSON object throws.
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    private static void type(View screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Taps calculate and reads the result dialog's message. */
    private static String calculate(View screen) {
        Dialog before = ShadowDialog.getLatestDialog();
        screen.findViewById(R.id.button_calculate).performClick();
        // Comparing with the dialog seen before the tap keeps a previous result dialog, which
        // stays the latest until a new one appears, from being read again.
        Dialog result = AppStart.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CalculatorDialog
                && ShadowDialog.getLatestDialog() != before ? ShadowDialog.getLatestDialog() : null);
        String message = ((TextView) result.findViewById(R.id.text_message)).getText().toString();
        result.dismiss();
        return message;
    }

    /** Types search into the list dialog that the tapped field opens and picks the first row, which this returns. */
    private static ListItem pick(View screen, int field, String search) {
        Dialog before = ShadowDialog.getLatestDialog();
        screen.findViewById(field).performClick();
        Dialog dialog = AppStart.waitFor(() -> ShadowDialog.getLatestDialog() != before ? ShadowDialog.getLatestDialog() : null);
        if (search != null) ((TextView) dialog.findViewById(R.id.edit_search)).setText(search);
        RecyclerView list = dialog.findViewById(R.id.recycler_view);
        // The first row is read once the filtered list holds at least one item, and it is the same
        // row that tapRow then taps.
        ListItem first = AppStart.waitFor(() -> list.getAdapter().getItemCount() > 0 ? ((ItemListAdapter) list.getAdapter()).getItem(0) : null);
        // The dialog's rows are not in the activity's view tree, so the dialog's decor view is the
        // root searched.
        AppStart.tapRow(dialog.getWindow().getDecorView(), R.id.recycler_view, 0, R.id.layout_main);
        return first;
    }

    @Test
    public void valuePotentialAndWageFromTypedInputs() throws Exception {
        GlobalActivity activity = (GlobalActivity) StartApp.startAgreed();
        activity.findViewById(R.id.menu_calculator_value).performClick();
        View screen = AppStart.screen(activity, CalculatorFragment.class).getView();
        ((AutoCompleteTextView) screen.findViewById(R.id.auto_complete_currency)).setText("USD ($)", false);

        // An empty required field takes the focus and nothing is sent.
        type(screen, R.id.edit_age, "24");
        type(screen, R.id.edit_rating, "80");
        Dialog before = ShadowDialog.getLatestDialog();
        screen.findViewById(R.id.button_calculate).performClick();
        AppStart.waitFor(() -> screen.findViewById(R.id.edit_potential).hasFocus());
        // The latest dialog is unchanged, which is how the test sees that no result was shown.
        assertEquals(before, ShadowDialog.getLatestDialog());

        type(screen, R.id.edit_potential, "85");
        String value = calculate(screen);
        // The value query carries every field typed so far plus fifa=25, position=GK and
        // currency=usd, to match the currency chosen above.
        assertEquals(server("type=value&fifa=25&position=GK&currency=usd&age=24&rating=80&potential=85").get("data").getAsString(), value);

        screen.findViewById(R.id.radio_potential).performClick();
        // Only the digits of the value message are kept, so a message of "$12,500,000" is typed
        // and sent as 12500000.
        type(screen, R.id.edit_value, value.replaceAll("[^0-9]", ""));
        JsonArray pots = server("type=potential&fifa=25&position=GK&currency=usd&age=24&rating=80&value=" + value.replaceAll("[^0-9]", ""))
                .getAsJsonObject("data").getAsJsonArray("pots");
        assertTrue(pots.contains(new JsonPrimitive(85)));
        // The expected text is the single potential, or the first and last joined by " - ", so
        // pots [84, 85, 86] reads as "84 - 86".
        assertEquals(pots.size() == 1 ? pots.get(0).toString() : pots.get(0) + " - " + pots.get(pots.size() - 1), calculate(screen));

        screen.findViewById(R.id.radio_wage).performClick();
        // The club is picked from a search on "a", and its team id is the only pick sent in the
        // wage query below.
        String team = ((FilterClubItem) pick(screen, R.id.edit_team, "a")).getModel().getTeamId();
        // Unsearched, the league list runs: the top header, the five top leagues, then the "All" header.
        Dialog wageDialog = ShadowDialog.getLatestDialog();
        screen.findViewById(R.id.edit_league).performClick();
        Dialog leagueDialog = AppStart.waitFor(() -> ShadowDialog.getLatestDialog() != wageDialog ? ShadowDialog.getLatestDialog() : null);
        // The unsearched list must hold exactly 13 rows; row 5 is checked by league id and row 6
        // by the localized "All" header name.
        List<ListItem> leagues = AppStart.rows(leagueDialog.getWindow().getDecorView(), R.id.recycler_view, 13);
        assertEquals("16", ((FilterLeagueItem) leagues.get(5)).getModel().getLeagueId());
        assertEquals(App.getStringById(R.string.leagues_header_all), ((FilterLeagueItem) leagues.get(6)).getModel().getLeagueName());
        // This dialog is dismissed unused, so the pick below opens the field again and searches
        // it.
        leagueDialog.dismiss();
        pick(screen, R.id.edit_league, "liga");
        assertEquals(server("type=wage&fifa=25&position=GK&currency=usd&age=24&rating=80&teamid=" + team).get("data").getAsString(), calculate(screen));
    }
}
