/*
 * Holds one preference row of the link-with-subtitle view type as three immutable ints; equals and
 * hashCode cover all three, so PreferenceDiffCallback matches rows by id alone but redraws a row
 * whose title or subtitle changed.
 */
package uk.co.alviro.creditcard.ui.orion.preferences;

/** A row that opens something else: its title and subtitle are string resource ids. */
public final class LinkWithSubtitlePreference implements Preference {
  private final int id;

  private final int title;

  private final int subtitle;

  public LinkWithSubtitlePreference(int id, int title, int subtitle) {
    this.id = id;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  public int getId() {
    return id;
  }

  @Override
  public ViewType getViewType() {
    return ViewType.LINK_W_SUBTITLE;
  }

  public int getTitle() {
    return title;
  }

  public int getSubtitle() {
    return subtitle;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof LinkWithSubtitlePreference))
      return false;
    LinkWithSubtitlePreference other = (LinkWithSubtitlePreference) o;
    return id == other.id && title == other.title && subtitle == other.subtitle;
  }

  @Override
  public int hashCode() {
    // Agrees with equals over the same three fields; id 1, title 2, subtitle 3 gives (1*31+2)*31+3
    // = 1026.
    return (id * 31 + title) * 31 + subtitle;
  }
}
