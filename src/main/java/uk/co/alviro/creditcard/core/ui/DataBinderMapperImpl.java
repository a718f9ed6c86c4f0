/*
 * Answers the data-binding lookups for one layout, card_art_view. getDataBinder checks the layout
 * id and then checks the view's tag against the one expected tag string, and getLayoutId maps that
 * tag back to the layout. Every other layout or tag gets null or 0, while collectDependencies adds
 * the base adapters' mapper.
 */
package uk.co.alviro.creditcard.core.ui;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

import databinding.CardArtViewBinding;
import uk.co.alviro.creditcard.R;

/**
 * The core ui module's data-binding mapper: it binds the card art layout, and hands other layouts
 * on to the library's base adapters.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String CARD_ART_VIEW_TAG = "layout/card_art_view_0";

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.singletonList(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId != R.layout.card_art_view) {
            return null;
        }
        Object tag = view.getTag();
        // An untagged view throws RuntimeException, and a tag other than CARD_ART_VIEW_TAG throws
        // IllegalArgumentException naming that tag.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (CARD_ART_VIEW_TAG.equals(tag)) {
            return new CardArtViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for card_art_view is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Multi-root bindings are never produced.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return CARD_ART_VIEW_TAG.equals(tag) ? R.layout.card_art_view : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // No binding-resource names are offered.
        return null;
    }
}
