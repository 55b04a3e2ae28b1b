/*
 * Shows the settings screen from two preference resources with a units category header between
 * them, and keeps the summaries of three preferences current through one shared change listener.
 * While the fragment is resumed it also hears every shared preference write. A new measuring unit
 * size is checked with isValidSize and replaced by 2 when rejected, and a change of measuring unit
 * sets hasSection on the BeamInputs singleton. The host activity must be a SettingActivity,
 * because onAttach casts to it and loadPreferences uses it as the category's context.
 */
package com.bellemex.apps.beamcalculator_lite;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bellemex.apps.beamcalculator_lite.model.BeamInputs;

import java.util.regex.Pattern;

public class SettingsFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * One listener instance, given this fragment, is shared by all three bound preferences.
     */
    private Preference.OnPreferenceChangeListener changeListener = new PreferenceSummaryListener(this);
    SettingActivity settingsActivity;

    private void loadPreferences() {
        addPreferencesFromResource(R.xml.pref_general);
        PreferenceCategory category = new PreferenceCategory(settingsActivity);
        category.setTitle(R.string.pref_header_units);
        // The category is added before pref_unit is loaded, so the unit preferences are appended
        // after its header.
        getPreferenceScreen().addPreference(category);
        addPreferencesFromResource(R.xml.pref_unit);
        bindPreference(findPreference("x_y_scale"));
        bindPreference(findPreference("measuring_unit"));
        bindPreference(findPreference("measuring_unit_value"));
    }

    private void bindPreference(Preference preference) {
        preference.setOnPreferenceChangeListener(this.changeListener);
        // Calls the listener once by hand with the stored string, or an empty string if none is
        // stored yet, so the summary is filled before the user changes anything.
        this.changeListener.onPreferenceChange(preference,
                PreferenceManager.getDefaultSharedPreferences(
                        preference.getContext()).getString(preference.getKey(), ""));
    }

    /**
     * Accepts a positive decimal without sign or exponent: digits, digits with a fraction, or a
     * trailing point. "2.5" and "3." pass. Zeros alone ("0", "00", "0.", "00.", ".", "0.0", ".00")
     * fail, and so does empty input, because pattern 4 matches them.
     */
    public boolean isValidSize(String size) {
        Pattern pattern1 = Pattern.compile("^(([0-9]{1,})?\\.[0-9]{1,})?$");
        Pattern pattern2 = Pattern.compile("^([0-9]{1,})$");
        Pattern pattern3 = Pattern.compile("^(([0-9]{1,})?\\.)?$");
        Pattern pattern4 = Pattern.compile("^(([0-0]{1,})?\\.?[0-0]{0,})?$");
        // Example: "2.5" matches pattern1 and not pattern4, so it passes. "0.5" also matches
        // pattern1, and pattern4 fails on the 5 because it allows only zero digits, so it passes
        // too. "-1" and "1e3" match none of the first three patterns.
        return ((pattern1.matcher(size).matches())
                || (pattern2.matcher(size).matches()) || (pattern3.matcher(size).matches()))
                && (!pattern4.matcher(size).matches())
                && (!size.equals("0")) && (!size.equals("0.0"))
                && (!size.equals(".")) && (!size.equals("0."));
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        this.settingsActivity = ((SettingActivity) activity);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        // onAttach has already set settingsActivity by this point, which loadPreferences needs as
        // the category's context.
        loadPreferences();
        return view;
    }

    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so preference writes are handled only while
        // the fragment is resumed.
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    public void onResume() {
        super.onResume();
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key.equals("measuring_unit_value")) {
            Preference preference = findPreference("measuring_unit_value");
            String str = sharedPreferences.getString("measuring_unit_value", "");
            // setText persists the value. Replacing a rejected entry with 2 changes the stored
            // string and so triggers one more call for this key. That call passes validation and
            // writes the same value again, which fires no further change.
            EditTextPreference editTextPreference = (EditTextPreference) preference;
            if (isValidSize(str))
                editTextPreference.setText(str);
            else {
                // Example: an entry of "0.0" or "abc" is rejected, stored as 2, and a long toast
                // reports the reset.
                editTextPreference.setText("2");
                Toast.makeText(this.settingsActivity, "Size invalid, changed to default", Toast.LENGTH_LONG).show();
            }
        }


        // Every key other than measuring_unit stops here, including measuring_unit_value after its
        // handling above.
        if (!key.equals("measuring_unit"))
            return;

        BeamInputs inputs = BeamInputs.getInstance();
        // Only ever set to true here; nothing in this fragment clears it.
        inputs.hasSection = true;

    }
}
