package cc.peldenor.ixnofen.ui.setting

import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import cc.peldenor.ixnofen.R

/** The settings screen (destination settingFragment): the preferences of preference_setting. */
class SettingFragment : PreferenceFragmentCompat() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preference_setting, rootKey)
    }
}
