/*
 * Answers every theme getter by calling the matching static helper in NewDayThemeProviderDefaults
 * with the shared instance. Borders and checkbox values come from getDefaultBorders and
 * getDefaultBooleans, while the other four come from each Companion's getDefault.
 */
package uk.co.alviro.library_compose_widgets.theme;

/**
 * Theme provider that uses every default.
 */
final class DefaultNewDayTheme implements NewDayThemeProvider {

    /**
     * The only instance, since the constructor is private; every getter passes it to the helpers
     * as $this, and the helpers never read it.
     */
    public static final DefaultNewDayTheme instance = new DefaultNewDayTheme();

    private DefaultNewDayTheme() {
    }

    @Override
    public ThemeBorders getButtonTheme() {
        return NewDayThemeProviderDefaults.getButtonDefaults( DefaultNewDayTheme.instance );
    }

    @Override
    public ThemeDimensions getCardTheme() {
        return NewDayThemeProviderDefaults.getCardDefaults( DefaultNewDayTheme.instance );
    }

    @Override
    public ThemeShapes getChipTheme() {
        return NewDayThemeProviderDefaults.getChipDefaults( DefaultNewDayTheme.instance );
    }

    @Override
    public ThemeColors getColorScheme() {
        return NewDayThemeProviderDefaults.getColorDefaults( DefaultNewDayTheme.instance );
    }

    @Override
    public ThemeBooleans getCheckboxTheme() {
        return NewDayThemeProviderDefaults.getCheckboxDefaults( DefaultNewDayTheme.instance );
    }

    @Override
    public ThemeTypography getTypographyTheme() {
        return NewDayThemeProviderDefaults.getTypographyDefaults( DefaultNewDayTheme.instance );
    }
}
