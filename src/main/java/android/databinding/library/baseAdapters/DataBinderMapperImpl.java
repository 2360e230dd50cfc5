package android.databinding.library.baseAdapters;

/**
 * The binding adapters' mapper under the package name the module mappers use; the served adapters
 * artifact holds it as com.android.databinding.library.baseAdapters.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends com.android.databinding.library.baseAdapters.DataBinderMapperImpl {
}
