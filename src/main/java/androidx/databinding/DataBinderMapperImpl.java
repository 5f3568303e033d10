package androidx.databinding;

/**
 * Written by the data binding compiler in an app build: the mapper that DataBindingUtil loads by
 * this name. It starts from the application module's mapper (com.ralrivia.security), which names
 * every module's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ralrivia.security.DataBinderMapperImpl());
    }
}
