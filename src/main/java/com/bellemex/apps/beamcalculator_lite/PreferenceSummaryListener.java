/*
 * Keeps a preference's summary line in step with its value as settings change. It is built with
 * the SettingsFragment that registers it.
 */
package com.bellemex.apps.beamcalculator_lite;

import android.preference.ListPreference;
import android.preference.Preference;

class PreferenceSummaryListener implements Preference.OnPreferenceChangeListener {
    final SettingsFragment settingsFragment;

    PreferenceSummaryListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    /**
     * Shows the new value as the summary. For a list, the entry label replaces the stored value,
     * and a value not in the list clears the summary. Every change is accepted.
     */
    public boolean onPreferenceChange(Preference preference, Object obj) {
        // The new value is read through toString, so a null value would throw here.
        String str = obj.toString();
        if (preference instanceof ListPreference) {
            ListPreference listPreference = (ListPreference) preference;
            // findIndexOfValue returns -1 for a value not among the list's values. For values
            // {"2", "4"}, the value "4" gives index 1, and the entry label at 1 becomes the
            // summary.
            int i = listPreference.findIndexOfValue(str);
            CharSequence charSequence = null;
            if (i >= 0) {
                charSequence = listPreference.getEntries()[i];
            }
            // A null summary leaves the line empty.
            preference.setSummary(charSequence);
        } else preference.setSummary(str);
        return true;
    }
}
