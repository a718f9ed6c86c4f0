/*
 * An immutable value for a toggle entry, holding int id, title and type plus an enabled flag. The
 * constructor fixes the view type to TOGGLE for every instance. Equality, hashing and toString use
 * only the four constructor values and leave viewType out, since it is the same for all instances.
 */
package uk.co.alviro.creditcard.ui.orion.preferences;

public final class TogglePreference implements Preference {
  private final int id;

  private final int title;

  private final int type;

  private final boolean enabled;

  private final ViewType viewType;

  public TogglePreference(int id, int title, int type, boolean enabled) {
    this.id = id;
    this.title = title;
    this.type = type;
    this.enabled = enabled;
    this.viewType = ViewType.TOGGLE;
  }

  @Override
  public ViewType getViewType() {
    return viewType;
  }

  public final boolean getEnabled() {
    return enabled;
  }

  public final int getTitle() {
    return title;
  }

  public final int getType() {
    return type;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (!(o instanceof TogglePreference))
      return false;
    TogglePreference other = (TogglePreference) o;
    if (this.id != other.id)
      return false;
    if (this.title != other.title)
      return false;
    if (this.type != other.type)
      return false;
    return this.enabled == other.enabled;
  }

  @Override
  public int getId() {
    return id;
  }

  @Override
  public int hashCode() {
    int hashId = Integer.hashCode(id);
    hashId = hashId * 31 + Integer.hashCode(title);
    hashId = hashId * 31 + Integer.hashCode(type);
    hashId = hashId * 31 + Boolean.hashCode(enabled);
    return hashId;
  }

  @Override
  public String toString() {
    return "Toggle(id=" + this.id + ", title=" + this.title + ", type=" + this.type + ", enabled=" + this.enabled
        + ")";
  }
}
