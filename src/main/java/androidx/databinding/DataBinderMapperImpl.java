package androidx.databinding;

/** DataBindingUtil does `new DataBinderMapperImpl()`; the data-binding compiler normally generates this class. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new in.solsavia.android.DataBinderMapperImpl());
    }
}
