/*
 * Acts as this module's data-binding mapper but binds no layout itself. collectDependencies hands
 * the runtime the base adapters mapper and the core UI mapper to consult. The empty layoutIds
 * table makes every lookup here yield 0, so both getDataBinder overloads return null.
 */
package uk.co.alviro.creditcard.feature_instalment_plans;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the two mappers added below; the raw list is returned as List<DataBinderMapper>
    // through an unchecked conversion.
    ArrayList result = new ArrayList(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new uk.co.alviro.creditcard.core.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only a positive entry would require a tag. With the table empty, SparseIntArray.get returns
    // its default 0 and the check is skipped.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Checked before views[0] is read, so a null or empty array gives null instead of an
    // exception.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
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
