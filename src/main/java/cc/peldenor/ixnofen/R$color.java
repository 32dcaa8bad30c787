package cc.peldenor.ixnofen;

/**
 * Color IDs. Each ID reads as package byte, type byte, then a 16-bit entry, e.g. 0x7f06020e is
 * package 0x7f, type 0x06, entry 0x020e. The fields are static but not final, so they are not
 * constant expressions and cannot appear as switch case labels.
 */
public final class R$color {
  /**
   * Same name as R$drawable.bg_spinner (0x7f080097) but a different ID and type; passing one where
   * the other is expected resolves a different resource.
   */
  public static int bg_spinner = 0x7f060021;

  /**
   * Differs from R$drawable.ic_launcher_background (0x7f0800be); keep the color and drawable IDs
   * apart.
   */
  public static int ic_launcher_background = 0x7f06005e;

  /**
   * The 30 dark entries run 0x7f06020e to 0x7f06022b and the 30 light entries run 0x7f06022c to
   * 0x7f060249. Each light ID is now the dark ID plus 0x1e, but that offset is a fact of these
   * values, not a rule, so look each color up by name.
   */
  public static int md_theme_dark_background = 0x7f06020e;

  public static int md_theme_dark_error = 0x7f06020f;

  public static int md_theme_dark_errorContainer = 0x7f060210;

  public static int md_theme_dark_inverseOnSurface = 0x7f060211;

  public static int md_theme_dark_inversePrimary = 0x7f060212;

  public static int md_theme_dark_inverseSurface = 0x7f060213;

  public static int md_theme_dark_onBackground = 0x7f060214;

  public static int md_theme_dark_onError = 0x7f060215;

  public static int md_theme_dark_onErrorContainer = 0x7f060216;

  public static int md_theme_dark_onPrimary = 0x7f060217;

  public static int md_theme_dark_onPrimaryContainer = 0x7f060218;

  public static int md_theme_dark_onSecondary = 0x7f060219;

  public static int md_theme_dark_onSecondaryContainer = 0x7f06021a;

  public static int md_theme_dark_onSurface = 0x7f06021b;

  public static int md_theme_dark_onSurfaceVariant = 0x7f06021c;

  public static int md_theme_dark_onTertiary = 0x7f06021d;

  public static int md_theme_dark_onTertiaryContainer = 0x7f06021e;

  public static int md_theme_dark_outline = 0x7f06021f;

  public static int md_theme_dark_outlineVariant = 0x7f060220;

  public static int md_theme_dark_primary = 0x7f060221;

  public static int md_theme_dark_primaryContainer = 0x7f060222;

  public static int md_theme_dark_scrim = 0x7f060223;

  public static int md_theme_dark_secondary = 0x7f060224;

  public static int md_theme_dark_secondaryContainer = 0x7f060225;

  public static int md_theme_dark_shadow = 0x7f060226;

  public static int md_theme_dark_surface = 0x7f060227;

  public static int md_theme_dark_surfaceTint = 0x7f060228;

  public static int md_theme_dark_surfaceVariant = 0x7f060229;

  public static int md_theme_dark_tertiary = 0x7f06022a;

  public static int md_theme_dark_tertiaryContainer = 0x7f06022b;

  public static int md_theme_light_background = 0x7f06022c;

  public static int md_theme_light_error = 0x7f06022d;

  public static int md_theme_light_errorContainer = 0x7f06022e;

  public static int md_theme_light_inverseOnSurface = 0x7f06022f;

  public static int md_theme_light_inversePrimary = 0x7f060230;

  public static int md_theme_light_inverseSurface = 0x7f060231;

  public static int md_theme_light_onBackground = 0x7f060232;

  public static int md_theme_light_onError = 0x7f060233;

  public static int md_theme_light_onErrorContainer = 0x7f060234;

  public static int md_theme_light_onPrimary = 0x7f060235;

  public static int md_theme_light_onPrimaryContainer = 0x7f060236;

  public static int md_theme_light_onSecondary = 0x7f060237;

  public static int md_theme_light_onSecondaryContainer = 0x7f060238;

  public static int md_theme_light_onSurface = 0x7f060239;

  public static int md_theme_light_onSurfaceVariant = 0x7f06023a;

  public static int md_theme_light_onTertiary = 0x7f06023b;

  public static int md_theme_light_onTertiaryContainer = 0x7f06023c;

  public static int md_theme_light_outline = 0x7f06023d;

  public static int md_theme_light_outlineVariant = 0x7f06023e;

  public static int md_theme_light_primary = 0x7f06023f;

  public static int md_theme_light_primaryContainer = 0x7f060240;

  public static int md_theme_light_scrim = 0x7f060241;

  public static int md_theme_light_secondary = 0x7f060242;

  public static int md_theme_light_secondaryContainer = 0x7f060243;

  public static int md_theme_light_shadow = 0x7f060244;

  public static int md_theme_light_surface = 0x7f060245;

  public static int md_theme_light_surfaceTint = 0x7f060246;

  public static int md_theme_light_surfaceVariant = 0x7f060247;

  public static int md_theme_light_tertiary = 0x7f060248;

  public static int md_theme_light_tertiaryContainer = 0x7f060249;

  /**
   * Outside the theme range, at 0x7f060296.
   */
  public static int seed = 0x7f060296;

  private R$color() {}
}
