package android.databinding;

/**
 * The app's root mapper, which DataBindingUtil creates. It merges the mappers of the modules in the
 * build; each module mapper adds the mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.cydadex.library.DataBinderMapperImpl());
    addMapper(new com.cydadex.news.DataBinderMapperImpl());
    addMapper(new com.cydadex.meeting.DataBinderMapperImpl());
    addMapper(new com.cydadex.forum.DataBinderMapperImpl());
    addMapper(new com.cydadex.web.DataBinderMapperImpl());
    addMapper(new com.cydadex.study.DataBinderMapperImpl());
    addMapper(new com.ixmelio.information.DataBinderMapperImpl());
  }
}
