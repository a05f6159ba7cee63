package androidx.databinding;

/**
 * Root mapper that DataBindingUtil instantiates by this exact name (generated per app). The module
 * mappers are added by their package names: they are loaded on the first lookup, and a module whose mapper is not in
 * the build is skipped.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper("cn.lorvidex.confirmed.app");
        addMapper("cn.lorvidex.confirmed.app.account");
        addMapper("cn.lorvidex.confirmed.app.auth");
        addMapper("cn.lorvidex.confirmed.app.cgs");
        addMapper("cn.lorvidex.confirmed.app.feedback");
        addMapper("cn.lorvidex.confirmed.app.home");
        addMapper("cn.lorvidex.confirmed.app.shop");
        addMapper("cn.lorvidex.confirmed.app.storyline");
        addMapper("cn.lorvidex.confirmed.services.resource");
        addMapper("cn.lorvidex.confirmed.services.skin");
        addMapper("cn.lorvidex.confirmed.services.ui");
        addMapper("com.telvezo.cckf");
    }
}
