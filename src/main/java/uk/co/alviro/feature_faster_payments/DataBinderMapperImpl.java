package uk.co.alviro.feature_faster_payments;

import binding.ModuleBinderMapper;

/** This module's data-binding mapper: it binds no layout of its own and hands on to core ui's. */
public class DataBinderMapperImpl extends ModuleBinderMapper {
    public DataBinderMapperImpl() {
        super(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl(),
                new uk.co.alviro.creditcard.core.ui.DataBinderMapperImpl());
    }
}
