package androidx.databinding;

/**
 * The app-level mapper that the data-binding compiler writes for an app module: DataBindingUtil loads it by
 * this name and it hands on to the app's own mapper (which in turn collects the libraries' mappers).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.raldetro.web3.DataBinderMapperImpl());
  }
}
