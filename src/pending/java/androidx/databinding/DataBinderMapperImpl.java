package androidx.databinding;

/** Root mapper that DataBindingUtil instantiates by this exact name (generated per app). */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new cn.lorvidex.confirmed.app.DataBinderMapperImpl());
    }
}
