/*
 * Adds nothing beyond its constructor, which registers the app module's mapper by package name so
 * that module's layouts resolve through the merged mapper.
 */
package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil instantiates by this name. The app module's own
 * mapper, br.com.velrerix.DataBinderMapperImpl, is added by its package name: the merged mapper
 * loads it on the first lookup it cannot answer, and brings in the data-binding library's mapper
 * through its collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("br.com.velrerix");
  }
}
