package cc.peldenor.ixnofen;

/**
 * Style IDs are listed by name, not by value: PreferenceStyle (0x7f140154) sorts above the
 * Preference_* entries.
 */
public final class R$style {
  public static int AppTheme = 0x7f140007;

  public static int CardViewStyle = 0x7f140113;

  public static int PreferenceStyle = 0x7f140154;

  public static int Preference_CheckBoxPreference_Material_My = 0x7f14013b;

  public static int Preference_DropDown_Material_My = 0x7f140142;

  public static int Preference_SwitchPreferenceCompat_Material_My = 0x7f14014e;

  private R$style() {}
}
