/*
 * Resolves this module's two data-binding layouts for the androidx DataBinding runtime. A
 * BindingLayoutIds value is first turned into a small local code through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then compared with the exact expected string
 * before the matching binding class is built. getLayoutId maps the same tag strings back to
 * BindingLayoutIds values, and collectDependencies lists the base adapters and core UI mappers so
 * their layouts resolve too. The table is filled once in the static block.
 */
package uk.co.alviro.creditcard.feature_psd2_spend_auth;

import layouts.BindingLayoutIds;
import bindings.FragmentPsd2DecideBinding;
import bindings.FragmentPsd2OutcomeBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder takes 0 to mean the layout is not one of these and returns null.
   */
  private static final int LAYOUT_FRAGMENTPSD2DECIDE = 1;

  private static final int LAYOUT_FRAGMENTPSD2OUTCOME = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(BindingLayoutIds.FRAGMENT_PSD2_DECIDE, LAYOUT_FRAGMENTPSD2DECIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(BindingLayoutIds.FRAGMENT_PSD2_OUTCOME, LAYOUT_FRAGMENTPSD2OUTCOME);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new uk.co.alviro.creditcard.core.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTPSD2DECIDE: {
          // The match is exact, including the _0 suffix: a view tagged
          // "layout/fragment_psd2_decide_1" reaches the exception below instead of returning null.
          if ("layout/fragment_psd2_decide_0".equals(tag)) {
            return new FragmentPsd2DecideBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_psd2_decide is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPSD2OUTCOME: {
          if ("layout/fragment_psd2_transaction_verification_outcome_0".equals(tag)) {
            return new FragmentPsd2OutcomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_psd2_transaction_verification_outcome is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // No layout here is bound from several root views, so even a known id falls through to null
    // once the tag is present.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/fragment_psd2_decide_0".equals(tag)) {
      return BindingLayoutIds.FRAGMENT_PSD2_DECIDE;
    }
    if ("layout/fragment_psd2_transaction_verification_outcome_0".equals(tag)) {
      return BindingLayoutIds.FRAGMENT_PSD2_OUTCOME;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }
}
