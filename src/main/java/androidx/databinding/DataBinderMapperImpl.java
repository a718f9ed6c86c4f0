package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates by this name, which the build tools would otherwise
 * generate: it hands every layout on to the app's mapper and the module mappers that one lists.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new uk.co.alviro.creditcard.DataBinderMapperImpl());
    }
}
