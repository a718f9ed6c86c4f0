/*
 * A contract to create a RecyclerView view holder under a parent, then fill it from a Preference
 * at an adapter position.
 */
package uk.co.alviro.creditcard.ui.orion.preferences;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface PreferenceViewDelegate {
  RecyclerView.ViewHolder createViewHolder(ViewGroup parent);

  void bindViewHolder(Preference item, int position, RecyclerView.ViewHolder holder);
}
