/*
 * Data binding mapper for this module that binds nothing itself: both getDataBinder overloads
 * return null for every id, and collectDependencies returns new instances of three other mappers.
 */
package uk.co.alviro.creditcard.feature_statements;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Empty and private, and nothing in this class adds to it, so every lookup returns the
     * SparseIntArray default of 0.
     */
    private static final SparseIntArray tagKeys = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int id) {

        int tagId = tagKeys.get(id);
        // Taken only for a positive tag key, which the empty table never yields; in that case a
        // view without a tag throws, and a tagged one still gets null.
        if (tagId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            else {
                return null;
            }
        }

        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int id) {

        // Checked first so views[0] is never read from a null or empty array.
        if (views == null || views.length == 0) {
            return null;
        }

        int tagId = tagKeys.get(id);
        if (tagId  > 0) {

            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            else {
                return null;
            }
        }

        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 3 matches the three mappers added below.
        List<DataBinderMapper> result = new ArrayList<>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new uk.co.alviro.creditcard.core.ui.DataBinderMapperImpl());
        result.add(new uk.co.alviro.creditcard.feature_pdf_viewer.DataBinderMapperImpl());
        return result;

    }

    // This module binds no layout of its own, so no tag names one of its layouts.
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
