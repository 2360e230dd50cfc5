package com.braberia.im;

/**
 * The live-chat module has no binding layouts and the same binding variables as the map module,
 * so its mapper is the map module's.
 */
public class DataBinderMapperImpl extends com.cydadex.baidu.map.DataBinderMapperImpl {
}
