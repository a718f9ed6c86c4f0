/*
 * Contract for a theme source with six getters, one per theme part. The nested
 * NewDayThemeProviderDefaults class gives static fallbacks that take the provider as $this, never
 * read it, and return the matching Companion default; DefaultNewDayTheme answers every getter
 * through them.
 */
package uk.co.alviro.library_compose_widgets.theme;

public interface NewDayThemeProvider {

	public abstract ThemeBorders getButtonTheme();

	public abstract ThemeDimensions getCardTheme();

	public abstract ThemeShapes getChipTheme();

	public abstract ThemeColors getColorScheme();

	public abstract ThemeBooleans getCheckboxTheme();

	public abstract ThemeTypography getTypographyTheme();

	/**
	 * Abstract with only static methods, so it cannot be instantiated directly. A new getter on
	 * the interface needs a matching helper here if DefaultNewDayTheme is to use it.
	 */
	public static abstract class NewDayThemeProviderDefaults {
		public static ThemeBooleans getCheckboxDefaults(NewDayThemeProvider $this) {
			return ThemeBooleans.Companion.getDefaultBooleans();
		}

		public static ThemeBorders getButtonDefaults(NewDayThemeProvider $this) {
			return ThemeBorders.Companion.getDefaultBorders();
		}

		public static ThemeColors getColorDefaults(NewDayThemeProvider $this) {
			return ThemeColors.Companion.getDefault();
		}

		public static ThemeDimensions getCardDefaults(NewDayThemeProvider $this) {
			return ThemeDimensions.Companion.getDefault();
		}

		public static ThemeShapes getChipDefaults(NewDayThemeProvider $this) {
			return ThemeShapes.Companion.getDefault();
		}

		public static ThemeTypography getTypographyDefaults(NewDayThemeProvider $this) {
			return ThemeTypography.Companion.getDefault();
		}
	}
}
