/*
 * Data-binding mapper for a module that binds no layouts itself. layoutTagFlags is empty, so every
 * getDataBinder call ends by returning null. collectDependencies names the three other mappers
 * that the data-binding runtime can consult for layouts this one does not know.
 */
package uk.co.alviro.creditcard.mycard;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty, so get() yields SparseIntArray's default of 0 for every id and the tag checks below
   * never throw.
   */
  private static final SparseIntArray layoutTagFlags = new SparseIntArray(0);


  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new uk.co.alviro.creditcard.core.ui.DataBinderMapperImpl());
    result.add(new uk.co.alviro.creditcard.gpay.DataBinderMapperImpl());
    return result;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutTagFlags.get(layoutId) > 0) {
      Object tag = view.getTag();
      if(tag == null) throw new RuntimeException("view must have a tag");
    }
    return null;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // A null or empty array returns null before view[0] would be read.
    if(view == null || view.length == 0) {
      return null;
    }
    if (layoutTagFlags.get(layoutId) > 0) {
      Object tag = view[0].getTag();
      if(tag == null) throw new RuntimeException("view must have a tag");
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
    // No binding-resource ids are named here, so every id gives null.
    return null;
  }
}
