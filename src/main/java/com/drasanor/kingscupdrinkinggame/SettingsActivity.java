/*
 * Shows a settings screen whose rows are labels from the settings_list string-array resource. The
 * position of a tapped row picks one of six actions: custom rules, share, store review, feedback
 * email, restart, or an about dialog. onCreate sets up the toolbar and list, then takes the
 * tracker from the application object. The share, review and feedback actions record an event
 * through that tracker before starting their intents, and onResume uses it on each return to the
 * screen.
 */
package com.drasanor.kingscupdrinkinggame;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.analytics.e;
import com.google.android.gms.analytics.h;

public class SettingsActivity extends android.support.v7.app.c {

    // Analytics
    private h tracker;

    // Data
    private String[] settingItems;//Used for setting item titles and in logging

    /**
     * Helper method to send event to Google Analytics
     *
     * @param category The event category
     * @param action   The event action
     */
    private void trackEvent(String category, String action) {
        // Relies on tracker, which onCreate assigns; every caller runs from a list tap, which is
        // delivered only after onCreate returns.
        tracker.a(new e.a().a(category).b(action).a());
    }

    /**
     * Runs when someone selects one of the setting options
     *
     * @param whichSelected The index of the setting selected
     */
    private void handleSettingClick(int whichSelected) {
        // The label is read with the same position that picks the case below, which works because
        // the list adapter was built from this same array.
        Log.i(getString(R.string.tag), "Settings item clicked: " + settingItems[whichSelected]);
        // Positions map to actions only by order. If R.array.settings_list is reordered without
        // changing these cases, taps reach the wrong action. A position above 5 only logs and does
        // nothing else.
        switch (whichSelected) {
            case 0:
                openCustomRules();
                break;
            case 1:
                shareApp();
                break;
            case 2:
                reviewApp();
                break;
            case 3:
                sendFeedback();
                break;
            case 4:
                restartApp();
                break;
            case 5:
                showAboutDialog();
                break;
        }
    }

    /**
     * Create list of settings using ListView and set onClick
     */
    private void setupList() {
        // Kept in a field because handleSettingClick reads the label again for its log line.
        settingItems = getResources().getStringArray(R.array.settings_list);//Settings labels
        ListView settingListView = (ListView) findViewById(R.id.settingsListView);
        // Each row is inflated from settings_listview_cell, and the label goes into the view with
        // id android.R.id.text1, so that layout must contain a TextView with this id.
        ArrayAdapter<String> listAdapter = new ArrayAdapter<>(this, R.layout.settings_listview_cell, android.R.id.text1, settingItems);
        settingListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                handleSettingClick(position);
            }
        });
        settingListView.setAdapter(listAdapter);
    }

    /**
     * Setup the toolbar at the top of the screen
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView tvToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbar.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        a(toolbar);
        g().a("KINGS CUP");
        // Copies the toolbar's current title into the separate toolbar_title TextView inside it
        // and colors that text plain white.
        tvToolbar.setText(toolbar.getTitle());
        tvToolbar.setTextColor(getResources().getColor(R.color.plainWhite));
        g().b(false);
        g().a(true);
        Window window = getWindow();
        // setStatusBarColor and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS exist only from API 21, so older
        // devices skip the transparent status bar setup.
        if (Build.VERSION.SDK_INT >= 21) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
        }
    }

    /**
     * Runs when someone presses the back button
     */
    private void handleBackPressed() {
        Log.i(getString(R.string.tag), "Back button pressed");
        // Finishing returns to whichever screen started this one; no result is set.
        finish();
    }

    /**
     * Opens the activity for Custom Rules
     */
    private void openCustomRules() {
        startActivity(new Intent(this, CustomRulesActivity.class));
    }

    /**
     * Sends an intent for someone to share the app
     */
    private void shareApp() {
        trackEvent("Settings", "ShareAppSelected");
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Get King's Cup on the Play Store");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Check out this King's Cup app! https://play.google.com/store/apps/details?id=************************");
        // The chooser makes the user pick a sharing app each time instead of using a saved
        // default.
        startActivity(Intent.createChooser(emailIntent, "Share via"));
    }

    /**
     * Send an intent to the store to review the app
     */
    private void reviewApp() {
        trackEvent("Settings", "ReviewAppSelected");
        // Tries the store app's market scheme first. If no activity handles it, startActivity
        // throws ActivityNotFoundException, and the catch opens the same listing over https
        // instead.
        try {
            // getPackageName makes both links point to this app's own listing.
            Uri uri = Uri.parse("market://details?id=" + SettingsActivity.this.getPackageName());
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException anfe) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + SettingsActivity.this.getPackageName());
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    /**
     * Sends an email intent to send feedback
     */
    private void sendFeedback() {
        trackEvent("Settings", "SendFeedbackEmailSelected");
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the chooser to apps that handle email messages.
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "King's Cup Feedback");
        // The body starts empty for the user to fill in.
        emailIntent.putExtra(Intent.EXTRA_TEXT, "");
        startActivity(Intent.createChooser(emailIntent, "Send Email"));
    }

    /**
     * Restarts the app
     */
    private void restartApp() {
        // Starts from the package's own launch intent, so the restart goes to whatever activity
        // the app declares as its entry point.
        Intent mStartActivity = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
        // With CLEAR_TOP, if that entry activity already sits in the task, every activity above it
        // is finished, so the stack is cut back to it rather than growing.
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mStartActivity);
        finish();
    }

    /**
     * Shows the dialog for information about the app
     */
    private void showAboutDialog() {
        android.support.v7.app.b.a dlgAlert = new android.support.v7.app.b.a(this);
        dlgAlert.b("We make cool apps")
                .a(false)
                .a("Cool", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        android.support.v7.app.b dialog = dlgAlert.b();
        dialog.show();
    }

    @Override
    public boolean h() {
        handleBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setupToolbar and setupList, because both look up their
        // views in it.
        setContentView(R.layout.activity_settings);
        setupToolbar();
        setupList();
        tracker = KingsCupApplication.get(this).getTracker();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, not just the first creation, so each visit logs
        // once and makes both tracker calls below.
        Log.i(getResources().getString(R.string.tag), "Setting screen name: Settings");
        tracker.a("Image~Settings");
        tracker.a(new e.d().a());
    }

}
